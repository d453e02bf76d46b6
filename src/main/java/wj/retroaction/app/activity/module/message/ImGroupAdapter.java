/*
 * Feeds a ListView with one row per GroupBean, showing the group image and name. getView inflates
 * a row only when no recycled view is offered and otherwise reuses the holder kept in the view's
 * tag. setData replaces the backing list.
 */
package wj.retroaction.app.activity.module.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.bean.GroupBean;

/**
 * 
 * @Description 群组列表 适配器 */
public class ImGroupAdapter extends BaseAdapter {
	private Context mContext;
	private List<GroupBean> friendBeanList;
	private ImageLoader imageLoader;

	public ImGroupAdapter(Context mContext, List<GroupBean> friendBeanList) {
		this.mContext = mContext;
		this.friendBeanList = friendBeanList;
		imageLoader = ImageLoader.getInstance();
	}

	/**
	 * Swaps the backing list. notifyDataSetChanged runs only when the new list is non-null.
	 */
	public void setData(List<GroupBean> friendBeanList) {
		this.friendBeanList = friendBeanList;
		if (friendBeanList != null) {
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return friendBeanList.size();
	}

	@Override
	public Object getItem(int position) {
		return friendBeanList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Im_Friend_ViewHolder viewHolder;
		GroupBean groupBean = friendBeanList.get(position);
		if (convertView == null) {
			viewHolder = new Im_Friend_ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group, null);
			viewHolder.iv_group = (ImageView) convertView.findViewById(R.id.iv_group);
			viewHolder.group_name = (TextView) convertView.findViewById(R.id.group_name);
			viewHolder.vi_linel = convertView.findViewById(R.id.vi_linel);
			convertView.setTag(viewHolder);
		} else {
			// Recycled rows carry their holder in the tag, so this cast relies on every inflated
			// row being tagged in the branch above.
			viewHolder = (Im_Friend_ViewHolder) convertView.getTag();
		}
		// Only the last row hides its divider. The explicit VISIBLE is needed because a recycled
		// view may still be set to GONE.
		if (position == friendBeanList.size() - 1) {
			viewHolder.vi_linel.setVisibility(View.GONE);
		} else {
			viewHolder.vi_linel.setVisibility(View.VISIBLE);

		}
		// No display options are passed here, so the loader's configured default options apply.
		imageLoader.displayImage(groupBean.getGroupImg(), viewHolder.iv_group);
		viewHolder.group_name.setText(groupBean.getGroupName());

		return convertView;
	}

	private static class Im_Friend_ViewHolder {
		public ImageView iv_group;
		public TextView group_name;
		public View vi_linel;

	}

}
