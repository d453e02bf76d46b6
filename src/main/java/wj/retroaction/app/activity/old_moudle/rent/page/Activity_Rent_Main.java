/*
 * Loads the signed-in user's rent contracts and their bills, shows the unsettled bills of one
 * chosen contract, and sends a tap on a payable bill to the repayment screen. NETWORK_getiList is
 * the single entry for the first load, pull-to-refresh, retry taps and EventBus reloads. It picks
 * a loading or normal page, then fires two asynchronous posts in parallel: one for the contract
 * list and one for the latest payment note. The contract response replaces rentList and builds the
 * address dropdown through setChooseListData, then shows the first contract through setDate.
 * Picking a dropdown entry calls setDate with that index. setDate copies the chosen contract's
 * data into public static fields, which the bill click handler then forwards.
 */
package wj.retroaction.app.activity.old_moudle.rent.page;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.base.Constants;
import com.android.baselibrary.statistics.NewSendGaRequectUtil;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.widget.toast.ToastUtil;
import com.android.businesslibrary.event.LoginSuccessEvent;
import com.android.businesslibrary.login.LoginActivity;
import com.android.businesslibrary.util.PhoneCallUtil;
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

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.old_moudle.base.DG_BaseActivity;
import wj.retroaction.app.activity.old_moudle.base.Digua;
import wj.retroaction.app.activity.old_moudle.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.old_moudle.other.LoadingDataManager;
import wj.retroaction.app.activity.old_moudle.other.NetworkUtilsOld;
import wj.retroaction.app.activity.old_moudle.rent.adapter.Adapter_Rent_List;
import wj.retroaction.app.activity.old_moudle.rent.bean.Bean_Rent2;
import wj.retroaction.app.activity.old_moudle.rent.bean.Bean_Rent2Trade;
import wj.retroaction.app.activity.old_moudle.rent.bean.Response_Rent2;
import wj.retroaction.app.activity.old_moudle.rent.bean.Response_rent2_note;
import wj.retroaction.app.activity.wxapi.WXPayEntryActivity;

/**
 * Reachable through the router URI below as well as by an explicit intent. The base-class
 * annotation enables swipe-back for this screen.
 */
@Digua(swipeback = true)
@Router(value = {"scheme://service/activity_rent_main"})
public class Activity_Rent_Main extends DG_BaseActivity implements
        View.OnClickListener {
    // setDate always sets this to the same fixed prefix, whichever contract is chosen.
    public static String orderName;// 商品名称
    ImageView iv_pay_history;// 支付历史按钮
    // Written as a string in setDate from the selected contract's numeric customer id.
    public static String customerId;// 用户ID
    public static String cid;// 小区 ID
    // 支付订单必要参数
    public static String rentalType;// 租赁类型
    public static String contractNum;// 合同编号
    public static String signBody;// 签名主体id
    public static String payTypeDesc = "";// 付款方式描述

    // Stays empty until the first setDate call.
    public static String contractId = "";
    public static String hourseName;

    // Filled on each bill tap from that bill's owing amount, just before the repayment screen
    // opens.
    public static String RESULT_PRICE;
    // Holds the bill's status as a string, not a date.
    public static String RESULT_PRICEDATE;
    public static String RESULT_PAYITEM;
    // Billing period text built on a bill tap as the formatted start date, "至", then the formatted
    // end date.
    public static String RESULT_ZHOUQI;
    // Set in setDate to the contract number, the same value as contractNum.
    public static String RESULT_CODE;
    public static String RESULT_PAYWAY;
    public static String RESULT_ADDRASS;
    public static String RESULT_ORDERNO;
    public static String RESULT_DATE;

    // Both are copied from the selected contract in setDate. The bill click handler then puts them
    // into the repayment bundle.
    public static double minPayMoney;
    public static double minMoney;




    ImageView cancel;// 后退

    ImageView title_dropdown_icon;// 标题图标
    TextView title_text;// 标题

    /**
     * 说明 UI相关控件
     */

    // info是提醒
    TextView info;
    TextView msg;
    LinearLayout infoRent;
    LinearLayout normal;
    // Swaps the content area `normal` between loading, no-network, error, repair, nothing,
    // user-over and normal pages.
    private LoadingDataManager loadingBuilder;
    // Pull-to-refresh is turned on only while the list sits at its very top; the scroll listener
    // in init controls this.
    SwipeRefreshLayout swipeLayout;

    // Shows rentItemTradeList through the adapter.
    ListView no_scrolllist;
    private Adapter_Rent_List adapter;

    TextView error_text;// 页面无数据时提示信息
    LinearLayout tv_kefu;// 联系客服
    /**
     * 说明 页面选择地址控件
     */

    RelativeLayout selectView;
    // Full-screen popup that lists one address entry per contract, for switching contracts.
    private PopupWindow dropDownPop;
    View drop_moddle;
    private ListView dropDownlistView;
    private DropDownAdapter2 mDropDownAdapter;
    /**
     * 说明 集合,适配器,参数等
     *
     */
    private List<Bean_Rent2> rentList = new ArrayList<Bean_Rent2>();// 合同列表
    // The adapter is built on this very list object, so it is only ever cleared and refilled,
    // never reassigned. A new list here would leave the adapter showing stale rows.
    private List<Bean_Rent2Trade> rentItemTradeList = new ArrayList<Bean_Rent2Trade>();// 租金列表

    // Recomputed on every NETWORK_getiList call. True while no contracts are held, and then errors
    // take over the whole page. Once contracts are shown, errors become toasts instead.
    private boolean isFirstLoad = true;
    // Server time from the contract response. setChooseListData uses it as "now" when it compares
    // bill periods.
    public static long currentTime;// 服务器当前时间
    // 页面无数据，点击重新刷新图片控件
    private ImageView settings_net;
    private ImageView settings_net2;
    private ImageView settings_net3;
    private ImageView settings_net4;
    /**
     * 说明 选着列表集合
     */
    private ArrayList<DropDownItemBean> listData = new ArrayList<DropDownItemBean>();

    /**
     * init
     *
     * @Title: init
     * @Description:初始化
     */
    @Override
    public void init() {
        // Needed for the PAY_OVER and LoginSuccess subscribers. onDestroy undoes this
        // registration.
        EventBus.getDefault().register(this);

        // Views are looked up here, before any listener or loading call uses them.
        infoRent = (LinearLayout) $(R.id.infoRent);
        info = (TextView) $(R.id.info);
        msg = (TextView) $(R.id.msg);
        normal = (LinearLayout) $(R.id.normal);
        no_scrolllist = (ListView) $(R.id.no_scrolllist);
        swipeLayout = (SwipeRefreshLayout) $(R.id.swipeLayout);
        cancel = (ImageView) $(R.id.cancel);
        title_text = (TextView) $(R.id.title_text);
        title_dropdown_icon = (ImageView) $(R.id.title_dropdown_icon);
        iv_pay_history = (ImageView) $(R.id.iv_pay_history);
        drop_moddle = $(R.id.drop_moddle);
        selectView = (RelativeLayout) $(R.id.selectView);
        error_text = (TextView) $(R.id.error_text);
        tv_kefu = (LinearLayout) $(R.id.tv_kefu);
        // 页面无数据，点击重新刷新图片控件
        settings_net = (ImageView) $(R.id.settings_net);
        settings_net2 = (ImageView) $(R.id.settings_net2);
        settings_net3 = (ImageView) $(R.id.settings_net3);
        settings_net4 = (ImageView) $(R.id.settings_net4);

        cancel.setOnClickListener(this);
        drop_moddle.setOnClickListener(this);
        iv_pay_history.setOnClickListener(this);
        tv_kefu.setOnClickListener(this);
        // 页面无数据，点击重新刷新图片事件
        settings_net.setOnClickListener(this);
        settings_net2.setOnClickListener(this);
        settings_net3.setOnClickListener(this);
        settings_net4.setOnClickListener(this);

        // Must come after `normal` is found, because the manager switches pages inside that view.
        loadingBuilder = new LoadingDataManager(this, normal);

        // The adapter shares rentItemTradeList, so setDate's in-place refill shows up once
        // notifyDataSetChanged is called.
        adapter = new Adapter_Rent_List(this, rentItemTradeList);
        no_scrolllist.setAdapter(adapter);
        no_scrolllist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),
                        "PayOnline_FundCard_click");

                // The position maps straight into rentItemTradeList, which after setDate holds
                // only bills whose owing amount is not zero.
                Bean_Rent2Trade item = rentItemTradeList.get(position);

                // Only a bill flagged payable with a positive amount reacts to a tap. Any other
                // bill is just logged.
                if (item.isPay() && item.getAmount() > 0) {

                    // A bill whose state text is "处理中" (processing) opens the payment result
                    // screen with tag "chuli". The repayment screen is not opened a second time.
                    if (item.getPayStateText() != null
                            && item.getPayStateText().equals("处理中")) {
                        // 显示订单处理中
                        Intent intent = new Intent(context, WXPayEntryActivity.class);
                        intent.putExtra("tag", "chuli");
                        startActivity(intent);

                    } else {

                        // These statics are written before the repayment screen starts, so they
                        // describe the bill just tapped.
                        RESULT_PRICE = String.valueOf(item.getOwingAmount());
                        RESULT_PRICEDATE = String.valueOf(item.getStatus());
                        String startTime = AppCommon.getDateStrYMD2(AppCommon.getDate(item.getStartTime())
                                .getTime());
                        String endTime = AppCommon.getDateStrYMD2(AppCommon.getDate(item.getEndTime())
                                .getTime());
                        // For example, a start of D1 and an end of D2 give "D1至D2", each date
                        // formatted by AppCommon.getDateStrYMD2.
                        RESULT_ZHOUQI = startTime + "至" + endTime;
                        RESULT_PAYITEM = String.valueOf(item.getBusinessTypeDesc());

                        Intent intent = new Intent(context, Activity_Rent_Repayment.class);
                        // 封装传递数据
                        Bundle bundle = new Bundle();
                        // The bill travels as a Serializable extra. The cast throws
                        // ClassCastException at runtime if Bean_Rent2Trade does not implement
                        // Serializable.
                        bundle.putSerializable("Bean_Rent2Trade", (Serializable) rentItemTradeList.get(position));
                        // The minimums come from the contract last passed to setDate, not from the
                        // tapped bill.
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

        // The switcher stays hidden until a contract response arrives with more than one contract.
        hideTitleDropdown();
        title_text.setText(R.string.rent_main_title);


        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Refresh reloads both the contract list and the payment note. Each callback stops
                // the spinner, or changes the page, on its own.
                NETWORK_getiList();

            }

        });

        no_scrolllist.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Starts false, so an empty list with no child views also turns pull-to-refresh
                // off.
                boolean enable = false;
                if (no_scrolllist != null && no_scrolllist.getChildCount() > 0) {
                    // 检查第一个item是否是第一行。如果第一个item的top值为0，或者索引为0（因为listview为竖向的，所以firstVisibleItem为纵向位置）
                    boolean firstItemVisible = no_scrolllist
                            .getFirstVisiblePosition() == 0;
                    // 判断第一个item的top值是否为0。需要注意的是getChildAt方法，索引值是相对的。举例（0-5）6个子项，目前显示（2，3，4，5）。索引是从0开始的。所以目前getChildAt(i)的索引值（0，1，2，3）之间。
                    // getChildAt(n)的取值范围是0到count-1
                    boolean topOfFirstItemVisible = no_scrolllist.getChildAt(0)
                            .getTop() == 0;
                    // 有一个为false，则enable为false，否则都为true；
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                // For example, with first visible position 0 and a first child top of 0, refresh
                // is on. After scrolling so position 2 is first, it is off.
                swipeLayout.setEnabled(enable);
            }
        });

        // 初始化popwindow布局所需的view
        View viewy = LayoutInflater.from(this).inflate(
                R.layout.poplistview, null);
        // 新建 DropDownAdapter 并设置
        mDropDownAdapter = new DropDownAdapter2(listData, this);
        // Rows come from listData, which setChooseListData fills and setDate marks as selected.
        dropDownlistView = (ListView) viewy.findViewById(R.id.listView);
        dropDownlistView.setAdapter(mDropDownAdapter);

        // 生成新的PopupWindow

        dropDownPop = new PopupWindow(viewy, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, true);
        // 列表点击事件
        dropDownlistView.setOnItemClickListener(clickListener);
        // 设置背景
        dropDownPop.setBackgroundDrawable(new BitmapDrawable());
        // 设置外部可点击
        dropDownPop.setOutsideTouchable(true);
        // 设置弹窗内可点击
        dropDownPop.setFocusable(true);
        // Shows the down arrow at rest; onClick switches it to the up arrow when the popup opens.
        title_dropdown_icon.setImageResource(R.mipmap.icon_pop_down);
        // 点击了pop之外的区域，pop消失
        PopWindowDtUtil.PopWindowDtUtil(dropDownPop, title_dropdown_icon,
                dropDownlistView);

        // 初始化提示信息
        msg.setText("您暂无需支付的账单");

        // First load. rentList is empty here, so isFirstLoad becomes true and the loading page
        // shows.
        NETWORK_getiList();

    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_list_rent3;
    }

    @Override
    protected void setButterKnife() {

    }

    @Override
    public void onClick(View v) {
        // Each retry image below belongs to a different error page, and each one simply reruns the
        // full load.
        switch (v.getId()) {

            case R.id.drop_moddle:
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),
                        "PayOnline_ChangeAddress_click");

                // With a single contract there is nothing to switch to, so the popup stays closed.
                // hideTitleDropdown also makes the area unclickable in that case.
                if (listData.size() != 1) {

                    dropDownPop.showAsDropDown(drop_moddle);
                    title_dropdown_icon.setImageResource(R.mipmap.icon_pop_up);
                }

                break;
            case R.id.tv_kefu:
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),
                        "PayOnline_CallService_click");

                // Opens the dialer for the customer service number.
                PhoneCallUtil.callPhone(Activity_Rent_Main.this, "400-000-0000");
                break;

            // Network-error retry.
            case R.id.settings_net2://网络错误
                NETWORK_getiList();
                break;
            case R.id.settings_net:
                NETWORK_getiList();
                break;//网络错误
            // Server-busy retry.
            case R.id.settings_net3://服务器繁忙
                NETWORK_getiList();
                break;
            case R.id.settings_net4://服务器繁忙
                NETWORK_getiList();
                break;
            case R.id.cancel:
                finish();
                break;
            // Opens the payment history screen. This screen's data is left as it is.
            case R.id.iv_pay_history:
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),
                        "PayOnline_OrderList_click");
                Intent intent = new Intent(this, Activity_Rent_HistoryList.class);
                startActivity(intent);
                break;

            default:
                break;

        }
    }

    /**
     * NETWORK_getiList
     *
     * @Title: NETWORK_getiList
     * @Description:获取租金列表
     */
    private void NETWORK_getiList() {
        // isFirstLoad follows rentList. The first call, or any call after an empty result, counts
        // as a first load. A refresh while contracts are shown does not.
        if (rentList.size() > 0) {
            isFirstLoad = false;
        } else {
            isFirstLoad = true;
        }
        // A first load covers the page with a spinner. A reload keeps the current content visible.
        if (isFirstLoad) {
            loadingBuilder.showPageLoading();
        } else {
            loadingBuilder.showPageNormal();
        }

        // 网络不可用，加载布局
        if (!NetworkUtilsOld.isNetWorkAvailable(context)) {

            hideTitleDropdown();
            title_text.setText(R.string.rent_main_title);

            loadingBuilder.showPageNonet();

        } else {
            // 网路可用，加载网络信息
            net_post();
            getRentInfo_net_post();


        }

    }

    /**
     * net_post
     *
     * @Title: net_post
     * @Description:提交数据到后台
     */
    private void net_post() {
        // Sent with an empty parameter list; this code adds nothing to identify the user.
        List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
        OkHttpClientManager.postAsyn(Constants.URL_RENT3_LIST, params,

                new MyResultCallback<Response_Rent2>() {

                    @Override
                    public void onError(Request request, String msg, Exception e) {

                        // Starts empty so the equals checks below are safe when msg is missing or
                        // fails to parse.
                        String code = "";
                        // Stops the refresh spinner on failure, as onResponse does on success.
                        swipeLayout.setRefreshing(false);
                        hideTitleDropdown();
                        title_text.setText(R.string.rent_main_title);
                        try {
                            // The error body is expected to be a JSON object with "code" and
                            // "msg". Any other shape throws, and the catch below handles it.
                            if (msg != null && msg.length() > 0) {
                                JSONTokener jsonParser = new JSONTokener(msg);
                                JSONObject json = (JSONObject) jsonParser
                                        .nextValue();
                                code = json.getString("code");
                                json.getString("msg");

                                // Codes 1004 and 1005 both open the login screen. A later
                                // LoginSuccess event then triggers a reload through
                                // recMsgLoginSuccess.
                                if (code.equals("1004")) {
                                    Intent intent = new Intent();
                                    intent.setClass(context, LoginActivity.class);
                                    startActivity(intent);
                                } else if (code.equals("1005")) {
                                    Intent intent = new Intent();
                                    intent.setClass(context, LoginActivity.class);
                                    startActivity(intent);
                                }
                            } else if (isFirstLoad) {

                                if (NetworkUtilsOld
                                        .isNetWorkAvailable(context)) {
                                    loadingBuilder.showPageRepair();
                                    return;// 直接返回

                                }
                            } else {

                                // On a reload, an empty error body only shows a toast, so the
                                // current list stays on screen.
                                ToastUtil.showToast(getResources().getString(R.string.server_error));
                            }
                        } catch (Exception e1) {
                            // A body that cannot be parsed shows the error page and also opens
                            // login.
                            loadingBuilder.showPageError();
                            Intent intent = new Intent();
                            intent.setClass(context, LoginActivity.class);
                            startActivity(intent);

                            e1.printStackTrace();
                        }

                        // Runs after the code handling above, and only on a first load. Code
                        // "200800" gets the user-over page. Any other code, including the empty
                        // default, gets the generic error page.
                        if (isFirstLoad) {
                            if (code.equals("200800")) {
                                loadingBuilder.showPageUserOver();
                            } else {
                                loadingBuilder.showPageError();
                                error_text.setText(" 对不起，出错了");
                            }
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(Response_Rent2 response) {

                        // The spinner is stopped here and in onError.
                        swipeLayout.setRefreshing(false);
                        // Each contract carries its own bill list. The first contract is shown by
                        // default.
                        List<Bean_Rent2> articles = response.getContractList();

                        if (articles != null && articles.size() > 0) {
                            if (articles.size() > 0) {

                                loadingBuilder.showPageNormal();
                                // Replaces the held contracts. The next NETWORK_getiList call
                                // therefore counts as a reload, not a first load.
                                rentList = articles;
                                currentTime = response.getCurrentTime();

                                // setDate below clears this list again and refills it with only
                                // the first contract's bills that still owe money.
                                if (rentList.get(0).getTradeList() != null) {
                                    rentItemTradeList.addAll(rentList.get(0)
                                            .getTradeList());
                                }
                                // The adapter receives the first contract's minimum amounts; these
                                // are not updated when another contract is picked.
                                adapter.setMinMoney(rentList.get(0).getMinMoney());
                                adapter.setMinPayMoney(rentList.get(0).getMinPayMoney());
                                adapter.notifyDataSetChanged();
                                // 设置列表地址数据
                                setChooseListData(rentList);
                                // 设置显示数据
                                setDate(rentList.get(0), 0);

                                // Decides whether the address switcher is shown, after
                                // setChooseListData may have hidden it.
                                if (rentList.size() == 1) {
                                    hideTitleDropdown();
                                } else {

                                    title_dropdown_icon
                                            .setVisibility(View.VISIBLE);
                                    drop_moddle.setClickable(true);
                                }

                            } else if (isFirstLoad) {
                                loadingBuilder.showPageNothing();
                                hideTitleDropdown();
                                title_text.setText(R.string.rent_main_title);
                            }
                        } else {

                            // A null or empty contract list resets the title. The "nothing to pay"
                            // page replaces the content only on a first load.
                            hideTitleDropdown();
                            title_text.setText(R.string.rent_main_title);

                            if (isFirstLoad) {
                                loadingBuilder.showPageNothing();
                            }

                        }

                    }
                });
    }

    private void hideTitleDropdown() {
        // Hides the arrow and makes the area unclickable, so onClick never sees a tap that would
        // open the popup.
        title_dropdown_icon.setVisibility(View.GONE);
        drop_moddle.setClickable(false);
    }


    private void getRentInfo_net_post() {

        // Fetches the most recent payment note shown above the list; the request sends no
        // parameters.
        List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
        OkHttpClientManager.postAsyn(Constants.URL_RENT3_NOTE, params,

                new MyResultCallback<Response_rent2_note>() {

                    @Override
                    public void onError(Request request, String msg, Exception e) {

                        // Both keep their empty defaults unless the error body parses, so the
                        // checks further down still work.
                        String code = "";
                        String message = "";
                        try {
                            if (msg != null && msg.length() > 0) {
                                JSONTokener jsonParser = new JSONTokener(msg);
                                JSONObject json = (JSONObject) jsonParser
                                        .nextValue();
                                code = json.getString("code");
                                message = json.getString("msg");
                                // Same login redirect as the contract list request, so either
                                // failure alone can send the user to login.
                                if (code.equals("1004")) {
                                    Intent intent = new Intent();
                                    intent.setClass(context, LoginActivity.class);
                                    startActivity(intent);
                                } else if (code.equals("1005")) {
                                    Intent intent = new Intent();
                                    intent.setClass(context, LoginActivity.class);
                                    startActivity(intent);
                                }
                            } else if (isFirstLoad) {

                                if (NetworkUtilsOld
                                        .isNetWorkAvailable(context)) {
                                    loadingBuilder.showPageRepair();
                                    return;// 直接返回

                                }
                            } else {

                                // On a reload an empty error body only shows a toast.
                                ToastUtil.showToast(getResources().getString(R.string.server_error));
                            }
                        } catch (Exception e1) {
                            loadingBuilder.showPageError();
                            Intent intent = new Intent();
                            intent.setClass(context, LoginActivity.class);
                            startActivity(intent);

                            e1.printStackTrace();
                        }

                        // On the first load this error page is shown only while no contract list
                        // has been loaded.
                        if (isFirstLoad && rentList.isEmpty()) {
                            loadingBuilder.showPageError();
                            // Code "200700" shows the server's own message text; any other code
                            // shows the generic text.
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
                        // The note shows only when the response has a trade with a business type.
                        // Otherwise the note area is hidden, which clears one left over from an
                        // earlier load.
                        if (response != null && response.getTradeList() != null) {
                            if (response.getTradeList().getBusinessType() != null) {
                                // 显示info
                                infoRent.setVisibility(View.VISIBLE);
                                info.setVisibility(View.VISIBLE);
                                // The text reads "在<date> 你支付了<description>", with the date
                                // formatted from the pay-complete time by AppCommon.getDateStr.
                                String infoText = "在"
                                        + AppCommon.getDateStr(response.getTradeList()
                                        .getPayCompleteTime()) + " 你支付了"
                                        + response.getTradeList().getBusinessTypeDesc();
                                info.setText(infoText);

                            } else {

                                infoRent.setVisibility(View.GONE);
                                info.setVisibility(View.GONE);
                            }
                        } else {

                            infoRent.setVisibility(View.GONE);
                            info.setVisibility(View.GONE);

                        }

                    }
                });
    }

    /**
     * clickListener
     *
     * @Title: clickListener
     * @Description:DropdownListView点击监听
     */
    private AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            // The popup position is used as an index into rentList, because listData was built
            // from rentList in the same order.
            setDate(rentList.get(position), position);
            dropDownPop.dismiss();
        }

    };

    /**
     * setChooseListData 设置地址选择列表数据
     *
     * @Title: setChooseListData
     * @Description:
     */

    private void setChooseListData(List<Bean_Rent2> list) {
        // 清空列表以后再填充
        listData.clear();
        // Builds one dropdown entry per non-null contract. Each entry has an address label and a
        // boolean flag.
        for (int i = 0; i < list.size(); i++) {
            Bean_Rent2 item = list.get(i);
            if (item != null) {
                String premName = item.getPremName() == null ? ""
                        : item.getPremName();
                String buildingName = item.getBuildingName() == null ? ""
                        : item.getBuildingName();
                String unitName = item.getUnitName() == null ? "" : item
                        .getUnitName();
                String houseNo = item.getHouseNo() == null ? "" : item
                        .getHouseNo();
                String roomNum = item.getRoomNum() == null ? "" : item
                        .getRoomNum();

                // Null parts become empty strings. For example, parts P, 3, 2, 101 and a null room
                // number give "P-3-2-101 ".
                String hourseName = premName + "-" + buildingName + "-"
                        + unitName + "-" + houseNo + " " + roomNum;

                // The flag starts false and each bill can overwrite it. A bill that reaches a
                // break leaves it false and stops the scan. Otherwise the last bill that set it
                // decides. A negative owing amount leaves it unchanged.
                boolean rentalType = false;

                List<Bean_Rent2Trade> bean_Rent2TradeList = item
                        .getTradeList();
                if (bean_Rent2TradeList != null
                        && bean_Rent2TradeList.size() > 0) {

                    for (Bean_Rent2Trade trade : bean_Rent2TradeList) {

                        if (trade.getOwingAmount() > 0) {

                            // Day differences from AppCommon.daysOfTwo: status_line runs from
                            // period start to period end, d_1 from period end to server time, and
                            // d_2 from period start to server time.
                            Date date1 = AppCommon.getDate(trade.getAmountTime());// 费用周期结束时间
                            Date date2 = AppCommon.getDate(currentTime);// 当前时间
                            Date date3 = AppCommon.getDate(trade.getStartTime());// 费用周期开始时间

                            int status_line = AppCommon.daysOfTwo(date3, date1);// 费用周期开始时间 -- 费用周期结束时间
                            int d_1 = AppCommon.daysOfTwo(date1, date2);// 费用周期结束时间--当前时间
                            int d_2 = AppCommon.daysOfTwo(date3, date2);// 费用周期开始时间--当前时间

                            // For a period longer than a day, d_1 > 0 or d_2 > 0 sets the flag
                            // true. Otherwise only an unpaid BANKLOANS bill keeps it true. For
                            // example, status_line 30, d_1 -5 and d_2 25 give true. status_line
                            // 30, d_1 -40, d_2 -10 on a paid bill give false and stop the scan.
                            if (status_line > 0) {
                                // 费用周期在一天以上
                                if (d_1 > 0) {
                                    // 超出超交费周期
                                    rentalType = true;
                                } else if (d_1 <= 0) {
                                    // 未超出超交费周期

                                    if (d_2 > 0) {
                                        // 超交租金
                                        rentalType = true;
                                    } else if (d_2 <= 0) {
                                        // 预退租
                                        if (!trade.isPay()
                                                && trade.getPayType().equals(
                                                "BANKLOANS")) {
                                            // 处于银行转账预退租状态
                                            rentalType = true;
                                        } else {
                                            rentalType = false;
                                            break;
                                        }
                                    }
                                }
                            } else if (status_line == 0) {

                                // For a zero-length period, d_1 >= 0 gives true. A negative d_1
                                // falls back to the same BANKLOANS check.
                                if (d_1 >= 0) {
                                    // 超交租金
                                    rentalType = true;

                                } else if (d_1 < 0) {

                                    // 预退租
                                    if (!trade.isPay()
                                            && trade.getPayType().equals(
                                            "BANKLOANS")) {
                                        // 处于银行转账预退租状态
                                        rentalType = true;
                                    } else {
                                        rentalType = false;
                                        break;
                                    }

                                }

                            } else if (status_line < 0) {

                                // For a negative status_line, meaning the start comes after the
                                // end, the rules are the same as for a zero-length period.
                                if (d_1 >= 0) {
                                    // 超交租金
                                    rentalType = true;
                                } else if (d_1 < 0) {
                                    // 费用周期未开始，未交租金（有一个费用周期未支付）

                                    if (!trade.isPay()
                                            && trade.getPayType().equals(
                                            "BANKLOANS")) {
                                        // 处于银行转账预退租状态
                                        rentalType = true;
                                    } else {
                                        rentalType = false;
                                        break;
                                    }

                                }
                            }

                        } else if (trade.getOwingAmount() == 0) {
                            // A fully settled bill sets the flag true, even if an earlier bill had
                            // left it true or false.
                            rentalType = true;
                        }

                    }

                } else {
                    // A contract with no bills at all always gets a true flag.
                    rentalType = true;
                }

                DropDownItemBean itemData = new DropDownItemBean(hourseName,
                        rentalType);

                listData.add(itemData);

            }

            // Checked after each contract, so it may hide the switcher partway through. onResponse
            // shows it again afterwards if more than one contract came back.
            if (listData.size() == 1) {
                hideTitleDropdown();
            }

        }
        // The popup rows refresh only once, after the whole list is rebuilt.
        mDropDownAdapter.notifyDataSetChanged();
    }

    /**
     * setDate
     *
     * @Title: setDate
     * @Description:设置标题和数据
     */

    private void setDate(Bean_Rent2 item, int position) {

        // Leaves exactly one entry selected. position must be smaller than listData.size(), or get
        // throws.
        for (DropDownItemBean bean : listData) {
            bean.setSelect(false);
        }
        listData.get(position).setSelect(true);
        mDropDownAdapter.notifyDataSetChanged();

        // These statics switch to the newly chosen contract. The bill click handler reads the
        // minimums from here.
        payTypeDesc = item.getPayTypeDesc();
        contractId = item.getContractId();

        String premName = item.getPremName() == null ? ""
                : item.getPremName();
        String buildingName = item.getBuildingName() == null ? ""
                : item.getBuildingName();
        String unitName = item.getUnitName() == null ? "" : item
                .getUnitName();
        String houseNo = item.getHouseNo() == null ? "" : item.getHouseNo();
        String roomNum = item.getRoomNum() == null ? "" : item.getRoomNum();

        String mHourseName = premName + "-" + buildingName + "-" + unitName
                + "-" + houseNo + " " + roomNum;

        List<Bean_Rent2Trade> mtradeList = item.getTradeList();

        // Keeps bills whose owing amount is not zero and counts the settled ones.
        List<Bean_Rent2Trade> newTradeList = new ArrayList<Bean_Rent2Trade>();
        newTradeList.clear();

        if (mtradeList != null && mtradeList.size() > 0) {
            int tagItemNum = 0;
            int tagSumNum = mtradeList.size();

            for (int i = 0; i < mtradeList.size(); i++) {

                if (mtradeList.get(i).getOwingAmount() != 0) {// 过滤已结清的费用列表

                    newTradeList.add(mtradeList.get(i));

                } else {
                    tagItemNum++;
                }

            }
            // For example, 3 bills that all owe 0 give tagItemNum 3, equal to tagSumNum 3, so the
            // "nothing to pay" page shows. One unsettled bill brings back the normal page.
            if (tagItemNum == tagSumNum) {
                loadingBuilder.showPageNothing();
            } else {
                loadingBuilder.showPageNormal();
            }
        } else {
            loadingBuilder.showPageNothing();
        }

        // Refilled in place, because the list adapter holds this exact list object.
        rentItemTradeList.clear();
        rentItemTradeList.addAll(newTradeList);
        adapter.notifyDataSetChanged();

        // The title shows the chosen contract's address, built the same way as its dropdown label.
        title_text.setText(mHourseName);
        Activity_Rent_Main.hourseName = mHourseName;

        contractNum = item.getContractNum();

        // The numeric ids are stored as strings in the shared statics for payment.
        customerId = String.valueOf(item.getCustomerId());
        cid = String.valueOf(item.getCid());
        orderName = "示例品牌房费-";
        rentalType = String.valueOf(item.getRentalType());
        signBody = String.valueOf(item.getSignBody());

        minMoney = item.getMinMoney();
        minPayMoney = item.getMinPayMoney();

        RESULT_CODE = item.getContractNum();
        // The address is also kept in RESULT_ADDRASS alongside the contract code.
        RESULT_ADDRASS = mHourseName;
    }

    /**
     * refreshDate
     *
     * @Title: refreshDate
     * @Description:接收支付完成事件，刷新数据
     */
    @Subscriber(tag = "PAY_OVER")
    public void refreshDate(String temp) {
        // Runs when a "PAY_OVER" event is posted on the bus, and reloads both the contracts and
        // the payment note.
        NETWORK_getiList();

    }

    @Override
    protected void onDestroy() {
        // Unregistering balances the registration in init. Without it the bus would keep
        // delivering PAY_OVER and LoginSuccess events to a destroyed activity.
        super.onDestroy();
        // 解除订阅
        EventBus.getDefault().unregister(this);
    }

    // Reloads after a successful login, which closes the loop started by the 1004 and 1005
    // redirects.
    @Subscriber(tag = "LoginSuccess")
    private void recMsgLoginSuccess(LoginSuccessEvent event) {

        NETWORK_getiList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts both page-time timers on resume. onPause ends them, so only the time the page is
        // visible is measured.
        SendGaRequectUtil.getInstance().startTimer("PayOnline_page");
        NewSendGaRequectUtil.getInstance().startTimer("PayOnline_page");

    }

    @Override
    protected void onPause() {
        super.onPause();
        SendGaRequectUtil.getInstance().endTimer();
        NewSendGaRequectUtil.getInstance().endTimer();
    }
}
