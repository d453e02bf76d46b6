/*
 * Lists the user's rent payment records and opens a detail screen for a tapped record. init binds
 * the views and wires four retry views to onClick. It attaches the adapter to a list the activity
 * owns, disables the pull gesture and sets the loading manager's empty page. NETWORK_loadListDate
 * decides whether this is a first load or a refresh from the list's size, shows a matching page
 * state, and then either shows the no-network page or calls net_post. net_post posts the stored
 * token and uid, and its callback fills the list or shows empty and error states. onResume and
 * onPause time the page under "PayOnlineList_page".
 */
package wj.retroaction.app.activity.app.old_moudle.rent.page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.android.baselibrary.base.UrlConstants;
import com.android.baselibrary.statistics.NewSendGaRequectUtil;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.widget.NoScrollListView;
import com.android.baselibrary.widget.toast.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

import wj.retroaction.app.activity.app.R;
import wj.retroaction.app.activity.app.old_moudle.base.DG_BaseActivity;
import wj.retroaction.app.activity.app.old_moudle.base.Digua;
import wj.retroaction.app.activity.app.old_moudle.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.app.old_moudle.other.LoadingDataManager;
import wj.retroaction.app.activity.app.old_moudle.other.NetworkUtilsOld;
import wj.retroaction.app.activity.app.old_moudle.other.TitleBuilderOld;
import wj.retroaction.app.activity.app.old_moudle.rent.adapter.Adapter_Rent_History;
import wj.retroaction.app.activity.app.old_moudle.rent.bean.Bean_History_Rent3;
import wj.retroaction.app.activity.app.old_moudle.rent.bean.Response_Histtory_Rent3;
import wj.retroaction.app.activity.utils.SPUtils;

/**
 * 缴费记录
 */

@Digua(swipeback = true)
public class Activity_Rent_HistoryList extends DG_BaseActivity implements View.OnClickListener {

    PullToRefreshScrollView scrollview;

    NoScrollListView listview;
    ImageView back;
    LinearLayout normal;

    private Adapter_Rent_History adapter;
    /**
     * The adapter holds this same list, so results must be copied into it and followed by
     * notifyDataSetChanged; assigning a new list would leave the adapter on the old one.
     */
    private List<Bean_History_Rent3> list = new ArrayList<Bean_History_Rent3>();
    private LoadingDataManager loadingBuilder;

    private Context context;
    /**
     * Decides whether results replace the list and whether failures show the empty page or only a
     * toast.
     */
    private boolean isFirstLoad = true;//当前列表是否是初次加载

    @Override
    protected int getLayoutView() {
        return R.layout.activity_history_rent3;
    }

    @Override
    protected void setButterKnife() {
        ButterKnife.bind(this);
    }

    @Override
    public void init() {

        scrollview = (PullToRefreshScrollView) $(R.id.scrollview);
        listview = (NoScrollListView) $(R.id.listview);
        normal = (LinearLayout) $(R.id.normal);
        back = (ImageView) $(R.id.titlebar_iv_left);

        $(R.id.settings_net).setOnClickListener(this);
        $(R.id.settings_net2).setOnClickListener(this);
        $(R.id.settings_net3).setOnClickListener(this);
        $(R.id.settings_net4).setOnClickListener(this);
        context = this;
        new TitleBuilderOld(this).setTitleText("缴费记录").setLeftImage(R.mipmap.icon_title_back_black).setLeftOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });



        adapter = new Adapter_Rent_History(context, list);
        listview.setAdapter(adapter);
        // The pull gesture is off, but both callbacks still call onRefreshComplete.
        scrollview.setMode(PullToRefreshBase.Mode.DISABLED);
        loadingBuilder = new LoadingDataManager(Activity_Rent_HistoryList.this, normal);
        // Selects the rent-specific content for the empty page.
        loadingBuilder.setNothing(LoadingDataManager.NOTHING_RENT);


        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(context, Activity_Rent_Details.class);
                // The bean goes into the bundle under "Bean_History_Rent3", the key
                // Activity_Rent_Details reads back.
                Bean_History_Rent3 talksBean = (Bean_History_Rent3) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("Bean_History_Rent3", talksBean);
                intent.putExtras(bundle);
                startActivity(intent);

                // Reports the click to statistics, with the record's order number as the value.
                SendGaRequectUtil.getInstance().sendAppActionRequest(
                        SendGaRequectUtil.getUid(),
                        "PayOnlineList_PayRecord_click", talksBean.getOrderNo());

            }
        });
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        NETWORK_loadListDate();
    }

    /**
     * 网络请求获取列表数据
     */
    private void NETWORK_loadListDate() {

        // First load means the list is still empty; after a load that returned three records, a
        // retry counts as a refresh.
        if (list.size() > 0) isFirstLoad = false;
        else isFirstLoad = true;

        if (isFirstLoad) loadingBuilder.showPageLoading();
        else loadingBuilder.showPageNormal();

        // Without a network, no request is sent and the no-network page replaces the state just
        // shown.
        if (!NetworkUtilsOld.isNetWorkAvailable(context)) loadingBuilder.showPageNonet();
        else {
            net_post();
        }
    }

    /**
     * 发起缴费记录列表请求并处理返回结果
     */
    private void net_post() {
        // Token and uid come from stored preferences, with an empty string as the default.
        String token = (String) SPUtils.get(context, "token", "");
        String uid = (String) SPUtils.get(context, "uid", "");
        List<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(new OkHttpClientManager.Param("token", "" + token));
        params.add(new OkHttpClientManager.Param("uid", "" + uid));
        OkHttpClientManager.postAsyn(UrlConstants.URL_RENT_PAY_HISTORY_LIST3, params, new MyResultCallback<Response_Histtory_Rent3>() {
            @Override
            public void onError(Request request, String msg, Exception e) {
                // Called on both the error and the success path.
                scrollview.onRefreshComplete();
                String errorMsg = "加载失败,请重试";
                try {
                    // A non-empty error body is parsed as a JSON object, and its "msg" field
                    // becomes the toast text; any parse failure is caught and the default text is
                    // kept.
                    if (msg != null && msg.length() > 0) {
                        JSONTokener jsonParser = new JSONTokener(msg);
                        JSONObject jsonObject = (JSONObject) jsonParser.nextValue();
                        errorMsg = jsonObject.getString("msg");
                    } else {
                        // An empty body while the network is up means a server error, which shows
                        // the empty page and returns early, whether or not this is a first load;
                        // an empty body with no network falls through to the default text.
                        if (NetworkUtilsOld.isNetWorkAvailable(Activity_Rent_HistoryList.this)) {
                            ToastUtil.showToast(getResources().getString(R.string.server_error), R.mipmap.icon_tipview_failed);
                            loadingBuilder.showPageNothing();
                            return;
                        }

                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                // On a first load the empty page and a toast appear; on a refresh only the toast
                // appears and the current list stays visible.
                if (isFirstLoad) {
                    loadingBuilder.showPageNothing();
                    ToastUtil.showToast(errorMsg, R.mipmap.icon_tipview_failed);
                } else {
                    ToastUtil.showToast(errorMsg, R.mipmap.icon_tipview_failed);
                }
                e.printStackTrace();
            }

            @Override
            public void onResponse(Response_Histtory_Rent3 response) {
                scrollview.onRefreshComplete();
                List<Bean_History_Rent3> articles = response.getTradeList();
                if (articles != null) {

                    if (articles.size() > 0) {

                        loadingBuilder.showPageNormal();
                        // Only a first load copies the records into the list; on a refresh the
                        // list is left as it is and only a success toast is shown.
                        if (isFirstLoad) {
                            list.clear();
                            list.addAll(articles);
                            adapter.notifyDataSetChanged();
                        } else ToastUtil.showToast("刷新成功", R.mipmap.icon_tipview_success);
                    } else {
                        // An empty list and a missing list are handled the same way: the empty
                        // page on a first load, otherwise a "no data" toast.
                        if (isFirstLoad) loadingBuilder.showPageNothing();
                        else ToastUtil.showToast("无数据", R.mipmap.icon_warning);
                    }
                } else {
                    if (isFirstLoad) loadingBuilder.showPageNothing();
                    else ToastUtil.showToast("无数据", R.mipmap.icon_warning);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {

        // Each of the four retry views reruns the whole load, including the network check.
        if (v.getId() == R.id.settings_net || v.getId() == R.id.settings_net2 || v.getId() == R.id.settings_net3 || v.getId() == R.id.settings_net4) NETWORK_loadListDate();

    }


    @Override
    protected void onPause() {
        super.onPause();
        SendGaRequectUtil.getInstance().endTimer();
        NewSendGaRequectUtil.getInstance().endTimer();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Matches endTimer in onPause, so each visible period is timed once.
        SendGaRequectUtil.getInstance().startTimer("PayOnlineList_page");
        NewSendGaRequectUtil.getInstance().startTimer("PayOnlineList_page");
    }

}
