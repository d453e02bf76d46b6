package wj.retroaction.app.activity.module.mine;

import wj.retroaction.app.activity.widget.SingleTouchImageViewActivity;

/**
 * Shows a user's avatar full screen (extra "array": its URL; "index": its place, 0 for the one
 * picture a home page passes). A tap closes it.
 */
public class ImageBrowserActivity extends SingleTouchImageViewActivity {

    /**
     * Only "array" is read, as a single string. An extra put as a String array would come back
     * null here.
     */
    @Override
    protected String picture() {
        return getIntent().getStringExtra("array");
    }
}
