/*
 * Switches a screen between its normal content and six status panels: loading, empty, error, no
 * network, maintenance and user expired. A constructor looks the panels up once, either in the
 * activity's layout or inside a given view, and keeps them in fields. Each showPage method sets
 * all eight managed views, so the last call alone decides what is visible, and calls may come in
 * any order. The panels must exist where they are looked up, because the show methods use them
 * without null checks.
 */
package wj.retroaction.app.activity.app.old_moudle.other;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import wj.retroaction.app.activity.app.R;

public class LoadingDataManager {
	/**
	 * Status panels: each show method makes at most one of them visible and hides the others.
	 */
	private LinearLayout loading, nothing, error, nonet, repair, userover;
	public static final int NOTHING_RENT = 3;
	public int NOTHING_PAGE = 4;
	/**
	 * normal is the content view that only showPageNormal shows; every other show method hides it.
	 */
	private View normal, view;
	private Activity context;
	private LinearLayout loading_linearlayout;
	private AlphaAnimation aa;
	private ImageView settings_net;

	/**
	 * Searches the activity's current content, so the activity's layout must already be set. An id
	 * that is not found yields null, and the first show call then fails on it.
	 */
	public LoadingDataManager(Activity context, View normal) {
		this.normal = normal;
		this.context = context;
		loading_linearlayout = (LinearLayout) context
				.findViewById(R.id.loading_linearlayout);
		loading = (LinearLayout) context
				.findViewById(wj.retroaction.app.activity.app.R.id.loading);
		nothing = (LinearLayout) context
				.findViewById(wj.retroaction.app.activity.app.R.id.nothing);
		nonet = (LinearLayout) context
				.findViewById(wj.retroaction.app.activity.app.R.id.nonet);
		settings_net = (ImageView) context
				.findViewById(wj.retroaction.app.activity.app.R.id.settings_net);
		error = (LinearLayout) context
				.findViewById(wj.retroaction.app.activity.app.R.id.error);
		repair = (LinearLayout) context
				.findViewById(wj.retroaction.app.activity.app.R.id.repair);
		userover = (LinearLayout) context
				.findViewById(wj.retroaction.app.activity.app.R.id.userover);
		init();
	}

	/**
	 * Searches only inside the given view. The activity is stored as context but is not used for
	 * lookups.
	 */
	public LoadingDataManager(View view, View normal, Activity activity) {
		this.normal = normal;
		this.context = activity;
		loading_linearlayout = (LinearLayout) view
				.findViewById(R.id.loading_linearlayout);
		loading = (LinearLayout) view.findViewById(R.id.loading);
		nothing = (LinearLayout) view.findViewById(R.id.nothing);
		nonet = (LinearLayout) view.findViewById(R.id.nonet);
		settings_net = (ImageView) view.findViewById(R.id.settings_net);
		error = (LinearLayout) view.findViewById(R.id.error);
		repair = (LinearLayout) view.findViewById(R.id.repair);
		userover = (LinearLayout) view.findViewById(R.id.userover);
		init();
	}

	public void setNothing(int NOTHING) {
		this.NOTHING_PAGE = NOTHING;
	}

	private void init() {
	}

    /**
     * 显示加载中页面
     */
    public void showPageLoading() {
        // loading_linearlayout is visible in every state except normal, so it is visible here
        // together with the loading panel.
        loading_linearlayout.setVisibility(View.VISIBLE);
        loading.setVisibility(View.VISIBLE);
		normal.setVisibility(View.GONE);
        nothing.setVisibility(View.GONE);
        error.setVisibility(View.GONE);
        nonet.setVisibility(View.GONE);
        repair.setVisibility(View.GONE);
        userover.setVisibility(View.GONE);
    }


    /**
     * Gives the same result as the no-argument overload; the Context passed in is not read.
     */
    public void showPageLoading(Context context) {
        loading_linearlayout.setVisibility(View.VISIBLE);
        loading.setVisibility(View.VISIBLE);
		normal.setVisibility(View.GONE);
        nothing.setVisibility(View.GONE);
        error.setVisibility(View.GONE);
        nonet.setVisibility(View.GONE);
        repair.setVisibility(View.GONE);
        userover.setVisibility(View.GONE);
    }


	/**
	 * 显示正常页面
	 */
	public void showPageNormal() {
        // Hides loading_linearlayout and all six panels, so only the normal content remains
        // visible.
        loading_linearlayout.setVisibility(View.GONE);
		loading.setVisibility(View.GONE);
		normal.setVisibility(View.VISIBLE);
        nothing.setVisibility(View.GONE);
        error.setVisibility(View.GONE);
        nonet.setVisibility(View.GONE);
        repair.setVisibility(View.GONE);
        userover.setVisibility(View.GONE);
    }

    /**
     * 显示页面无数据
     */
    public void showPageNothing() {
        // For example, showPageLoading followed by showPageNothing hides loading again, because
        // this method sets it to GONE explicitly.
        loading_linearlayout.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
		normal.setVisibility(View.GONE);
        nothing.setVisibility(View.VISIBLE);
        error.setVisibility(View.GONE);
        nonet.setVisibility(View.GONE);
        repair.setVisibility(View.GONE);
        userover.setVisibility(View.GONE);
    }

    /**
     * 显示页面错误
     */
    public void showPageError() {
        // Same pattern as the other states: only the error panel and loading_linearlayout remain
        // visible.
        loading_linearlayout.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
		normal.setVisibility(View.GONE);
        nothing.setVisibility(View.GONE);
        error.setVisibility(View.VISIBLE);
        nonet.setVisibility(View.GONE);
        repair.setVisibility(View.GONE);
        userover.setVisibility(View.GONE);
    }

    /**
     * 显示用户到期
     */
    public void showPageUserOver() {
        // Only the userover panel is shown, along with loading_linearlayout.
        loading_linearlayout.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
		normal.setVisibility(View.GONE);
        nothing.setVisibility(View.GONE);
        error.setVisibility(View.GONE);
        nonet.setVisibility(View.GONE);
        repair.setVisibility(View.GONE);
        userover.setVisibility(View.VISIBLE);
    }

    /**
     * 显示网络不可
     */
    public void showPageNonet() {
        // Shows only the no-network panel. settings_net, which the constructors look up, is left
        // untouched here.
        loading_linearlayout.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
		normal.setVisibility(View.GONE);
        nothing.setVisibility(View.GONE);
        error.setVisibility(View.GONE);
        nonet.setVisibility(View.VISIBLE);
        repair.setVisibility(View.GONE);
        userover.setVisibility(View.GONE);
    }

    /**
     * 显示页面维护
     */
    public void showPageRepair() {
        // Shows only the maintenance panel, with loading_linearlayout, and hides the other seven
        // views or panels in this state list.
        loading_linearlayout.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
		normal.setVisibility(View.GONE);
        nothing.setVisibility(View.GONE);
        error.setVisibility(View.GONE);
        nonet.setVisibility(View.GONE);
        repair.setVisibility(View.VISIBLE);
        userover.setVisibility(View.GONE);
    }

}
