/*
 * Shows a paged topic feed in a pull-to-refresh list, with a header row of tag icons above it.
 * onCreateView runs initView, which injects views and builds the header, footer and adapter, and
 * then fetchData, which wires the listeners and three local broadcast receivers. Every load goes
 * through NETWORK_loadListDate. When offline it replays cached data through DownloadTask;
 * otherwise net_post makes the request. Both paths end in bindData, which replaces the list on
 * page 1 and appends on later pages. PAGE_NUM is shared by all paths: it is raised before a paging
 * request and lowered again on failure or an empty page. EventBus subscribers and receivers patch
 * guangchangList in place by id.
 */
package wj.retroaction.app.activity.module.discover;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.R;
import com.android.baselibrary.base.BaseApplication;
import wj.retroaction.app.activity.base.BaseFragment;
import wj.retroaction.app.activity.module.discover.bean.GuangChangResponse;
import wj.retroaction.app.activity.module.discover.bean.TalksBean;
import wj.retroaction.app.activity.module.discover.bean.TalksTagsBean;
import wj.retroaction.app.activity.module.login.LoginActivity;
import wj.retroaction.app.activity.module.message.BadgeHost;
import wj.retroaction.app.activity.module.tagtabfragment.TagTabActivity;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.ACache;
import wj.retroaction.app.activity.utils.BOOM_ImageOption;
import wj.retroaction.app.activity.utils.ClickEventUtils;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.ListUtils;
import wj.retroaction.app.activity.utils.LoadingDataManager;
import wj.retroaction.app.activity.utils.NetworkUtils;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.StringUtils;

public class TAB_GuangChangFragment extends BaseFragment {
	@ViewInject(R.id.listview)
	private PullToRefreshListView listview;
	@ViewInject(R.id.new_message)
	private TextView new_message;
	@ViewInject(R.id.send)
	private ImageView send;
	private Context context;

	private View headView;
	private View title1View;
	private View title2View;
	private TextView title1TextView;
	private TextView title2TextView;
	private LinearLayout scroll_view;
	/**
	 * Backing list handed directly to the adapter, so every change to it must be followed by
	 * adapter.notifyDataSetChanged() for the rows to update.
	 */
	private List<TalksBean> guangchangList = new ArrayList<TalksBean>();
	private GuangChangAdapter adapter;
	private BitmapUtils bitmapUtils;
	private Activity activity;
	/**
	 * 1-based page of the current or last request; it is also part of the cache keys.
	 */
	private int PAGE_NUM = 1;
	/**
	 * Disk cache holding page 1's tag list and talk list under two keys that end in the page
	 * number.
	 */
	private ACache Cache;
	// 布局尾部动画
	private View foot;
	// 布局底部文字
	private View bottomView;
	// 尾部动画
	private ImageView tips_loading_msg;
	private AnimationDrawable animationDrawable;
	@ViewInject(R.id.normal)
	private RelativeLayout normal;
	private LoadingDataManager loadingBuilder;
	private BaseApplication mApplication;
	private BroadcastReceiver mItemViewListClickReceiver;
	private BroadcastReceiver mItemViewListClickReceiver2;
	private BroadcastReceiver mItemViewListClickReceiver3;

	/** 点击条目位置 */
	public static int TAG_ITEM = 0;
	private List<ImageView> listImageView = new ArrayList<ImageView>();

	/** 新消息事件标签 */
	public final static String NEW_MESSAGE = "new_message";

	/**
	 * 该界面处于显示或者隐藏时调用的方法
	 */

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		// Loads only when the fragment becomes visible and the list is still empty, so switching
		// back to an already filled tab makes no new request.
		if (isVisible() && isVisibleToUser) {
			if (guangchangList != null && guangchangList.size() == 0)
				NETWORK_loadListDate();
		}

		// isViewShown is true only if the view has already been created when visibility changes.
		if (getView() != null) {
			isViewShown = true;
		} else {
			isViewShown = false;
		}
		isShow = isVisibleToUser;
	}

	private boolean isViewload = false;
	/**
	 * 视图是否显示,默认为false
	 */
	private boolean isViewShown = false;
	private boolean isFirstLoad = true;
	private boolean isShow = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_discover_guangchang,
				container, false);
		// initView must run first, because fetchData uses the injected views, the adapter and the
		// footer it creates.
		initView(view);
		fetchData();
		return view;
	}

	private void initView(View view) {
		// Fills the @ViewInject fields (listview, new_message, send, normal) and binds the
		// @OnClick handler; before this line those fields are null.
		ViewUtils.inject(this, view);
		context = getActivity();
		activity = getActivity();
		Cache = ACache.get(context);
		// Registration for the @Subscriber methods below; it is undone in onDestroy.
		EventBus.getDefault().register(this);
		// Switches the area under normal between loading, normal, no-network, error, repair and
		// nothing states.
		loadingBuilder = new LoadingDataManager(view, normal, getActivity());
		// The tag header and the two section titles are inflated once here, and bindData adds them
		// to the list as headers when tags arrive.
		headView = LayoutInflater.from(context).inflate(
				R.layout.fragment_discover_guangchang_head, null);
		scroll_view = (LinearLayout) headView.findViewById(R.id.scroll_view);
		title1View = LayoutInflater.from(context).inflate(
				R.layout.fragment_discover_guangchang_head_title, null);
		title2View = LayoutInflater.from(context).inflate(
				R.layout.fragment_discover_guangchang_head_title, null);
		title1TextView = (TextView) title1View.findViewById(R.id.title);
		title1TextView.setText("话题标签");
		title2TextView = (TextView) title2View.findViewById(R.id.title);
		title2TextView.setText("所有话题");
		bitmapUtils = new BitmapUtils(context);
		adapter = new GuangChangAdapter(context, guangchangList);

		// 上拉加载更多的尾部动画
		foot = View.inflate(context, R.layout.view_tips_loading_red, null);
		tips_loading_msg = (ImageView) foot.findViewById(R.id.tips_loading_msg);
		// Loading animation of the paging footer: started when the last item becomes visible and
		// stopped on every response or error.
		animationDrawable = (AnimationDrawable) tips_loading_msg.getBackground();

		// Footer shown once no more pages come back.
		bottomView = LayoutInflater.from(context).inflate(
				R.layout.include_listview_nothing, null);
	}

	private void fetchData() {
		// Only the pull-down gesture is enabled, so paging is driven by the last-item listener
		// below rather than by onPullUpToRefresh.
		listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		listview.setAdapter(adapter);
		listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				PAGE_NUM = 1;
				NETWORK_loadListDate();
				// A manual refresh zeroes the stored new-topic count and, if the host activity
				// implements BadgeHost, asks it to redraw its badge.
				SPUtils.put(BaseApplication.context, "sp_guangchang", 0);
				if (activity instanceof BadgeHost) {
					((BadgeHost) activity).initBadgeView();
				}
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				PAGE_NUM = PAGE_NUM + 1;
				NETWORK_loadListDate();
			}
		});
		listview.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			public void onLastItemVisible() {
				// Removing before adding keeps exactly one copy of foot. It is added with
				// isSelectable false, so it takes no clicks.
				listview.getRefreshableView().removeFooterView(foot);

				listview.getRefreshableView().addFooterView(foot, null, false);

				animationDrawable.start();
				// For example, after page 2 has loaded this requests page 3; if that request fails
				// or comes back empty, PAGE_NUM drops back to 2.
				PAGE_NUM = PAGE_NUM + 1;
				NETWORK_loadListDate();
			}
		});

		send.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String uid = (String) SPUtils.get(context, "uid", "");
				MobclickAgent.onEvent(context,ClickEventUtils.TopicSend);
				// An empty uid means no login, so the user goes to LoginActivity. Otherwise
				// SubmitTopicActivity opens with key_enter_submit set to 0.
				if (StringUtils.isEmpty(uid)) {
					Intent intent = new Intent(context, LoginActivity.class);
					context.startActivity(intent);
				} else {
					Intent intent = new Intent();
					intent.putExtra("key_enter_submit", 0);
					intent.setClass(context, SubmitTopicActivity.class);
					startActivity(intent);
				}
			}
		});
		LocalBroadcastManager lbm = LocalBroadcastManager
				.getInstance(getActivity());
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("broadcast_send_over_guangchang");
		mItemViewListClickReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// If delete_flag is "delete", the matching talk is dropped locally with no
				// request. Any other value, or no flag, reloads page 1 and scrolls to the top.
				String delete = intent.getStringExtra("delete_flag");
				if (delete != null) {
					if (delete.equals("delete")) {
						TalksBean item = (TalksBean) intent
								.getSerializableExtra("talksBean");
						for (int i = 0; i < guangchangList.size(); i++) {
							// Ids are compared with ==, and the loop breaks after the first match,
							// so the index shift caused by remove never skips an element.
							if (guangchangList.get(i).getId() == item.getId()) {
								guangchangList.remove(i);
								break;
							}
						}
						adapter.notifyDataSetChanged();
						return;
					} else {
						PAGE_NUM = 1;
						NETWORK_loadListDate();
						if (guangchangList.size() > 0 && guangchangList != null)
							listview.getRefreshableView()
									.smoothScrollToPosition(0);
					}
				} else {
					PAGE_NUM = 1;
					NETWORK_loadListDate();
					if (guangchangList.size() > 0 && guangchangList != null)
						listview.getRefreshableView()
								.smoothScrollToPosition(0);
				}
			}
		};
		lbm.registerReceiver(mItemViewListClickReceiver, intentFilter);

		LocalBroadcastManager lbm2 = LocalBroadcastManager
				.getInstance(getActivity());
		IntentFilter intentFilter2 = new IntentFilter();
		intentFilter2.addAction("broadcast_guangchang_refresh");
		mItemViewListClickReceiver2 = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Only scrolls the list to the top; no data is reloaded.
				listview.getRefreshableView()
						.smoothScrollToPosition(0);
			}
		};
		lbm2.registerReceiver(mItemViewListClickReceiver2, intentFilter2);

		LocalBroadcastManager lbm3 = LocalBroadcastManager
				.getInstance(getActivity());
		IntentFilter intentFilter3 = new IntentFilter();
		intentFilter3.addAction("broadcast_guangchang_zan");
		mItemViewListClickReceiver3 = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Swaps the row at TAG_ITEM for the bean sent in the broadcast. Removing and then
				// inserting at the same index keeps the row's position. This relies on TAG_ITEM
				// having been set by an earlier item click.
				guangchangList.remove(TAG_ITEM);
				TalksBean talksBean = (TalksBean) intent
						.getSerializableExtra("talksBean");
				guangchangList.add(TAG_ITEM, talksBean);
				adapter.notifyDataSetChanged();
			}
		};
		lbm3.registerReceiver(mItemViewListClickReceiver3, intentFilter3);

		listview.getRefreshableView().setOnItemClickListener(
				new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						MobclickAgent.onEvent(context,
								ClickEventUtils.COMMENTCLICK);
						// Positions count every list header, so subtracting getHeaderViewsCount
						// maps a position to its index in guangchangList; with a count of 3,
						// position 3 gives index 0.
						int index = position
								- listview.getRefreshableView().getHeaderViewsCount();
						Intent intent = new Intent(context,
								TopicDetailsActivity.class);
						intent.putExtra("INTENT_LINJU_DETAILS_UID",
								guangchangList.get(index).getUid());
						intent.putExtra("INTENT_LINJU_DETAILS_ID",
								guangchangList.get(index).getId());
						intent.putExtra("INTENT_DETAILS_FLAG", "guangchang");
						TalksBean talksBean = (TalksBean) adapter
								.getItem(index);
						Bundle mBundle = new Bundle();
						mBundle.putSerializable("talksBean", talksBean);
						intent.putExtras(mBundle);
						// Stored so that the broadcast_guangchang_zan receiver can replace this
						// same row when the detail screen reports a change.
						TAG_ITEM = index;
						startActivity(intent);
					}
				});

	}

	@OnClick(value = { R.id.settings_net, R.id.settings_net2, R.id.settings_net3, R.id.settings_net4 })
	public void clickMenuButton(View view) {
		// All four retry buttons on the error and no-network pages run the same reload at the
		// current PAGE_NUM.
		switch (view.getId()) {
			case R.id.settings_net:
				NETWORK_loadListDate();
				break;
			case R.id.settings_net2:
				NETWORK_loadListDate();
				break;
			case R.id.settings_net3:
				NETWORK_loadListDate();
				break;
			case R.id.settings_net4:
				NETWORK_loadListDate();
				break;
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		activity = getActivity();
	}

	private void NETWORK_loadListDate() {
		// isFirstLoad is true exactly when the list is empty at call time. Later it decides
		// between full-page states, which replace the content, and footer-only handling.
		if (guangchangList.size() > 0) {
			isFirstLoad = false;
		} else {
			isFirstLoad = true;
		}
		if (!isViewload) {
			if (isFirstLoad) {
				try {
					loadingBuilder.showPageLoading(getContext());
				} catch (Exception e) {

				}
			} else
			{
				loadingBuilder.showPageNormal();
			}
		} else {
			loadingBuilder.showPageNormal();
		}
		if (!NetworkUtils.isNetWorkAvailable(context)) {
			// Offline, cached data is used only when both keys for the current page exist.
			// net_post writes only page 1, so offline paging falls through to the else branch.
			if (Cache.getAsString("TAB_GuangChangFragmentTalk" + PAGE_NUM) != null
					&& Cache.getAsString("TAB_GuangChangFragmenttalkList"
							+ PAGE_NUM) != null)

			{
				new DownloadTask().execute("TAB_GuangChangFragmentTalk"
						+ PAGE_NUM);
			} else {
				if (isFirstLoad) {
					loadingBuilder.showPageNonet();
				} else {
					// Undoes the page increment so the next scroll retries the same page, and
					// drops the spinning footer.
					if (PAGE_NUM > 1)
						PAGE_NUM--;
					listview.getRefreshableView().removeFooterView(foot);
				}
			}
		} else {
			net_post();
		}
	}

	/**
	 * 网络请求
	 */
	private void net_post() {
		// Missing token or uid are sent as empty strings; the + "" turns each value into the
		// request string.
		String token = (String) SPUtils.get(context, "token", "");
		String uid = (String) SPUtils.get(context, "uid", "");
		List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
		params.add(new OkHttpClientManager.Param("page", PAGE_NUM + ""));
		params.add(new OkHttpClientManager.Param("token", token + ""));
		params.add(new OkHttpClientManager.Param("uid", uid + ""));

		OkHttpClientManager
				.postAsyn(
						"https://api.example/api/common/0702",
						params,
						new MyResultCallback<GuangChangResponse>() {

							@Override
							public void onError(Request request, String msg,
									Exception e) {
								// Rolls back the increment made before a paging request, so a
								// failed page is requested again next time.
								if (PAGE_NUM > 1)
									PAGE_NUM--;
								try {
									// A non-empty body is parsed as JSON and its code checked:
									// "1004" opens LoginActivity with a toast, "1005" only shows a
									// toast, and any other code shows the generic toast. A body
									// that is not JSON, or has no code, ends in the catch block
									// with the same toast.
									if (msg != null && msg.length() > 0) {
										JSONTokener jsonParser = new JSONTokener(
												msg);
										JSONObject personJson = (JSONObject) jsonParser
												.nextValue();
										String code = personJson
												.getString("code");
										if (code.equals("1004")) {
											Intent intent = new Intent();
											intent.setClass(context,
													LoginActivity.class);
											startActivity(intent);
											DG_Toast.show("token无效,请重新登录");
										} else if (code.equals("1005")) {
											DG_Toast.show("无权限,请重新登录");
										} else
											DG_Toast.show("数据异常，请重试");
									} else {
										// An empty body on a first load while the network is up
										// shows the repair page. It returns early, skipping the
										// refresh-complete and footer cleanup below.
										if (isFirstLoad
												&& NetworkUtils
														.isNetWorkAvailable(getActivity())) {
											loadingBuilder.showPageRepair();
											return;
										}
										DG_Toast.show(getResources().getString(
												R.string.server_error));
									}
								} catch (Exception ex) {
									DG_Toast.show("数据异常，请重试");
									ex.printStackTrace();
								}
								listview.onRefreshComplete();

								animationDrawable.stop();

								listview.getRefreshableView().removeFooterView(
										foot);
								// On a first load the whole page is replaced by the error state,
								// since there are no rows to keep showing.
								if (isFirstLoad) {
									loadingBuilder.showPageError();
								}

							}

							@Override
							public void onResponse(GuangChangResponse response) {
								// Fresh data clears the new-message banner.
								new_message.setVisibility(View.GONE);
								listview.onRefreshComplete();

								animationDrawable.stop();

								listview.getRefreshableView().removeFooterView(
										foot);

								List<TalksTagsBean> talksTagsList = response
										.getTalksTags();
								List<TalksBean> talkList = response.getTalks();
								// Only page 1 is cached. Both lists are serialized by ListUtils
								// and kept for 60*60*24*7 = 604800 seconds. A serialization
								// IOException is only logged, and binding still goes ahead.
								if (PAGE_NUM == 1)
									try {
										Cache.put(
												"TAB_GuangChangFragmentTalk"
														+ PAGE_NUM,
												ListUtils
														.SceneList2String(talksTagsList),
												60 * 60 * 24 * 7);
										Cache.put(
												"TAB_GuangChangFragmenttalkList"
														+ PAGE_NUM,
												ListUtils
														.SceneList2String(talkList),
												60 * 60 * 24 * 7);
									} catch (IOException e) {
										e.printStackTrace();
									}
								bindData(talksTagsList, talkList);
							}

						});
	}

	/**
	 * 数据绑定
	 * 
	 * @param listFollowings
	 * @param talkList
	 */
	private void bindData(List<TalksTagsBean> listFollowings,
			List<TalksBean> talkList) {
		// Page 1 replaces the list, while later pages append to it, so the order of rows follows
		// the order of pages.
		if (PAGE_NUM == 1) {
			guangchangList.clear();
		}
		if (talkList != null && talkList.size() > 0) {
			if (talkList.size() > 0) {
				loadingBuilder.showPageNormal();
				guangchangList.addAll(talkList);
				adapter.notifyDataSetChanged();
				// The header is rebuilt only when tags arrive. The three headers are removed first
				// so each appears once, then re-added in the order title, icons, title. Without
				// tags, the previous header stays as it was.
				if (listFollowings != null && listFollowings.size() > 0) {
					scroll_view.removeAllViews();

					listview.getRefreshableView().removeHeaderView(title1View);
					listview.getRefreshableView().removeHeaderView(headView);
					listview.getRefreshableView().removeHeaderView(title2View);
					for (final TalksTagsBean item : listFollowings) {
						View view = View.inflate(context,
								R.layout.guangchang_tag, null);
						final ImageView im = (ImageView) view
								.findViewById(R.id.guangchang_tag);
						// Each icon carries its tag id as a String view tag, which the click
						// handler reads back.
						im.setTag(item.getId() + "");
						ImageLoader.getInstance().displayImage(
								item.getLogo(), im,
								BOOM_ImageOption.getCircle20ImgOptions());
						scroll_view.addView(view);
						im.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								String s = (String) SPUtils.get(context, "uid",
										"");
								MobclickAgent.onEvent(context,
										ClickEventUtils.TOPICLABELCLICK);
								Intent intent = new Intent(getActivity(),
										TagTabActivity.class);
								// Opens TagTabActivity with the tag id and the tag name. A view
								// with no tag does nothing.
								if (v.getTag() != null) {
									String tag = (String) v.getTag();
									intent.putExtra("tag", tag);
									intent.putExtra("tagName", item.getTag());
									startActivity(intent);
								}
							}
						});
					}
					listview.getRefreshableView().addHeaderView(title1View,
							null, false);
					listview.getRefreshableView().addHeaderView(headView,
							null, false);
					listview.getRefreshableView().addHeaderView(title2View,
							null, false);
				}
			} else {
				if (isFirstLoad) {
					loadingBuilder.showPageNothing();
					return;
				} else {
					if (this.listview.getRefreshableView().getFooterViewsCount() == 1)// 只有一个刷新得时候
						listview.getRefreshableView().addFooterView(bottomView,
								null, false);
				}

			}
		} else {
			// Null or empty talks mean no more data. For example, an empty page 3 sets PAGE_NUM
			// back to 2. On a first load the nothing page is shown instead of the end footer.
			if (PAGE_NUM > 1)
				PAGE_NUM--;
			if (isFirstLoad) {
				loadingBuilder.showPageNothing();
				return;
			} else {
				if (this.listview.getRefreshableView().getFooterViewsCount() == 1)// 只有一个刷新得时候
					listview.getRefreshableView().addFooterView(bottomView,
							null, false);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// A stored new-topic count above zero shows the banner; XianShiMessage applies the same
		// check when a NEW_MESSAGE event arrives.
		int countGuangChang = (Integer) SPUtils.get(getActivity(),
				"sp_guangchang", 0);
		if (countGuangChang > 0) {
			new_message.setVisibility(View.VISIBLE);
			new_message.setText(R.string.new_message_guangchang);
		} else {
			new_message.setVisibility(View.GONE);
		}
	}

	@Override
	public void onDestroyView() {
		LocalBroadcastManager lbm = LocalBroadcastManager
				.getInstance(getActivity());
		// The three receivers registered in fetchData are released along with the view that
		// created them.
		lbm.unregisterReceiver(mItemViewListClickReceiver);
		lbm.unregisterReceiver(mItemViewListClickReceiver2);
		lbm.unregisterReceiver(mItemViewListClickReceiver3);
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {// 取消订阅
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Subscriber(tag = NEW_MESSAGE)
	public void XianShiMessage(String xianshi) {
		// The event payload is ignored; the count is read again from SPUtils.
		int countGuangChang = (Integer) SPUtils.get(getActivity(),
				"sp_guangchang", 0);
		if (countGuangChang > 0) {
			new_message.setVisibility(View.VISIBLE);
			new_message.setText(R.string.new_message_guangchang);
		} else {
			new_message.setVisibility(View.GONE);
		}
	}

	/**
	 * 刪除话题 ，回到该页面时候将该删除的数据删除
	 */
	@Subscriber(tag = "tag_delete_topic")
	private void delte_topic(TalksBean talksBean) {
		// Deletion reported from another screen: the first talk with the same id is removed, and
		// an unknown id leaves the list unchanged.
		for (int i = 0; i < guangchangList.size(); i++) {
			if (guangchangList.get(i).getId() == talksBean.getId()) {
				guangchangList.remove(i);
				break;
			}
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * 广场详情赞事件
	 */
	@Subscriber(tag = "tag_zan")
	private void zan_topic(TalksBean talksBean) {
		// Like, unlike and comment events all replace the first talk with the same id by the
		// updated bean from the event, so its counters refresh without a reload.
		for (int i = 0; i < guangchangList.size(); i++) {
			if (guangchangList.get(i).getId() == talksBean.getId()) {
				guangchangList.set(i, talksBean);
				break;
			}
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * 广场详情 赞事件 取消赞
	 */
	@Subscriber(tag = "tag_delete_zan")
	private void delete_zan_topic(TalksBean talksBean) {
		for (int i = 0; i < guangchangList.size(); i++) {
			if (guangchangList.get(i).getId() == talksBean.getId()) {
				guangchangList.set(i, talksBean);
				break;
			}
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * 广场详情 评论事件
	 */
	@Subscriber(tag = "detail_add_comment")
	private void addComment(TalksBean talksBean) {
		for (int i = 0; i < guangchangList.size(); i++) {
			if (guangchangList.get(i).getId() == talksBean.getId()) {
				guangchangList.set(i, talksBean);
				break;
			}
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * 从缓存中取出数据
	 * 
	 */
	class DownloadTask extends AsyncTask<String, Integer, String> {

		@Override
		protected String doInBackground(String... params) {
			// The background step only passes the key through; the cache reads and binding run in
			// onPostExecute on the main thread.
			return params[0];
		}

		@Override
		protected void onPostExecute(String result) {
			listview.onRefreshComplete();
			List<TalksTagsBean> talksTagsList = null;
			List<TalksBean> talkList = null;
			try {
				try {
					// The two cached lists for the current PAGE_NUM are read separately, so an
					// IOException on one leaves only that list null. A ClassNotFoundException
					// skips any read not yet done.
					talkList = (List<TalksBean>) ListUtils.String2SceneList(Cache
							.getAsString("TAB_GuangChangFragmenttalkList"
									+ PAGE_NUM));
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					talksTagsList = (List<TalksTagsBean>) ListUtils.String2SceneList(Cache
							.getAsString("TAB_GuangChangFragmentTalk"
									+ PAGE_NUM));
				} catch (IOException e) {
					e.printStackTrace();
				}
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}

			// If the talk list could not be read, bindData receives null and takes its empty-data
			// branch, lowering PAGE_NUM as for an empty response.
			bindData(talksTagsList, talkList);

			listview.getRefreshableView().removeFooterView(foot);

			adapter.notifyDataSetChanged();
		}
	}

}
