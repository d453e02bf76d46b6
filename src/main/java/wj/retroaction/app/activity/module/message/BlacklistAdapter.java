/*
 * Shows a list of blocked users, each row with avatar, nickname, a gender icon and a second text
 * line, plus a button that unblocks that row's user. The uid and token are read from stored
 * preferences once, in the constructor. Tapping a row's button stores that user's id in a shared
 * field and then posts an unblock request using all three values. On a result code of "200" the
 * adapter shows a success toast and broadcasts an intent with the BLACKLISTREFRESH action; the
 * adapter's own list is not changed here.
 */
package wj.retroaction.app.activity.module.message;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.HttpRespData;
import wj.retroaction.app.activity.bean.FriendBean;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.SPUtils;

/**
 * 黑名单listview适配器
 *
 */
public class BlacklistAdapter extends BaseAdapter {

	private Context mContext;
	private ImageLoader imageLoader;
	private List<FriendBean> friendBeanList;
	/**
	 * Read once in the constructor, so values stored later are not seen by this adapter.
	 */
	String  uid="",token = "";
	private HttpUtils httpUtils;
	/**
	 * Shared by all rows: each click overwrites it just before releaseBlack reads it, so it holds
	 * the id of the most recently tapped row.
	 */
	private String beblackuid;

	/**
	 * Action of the broadcast sent after a successful unblock.
	 */
	public static final String BLACKLISTREFRESH = "BlacklistRefresh";
	public BlacklistAdapter(Context mContext, List<FriendBean> friendBeanList) {
		super();
		this.mContext = mContext;
		this.friendBeanList = friendBeanList;
		this.imageLoader = ImageLoader.getInstance();
		uid = (String) SPUtils.get(mContext, "uid", "");
		token = (String) SPUtils.get(mContext, "token", "");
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
		// The position serves as the id, so an id follows the row's place in the list rather than
		// the user.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final FriendBean friendBean = friendBeanList.get(position);
		Im_Friend_ViewHolder viewHolder;
		// Inflates and builds a holder only when no recycled view is given; otherwise the holder
		// comes back from the view's tag.
		if (convertView == null) {
			viewHolder = new Im_Friend_ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.listview_item_blacklist, null);
			viewHolder.img = (ImageView) convertView.findViewById(R.id.img);
			viewHolder.title = (TextView) convertView.findViewById(R.id.title);
			viewHolder.title2 = (TextView) convertView.findViewById(R.id.title2);
			viewHolder.sex = (ImageView) convertView.findViewById(R.id.sex);
			viewHolder.bt_out  = (ImageView) convertView.findViewById(R.id.bt_out);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (Im_Friend_ViewHolder) convertView.getTag();
		}
		imageLoader.displayImage(friendBean.getAvatar(), viewHolder.img);
		viewHolder.title.setText(friendBean.getNickname());

		// A null gender hides the icon; 0 shows the girl drawable and any other value the boy
		// drawable, so a gender of 1 shows the boy icon.
		if(friendBean.getGender() != null )
		{
			viewHolder.sex.setVisibility(View.VISIBLE);
			if (friendBean.getGender().intValue()==0)
				viewHolder.sex.setBackgroundResource(R.drawable.icon_friend_gril);
			else  viewHolder.sex.setBackgroundResource(R.drawable.icon_friend_boy);
		}else{
			viewHolder.sex.setVisibility(View.GONE);
		}

		// A new listener is set on every bind, so a recycled row acts on the bean it currently
		// shows.
		viewHolder.bt_out.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				beblackuid = "" + friendBean.getId();
				releaseBlack();
			}
		});
		viewHolder.title2.setText(friendBean.getPremName());
		return convertView;

	}

	private static class Im_Friend_ViewHolder {
		public ImageView img , bt_out,sex;
		public TextView title,title2;

	}

	/**
	 *  解除屏蔽
	 */
	private void  releaseBlack() {
		// A fresh client is built for each request, with a 10000 ms timeout.
		httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("uid", uid);
		params.addQueryStringParameter("token", token);
		params.addQueryStringParameter("version", "2.4.1");
		params.addQueryStringParameter("beblackuid", beblackuid);
		httpUtils.configTimeout(10000);
		httpUtils.send(HttpRequest.HttpMethod.POST, "http://api.example/api/common/0607", params, new RequestCallBack<String>() {
			@Override
			public void onStart() {
				super.onStart();
			}
			@Override
			public void onFailure(HttpException exception, String msg) {
				// A failed request only logs the message and asks the user to retry.
				Log.i("info", msg);
				DG_Toast.show("解除失败，请重试...");
			}
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				Log.i("info", responseInfo.result);
				HttpRespData httpRespData = HttpRespData.createFromStr(responseInfo.result);
				// Only the exact code "200" counts as success; any other code gives no toast and
				// no broadcast.
				if (httpRespData.getResultCode().equals("200")) {
					DG_Toast.show("解除成功！");
					Intent intent = new Intent(BLACKLISTREFRESH);
					mContext.sendBroadcast(intent);
				}
			}
		});
	}
}
