/*
 * Shows the user's rent contracts and the trades of the selected one. The data comes from a server
 * request that runs on start, on pull-down, on any of the four retry buttons and when a PAY_OVER
 * event arrives. NETWORK_getiList picks full-page loading and error states while no contract is
 * held, and lighter feedback otherwise, then net_post fetches the contract list. On success the
 * first contract becomes current: setChooseListData builds the drop-down labels with a 0 or 1
 * status flag each, and setDate fills the trade list and copies the contract's details into public
 * static fields. Picking another contract in the drop-down popup runs setDate again for that
 * contract, with no new request.
 */
package wj.retroaction.app.activity.module.rent3.page;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.framework.DG_BaseActivity;
import wj.retroaction.app.activity.base.framework.Digua;
import wj.retroaction.app.activity.module.login.LoginActivity;
import wj.retroaction.app.activity.module.rent2.adapter.MyAdapter2;
import wj.retroaction.app.activity.module.rent2.bean.Bean_Rent2;
import wj.retroaction.app.activity.module.rent2.bean.Bean_Rent2Trade;
import wj.retroaction.app.activity.module.rent2.bean.Response_Rent2;
import wj.retroaction.app.activity.module.rent3.adapter.Adapter_Rent3List;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.AppCommon;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.LoadingDataManager;
import wj.retroaction.app.activity.utils.NetworkUtils;
import wj.retroaction.app.activity.utils.PopWindowDtUtil;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;
import wj.retroaction.app.activity.widget.ExpandTabView.AdapterData;
import wj.retroaction.app.activity.widget.NoScrollListView;

/*订单缴租主界面*/
@Digua(view = R.layout.activity_list_rent3, swipeback = true)
public class Activity_Rent3 extends DG_BaseActivity {

    // 合同列表
    private List<Bean_Rent2> rentList = new ArrayList<Bean_Rent2>();
    @ViewInject(R.id.listview)
    private NoScrollListView mListview;
    @ViewInject(R.id.titlebar_moddle)
    private ImageView titlebar_moddle;
    /**
     * Bound once in init to rentItemTradeList. That list object is never replaced, only cleared
     * and refilled, so notifyDataSetChanged is enough to redraw it.
     */
    private Adapter_Rent3List adapter;
    @ViewInject(R.id.scrollview)
    private PullToRefreshScrollView scrollview;
    @ViewInject(R.id.normal)
    private LinearLayout normal;
    @ViewInject(R.id.drop_moddle)
    private View mHeaderView; // 锚点View不能为null
    private LoadingDataManager loadingBuilder;

    private List<Bean_Rent2Trade> rentItemTradeList = new ArrayList<Bean_Rent2Trade>();
    @ViewInject(R.id.title_text)
    private TextView txt_1_hourse_name;
    @ViewInject(R.id.error_text)
    private TextView error_text;
    /**
     * Static, so every instance shares it. It starts as the device clock at class load, and each
     * successful load replaces it with the server's time; setChooseListData measures trade dates
     * against it.
     */
    public static Date currentTime = new Date();

    /**
     * True while no contract has been loaded. A true value chooses the full-page loading and error
     * states, where a refresh failure only shows a toast.
     */
    private boolean isFirstLoad = true;
    private ListView listView;
    private MyAdapter2 madapter;
    // 声明一个popupwindow
    private PopupWindow pop;
    // 自己创建的数据集合
    private ArrayList<AdapterData> listData = new ArrayList<>();
    // item接收参数
    public static String hourseName, contractNum, orderName, customerId, rentalType, signBody;
    /**
     * These public statics hold the selected contract's details. setDate overwrites them on every
     * selection, so they carry the last contract picked, shared across instances.
     */
    public static boolean isPay=true;
    public static String payTypeDesc="";
    public static String contractId="";

    public static double minMoney;
    public static String RESULT_CODE;
    public static java.lang.String RESULT_ADDRASS;
    public static java.lang.String RESULT_PRICE;
    public static java.lang.String RESULT_DATE;
    public static java.lang.String RESULT_ZHOUQI;
    public static java.lang.String RESULT_PRICEDATE;
    public static java.lang.String RESULT_PAYITEM;
    public static java.lang.String RESULT_PAYWAY;
    public static java.lang.String RESULT_ORDERNO;

    /**
     * loadingBuilder and adapter must exist before the NETWORK_getiList call at the end, which
     * uses loadingBuilder at once and adapter in its callbacks.
     */
    @Override
    public void init() {
        // The right icon opens the payment history list, and the left one closes this screen.
        new TitleBuilder(this).setTitleText("在线缴费").setRightImage(R.drawable.icon_pay_history).setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Activity_Rent3_HistoryList.class);
                startActivity(intent);
            }
        }).setLeftImage(R.drawable.back).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_Rent3.this.finish();
            }
        });
        // Registered so that refreshDate receives PAY_OVER events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        loadingBuilder = new LoadingDataManager(this, normal);
        adapter = new Adapter_Rent3List(this, rentItemTradeList);
        mListview.setAdapter(adapter);
        // Only pull-down reloads; the pull-up callback does nothing.
        scrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                NETWORK_getiList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });

        NETWORK_getiList();

    }

    /**
     * All four retry buttons run the same reload. The arrow opens the contract popup unless
     * exactly one entry is listed, so with zero entries the popup still opens, empty.
     */
    public
    @OnClick({R.id.drop_moddle, R.id.settings_net, R.id.settings_net2, R.id.settings_net3, R.id.settings_net4})
    void clickMenuButton(View view) {
        switch (view.getId()) {
            case R.id.settings_net:
                NETWORK_getiList();
                break;
            case R.id.settings_net2:
                NETWORK_getiList();
                break;
            case R.id.settings_net3:
                NETWORK_getiList();
                break;
            case R.id.settings_net4:
                NETWORK_getiList();
                break;
            case R.id.drop_moddle:
                if (listData.size() == 1) {
                } else {
                    showDropDialog();
                }
                break;
        }
    }

    /**
     * isFirstLoad is worked out again on every call from whether rentList holds a contract. After
     * one successful load, every later reload counts as a refresh, the PAY_OVER one included. With
     * no network, the no-network page replaces the state just shown and no request is sent.
     */
    private void NETWORK_getiList() {
        if (rentList.size() > 0) {
            isFirstLoad = false;
        } else {
            isFirstLoad = true;
        }
        if (isFirstLoad)
            loadingBuilder.showPageLoading();
        else
            loadingBuilder.showPageNormal();
        if (!NetworkUtils.isNetWorkAvailable(context)) {
            loadingBuilder.showPageNonet();
        } else {
            net_post();
        }
    }

    private void net_post() {
        List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
        // Sends the user's token and uid; the callback receives the parsed contract list.
        params.add(new OkHttpClientManager.Param("token", "" + SPUtils.get(context, "token", "")));
        // Each stored value is prefixed with an empty string to make it a String, so a missing
        // token or uid is sent as an empty value.
        params.add(new OkHttpClientManager.Param("uid", "" + SPUtils.get(context, "uid", "")));
        // Both callbacks end the pull-to-refresh animation before doing anything else.
        OkHttpClientManager.postAsyn("https://appnew.rent-service.example/api/common/1402", params, new MyResultCallback<Response_Rent2>() {
            @Override
            public void onError(Request request, String response, Exception e) {
                scrollview.onRefreshComplete();
                String code = "", message = "";
                try {
                    // A non-empty error body is read as a JSON object with code and msg, and
                    // either of the two codes below opens LoginActivity without finishing this
                    // screen. A body that is not an object, or that lacks a key, throws into the
                    // catch, and any value not yet read stays empty.
                    if (response != null && response.length() > 0) {
                        JSONTokener jsonParser = new JSONTokener(response);
                        JSONObject json = (JSONObject) jsonParser.nextValue();
                        code = json.getString("code");
                        message = json.getString("msg");
                        if (code.equals("1004")) {// 退出
                            Intent intent = new Intent();
                            intent.setClass(context, LoginActivity.class);
                            startActivity(intent);
                        } else if (code.equals("1005")) {// 退出
                            Intent intent = new Intent();
                            intent.setClass(context, LoginActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        // With an empty body, a first load that has network shows the repair page
                        // and returns early, skipping the error page below; a refresh shows only a
                        // toast.
                        if (isFirstLoad) {
                            if (NetworkUtils.isNetWorkAvailable(context)) {
                                loadingBuilder.showPageRepair();
                                return;
                            }
                        } else {
                            DG_Toast.show(getResources().getString(R.string
                                    .server_error));
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Reached on first loads unless the early return above ran. The server's msg is
                // shown only for one specific code, and anything else gets the fixed apology; for
                // example, an unparsable body leaves code empty and shows the apology.
                if (isFirstLoad) {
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
            public void onResponse(Response_Rent2 response) {
                // 取消下拉刷新
                scrollview.onRefreshComplete();
                List<Bean_Rent2> articles = response.getContractList();
                // A missing or empty contract list changes nothing on a refresh, so the earlier
                // contracts stay on screen; only a first load switches to the empty page.
                if (articles != null && articles.size() > 0) {
                    if (articles.size() > 0) {
                        // rentList becomes the response's list object itself, and its order sets
                        // the positions the drop-down popup relies on.
                        rentList = articles;
                        currentTime = new Date(response.getCurrentTime());
                        loadingBuilder.showPageNormal();
                        // Appends the first contract's trades. When that contract has trades,
                        // setDate below clears the list and refills it, so it ends up holding only
                        // those trades.
                        if (articles.get(0).getTradeList() != null)
                            rentItemTradeList.addAll(articles.get(0).getTradeList());
                        adapter.setMinMoney(articles.get(0).getMinMoney());
                        adapter.notifyDataSetChanged();
                        // setChooseListData may hide the arrow while it loops, and the visibility
                        // calls after it settle the final state: hidden for one contract, shown
                        // for several.
                        setChooseListData(articles);
                        titlebar_moddle.setVisibility(View.VISIBLE);
                        setDate(articles.get(0));
                        if (articles.size() == 1) {
                            titlebar_moddle.setVisibility(View.GONE);
                        }
                     else {
                        titlebar_moddle.setVisibility(View.VISIBLE);
                    }
                    } else if (isFirstLoad) {
                        loadingBuilder.showPageNothing();
                    }
                } else if (isFirstLoad) {
                    loadingBuilder.showPageNothing();
                }
            }
        });
    }

    // 设置选择合同listview数据源
    private void setChooseListData(List<Bean_Rent2> list) {
        // A new list is built on each call, so popup entries from earlier loads are dropped, and a
        // null contract gets no entry.
        listData = new ArrayList<AdapterData>();
        for (int i = 0; i < list.size(); i++) {
            Bean_Rent2 item = list.get(i);
            if (item != null) {
                String premName, buildingName, unitName, houseNo, roomNum;
                if (item.getPremName() == null) {
                    premName = "";
                } else {
                    premName = item.getPremName();
                }
                if (item.getBuildingName() == null) {
                    buildingName = "";
                } else {
                    buildingName = item.getBuildingName();
                }
                if (item.getUnitName() == null) {
                    unitName = "";
                } else {
                    unitName = item.getUnitName();
                }
                if (item.getHouseNo() == null) {
                    houseNo = "";
                } else {
                    houseNo = item.getHouseNo();
                }
                if (item.getRoomNum() == null) {
                    roomNum = "";
                } else {
                    roomNum = item.getRoomNum();
                }

                // Label format premName-buildingName-unitName-houseNo roomNum, with null parts as
                // empty text; for example, A, 3, null, 501, B gives A-3--501 B.
                String hourseName = premName + "-" + buildingName + "-" + unitName + "-" + houseNo + " " + roomNum;

                // The flag starts at 0. A trade with nothing owing sets it to 1, a negative owing
                // amount leaves it as it is, and an owing trade either sets 1 or sets 0 and stops
                // the loop. A contract without trades gets 1, so the flag ends at 0 only after a
                // stop or when no trade set 1.
                int rentalType = 0;
                List<Bean_Rent2Trade> bean_Rent2TradeList = item.getTradeList();
                if (bean_Rent2TradeList != null && bean_Rent2TradeList.size() > 0) {
                    for (Bean_Rent2Trade trade : bean_Rent2TradeList) {
                        if (trade.getOwingAmount() > 0.00) {
                            Date date1 = AppCommon.getDate(trade.getAmountTime());
                            Date date2 = currentTime;
                            Date date3 = AppCommon.getDate(trade.getStartTime());
                            // Three day counts come from AppCommon.daysOfTwo, taken over (start,
                            // amount time), (amount time, currentTime) and (start, currentTime).
                            int status_line = AppCommon.daysOfTwo(date3, date1);
                            int d_1 = AppCommon.daysOfTwo(date1, date2);
                            int d_2 = AppCommon.daysOfTwo(date3, date2);
                            // When status_line is positive, the flag is 1 if d_1 > 0 or d_2 > 0,
                            // and otherwise 0 with a stop; when it is zero or negative, the flag
                            // is 1 if d_1 >= 0. For example, status_line 5, d_1 -2, d_2 3 gives 1
                            // and continues, while status_line 0, d_1 -1 gives 0 and stops.
                            if (status_line > 0) {
                                if (d_1 > 0)
                                    rentalType = 1;
                                else if (d_1 <= 0 && d_2 > 0)
                                    rentalType = 1;
                                else if (d_2 <= 0) {
                                    rentalType = 0;
                                    break;
                                }
                            } else if (status_line == 0) {
                                if (d_1 >= 0)
                                    rentalType = 1;
                                else if (d_1 < 0) {
                                    rentalType = 0;
                                    break;
                                }
                            } else if (status_line < 0) {
                                if (d_1 >= 0)
                                    rentalType = 1;
                                else if (d_1 < 0) {
                                    rentalType = 0;
                                    break;
                                }
                            }
                        } else if (trade.getOwingAmount() == 0.00) {
                            rentalType = 1;
                        }
                    }
                } else {
                    rentalType = 1;
                }
                // The flag goes in as text alongside the label and contract number, and
                // showDropDialog later hands this list to MyAdapter2.
                AdapterData itemData = new AdapterData(hourseName, item.getContractNum(), 0, rentalType + "");
                listData.add(itemData);
            }
            // This check runs on every pass of the loop, so with several contracts the arrow is
            // hidden after the first entry; onResponse sets it visible again once this method
            // returns.
            if (listData.size() == 1) {// 只有一条合同时隐藏下拉箭头
                findViewById(R.id.titlebar_moddle).setVisibility(View.GONE);
            }
        }
    }

    // 自定义弹出dialog
    private void showDropDialog() {
        // A new view, adapter and PopupWindow are built on each open, over the current listData;
        // the popup fills its parent and takes focus.
        View viewy = LayoutInflater.from(this).inflate(R.layout.poplistview, null);
        madapter = new MyAdapter2(listData, this);
        listView = (ListView) viewy.findViewById(R.id.listView);
        listView.setAdapter(madapter);

        // 由popupwindow放置布局文件，铺满父布局
        pop = new PopupWindow(viewy, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // 点击某一个item，切换到对应的合同
        listView.setOnItemClickListener(clickListener);

        // 这样就可以点击别的区域让showAsDropDown弹窗消失
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // The arrow switches to its up image when the popup opens.
        titlebar_moddle.setImageResource(R.drawable.icon_pop_up);
        PopWindowDtUtil.PopWindowDtUtil(pop, titlebar_moddle, listView);
        pop.showAsDropDown(mHeaderView);
    }

    private AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {
        // 从下拉框选择item
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The tapped position indexes rentList directly, which depends on listData having been
            // built from that same list in the same order. The popup closes after the chosen
            // contract is shown, and no request is made.
            setDate(rentList.get(position));
            Log.e("【onclick】", position + "");

            pop.dismiss();
        }
    };

    /**
     * Makes item the current contract by setting the header label, the trade list and the payment
     * statics. With no trades the empty page is shown, and rentItemTradeList keeps its earlier
     * entries.
     */
    private void setDate(Bean_Rent2 item) {

        isPay = item.isPay();//合同精算情况true/false
        payTypeDesc = item.getPayTypeDesc();//缴费方式
        contractId= item.getContractId();//合同ID

        String premName, buildingName, unitName, houseNo, roomNum;
        if (item.getPremName() == null) {
            premName = "";
        } else {
            premName = item.getPremName();
        }
        if (item.getBuildingName() == null) {
            buildingName = "";
        } else {
            buildingName = item.getBuildingName();
        }
        if (item.getUnitName() == null) {
            unitName = "";
        } else {
            unitName = item.getUnitName();
        }
        if (item.getHouseNo() == null) {
            houseNo = "";
        } else {
            houseNo = item.getHouseNo();
        }
        if (item.getRoomNum() == null) {
            roomNum = "";
        } else {
            roomNum = item.getRoomNum();
        }
        // Uses the same label format as setChooseListData, so the header matches the popup entry.
        String mHourseName = premName + "-" + buildingName + "-" + unitName + "-" + houseNo + " " + roomNum;
        txt_1_hourse_name.setText(mHourseName);
        List<Bean_Rent2Trade> tradeList = item.getTradeList();
        if (tradeList != null && tradeList.size() > 0) {
            loadingBuilder.showPageNormal();
            rentItemTradeList.clear();
            rentItemTradeList.addAll(tradeList);
            adapter.notifyDataSetChanged();
        } else {
            loadingBuilder.showPageNothing();
        }

        // 付款时接收数据
        hourseName = mHourseName;
        // hourseName, orderName and RESULT_ADDRASS all receive the same label, while contractNum
        // and RESULT_CODE receive the same contract number.
        contractNum = item.getContractNum();
        customerId = String.valueOf(item.getCustomerId());
        orderName = mHourseName;
        rentalType = String.valueOf(item.getRentalType());
        signBody = String.valueOf(item.getSignBody());
        minMoney = item.getMinMoney();
        RESULT_CODE = item.getContractNum();
        RESULT_ADDRASS = mHourseName;
    }


    /**
     * Triggered by the PAY_OVER tag. The string argument is ignored and the contracts are
     * reloaded, usually as a refresh because rentList is already filled.
     */
    @Subscriber(tag = "PAY_OVER")
    public void refreshDate(String temp) {
       NETWORK_getiList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in init, so the bus stops delivering PAY_OVER to a destroyed
        // screen.
        EventBus.getDefault().unregister(this);

    }
}
