/*
 * Robolectric test of the photo preview screen, which lets the user delete pictures from a list.
 * Each press of the title's right button removes the shown photo and sets RESULT_OK with the
 * remaining paths under "key_selected_paths". When the last photo is removed the screen finishes
 * with an empty list.
 */
package com.android.businesslibrary.picture;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.android.baselibrary.base.BaseApplication;
import com.android.businesslibrary.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PreViewActivityTest {

    @Before
    public void setUp() {
        // Runs the app's own start-up setup so that the image loader exists before pictures load.
        BaseApplication.getInstance().initAppconfig(); // the image loader, as the app's start sets it up
    }

    @Test
    public void deletingReturnsThePhotosLeftAndTheLastDeleteCloses() {
        Intent intent = new Intent().putStringArrayListExtra("imgurls",
                new ArrayList<>(Arrays.asList("/a.jpg", "/b.jpg", "/c.jpg"))).putExtra("position", 1);
        PreViewActivity preview = Robolectric.buildActivity(PreViewActivity.class, intent).setup().get();
        // Position 1 of three paths gives the title "2/3".
        assertEquals("2/3", title(preview));

        preview.findViewById(R.id.title_right_tv).performClick();
        // Deleting "/b.jpg" at index 1 leaves the other two paths, in their original order.
        assertEquals(Arrays.asList("/a.jpg", "/c.jpg"), returned(preview));
        // Index 1 now points at "/c.jpg", the last of the two left, so the title reads "2/2".
        assertEquals("2/2", title(preview));

        preview.findViewById(R.id.title_right_tv).performClick();
        preview.findViewById(R.id.title_right_tv).performClick();
        // Two more deletions empty the list and finish the screen.
        assertTrue(preview.isFinishing());
        assertEquals(0, returned(preview).size());
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.title_middle_tv)).getText().toString();
    }

    /**
     * Checks that the result code is RESULT_OK before reading the returned paths, so a missing
     * result fails here and not in the caller.
     */
    private static ArrayList<String> returned(Activity activity) {
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent().getStringArrayListExtra("key_selected_paths");
    }
}
