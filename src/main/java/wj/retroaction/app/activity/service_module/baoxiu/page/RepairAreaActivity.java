/*
 * Shows the list of repair areas for a repair request. After Dagger injects the presenter,
 * initUiAndListener wires a RecyclerView to a RepairAreaAdapter that holds the same mListArea
 * list. It adds a header and an item listener, then asks the presenter for the areas. The
 * presenter's callback getRepairAreaListSuccess refills mListArea in place and refreshes the
 * adapter, and the item listener reads that same list to pick the tapped area. Reload repeats the
 * same request.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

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

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.baoxiu.adapter.RepairAreaAdapter;
import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairAreaBean;
import wj.retroaction.app.activity.service_module.baoxiu.ioc.BaoXiuModule;
import wj.retroaction.app.activity.service_module.baoxiu.ioc.DaggerBaoXiuComponent;
import wj.retroaction.app.activity.service_module.baoxiu.presenter.RepairAreaPresenter;
import wj.retroaction.app.activity.service_module.baoxiu.view.IRepairAreaView;

/**
 * Description: 维修内容-区域列表页
 */
@IshangzuApi(
        openAnimation = -1,
        swipeback = true)
public class RepairAreaActivity extends BaseActivity<RepairAreaPresenter> implements IRepairAreaView {
    public static final String KEY_AREA = "key_area";
    public static final int REQUEST_CODE_AREA = 201;
    private RepairAreaAdapter mAdapter;

    @Inject
    RepairAreaPresenter mRepairAreaPresenter;
    RecyclerView rv_repair_list;
    /**
     * Shared by reference with mAdapter and the item listener. Reassigning it instead of changing
     * its contents would leave the adapter and the listener on the old list.
     */
    List<RepairAreaBean> mListArea = new ArrayList<>();

    @Override
    public void initInjector() {
        DaggerBaoXiuComponent.builder()
                .applicationComponent(getApplicationComponent())
                .baoXiuModule(new BaoXiuModule(this))
                .build().inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_back)
                .setMiddleTitleText("维修内容");
    }

    @Override
    public void initUiAndListener() {
        rv_repair_list = $(R.id.rv_repair_list);
        rv_repair_list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives this very list, so the later clear and addAll calls show once
        // notifyDataSetChanged runs.
        mAdapter = new RepairAreaAdapter(R.layout.repair_item_area, mListArea);
        rv_repair_list.setAdapter(mAdapter);
        // The adapter itself supplies the paint, visibility and margin of each divider.
        rv_repair_list.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .paintProvider(mAdapter)
                .visibilityProvider(mAdapter)
                .marginProvider(mAdapter)
                .build());

        // Inflated against the RecyclerView's parent only to get layout params; attachToRoot is
        // false because the adapter adds the view as a header.
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.repair_headview, (ViewGroup) rv_repair_list.getParent(), false);
        mAdapter.addHeaderView(view);
        // The listener is attached to the RecyclerView's touch events, and its clicks are routed
        // through AllClickSingleAspect.
        rv_repair_list.addOnItemTouchListener(new RepairAreaActivity$1(this));
        // Must come after mAdapter is assigned, because the success callback calls
        // notifyDataSetChanged on it.
        mRepairAreaPresenter.getAreaList();
    }

    @Override
    public void getRepairAreaListSuccess(List<RepairAreaBean> obj) {
        Log.e("test", "***test");
        // Replacing the contents keeps the adapter and the item listener on one object; an empty
        // result simply empties the list.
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
        // Both title buttons close the page.
        switch (clicked) {
            case LEFT:
                finish();
                break;
            case RIGHT:
                finish();
                break;
        }
    }

    @Override
    protected RepairAreaPresenter getChildPresenter() {
        return mRepairAreaPresenter;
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
