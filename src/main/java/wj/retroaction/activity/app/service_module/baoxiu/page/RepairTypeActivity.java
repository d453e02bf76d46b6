/*
 * Screen that lists the repair types for a repair area handed over by the previous screen, and
 * passes the chosen type onward. initInjector builds the Dagger component with a BaoXiuModule
 * bound to this activity and injects mRepairAreaPresenter. initToolBar reads the area into
 * mAreaLabel, and initUiAndListener wires up the list and then asks the presenter for that area's
 * types. The presenter answers through getRepairAreaListSuccess, which refills mListArea in place.
 * Tapping a row opens RepairProjectActivity with both the chosen type and the original area.
 */
package wj.retroaction.activity.app.service_module.baoxiu.page;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.baselibrary.base.ActivityManager;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.listener.OnItemClickListener;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import wj.retroaction.activity.app.service_module.baoxiu.adapter.RepairAreaAdapter;
import wj.retroaction.activity.app.service_module.baoxiu.bean.RepairAreaBean;
import wj.retroaction.activity.app.service_module.baoxiu.ioc.BaoXiuModule;
import wj.retroaction.activity.app.service_module.baoxiu.ioc.DaggerBaoXiuComponent;
import wj.retroaction.activity.app.service_module.baoxiu.presenter.RepairAreaPresenter;
import wj.retroaction.activity.app.service_module.baoxiu.view.IRepairAreaView;
import wj.retroaction.activity.app.servicemodule.R;

@IshangzuApi(openAnimation = -1, swipeback = true)
public class RepairTypeActivity extends BaseActivity<RepairAreaPresenter> implements IRepairAreaView{
    public static final String KEY_AREA_LABEL = "key_area_label";
    /**
     * The constant expression 200 + 1 evaluates to 201 at compile time.
     */
    public static final int REQUEST_CODE_AREA = 200 + 1;
    @Inject
    RepairAreaPresenter mRepairAreaPresenter;
    /**
     * Backing data for the adapter; getRepairAreaListSuccess refills this same object in place,
     * and the shown code never reassigns it.
     */
    List<RepairAreaBean> mListArea = new ArrayList<>();
    private RepairAreaAdapter mAdapter;
    /**
     * Area chosen on the previous screen; it stays null when the intent has no such extra, and
     * then no type request is sent.
     */
    RepairAreaBean mAreaLabel;
    RecyclerView rv_repair_list;
    @Override
    public void initInjector() {
        DaggerBaoXiuComponent.builder()
                .applicationComponent(getApplicationComponent())
                .baoXiuModule(new BaoXiuModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_back)
                .setMiddleTitleText("维修内容")
                .setRightText("取消");
        // The area is read here, so the type request in initUiAndListener relies on this method
        // having run first.
        mAreaLabel = (RepairAreaBean) getIntent().getExtras().getSerializable(KEY_AREA_LABEL);
    }

    @Override
    public void initUiAndListener() {
        rv_repair_list = (RecyclerView) $(R.id.rv_repair_list);
        rv_repair_list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RepairAreaAdapter(R.layout.repair_item_area, mListArea);
        rv_repair_list.setAdapter(mAdapter);
        // The adapter itself supplies the paint, visibility and margin for each divider, so
        // divider styling is decided per row inside the adapter.
        rv_repair_list.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .paintProvider(mAdapter)
                .visibilityProvider(mAdapter)
                .marginProvider(mAdapter)
                .build());
        // Inflated against the list's parent only to get layout parameters, and not attached,
        // because the adapter places it as the header.
        View view = LayoutInflater.from(mContext).inflate(R.layout.repair_headview, (ViewGroup) rv_repair_list.getParent(), false);
        TextView tv_selector = (TextView) view.findViewById(R.id.tv_selector);
        tv_selector.setText("选择维修的类型");
        mAdapter.addHeaderView(view);
        rv_repair_list.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("test", "*************position=" + position);
                Bundle bundle = new Bundle();
                // The type is stored under a literal key while the area reuses KEY_AREA_LABEL, so
                // the next screen must read both keys exactly as written here.
                bundle.putSerializable("key_type_label", mListArea.get(position));
                bundle.putSerializable(KEY_AREA_LABEL, mAreaLabel);
                openActivity(RepairProjectActivity.class, bundle);
            }
        });
        if (mAreaLabel != null){
            mRepairAreaPresenter.getTypeList(mAreaLabel.getLabel_type());
        }
    }

    @Override
    public void getRepairAreaListSuccess(List<RepairAreaBean> obj) {
        Log.e("test", "***test");
        // Clearing before adding makes the list hold only the latest response instead of piling it
        // onto earlier results.
        mListArea.clear();
        mListArea.addAll(obj);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    protected int getLayoutView() {
        return R.layout.activity_repair_area;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        // LEFT (back) closes only this screen, while RIGHT (the text button) also closes the area
        // screen beneath it.
        switch (clicked) {
            case LEFT:
                finish();
                break;
            case RIGHT:
                finishActivity();
                break;
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.activity_repair_type);
    }

    private void finishActivity(){
        // Uses the app-wide ActivityManager to finish this instance and then RepairAreaActivity by
        // class, which ends the whole selection flow.
        ActivityManager activityManager = ActivityManager.getAppManager();
        activityManager.finishActivity(this);
        activityManager.finishActivity(RepairAreaActivity.class);
    }
}
