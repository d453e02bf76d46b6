package wj.retroaction.app.activity.widget.activitystartanimation;

/** The older screens' preview of picked pictures (may drop some): the program's PreViewActivity. */
public class PreViewActivity extends com.android.businesslibrary.picture.PreViewActivity {
}
