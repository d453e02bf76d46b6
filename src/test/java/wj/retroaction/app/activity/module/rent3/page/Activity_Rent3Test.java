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

    @Test
    public void theFirstContractShowsWithItsBills() {
        OldServiceScreens.signIn();
        Activity_Rent3 rent = OldServiceScreens.start(Activity_Rent3.class);
        assertEquals(View.VISIBLE, rent.findViewById(R.id.normal).getVisibility());
        assertEquals("城西花园-3-2-501 ", OldServiceScreens.text(rent, R.id.title_text));
        assertEquals(View.VISIBLE, rent.findViewById(R.id.titlebar_moddle).getVisibility());
    }
}
