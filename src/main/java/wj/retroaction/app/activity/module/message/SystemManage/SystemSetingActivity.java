/*
 * Shows a settings screen built from a list of three fixed rows, with a footer holding a
 * cache-clearing row and an injected notice checkbox. onCreate injects views, builds the title bar
 * and footer, registers a broadcast receiver and fills the list. Clicks on the footer row clear
 * caches on a worker thread, and clicks on the checkbox store an inverted flag under "pi_Notice".
 * The receiver is registered in onCreate and unregistered in onDestroy.
 */
package wj.retroaction.app.activity.module.message.SystemManage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseActivity;
import wj.retroaction.app.activity.bean.SystemItem;
import wj.retroaction.app.activity.utils.ACache;
import wj.retroaction.app.activity.utils.ClickEventUtils;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;
import wj.retroaction.app.activity.widget.WrapHeightListView;

/**
 * 更多设置
 */
public class SystemSetingActivity extends BaseActivity implements OnClickListener {

    // UI
    private WrapHeightListView lv_system_seting;
    /**
     * Footer inflated in initView; ll_clean and tv_Aclean are looked up inside it, not in the
     * activity layout.
     */
    private View include_bottom;

    /**
     * The adapter holds this same list, so rows appended in setItem appear after
     * notifyDataSetChanged.
     */
    private List<SystemItem> userItems;
    private SystemItemAdapter adapter;
    @ViewInject(R.id.ck_Notice)
    private CheckBox ck_Notice;

    private TextView tv_Aclean;
    private View ll_clean;
    /**
     * Assigned on the worker thread started from onClick, not on the main thread.
     */
    private ACache Cache;

    public final static String MINEREFRESH = "mineRefresh";

    /**
     * Listens only for MINEREFRESH; any exception from reading the action is caught and dropped.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            try {
                if (action.equals(MINEREFRESH)) {
                }
            } catch (Exception e) {
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_seting);
        // Must run before initView, because ck_Notice is filled by the @ViewInject annotation and
        // initView calls methods on it.
        ViewUtils.inject(this);
        initView();

        // Paired with unregisterReceiver in onDestroy, so the receiver lives as long as the
        // activity.
        registerBoradcastReceiver();

        loadData();
    }

    private void loadData() {
        setItem();
    }

    private void initView() {

        new TitleBuilder(this).setTitleText("更多设置").setLeftImage(R.drawable.back)
                .setLeftOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SystemSetingActivity.this.finish();
                        // Skips the enter animation (0) and plays the slide-out for the closing
                        // screen.
                        SystemSetingActivity.this.overridePendingTransition(
                                0, R.anim.out_from_right);
                    }
                }).build();

        lv_system_seting = (WrapHeightListView) findViewById(R.id.lv_system_seting);
        include_bottom = View.inflate(this, R.layout.activity_system_bottom,
                null);
        // Added before setAdapter, the order ListView needs on older Android versions for a footer
        // to show.
        lv_system_seting.addFooterView(include_bottom);
        ll_clean = include_bottom.findViewById(R.id.ll_clean);
        tv_Aclean = (TextView) include_bottom.findViewById(R.id.tv_Aclean);

        userItems = new ArrayList<SystemItem>();
        adapter = new SystemItemAdapter(this, userItems);

        lv_system_seting.setAdapter(adapter);

        try {
            // Cache size is computed on the main thread; if it throws, the footer keeps the text
            // from its layout.
            tv_Aclean.setText("清除缓存("
                    + DataCleanManager
                    .getTotalCacheSize(getApplicationContext()) + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }

        ll_clean.setOnClickListener(this);

        ck_Notice.setOnClickListener(this);

        // Stored value is the inverse of the box: the default false shows the box checked, and a
        // stored true shows it unchecked.
        Boolean isPass = (Boolean) SPUtils.get(this, "pi_Notice", false);

        if (!isPass) {
            ck_Notice.setChecked(true);
        } else {
            ck_Notice.setChecked(false);
        }

    }

    private void setItem() {
        // Appends three rows on every call; it runs once per onCreate through loadData.
        userItems.add(new SystemItem(false, false, false,
                R.drawable.push_icon_app_small_2, "屏蔽私信的人", "", 1));
        userItems.add(new SystemItem(true, true, false,
                R.drawable.push_icon_app_small_3, "意见反馈", "", 1));
        userItems.add(new SystemItem(false, true, false,
                R.drawable.push_icon_app_small_3, "关于安居乐", "", 1));

        adapter.notifyDataSetChanged();

    }

    /**
     * 注册广播
     */
    private void registerBoradcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(MINEREFRESH);

        // 注册广播
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver); // 销毁时取消注册广播
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_clean:
                MobclickAgent.onEvent(this, ClickEventUtils.CLEARCACHECLICK);
                // Clearing runs off the main thread, and the label is reset to zero right away
                // without waiting for it to finish.
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        DataCleanManager
                                .clearAllCache(getApplicationContext());
                        Cache = ACache.get(SystemSetingActivity.this);
                        Cache.clear();
                    }
                }).start();
                tv_Aclean.setText("清除缓存(0byte)");
                break;
            case R.id.ck_Notice:
                MobclickAgent.onEvent(this, ClickEventUtils.CHATPULLSELECT);
                // isChecked already reflects the toggle from this click, so checking stores false
                // and unchecking stores true, matching the inverse read in initView.
                if (ck_Notice.isChecked()) {
                    SPUtils.put(this, "pi_Notice", false);
                } else {
                    SPUtils.put(this, "pi_Notice", true);
                }
                break;
            default:
                break;
        }
    }
}
