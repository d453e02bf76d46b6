/*
 * Robolectric tests of the full-screen picture pager. A detail screen launches ImagePagerActivity
 * through startImagePagerActivity with a list of URLs and a start position. The tests then build
 * the pager from that intent and check the current page together with the "page/total" indicator
 * text.
 */
package com.android.businesslibrary.picture;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.android.baselibrary.base.BaseApplication;
import com.android.businesslibrary.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ImagePagerActivityTest {

    @Before
    public void setUp() {
        // Runs the app's own start-up setup so that the image loader exists before the pager loads
        // pictures.
        BaseApplication.getInstance().initAppconfig(); // the image loader, as the app's start sets it up
    }

    @Test
    public void opensAtTheTappedPictureAndCountsPages() {
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        ImagePagerActivity.startImagePagerActivity(detail, Arrays.asList("a.jpg", "b.jpg", "c.jpg"), 2);
        // The pager is built from the exact intent the helper started, so the extras it writes are
        // the ones read.
        Intent started = shadowOf(detail).getNextStartedActivity();

        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, started).setup().get();
        assertEquals(2, ((ViewPager) pager.findViewById(R.id.picture_pager)).getCurrentItem());
        // The indicator is position + 1 over the list size, so position 2 of 3 URLs reads "3/3".
        assertEquals("3/3", ((TextView) pager.findViewById(R.id.picture_pager_indicator)).getText().toString());

        ((ViewPager) pager.findViewById(R.id.picture_pager)).setCurrentItem(0);
        // Moving the pager to page 0 updates the indicator to "1/3" without any other call.
        assertEquals("1/3", ((TextView) pager.findViewById(R.id.picture_pager_indicator)).getText().toString());
    }

    @Test
    public void aStartIndexOutsideTheListShowsTheFirst() {
        // Position 5 lies beyond a two-item list, so the pager falls back to page 0 and shows
        // "1/2".
        Intent intent = new Intent().putStringArrayListExtra(ImagePagerActivity.INTENT_IMGURLS,
                new java.util.ArrayList<>(Arrays.asList("a.jpg", "b.jpg"))).putExtra(ImagePagerActivity.INTENT_POSITION, 5);
        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
        assertEquals(0, ((ViewPager) pager.findViewById(R.id.picture_pager)).getCurrentItem());
        assertEquals("1/2", ((TextView) pager.findViewById(R.id.picture_pager_indicator)).getText().toString());
    }
}
