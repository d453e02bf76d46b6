/*
 * Books a cleaning visit: it loads the user's rental addresses, then collects a description, a
 * date and time, photos and acceptance of the service terms, and submits them. onCreate injects
 * the annotated views and runs initView, which builds the time picker, the address dropdown and
 * the photo grid, then starts the address request in httpPost. The grid, its GridAdapter and the
 * photo popup share the mSelectPath list, which onActivityResult and deleteImage update.
 * Submission goes through UploadBitmapUtil, whose results arrive as messages on handler. A
 * CLEANREFRESH broadcast clears the form.
 */
package wj.retroaction.app.activity.module.baojie;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.squareup.okhttp.Request;

import im.yixin.sdk.util.StringUtil;

import java.io.File;
import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.adapter.GridAdapter;
import wj.retroaction.app.activity.base.BaseActivity;
import com.android.baselibrary.base.BaseApplication;
import wj.retroaction.app.activity.bean.CleanContractList;
import wj.retroaction.app.activity.bean.RentalContractBean;
import wj.retroaction.app.activity.bean.TalksTagsBean;
import wj.retroaction.app.activity.module.login.LoginActivity;
import wj.retroaction.app.activity.module.webview.WebNormalActivity;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.AppCommon;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.LoadingDataBuilder;
import wj.retroaction.app.activity.utils.NetworkUtils;
import wj.retroaction.app.activity.utils.PopWindowDtUtil;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;
import wj.retroaction.app.activity.utils.UploadBitmapUtil;
import wj.retroaction.app.activity.utils.visbleLoding;
import wj.retroaction.app.activity.widget.ExpandTabView.AdapterData;
import wj.retroaction.app.activity.widget.ExpandTabView.MyAdapter;
import wj.retroaction.app.activity.widget.NoScrollGridView;
import wj.retroaction.app.activity.widget.PopWindowUtil;

/**
 * 保洁服务Activity
 */
public class CleaningServiceActivity extends BaseActivity implements GridAdapter.DeleteImageListener, View.OnClickListener {

    /**
     * Broadcast action string that this activity registers for; on receipt the receiver empties
     * the photos, description and terms checkbox.
     */
    public static final String CLEANREFRESH = "cleanRefresh";
    private ImageView titlebar_moddle;
    private ListView listView;

    @ViewInject(R.id.tv_cleaning_ms)
    private EditText tv_cleaning_ms;// 保洁需求描述

    @ViewInject(R.id.tv_cleaning_date)
    private TextView tv_cleaning_date; // 保洁时间

    @ViewInject(R.id.cb_cleaning_state1)
    private CheckBox cb_cleaning_state1; // 对服务保洁细则已阅读并接受

    @ViewInject(R.id.btn_clean_Opinion)
    private Button btn_clean_Opinion; // 提交按钮

    @ViewInject(R.id.link)
    private TextView link;

    @ViewInject(R.id.count)
    private TextView count;
    @ViewInject(R.id.ll_content)
    private LinearLayout content;

    TimePickerView pvTime;
    GridAdapter adapter;
    View mHeaderView;
    /**
     * Read from SPUtils in initView; httpPost reads the same keys again itself rather than using
     * these fields.
     */
    String uid = "";
    String token = "";
    private PopupWindow popDrop;

    private TextView title_text;
    private ArrayList<AdapterData> listData = new ArrayList<AdapterData>();
    private MyAdapter madapter;
    private LoadingDataBuilder loading;
    // 自定义布局
    private View viewy;
    // 屏幕的宽度
    private int screenWidth;
    private int screenHeight;
    private NoScrollGridView gridView;
    private Dialog dialog;
    TitleBuilder titleBuilder;
    private TalksTagsBean selectTag;
    private PopWindowUtil pop = null;
    private View parentView;
    /**
     * Paths of the chosen photos. The same list object is handed to GridAdapter and to the
     * PopWindowUtil popup, so every change is followed by adapter.setData to redraw the grid.
     */
    private ArrayList<String> mSelectPath = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cleaning_service);
        parentView = findViewById(android.R.id.content);
        // Must run before initView, because initView and its helpers use the @ViewInject fields
        // such as tv_cleaning_date and btn_clean_Opinion.
        ViewUtils.inject(this);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // The receiver is registered here and unregistered in onDestroy, so the two calls stay
        // paired over the activity's life.
        initView();
        // 广播
        registerBoradcastReceiver();
    }

    /**
     * 初始化时间控件数据
     */
    private void initPopTime() {
        // Creates the picker that onClick shows for the date field; initView attaches its select
        // listener afterwards, so this must run first.
        pvTime = new TimePickerView(this, TimePickerView.Type.MONTH_DAY_HOUR_MIN);
        // 当前月日时间
        Date date = new Date();
        // Same pattern as getTime and strToDateLong, so the preset text can be parsed back by the
        // past-time check on submit.
        DateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        String time = format.format(date);
        tv_cleaning_date.setText(time);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);

    }

    /**
     * PopupWindow数据加载
     */
    private void initListPop() {
        // The dropdown header, its title text and its arrow image are looked up here; initGrid
        // sets the arrow's click listener, so this must run before initGrid.
        mHeaderView = findViewById(R.id.drop_moddle);
        title_text = (TextView) mHeaderView.findViewById(R.id.title_text);
        titlebar_moddle = (ImageView) mHeaderView.findViewById(R.id.titlebar_moddle);
        viewy = LayoutInflater.from(this).inflate(R.layout.poplistview, null);
        // 自定义适配器
        madapter = new MyAdapter(listData, CleaningServiceActivity.this);
        // 自定义PopupWindow参数
        popDrop = new PopupWindow(viewy, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // The list shows listData through madapter; getAdapterData fills listData, and
        // clickListener copies the chosen row into the header title.
        listView = (ListView) viewy.findViewById(R.id.listView);
        listView.setAdapter(madapter);
        listView.setOnItemClickListener(clickListener);
    }

    /**
     * 详情信息GridView 图片选择
     */
    private void initGrid() {
        // Wires the submit button, the terms link, the dropdown arrow and the date field to this
        // activity's onClick switch.
        btn_clean_Opinion.setOnClickListener(this);
        link.setText("<<保洁服务条款>>");
        link.setOnClickListener(this);
        // PopupWindow
        pop = new PopWindowUtil(this);
        gridView = (NoScrollGridView) findViewById(R.id.gridView);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setFocusable(true);
        adapter = new GridAdapter(this, mSelectPath, screenWidth);
        adapter.setDeleteImageListener(this);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // 隐藏软键盘
                imm.hideSoftInputFromWindow(parentView.getWindowToken(), 0);
                // Only the cell one past the last selected path opens the photo popup; taps on
                // photo cells do nothing here. With 3 paths, position 3 opens it and positions 0
                // to 2 are ignored.
                if (position == mSelectPath.size()) {
                    pop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
                    pop.setmSelectPath(mSelectPath);
                }
            }
        });
        gridView.setAdapter(adapter);
        tv_cleaning_ms.addTextChangedListener(mTextWatcher);
        titlebar_moddle.setOnClickListener(this);
        tv_cleaning_date.setOnClickListener(this);
        // Both the no-network and the error views retry by calling httpPost again, which resets
        // the loading state itself.
        loading.setWifiOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpPost();
            }
        });
        loading.setErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpPost();
            }
        });
    }

    /**
     * 通用顶部头部控件
     */
    private void initView() {
        loading = new LoadingDataBuilder(this);
        // loading is created first because initGrid attaches its retry listeners and httpPost
        // switches its states.
        uid = (String) SPUtils.get(this, "uid", "");
        token = (String) SPUtils.get(this, "token", "");
        dialog = AppCommon.createLoadingDialog(this, "正在加载...");
        titleBuilder = new TitleBuilder(this).setTitleText("保洁服务").setLeftImage(R.drawable.back)
                .setRightImage(R.drawable.icon_baojie_right).setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openActivity(CleaningListActivity.class);
                    }
                }).setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // Order matters: pvTime must exist before its listener is set below, and titlebar_moddle
        // must be found by initListPop before initGrid uses it.
        initPopTime();
        initListPop();
        initGrid();
        // 确定按钮事件
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The picked date is formatted, and any "1990年" in the text is replaced by the
                // current year. With the current year 2030, "1990年05月03日 14:00" becomes
                // "2030年05月03日 14:00" before the past-time check.
                Date date2 = new Date();
                DateFormat format = new SimpleDateFormat("yyyy");
                String time = format.format(date2);
                String getTime = getTime(date);
                getTime = getTime.replaceAll("1990年", time + "年");
                // A positive difference from strToDateLong means the chosen moment lies before
                // now, so the field keeps its old text and a toast is shown.
                if (strToDateLong(getTime) > 0) {
                    DG_Toast.show("您所选时间小于当前时间");
                } else {
                    tv_cleaning_date.setText(getTime);
                }
            }
        });

        // Only the button background changes here; onClick checks the checkbox again on submit.
        cb_cleaning_state1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    btn_clean_Opinion.setBackgroundResource(R.drawable.cleaningsubmit);
                } else {
                    btn_clean_Opinion.setBackgroundResource(R.drawable.bt_clean_bootoom);
                }

            }
        });

        // Starts loading the address list once all views and listeners are ready.
        httpPost();
    }

    // 计算时间差
    public long strToDateLong(String strDate) {
        // Parses text in the same pattern that getTime and initPopTime write.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = formatter.parse(strDate, pos);
        Date curDate = new Date(System.currentTimeMillis());
        // Result is now minus the parsed time in milliseconds. At 10:00 with "09:30" the result is
        // 1,800,000 (past), with "10:30" it is -1,800,000 (future).
        long diff = curDate.getTime() - strtodate.getTime();
        return diff;
    }

    public void httpPost() {
        // The form stays hidden until a response with at least one address arrives.
        loading.setViewVisble(visbleLoding.loading);
        content.setVisibility(View.GONE);
        // Without a network no request is sent; the no-wifi view's retry listener calls this
        // method again.
        if (!NetworkUtils.isNetWorkAvailable(CleaningServiceActivity.this)) {
            loading.setViewVisble(visbleLoding.nowifi);
        } else {
            List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
            params.add(new OkHttpClientManager.Param("uid", (String) SPUtils.get(this, "uid", "")));
            params.add(new OkHttpClientManager.Param("version", "2.4.1"));
            params.add(new OkHttpClientManager.Param("token", (String) SPUtils.get(this, "token", "")));
            // The response is parsed into CleanContractList by MyResultCallback and handled on the
            // callbacks below.
            OkHttpClientManager.postAsyn("https://appnew.rental.example/api/common/0319", params, new MyResultCallback<CleanContractList>() {
                @Override
                public void onError(Request request, String msg, Exception e) {
                    e.printStackTrace();
                    // On failure the dropdown arrow is hidden and the header title emptied, so no
                    // address is left selected.
                    loading.setViewVisble(visbleLoding.error);
                    titlebar_moddle.setVisibility(View.GONE);
                    title_text.setText("");
                }

                @Override
                public void onResponse(CleanContractList response) {
                    // A null response leaves the loading view in its loading state.
                    if (response != null) {
                        titlebar_moddle.setVisibility(View.VISIBLE);
                        // An empty address list shows the empty state and keeps the form hidden.
                        if (response.getAddressList().size() > 0) {
                            loading.setALLGone();
                            content.setVisibility(View.VISIBLE);
                            getAdapterData(response.getAddressList());
                        } else {
                            loading.setViewVisble(visbleLoding.no);
                        }

                    }
                }

            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers leave the selection unchanged.
        if (resultCode == RESULT_OK) {
            // REQUEST_ALBUM returns a full list of paths from the gallery picker, which replaces the
            // current selection.
            if (requestCode == PopWindowUtil.REQUEST_ALBUM) {
                mSelectPath = data.getStringArrayListExtra("select_result");
                adapter.setData(mSelectPath);
            } else if (requestCode == PopWindowUtil.REQUEST_CAMERA) {
                // The camera adds one file at a time, and only while fewer than nine paths are
                // held: with 8 paths the photo becomes the ninth, with 9 only the toast is shown.
                if (mSelectPath.size() < 9) {
                    File fileName = new File(PopWindowUtil.TEMP_PHOTO);
                    // The photo is added only if the camera wrote the temp file.
                    if (fileName.exists()) {
                        mSelectPath.add(fileName.getPath());
                        adapter.setData(mSelectPath);
                    }
                } else {
                    DG_Toast.show("最多上传九张图片");
                }
            }

        }
    }

    /**
     * Sets the header title from the first contract and fills the dropdown only when there are two
     * or more contracts.
     */
    private void getAdapterData(List<RentalContractBean> MyRentalContract) {
        if (MyRentalContract != null) {
            if (MyRentalContract.get(0) != null) {
                // Parts are joined with "-", and the room number is appended only when it is not
                // blank. Premises "A", building "1", unit "2", house "301", room "B" give
                // "A-1-2-301-B", or "A-1-2-301" with a blank room.
                if (!StringUtil.isBlank(MyRentalContract.get(0).getRoomNum())) {
                    title_text.setText(MyRentalContract.get(0).getPremName() + "-" + MyRentalContract.get(0).getBuildingName() + "-" + MyRentalContract.get(0).getUnitName() + "-"
                            + MyRentalContract.get(0).getHouseNo() + "-" + MyRentalContract.get(0).getRoomNum());
                } else {
                    title_text.setText(MyRentalContract.get(0).getPremName() + "-" + MyRentalContract.get(0).getBuildingName() + "-" + MyRentalContract.get(0).getUnitName() + "-"
                            + MyRentalContract.get(0).getHouseNo());
                }
            }
            // Each non-null contract, the first one included, becomes a row, so the dropdown lists
            // every address and not only the other ones.
            if (MyRentalContract.size() > 1) {
                for (int i = 0; i < MyRentalContract.size(); i++) {
                    AdapterData itemData;
                    RentalContractBean bean = MyRentalContract.get(i);
                    if (bean != null) {
                        if (!StringUtil.isBlank(bean.getRoomNum())) {
                            itemData = new AdapterData(bean.getPremName() + "-" + bean.getBuildingName() + "-" + bean.getUnitName() + "-" + bean.getHouseNo() + "-" + bean.getRoomNum(), null,
                                    null, null);
                        } else {
                            itemData = new AdapterData(bean.getPremName() + "-" + bean.getBuildingName() + "-" + bean.getUnitName() + "-" + bean.getHouseNo(), null, null, null);
                        }
                        listData.add(itemData);
                    }
                }
            } else {
                // With a single address there is nothing to switch to, so the dropdown arrow is
                // hidden.
                titlebar_moddle.setVisibility(View.GONE);
            }
        }
        madapter.notifyDataSetChanged();
    }

    // DeleteImageListener中方法
    @Override
    public void deleteImage(int position) {
        // position is an index into mSelectPath as reported by GridAdapter.
        mSelectPath.remove(position);
        adapter.setData(mSelectPath);
    }

    // listview点击事件
    private AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Closes the dropdown before updating the header.
            popDrop.dismiss();
            viewy.clearAnimation();
            // 切换地址
            madapter.getData().get(position).getCheck();
            // The header title holds the selected address; onClick appends this text to the
            // submitted content.
            title_text.setText(madapter.getData().get(position).item_text);
        }
    };

    /**
     * 跳转房屋维修提交详情界面
     */
    private void jumpToActivity(String bean) {
        // Receives the id that handler gets back on a successful upload and passes it under the
        // key "id".
        Intent intent = new Intent(CleaningServiceActivity.this, RvDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", bean);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.tv_cleaning_date: // 时间选择器
                pvTime.show();
                break;
            case R.id.btn_clean_Opinion: // 提交
                // Checks run in order: terms accepted, description not blank, time not in the
                // past. Only the first failing check shows its toast.
                if (cb_cleaning_state1.isChecked()) {
                    if (StringUtil.isBlank(tv_cleaning_ms.getText())) {
                        DG_Toast.show("请填写保洁需求");
                    } else if (strToDateLong(tv_cleaning_date.getText().toString()) > 0) {
                        DG_Toast.show("您所选时间小于当前时间");
                    } else {
                        // A new dialog replaces the field, so handler and the refresh receiver
                        // cancel the dialog of this submission.
                        dialog = AppCommon.createLoadingDialog(this, "正在提交...");
                        dialog.show();
                        // Content is description, date text and address title joined by commas,
                        // for example "clean windows,2030年05月03日 14:00,A-1-2-301".
                        String content = tv_cleaning_ms.getText().toString() + "," + tv_cleaning_date.getText() + "," + title_text.getText();
                        UploadBitmapUtil uploadBitmapUtil = new UploadBitmapUtil(screenWidth, screenHeight, selectTag, UploadBitmapUtil.MODULE_baijie);
                        // Newlines in the description become spaces before sending.
                        content = content.replace('\n', ' ');
                        // The upload runs with the current photo paths; its outcome is reported to
                        // handler by msg.what.
                        uploadBitmapUtil.send_content(handler, mSelectPath, content);
                    }
                } else {
                    DG_Toast.show("请确保已预览保洁服务条款");
                }
                break;
            case R.id.link: // 跳转保洁服务条款
                intent = new Intent(this, WebNormalActivity.class);
                intent.putExtra("url", "http://www.rental.example/app/CleaningServiceRules");
                startActivity(intent);
                break;
            case R.id.titlebar_moddle:// 筛选
                titlebar_moddle.setImageResource(R.drawable.icon_pop_up);
                // PopWindowDtUtil is given the popup, the arrow and the list before the popup is
                // shown under the header.
                PopWindowDtUtil.PopWindowDtUtil(popDrop, titlebar_moddle, listView);
                popDrop.showAsDropDown(mHeaderView);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The badge on the right title icon is shown when either stored count is above zero, and
        // hidden when both are zero or below.
        int countGuding = (int) SPUtils.get(BaseApplication.context, "sp_baojie_guding", 0);
        int countYuyue = (int) SPUtils.get(BaseApplication.context, "sp_baojie_yuyue", 0);
        if (countGuding <= 0 && countYuyue <= 0 || titleBuilder == null) {
            titleBuilder.hideBadgeView();
        } else {
            titleBuilder.setBadgeView();
        }
    }

    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String content = tv_cleaning_ms.getText().toString();
            // Shows the description length against 50; 12 characters display as "12/50".
            count.setText(content.length() + "/50");
        }
    };

    // 上传图片
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The submit dialog is cancelled for every result code unless the activity is
            // finishing.
            if (CleaningServiceActivity.this != null && !CleaningServiceActivity.this.isFinishing()) {
                dialog.cancel();
            }
            switch (msg.what) {
                // obj carries the id string passed to jumpToActivity.
                case 0x1: // 请求成功
                    String tag = (String) msg.obj;
                    jumpToActivity(tag);
                    break;
                case 0x2:
                    DG_Toast.show("发表内容不能为空");
                    break;
                case 0x3:
                    // A blank error text falls back to the generic retry message.
                    String error = (String) msg.obj;
                    if (StringUtil.isBlank(error)) {
                        DG_Toast.show("提交失败，请重试");
                    } else {
                        DG_Toast.show(error);
                    }
                    break;
                // Does nothing beyond the dialog cancel above.
                case 0x4:
                    break;
                // Opens login and then asks the application to finish all activities.
                case 0x5: // 还未登录
                    Intent intent = new Intent(CleaningServiceActivity.this, LoginActivity.class);
                    startActivity(intent);
                    BaseApplication mApplication = (BaseApplication) getApplication();
                    mApplication.finishAllActivity();
                    break;
                // Any other code shows obj as a toast when obj is present.
                default:
                    if (msg.obj != null) {
                        DG_Toast.show(msg.obj.toString());
                    }
                    break;
            }
        }
    };

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            try {
                // Only this action clears the form; other registered actions change nothing.
                // Exceptions thrown while clearing are caught and dropped.
                if (action.equals(CLEANREFRESH)) {
                    mSelectPath.clear();
                    adapter.notifyDataSetChanged();
                    dialog.cancel();
                    tv_cleaning_ms.setText("");
                    cb_cleaning_state1.setChecked(false);
                }
            } catch (Exception e) {
            }
        }
    };

    public String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        return format.format(date);
    }

    /**
     * Registers three actions; the receiver acts only on CLEANREFRESH.
     */
    private void registerBoradcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(CLEANREFRESH);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction("broadcast_logout");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the receiver does not outlive the activity.
        unregisterReceiver(broadcastReceiver);
    }
}
