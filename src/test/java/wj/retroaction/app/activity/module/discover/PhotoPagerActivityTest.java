/*
 * Checks the photo pager's title counter. Started at index "1" of three paths it reads 2/3, and
 * after the ViewPager moves to item 2 it reads 3/3, which is position plus one over the array
 * length.
 */
package wj.retroaction.app.activity.module.discover;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wj.retroaction.app.activity.module.OldSocialScreens;

import static org.junit.Assert.assertEquals;
import static wj.retroaction.app.activity.module.OldSocialScreens.start;
import static wj.retroaction.app.activity.module.OldSocialScreens.view;

/** The photo pager counts its pictures from one and follows swipes. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPagerActivityTest {

    @Test
    public void countsFromOne() {
        OldSocialScreens.reset();
        // The index extra is passed as a String, not an int, and 1 maps to the second picture.
        PhotoPagerActivity pager = start(PhotoPagerActivity.class, new Intent()
                .putExtra("array", new String[]{"files/a.jpg", "files/b.jpg", "files/c.jpg"}).putExtra("index", "1"));
        assertEquals("2/3", ((TextView) view(pager, "tv_title")).getText().toString());
        ((ViewPager) view(pager, "adpager")).setCurrentItem(2);
        assertEquals("3/3", ((TextView) view(pager, "tv_title")).getText().toString());
    }
}
