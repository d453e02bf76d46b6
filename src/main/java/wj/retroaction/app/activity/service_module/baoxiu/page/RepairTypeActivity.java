/*
 * Lists the repair types for one area and sends the user on to pick a repair item. The area
 * arrives as a serializable intent extra under KEY_AREA_LABEL. Its label type goes to
 * RepairAreaPresenter.getTypeList, and the presenter answers through getRepairAreaListSuccess,
 * which refills the list the adapter shows. Tapping a row opens RepairProjectActivity straight
 * away, or first asks for confirmation when the row carries dialog text. The title's left button
 * closes only this screen, while the right cancel button also closes RepairAreaActivity.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.base.ActivityManager;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.listener.OnItemClickListener;
import com.android.baselibrary.util.StringUtils;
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

@IshangzuApi(openAnimation = -1, swipeback = true)
public class RepairTypeActivity extends BaseActivity<RepairAreaPresenter> implements IRepairAreaView {

	RecyclerView rv_repair_list;
	public static final String KEY_AREA_LABEL = "key_area_label";
	public static final int REQUEST_CODE_AREA = 0xc9;
	private RepairAreaAdapter mAdapter;
	/**
	 * The area chosen on the previous screen; it is forwarded unchanged to RepairProjectActivity
	 * with every selection.
	 */
	RepairAreaBean mAreaLabel;
	@Inject
	RepairAreaPresenter mRepairAreaPresenter;
	/**
	 * The adapter is built around this list object, so updates change its contents in place and
	 * then notify the adapter rather than assigning a new list.
	 */
	List<RepairAreaBean> mListArea = new ArrayList<RepairAreaBean>();

	@Override
	protected int getLayoutView() {
		return R.layout.activity_repair_area;
	}

	@Override
	public void initInjector() {
		// Builds the component from the application component and a module bound to this view,
		// then injects mRepairAreaPresenter before the presenter is used.
		DaggerBaoXiuComponent.builder().applicationComponent(getApplicationComponent()).baoXiuModule(new
                BaoXiuModule(this)).build().inject(this);
	}

	@Override
	protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
		// finish closes this activity only, while finishActivity also removes the area screen, so
		// cancelling returns the user past both screens.
		switch (clicked) {
		case LEFT:
			finish();
			break;
		case RIGHT:
			finishActivity();
			break;
		default:
			break;
		}
	}

	@Override
	public void initToolBar(TitleBuilder mTitleBuilder) {
		mTitleBuilder.setLeftDrawable(R.mipmap.icon_back).setMiddleTitleText("维修内容").setRightText("取消");
		// mAreaLabel is set here; initUiAndListener only requests the type list when it is
		// non-null.
		mAreaLabel = (RepairAreaBean) getIntent().getExtras().getSerializable(KEY_AREA_LABEL);	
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
	public void initUiAndListener() {
		rv_repair_list = $(R.id.rv_repair_list);
		rv_repair_list.setLayoutManager(new LinearLayoutManager(this));
		mAdapter = new RepairAreaAdapter(R.layout.repair_item_area, mListArea);
		rv_repair_list.setAdapter(mAdapter);
		// The adapter serves as paint, visibility and margin provider for the dividers, so it
		// controls how each row's divider is drawn.
		rv_repair_list.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
				.paintProvider(mAdapter).visibilityProvider(mAdapter)
				.marginProvider(mAdapter).build());
		// 如果需要，view填充在recylerview里面。
		View view = LayoutInflater.from(mContext).inflate(R.layout.repair_headview,
				(ViewGroup) rv_repair_list.getParent(), false);
		// The header carries its own prompt text and is added to the adapter above the type rows.
		TextView tv_selector = (TextView) view.findViewById(R.id.tv_selector);
		tv_selector.setText("选择维修的类型");
		mAdapter.addHeaderView(view);
		rv_repair_list.addOnItemTouchListener(new OnItemClickListener() {

            @Override
			public void SimpleOnItemClick(
					BaseQuickAdapter adapter, View view, int position) {
				// Declared final so the dialog's listener can still read the chosen bean after
				// this method has returned.
				final RepairAreaBean repairAreaBean = mListArea.get(position);
				// Non-empty dialog content means the row needs confirmation. "继续" sends the same
				// bundle as the direct path, and "取消" only dismisses the dialog, leaving the user
				// on this list.
				if (StringUtils.isNotEmpty(repairAreaBean.getDialog_content())){
					AppCommon.showDialog(mContext, "", repairAreaBean.getDialog_content(), "继续", "取消", new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							Bundle bundle = new Bundle();
							// The chosen type travels under the literal key "key_type_label", next
							// to the area under KEY_AREA_LABEL.
							bundle.putSerializable("key_type_label", repairAreaBean);
							bundle.putSerializable(KEY_AREA_LABEL, mAreaLabel);
							openActivity(RepairProjectActivity.class, bundle);
						}
					}, new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							dialog.dismiss();
						}
					});
				}else
				{
					Bundle bundle = new Bundle();
					bundle.putSerializable("key_type_label", mListArea.get(position));
					bundle.putSerializable(KEY_AREA_LABEL, mAreaLabel);
					openActivity(RepairProjectActivity.class, bundle);
				}
			}
		});
		// Without an area there is no label type to query, so no request is made, the list stays
		// empty and only the header shows.
		if (mAreaLabel != null) {
			mRepairAreaPresenter.getTypeList(mAreaLabel.getLabel_type());
		}
	}

	@Override
	public void getRepairAreaListSuccess(List<RepairAreaBean> obj) {
		Log.e("test", "***test");
		// Clearing first makes each response replace the previous rows instead of appending: a
		// result of 3 types after an earlier 5 leaves exactly 3.
		mListArea.clear();
		mListArea.addAll(obj);
		mAdapter.notifyDataSetChanged();
	}

	
	private void finishActivity() {
		// Uses the app-wide activity manager to close this instance directly and
		// RepairAreaActivity by its class.
		ActivityManager activityManager = ActivityManager.getAppManager();
		activityManager.finishActivity(RepairTypeActivity.this);
		activityManager.finishActivity(RepairAreaActivity.class);
	}
}
