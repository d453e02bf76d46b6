/*
 * Shows the details of one rent payment record, which arrives as a serializable extra under the
 * key "Bean_History_Rent3". init binds the text views, builds a title bar whose back image
 * finishes the activity, reads the record and then calls setValue to fill every field. onResume
 * and onPause start and stop a page timer in two statistics utilities.
 */
package wj.retroaction.app.activity.old_moudle.rent.page;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.statistics.NewSendGaRequectUtil;
import com.android.baselibrary.statistics.SendGaRequectUtil;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.old_moudle.base.DG_BaseActivity;
import wj.retroaction.app.activity.old_moudle.base.Digua;
import wj.retroaction.app.activity.old_moudle.other.TitleBuilderOld;
import wj.retroaction.app.activity.old_moudle.rent.bean.Bean_History_Rent3;

/**
 * 租房 缴费明细
 * 
 */
@Digua(swipeback=true)
public class Activity_Rent_Details extends DG_BaseActivity {
	TextView houseName;
	TextView type;
	TextView price;
	TextView orderNo;
	TextView date;
	TextView payType;
	TextView zhouqi;
	/**
	 * The record on display; init replaces this default with the intent extra.
	 */
	private Bean_History_Rent3 item=new Bean_History_Rent3();
	@Override
	protected int getLayoutView() {
		return R.layout.activity_rent3_details_result;
	}
	@Override
	protected void setButterKnife() {
		ButterKnife.bind(this);
	}
	@Override
	public void init() {
		houseName=(TextView)$(R.id.houseName);
		type=(TextView)$(R.id.type);
		price=(TextView)$(R.id.price);
		orderNo=(TextView)$(R.id.orderNo);
		date=(TextView)$(R.id.date);
		houseName=(TextView)$(R.id.houseName);
		payType=(TextView)$(R.id.payType);
		zhouqi=(TextView)$(R.id.zhouqi);
		context=Activity_Rent_Details.this;
		new TitleBuilderOld(Activity_Rent_Details.this)
			.setTitleText("缴费明细")
			.setLeftImage(R.mipmap.icon_title_back_black)
			.setLeftOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Activity_Rent_Details.this.finish();
				}
			});
		Intent in=this.getIntent();
		// When the extra is missing, an empty bean is used so setValue still has an object to read
		// from.
		item=(Bean_History_Rent3)in.getSerializableExtra("Bean_History_Rent3")==null?new Bean_History_Rent3():(Bean_History_Rent3)in.getSerializableExtra("Bean_History_Rent3");
		// setValue has to run last, after the views are bound and item is set.
		setValue();
	}
	private void setValue(){
		price.setText("￥"+String.valueOf(item.getAmount()));
		date.setText(AppCommon.getDateStrYMD4(Long.valueOf(item.getPayTime())));
		orderNo.setText(item.getOrderNo());
		payType.setText(item.getPayWayDesc());
		String premName = "";
		String buildingName = "";
		String unitName = "";
		String houseNo = "";
		// Null address parts become empty strings, so the joined name never contains the text
		// "null".
		premName = item.getPremName()==null?"":item.getPremName();
		buildingName = item.getBuildingName()==null?"":(item.getBuildingName());
		unitName = item.getUnitName()==null?"":(item.getUnitName());
		houseNo = item.getHouseNo()==null?"":(item.getHouseNo());
		// With parts "A", "3", "2", "501" and room "B" this gives "A3-2-501 B"; with all of them
		// null it gives "-- ".
		String hourseNameString=premName+buildingName+"-"+unitName+"-"+houseNo+" "+(item.getRoomNum()==null?"":item.getRoomNum());
		houseName.setText(hourseNameString);
		type.setText(AppCommon.checkNull(item.getBusinessTypeDesc()));
		// The rent period is shown as start date, "至", end date.
		String temp= AppCommon.getDateStrYMD(item.getRentStartDate())+"至"+AppCommon.getDateStrYMD(item.getRentEndDate());
		zhouqi.setText(temp);
	}
	@Override
	protected void onPause() {
		super.onPause();
		SendGaRequectUtil.getInstance().endTimer();
		NewSendGaRequectUtil.getInstance().endTimer();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// The timer opened here is closed in onPause, so it covers only the time the page is in
		// the foreground.
		SendGaRequectUtil.getInstance().startTimer("PayOnlineDetail_page");
		NewSendGaRequectUtil.getInstance().startTimer("PayOnlineDetail_page");
	}
}
