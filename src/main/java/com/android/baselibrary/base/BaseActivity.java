package com.android.baselibrary.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.baselibrary.R;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.dagger.component.ApplicationComponent;
import com.android.baselibrary.statistics.NewSendGaRequectUtil;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.widget.TipTextView;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.baselibrary.widget.toast.ToastUtil;

import org.simple.eventbus.EventBus;

/**
 * The base of the app's screens: a title bar over the screen's layout, a tip bar at the top, the
 * loading, empty and error states of the view getLoadingTargetView names, and the analytics of the
 * page (getActivityTag). A screen gives its layout, injects itself, fills the title and sets up
 * its views, in that order.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    public Context mContext;
    /** The screen's presenter when its injector fills this field (else getChildPresenter gives it). */
    public P mPresenter;
    protected TitleBuilder mTitleBuilder;
    private View mRootView;
    private ScreenStates mStates;
    private IshangzuApi mApi;

    protected abstract int getLayoutView();

    public abstract void initInjector();

    public abstract void initToolBar(TitleBuilder titleBuilder);

    /** Sets up the views; screens that need the saved state also override the other form, called after it. */
    public void initUiAndListener() {
    }

    public void initUiAndListener(Bundle savedInstanceState) {
    }

    /** The screen's presenter, stopped when the screen goes away. */
    protected P getChildPresenter() {
        return mPresenter;
    }

    /** A tap on the title bar; the left button closes the screen. */
    protected void onTitleClickListen(TitleBuilder.TitleButton titleButton) {
        if (titleButton == TitleBuilder.TitleButton.LEFT) {
            finish();
        }
    }

    /** The page name the analytics use. */
    public String getActivityTag() {
        return getClass().getSimpleName();
    }

    /** The remark sent with the page's time (e.g. the id of what it shows); none by default. */
    public String getRemark() {
        return "";
    }

    /** The view the loading, empty and error states replace; null when the screen has none. */
    protected View getLoadingTargetView() {
        return null;
    }

    /** The reload button of the error state was tapped. */
    public void onReloadClicked() {
    }

    /** Whether the screen receives EventBus events while it exists. */
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Read once. Any value above 0 in openAnimation or closAnimatione selects the fade for
        // opening or closing.
        mApi = getClass().getAnnotation(IshangzuApi.class);
        if (mApi != null && mApi.openAnimation() > 0) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        setContentView(R.layout.base_core_activity);
        ViewGroup content = (ViewGroup) findViewById(R.id.base_core_content);
        // Inflated against the content frame without attaching, so it gets that frame's layout
        // parameters. Then it is added under the title bar.
        mRootView = LayoutInflater.from(this).inflate(getLayoutView(), content, false);
        content.addView(mRootView);
        TipTextView tipView = (TipTextView) findViewById(R.id.base_core_tip);
        ViewGroup title = (ViewGroup) findViewById(R.id.base_core_title);
        mTitleBuilder = new TitleBuilder(this, title);
        title.addView(mTitleBuilder.getRootView());
        mTitleBuilder.setOnTitleClickListener(new TitleBuilder.OnTitleClickListener() {
            @Override
            public void onTitleClick(TitleBuilder.TitleButton button) {
                onTitleClickListen(button);
            }
        });
        ActivityManager.getAppManager().addActivity(this);
        // Injection runs before initToolBar and initUiAndListener, so mPresenter is set when they
        // run.
        initInjector();
        initToolBar(mTitleBuilder);
        // getLoadingTargetView is called only here, after initToolBar and before
        // initUiAndListener. The target must already be in the inflated layout. Until this line
        // mStates is null, so initInjector and initToolBar must not show any state.
        mStates = new ScreenStates(this, tipView, getLoadingTargetView(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReloadClicked();
            }
        });
        // Both forms always run, the no-argument one first.
        initUiAndListener();
        initUiAndListener(savedInstanceState);
        // useEventBus must give the same answer here and in onDestroy, or registration and
        // unregistration will not match.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page timers run from each resume to the next pause, so only time in the foreground
        // is counted. getRemark is read at resume time.
        SendGaRequectUtil.getInstance().startTimer(getActivityTag(), getRemark());
        NewSendGaRequectUtil.getInstance().startTimer(getActivityTag());
    }

    @Override
    protected void onPause() {
        super.onPause();
        SendGaRequectUtil.getInstance().endTimer();
        NewSendGaRequectUtil.getInstance().endTimer();
    }

    @Override
    protected void onDestroy() {
        // mStates is null if onCreate stopped before building it; hideDialogLoading checks for
        // this.
        hideDialogLoading();
        P presenter = getChildPresenter();
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // Removed before super.onDestroy, so ActivityManager never returns a destroyed screen.
        ActivityManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition must come after super.finish() to replace the closing
        // animation.
        if (mApi != null && mApi.closAnimatione() > 0) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    public ApplicationComponent getApplicationComponent() {
        // Assumes the application instance exists. This call has no null check.
        return BaseApplication.getInstance().getApplicationComponent();
    }

    /** The screen's own layout (below the title bar). */
    public View getRootView() {
        return mRootView;
    }

    /**
     * Returns the screen's own layout, not the window content with the title bar, same as
     * getRootView.
     */
    public View getContentView() {
        return mRootView;
    }

    /** The title bar. */
    public View getTitleView() {
        return mTitleBuilder.getRootView();
    }

    /** Closes the screen (the number chose the exit animation of the old screens). */
    public void setExitSwichLayout(int type) {
        // type is ignored.
        finish();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T $(int id) {
        return (T) findViewById(id);
    }

    /** Shows or hides the title bar (View.VISIBLE, View.GONE). */
    public void setToolBarVisible(int visibility) {
        findViewById(R.id.base_core_title).setVisibility(visibility);
    }

    /**
     * An extra of the intent that opened the screen, or the default when it is missing. Text and
     * number extras are converted to the default's type (route parameters arrive as text unless
     * their route types them).
     */
    @SuppressWarnings("unchecked")
    public <T> T getParamsFromActivity(String key, T defaultValue) {
        Bundle extras = getIntent() == null ? null : getIntent().getExtras();
        Object value = extras == null ? null : extras.get(key);
        if (value == null) {
            return defaultValue;
        }
        // A null default returns the extra unchanged, whatever its type.
        if (defaultValue == null || defaultValue.getClass().isInstance(value)) {
            return (T) value;
        }
        try {
            if (defaultValue instanceof String) {
                return (T) String.valueOf(value);
            } else if (defaultValue instanceof Integer) {
                // For example, the text "12" with a default of 0 gives 12, and "abc" gives the
                // default.
                return (T) Integer.valueOf(String.valueOf(value).trim());
            } else if (defaultValue instanceof Long) {
                return (T) Long.valueOf(String.valueOf(value).trim());
            } else if (defaultValue instanceof Boolean) {
                // Any text other than "true" in any case gives false, never the default.
                return (T) Boolean.valueOf(String.valueOf(value).trim());
            }
        } catch (NumberFormatException e) {
            return defaultValue;
        }
        // Default types other than these, such as Double, return the default when the extra's type
        // differs.
        return defaultValue;
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle extras) {
        openActivity(cls, extras, -1);
    }

    /** Opens a screen for a result when requestCode is 0 or more. */
    public void openActivity(Class<?> cls, Bundle extras, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // -1, which the shorter forms pass, starts the screen without asking for a result.
        if (requestCode >= 0) {
            startActivityForResult(intent, requestCode);
        } else {
            startActivity(intent);
        }
    }

    // ---------------------------------------------------------------- BaseView

    @Override
    public void showTopTip(String msg, int icon) {
        mStates.showTopTip(msg, icon);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void showDialogLoading() {
        // No loading dialog is shown over a screen that is closing.
        if (!isFinishing()) {
            mStates.showDialogLoading();
        }
    }

    @Override
    public void hideDialogLoading() {
        if (mStates != null) {
            mStates.hideDialogLoading();
        }
    }

    @Override
    public void showPageLoading() {
        mStates.showPageLoading();
    }

    @Override
    public void restoreView() {
        mStates.restoreView();
    }

    /** The content is back: the loading, empty or error state goes. */
    public void refreshView() {
        restoreView();
    }

    @Override
    public void showEmpty() {
        mStates.showEmptyView(null, 0);
    }

    @Override
    public void showEmptyView(String msg, int icon) {
        mStates.showEmptyView(msg, icon);
    }

    @Override
    public void showNetError() {
        mStates.showNetError();
    }

    @Override
    public void showNetError(String msg, int icon) {
        mStates.showNetError(msg, icon);
    }
}
