/*
 * Shows one cleaning order, passed in as a serialized CleanBean argument, as a card with address,
 * type, date, status and up to three action buttons. initUiAndListener reads the bean and calls
 * updateContent, which fills the text and picks the visible buttons and their labels from the
 * order status and phone fields. Every click goes through onClick, which hands the real body to
 * AllClickSingleAspect via a closure. That body dials a phone number, opens the complaint, comment
 * or detail page, or asks the presenter to confirm arrival. affirmSuccess then updates the shared
 * bean, redraws the card and opens the comment page.
 */
package wj.retroaction.app.activity.service_module.clean.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.base.BaseFragment;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.PhoneCallUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.baoxiu.bean.CleaningEvaluateBean;
import wj.retroaction.app.activity.service_module.baoxiu.page.BaoXiuEvaluateActivity;
import wj.retroaction.app.activity.service_module.clean.bean.CleanBean;
import wj.retroaction.app.activity.service_module.clean.ioc.CleanModule;
import wj.retroaction.app.activity.service_module.clean.ioc.DaggerICleanComponent;
import wj.retroaction.app.activity.service_module.clean.page.CleanComplaintActivity;
import wj.retroaction.app.activity.service_module.clean.presenter.CleanQueryFragmentPresenter;
import wj.retroaction.app.activity.service_module.clean.view.ICleanQueryFragmentView;

@IshangzuApi(openAnimation = 4)
public class CleanQueryFragment extends BaseFragment<CleanQueryFragmentPresenter> implements ICleanQueryFragmentView, View.OnClickListener {

	// Join point of onClick, woven with AllClickSingleAspect
	private static JoinPoint.StaticPart ajc$tjp_0;

	/**
	 * Filled by initInjector through the Dagger component. In this class it is used only to send
	 * the confirm-arrival request for the shown order.
	 */
	@Inject
	wj.retroaction.app.activity.service_module.clean.presenter.CleanQueryFragmentPresenter mCleanQueryFragmentPresenter;

	TextView tvPremName;
	TextView tvAddressDetail;
	TextView tvCleanType;
	TextView tvCleanDate;
	TextView tvCleanState;
	Button btnOperation1;
	Button btnOperation2;
	Button btnOperation3;
	RelativeLayout rv_top;
	LinearLayout rv_bottom;
	/**
	 * Order shown by this card; the same instance is read by updateContent and the click body and
	 * mutated by affirmSuccess. It stays null when the arguments hold no bean under
	 * KEY_INTENT_ACTIVITY.
	 */
	private CleanBean mCleanBean;

	static {
		// Runs once at class load, so ajc$tjp_0 is set before any onClick can build a join point
		// from it.
		ajc$preClinit();
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("CleanQueryFragment.java", CleanQueryFragment.class);
		ajc$tjp_0 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick",
						"wj.retroaction.app.activity.service_module.clean.fragment.CleanQueryFragment", "android.view.View",
						"view", "", "void"), 159);
	}

	@Override
	public void initInjector() {
		// CleanModule receives this fragment as its view. Injection must finish before any click
		// reaches the presenter field.
		DaggerICleanComponent.builder().applicationComponent(getApplicationComponent()).cleanModule(new CleanModule(this)).build().inject(this);
	}

	@Override
	protected int getLayoutView() {
		return R.layout.fragment_clean_query;
	}

	@Override
	public void initUiAndListener(View view) {
		tvPremName = $(R.id.tv_prem_name);
		tvAddressDetail = $(R.id.tv_address_detail);
		tvCleanType = $(R.id.tv_clean_type);
		tvCleanDate = $(R.id.tv_clean_date);
		tvCleanState = $(R.id.tv_clean_state);
		btnOperation1 = $(R.id.btn_operation_1);
		btnOperation2 = $(R.id.btn_operation_2);
		btnOperation3 = $(R.id.btn_operation_3);
		rv_top = $(R.id.rv_top);
		rv_bottom = $(R.id.rv_bottom);

		// All five views share one listener; the click body tells them apart by view id.
		btnOperation1.setOnClickListener(this);
		btnOperation2.setOnClickListener(this);
		btnOperation3.setOnClickListener(this);
		rv_top.setOnClickListener(this);
		rv_bottom.setOnClickListener(this);

		// The key must match the one newInstance uses. getArguments() is null if the fragment was
		// created without newInstance.
		mCleanBean = (CleanBean) getArguments().getSerializable("KEY_INTENT_ACTIVITY");

		// Without a bean, the views keep their layout defaults and nothing is drawn.
		if (mCleanBean != null) {
			updateContent();
		}
	}

	/**
	 * Also called again after a confirmation, so each status branch sets visibility explicitly
	 * rather than relying on the layout.
	 */
	private void updateContent() {
		tvPremName.setText(mCleanBean.getPremName());

		String house;
		// Example: building A, unit 2, houseNo 301, roomNum B gives A2301室B. Since Java string
		// concatenation renders null as the text null, a null building, unit or room appears that
		// way.
		if (StringUtils.isNotEmpty(mCleanBean.getHouseNo())) {
			house = mCleanBean.getHouseNo() + "室";
		} else {
			house = "";
		}
		tvAddressDetail.setText(mCleanBean.getBuildingName() + mCleanBean.getUnitName() + house + mCleanBean.getRoomNum());
		tvCleanType.setText(mContext.getString(R.string.clean_query_type, mCleanBean.getCleaning_type_desc()));

		// An empty date leaves the date view with its previous or layout text.
		if (StringUtils.isNotEmpty(mCleanBean.getCleaning_date())) {
			tvCleanDate.setText(mContext.getString(R.string.clean_query_date, AppCommon.stringToDateString(mCleanBean.getCleaning_date(), "yyyy/MM/dd")));
		}

		// The state resource is formatted with the description and then parsed as HTML, so markup
		// in the string resource is rendered as styling.
		tvCleanState.setText(Html.fromHtml(mContext.getString(R.string.clean_query_state, mCleanBean.getOrder_status_desc())));

		if (!StringUtils.isEmpty(mCleanBean.getService_phone())) {
			btnOperation1.setVisibility(View.VISIBLE);
			btnOperation1.setText(getString(R.string.clean_call_steward));
		} else {
			btnOperation1.setVisibility(View.GONE);
		}

		if (mCleanBean.getOrder_status() != null) {
			// The null check is needed because a switch on a null String throws
			// NullPointerException.
			switch (mCleanBean.getOrder_status()) {
				// Orders awaiting confirmation or assignment show no second or third action,
				// leaving only the steward call when that phone exists.
				case "STAYCONFIRM":
				case "STAYDISTRIBUTION": {
					btnOperation2.setVisibility(View.GONE);
					btnOperation3.setVisibility(View.GONE);
				}
				break;
				// In service, the second button calls the cleaner if a supplier phone exists, and
				// the third always offers confirm arrival.
				case "SERVICE": {
					if (!StringUtils.isEmpty(mCleanBean.getSupplier_person_phone())) {
						btnOperation2.setVisibility(View.VISIBLE);
						btnOperation2.setText(getString(R.string.clean_call_clean));
					} else {
						btnOperation2.setVisibility(View.GONE);
					}
					btnOperation3.setVisibility(View.VISIBLE);
					btnOperation3.setText(getString(R.string.clean_affirm));
				}
				break;
				// After service, the complaint button needs is_complaint exactly "Y"; the comment
				// button always shows.
				case "EVALUATE": {
					if (mCleanBean.getIs_complaint() != null && mCleanBean.getIs_complaint().equals("Y")) {
						btnOperation2.setVisibility(View.VISIBLE);
						btnOperation2.setText(getString(R.string.clean_query_complaint));
					} else {
						btnOperation2.setVisibility(View.GONE);
					}

					btnOperation3.setVisibility(View.VISIBLE);
					btnOperation3.setText(getString(R.string.clean_query_comment));
				}
				break;
			}
		}
	}

	@Override
	public void initToolBar(TitleBuilder mTitleBuilder) {
		// The card hides its toolbar.
		setToolBarVisible(View.GONE);
	}

	/**
	 * Passes the bean through arguments rather than a field, so the framework keeps it when the
	 * fragment is recreated.
	 */
	public static CleanQueryFragment newInstance(CleanBean cleanBean) {
		CleanQueryFragment pane = new CleanQueryFragment();
		Bundle args = new Bundle();
		args.putSerializable("KEY_INTENT_ACTIVITY", cleanBean);
		pane.setArguments(args);
		return pane;
	}

	/**
	 * Real click body, run only if the aspect's around advice lets the closure proceed. Buttons
	 * two and three mean different things by status: SERVICE gives call cleaner and confirm, and
	 * any other status gives complaint and comment. Each branch also sends one named action to
	 * SendGaRequectUtil.
	 */
	static final void onClick_aroundBody0(CleanQueryFragment fragment, View view, JoinPoint joinPoint) {
		if (view.getId() == R.id.btn_operation_1) {
			PhoneCallUtil.callPhone(fragment.mContext, fragment.mCleanBean.getService_phone());
			SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Clean_CellButler_click");
		} else if (view.getId() == R.id.btn_operation_2) {
			if (fragment.mCleanBean.getOrder_status().equals("SERVICE")) {
				PhoneCallUtil.callPhone(fragment.mContext, fragment.mCleanBean.getSupplier_person_phone());
				SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Clean_CellCleaner_click");
			} else {
				Bundle mBundle = new Bundle();
				mBundle.putString("key_clean_order_id", fragment.mCleanBean.getOrder_id());
				fragment.openActivity(CleanComplaintActivity.class, mBundle);
				SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Clean_Complaint_click");
			}
		} else if (view.getId() == R.id.btn_operation_3) {
			if (fragment.mCleanBean.getOrder_status().equals("SERVICE")) {
				fragment.mCleanQueryFragmentPresenter.loadAffirmCome(fragment.mCleanBean.getOrder_id());
				SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Clean_Confirm_click");
			} else {
				fragment.openCommentPage();
				SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Clean_Evaluate_click");
			}
		} else if (view.getId() == R.id.rv_top || view.getId() == R.id.rv_bottom) {
			// The detail page gets the order id and a fixed type of 0 as query parameters of the
			// route.
			RouterUtil.openActivityByRouter(fragment.getActivity(), "ishangzu://service/clean_order_detail_activity?key_clean_order_id=" + fragment.mCleanBean.getOrder_id() + "&key_clean_order_type=0");
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Clean_Order_click");
		}
	}

	@Override
	public void onClick(View view) {
		try {
			// The join point carries this fragment and the view. The state array order must match
			// what the closure's run unpacks: fragment, view, join point.
			JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
			AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
			Object[] state = {this, view, joinPoint};
			aspect.aroundSingleClick(new CleanQueryFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	@Override
	public void affirmSuccess(CleaningEvaluateBean result) {
		if (mCleanBean != null && result != null && result.getObj() != null && mCleanBean.getOrder_id().equals(result.getObj().getOrder_id())){
			mCleanBean.setOrder_status(result.getObj().getOrder_status());
			mCleanBean.setOrder_status_desc(result.getObj().getOrder_status_desc());
			mCleanBean.setIs_complaint("Y");
			updateContent();
		}
		openCommentPage();
	}

	/**
	 * Passes the order id under KEY_INTENT_ACTIVITY together with a type value of 1 to the
	 * evaluation page.
	 */
	private void openCommentPage() {
		Bundle mBundle = new Bundle();
		mBundle.putString("KEY_INTENT_ACTIVITY", mCleanBean.getOrder_id());
		mBundle.putInt("type", 1);
		openActivity(BaoXiuEvaluateActivity.class, mBundle);
	}

	// Rethrows any throwable unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
