/*
 * Switches a page among loading, normal content, empty, error, no-network and maintenance states
 * by toggling the visibility of a container, its state layouts and a caller-supplied normal
 * content view. During loading it also shows a modal loading dialog. The constructors look up all
 * layouts once, from an Activity or from an inflated View; each showPage method then sets every
 * view explicitly, so the latest call decides what is shown. setNothing chooses which of six
 * empty-state layouts showPageNothing reveals. The dialog is built on the first showPageLoading
 * and reused; the other show methods dismiss it.
 */
package wj.retroaction.app.activity.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import wj.retroaction.app.activity.R;

/**
 * @Description:页面加载数据过程的管理(页面正常加载，没有网络，加载失败，正在加载)
 */
public class LoadingDataManager {

	/*** 没有数据的时候 数据的类型 */
	// 用户
	public static final int NOTHING_USER = 1;
	// 清洁
	public static final int NOTHING_CLEAN = 2;
	// 出租
	public static final int NOTHING_RENT = 3;

	/**
	 * Codes accepted by setNothing; each selects one empty layout in showPageNothing, for example
	 * NOTHING_USER (1) shows nothing4 and NOTHING_NORMAL (4) shows nothing.
	 */
	public static final int NOTHING_NORMAL = 4;
	// 报修
	public static final int NOTHING_BAOXIU = 5;
	// 防撬
	public static final int NOTHING_UNCLOCK = 6;
	// 默认没有数据的时候
	public int NOTHING_PAGE = NOTHING_NORMAL;

	/**
	 * Outer container, made visible by every show method except showPageNormal, which hides it.
	 */
	private LinearLayout loading_linearlayout;
	private LinearLayout loading, nonet, nothing,nothing2, error, repair,nothing3,nothing4,nothing5,nothing6;
	/**
	 * Loading dialog, created lazily by the first showPageLoading call and kept for the object's
	 * lifetime.
	 */
	private Dialog dialog;
	private ImageView settings_net;
	/**
	 * Caller's real content, hidden in every state except showPageNormal.
	 */
	private View normal;
	private Activity context;

	public void setNothing(int NOTHING_PAGE) {
		this.NOTHING_PAGE = NOTHING_PAGE;
	}

	/**
	 * Looks up every layout in the Activity's content view, so that layout must contain all these
	 * ids; a missing one leaves a null field, and the first show call throws.
	 */
	public LoadingDataManager(Activity context, View normal) {
		this.normal = normal;
		this.context = context;
		loading_linearlayout = (LinearLayout) context
				.findViewById(R.id.loading_linearlayout);
		loading = (LinearLayout) context.findViewById(R.id.loading);
		nothing = (LinearLayout) context.findViewById(R.id.nothing);
		nothing2 = (LinearLayout) context.findViewById(R.id.nothing2);
		nothing3 = (LinearLayout) context.findViewById(R.id.nothing3);
		nothing4 = (LinearLayout) context.findViewById(R.id.nothing4);
		nothing5 = (LinearLayout) context.findViewById(R.id.nothing5);
		nothing6 = (LinearLayout) context.findViewById(R.id.nothing6);
		nonet = (LinearLayout) context.findViewById(R.id.nonet);
		settings_net = (ImageView) context.findViewById(R.id.settings_net);
		error = (LinearLayout) context.findViewById(R.id.error);
		repair = (LinearLayout) context.findViewById(R.id.repair);
		init();
	}

	/**
	 * Same lookups inside view, for layouts that are not the Activity's content; activity is kept
	 * only to build the loading dialog.
	 */
	public LoadingDataManager(View view, View normal, Activity activity) {
		this.normal = normal;
		this.context = activity;
		loading_linearlayout = (LinearLayout) view
				.findViewById(R.id.loading_linearlayout);
		loading = (LinearLayout) view.findViewById(R.id.loading);
		nothing = (LinearLayout) view.findViewById(R.id.nothing);
		nothing2 = (LinearLayout) view.findViewById(R.id.nothing2);
		nothing3 = (LinearLayout) view.findViewById(R.id.nothing3);
		nothing4 = (LinearLayout) view.findViewById(R.id.nothing4);
		nothing5 = (LinearLayout) view.findViewById(R.id.nothing5);
		nothing6 = (LinearLayout) view.findViewById(R.id.nothing6);
		nonet = (LinearLayout) view.findViewById(R.id.nonet);
		settings_net = (ImageView) view.findViewById(R.id.settings_net);
		error = (LinearLayout) view.findViewById(R.id.error);
		repair = (LinearLayout) view.findViewById(R.id.repair);
		init();
	}

	private AlphaAnimation aa;

	private void init() {

	}

	/** 页面加载中 */
	public void showPageLoading() {
		// Turns on the container and spinner layout and turns off the content and every other
		// state layout before the dialog appears.
		loading_linearlayout.setVisibility(View.VISIBLE);
		loading.setVisibility(View.VISIBLE);
		normal.setVisibility(View.GONE);
		nothing.setVisibility(View.GONE);
		nothing2.setVisibility(View.GONE);
		nothing3.setVisibility(View.GONE);
		nothing4.setVisibility(View.GONE);
		nothing5.setVisibility(View.GONE);
		nothing6.setVisibility(View.GONE);
		error.setVisibility(View.GONE);
		nonet.setVisibility(View.GONE);
		repair.setVisibility(View.GONE);
		// Built once with an empty message and made cancelable, so the Back key can close it;
		// later calls reuse it.
		if (dialog == null) {
			dialog = AppCommon.createLoadingDialog(context, "");
			dialog.setCancelable(true);
		}
		// Shown only when the dialog has a window to attach to.
		if (dialog.getWindow() != null) {
			dialog.show();
		}

	}

	/** 页面加载中 */
	public void showPageLoading(Context context) {
		loading_linearlayout.setVisibility(View.VISIBLE);
		loading.setVisibility(View.VISIBLE);
		normal.setVisibility(View.GONE);
		nothing.setVisibility(View.GONE);
		nothing2.setVisibility(View.GONE);
		nothing3.setVisibility(View.GONE);
		nothing4.setVisibility(View.GONE);
		nothing5.setVisibility(View.GONE);
		nothing6.setVisibility(View.GONE);
		error.setVisibility(View.GONE);
		nonet.setVisibility(View.GONE);
		repair.setVisibility(View.GONE);
		// The context argument matters only if no dialog exists yet; once one is built, it is
		// reused with the context it was created with.
		if (dialog == null) {
			dialog = AppCommon.createLoadingDialog(context, "");
			dialog.setCancelable(true);
		}
		if (dialog.getWindow() != null) {
			dialog.show();
		}

	}

	/** 页面加载完成 */
	public void showPageNormal() {
		loading_linearlayout.setVisibility(View.GONE);
		loading.setVisibility(View.GONE);
		normal.setVisibility(View.VISIBLE);
		nothing.setVisibility(View.GONE);
		nothing2.setVisibility(View.GONE);
		nothing3.setVisibility(View.GONE);
		nothing4.setVisibility(View.GONE);
		nothing5.setVisibility(View.GONE);
		nothing6.setVisibility(View.GONE);
		error.setVisibility(View.GONE);
		nonet.setVisibility(View.GONE);
		repair.setVisibility(View.GONE);

		// The dialog may still be null if loading was never shown, hence the check.
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	/** 没有数据加载 */
	public void showPageNothing() {
		loading_linearlayout.setVisibility(View.VISIBLE);
		loading.setVisibility(View.GONE);
		normal.setVisibility(View.GONE);
		// Picks one empty layout from NOTHING_PAGE; a value outside 1 to 6 leaves all six layouts
		// untouched, keeping whatever visibility they had. Example: after
		// setNothing(NOTHING_CLEAN), that is 2, only nothing2 is visible.
		if (NOTHING_PAGE == NOTHING_USER) {
			nothing.setVisibility(View.GONE);
			nothing2.setVisibility(View.GONE);
			nothing3.setVisibility(View.GONE);
			nothing4.setVisibility(View.VISIBLE);
			nothing5.setVisibility(View.GONE);
			nothing6.setVisibility(View.GONE);
		} else if (NOTHING_PAGE == NOTHING_CLEAN) {
			nothing.setVisibility(View.GONE);
			nothing2.setVisibility(View.VISIBLE);
			nothing3.setVisibility(View.GONE);
			nothing4.setVisibility(View.GONE);
			nothing5.setVisibility(View.GONE);
			nothing6.setVisibility(View.GONE);
		}else if (NOTHING_PAGE == NOTHING_RENT) {
			nothing.setVisibility(View.GONE);
			nothing2.setVisibility(View.GONE);
			nothing3.setVisibility(View.VISIBLE);
			nothing4.setVisibility(View.GONE);
			nothing5.setVisibility(View.GONE);
			nothing6.setVisibility(View.GONE);
		}else if (NOTHING_PAGE == NOTHING_NORMAL) {
			nothing.setVisibility(View.VISIBLE);
			nothing2.setVisibility(View.GONE);
			nothing3.setVisibility(View.GONE);
			nothing4.setVisibility(View.GONE);
			nothing5.setVisibility(View.GONE);
			nothing6.setVisibility(View.GONE);
		}else if (NOTHING_PAGE == NOTHING_BAOXIU) {
			nothing.setVisibility(View.GONE);
			nothing2.setVisibility(View.GONE);
			nothing3.setVisibility(View.GONE);
			nothing4.setVisibility(View.GONE);
			nothing5.setVisibility(View.GONE);
			nothing6.setVisibility(View.VISIBLE);
		}else if (NOTHING_PAGE == NOTHING_UNCLOCK) {
			nothing.setVisibility(View.GONE);
			nothing2.setVisibility(View.GONE);
			nothing3.setVisibility(View.GONE);
			nothing4.setVisibility(View.GONE);
			nothing5.setVisibility(View.VISIBLE);
			nothing6.setVisibility(View.GONE);
		}
		// The non-empty states are hidden whichever empty layout was chosen.
		error.setVisibility(View.GONE);
		nonet.setVisibility(View.GONE);
		repair.setVisibility(View.GONE);

		if (dialog != null) {
			dialog.dismiss();
		}
	}

	/** 加载失败 */
	public void showPageError() {
		// Same pattern as the other states: container on, everything else off, only error visible,
		// dialog dismissed.
		loading_linearlayout.setVisibility(View.VISIBLE);
		loading.setVisibility(View.GONE);
		normal.setVisibility(View.GONE);
		nothing.setVisibility(View.GONE);
		nothing2.setVisibility(View.GONE);
		nothing3.setVisibility(View.GONE);
		nothing4.setVisibility(View.GONE);
		nothing5.setVisibility(View.GONE);
		nothing6.setVisibility(View.GONE);
		error.setVisibility(View.VISIBLE);
		nonet.setVisibility(View.GONE);
		repair.setVisibility(View.GONE);

		if (dialog != null) {
			dialog.dismiss();
		}
	}

	/** 没有网络 */
	public void showPageNonet() {
		loading_linearlayout.setVisibility(View.VISIBLE);
		loading.setVisibility(View.GONE);
		normal.setVisibility(View.GONE);
		nothing.setVisibility(View.GONE);
		nothing2.setVisibility(View.GONE);
		nothing3.setVisibility(View.GONE);
		nothing4.setVisibility(View.GONE);
		nothing5.setVisibility(View.GONE);
		nothing6.setVisibility(View.GONE);
		error.setVisibility(View.GONE);
		nonet.setVisibility(View.VISIBLE);
		repair.setVisibility(View.GONE);

		if (dialog != null) {
			dialog.dismiss();
		}
	}

	/** 维护中 */
	public void showPageRepair() {
		// The maintenance state shows repair; like the error and no-network states, it differs
		// from showPageLoading only in which layout is visible and in dismissing rather than
		// showing the dialog.
		loading_linearlayout.setVisibility(View.VISIBLE);
		loading.setVisibility(View.GONE);
		normal.setVisibility(View.GONE);
		nothing.setVisibility(View.GONE);
		nothing2.setVisibility(View.GONE);
		nothing3.setVisibility(View.GONE);
		nothing4.setVisibility(View.GONE);
		nothing5.setVisibility(View.GONE);
		nothing6.setVisibility(View.GONE);
		error.setVisibility(View.GONE);
		nonet.setVisibility(View.GONE);
		repair.setVisibility(View.VISIBLE);

		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
