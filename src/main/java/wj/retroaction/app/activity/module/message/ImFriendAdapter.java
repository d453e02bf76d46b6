/*
 * Feeds a ListView with one row per Friend, showing avatar, nickname, a gender icon and a second
 * text line. getView builds each row and reuses recycled row views through a holder stored in the
 * view's tag. setData swaps in a new list and asks the list to redraw.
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
import wj.retroaction.app.activity.module.login.Friend;
import wj.retroaction.app.activity.utils.BOOM_ImageOption;

/**
 * 
 * @Description 我的关注 粉丝 适配器 */
public class ImFriendAdapter extends BaseAdapter {
	private Context mContext;
	private List<Friend> friendBeanList;
	private ImageLoader imageLoader;

	public ImFriendAdapter(Context mContext, List<Friend> friendBeanList) {
		this.mContext = mContext;
		this.friendBeanList = friendBeanList;
		imageLoader = ImageLoader.getInstance();
	}

	/**
	 * Replaces the backing list. Only a non-null list triggers notifyDataSetChanged, so passing
	 * null stores null without a redraw.
	 */
	public void setData(List<Friend> friendBeanList) {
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
		// The row id is just the position, so an id follows the slot, not the friend, when the
		// data changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Im_Friend_ViewHolder viewHolder;
		Friend friendBean = friendBeanList.get(position);
		// A row is inflated only when no recycled view is offered. Its child views are looked up
		// once and kept in the tagged holder, so later reuses skip findViewById.
		if (convertView == null) {
			viewHolder = new Im_Friend_ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.listview_item_friend, null);
			viewHolder.img = (ImageView) convertView.findViewById(R.id.img);
			viewHolder.title = (TextView) convertView.findViewById(R.id.title);
			viewHolder.title2 = (TextView) convertView.findViewById(R.id.title2);
			viewHolder.sex = (ImageView) convertView.findViewById(R.id.sex);
			viewHolder.vi_linel = convertView.findViewById(R.id.vi_linel);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (Im_Friend_ViewHolder) convertView.getTag();
		}
		// Only the last row hides its divider. The else branch must reset it, because a recycled
		// view may come from a former last row. With 3 friends, position 2 hides it and positions
		// 0 and 1 show it.
		if (position == friendBeanList.size() - 1) {
			viewHolder.vi_linel.setVisibility(View.GONE);
		} else {
			viewHolder.vi_linel.setVisibility(View.VISIBLE);

		}
		imageLoader.displayImage(friendBean.getAvatar(), viewHolder.img, BOOM_ImageOption.getCircle20FriendImgOptions());
		viewHolder.title.setText(friendBean.getNickname());
		// Gender 0 shows the girl icon, any other non-null value shows the boy icon, and null
		// hides the icon.
		if (friendBean.getGender() != null) {
			viewHolder.sex.setVisibility(View.VISIBLE);
			if (friendBean.getGender() == 0) {
				viewHolder.sex.setBackgroundResource(R.drawable.icon_friend_gril);
			} else
				viewHolder.sex.setBackgroundResource(R.drawable.icon_friend_boy);
		} else {
			viewHolder.sex.setVisibility(View.GONE);
		}

		viewHolder.title2.setText(friendBean.getPremName());
		return convertView;
	}

	private static class Im_Friend_ViewHolder {
		public ImageView img;
		public TextView title;
		public TextView title2;
		public ImageView sex;
		public View vi_linel;

	}

}
