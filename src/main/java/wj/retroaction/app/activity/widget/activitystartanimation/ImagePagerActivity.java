package wj.retroaction.app.activity.widget.activitystartanimation;

/** The older screens' picture pager (pictures, first position): the program's ImagePagerActivity. */
public class ImagePagerActivity extends com.android.businesslibrary.picture.ImagePagerActivity {
}
