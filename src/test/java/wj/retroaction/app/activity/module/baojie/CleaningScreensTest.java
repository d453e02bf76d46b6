/*
 * Drives the cleaning screens under Robolectric against a stub server: the list of past cleanings
 * and its rating screen, the bookings list, the booking form and a booking's detail screen. Each
 * test starts from the sign-in done before it and opens a screen through OldServiceScreens. It
 * then taps views and lets pending requests finish with settle. Last, it checks toasts, titles,
 * started intents and the rows StubServer keeps in its tables. A test that swaps a route for a
 * failing one puts the saved handler back in a finally block, so later tests see the normal route.
 */
package wj.retroaction.app.activity.module.baojie;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.ListView;
import android.widget.RatingBar;

import com.android.baselibrary.base.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.Map;

import server.StubServer;
import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.module.OldServiceScreens;
import wj.retroaction.app.activity.module.OldSocialScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CleaningScreensTest {

    /**
     * Runs before every test, so each screen opens as the default signed-in user; a test that
     * needs another user signs in again on top of this.
     */
    @Before
    public void signIn() {
        OldServiceScreens.signIn();
    }

    /** The stars as the user gives them. */
    private static void stars(FcDetailActivity rate, int stars) throws InterruptedException {
        Thread.sleep(900); // the send button ignores a second tap within 800 ms
        // The rating bar is looked up fresh each time, so the same helper works for any number of
        // calls on one screen.
        RatingBar bar = rate.findViewById(R.id.rb_evaluation_edite);
        bar.setRating(stars);
        // setRating reports its change with fromUser false, so the listener is also called by hand
        // with fromUser true, as a real tap would.
        bar.getOnRatingBarChangeListener().onRatingChanged(bar, stars, true);
    }

    @Test
    public void listsMyCleaningsAndRatesOne() throws Exception {
        FcListActivity list = OldServiceScreens.start(FcListActivity.class);
        ListView rows = ((com.handmark.pulltorefresh.library.PullToRefreshListView) list.findViewById(R.id.plv_fc_clean_info)).getRefreshableView();
        // Counts only data rows by taking the header and footer views away from the adapter count;
        // the test expects two cleanings for this user.
        assertEquals(2, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
        // Clicks adapter position 2, with any header views counted in the position, and expects
        // the detail screen to be opened for cleaning 401.
        rows.performItemClick(null, 2, 0);
        Intent detail = OldServiceScreens.started();
        assertEquals("401", detail.getStringExtra("id"));

        // Starts the rating screen with the very intent the list produced, so it gets the same
        // extras.
        FcDetailActivity rate = OldServiceScreens.start(FcDetailActivity.class, detail);
        // A tap before any stars are given is refused with a toast asking for a star rating.
        rate.findViewById(R.id.btn_clean_Opinion).performClick();
        assertEquals("请给本次保洁评个星吧！", OldServiceScreens.toast());
        // With two stars the tap asks for a reason for a poor rating; the four stars given next
        // pass without one.
        stars(rate, 2);
        rate.findViewById(R.id.btn_clean_Opinion).performClick();
        assertEquals("请给个差评原因吧", OldServiceScreens.toast());
        stars(rate, 4);
        rate.findViewById(R.id.btn_clean_Opinion).performClick();
        // settle lets the rating request reach the stub server before its table is read.
        OldServiceScreens.settle();
        Map<String, Object> order = StubServer.table("old_cleanings").get(0);
        // evaluateState 1 on the first stored cleaning marks it rated, and the title switches to
        // the success text.
        assertEquals(1, order.get("evaluateState"));
        assertEquals("评价成功，谢谢您的配合", OldServiceScreens.text(rate, R.id.title_text));
    }

    @Test
    public void myBookingsAreAskedForOverTls() {
        // Registered before the fragment is hosted, so the first load of the bookings is recorded.
        List<Boolean> cleartext = OldSocialScreens.cleartext("/api/common/1104");
        android.view.View bookings = OldServiceScreens.host(new RvListFragment()).getView();
        // Exactly one request went to the path, and it was not sent in clear text.
        assertEquals("[false]", cleartext.toString());
        // Keeps the normal handler so it can be put back once the failure case is done.
        StubServer.Handler list = StubServer.handler("/api/common/1104");
        // Answers the next refresh with an HTML error page instead of list data.
        StubServer.route("/api/common/1104", request -> "<html>502 Bad Gateway</html>");
        try {
            ((com.handmark.pulltorefresh.library.PullToRefreshListView) bookings.findViewById(R.id.plv_rv_clean_info)).setRefreshing();
            // settle runs the failed request to its end before the loading view is checked.
            OldServiceScreens.settle();
        } finally {
            // Restores the handler even if the refresh throws, so the tests that follow see the
            // normal route.
            StubServer.route("/api/common/1104", list);
        }
        // After a failed refresh the loading view must be hidden, not left showing.
        assertEquals(android.view.View.GONE, bookings.findViewById(R.id.listview_info_loading).getVisibility());
    }

    @Test
    public void aCleaningIsBookedForTheFirstContractsHouse() {
        CleaningServiceActivity book = OldServiceScreens.start(CleaningServiceActivity.class);
        // The form's title is the first contract's house.
        assertEquals("城西花园-3-2-501", OldServiceScreens.text(book, R.id.title_text));
        ((CheckBox) book.findViewById(R.id.cb_cleaning_state1)).setChecked(true);
        // a description with a comma of its own, before the time and address that are joined to it
        ((TextView) book.findViewById(R.id.tv_cleaning_ms)).setText("擦窗,拖地");
        ((TextView) book.findViewById(R.id.tv_cleaning_date)).setText("2099年12月20日 09:00");
        // The terms box, a description and a future time are all set, so the tap passes each check
        // the next test walks through.
        book.findViewById(R.id.btn_clean_Opinion).performClick();
        OldServiceScreens.settle();
        // Reads index 2, past the two bookings the table holds before this test; the cancel test
        // below leaves one after deleting one.
        Map<String, Object> booking = StubServer.table("old_clean_bookings").get(2);
        // The description and the time come back as separate fields, the comma inside the
        // description not splitting it.
        assertEquals("擦窗,拖地", booking.get("content"));
        assertEquals("2099年12月20日 09:00", booking.get("houseCleanTime"));
        // The screen then opens the stored booking by its server id, passed as a string extra.
        assertEquals(String.valueOf(booking.get("id")), OldServiceScreens.started().getStringExtra("id"));
    }

    @Test
    public void bookingNeedsTheTermsThenADescriptionThenATimeAhead() {
        CleaningServiceActivity book = OldServiceScreens.start(CleaningServiceActivity.class);
        // The checks run in a fixed order: terms, then description, then time; each tap stops at
        // the first one that fails.
        book.findViewById(R.id.btn_clean_Opinion).performClick();
        assertEquals("请确保已预览保洁服务条款", OldServiceScreens.toast());
        ((CheckBox) book.findViewById(R.id.cb_cleaning_state1)).setChecked(true);
        book.findViewById(R.id.btn_clean_Opinion).performClick();
        assertEquals("请填写保洁需求", OldServiceScreens.toast());
        ((TextView) book.findViewById(R.id.tv_cleaning_ms)).setText("擦窗");
        ((TextView) book.findViewById(R.id.tv_cleaning_date)).setText("2020年12月20日 09:00");
        book.findViewById(R.id.btn_clean_Opinion).performClick();
        assertEquals("您所选时间小于当前时间", OldServiceScreens.toast());
    }

    @Test
    public void someoneWithoutContractsGetsNoForm() {
        // Signs in again as a user with no contracts, on top of the default sign-in.
        OldServiceScreens.signInAs("2", "t2", 1);
        CleaningServiceActivity book = OldServiceScreens.start(CleaningServiceActivity.class);
        // Without a contract the form is hidden and the empty view is shown in its place.
        assertEquals(android.view.View.GONE, book.findViewById(R.id.ll_content).getVisibility());
        assertEquals(android.view.View.VISIBLE, book.findViewById(R.id.listview_info_no).getVisibility());
    }

    @Test
    public void aBookingIsCancelledThenDeleted() {
        // Booking 4901 is a submitted one, so its button first offers to cancel.
        RvDetailActivity booking = OldServiceScreens.start(RvDetailActivity.class, new Intent().putExtra("id", "4901"));
        assertEquals("提交成功", OldServiceScreens.text(booking, R.id.title_text));
        // The tap opens a confirm dialog, and only its positive button sends the cancel.
        booking.findViewById(R.id.btn_clean_Opinion).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        OldServiceScreens.settle();
        assertEquals("预约已取消", OldServiceScreens.text(booking, R.id.title_text));
        // Once cancelled, the same button turns into delete.
        assertEquals("删除", OldServiceScreens.text(booking, R.id.btn_clean_Opinion));

        // The second tap goes through the same confirm dialog, this time to delete.
        booking.findViewById(R.id.btn_clean_Opinion).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        OldServiceScreens.settle();
        // Deleting closes the screen and removes the row, leaving one booking in the table.
        assertTrue(booking.isFinishing());
        assertEquals(1, StubServer.table("old_clean_bookings").size());
    }

    @Test
    public void aRefusedBookingCanOnlyBeDeleted() {
        // Booking 4902 was refused: the reason shows under the title and the only action offered
        // is delete.
        RvDetailActivity booking = OldServiceScreens.start(RvDetailActivity.class, new Intent().putExtra("id", "4902"));
        assertEquals("预约失败", OldServiceScreens.text(booking, R.id.title_text));
        assertEquals("原因该时段保洁已约满", OldServiceScreens.text(booking, R.id.title_text2));
        assertEquals("删除", OldServiceScreens.text(booking, R.id.btn_clean_Opinion));
    }
}
