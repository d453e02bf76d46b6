package wj.retroaction.app.activity.base.framework;

import android.os.Bundle;
import android.view.View;

import com.lidroid.xutils.ViewUtils;

import wj.retroaction.app.activity.base.BaseActivity;

/**
 * Base of the screens marked @Digua: sets the layout named by view(), injects the @ViewInject
 * fields and @OnClick methods, then calls init(). swipeback (swipe right to go back) is not
 * offered by the program's screens, so it is not acted on.
 */
public abstract class DG_BaseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without @Digua, no layout is set and nothing is injected, but init() still runs, so such
        // a screen sets its own view.
        int view = layoutId();
        if (view != -1) {
            setContentView(view);
            // Injection comes after setContentView, because the annotated views must already be in
            // the layout.
            ViewUtils.inject(this);
        }
        init();
    }

    /** The layout of the @Digua mark, -1 when none is given. */
    protected int layoutId() {
        Digua digua = getClass().getAnnotation(Digua.class);
        return digua == null ? -1 : digua.view();
    }

    /** Sets up the screen once its layout is in place. */
    public abstract void init();

    /** The view of this id in the layout. */
    public View $(int id) {
        // This returns null when the id is not in the current layout.
        return findViewById(id);
    }
}
