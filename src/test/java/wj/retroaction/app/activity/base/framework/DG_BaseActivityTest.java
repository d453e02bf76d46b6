/*
 * Checks that an activity marked with @Digua has its layout inflated before init() runs, so views
 * looked up in init exist.
 */
package wj.retroaction.app.activity.base.framework;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** A screen marked @Digua opens with its layout in place before init runs. */
@RunWith(RobolectricTestRunner.class)
public class DG_BaseActivityTest {

    /**
     * The annotation's view value is the layout the base class sets as the content view.
     */
    @Digua(view = android.R.layout.simple_list_item_1)
    public static class Marked extends DG_BaseActivity {
        @Override
        public void init() {
            ((TextView) $(android.R.id.text1)).setText("报修记录");
        }
    }

    @Test
    public void theMarkedLayoutIsSetBeforeInit() {
        Marked screen = Robolectric.buildActivity(Marked.class).setup().get();
        assertEquals("报修记录", ((TextView) screen.findViewById(android.R.id.text1)).getText().toString());
    }
}
