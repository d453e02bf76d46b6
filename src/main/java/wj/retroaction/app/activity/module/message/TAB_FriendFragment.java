package wj.retroaction.app.activity.module.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lidroid.xutils.HttpUtils;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.app.activity.R;
import com.android.baselibrary.base.BaseApplication;
import wj.retroaction.app.activity.bean.GroupBean;
import wj.retroaction.app.activity.interfacepush.IBadgeStatueListener;
import wj.retroaction.app.activity.interfacepush.ICutBadgeViewListen;
import wj.retroaction.app.activity.module.login.Friend;
import wj.retroaction.app.activity.module.login.FriendAllBean;
import wj.retroaction.app.activity.module.login.UserDataSync;
import wj.retroaction.app.activity.module.mine.MyHomePage;
import wj.retroaction.app.activity.utils.ClickEventUtils;
import wj.retroaction.app.activity.utils.DBService;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.widget.BadgeView;
import wj.retroaction.app.activity.widget.NoScrollListView;

/**
 * Contacts tab. A list header holds search, groups and the follow-me badge, and friends fill the
 * rows below it.
 */
public class TAB_FriendFragment extends Fragment implements View.OnClickListener, UserDataSync.DataSyncListener,IBadgeStatueListener{

	private TextView serach;

	private ListView listview;
	private View layout_head;
	private LinearLayout ll_fiend_serach,ll_myFriend,ll_myGroup;
	private HttpUtils httpUtils;
	private NoScrollListView listviewGroup;
	private  ImFriendAdapter adapter;
	private List<Friend> friendBeanList;
	private List<GroupBean> groupBeanList;
	private ImGroupAdapter gadapter;
	UserDataSync userDataSync;

	DBService dbService;
	String uid="";
	String token="";

	private Activity activity;
	private View contentView;

	private int msgCount=0;
	private BadgeView badgeFollowMe,badgeFollowother;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		activity = getActivity();
		// mListener is set only for a BadgeHost activity; otherwise the badge callbacks are
		// skipped.
		if (activity instanceof BadgeHost) {
			mListener = (BadgeHost) activity;
			((BadgeHost) activity).setBadgeStatueListener(this);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		contentView = inflater.inflate(R.layout.fragment_discover_friend,container,false);

		ButterKnife.bind(this, contentView);
		initView();
		// userDataSync is created inside initView, so this call has to come after it.
		userDataSync.setListener(this);
		return contentView;
	}
	/**
	 *创建实例的方法
	 *
	 * @return
	 */
	public static TAB_FriendFragment newInstance() {
		TAB_FriendFragment fragment = new TAB_FriendFragment();
		Bundle args = new Bundle();

		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * 初始化界面的方法
	 */
	private void initView() {
		uid=(String) SPUtils.get(activity, "uid", "");
		token=(String) SPUtils.get(activity, "token", "");

		httpUtils = new HttpUtils();
		groupBeanList = new ArrayList<>();
		friendBeanList=new ArrayList<>();

		uid=(String) SPUtils.get(activity, "uid", "");
		token=(String) SPUtils.get(activity, "token", "");
		listview = (ListView) contentView.findViewById(R.id.lvContact);
		layout_head = activity.getLayoutInflater().inflate(R.layout.include_friend_head, null);
		// The header is added before setAdapter because older platform versions reject a header
		// added after the adapter.
		listview.addHeaderView(layout_head);

		serach = (TextView) layout_head.findViewById(R.id.serach);
		ll_fiend_serach=(LinearLayout) layout_head.findViewById(R.id.ll_fiend_serach);
		listviewGroup = (NoScrollListView) layout_head.findViewById(R.id.lvgroup);
		ll_myGroup=(LinearLayout) layout_head.findViewById(R.id.ll_myGroup);
		ll_myFriend=(LinearLayout) layout_head.findViewById(R.id.ll_myFriend);

		badgeFollowMe=(BadgeView) layout_head.findViewById(R.id.badgeFollowMe);

		adapter = new ImFriendAdapter(activity, friendBeanList);
		listview.setAdapter(adapter);

		gadapter = new ImGroupAdapter(activity, groupBeanList);
		listviewGroup.setAdapter(gadapter);

		layout_head.findViewById(R.id.layout_group).setOnClickListener(this);
		layout_head.findViewById(R.id.layout_public).setOnClickListener(this);

		// Both services must exist before SyncFriend below, which uses them.
		userDataSync=UserDataSync.getInstance(this.getActivity());
		dbService=DBService.getInstance(this.getActivity());

		initBadgeView();
		EventHadle();
		SyncFriend();
	}

	private void initBadgeView(){

		// "sp_follow_me" holds the follow-me count shown on the badge; 0 hides it.
		msgCount = (Integer) SPUtils.get(this.getActivity(), "sp_follow_me", 0);
		if (msgCount != 0) {
			badgeFollowMe.setVisibility(View.VISIBLE);
			badgeFollowMe.setBadgeCount(msgCount);
		} else {
			if (badgeFollowMe != null) {
				badgeFollowMe.setVisibility(View.GONE);
			}
		}
	}
	/**
	 * 事件处理的方法
	 */
	private void EventHadle() {
		this.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

				// position 0 是列表头
				if(friendBeanList!=null && friendBeanList.size()>0 &&position - 1 >= 0){

					MobclickAgent.onEvent(activity, ClickEventUtils.UserSelect);

					// The header takes row 0, so row 3 maps to friendBeanList index 2.
					Friend friendBean = friendBeanList.get(position - 1);
					Intent intent = new Intent(activity, MyHomePage.class);
					intent.putExtra("fuid", "" + friendBean.getUid());
					intent.putExtra("fname",""+friendBean.getNickname());
					activity.startActivity(intent);
				}
			}
		});
		this.listviewGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				MobclickAgent.onEvent(activity, ClickEventUtils.GroupSelect);
				// The group list has no header, so the row position is the index itself.
				GroupBean groupBean = groupBeanList.get(position);
				// The chat id is the group ID with the prefix "group_", for example 15 becomes
				// "group_15".
				RongIM.getInstance().startGroupChat(getActivity(), "group_" + groupBean.getGroupID(), groupBean.getGroupName());
			}
		});
		this.ll_fiend_serach.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 好友搜索
				Intent intent2 = new Intent();
				intent2.setClass(activity, ImAddFriendActivity.class);
				intent2.putExtra("type", "0");
				activity.startActivity(intent2);
				activity.overridePendingTransition(R.anim.activity_open_enter,
						R.anim.out_from_left);
			}
		});
	}

	ICutBadgeViewListen mListener;


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.layout_group:// 群聊天

				Intent intent2 = new Intent();
				// The "group" and "follow me" rows open the same activity, told apart only by the
				// "type" extra.
				intent2.setClass(activity, ImFollowOtherActivity.class);
				intent2.putExtra("type", "1");
				activity.startActivity(intent2);
				activity.overridePendingTransition(R.anim.activity_open_enter, R.anim.out_from_left);
				break;
			case R.id.layout_public: // 关注我的

				// The count is reset in memory and in preferences before the activity opens, so
				// the badge stays hidden when this tab comes back.
				msgCount =0;
				SPUtils.put(BaseApplication.context, "sp_follow_me", 0);
				if (mListener != null) {
					mListener.cutBadgeCallBack();
				}
				if(badgeFollowMe!=null){
					badgeFollowMe.setVisibility(View.GONE);
				}

				Intent intent = new Intent();
				intent.setClass(activity, ImFollowOtherActivity.class);
				intent.putExtra("type", "2");
				activity.startActivity(intent);
				activity.overridePendingTransition(R.anim.activity_open_enter, R.anim.out_from_left);
				break;

			default:
				break;
		}
	}

	public void SyncFriend(){

		boolean  isFirstFriend = (Boolean) SPUtils.get(this.getActivity(), "sp_group", false);

		// When "sp_group" is true, friends come from the local database only. Otherwise the
		// network results arrive through the DataSyncListener callbacks.
		if (isFirstFriend)
		{
			loadFriend();
		}
		else
		{
			userDataSync.NETWORK_loadGroupList();
			userDataSync.NETWORK_loadAllWithMe();
		}
	}

	private void loadFriend()
	{
		// If the database returns null, the adapter keeps its old rows, while friendBeanList
		// becomes null, which the row-click handler checks for.
		friendBeanList = dbService.getFriendList();
		if (friendBeanList != null)
		{
			adapter.setData(friendBeanList);
			if (friendBeanList.size() == 0)
			{
				ll_myFriend.setVisibility(View.GONE);
			}
			else
			{
				ll_myFriend.setVisibility(View.VISIBLE);
			}
		}

		// The group section is always hidden, on both the local and the network path.
		ll_myGroup.setVisibility(View.GONE);
	}
	@Override
	public void onResume() 
	{
		super.onResume();
		// Every resume fetches from the network, whatever "sp_group" says.
		userDataSync.NETWORK_loadGroupList();
		userDataSync.NETWORK_loadAllWithMe();
		initBadgeView();
	}

	@Override
	public void onSuccessFriend(List<Friend> friendList,List<GroupBean> groupBeanList) {

		this.friendBeanList = friendList;
		this.groupBeanList=groupBeanList;
		adapter.setData(this.friendBeanList);

		if(friendList.size()==0){
			ll_myFriend.setVisibility(View.GONE);
		}else{
			ll_myFriend.setVisibility(View.VISIBLE);
		}

		ll_myGroup.setVisibility(View.GONE);

	}

	@Override
	public void onFailedFriend() 
	{
		// A failed network sync falls back to the local database.
		loadFriend();
	}

	@Override
	public void onSuccessAll(List<FriendAllBean> friendList) 
	{}

	@Override
	public void onFailedAll() 
	{}

	@Override
	public void badgeStatuChange() {
		Log.e("test", "*********friend badgeStatuChange*********");
		// Called by the host when the follow-me count changes.
		initBadgeView();
	}

}
