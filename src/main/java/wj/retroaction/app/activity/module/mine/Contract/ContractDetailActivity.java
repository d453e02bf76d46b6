/*
 * Shows one rental contract as a fixed list of label/value rows and lets the user dial the service
 * manager. initView reads the contract number and an optional contract object from the launching
 * intent. If no object was passed, loadData picks a loading or no-network page and calls httpPost,
 * whose success callback stores the returned contract in rentalContractBean. Either path ends in
 * setItem, which appends rows to MyinfoItems (the same list the adapter holds) and refreshes the
 * adapter. The item-click handler reads rentalContractBean, so dialing does nothing until a
 * contract is present.
 */
package wj.retroaction.app.activity.module.mine.Contract;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseActivity;
import wj.retroaction.app.activity.bean.RentalContractBean;
import wj.retroaction.app.activity.bean.RentalContractBean3;
import wj.retroaction.app.activity.module.mine.MyinfoItem;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.AppCommon;
import wj.retroaction.app.activity.utils.ClickEventUtils;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.LoadingDataManager;
import wj.retroaction.app.activity.utils.NetworkUtils;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.StringUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;
import wj.retroaction.app.activity.widget.WrapHeightListView;

/**
 * description：合同详情
 */
public class ContractDetailActivity extends BaseActivity {
    /**
     * Row list shared by reference with the adapter; setItem appends to it and loadData uses its
     * size to decide whether this is a first load.
     */
    private List<MyinfoItem> MyinfoItems;
    Context context;
    private ContractDetailAdapter adapter;
    private WrapHeightListView lv_contract_detail;
    private View loading_data;
    /**
     * Read from shared preferences in initView; the request in httpPost sends only the contract
     * number.
     */
    String uid = "", token = "";

    private LoadingDataManager loadingBuilder;
    @ViewInject(R.id.normal)
    private FrameLayout normal;

    /**
     * True while MyinfoItems is empty; only then does a failed request replace the page with the
     * error view.
     */
    private boolean isFirstLoad = true;
    public String contractNum;
    /**
     * Filled either from the intent extra or from the server response; onCreate and the click
     * handler both test it for null.
     */
    RentalContractBean3 rentalContractBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_detail);
        ViewUtils.inject(this);
        context = this;
        initView();
        // initView must run first because it assigns rentalContractBean from the intent, so a
        // contract passed by the caller is shown without any request.
        if (rentalContractBean == null)
            loadData();
        else
            setItem(rentalContractBean);
    }

    //初始化数据
    private void initView() {
        loadingBuilder = new LoadingDataManager(this, normal);
        uid = (String) SPUtils.get(this, "uid", "");
        token = (String) SPUtils.get(this, "token", "");
        new TitleBuilder(this).setTitleText("基础信息").setLeftImage(R.drawable.back).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).build();
        Intent intent = getIntent();
        // The launching intent must carry contractNum, since it is the only parameter httpPost
        // sends.
        contractNum = intent.getStringExtra("contractNum").toString();
        rentalContractBean = (RentalContractBean3) intent.getSerializableExtra("rentalContractBean");
        lv_contract_detail = (WrapHeightListView) findViewById(R.id.lv_contract_detail);
        MyinfoItems = new ArrayList<>();
        adapter = new ContractDetailAdapter(this, MyinfoItems);
        lv_contract_detail.setAdapter(adapter);
        loading_data = findViewById(R.id.include_loading_data);
        lv_contract_detail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the order in which setItem adds rows: 0 contract number, 1
                // address, 2 status, 3 payment cycle, 4 rental type, 5 to 8 the four dates, 9
                // termination date, so 10 is the service manager row, the eleventh and last.
                switch (position) {
                    case 10: {
                        if (rentalContractBean != null) {
                            String phone = rentalContractBean.getServicePhone();
                            // With no phone on the contract a fixed hotline number is used
                            // instead; both branches log the same analytics event and only open
                            // the dialer, without placing the call.
                            if (phone == null || phone.length() <= 0) {
                                //直接拨打服务热线
                                MobclickAgent.onEvent(context, ClickEventUtils.CallButler);
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-000-0000"));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } else {
                                MobclickAgent.onEvent(context, ClickEventUtils.CallButler);
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }
                        break;
                    }
                }
            }
        });

    }

    private void loadData() {
        // A non-empty row list means data is already on screen, so the normal page is kept instead
        // of the full-page spinner; after one successful load 11 rows exist and isFirstLoad
        // becomes false.
        if (MyinfoItems.size() > 0) {
            isFirstLoad = false;
        } else {
            isFirstLoad = true;
        }
        if (isFirstLoad) {
            loadingBuilder.showPageLoading();
        } else {
            loadingBuilder.showPageNormal();
        }
        // Without network the no-network page replaces whatever state was set above, and no
        // request is sent.
        if (!NetworkUtils.isNetWorkAvailable(this)) {
            loadingBuilder.showPageNonet();
        } else {
            httpPost();
        }
    }

    /**
     * Maps the payment cycle in months to a label, so 3 gives the quarterly label and 6 the
     * half-year one; an unlisted value such as 5 yields an empty string, and a null cycle yields
     * null.
     */
    private String getPayState(RentalContractBean item) {
        String text = null;
        if (item.getPaymentCycle() != null) {
            switch (item.getPaymentCycle()) {
                case 0:
                    text = "一次付清";
                    break;
                case 1:
                    text = "月付";
                    break;
                case 2:
                    text = "两月付";
                    break;
                case 3:
                    text = "季付";
                    break;
                case 4:
                    text = "四月付";
                    break;
                case 6:
                    text = "半年付";
                    break;
                case 12:
                    text = "年付";
                    break;
                default:
                    text = "";
                    break;
            }
        }
        return text;
    }

    /**
     * Returns the end-type description unchanged, or null when it is absent.
     */
    private String getcontentState(RentalContractBean item) {
        String text = null;
        if (item.getEndTypeDesc() != null) {
            text = item.getEndTypeDesc();
        }
        return text;
    }

    /**
     * 点击刷新事件
     */
    @OnClick({R.id.settings_net, R.id.settings_net3, R.id.settings_net2, R.id.settings_net4})
    public void clickMenuButton(View view) {
        // Each of the four retry buttons on the loading pages reruns the same load.
        switch (view.getId()) {
            case R.id.settings_net:
                loadData();
                break;
            case R.id.settings_net2:
                loadData();
                break;
            case R.id.settings_net3:
                loadData();
                break;
            case R.id.settings_net4:
                loadData();
                break;
            default:
                break;
        }
    }

    public void httpPost() {
        List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
        params.add(new OkHttpClientManager.Param("contractNum", contractNum));
        // Posts asynchronously; the result comes back through the callback below, parsed into a
        // RentalContractBean3.
        OkHttpClientManager.postAsyn("http://appnew.example/api/common/0404", params, new MyResultCallback<RentalContractBean3>() {
            @Override
            public void onError(Request request, String msg, Exception e) {
                e.printStackTrace();
                try {
                    // A non-empty error body is parsed as a JSON object and its code field is
                    // shown in a toast; a body that is not such an object lands in the catch and
                    // shows the retry toast.
                    if (msg != null && msg.length() > 0) {
                        JSONTokener jsonParser = new JSONTokener(msg);
                        JSONObject jo;
                        jo = (JSONObject) jsonParser.nextValue();
                        String code = jo.getString("code");
                        DG_Toast.show("服务器错误" + code);
                    } else {
                        // An empty body while the network is up shows the repair page and returns
                        // early, skipping the error page below; with no network it falls through
                        // to that check.
                        if (NetworkUtils.isNetWorkAvailable(ContractDetailActivity.this)) {
                            DG_Toast.show(getResources().getString(R.string.server_error));
                            loadingBuilder.showPageRepair();
                            return;
                        }
                    }
                } catch (Exception ex) {
                    DG_Toast.show("数据异常，请重试");
                    ex.printStackTrace();
                }

                // Replaces the page only when nothing is displayed yet, so existing rows stay
                // visible after a failed retry.
                if (isFirstLoad) {
                    loadingBuilder.showPageError();
                }
            }

            @Override
            public void onResponse(RentalContractBean3 bean) {
                // A null body shows the empty page; otherwise the contract is kept for the click
                // handler and rendered.
                if (bean != null) {
                    rentalContractBean = bean;
                    loadingBuilder.showPageNormal();
                    setItem(rentalContractBean);
                } else {
                    loadingBuilder.showPageNothing();
                }

            }
        });

    }

    /**
     * Appends eleven rows in a fixed order that the click handler relies on, where index 10 is the
     * service manager row. Rows are added to the existing list rather than replacing it, and the
     * adapter is notified once at the end.
     */
    private void setItem(RentalContractBean3 contract) {
        MyinfoItems.add(new MyinfoItem(false, true, true, false, "", "合同编号", contract.getContractNum() + "", "",
                R.drawable.push_icon_app_small_1, 3));
        MyinfoItems.add(new MyinfoItem(false, false, true, false, "", "物业地址", contract.getAddress(), "",
                R.drawable.push_icon_app_small_1, 3));
        MyinfoItems.add(new MyinfoItem(false, false, false, false, "", "合同状态", contract.getEndTypeDesc(), "",
                R.drawable.push_icon_app_small_1, 3));
        MyinfoItems.add(new MyinfoItem(false, true, true, false, "", "交租周期", contract.getPaymentCycleDesc(), "",
                R.drawable.push_icon_app_small_1, 3));
        // A null rental type gives an empty value; otherwise the server's description is shown.
        if (contract.getRentalType() == null || contract.getRentalType().toString() == "null") {
            MyinfoItems.add(new MyinfoItem(false, false, true, false, "", "租赁形式", "", "", R.drawable.push_icon_app_small_1, 3));

        } else {
            String type = contract.getRentalTypeDesc();
            MyinfoItems.add(new MyinfoItem(false, false, true, false, "", "租赁形式", type, "", R.drawable.push_icon_app_small_1, 3));

        }

        // Date fields are passed through AppCommon.getDateStrYMD to produce the displayed text.
        MyinfoItems.add(new MyinfoItem(false, false, true, false, "", "签订日期", AppCommon.getDateStrYMD(contract.getSignedDate()), "",
                R.drawable.push_icon_app_small_1, 3));
        MyinfoItems.add(new MyinfoItem(false, false, true, false, "", "承租起始日期", AppCommon.getDateStrYMD(contract.getStartDate()), "",
                R.drawable.push_icon_app_small_1, 3));
        MyinfoItems.add(new MyinfoItem(false, false, true, false, "", "承租截止日期", AppCommon.getDateStrYMD(contract.getPlanEndDate()), "",
                R.drawable.push_icon_app_small_1, 3));
        MyinfoItems.add(new MyinfoItem(false, false, true, false, "", "首付日期", AppCommon.getDateStrYMD(contract.getFirstPayDate()), "",
                R.drawable.push_icon_app_small_1, 3));
        // An end date of 0 marks a contract with no termination date, shown blank instead of being
        // formatted.
        if (contract.getEndDate() == 0)
            MyinfoItems.add(new MyinfoItem(false, false, false, false, "", "合同终止日期", "", "",
                    R.drawable.push_icon_app_small_1, 3));

        else
            MyinfoItems.add(new MyinfoItem(false, false, false, false, "", "合同终止日期", AppCommon.getDateStrYMD(contract.getEndDate()), "",
                    R.drawable.push_icon_app_small_1, 3));
        // An empty service name leaves the value blank, which also makes the adapter skip the
        // phone icon and highlight for this row.
        if (!StringUtils.isEmpty(contract.getServiceName())) {
            MyinfoItems.add(new MyinfoItem(false, true, false, false, "", "服务管家", contract.getServiceName(), "",
                    R.drawable.push_icon_app_small_1, 3));
        } else {
            MyinfoItems.add(new MyinfoItem(false, true, false, false, "", "服务管家", "", "",
                    R.drawable.push_icon_app_small_1, 3));
        }
        adapter.notifyDataSetChanged();
    }

}
