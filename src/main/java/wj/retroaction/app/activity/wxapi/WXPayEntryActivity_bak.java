/*
 * Handles the WeChat SDK's callbacks after a rent payment. The intent from onCreate or onNewIntent
 * goes to IWXAPI.handleIntent, which calls onResp. onResp picks a screen from errCode: on success
 * it tells other components through a local broadcast and an EventBus post, then closes. On
 * failure it shows an error layout whose buttons close the activity. On cancel it shows a toast
 * and closes. The detail fillers depend on initCompone having bound the views of the current
 * layout. The success filler reads a server response and the failure filler reads the shared
 * static PayRentActivity.bean.
 */
package wj.retroaction.app.activity.wxapi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.simple.eventbus.EventBus;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.module.rent.PayRentActivity;
import wj.retroaction.app.activity.module.rent.bean.PaymentBean;
import wj.retroaction.app.activity.module.rent.bean.PaymentBeanResponse;
import wj.retroaction.app.activity.utils.AppCommon;
import wj.retroaction.app.activity.utils.DBService;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.TitleBuilder;

public class WXPayEntryActivity_bak extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	/**
	 * Created in the onStart of the order query, and dismissed in both of that query's callbacks.
	 */
	private Dialog dialog;
	private IWXAPI api;
	private Context context;
	private DBService dBService;
	
	private static final int REQUESTCODE = 1000;
	private TextView tv_payDetail_contractId, tv_payDetail_TreasurerId, tv_payDetail_addrass, tv_payDetail_rentzq,
			tv_payDetail_rent, tv_payDetail_cover, tv_payDetail_type, tv_payDetail_stream, tv_payDetail_time;
	private int db_contractId;
	private Date db_amountTime;
	private TextView fuwu, jiaoyi, txt_caiwu;
	private LinearLayout layout;
	private Date startTime;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result_success);

		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		context=this;
		EventBus.getDefault().register(this);
		dBService = DBService.getInstance(context);
		// Called after api, context and dBService are set, because handleIntent can dispatch to
		// onResp.
		api.handleIntent(getIntent(), this);
	}

	// 简单日期转换

	private String transferLongToDate(String dateFormat, Long millSec) {
		// Uses SimpleDateFormat's default locale and time zone. For example, "yyyy年MM月dd日" gives a
		// date with Chinese year, month and day markers. A null millSec throws a
		// NullPointerException when new Date unboxes it.
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		Date date = new Date(millSec);
		return sdf.format(date);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Storing the new intent keeps getIntent in step with the intent now being handled.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// 微信支付
		if (resp.getType() == 5) {
			Log.e("【支付完成】", "完成");
			// Errcode 0 re-sets the success layout and binds its views. It then notifies listeners
			// by the action "broadcast_finish_pay_weixin" and the EventBus tag "PAY_OVER", and
			// finishes right away.
			if (resp.errCode == 0) {
				setContentView(R.layout.pay_result_success);
			  	new TitleBuilder(this).setTitleText("在线交租");
			  	initCompone();  	
				Intent intent2 = new Intent("broadcast_finish_pay_weixin");
				LocalBroadcastManager.getInstance(this).sendBroadcast(intent2);
				EventBus.getDefault().post("PAY_OVER","PAY_OVER");
				finish();
			} else if (resp.errCode == -1) {
				setContentView(R.layout.pay_result_error);
				new TitleBuilder(this).setTitleText("在线交租").setLeftImage(R.drawable.back)
						.setLeftOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								finish();
							}
						});
				failAction();
			} else if (resp.errCode == -2) {
				DG_Toast.show("取消支付");
				finish();
			}
		} else {
			Log.e("【支付完成】", "未完成");
		}
	}

	/**
	 * findViewById searches the layout currently set, so this must run after the matching
	 * setContentView and before successInitValue or failInitValue, which dereference these fields.
	 */
	private void initCompone() {
		tv_payDetail_contractId = (TextView) findViewById(R.id.tv_payDetail_contractId);
		tv_payDetail_TreasurerId = (TextView) findViewById(R.id.tv_payDetail_TreasurerId);
		txt_caiwu = (TextView) findViewById(R.id.txt_caiwu);
		jiaoyi = (TextView) findViewById(R.id.jiaoyi);
		tv_payDetail_addrass = (TextView) findViewById(R.id.tv_payDetail_addrass);
		tv_payDetail_rentzq = (TextView) findViewById(R.id.tv_payDetail_rentzq);
		tv_payDetail_rent = (TextView) findViewById(R.id.tv_payDetail_rent);
		tv_payDetail_cover = (TextView) findViewById(R.id.tv_payDetail_cover);
		tv_payDetail_type = (TextView) findViewById(R.id.tv_payDetail_type);
		tv_payDetail_stream = (TextView) findViewById(R.id.tv_payDetail_stream);
		tv_payDetail_time = (TextView) findViewById(R.id.tv_payDetail_time);
		fuwu = (TextView) findViewById(R.id.fuwu);
		layout = (LinearLayout) findViewById(R.id.layout);
	}

	// 交易成功初始化值
	private void successInitValue(PaymentBean paymentBean) {

		layout.setVisibility(View.VISIBLE);
		tv_payDetail_contractId.setText(paymentBean.getContractNum());
		tv_payDetail_TreasurerId.setText(paymentBean.getSerialNo());
		// A null room number becomes "" so it does not print as "null". For example, building 3,
		// unit 2 and house 501 with no room give "…3幢2单元501室".
		String s = null;
		if(paymentBean.getRoomNum()==null){
			s = "";		
		}else{
			s = paymentBean.getRoomNum();
		}
		tv_payDetail_addrass.setText(
				paymentBean.getPremName() + paymentBean.getBuildingName() + "幢" + paymentBean.getUnitName() + "单元"
						+ paymentBean.getHouseNo() + "室" + s);
		// The rent period line is filled only when getEndDate is non-null; otherwise the view
		// keeps its layout text.
		if (paymentBean.getEndDate() != null) {
			if (paymentBean.getEndDate() != null) {
				tv_payDetail_rentzq.setText(transferLongToDate("yyyy年MM月dd日", paymentBean.getRentStartDate()) + "-"
						+ transferLongToDate("yyyy年MM月dd日", paymentBean.getRentEndDate()));
			}
		}
		tv_payDetail_rent.setText(paymentBean.getCurrentAmount() + "元");
		tv_payDetail_cover.setVisibility(View.GONE);
		tv_payDetail_type.setText("微信支付");
		tv_payDetail_stream.setText(paymentBean.getOrderNo());
		// Shows the device time at the moment of rendering, not a time taken from the order.
		tv_payDetail_time.setText(transferLongToDate("yyyy年MM月dd日 HH:mm:ss",new Date().getTime()));
	}

	// 交易失败或中断初始化值
	private void failInitValue() {
		layout.setVisibility(View.VISIBLE);
		tv_payDetail_contractId.setText(PayRentActivity.bean.getContractNum());
		tv_payDetail_TreasurerId.setText(PayRentActivity.bean.getSerialNo());
		String s = null;
		if(PayRentActivity.bean.getRoomNum()==null){
			s = "";		
		}else{
			s = PayRentActivity.bean.getRoomNum();
		}
		tv_payDetail_addrass.setText(
				PayRentActivity.bean.getPremName() + PayRentActivity.bean.getBuildingName() + "幢" + PayRentActivity.bean.getUnitName() + "单元"
						+ PayRentActivity.bean.getHouseNo() + "室" + s);
		if (PayRentActivity.bean.getEndDate() != null) {
			if (PayRentActivity.bean.getEndDate() != null) {
				tv_payDetail_rentzq.setText(transferLongToDate("yyyy年MM月dd日", PayRentActivity.bean.getRentStartDate()) + "-"
						+ transferLongToDate("yyyy年MM月dd日", PayRentActivity.bean.getRentEndDate()));
			}
		}
		tv_payDetail_rent.setText(PayRentActivity.bean.getCurrentAmount() + "元");
		tv_payDetail_cover.setVisibility(View.GONE);
		fuwu.setVisibility(View.GONE);
		tv_payDetail_type.setText("微信支付");
		tv_payDetail_stream.setText(PayRentActivity.bean.getOrderNo());
		tv_payDetail_time.setText(transferLongToDate("yyyy年MM月dd日 HH:mm:ss",new Date().getTime()));
		
		// After filling, this hides the cover, service, serial, transaction and stream views. Only
		// the contract, address, period, amount and payment type stay visible.
		tv_payDetail_TreasurerId.setVisibility(View.GONE);
		txt_caiwu.setVisibility(View.GONE);
		jiaoyi.setVisibility(View.GONE);
		tv_payDetail_stream.setVisibility(View.GONE);
	}

	/**
	 * Wires the retry button of the error layout to close the activity, returning to whatever
	 * screen is below it.
	 */
	private void failAction() {
		Button b = (Button) findViewById(R.id.pre_pay);
		b.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	/**
	 * Sends the token, uid and order number as query parameters on a POST. The response and any
	 * failure are only logged, so no screen state changes.
	 */
	private void NETWORK_changeStatus(String mToken, String mUid, String mOutTradeNo){
		 
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("token",  mToken);
		params.addQueryStringParameter("uid",  mUid);
		params.addQueryStringParameter("orderNo",  mOutTradeNo);
		params.addQueryStringParameter("version",  "2.4.1");
		   
		// The timeout is 10000 ms, which is 10 seconds.
		httpUtils.configTimeout(10000);

		httpUtils.send(HttpRequest.HttpMethod.POST, "http://api.rental.example/api/common/1119", params,
		        new RequestCallBack<String>() {
		            @Override
		            public void onFailure(HttpException arg0, String arg1) {      
		            	Log.e("http >> onFailure",arg1);
		           }
		            @Override
		            public void onSuccess(ResponseInfo<String> arg0) {
		            	Log.e("http >>onSuccess ",arg0.result);
		            }
		});
	}

	// 验证订单是否交易成功
	private void NETWORK_getOrder(String serialNo){
		
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("serialNo", serialNo);

		httpUtils.configTimeout(10000);

		httpUtils.send(HttpRequest.HttpMethod.POST, "http://api.rental.example/api/common/1112", params,
				new RequestCallBack<String>() {
					@Override
					public void onStart() {
						super.onStart();
						// The dialog is created here rather than earlier, so the dismiss calls
						// below assume onStart has already run.
						dialog = AppCommon.createLoadingDialog(WXPayEntryActivity_bak.this, "加载中...");
						dialog.show();
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						// A network failure falls back to the failure details taken from
						// PayRentActivity.bean.
						dialog.dismiss();
						initCompone();
						failInitValue();
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						Gson gson = new Gson();
						PaymentBeanResponse response = gson.fromJson(arg0.result, PaymentBeanResponse.class);
						// Success needs code "0" and a non-empty objs list, and only element 0 is
						// shown. A non-"0" code or an empty list gives the failure view. A null
						// objs fills nothing but still dismisses the dialog.
						if (response.getCode().equals("0")) {
							if (response.getObjs() != null) {
								if (response.getObjs().size() > 0) {
									initCompone();
									successInitValue(response.getObjs().get(0));
								} else {
									initCompone();
									failInitValue();
								}
							}
						} else {
							initCompone();
							failInitValue();
						}
						dialog.dismiss();
					}
				});
	}
}
