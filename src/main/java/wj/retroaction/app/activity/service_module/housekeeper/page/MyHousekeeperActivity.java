/*
 * Shows the user's housekeepers in a list, or an empty-state panel with a phone number, plus a
 * help dialog with a tappable phone link. initUiAndListener finds the views, builds the adapter
 * over the shared datas list and asks the presenter for data. The presenter answers through the
 * IHousekeeperView callbacks, which switch between the two panels. The help dialog opens on the
 * first visit, tracked by a stored flag, and again whenever the title's right button is tapped.
 */
package wj.retroaction.app.activity.service_module.housekeeper.page;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.PhoneCallUtil;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.widget.DialogUsingHelp;
import com.github.mzule.activityrouter.annotation.Router;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.housekeeper.adapter.HousekeeperAdapter;
import wj.retroaction.app.activity.service_module.housekeeper.bean.HousekeeperBean;
import wj.retroaction.app.activity.service_module.housekeeper.ioc.DaggerIHousekeeperComponent;
import wj.retroaction.app.activity.service_module.housekeeper.ioc.HousekeeperModule;
import wj.retroaction.app.activity.service_module.housekeeper.presenter.HousekeeperPresenter;
import wj.retroaction.app.activity.service_module.housekeeper.view.IHousekeeperView;

/**
 * @file MyHousekeeperActivity.java
 * @package wj.retroaction.app.activity.service_module.housekeeper.page/我的管家
 *
 */
@Router("ishangzu://service/my_housekeeper_activity")
@IshangzuApi(openAnimation = -1)
public class MyHousekeeperActivity extends BaseActivity<HousekeeperPresenter> implements IHousekeeperView, View.OnClickListener {

	/**
	 * Same literal that getActivityTag returns.
	 */
	private static final String TAG = "MyButler_page";

	@Inject
	HousekeeperPresenter housekeeperPresenter; // 管家业务逻辑

	// view
	LinearLayout ll_has_housekeeper;
	LinearLayout ll_no_housekeeper;
	TextView tv_no_housekeeper_phone;
	RecyclerView rv_housekeeper_list; // 管家列表
	TextView no_more; //没有更多了

	/**
	 * Owned by this activity and shared with the adapter by reference, so rows are added here and
	 * the adapter is only told to redraw.
	 */
	List<HousekeeperBean.ObjBean> datas = new ArrayList<>(); // 管家数据列表
	HousekeeperAdapter adapter; // 管家适配器

	@Override
	public void initInjector( ) {
		// Passes this activity to the module as the IHousekeeperView, and inject() then sets
		// housekeeperPresenter.
		DaggerIHousekeeperComponent.builder()
				.applicationComponent( getApplicationComponent( ) )
				.housekeeperModule( new HousekeeperModule( this ) )
				.build( )
				.inject( this );
	}

	@Override
	public void initToolBar(TitleBuilder mTitleBuilder) {
		mTitleBuilder.setMiddleTitleText("我的管家").setLeftDrawable(R.mipmap.icon_title_back_black).setRightImageRes(R.drawable.icon_right_help_selector);
	}


	@Override
	public void initUiAndListener( ) {
		// Must come first: it creates the no_more footer and finds rv_housekeeper_list, and the
		// next lines use both.
		initView( );
		adapter = new HousekeeperAdapter( R.layout.item_housekeeper, datas );

		adapter.addFooterView(no_more);
		rv_housekeeper_list.setOverScrollMode(View.OVER_SCROLL_NEVER);

		rv_housekeeper_list.setAdapter( adapter );
		// Requested only after the adapter is attached, because the success callback appends to
		// datas and refreshes the adapter.
		housekeeperPresenter.getHousekeeper( );

		//首次进入时显示帮助弹窗
		boolean isShow = (boolean) SPUtils.get("sp_my_housekeeper_come", true);
		if (isShow){
			showHelpDialog();
			SPUtils.put("sp_my_housekeeper_come",false);
		}


	}

	@Override
	protected int getLayoutView() {
		return R.layout.activity_housekeeper;
	}

	@Override
	protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
		switch (clicked){
			case LEFT:
				finish();
				break;
			case RIGHT:
				showHelpDialog();
				SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "MyButler_Help_click");
				break;
			default:
				break;
		}
	}

	@Override
	protected HousekeeperPresenter getChildPresenter( ) {
		return housekeeperPresenter;
	}

	private void initView( ) {
		// The footer label is built in code, not taken from the layout. Its top margin of 10 is in
		// pixels, because setMargins takes pixel values.
		no_more = new TextView(mContext);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		params.setMargins(0,10,0,0);
		no_more.setText("没有更多了");
		no_more.setLayoutParams(params);
		ll_has_housekeeper = $( R.id.ll_has_housekeeper );
		ll_no_housekeeper = $( R.id.ll_no_housekeeper );
		tv_no_housekeeper_phone = $( R.id.tv_no_housekeeper_phone );
		rv_housekeeper_list = $( R.id.rv_housekeeper_list );
		rv_housekeeper_list.setLayoutManager( new LinearLayoutManager( mContext ) );
		tv_no_housekeeper_phone.setOnClickListener( this );
	}

	@Override
	public void getHousekeeperListSuccess(Object object ) {
		HousekeeperBean bean = (HousekeeperBean) object;
		// The list panel shows only when code is 200 and obj holds at least one item. A null or
		// empty obj, or any other code, falls through to the empty-state panel.
		if ( bean.getCode( ) == 200 && bean.getObj( ) != null && bean.getObj( ).size( ) != 0 ) {
			ll_has_housekeeper.setVisibility( View.VISIBLE );
			ll_no_housekeeper.setVisibility( View.GONE );
			// New rows are appended to the list the adapter already holds, and then the adapter is
			// told to redraw.
			datas.addAll( bean.getObj( ) );
			adapter.dataAdded();

			adapter.notifyDataSetChanged( );
		} else {
			ll_no_housekeeper.setVisibility( View.VISIBLE );
			ll_has_housekeeper.setVisibility( View.GONE );
		}
	}
	@Override
	public void getHousekeeperListFailed( Object object ) {
	}


	@Override
	public void contract(Object object ) {
		// Shows the empty-state panel and hides the list.
		ll_no_housekeeper.setVisibility( View.VISIBLE );
		ll_has_housekeeper.setVisibility( View.GONE );
	}

	/**
	 * 获取Loading对应的控件
	 */
	@Override
	protected View getLoadingTargetView() {
		return $(R.id.ll_targetview);
	}

	/**
	 *  提示弹窗
	 */
	private void showHelpDialog( ) {
		final DialogUsingHelp dialog = new DialogUsingHelp( this, R.style.dialog );

		String content = getString(R.string.my_housekeeper_help_text);
		// The blue, clickable part runs from the first '4' through the last '3' of the help text.
		// The +1 is needed because setSpan's end is exclusive. For example, a first '4' at 10 and
		// a last '3' at 21 give a span from 10 to 22.
		int fStart=content.indexOf("4");//查找某个字符的位置
		int fEnd =content.lastIndexOf("3")+1;


		//创建一个 SpannableStringBuilder对象
		SpannableStringBuilder sb = new SpannableStringBuilder(content);
		//设置字体颜色
		sb.setSpan(new ForegroundColorSpan(Color.parseColor("#007AFF")), fStart, fEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

		//设置字体点击事件
		ClickableSpan clickableSpan = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				// Closes the dialog first, then starts the call and logs the tap.
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				PhoneCallUtil.callPhone(widget.getContext(), "400-000-0000");
				SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "MyButler_Call400_click");
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				// Overrides the default drawing without calling super, so the text keeps the
				// ForegroundColorSpan color and gets no underline.
				ds.setUnderlineText(false);//去除下划线
			}
		};
		sb.setSpan(clickableSpan, fStart, fEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		List<CharSequence> contents = new ArrayList<>();
		contents.add(sb);
		dialog.setContent("亲爱的租客",contents);
		dialog.show();
	}

	@Override
	public void onClick(View v) {
		if ( v.getId( ) == R.id.tv_no_housekeeper_phone ) {
			// Dials whatever number text the empty-state label currently shows.
			PhoneCallUtil.callPhone(mContext, tv_no_housekeeper_phone.getText( ).toString());
		}
	}

	@Override
	public void onReloadClicked() {
		super.onReloadClicked();
		// Requests the list again after the base class handles its own reload step.
		housekeeperPresenter.getHousekeeper();
	}

	@Override
	public String getActivityTag() {
		return "MyButler_page";
	}
}
