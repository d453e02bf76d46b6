/*
 * Screen listing repair projects for a repair type and area chosen earlier. initToolBar reads both
 * labels from the intent. initUiAndListener builds the list with a header and asks the presenter
 * for items of the type's label_type. getRepairAreaListSuccess then fills the shared mListArea
 * that the adapter reads. A tap on a row goes through RepairProjectActivity$1, which opens
 * RepairContentActivity with the labels and the chosen item. The right title button closes this
 * screen together with the type and area screens.
 */
package wj.retroaction.activity.app.service_module.baoxiu.page;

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
public class RepairProjectActivity extends BaseActivity<RepairAreaPresenter> implements IRepairAreaView {

    public static final int REQUEST_CODE_AREA = 201;

    public static final String KEY_AREA_LABEL = "key_area_label";

    public static final String KEY_AREA_LABEL_FROM_SUBMIT = "key_area_label";

    public static final String KEY_TYPE_LABEL = "key_type_label";

    RecyclerView rv_repair_list;

    /**
     * Owned by the activity and shared by reference with the adapter and the click listener, so it
     * is updated in place rather than reassigned.
     */
    List<RepairAreaBean> mListArea = new ArrayList<>();

    private RepairAreaAdapter mAdapter;

    RepairAreaBean mTypeLabel;

    RepairAreaBean mAreaLabel;

    @Inject
    RepairAreaPresenter mRepairAreaPresenter;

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

        // getExtras() must be non-null and hold both labels. mTypeLabel, set here, is dereferenced
        // in initUiAndListener, so this method has to run first.
        mAreaLabel = (RepairAreaBean) getIntent().getExtras().getSerializable(KEY_AREA_LABEL);
        mTypeLabel = (RepairAreaBean) getIntent().getExtras().getSerializable(KEY_TYPE_LABEL);
    }

    @Override
    public void initUiAndListener() {
        rv_repair_list = $(R.id.rv_repair_list);
        rv_repair_list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RepairAreaAdapter(R.layout.repair_item_area, mListArea);
        rv_repair_list.setAdapter(mAdapter);
        // The adapter serves as paint, visibility and margin provider, so it decides for each row
        // how its divider looks and whether it shows.
        rv_repair_list.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(mContext)
                .paintProvider(mAdapter)
                .visibilityProvider(mAdapter)
                .marginProvider(mAdapter)
                .build());

        // Inflated against the list's parent to get layout params, but not attached to it;
        // addHeaderView places it above the rows.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.repair_headview,
                (ViewGroup) rv_repair_list.getParent(), false);
        TextView view = (TextView) headView.findViewById(R.id.tv_selector);
        view.setText("选择维修的项目");
        mAdapter.addHeaderView(headView);

        rv_repair_list.addOnItemTouchListener(new RepairProjectActivity$1(this));

        mRepairAreaPresenter.getTypeList(mTypeLabel.getLabel_type());
    }

    @Override
    public void getRepairAreaListSuccess(List<RepairAreaBean> obj) {
        Log.e("test" , "***test");
        // Clearing and refilling the same list object keeps the adapter's reference valid. An
        // empty response leaves the list empty.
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

    /**
     * Finishes this page and the RepairTypeActivity and RepairAreaActivity pages through the
     * app-wide ActivityManager. The left button, by contrast, finishes only this page.
     */
    private void finishActivity() {
        ActivityManager appManager = ActivityManager.getAppManager();
        appManager.finishActivity(this);
        appManager.finishActivity(RepairTypeActivity.class);
        appManager.finishActivity(RepairAreaActivity.class);
    }
}
