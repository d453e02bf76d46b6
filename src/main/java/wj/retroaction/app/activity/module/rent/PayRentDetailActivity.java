/*
 * Shows the details of one rent payment. onCreate loads the layout, injects the annotated
 * TextViews, and reads a PaymentBean from the launching Intent's "PaymentBean" extra into a static
 * field. bindData then copies that bean's fields into the views. The title bar gets a back arrow
 * that finishes the activity.
 */
package wj.retroaction.app.activity.module.rent;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseActivity;
import wj.retroaction.app.activity.module.rent.bean.PaymentBean;
import wj.retroaction.app.activity.utils.AppCommon;
import wj.retroaction.app.activity.utils.TitleBuilder;

/**
 * 交易详情
 * 
 */
public class PayRentDetailActivity extends BaseActivity {
	private HttpUtils httpUtils; // http工具类
	@ViewInject(R.id.tv_payDetail_contractId)
	private TextView tv_payDetail_contractId;// 合同编号
	@ViewInject(R.id.tv_payDetail_TreasurerId)
	private TextView tv_payDetail_TreasurerId;// 财务编号
	@ViewInject(R.id.tv_payDetail_addrass)
	private TextView tv_payDetail_addrass;// 地址
	@ViewInject(R.id.tv_payDetail_rentzq)
	private TextView tv_payDetail_rentzq; // 租期
	@ViewInject(R.id.tv_payDetail_rent)
	private TextView tv_payDetail_rent;// 租金
	@ViewInject(R.id.tv_payDetail_cover)
	private TextView tv_payDetail_cover;// 服务费
	@ViewInject(R.id.tv_payDetail_type)
	private TextView tv_payDetail_type; // 付款方式
	@ViewInject(R.id.tv_payDetail_stream)
	private TextView tv_payDetail_stream; // 流水号
	@ViewInject(R.id.tv_payDetail_time)
	private TextView tv_payDetail_time; // 时间
	
	/**
	 * Static, so it is shared by every instance and replaced on each onCreate; if the extra is
	 * missing it becomes null, and bindData then fills no view.
	 */
	public static PaymentBean bean;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_detail);
		// Runs after setContentView so the @ViewInject fields resolve against the inflated layout,
		// and before bindData, which writes to those fields.
		ViewUtils.inject(this);
		bean = (PaymentBean) getIntent().getSerializableExtra("PaymentBean");
		bindData();
		new TitleBuilder(this).setTitleText("交易详情").setLeftImage(R.drawable.back)
				.setLeftOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
	}
	
	/**
	 * 绑定数据源
	 */
	private void bindData() {
		if(bean != null) {
			String roomNum;
			// A null room number becomes empty text so the address has no trailing "null". The
			// other parts are not checked, e.g. premName "A", building "3", unit "2", house "501",
			// room null gives "A3幢2单元501室".
			if (bean.getRoomNum() == null) {
				roomNum = "";
			} else {
				roomNum = bean.getRoomNum();
			}
			String address = bean.getPremName() + bean.getBuildingName() + "幢" + bean.getUnitName()+"单元" + bean.getHouseNo()+"室" + roomNum;
			//合同编号
			tv_payDetail_contractId.setText(bean.getContractNum());
			//财务编号
			tv_payDetail_TreasurerId.setText(bean.getSerialNo());
			//地址
			tv_payDetail_addrass.setText(address);
			//租期
			if(bean.getRentStartDate() != null && bean.getRentEndDate() != null){
				// The rent period is set only when both dates are present, as start-end in
				// yyyy年MM月dd日 form; otherwise the view keeps its layout text.
				tv_payDetail_rentzq.setText(AppCommon.transferLongToDate("yyyy年MM月dd日", bean.getRentStartDate())+"-"+
				AppCommon.transferLongToDate("yyyy年MM月dd日", bean.getRentEndDate()));
			}
			//租金
			tv_payDetail_rent.setText(bean.getPrice() == null ? "" : (bean.getPrice()+"元"));
			//服务费
			tv_payDetail_cover.setText(bean.getCommission() == null ? "" : (bean.getCommission()+"元"));
			//付款方式
		    String type = null;
		    // Pay type codes 0 to 7 map to payment method names; any other code leaves type null,
		    // so the method view gets no text.
		    if(bean.getPayType() == 0) {
		    	type = "现金";
		    } else if(bean.getPayType() == 1){
		    	type = "银行转账";
		    } else if(bean.getPayType() == 2){
		    	type = "支付宝";
		    } else if(bean.getPayType() == 3){
		    	type = "微信";
		    } else if(bean.getPayType() == 4){
		    	type = "POS机";
		    } else if(bean.getPayType() == 5){
		    	type = "轻松付";
		    } else if(bean.getPayType() == 6){
		    	type = "租房宝";
		    } else if(bean.getPayType() == 7){
		    	type = "农行转账";
		    }
		    tv_payDetail_type.setText(type);
		    //流水号
		    tv_payDetail_stream.setText(bean.getOrderNo());
		    //付款时间
		    if(bean.getPayTime() != null) {
		    	// The pay time is shown as a date only (yyyy-MM-dd), unlike the rent period format
		    	// above.
		    	tv_payDetail_time.setText(AppCommon.transferLongToDate("yyyy-MM-dd", bean.getPayTime()));
		    }
		}
	}
}
