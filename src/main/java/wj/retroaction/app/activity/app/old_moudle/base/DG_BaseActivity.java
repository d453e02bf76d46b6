package wj.retroaction.app.activity.app.old_moudle.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.android.baselibrary.base.ActivityManager;

import wj.retroaction.app.activity.app.old_moudle.okhttp.OkHttpClientManager;

/**
 * Base of this copy's rent screens: sets the layout the screen names in getLayoutView(), lets it
 * bind its views (setButterKnife), then calls init(). The screen stays on the program's activity
 * stack while it lives. swipeback of @Digua (swipe right to go back) is not offered by the
 * program's screens, so it is not acted on.
 */
public abstract class DG_BaseActivity extends AppCompatActivity {

    protected Context context;

    /** A callback whose answer type the screen names (see OkHttpClientManager.ResultCallback). */
    public abstract class MyResultCallback<T> extends OkHttpClientManager.ResultCallback<T> {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context is set before init(), so subclasses can use it there.
        context = this;
        // This pairs with removeActivity in onDestroy, so the stack never keeps a destroyed
        // screen.
        ActivityManager.getAppManager().addActivity(this);
        // The order matters: the layout first, then binding (which needs the views to exist), then
        // init (which needs them bound).
        setContentView(getLayoutView());
        setButterKnife();
        init();
    }

    @Override
    protected void onDestroy() {
        ActivityManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /** The screen's layout. */
    protected abstract int getLayoutView();

    /** Binds the screen's views once its layout is set. */
    protected abstract void setButterKnife();

    /** Sets up the screen once its views are bound. */
    public abstract void init();

    /** The view of this id in the layout, as the type the caller assigns it to. */
    @SuppressWarnings("unchecked")
    public <T extends View> T $(int id) {
        // The unchecked cast fails only where the caller assigns a wrong type, with a
        // ClassCastException. A missing id gives null.
        return (T) findViewById(id);
    }
}
