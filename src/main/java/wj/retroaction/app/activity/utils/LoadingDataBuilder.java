/*
 * Drives a loading-state panel that holds five overlay layouts (loading, default, empty, no
 * network, error) and two tappable images. A constructor finds the panel and its children once.
 * Callers then chain setViewVisble or setALLGone with the click-listener setters, and call build
 * to get the panel's root view. Each visibility call hides all five layouts first, so at most one
 * is shown at a time.
 */
package wj.retroaction.app.activity.utils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import wj.retroaction.app.activity.R;

/**
 * 数据加载状态视图
 * 
 */
public class LoadingDataBuilder {
	private View ll_loading;
	private Activity mContext;
	private RelativeLayout listview_info_loading, listview_info_defaut,
			listview_info_error, listview_info_no, listview_info_nowifi;
	private ImageView iv_nowifi, iv_error;

	/** Activity 抽取于 ll_loading */
	public LoadingDataBuilder(Activity context) {
		this.ll_loading = context.findViewById(R.id.ll_loading);
		this.mContext = context;
		listview_info_no = (RelativeLayout) ll_loading
				.findViewById(R.id.listview_info_no);
		listview_info_nowifi = (RelativeLayout) ll_loading
				.findViewById(R.id.listview_info_nowifi);
		listview_info_error = (RelativeLayout) ll_loading
				.findViewById(R.id.listview_info_error);

		listview_info_defaut = (RelativeLayout) ll_loading
				.findViewById(R.id.listview_info_defaut);
		listview_info_loading = (RelativeLayout) ll_loading
				.findViewById(R.id.listview_info_loading);
		iv_nowifi = (ImageView) ll_loading.findViewById(R.id.iv_nowifi);
		iv_error = (ImageView) ll_loading.findViewById(R.id.iv_error);
	}

	/** 其他页面 抽取于 include_loading_data */
	public LoadingDataBuilder(View context) {
		this.ll_loading = context.findViewById(R.id.include_loading_data);
		listview_info_no = (RelativeLayout) ll_loading
				.findViewById(R.id.listview_info_no);
		listview_info_nowifi = (RelativeLayout) ll_loading
				.findViewById(R.id.listview_info_nowifi);
		listview_info_error = (RelativeLayout) ll_loading
				.findViewById(R.id.listview_info_error);

		listview_info_defaut = (RelativeLayout) ll_loading
				.findViewById(R.id.listview_info_defaut);
		listview_info_loading = (RelativeLayout) ll_loading
				.findViewById(R.id.listview_info_loading);
		iv_nowifi = (ImageView) ll_loading.findViewById(R.id.iv_nowifi);
		iv_error = (ImageView) ll_loading.findViewById(R.id.iv_error);
	}

	public LoadingDataBuilder setALLGone() {
		listview_info_defaut.setVisibility(View.GONE);
		listview_info_error.setVisibility(View.GONE);
		listview_info_nowifi.setVisibility(View.GONE);
		listview_info_no.setVisibility(View.GONE);
		listview_info_loading.setVisibility(View.GONE);

		return this;
	}

	/**
	 * Hides all five layouts, then shows the one matching contentId; for example, loading makes
	 * only listview_info_loading visible, and a null argument leaves every layout hidden.
	 */
	public LoadingDataBuilder setViewVisble(visbleLoding contentId) {

		listview_info_defaut.setVisibility(View.GONE);
		listview_info_error.setVisibility(View.GONE);
		listview_info_nowifi.setVisibility(View.GONE);
		listview_info_no.setVisibility(View.GONE);
		listview_info_loading.setVisibility(View.GONE);

		if (contentId == visbleLoding.loading) {
			listview_info_loading.setVisibility(View.VISIBLE);
		} else if (contentId == visbleLoding.defaut) {
			listview_info_defaut.setVisibility(View.VISIBLE);
		} else if (contentId == visbleLoding.no) {
			listview_info_no.setVisibility(View.VISIBLE);
		} else if (contentId == visbleLoding.nowifi) {
			listview_info_nowifi.setVisibility(View.VISIBLE);
		} else if (contentId == visbleLoding.error) {
			listview_info_error.setVisibility(View.VISIBLE);
		}

		return this;
	}

	/**
	 * Attaches the listener to the no-network image only; setErrorOnClickListener targets the
	 * error image.
	 */
	public LoadingDataBuilder setWifiOnClickListener(View.OnClickListener listener) {
		iv_nowifi.setOnClickListener(listener);
		return this;
	}

	public LoadingDataBuilder setErrorOnClickListener(View.OnClickListener listener) {
		iv_error.setOnClickListener(listener);
		return this;
	}

	/**
	 * Returns the panel root found by the constructor; nothing is inflated here.
	 */
	public View build() {
		return ll_loading;
	}

}
