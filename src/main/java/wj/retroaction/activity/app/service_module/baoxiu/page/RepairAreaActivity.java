/*
 * Lists repair areas. initInjector wires RepairAreaPresenter through Dagger, and initUiAndListener
 * builds the RecyclerView with a header and asks the presenter for the area list. The presenter
 * answers through getRepairAreaListSuccess, which refills mListArea and refreshes the adapter;
 * ItemClickListener reads the same list when a row is tapped. The reload action repeats the
 * request.
 */
package wj.retroaction.activity.app.service_module.baoxiu.page;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
public class RepairAreaActivity extends BaseActivity<RepairAreaPresenter> implements IRepairAreaView {
    public static final int REQUEST_CODE_AREA = 201;
    /**
     * Handed to the adapter and read by position in ItemClickListener, so it is refilled in place
     * rather than reassigned.
     */
    List<RepairAreaBean> mListArea = new ArrayList<>();
    RecyclerView rv_repair_list;
    private RepairAreaAdapter mAdapter;

    public static final String KEY_AREA = "key_area";

    @Inject
    RepairAreaPresenter mRepairAreaPresenter;

    @Override
    public void initInjector() {
        // Builds the component with this activity in BaoXiuModule; mRepairAreaPresenter stays null
        // until this injection runs.
        DaggerBaoXiuComponent.builder().applicationComponent(getApplicationComponent())
                .baoXiuModule(new BaoXiuModule(this)).build().inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_back).setMiddleTitleText("维修内容");
    }

    @Override
    public void initUiAndListener() {
        rv_repair_list = (RecyclerView) $(R.id.rv_repair_list);
        rv_repair_list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RepairAreaAdapter(R.layout.repair_item_area, mListArea);
        rv_repair_list.setAdapter(mAdapter);
        // The adapter also supplies the paint, visibility and margins of the dividers.
        rv_repair_list.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).paintProvider(mAdapter).visibilityProvider(mAdapter).marginProvider(mAdapter).build());

        // Inflated with the list's parent for its layout params but not attached, because the
        // adapter adds it as a header.
        View headerview = LayoutInflater.from(mContext).inflate(R.layout.repair_headview, (ViewGroup) rv_repair_list.getParent(), false);
        mAdapter.addHeaderView(headerview);

        rv_repair_list.addOnItemTouchListener(new ItemClickListener(this));

        // The request starts only after mAdapter exists, because the success callback calls
        // mAdapter.notifyDataSetChanged.
        mRepairAreaPresenter.getAreaList();

    }

    @Override
    public void getRepairAreaListSuccess(List<RepairAreaBean> obj) {
        Log.e("test", "***test");
        // Replaces the old contents, so loading again after a reload does not duplicate rows.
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
        // Both the LEFT and RIGHT title buttons close the screen; any other button is ignored.
        switch (clicked) {
            case LEFT:
            case RIGHT:
                finish();
                break;
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.activity_repair_type);
    }

    @Override
    public void onReloadClicked() {
        super.onReloadClicked();
        mRepairAreaPresenter.getAreaList();
    }

}
