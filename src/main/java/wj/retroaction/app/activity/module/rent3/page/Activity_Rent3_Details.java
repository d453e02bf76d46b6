/*
 * Shows the details of one rent payment record. init sets up the title bar with a back action and
 * reads the record from the launching intent, and only then calls setValue, which fills each
 * labelled text view from that record. setValue reads item, so it must run after item is assigned.
 */
package wj.retroaction.app.activity.module.rent3.page;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.framework.DG_BaseActivity;
import wj.retroaction.app.activity.base.framework.Digua;
import wj.retroaction.app.activity.module.rent3.bean.Bean_History_Rent3;
import wj.retroaction.app.activity.utils.AppCommon;
import wj.retroaction.app.activity.utils.TitleBuilder;

@Digua(swipeback = true, view = R.layout.activity_rent3_details)
public class Activity_Rent3_Details extends DG_BaseActivity {
	/**
	 * Holds the record being shown; init replaces it with the record passed in the intent.
	 */
	private Bean_History_Rent3 item = new Bean_History_Rent3();
	@ViewInject(R.id.date)
	private TextView date;
	@ViewInject(R.id.priceDate)
	private TextView priceDate;
	@ViewInject(R.id.price)
	private TextView price;
	@ViewInject(R.id.orderNo)
	private TextView orderNo;
	@ViewInject(R.id.payWay)
	private TextView payWay;
	@ViewInject(R.id.code)
	private TextView code;
	@ViewInject(R.id.addrass)
	private TextView addrass;
	@ViewInject(R.id.payItem)
	private TextView payItem;
	@ViewInject(R.id.zhouqi)
	private TextView zhouqi;

	@Override
	public void init() {
		context = this;
		new TitleBuilder(this).setTitleText("缴费明细").setLeftImage(R.drawable.back).setLeftOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		final Intent intent = getIntent();
		// The extra key must match the key the history list puts in its bundle. When the extra is
		// absent, an empty bean is used, so setValue still gets an object.
		item = intent.getSerializableExtra("Bean_History_Rent3") == null ? new Bean_History_Rent3() : (Bean_History_Rent3) intent.getSerializableExtra("Bean_History_Rent3");
		setValue();

	}

	private void setValue() {
		price.setText(String.valueOf(item.getAmount()));
		priceDate.setText("成功支付");
		// The pay time is turned into a Long and formatted as a year-month-day string.
		date.setText(AppCommon.getDateStrYMD(Long.valueOf(item.getPayTime())));
		orderNo.setText(item.getOrderNo());
		payWay.setText(item.getPayWayDesc());
		code.setText(item.getContractNum());
		// Each address part that is null becomes an empty string, so the joined text never
		// contains "null". For example, parts "A", "1", "2", "301" and room "B" give "A1-2-301 B".
		String premName=item.getPremName()==null?"":item.getPremName();
		String buildingName=item.getBuildingName()==null?"":item.getBuildingName();
		String unitName=item.getUnitName()==null?"":item.getUnitName();
		String houseNo=item.getHouseNo()==null?"":item.getHouseNo();
		String hourseName=premName+buildingName+"-"+unitName+"-"+houseNo+" ";
		String roomNum=item.getRoomNum()==null?"":item.getRoomNum();
		hourseName=hourseName+roomNum;
		addrass.setText(hourseName);
		payItem.setText(AppCommon.checkNull(item.getBusinessTypeDesc()));
		// The rent period shows as the start date, then "至", then the end date, both formatted
		// year-month-day.
		String temp=AppCommon.getDateStrYMD(item.getRentStartDate().getTime())+"至"+AppCommon.getDateStrYMD(item.getRentEndDate().getTime());
		zhouqi.setText(temp);

	}
}
