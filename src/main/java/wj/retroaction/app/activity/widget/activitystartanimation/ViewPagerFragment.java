package wj.retroaction.app.activity.widget.activitystartanimation;

import android.os.Bundle;

/**
 * Pictures opened from a row of PhotoViews: the bundle "canshu" holds their addresses ("imgs")
 * and the one tapped ("position"); shown by the program's picture pager.
 */
public class ViewPagerFragment extends com.android.businesslibrary.picture.ImagePagerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The pager's extras are filled before super.onCreate runs. A bundle without "position"
        // gives 0, and no bundle leaves the intent as it was.
        Bundle bundle = getIntent().getBundleExtra("canshu");
        if (bundle != null) {
            getIntent().putStringArrayListExtra(INTENT_IMGURLS, bundle.getStringArrayList("imgs"))
                    .putExtra(INTENT_POSITION, bundle.getInt("position"));
        }
        super.onCreate(savedInstanceState);
    }
}
