/*
 * Shows the rent bills the user still owes for each of their contracts, lets them switch contract
 * through a title dropdown, and opens a repayment screen for a payable bill. Loading starts in
 * init and again on pull-to-refresh, the retry buttons, a new intent and the PAY_OVER and
 * LoginSuccess events. Each load sends two asynchronous posts with the stored token and uid: one
 * for the contract list and one for the latest payment note. The contract-list callback fills
 * rentList, builds the dropdown entries through setChooseListData and shows the first contract
 * through setDate, which filters that contract's trades into the list adapter. Details of the
 * selected contract and bill are copied into public static fields so other screens can read them,
 * and LoadingDataManager switches the page among loading, normal, empty, no-network and error
 * views.
 */
package wj.retroaction.app.activity.app.old_moudle.rent.page;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.base.UrlConstants;
import com.android.baselibrary.statistics.NewSendGaRequectUtil;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.PhoneCallUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.toast.ToastUtil;
import com.android.businesslibrary.event.LoginSuccessEvent;
import com.android.businesslibrary.login.LoginActivity;
import com.android.businesslibrary.widget.dropdown.DropDownAdapter2;
import com.android.businesslibrary.widget.dropdown.DropDownItemBean;
import com.android.businesslibrary.widget.dropdown.PopWindowDtUtil;
import com.github.mzule.activityrouter.annotation.Router;
import com.squareup.okhttp.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.app.R;
import wj.retroaction.app.activity.app.old_moudle.base.DG_BaseActivity;
import wj.retroaction.app.activity.app.old_moudle.base.Digua;
import wj.retroaction.app.activity.app.old_moudle.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.app.old_moudle.other.LoadingDataManager;
import wj.retroaction.app.activity.app.old_moudle.other.NetworkUtilsOld;
import wj.retroaction.app.activity.app.old_moudle.rent.adapter.Adapter_Rent_List;
import wj.retroaction.app.activity.app.old_moudle.rent.bean.Bean_Rent2;
import wj.retroaction.app.activity.app.old_moudle.rent.bean.Bean_Rent2Trade;
import wj.retroaction.app.activity.app.old_moudle.rent.bean.Response_Rent2;
import wj.retroaction.app.activity.app.old_moudle.rent.bean.Response_rent2_note;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.wxapi.WXPayEntryActivity;

/**
 * 我要交租首页
 */
@Digua(swipeback = true)
@Router("ishangzu://service/activity_rent_main")
public class Activity_Rent_Main extends DG_BaseActivity implements View.OnClickListener {
	/**
	 * The RESULT_ fields describe the chosen contract and bill. setDate sets RESULT_CODE and
	 * RESULT_ADDRASS; the bill-row click sets price, status, period and pay item just before
	 * starting the repayment screen.
	 */
	public static String RESULT_ADDRASS;
	public static String RESULT_CODE;
	public static String RESULT_DATE;
	public static String RESULT_ORDERNO;
	public static String RESULT_PAYITEM;
	public static String RESULT_PAYWAY;
	public static String RESULT_PRICE;
	public static String RESULT_PRICEDATE;
	public static String RESULT_ZHOUQI;
	/**
	 * These are static copies of the selected contract's data, overwritten by every setDate call
	 * and shared by every instance of the activity.
	 */
	public static String cid;
	public static String contractNum;
	public static String customerId;
	public static String hourseName;
	/**
	 * Both amounts come from the selected contract and go into the repayment screen's bundle.
	 */
	public static double minMoney;
	public static double minPayMoney;
	public static String orderName;
	public static String rentalType;
	public static String signBody;
	public static String payTypeDesc = "";//微信用
	public static String contractId = "";//外码
	TextView info;
	LinearLayout infoRent;
	TextView msg;
	LinearLayout normal;
	ListView no_scrolllist;
	SwipeRefreshLayout swipeLayout;
	TextView error_text;
	ImageView cancel, iv_pay_history;
	LinearLayout tv_kefu;
	TextView title_text;
	ImageView title_dropdown_icon;
	View drop_moddle;
	RelativeLayout selectView;
	private ImageView settings_net;
	private ImageView settings_net2;
	private ImageView settings_net3;
	private ImageView settings_net4;
	/**
	 * The adapter is built over the rentItemTradeList instance, so that list must be changed in
	 * place (clear and addAll), never reassigned, or the adapter would keep showing the old list.
	 */
	private Adapter_Rent_List adapter;
	/**
	 * Holds the contracts from the last non-empty contract-list response. Its size decides
	 * isFirstLoad at the start of each load.
	 */
	private List<Bean_Rent2> rentList = new ArrayList<>();
	private List<Bean_Rent2Trade> rentItemTradeList = new ArrayList<>();
	private LoadingDataManager loadingBuilder;
	/**
	 * True while no contract has been loaded. It chooses full-page loading and error views over a
	 * toast shown on an already filled page.
	 */
	private boolean isFirstLoad = true;
	private PopupWindow dropDownPop;
	private DropDownAdapter2 mDropDownAdapter;
	private ListView dropDownlistView;
	/**
	 * Holds one dropdown entry per non-null contract. The dropdown click and setDate index it with
	 * the same position they use for rentList.
	 */
	private ArrayList<DropDownItemBean> listData = new ArrayList<>();
	/**
	 * Picking dropdown row N shows the contract at index N of rentList, then closes the popup.
	 */
	private AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			setDate(rentList.get(position), position);

			dropDownPop.dismiss();
		}
	};
	/**服务器时间*/
	public static long currentTime;

	@Override
	protected int getLayoutView() {
		return R.layout.activity_list_rent3;
	}

	@Override
	protected void setButterKnife() {

	}

	@Override
	public void init() {
		// Registers for EventBus so the PAY_OVER and LoginSuccess subscribers fire. onDestroy
		// unregisters.
		EventBus.getDefault().register(this);
		infoRent = $(R.id.infoRent);
		info = $(R.id.info);
		msg = $(R.id.msg);
		normal = $(R.id.normal);
		no_scrolllist = $(R.id.no_scrolllist);
		swipeLayout = $(R.id.swipeLayout);
		cancel = $(R.id.cancel);
		title_text = $(R.id.title_text);
		title_dropdown_icon = $(R.id.title_dropdown_icon);
		iv_pay_history = $(R.id.iv_pay_history);
		drop_moddle = $(R.id.drop_moddle);
		selectView = $(R.id.selectView);
		error_text = $(R.id.error_text);
		tv_kefu = $(R.id.tv_kefu);
		settings_net = $(R.id.settings_net);
		settings_net2 = $(R.id.settings_net2);
		settings_net3 = $(R.id.settings_net3);
		settings_net4 = $(R.id.settings_net4);

		cancel.setOnClickListener(this);
		drop_moddle.setOnClickListener(this);
		iv_pay_history.setOnClickListener(this);
		tv_kefu.setOnClickListener(this);
		settings_net.setOnClickListener(this);
		settings_net2.setOnClickListener(this);
		settings_net3.setOnClickListener(this);
		settings_net4.setOnClickListener(this);

		// The loading manager swaps the content of the normal container among its page states.
		loadingBuilder = new LoadingDataManager(this, normal);
		adapter = new Adapter_Rent_List(this, rentItemTradeList);

		no_scrolllist.setAdapter(adapter);
		no_scrolllist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "PayOnline_FundCard_click");

				Bean_Rent2Trade item = rentItemTradeList.get(position);

				// Only rows that are payable and have a positive amount react. Any other row only
				// writes a log line.
				if (item.isPay() && item.getAmount() > 0) {
					// A bill whose state text is the in-progress label opens WXPayEntryActivity
					// with tag "chuli" instead of the repayment screen.
					if ((null != item.getPayStateText())
							&& "处理中".equals(item.getPayStateText())) {
						Intent intent = new Intent(context,
								WXPayEntryActivity.class);
						intent.putExtra("tag", "chuli");
						startActivity(intent);
					} else {

						// Fills the static RESULT fields before the screen starts. The period is
						// the start and end dates, each formatted by getDateStrYMD2 and joined by
						// "至".
						RESULT_PRICE = item.getOwingAmount() + "";
						RESULT_PRICEDATE = item.getStatus() + "";
						String startTime = AppCommon.getDateStrYMD2(AppCommon
								.getDate(item.getStartTime()).getTime());
						String endTime = AppCommon.getDateStrYMD2(AppCommon
								.getDate(item.getEndTime()).getTime());
						RESULT_ZHOUQI = startTime + "至" + endTime;
						RESULT_PAYITEM = item.getBusinessTypeDesc() + "";
						Intent intent = new Intent(context, Activity_Rent_Repayment.class);
						Bundle bundle = new Bundle();
						// The repayment screen receives the whole trade bean plus the selected
						// contract's minimum amounts.
						bundle.putSerializable("Bean_Rent2Trade", (Serializable) rentItemTradeList.get(position));
						bundle.putDouble("minMoney", minMoney);
						bundle.putDouble("minPayMoney", minPayMoney);
						intent.putExtras(bundle);
						context.startActivity(intent);
					}
				} else {
					Log.e("test", "*****isPay == false");
				}
			}
		});
		// The dropdown stays hidden until a response brings more than one contract.
		hideTitleDropdown();
		title_text.setText(R.string.rent_main_title);
		swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A pull-to-refresh repeats both requests. The spinner is stopped in the
				// contract-list callbacks.
				NETWORK_getiList();
			}
		});
        no_scrolllist.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                //只有列表滚动到顶部时才允许下拉刷新，避免与列表滑动冲突
                boolean enable = false;
                // For example, if position 0 is the first visible row but its top is at -12
                // because it is partly scrolled, refresh stays disabled. Refresh is also disabled
                // when the list has no children.
                if (no_scrolllist != null && no_scrolllist.getChildCount() > 0) {
                    // check if the first item of the list is visible
                    boolean firstItemVisible = no_scrolllist.getFirstVisiblePosition() == 0;
                    // check if the top of the first item is visible
                    boolean topOfFirstItemVisible = no_scrolllist.getChildAt(0).getTop() == 0;
                    // enabling or disabling the refresh layout
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                swipeLayout.setEnabled(enable);
            }
        });

		// 地址下拉
		View viewy = LayoutInflater.from(this).inflate(R.layout.poplistview,
				null);
		// The contract dropdown is a full-screen, focusable popup whose list shows listData.
		mDropDownAdapter = new DropDownAdapter2(listData, this);
		dropDownlistView = (ListView) viewy.findViewById(R.id.listView);
		dropDownlistView.setAdapter(mDropDownAdapter);
		dropDownPop = new PopupWindow(viewy, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, true);

		dropDownlistView.setOnItemClickListener(clickListener);

		// A background drawable is set so that touches outside the popup dismiss it along with
		// setOutsideTouchable.
		dropDownPop.setBackgroundDrawable(new BitmapDrawable());
		dropDownPop.setOutsideTouchable(true);
		dropDownPop.setFocusable(true);
		title_dropdown_icon.setImageResource(R.mipmap.icon_pop_down);
		PopWindowDtUtil.PopWindowDtUtil(dropDownPop, title_dropdown_icon, dropDownlistView);
		msg.setText("您暂无需支付的账单");
		// Starts the first load as soon as the views are ready.
		NETWORK_getiList();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.drop_moddle:
				SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "PayOnline_ChangeAddress_click");

				// With exactly one entry there is nothing to switch to, so the popup does not
				// open. When it does open, the icon flips to the up arrow.
				if (listData.size() != 1) {
					dropDownPop.showAsDropDown(drop_moddle);
					title_dropdown_icon.setImageResource(R.mipmap.icon_pop_up);
				}
				break;
			// 客服电话
			case R.id.tv_kefu:
				SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "PayOnline_CallService_click");

				// Dials the customer service number.
				PhoneCallUtil.callPhone(this, "400-000-0000");
				break;
			// The four no-network and error pages each have a retry button, and every one of them
			// reloads.
			case R.id.settings_net2:
				NETWORK_getiList();
				break;
			case R.id.settings_net:
				NETWORK_getiList();
				break;
			case R.id.settings_net3:
				NETWORK_getiList();
				break;
			case R.id.settings_net4:
				NETWORK_getiList();
				break;
			case R.id.cancel:
				finish();
				break;
			case R.id.iv_pay_history:
				SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "PayOnline_OrderList_click");

				Intent intent = new Intent(Activity_Rent_Main.this, Activity_Rent_HistoryList.class);
				startActivity(intent);
				break;
		}
	}

	/**
	 * 联网获取数据
	 */
	private void NETWORK_getiList() {
		// For example, if rentList already holds two contracts, isFirstLoad becomes false and the
		// page stays normal during the reload. If it is empty, the full loading view is shown.
		if (rentList.size() > 0) {
			isFirstLoad = false;
		} else {
			isFirstLoad = true;
		}
		// 显示加载视图
		if (isFirstLoad) {
			loadingBuilder.showPageLoading();
		} else {
			loadingBuilder.showPageNormal();
		}

		// Without a network no request is sent. The title is reset and the no-network page shown.
		if (!NetworkUtilsOld.isNetWorkAvailable(context)) {// 无网络，显示无网络异常页面
			hideTitleDropdown();
			title_text.setText(R.string.rent_main_title);
			loadingBuilder.showPageNonet();
		} else {

			// The two posts run at the same time and their callbacks may arrive in either order.
			net_post();
			getRentInfo_net_post();
		}
	}

	/**
	 * Requests the user's contracts with their trade lists. It fills the page or shows the
	 * matching error view.
	 */
	private void net_post() {
		List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
		// The token and uid are read from SPUtils with an empty default, and concatenation turns
		// them into Strings.
		params.add(new OkHttpClientManager.Param("token", "" + SPUtils.get(context, "token", "")));
		params.add(new OkHttpClientManager.Param("uid", "" + SPUtils.get(context, "uid", "")));
		OkHttpClientManager.postAsyn(UrlConstants.URL_RENT3_LIST, params,
				new MyResultCallback<Response_Rent2>() {
					@Override
					public void onError(Request request, String msg, Exception e) {
						// code and message start empty, so the checks below still work when the
						// body is missing or fails to parse.
						String code = "", message = "";
						swipeLayout.setRefreshing(false);
						hideTitleDropdown();
						title_text.setText(R.string.rent_main_title);
						try {
							// A non-empty error body is read as JSON with code and msg fields.
							// Code 1004 or 1005 opens the login screen.
							if (msg != null && msg.length() > 0) {
								JSONTokener jsonParser = new JSONTokener(msg);
								JSONObject json = (JSONObject) jsonParser
										.nextValue();

								code = json.getString("code");
								message = json.getString("msg");

								if (code.equals("1004")) {
									Intent intent = new Intent();
									intent.setClass(context, LoginActivity.class);
									startActivity(intent);
								} else if (code.equals("1005")) {
									Intent intent = new Intent();
									intent.setClass(context, LoginActivity.class);
									startActivity(intent);
								}
							} else {
								// An empty body on a first load, with network available, shows the
								// repair page and returns, which skips the error page below. On a
								// filled page it shows a toast instead.
								if (isFirstLoad == true) {
									if (NetworkUtilsOld.isNetWorkAvailable(context)) {
										loadingBuilder.showPageRepair();
										return;
									}
								} else {
									ToastUtil.showToast(getResources().getString(R.string.server_error), R.mipmap.icon_tipview_failed);
								}
							}
						} catch (Exception ex) {
							loadingBuilder.showPageError();
							Intent intent = new Intent();
							intent.setClass(context, LoginActivity.class);
							startActivity(intent);
							ex.printStackTrace();
						}
						// This runs after a parsed body or a caught exception as well. On a first
						// load, code 200800 gets its own page; any other code shows the error page
						// with the server message or a default text.
						if (isFirstLoad == true) {
							if ("200800".equals(code)) {
								loadingBuilder.showPageUserOver();
							} else {
								// 显示错误页面
								loadingBuilder.showPageError();
								if (StringUtils.isNotEmpty(message)) {
									error_text.setText(message);
								} else {
									error_text.setText(" 对不起，出错了");
								}
							}
						}
						e.printStackTrace();
					}

					@Override
					public void onResponse(Response_Rent2 response) {
						swipeLayout.setRefreshing(false);
						List<Bean_Rent2> articles = response.getContractList();
						// A null or empty contract list shows the empty page only on a first load.
						// Otherwise the contracts already shown stay in place.
						if (articles == null || articles.size() <= 0) {
							hideTitleDropdown();
							title_text.setText(R.string.rent_main_title);
							if (isFirstLoad == true) {
								loadingBuilder.showPageNothing();
							}
							return;
						}
						if (articles.size() > 0) {
							// 没有数据异常
							loadingBuilder.showPageNormal();
							// currentTime must be set before setChooseListData, which reads it for
							// its date checks.
							rentList = articles;
							currentTime = response.getCurrentTime();
							if (rentList.get(0).getTradeList() != null)
								rentItemTradeList.addAll(rentList.get(0).getTradeList());
							adapter.setMinMoney(rentList.get(0).getMinMoney());
							adapter.setMinPayMoney(rentList.get(0).getMinPayMoney());
							adapter.notifyDataSetChanged();
							// setChooseListData must run before setDate, because setDate indexes
							// listData by position.
							setChooseListData(rentList);
							setDate(rentList.get(0), 0);
							// One contract hides the dropdown. Several contracts show the icon and
							// make the title tappable.
							if (rentList.size() == 1) {
								hideTitleDropdown();
							} else {
								title_dropdown_icon.setVisibility(View.VISIBLE);
								drop_moddle.setClickable(true);
							}
						} else {
							if (isFirstLoad == true) {
								loadingBuilder.showPageNothing();
								hideTitleDropdown();
								title_text.setText(R.string.rent_main_title);
							}
						}
					}
				});
	}

	/**
	 * Hides the arrow and makes the title area ignore taps, so the popup cannot open.
	 */
	private void hideTitleDropdown() {
		title_dropdown_icon.setVisibility(View.GONE);
		drop_moddle.setClickable(false);
	}

	/**
	 * Requests the latest completed payment and shows it in the banner above the list.
	 */
	private void getRentInfo_net_post() {
		List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
		params.add(new OkHttpClientManager.Param("token", "" + SPUtils.get(context, "token", "")));
		params.add(new OkHttpClientManager.Param("uid", "" + SPUtils.get(context, "uid", "")));
		OkHttpClientManager.postAsyn(UrlConstants.URL_RENT3_NOTE, params,
				new MyResultCallback<Response_rent2_note>() {
					@Override
					public void onError(Request request, String msg, Exception e) {
						String code = "", message = "";
						try {
							if (msg != null && msg.length() > 0) {
								JSONTokener jsonParser = new JSONTokener(msg);
								JSONObject json = (JSONObject) jsonParser
										.nextValue();
								code = json.getString("code");
								message = json.getString("msg");
								if (code.equals("1004")) {
									Intent intent = new Intent();
									intent.setClass(context, LoginActivity.class);
									startActivity(intent);
								} else if (code.equals("1005")) {
									Intent intent = new Intent();
									intent.setClass(context, LoginActivity.class);
									startActivity(intent);
								}

							} else {
								if (isFirstLoad == true) {
									if (NetworkUtilsOld.isNetWorkAvailable(context)) {
										loadingBuilder.showPageRepair();
										return;
									}
								} else {
									ToastUtil.showToast(getResources()
											.getString(R.string.server_error), R.mipmap.icon_tipview_failed);
								}
							}
						} catch (Exception ex) {
							loadingBuilder.showPageError();
							Intent intent = new Intent();
							intent.setClass(context, LoginActivity.class);
							startActivity(intent);
							ex.printStackTrace();
						}
						// On a first load the note request's failure shows the error view only while
						// no contract list has been loaded. The server message is shown only for
						// code 200700.
						if (isFirstLoad == true && rentList.isEmpty()) {
							loadingBuilder.showPageError();
							if (code.equals("200700")) {
								error_text.setText(message);
							} else {
								error_text.setText(" 对不起，出错了");
							}
						}
						e.printStackTrace();
					}

					@Override
					public void onResponse(Response_rent2_note response) {
						// The banner appears only when the note has a trade with a business type.
						// It reads "在<time> 你支付了<desc>", with the time formatted by getDateStr.
						if (response != null && response.getTradeList() != null && response.getTradeList().getBusinessType() != null) {// 显示消息栏
							infoRent.setVisibility(View.VISIBLE);
							info.setVisibility(View.VISIBLE);
							String infoText = "在"
									+ AppCommon.getDateStr(response.getTradeList().getPayCompleteTime())
									+ " 你支付了"
									+ response.getTradeList().getBusinessTypeDesc();
							info.setText(infoText);
						} else {
							infoRent.setVisibility(View.GONE);
							info.setVisibility(View.GONE);
						}
					}
				});
	}

	/**
	 * Builds one dropdown entry per contract, made of an address label and a boolean flag worked
	 * out from the contract's trades.
	 */
	private void setChooseListData(List<Bean_Rent2> list) {
		listData.clear();
		for (int i = 0; i < list.size(); i++) {
			Bean_Rent2 item = list.get(i);
			if (item != null) {
				// Null address parts become empty strings. For example, parts P, B, U, H and R
				// give "P-B-U-H R", and a missing unit gives "P-B--H R".
				String premName = item.getPremName() == null ? "" : item.getPremName();
				String buildingName = item.getBuildingName() == null ? "" : item.getBuildingName();
				String unitName = item.getUnitName() == null ? "" : item.getUnitName();
				String houseNo = item
						.getHouseNo() == null ? "" : item.getHouseNo();
				String roomNum = item.getRoomNum() == null ? "" : item.getRoomNum();
				String hourseName = premName + "-" + buildingName + "-" + unitName
						+ "-" + houseNo + " " + roomNum;
				// The flag starts false. It is true when the contract has no trades. Otherwise
				// each trade sets it in turn: owing 0 sets it true, and a negative owing amount
				// leaves it unchanged.
				boolean rentalType = false;
				List<Bean_Rent2Trade> bean_Rent2TradeList = item.getTradeList();
				if (bean_Rent2TradeList != null && bean_Rent2TradeList.size() > 0) {
					for (Bean_Rent2Trade trade : bean_Rent2TradeList) {
						// For an owing trade, the three day counts below pick the result. The
						// first trade that yields false stops the loop, so false then holds for
						// the whole contract.
						if (trade.getOwingAmount() > 0) {
							Date date1 = AppCommon.getDate(trade.getAmountTime());
							Date date2 = AppCommon.getDate(currentTime);
							Date date3 = AppCommon.getDate(trade.getStartTime());
							//账单发布时间-账单起始时间
							int status_line = AppCommon.daysOfTwo(date3, date1);
							//系统当前时间-账单发布时间
							int d_1 = AppCommon.daysOfTwo(date1, date2);
							//系统当前时间-账单起始时间
							int d_2 = AppCommon.daysOfTwo(date3, date2);

							// When status_line is positive, the flag is true if d_1 > 0 or d_2 >
							// 0. Otherwise it is true only for an unpaid BANKLOANS trade. For
							// example, status_line 3, d_1 0 and d_2 -1 with another pay type give
							// false and stop the loop.
							if (status_line > 0) {
								if (d_1 > 0) {
									rentalType = true;
								} else if (d_1 <= 0 && d_2 > 0) {
									rentalType = true;
								} else if (d_2 <= 0) {
									if (trade.isPay() == false && "BANKLOANS".equals(trade.getPayType())) {
										rentalType = true;
									} else {
										rentalType = false;
										break;
									}
								}
							} else if (status_line == 0) {
								if (d_1 >= 0) {
									rentalType = true;
								} else if (d_1 < 0) {
									if (trade.isPay() == false && "BANKLOANS".equals(trade.getPayType())) {
										rentalType = true;
									} else {
										rentalType = false;
										break;
									}
								}
							} else if (status_line < 0) {
								if (d_1 >= 0) {
									rentalType = true;
								} else if (d_1 < 0) {
									if (trade.isPay() == false && "BANKLOANS".equals(trade.getPayType())) {
										rentalType = true;
									} else {
										rentalType = false;
										break;
									}
								}

							}

						} else if (trade.getOwingAmount() == 0) {
							rentalType = true;
						}
					}
				} else {
					rentalType = true;
				}
				// The adapter receives the label and the flag. Each entry starts unselected until
				// setDate marks one.
				DropDownItemBean itemData = new DropDownItemBean(hourseName, rentalType);
				listData.add(itemData);
			}
			// This check runs after each contract, so the dropdown is hidden once the first entry
			// is added. onResponse shows it again when there is more than one contract.
			if (listData.size() == 1) {
				hideTitleDropdown();
			}
		}
		mDropDownAdapter.notifyDataSetChanged();
	}

	/**
	 * Shows contract item and marks listData entry position as selected. position must be a valid
	 * index into listData.
	 */
	private void setDate(Bean_Rent2 item, int position) {
		for (DropDownItemBean bean : listData) {
			bean.setSelect(false);
		}
		listData.get(position).setSelect(true);
		mDropDownAdapter.notifyDataSetChanged();
		// payTypeDesc and contractId are updated on every selection, along with the other static
		// fields below.
		payTypeDesc = item.getPayTypeDesc();
		contractId = item.getContractId();
		String premName = item.getPremName() == null ? "" : item.getPremName();
		String buildingName = item.getBuildingName() == null ? "" : item.getBuildingName();
		String unitName = item.getUnitName() == null ? "" : item.getUnitName();
		String houseNo = item.getHouseNo() == null ? "" : item.getHouseNo();
		String roomNum = item.getRoomNum() == null ? "" : item.getRoomNum();
		String mHourseName = premName + "-" + buildingName + "-" + unitName + "-" + houseNo + " " + roomNum;
		List<Bean_Rent2Trade> mtradeList = item.getTradeList();
		List<Bean_Rent2Trade> newTradeList = new ArrayList<>();
		newTradeList.clear();
		if (mtradeList != null && mtradeList.size() > 0) {
			int tagItemNum = 0;
			int tagSumNum = mtradeList.size();
			for (int i = 0; i < mtradeList.size(); i++) {

				// Keeps only trades whose owing amount is not 0. For example, owings of 0, 120 and
				// 0 leave one row and the normal page. Three zero owings give tagItemNum 3 ==
				// tagSumNum 3 and the empty page.
				if (mtradeList.get(i).getOwingAmount() != 0) {
					newTradeList.add(mtradeList.get(i));
				} else {
					tagItemNum++;
				}
			}
			if (tagItemNum == tagSumNum) {
				loadingBuilder.showPageNothing();
			} else {
				loadingBuilder.showPageNormal();
			}

		} else {
			// A contract with no trades also shows the empty page.
			loadingBuilder.showPageNothing();
		}
		// The list is changed in place so the adapter, which holds this same list, sees the new
		// rows.
		rentItemTradeList.clear();
		rentItemTradeList.addAll(newTradeList);
		adapter.notifyDataSetChanged();
		title_text.setText(mHourseName);
		hourseName = mHourseName;
		contractNum = item.getContractNum();
		customerId = item.getCustomerId() + "";
		cid = item.getCid() + "";
		// orderName is always the same fixed prefix, whichever contract is selected.
		orderName = "示例公寓房租-";
		// This static rentalType is the contract's own value. It is not the flag computed for the
		// dropdown.
		rentalType = item.getRentalType() + "";
		signBody = item.getSignBody() + "";
		minMoney = item.getMinMoney();
		minPayMoney = item.getMinPayMoney();

		RESULT_CODE = item.getContractNum();
		RESULT_ADDRASS = mHourseName;
	}

	/**
	 * Reloads both requests when a PAY_OVER event is posted, so the bill list reflects a finished
	 * payment.
	 */
	@Subscriber(tag = "PAY_OVER")
	public void refreshDate(String temp) {
		NETWORK_getiList();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters so the EventBus stops delivering events to a destroyed activity.
		EventBus.getDefault().unregister(this);
	}

	@Subscriber(tag = "LoginSuccess")
	private void recMsgLoginSuccess(LoginSuccessEvent event) {
		NETWORK_getiList();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Page-time timers for both statistics helpers start on resume and stop in onPause.
		SendGaRequectUtil.getInstance().startTimer("PayOnline_page");
		NewSendGaRequectUtil.getInstance().startTimer("PayOnline_page");
	}

	@Override
	protected void onPause() {
		super.onPause();
		SendGaRequectUtil.getInstance().endTimer();
		NewSendGaRequectUtil.getInstance().endTimer();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Reloads whenever the running activity is brought back with a new intent.
		NETWORK_getiList();
	}
}
