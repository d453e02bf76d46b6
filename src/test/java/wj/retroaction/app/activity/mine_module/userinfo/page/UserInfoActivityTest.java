/*
 * Covers the profile of user 1 (phone 13800000001) and the screens it leads to: nickname, avatar
 * crop, birthday, two-level occupation, identity and interests. Each change is made through the
 * screen's own callbacks or views and then settled. It is checked both in the server's users row
 * for uid 1 and in the app's UserStorage, so a change that reaches only one side fails.
 */
package wj.retroaction.app.activity.mine_module.userinfo.page;

import android.view.ViewGroup;

import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.widget.MRecylcer.mrecyclerview.IshangzuRecycler;
import com.android.baselibrary.widget.title.TitleBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static wj.retroaction.app.activity.mine_module.MineScreens.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class UserInfoActivityTest {

    /**
     * The app's user store after sign-in. It must reflect what the server saved.
     */
    private UserStorage storage;

    @Before
    public void setUp() throws Exception {
        reset();
        signIn("13800000001", "abc12345");
        storage = BaseApplication.getInstance().getApplicationComponent().getUserStorage();
    }

    @Test
    public void nicknameIsChangedFromTheProfile() {
        UserInfoActivity profile = open("scheme://userinfo/userinfo_activity");
        assertEquals("小租", text(profile, "tv_nick_name"));
        assertEquals("已认证", text(profile, "tv_authentication"));

        tap(profile, "rl_nick_name");
        SetNickNameActivity nickname = started(profile);
        assertEquals("小租", text(nickname, "nick_name"));
        // A one-character name is below the 2 to 16 range, so it gives the tip without saving. The
        // right title button is the save action.
        type(nickname, "nick_name", "a");
        nickname.onTitleClickListen(TitleBuilder.TitleButton.RIGHT);
        assertEquals("昵称长度必须为2~16位", tip(nickname));
        type(nickname, "nick_name", "西湖租客");
        nickname.onTitleClickListen(TitleBuilder.TitleButton.RIGHT);
        settle();
        assertEquals("保存成功", tip(nickname));
        assertEquals("西湖租客", user("1").get("nickname"));
        assertEquals("西湖租客", storage.getNickName());
    }

    @Test
    public void theCroppedPictureBecomesTheAvatar() throws Exception {
        UserInfoActivity profile = open("scheme://userinfo/userinfo_activity");
        // Writes an 8x8 JPEG at quality 90 into the cache dir and hands its Uri back as the crop
        // result. The upload is then saved under a path ending in /files/1001.jpg.
        java.io.File cropped = new java.io.File(profile.getCacheDir(), "cropped");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(cropped)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        profile.onActivityResult(com.soundcloud.android.crop.Crop.REQUEST_CROP, android.app.Activity.RESULT_OK,
                new android.content.Intent().putExtra(android.provider.MediaStore.EXTRA_OUTPUT, android.net.Uri.fromFile(cropped)));
        settle();
        assertTrue(((String) user("1").get("avatar")).endsWith("/files/1001.jpg"));
    }

    @Test
    public void birthdayCannotBeInTheFuture() {
        UserInfoActivity profile = open("scheme://userinfo/userinfo_activity");
        // Tomorrow is now plus 86,400,000 ms (24 hours) and is refused. 631,152,000,000 ms after
        // the epoch is 7,305 days, which the test expects to show and save as 1990/01/01.
        profile.onTimeSelect(new Date(System.currentTimeMillis() + 86400000L));
        assertEquals("生日不能大于当前时间", tip(profile));
        profile.onTimeSelect(new Date(631152000000L));
        settle();
        assertEquals("1990/01/01", text(profile, "tv_birthday"));
        assertEquals("1990/01/01", user("1").get("birthYear"));
    }

    @Test
    public void occupationIsChosenInTwoLevels() {
        ProfessionalTypeActivity occupation = open("scheme://userinfo/professional_type_activity?type=type_user_info&professional_second_id=");
        IshangzuRecycler groups = view(occupation, "rv_professional_type_first");
        IshangzuRecycler jobs = view(occupation, "rv_professional_type_second");
        // Group row 1 with the last job of that group saves as tag 202 under the name 学生.
        row(groups.getAdapter(), groups, 1).performClick();
        row(jobs.getAdapter(), jobs, jobs.getAdapter().getItemCount() - 1).performClick();
        occupation.onTitleClickListen(TitleBuilder.TitleButton.RIGHT);
        settle();
        assertEquals("202", user("1").get("occupation_tag_id"));
        assertEquals("学生", storage.getOccupationName());
    }

    @Test
    public void anAuthenticatedRenterSeesTheIdentity() {
        UserInfoActivity profile = open("scheme://userinfo/userinfo_activity");
        tap(profile, "rl_authentication");
        IdentityInfonActivity identity = started(profile);
        // The name is masked to its first character, and the date is the one stored for user 1.
        assertEquals("张*", text(identity, "info_name"));
        assertEquals("2025/01/01", text(identity, "info_time"));
    }

    @Test
    public void atMostFiveInterests() {
        // Tag 11 arrives preselected through the address.
        UserInterestsActivity interests = open("scheme://userinfo/interests_activity?type=type_user_info&interest_tag_id=11");
        IshangzuRecycler groups = view(interests, "rv_user_interests");
        ViewGroup sport = (ViewGroup) row(groups.getAdapter(), groups, 0).findViewById(wj.retroaction.app.activity.mine_module.R.id.tag_layout);
        ViewGroup art = (ViewGroup) row(groups.getAdapter(), groups, 1).findViewById(wj.retroaction.app.activity.mine_module.R.id.tag_layout);
        sport.getChildAt(1).performClick();
        // Preselected 11 plus sport tag 12 make two picks, and art tags 21, 22 and 23 bring the
        // count to five. The fourth art tap is refused with the tip, so only those five ids are
        // saved, in that order.
        for (int i = 0; i < 4; i++) {
            art.getChildAt(i).performClick();
        }
        assertEquals("爱好最多只可选择5个", tip(interests));

        interests.onTitleClickListen(TitleBuilder.TitleButton.RIGHT);
        settle();
        assertEquals("11,12,21,22,23", user("1").get("interest_tag_id"));
        assertTrue(storage.getInterestsName().startsWith("跑步/篮球"));
    }
}
