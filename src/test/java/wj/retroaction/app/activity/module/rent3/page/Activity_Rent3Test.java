package wj.retroaction.app.activity.module.rent3.page;

import android.view.View;

import com.android.baselibrary.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.module.OldServiceScreens;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class Activity_Rent3Test {

    /** Its list is asked of an https address, which no answer comes from here: online, that is the repair page. */
    @Test
    public void aFirstLoadWithoutAnAnswerShowsTheRepairPage() {
        OldServiceScreens.signIn();
        Activity_Rent3 rent = OldServiceScreens.start(Activity_Rent3.class);
        assertEquals(View.VISIBLE, rent.findViewById(R.id.repair).getVisibility());
        assertEquals(View.GONE, rent.findViewById(R.id.normal).getVisibility());
    }
}
