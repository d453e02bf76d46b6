/*
 * Fills a GridView with square image tiles and titles taken from LayoutBean entries, and reuses
 * rows inflated from item_grid_image through a tagged ViewHolder. Glide loads each image with a
 * placeholder and full disk caching, and the tile side comes from GridViewItemUtil.getItemWidth on
 * the parent grid. While a user is logged in, entries matched by their layout info type code pulse
 * with an alpha animation whenever a count stored through SPUtils under their keys is above zero.
 */
package wj.retroaction.app.activity.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import wj.retroaction.app.activity.R;
import com.android.baselibrary.base.BaseApplication;
import wj.retroaction.app.activity.bean.LayoutBean;
import wj.retroaction.app.activity.utils.AppCommon;
import wj.retroaction.app.activity.utils.GridViewItemUtil;
import wj.retroaction.app.activity.utils.SPUtils;

public class StatusGridImgsAdapter extends BaseAdapter {

	private Context context;
	private List<LayoutBean> datas;
	private ImageLoader imageLoader = ImageLoader.getInstance();


	public StatusGridImgsAdapter(Context context, List<LayoutBean> datas) {
		this.context = context;
		this.datas = datas;
	}

	/**
	 * Swaps in the new entries and triggers a redraw of the grid.
	 */
	public void setDatas(List<LayoutBean> datas) {
		this.datas = datas;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// The list must be non-null, because the grid calls this on every layout pass.
		return this.datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids shift when entries are inserted or removed.
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// A new row is inflated only when no recycled view is offered, and the holder tag lets
		// reused rows skip the view lookups.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_grid_image, null);
			holder.ll_root = (LinearLayout) convertView.findViewById(R.id.ll_root);
			holder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
			holder.tv_view = (TextView) convertView.findViewById(R.id.textview);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The parent is cast to GridView, so this adapter only works inside a GridView; any other
		// parent raises ClassCastException.
		GridView gv = (GridView) parent;
		int itemWidth = GridViewItemUtil.getItemWidth(gv);
		// Using the item width for both sides makes each image square.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				itemWidth, itemWidth);
		holder.iv_image.setLayoutParams(params);
		// FIT_XY stretches the image to fill the square whatever its aspect ratio.
		holder.iv_image.setScaleType(ImageView.ScaleType.FIT_XY);
		// Glide shows ic_round until the load finishes. Loading into the same recycled view
		// replaces any earlier request for it.
		Glide.with(context).load(datas.get(position).getImg()).placeholder(R.drawable.ic_round).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_image);
		holder.tv_view.setText(datas.get(position).getTitle());


		// 有待处理数量时让对应入口闪烁
		if (AppCommon.isLogin()){
			// Each matched code reads its own stored counts, which default to 0 when no value was
			// saved. The Integer cast relies on the value being stored as an int.
			if (datas.get(position).getLayoutInfoTypeCode().equals("0051003")){
				int countGuding = (Integer) SPUtils.get(BaseApplication.context, "sp_baojie_guding",0);
				int countYuyue = (Integer) SPUtils.get(BaseApplication.context, "sp_baojie_yuyue",0);
				// This entry pulses when either of its two counts is above zero, for example 0 and
				// 3.
				if (countGuding>0||countYuyue>0) {
					// Alpha runs from 1.0 down to 0.2 over 1500 ms and then reverses, so one full
					// fade-out and fade-in takes 3000 ms and repeats without end.
					AlphaAnimation animation1 = new AlphaAnimation(1.0f, 0.2f);
					animation1.setRepeatCount(Animation.INFINITE);
					animation1.setRepeatMode(Animation.REVERSE);
					animation1.setDuration(1500);
					convertView.setAnimation(animation1);
					animation1.startNow();
				}else {
					// Clearing stops a pulse that this view may still carry from an earlier bind
					// once the count has dropped to zero.
					convertView.clearAnimation();
				}
			}else if (datas.get(position).getLayoutInfoTypeCode().equals("0051002")) {
				// This entry depends on the single sp_fangzu count.
				int countFangzu = (Integer) SPUtils.get(BaseApplication.context, "sp_fangzu",0);
				if (countFangzu>0){
					AlphaAnimation animation1 = new AlphaAnimation(1.0f, 0.2f);
					animation1.setRepeatCount(Animation.INFINITE);
					animation1.setRepeatMode(Animation.REVERSE);
					animation1.setDuration(1500);
					animation1.startNow();
					convertView.setAnimation(animation1);
					animation1.startNow();
				}else {
					convertView.clearAnimation();
				}
			}else if (datas.get(position).getLayoutInfoTypeCode().equals("0051004")) {
				// This entry depends on the single sp_baoxiu count.
				int countBaoxiu = (Integer) SPUtils.get(BaseApplication.context, "sp_baoxiu",0);
				if (countBaoxiu>0){
					AlphaAnimation animation1 = new AlphaAnimation(1.0f, 0.2f);
					animation1.setRepeatCount(Animation.INFINITE);
					animation1.setRepeatMode(Animation.REVERSE);
					animation1.setDuration(1500);
					animation1.startNow();
					convertView.setAnimation(animation1);
					animation1.startNow();
				}else {
					convertView.clearAnimation();
				}
			}
		}

		return convertView;
	}

	/**
	 * Child views found once per inflated tile.
	 */
	public static class ViewHolder {
		public ImageView iv_image;
		public TextView tv_view;
		public LinearLayout ll_root;
	}
}
