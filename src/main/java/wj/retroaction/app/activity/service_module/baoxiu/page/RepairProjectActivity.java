/*
 * Screen where the user picks a repair project within an already chosen type and area. Both labels
 * come from the starting intent. The list is requested from the injected RepairAreaPresenter using
 * the type label and arrives through getRepairAreaListSuccess, which refills mListArea; the
 * adapter and the item-click listener both read that list. Tapping a row goes to
 * RepairProjectActivity$1, which forwards the row and both labels to the next screen. The title
 * bar's left button finishes only this page, while the right one also asks ActivityManager to
 * finish the type and area screens.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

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

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.baoxiu.adapter.RepairAreaAdapter;
import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairAreaBean;
import wj.retroaction.app.activity.service_module.baoxiu.ioc.BaoXiuModule;
import wj.retroaction.app.activity.service_module.baoxiu.ioc.DaggerBaoXiuComponent;
import wj.retroaction.app.activity.service_module.baoxiu.presenter.RepairAreaPresenter;
import wj.retroaction.app.activity.service_module.baoxiu.view.IRepairAreaView;

/**
 * 选择具体维修项目界面
 */
@IshangzuApi(openAnimation = -1, swipeback = true)
public class RepairProjectActivity extends BaseActivity<RepairAreaPresenter>
		implements IRepairAreaView
{

	/**
	 * Filled by initInjector through the Dagger component and returned from getChildPresenter.
	 */
	@Inject
	RepairAreaPresenter mRepairAreaPresenter;
	public static final int REQUEST_CODE_AREA = 201;
	public static final String KEY_AREA_LABEL_FROM_SUBMIT = "key_area_label";
	public static final String KEY_AREA_LABEL = "key_area_label";
	/**
	 * 从类型界面进入列表界面需要携带的数据
	 */
	public static final String KEY_TYPE_LABEL = "key_type_label";

	/**
	 * Set in initToolBar. initUiAndListener reads it to request the list, and the click listener
	 * reads it when building the next screen's bundle.
	 */
	RepairAreaBean mTypeLabel;
	/**
	 * 从区域界面进入列表界面需要携带的数据
	 */
	RepairAreaBean mAreaLabel;

	private RepairAreaAdapter mAdapter;
	RecyclerView rv_repair_list;
	/**
	 * One list instance is shared with the adapter and the click listener, so it is refilled in
	 * place rather than replaced.
	 */
	List<RepairAreaBean> mListArea = new ArrayList<>();

	@Override
	public void initInjector()
	{
		DaggerBaoXiuComponent.builder().applicationComponent(getApplicationComponent())
				.baoXiuModule(new BaoXiuModule(this)).build().inject(this);
	}

	@Override
	public void initToolBar(TitleBuilder mTitleBuilder)
	{
		mTitleBuilder.setLeftDrawable(R.mipmap.icon_back).setMiddleTitleText("维修内容")
				.setRightText("取消");
		// getExtras() is dereferenced directly, so the intent must carry extras. Either label can
		// still be null if its key is absent.
		mAreaLabel = (RepairAreaBean) getIntent().getExtras().getSerializable(KEY_AREA_LABEL);
		mTypeLabel = (RepairAreaBean) getIntent().getExtras().getSerializable(KEY_TYPE_LABEL);
	}

	@Override
	public void initUiAndListener()
	{
		rv_repair_list = (RecyclerView) $(R.id.rv_repair_list);
		rv_repair_list.setLayoutManager(new LinearLayoutManager(this));

		// The adapter also supplies paint, visibility and margins for the divider decoration
		// below.
		mAdapter = new RepairAreaAdapter(R.layout.repair_item_area, mListArea);
		rv_repair_list.setAdapter(mAdapter);
		rv_repair_list.addItemDecoration(
				new HorizontalDividerItemDecoration.Builder(mContext).paintProvider(mAdapter)
						.visibilityProvider(mAdapter).marginProvider(mAdapter).build());
		View headView = LayoutInflater.from(mContext)
				.inflate(R.layout.repair_headview, (ViewGroup) rv_repair_list.getParent(), false);
		TextView tv = (TextView) headView.findViewById(R.id.tv_selector);
		tv.setText("选择维修的项目");
		mAdapter.addHeaderView(headView);
		rv_repair_list.addOnItemTouchListener(new RepairProjectActivity$1(this));
		// Needs mTypeLabel from the intent, so initToolBar must have run first. A null label fails
		// here.
		mRepairAreaPresenter.getTypeList(mTypeLabel.getLabel_type());
	}

	/**
	 * 获得维修类型对应的维修内容列表成功
	 */
	@Override
	public void getRepairAreaListSuccess(List<RepairAreaBean> object)
	{
		Log.e("test", "***test");
		// Clearing and then adding keeps the adapter's list reference valid. An empty result
		// leaves only the header visible.
		mListArea.clear();
		mListArea.addAll(object);
		mAdapter.notifyDataSetChanged();
	}

	@Override
	protected int getLayoutView()
	{
		return R.layout.activity_repair_area;
	}

	@Override
	protected void onTitleClickListen(TitleBuilder.TitleButton clicked)
	{
		switch (clicked)
		{
		case LEFT:
			finish();
			break;
		case RIGHT:
			finishActivity();
			break;
		}
	}

	/**
	 * Finishes this page, then asks ActivityManager to finish RepairTypeActivity and
	 * RepairAreaActivity by class.
	 */
	private void finishActivity()
	{
		ActivityManager activityManager = ActivityManager.getAppManager();
		// 关闭报修流程中的各个页面
		activityManager.finishActivity(this);
		activityManager.finishActivity(RepairTypeActivity.class);
		activityManager.finishActivity(RepairAreaActivity.class);
	}

	@Override
	protected RepairAreaPresenter getChildPresenter()
	{
		return mRepairAreaPresenter;
	}

	@Override
	protected View getLoadingTargetView()
	{
		// Loading state is shown over the view with id activity_repair_type inside the
		// activity_repair_area layout.
		return findViewById(R.id.activity_repair_type);
	}

}
