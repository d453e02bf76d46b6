/*
 * Shows the user's own property addresses, passed in as a JSON string, and lets the user pick one
 * or jump to a search within the city. The "address" parameter is parsed into a bean whose list
 * feeds both the adapter and the click handler, so mAddressList is the state they share. Picking a
 * row marks it as the only selected entry and sends an analytics action. It then posts a
 * ComplaintAddressEvent on the EventBus with the tag "CleanForMineRedEvent" and closes the screen.
 * The screen has no presenter and injects nothing.
 */
package wj.retroaction.activity.app.service_module.complaint.page;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.JsonUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;
import com.android.baselibrary.widget.MRecylcer.mrecyclerview.IshangzuRecycler;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.github.mzule.activityrouter.annotation.Router;
import com.google.gson.stream.MalformedJsonException;

import java.util.List;

import org.simple.eventbus.EventBus;

import wj.retroaction.activity.app.service_module.complaint.adapter.ComplaintSelectAddressAdapter;
import wj.retroaction.activity.app.service_module.complaint.bean.ComplaintSelectAddressBean;
import wj.retroaction.activity.app.service_module.complaint.event.ComplaintAddressEvent;
import wj.retroaction.activity.app.servicemodule.R;

/**
 * @desc :选择投诉地址页面
 */
@Router("scheme://service/complaint_select_address_activity")
@IshangzuApi(openAnimation = -1)
public class ComplaintSelectAddressActivity extends BaseActivity<BasePresenter> implements BaseView  {
	/** 搜索物业 */
	private TextView tv_search_address;
	/** 物业列表 */
	private IshangzuRecycler rv_complaint_address_list;
	private ComplaintSelectAddressAdapter mAdapter;

	/**
	 * Stays null when the "address" parameter is empty or cannot be parsed. The same list object
	 * goes to the adapter and is changed by the click handler, so selection changes appear after
	 * notifyDataSetChanged.
	 */
	private List<ComplaintSelectAddressBean.ObjBean> mAddressList;

	/**
	 * City name passed on to the search screen as its "city" parameter.
	 */
	String mCity;

	@Override
	protected int getLayoutView() {
		return R.layout.activity_complaint_select_address;
	}

	@Override
	protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
		switch (clicked) {
			case LEFT:
				this.finish();
				break;
			default:
				break;
		}
	}

	@Override
	public void initInjector() {

	}

	/**
	 * Opts this screen in to EventBus handling in the base activity.
	 */
	@Override
	protected boolean useEventBus() {
		return true;
	}

	@Override
	public void initToolBar(TitleBuilder mTitleBuilder) {
		mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black).setMiddleTitleText("选择物业地址");
	}

	@Override
	public void initUiAndListener() {
		mCity = getParamsFromActivity("city_name","");
		// The "address" parameter is read twice, once for the emptiness check and once for
		// parsing. A parse failure is only logged and leaves mAddressList null.
		if(!StringUtils.isEmpty(getParamsFromActivity("address",""))){
			ComplaintSelectAddressBean complaintAddressBean = null;
			try {
				complaintAddressBean = JsonUtil.jsonToBean(getParamsFromActivity("address",""), ComplaintSelectAddressBean.class);
			} catch (MalformedJsonException e) {
				e.printStackTrace();
			}
			if(complaintAddressBean != null){
				 mAddressList = complaintAddressBean.getObj();

			}
		}

		rv_complaint_address_list = (IshangzuRecycler) $(R.id.rv_complaint_address_list);
		tv_search_address = (TextView) $(R.id.tv_search_address);

		tv_search_address.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RouterUtil.openActivityByRouter(mContext
						, "scheme://service/complaint_search_address_activity?city="+mCity);
			}
		});
		//初始化物业数据
		mAdapter = new ComplaintSelectAddressAdapter(this, R.layout.repair_content_list_item, mAddressList);
		rv_complaint_address_list.setPullRefreshEnabled(false);
		rv_complaint_address_list.setLoadingMoreEnabled(false);
		rv_complaint_address_list.setLayoutManager(new LinearLayoutManager(mContext));
		rv_complaint_address_list.setAnimAdapter(mAdapter, 3);

		mAdapter.setOnItemClickListener(new IshangzuRecyclerAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// Clears every entry's flag before setting the clicked one, so at most one address
				// is selected at a time. The adapter then redraws all rows.
				for(int i = 0;i<mAddressList.size();i++){
					mAddressList.get(i).setSelector(false);
				}
				mAddressList.get(position).setSelector(true);
				mAdapter.notifyDataSetChanged();
				ComplaintAddressEvent complaintAddressEvent = new ComplaintAddressEvent();
				complaintAddressEvent.setObjBean(mAddressList.get(position));
				SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "ComplaintHouse_MyHouse_click");
				// Receivers must subscribe with this same tag string to get the chosen address.
				// The screen finishes right after posting.
				EventBus.getDefault().post(complaintAddressEvent, "CleanForMineRedEvent");
				finish();
			}
		});
	}

	@Override
	public String getActivityTag() {
		// Fixed page name returned to the base activity.
		return "ComplaintHouse_page";
	}


}
