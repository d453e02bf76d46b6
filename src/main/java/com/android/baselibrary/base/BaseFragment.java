/*
 * Builds every fragment's view from one shared shell. onCreateView inflates the
 * title-bar-and-content frame, puts the subclass layout from getLayoutView into its content
 * container, and wires title clicks to onTitleClickListen. It then calls initInjector, initToolBar
 * and initUiAndListener, in that order. All BaseView calls go to one ScreenStates made there.
 * EventBus registration follows the view's life, while the presenter from getChildPresenter is
 * stopped in onDestroy along with the waiting dialog.
 */
package com.android.baselibrary.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.baselibrary.R;
import com.android.baselibrary.dagger.component.ApplicationComponent;
import com.android.baselibrary.widget.TipTextView;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.baselibrary.widget.toast.ToastUtil;

import org.simple.eventbus.EventBus;

/**
 * The base of the app's fragments, built like BaseActivity: a title bar over the fragment's layout,
 * a tip bar, and the loading, empty and error states of getLoadingTargetView.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    public Context mContext;
    protected TitleBuilder mTitleBuilder;
    private View mView;
    protected View mRootView;
    /** The container of the fragment's layout (below the title bar). */
    protected ViewGroup mTitle_container;
    /**
     * Made in onCreateView and null before then, which is why hideDialogLoading checks it.
     */
    private ScreenStates mStates;

    protected abstract int getLayoutView();

    public abstract void initInjector();

    public abstract void initToolBar(TitleBuilder titleBuilder);

    public abstract void initUiAndListener(View view);

    /**
     * The presenter stopped in onDestroy; null, the default, means there is nothing to stop.
     */
    protected P getChildPresenter() {
        return null;
    }

    protected void onTitleClickListen(TitleBuilder.TitleButton titleButton) {
    }

    public String getActivityTag() {
        return getClass().getSimpleName();
    }

    /**
     * The view whose place the loading, empty and error views take. It is read once in
     * onCreateView, before initUiAndListener, so it must already be reachable then (for example
     * through mRootView). Otherwise null is used, and those states fall back to toasts and tips.
     */
    protected View getLoadingTargetView() {
        return null;
    }

    public void onReloadClicked() {
    }

    /** Whether the fragment receives EventBus events while its views exist. */
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The shell is inflated without attaching it to the container, as the fragment manager
        // adds the returned view itself.
        mView = inflater.inflate(R.layout.base_core_activity, container, false);
        mTitle_container = (ViewGroup) mView.findViewById(R.id.base_core_content);
        // Inflating against mTitle_container gives the subclass layout that container's layout
        // params; addView then attaches it.
        mRootView = inflater.inflate(getLayoutView(), mTitle_container, false);
        mTitle_container.addView(mRootView);
        TipTextView tipView = (TipTextView) mView.findViewById(R.id.base_core_tip);
        ViewGroup title = (ViewGroup) mView.findViewById(R.id.base_core_title);
        mTitleBuilder = new TitleBuilder(getActivity(), title);
        title.addView(mTitleBuilder.getRootView());
        mTitleBuilder.setOnTitleClickListener(new TitleBuilder.OnTitleClickListener() {
            @Override
            public void onTitleClick(TitleBuilder.TitleButton button) {
                onTitleClickListen(button);
            }
        });
        // Injection comes first so that the toolbar setup and initUiAndListener can already use
        // injected members.
        initInjector();
        initToolBar(mTitleBuilder);
        mStates = new ScreenStates(getActivity(), tipView, getLoadingTargetView(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReloadClicked();
            }
        });
        initUiAndListener(mRootView);
        // Registered only after the views exist; useEventBus must answer the same in onDestroyView
        // so that the unregister pairs with this.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        return mView;
    }

    @Override
    public void onDestroyView() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Dismisses a dialog still showing; onDestroy may come without a view ever being made,
        // hence the null check inside.
        hideDialogLoading();
        P presenter = getChildPresenter();
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    /** Whether the fragment is still on an activity (callbacks may arrive after it left). */
    public boolean hasExist() {
        return isAdded() && getActivity() != null && !getActivity().isFinishing();
    }

    public ApplicationComponent getApplicationComponent() {
        return BaseApplication.getInstance().getApplicationComponent();
    }

    /** The fragment's own layout (below the title bar). */
    public View getRootView() {
        return mRootView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T $(int id) {
        // Looks in the whole shell, title bar included; the cast is unchecked, so a wrong type
        // fails where the result is assigned.
        return (T) mView.findViewById(id);
    }

    public void setToolBarVisible(int visibility) {
        mView.findViewById(R.id.base_core_title).setVisibility(visibility);
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(getActivity(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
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
        // The dialog is only shown while the fragment sits on a live activity.
        if (!!hasExist()) {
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
        // With a null message and icon 0, a screen without a loading target shows nothing at all.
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
