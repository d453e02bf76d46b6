/*
 * Tests of an activity's details screen against StubServer: the loaded fields, the view count and
 * statistics recorded on opening, toggling the favourite and the way to the sign-up form. Further
 * tests cover a signed-out user, an activity that is over and one that is full. The server is
 * started once and reset before each test, and a test signs in only when it needs to.
 */
package wj.retroaction.app.activity.discovery_module.community.page;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.android.businesslibrary.login.LoginActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import server.StubServer;
import wj.retroaction.app.activity.discovery_module.R;
import wj.retroaction.app.activity.discovery_module.community.bean.Response_HuoDongDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp-mdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class Activity_HuoDongDetailsTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void reset() {
        StubServer.reset();
    }

    private static Activity_HuoDongDetails open(int id) throws Exception {
        final Activity_HuoDongDetails details = Screens.open("scheme://discover/huodong_details_activity?huodong_id=" + id);
        // The title is filled in only after the details response arrives, so a non-empty title
        // marks the load as done.
        Screens.until(() -> Screens.textOf(details, R.id.title).length() > 0);
        return details;
    }

    @Test
    public void theDetailsAreSavedAndLeadToTheSignUp() throws Exception {
        Screens.signIn("1", "t1");
        final Activity_HuoDongDetails details = open(102);
        assertEquals("夜跑俱乐部", ((TextView) details.findViewById(R.id.title)).getText().toString());
        // A full-width currency sign followed by the cost as a decimal, 25.0.
        assertEquals("\uffe525.0", ((TextView) details.findViewById(R.id.cost)).getText().toString());
        // Reads as sign-ups so far over the limit: 0 of 2 for the seeded night run.
        assertEquals("0/2人已报名", ((TextView) details.findViewById(R.id.join_num)).getText().toString());
        Button join = (Button) details.findViewById(R.id.joinBtn);
        assertEquals("立即报名", join.getText().toString());
        // Opening records a statistics row and raises the views of the activity at index 1 of the
        // table from 0 to 1.
        Screens.until(() -> !StubServer.table("statistics").isEmpty());
        assertEquals(1L, StubServer.table("activities").get(1).get("views"));

        final TextView favorite = (TextView) details.findViewById(R.id.favorite);
        Screens.tap(favorite);
        // Each tap flips both the label and the server's favourites row; saved() checks the row
        // after each flip.
        Screens.until(() -> "已收藏".contentEquals(favorite.getText()));
        assertTrue(saved());
        Screens.tap(favorite);
        Screens.until(() -> "收藏".contentEquals(favorite.getText()));
        assertFalse(saved());

        Screens.tap(join);
        Intent next = Screens.started(details);
        assertEquals(Activity_HuoDong_Pay.class.getName(), next.getComponent().getClassName());
        // The form receives the whole details object, serialized under HUODONG_OBJ, and it carries
        // activity 102.
        assertEquals(102, ((Response_HuoDongDetails.ObjBean) next.getSerializableExtra("HUODONG_OBJ")).getActivityId());
    }

    /** Whether u1 keeps activity 102 among the favourites. */
    private static boolean saved() {
        // A row counts only if uid, projectType and id all match as strings: uid "1", projectType
        // "1", id "102".
        for (java.util.Map<String, Object> row : StubServer.table("favourites")) {
            if ("1".equals(row.get("uid")) && "1".equals(row.get("projectType")) && "102".equals(row.get("id"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void signedOutTheFavouriteAndSignUpGoToLogin() throws Exception {
        // No sign-in here, so both the favourite and the sign-up lead to the login screen and
        // nothing is saved.
        Activity_HuoDongDetails details = open(101);
        Screens.tap(details.findViewById(R.id.favorite));
        assertEquals(LoginActivity.class.getName(), Screens.started(details).getComponent().getClassName());
        Screens.tap(details.findViewById(R.id.joinBtn));
        assertEquals(LoginActivity.class.getName(), Screens.started(details).getComponent().getClassName());
        assertFalse(saved());
    }

    @Test
    public void anActivityThatIsOverOffersItsHighlightsInsteadOfASignUp() throws Exception {
        Activity_HuoDongDetails details = open(103);
        Button join = (Button) details.findViewById(R.id.joinBtn);
        assertEquals("活动结束", join.getText().toString());
        // An ended activity shows its label on a disabled button, and the highlights entry opens
        // Activity_HuoDongJingCai with the activity id.
        assertFalse(join.isEnabled());
        Screens.tap(details.findViewById(R.id.jingcai));
        Intent next = Screens.started(details);
        assertEquals(Activity_HuoDongJingCai.class.getName(), next.getComponent().getClassName());
        assertEquals(103, next.getIntExtra("activityId", 0));
    }

    @Test
    public void aFullActivityTakesNoMoreSignUps() throws Exception {
        // Two confirmed sign-ups (joinStatus "1") fill activity 102's limit of 2, which turns the
        // button label into the full notice.
        for (String uid : new String[]{"2", "u3"}) {
            java.util.Map<String, Object> join = new java.util.HashMap<>();
            join.put("activityJoinId", "x" + uid);
            join.put("activityId", 102);
            join.put("uid", uid);
            join.put("joinStatus", "1");
            StubServer.table("activity_joins").add(join);
        }
        Activity_HuoDongDetails details = open(102);
        assertEquals("名额已满", ((Button) details.findViewById(R.id.joinBtn)).getText().toString());
    }
}
