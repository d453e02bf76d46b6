/*
 * Binds a list of Friend records to list rows showing avatar, nickname, a second title line and a
 * sex icon, plus an admin badge and a mute toggle when the type is 1. Rendering row 0 checks
 * whether the stored uid belongs to an admin entry in the same list, and caches the answer in
 * isAdmin. Later rows use that cached value to decide whether the toggle appears. Tapping the
 * toggle posts a mute or unmute request for that member and group. On a result code of "200" it
 * broadcasts BLACKLISTREFRESH so a listening screen can reload the list.
 */
package wj.retroaction.app.activity.module.message;

import android.app.Dialog;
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
import wj.retroaction.app.activity.module.login.Friend;
import wj.retroaction.app.activity.utils.AppCommon;
import wj.retroaction.app.activity.utils.BOOM_ImageOption;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.OnClickUtils;
import wj.retroaction.app.activity.utils.SPUtils;

/**
 * 成员列表listview适配器
 *
 */
public class FollowOtherAdapter extends BaseAdapter {

	private Context mContext;
	private ImageLoader imageLoader;
	private List<Friend> friendBeanList;
	private HttpUtils httpUtils;
	/**
	 * Cached result of isAdminitor for the current user. It is recomputed only when position 0 is
	 * rendered, so it reflects the list contents at that moment.
	 */
	private boolean isAdmin=false;
	private Integer m_type;	//类型：1-查看群组成员

	/**
	 * Broadcast action sent after a successful mute change. GroupListActivity registers for the
	 * same literal "listRefresh" and reloads page one when it arrives.
	 */
	public static final String BLACKLISTREFRESH = "listRefresh";
	public FollowOtherAdapter(Context mContext, List<Friend> friendBeanList, Integer type) {
		super();
		this.mContext = mContext;
		this.friendBeanList = friendBeanList;
		this.imageLoader = ImageLoader.getInstance();
		this.m_type = type;
	}

	/**
	 * 判断我是不是管理员
	 *	@param uid 比较对象ID
	 */
	private boolean isAdminitor(String uid){
		// Linear scan that compares uids as strings, so the Friend's numeric uid gets "" prepended
		// to convert it. The first entry that matches and is flagged 1 returns true. A matching
		// uid without the flag keeps scanning, and a list with no such entry returns false.
		for (Friend friend : friendBeanList) {
			String sid = ""+friend.getUid();
			if(sid.equals(uid) && friend.getIsAdminitor() == 1){  //为管理员，返回
				return true;
			}
		}
		return false;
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

		//检查自己是不是群主，只在加载第一个控件的时候检测，节省资源
		if(position == 0){
			// Storing the result lets rows after the first skip the scan. If position 0 is not
			// bound again, later rows keep the value from the last time it was.
			isAdmin=isAdminitor(SPUtils.get(mContext, "uid", "").toString());
		}

		final Friend friendBean = friendBeanList.get(position);
		Im_Friend_ViewHolder viewHolder;
		// View holder pattern: a new row is inflated and its child views are looked up once, then
		// cached in the tag so recycled rows skip findViewById.
		if (convertView == null) {
			viewHolder = new Im_Friend_ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.listview_item_friend, null);
			viewHolder.img = (ImageView) convertView.findViewById(R.id.img);
			viewHolder.title = (TextView) convertView.findViewById(R.id.title);
			viewHolder.title2 = (TextView) convertView.findViewById(R.id.title2);
			viewHolder.sex = (ImageView) convertView.findViewById(R.id.sex);
			viewHolder.vi_linel = convertView.findViewById(R.id.vi_linel);
			viewHolder.guide = (ImageView) convertView.findViewById(R.id.guide);
			viewHolder.bt_out  = (ImageView) convertView.findViewById(R.id.bt_out);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (Im_Friend_ViewHolder) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(friendBean.getAvatar(), viewHolder.img,BOOM_ImageOption.getCircle20FriendImgOptions());
		viewHolder.title.setText(friendBean.getNickname());
		// Hides the divider only on the last row. The else branch is needed because a recycled
		// view may come from a former last row whose divider was set to GONE.
		if(position == friendBeanList.size()-1){
			viewHolder.vi_linel.setVisibility(View.GONE);
		}else{
			viewHolder.vi_linel.setVisibility(View.VISIBLE);
		}

		//群申请中返回的信息有所区别
		if(friendBean.getGtype() !=null && friendBean.getGtype() == 1){
			// Rows tagged with gtype 1 read getSex, and all others read getGender. A value of 0
			// gives the girl icon, any other non-null value gives the boy icon, and null hides the
			// icon.
			if(friendBean.getSex() !=null ){
				viewHolder.sex.setVisibility(View.VISIBLE);
				if (friendBean.getSex().intValue()==0)
					viewHolder.sex.setBackgroundResource(R.drawable.icon_friend_gril);
				else  viewHolder.sex.setBackgroundResource(R.drawable.icon_friend_boy);
			}else{
				viewHolder.sex.setVisibility(View.GONE);
			}
		}else{
			if(friendBean.getGender() != null ){
				viewHolder.sex.setVisibility(View.VISIBLE);
				if (friendBean.getGender().intValue()==0)
					viewHolder.sex.setBackgroundResource(R.drawable.icon_friend_gril);
				else  viewHolder.sex.setBackgroundResource(R.drawable.icon_friend_boy);
			}else{
				viewHolder.sex.setVisibility(View.GONE);
			}
		}

		//查看群组成员时显示管理员标识及禁言按钮
		if(m_type == 1){
			// An admin viewer sees the toggle on non-admin rows, with icon_pb when isGag is 0 and
			// icon_jj otherwise. Admin rows show the guide badge instead of the toggle.
			if(isAdmin){  //我是群主：可以对他人进行禁言操作
				if (friendBean.getIsGag() == 0){
					viewHolder.bt_out.setBackgroundResource(R.drawable.icon_pb);
				}else{
					viewHolder.bt_out.setBackgroundResource(R.drawable.icon_jj);
				}
				if(friendBean.getIsAdminitor() == 1){ //是管理员
					viewHolder.guide.setVisibility(View.VISIBLE);
					viewHolder.bt_out.setVisibility(View.GONE);
				}else {
					viewHolder.guide.setVisibility(View.GONE);
					viewHolder.bt_out.setVisibility(View.VISIBLE);
				}
			}else{ //我非群主：只是查看禁言情况
				if(friendBean.getIsAdminitor() == 1){ //是管理员
					viewHolder.guide.setVisibility(View.VISIBLE);
				}else {
					viewHolder.guide.setVisibility(View.GONE);
				}
			}
		}

		// The listener is set on every bind so it captures this row's friendBean rather than the
		// one a recycled view first held.
		viewHolder.bt_out.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// isFastClick filters repeated taps. The flag inverts the current state: isGag 0
				// sends 1 to mute, and any other value sends 0 to unmute.
				if(!OnClickUtils.isFastClick()){
					int flag;
					if (friendBean.getIsGag() == 0){
						flag=1;
					}else{
						flag=0;
					}
					releaseBlack(flag,friendBean.getUid(),friendBean.getGid());
				}
			}
		});
		viewHolder.title2.setText(friendBean.getPremName());
		return convertView;

	}

	private static class Im_Friend_ViewHolder {
		public ImageView img , bt_out, sex,guide;
		public TextView title,title2;
		public View vi_linel;

	}

	/**
	 * 操作用户禁言（取消禁言）
	 * @param flag：1-执行禁言操作{0-取消禁言}
	 * @param beblackuid：操作对象ID
	 * @param gid ：操作对应群组号
	 */
	private void  releaseBlack(int flag, int beblackuid,int gid) {
		// The loading dialog is shown before the request and dismissed in both the failure and the
		// success callback.
		final Dialog mDialog = AppCommon.createLoadingDialog(mContext, "已发送...");
		mDialog.show();
		// A new HttpUtils is created on every call and stored in the field, replacing any earlier
		// instance.
		httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		// Credentials are read from SPUtils under uid and token. shutupUid, flag and gid are sent
		// as decimal strings, so flag 1, uid 42 and gid 7 become "1", "42" and "7".
		params.addQueryStringParameter("uid", (String) SPUtils.get(mContext, "uid", ""));
		params.addQueryStringParameter("token", (String) SPUtils.get(mContext, "token", ""));
		params.addQueryStringParameter("version", "2.4.1");
		params.addQueryStringParameter("shutupUid", ""+beblackuid);
		params.addQueryStringParameter("flag", ""+flag);
		params.addQueryStringParameter("gid", ""+gid);
		// 10000 ms timeout. A timed-out request ends in onFailure, which shows the failure toast.
		httpUtils.configTimeout(10000);
		httpUtils.send(HttpRequest.HttpMethod.POST, "http://api.example/api/common/0615", params, new RequestCallBack<String>() {
			@Override
			public void onStart() {
				super.onStart();
			}
			@Override
			public void onFailure(HttpException exception, String msg) {
				mDialog.dismiss();
				Log.i("info", msg);
				DG_Toast.show("操作失败");
			}
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				Log.i("info", responseInfo.result);
				mDialog.dismiss();
				// Only a result code of "200" shows the success toast and sends the refresh
				// broadcast. Any other code just closes the dialog with no message.
				HttpRespData httpRespData = HttpRespData.createFromStr(responseInfo.result);
				if (httpRespData.getResultCode().equals("200")) {
					DG_Toast.show("操作成功！");
					Intent intent = new Intent(BLACKLISTREFRESH);
					mContext.sendBroadcast(intent);
				}
			}
		});
	}
}
