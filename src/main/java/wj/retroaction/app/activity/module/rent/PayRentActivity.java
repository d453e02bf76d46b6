/*
 * Shows the tenant's rent summary for one contract: address, contract number and term, payment
 * cycle, deposit, rent, service fee and the amount currently due. onCreate takes a PaymentBean
 * from the intent and calls loadData, which fetches the user's contracts over HTTP. finBean then
 * swaps the static bean for the server entry with the same id, and bindData fills the views. The
 * title's right icon and the bottom button both go through jumpToActivity. That method only acts
 * once bindData has built the address.
 */
package wj.retroaction.app.activity.module.rent;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseActivity;
import wj.retroaction.app.activity.module.rent.bean.PaymentBean;
import wj.retroaction.app.activity.module.rent.bean.PaymentBeanResponse;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.StringUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;

/**
 * 我的房租
 * 
 */
public class PayRentActivity extends BaseActivity {

	@ViewInject(R.id.lb_rent)
	private TextView lb_rent; // 提示

	@ViewInject(R.id.lb_rent1)
	private TextView lb_rent1; // 扣款提示

	@ViewInject(R.id.bg_rent)
	private Button bg_rent; // 按钮

	@ViewInject(R.id.pay_rent_contractDate)
	private TextView pay_rent_contractDate; // 合同期限

	@ViewInject(R.id.pay_rent_contractId)
	private TextView pay_rent_contractId; // 合同编号

	@ViewInject(R.id.tv_rent_date1)
	private TextView tv_rent_date1; // 待执行日期

	@ViewInject(R.id.pay_rent_fwf)
	private TextView pay_rent_fwf; // 服务费

	@ViewInject(R.id.pay_rent_yj)
	private TextView pay_rent_yj; // 押金

	@ViewInject(R.id.pay_rent_yz)
	private TextView pay_rent_yz; // 月租

	@ViewInject(R.id.pay_rent_zq)
	private TextView pay_rent_zq; // 付款周期

	@ViewInject(R.id.tv_address)
	private TextView tv_address; // 地址

	/**
	 * Panel shown only when payType is 2; in every other case it is hidden and the qita panel is
	 * shown instead.
	 */
	@ViewInject(R.id.rt_xyd)
	private RelativeLayout rt_xyd;

	@ViewInject(R.id.qita)
	private RelativeLayout qita;

	@ViewInject(R.id.tv_rent_date)
	private TextView tv_rent_date; // 待缴金额

	@ViewInject(R.id.tv_rent_datecilcle)
	private TextView tv_rent_datecilcle; // 缴纳周期

	@ViewInject(R.id.listview_info_error)
	private FrameLayout listview_info_error; // 加载失败

	@ViewInject(R.id.listview_info_loading)
	private FrameLayout listview_info_loading; // 加载中

	@ViewInject(R.id.ll_content1)
	private LinearLayout ll_content1;// 内容列表

	/**
	 * Contracts returned by the server are appended here on each successful load, and finBean
	 * searches this list.
	 */
	private List<PaymentBean> payContractList = new ArrayList<PaymentBean>();

	private HttpUtils httpUtils; // http工具类
	private Context context;
	/**
	 * Static, so every instance shares it; it starts as the intent extra and finBean replaces it
	 * with the fresh server copy.
	 */
	public static PaymentBean bean;
	@ViewInject(R.id.lb_rent3)
	private TextView lb_rent3; // 提示

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_pay_rent);
		ViewUtils.inject(this);
		context = this;
		// The content stays hidden until a load succeeds, so stale or empty views are never shown.
		ll_content1.setVisibility(View.GONE);
		bean = (PaymentBean) getIntent().getSerializableExtra("PaymentBean");
		loadData();

		new TitleBuilder(this).setTitleText("我的房租").setLeftImage(R.drawable.back).setRightImage(R.mipmap.icon_double)
				.setRightOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						jumpToActivity(bean, PayRecordListActivity.class);
					}
				}).setLeftOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});

		bg_rent.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The button reads "联系管家" only after bindData's paid-off branch sets it, so in
				// that state a tap shows a toast instead of opening the payment screen.
				if (bg_rent.getText().toString().contains("联系管家")) {
					DG_Toast.show("请联系联系管家");
				} else {
					jumpToActivity(bean, PayActionActivity.class);
				}
			}
		});
	}

	/**
	 * Built only in bindData; jumpToActivity treats an empty or unset value as "data not loaded"
	 * and ignores the click.
	 */
	private String address;

	/**
	 * 绑定数据源
	 */
	private void bindData() {
		// With no intent extra, or no matching server entry, bean stays null and none of the views
		// are filled.
		if (bean != null) {
			String roomNum;
			// A null room number becomes "" so the address string does not end in the text "null".
			if (bean.getRoomNum() == null) {
				roomNum = "";
			} else {
				roomNum = bean.getRoomNum();
			}
			tv_address.setText(
					bean.getPremName() + bean.getBuildingName() + "幢" + bean.getUnitName() +
							"单元" + bean.getHouseNo() + "室" + roomNum);
			address = bean.getPremName() + bean.getBuildingName() + "幢" + bean.getUnitName() + "单元" + bean.getHouseNo()
					+ "室" + roomNum;
			// 合同编号
			pay_rent_contractId.setText(bean.getContractNum());

			if (bean.getStartDate() != null) {
				if (bean.getEndDate() != null) {
					pay_rent_contractDate
							.setText(
									transferLongToDate("yyyy年MM月dd日", bean.getStartDate()) + "-" + transferLongToDate(
											"yyyy年MM月dd日",
											bean.getEndDate()));
				}
			}
			// 付款周期
			if (bean.getPaymentCycle() != null) {
				String c = null;
				// Only the cycles 1, 2, 3, 4, 6 and 12 months have labels; any other value leaves
				// c null and that null is passed to setText.
				switch (bean.getPaymentCycle()) {
				case 1:
					c = "月付";
					break;
				case 12:
					c = "年付";
					break;
				case 3:
					c = "季付";
					break;
				case 2:
					c = "两月付";
					break;
				case 6:
					c = "半年付";
					break;
				case 4:
					c = "四月付";
					break;
				}
				pay_rent_zq.setText(c);
			}

			// Rent and service fee are nested here, so they are only updated when a deposit is
			// present.
			if (bean.getDeposit() != null) {
				pay_rent_yj.setText(bean.getDeposit().toString() + "元");
				if (bean.getPrice() != null)
					pay_rent_yz.setText(bean.getPrice().toString() + "元/月"); // 租金/月
				if (bean.getCommission() != null)
					pay_rent_fwf.setText(bean.getCommission().toString() + "元/年"); // 服务费/年
			}

			// When payType is 2, the due date and the amount-to-deposit message are shown; any
			// other payType goes to the paid-off or due-date logic below.
			if (bean.getPayType() == 2) {
				rt_xyd.setVisibility(View.VISIBLE);
				qita.setVisibility(View.GONE);

				// 待执行日期
				if (bean.getAmountTime() != null)
					tv_rent_date1.setText(transferLongToDate("yyyy年MM月dd日", bean.getAmountTime()));
				tv_rent_date1.setTextColor(Color.parseColor("#DC143C"));

				// 银行卡尾号
				String BankCard = "";
				// Keeps the last four characters only when the card is longer than four, e.g.
				// "6222001234" gives "1234"; a four-character or shorter card shows no tail.
				if (bean.getBankCard() != null && bean.getBankCard().length() > 4) {
					BankCard = bean.getBankCard().substring(bean.getBankCard().length() - 4);
				}
				lb_rent1.setText("请至少提前一天将" + bean.getCurrentAmount() + "元" + "   存入" + "您尾号" + BankCard
						+ bean.getBankName() + "卡中");
				lb_rent1.setTextColor(Color.parseColor("#DC143C"));

				lb_rent3.setVisibility(View.GONE);
				lb_rent3.setTextColor(Color.parseColor("#2d2d2d"));
			} else {
				// 0 means rent is still owed; any other value is treated as paid off.
				if (bean.getIsPayoff() == 0) {
					// 租金产生的逻辑
					if (bean.getAmountTime() != null) {
						Log.i("info", transferLongToDate("yyyy年MM月dd日", bean.getAmountTime()));
						// 待缴纳的日期
						if (isYq(bean.getAmountTime())) {// 过期了
							int tx = 0;
							try {
								// If this throws, tx stays 0 and the notice reads "overdue 0
								// days".
								tx = daysBetween(bean.getAmountTime(), System.currentTimeMillis());
							} catch (ParseException e) {
								e.printStackTrace();
							}
							rt_xyd.setVisibility(View.GONE);
							qita.setVisibility(View.VISIBLE);

							// 待缴金额
							tv_rent_date.setText(bean.getCurrentAmount() + "元");
							tv_rent_date.setTextColor(Color.parseColor("#DC143C"));

							if (bean.getRentStartDate() != null && bean.getRentEndDate() != null) {
								tv_rent_datecilcle
										.setText("(" + transferLongToDate("yyyy年MM月dd日", bean.getRentStartDate()) + "-"
												+ transferLongToDate("yyyy年MM月dd日", bean.getRentEndDate()) + ")");
								tv_rent_datecilcle.setTextColor(Color.parseColor("#DC143C"));
								lb_rent.setText("您已逾期" + tx + "天，请立即缴纳");
							}
						} else {// 未逾期
							rt_xyd.setVisibility(View.GONE);
							qita.setVisibility(View.VISIBLE);

							// 待缴金额
							tv_rent_date.setText(bean.getCurrentAmount() + "元");
							tv_rent_date.setTextColor(Color.parseColor("#DC143C"));

							if (bean.getRentStartDate() != null && bean.getRentEndDate() != null) {
								tv_rent_datecilcle
										.setText("(" + transferLongToDate("yyyy年MM月dd日", bean.getRentStartDate()) + "-"
												+ transferLongToDate("yyyy年MM月dd日", bean.getRentEndDate()) + ")");
								tv_rent_datecilcle.setTextColor(Color.parseColor("#DC143C"));
								lb_rent.setText("请在" + transferLongToDate("MM月", bean.getRentStartDate())
										+ transferLongToDate("dd日", bean.getRentStartDate()) + "之前完成缴费，以免造成不便");
							}
						}

					} else {
						rt_xyd.setVisibility(View.GONE);
						qita.setVisibility(View.VISIBLE);

						// 待缴金额
						tv_rent_date.setText(bean.getCurrentAmount() + "元");
						tv_rent_date.setTextColor(Color.parseColor("#DC143C"));

						if (bean.getRentStartDate() != null && bean.getRentEndDate() != null) {
							tv_rent_datecilcle
									.setText("(" + transferLongToDate("yyyy年MM月dd日", bean.getRentStartDate()) + "-"
											+ transferLongToDate("yyyy年MM月dd日", bean.getRentEndDate()) + ")");
							tv_rent_datecilcle.setTextColor(Color.parseColor("#DC143C"));
							lb_rent.setText("请在" + transferLongToDate("MM月", bean.getRentStartDate())
									+ transferLongToDate("dd日", bean.getRentStartDate()) + "之前完成缴费，以免造成不便");
						}

					}
				} else {
					// 已结清状态
					rt_xyd.setVisibility(View.GONE);
					qita.setVisibility(View.VISIBLE);
					// Paid off: instead of an amount, this field shows a message, and the button
					// switches to the "联系管家" mode checked in onCreate.
					tv_rent_date.setText("本合同期内，您的租金已付清");
					tv_rent_date.setTextColor(Color.parseColor("#DC143C"));
					lb_rent.setText("建议您联系管家进行续约");
					lb_rent.setTextColor(Color.parseColor("#2d2d2d"));
					bg_rent.setText("联系管家");
				}
			}
		}
	}

	/*
	 * 毫秒转化为指定格式的日期
	 */
	private String transferLongToDate(String dateFormat, Long millSec) {
		// A new formatter per call, using the default locale and time zone; callers check for null
		// first because the Long is unboxed by new Date.
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		Date date = new Date(millSec);
		return sdf.format(date);
	}

	/**
	 * 判断是否逾期
	 */
	private Boolean isYq(Long amountTime) {
		// Equal times count as not overdue; only a due time already in the past returns true.
		long datime = System.currentTimeMillis() - amountTime;
		if (datime > 0) {
			return true;
		} else {
			return false;
		}
	}

	public int daysBetween(long smdate, long bdate) throws ParseException {
		// Integer division truncates, e.g. 2.5 days (216,000,000 ms) gives 2, and a negative gap
		// gives a negative count. The String round trip throws NumberFormatException for values
		// outside int range.
		long between_days = (bdate - smdate) / (1000 * 3600 * 24);
		return Integer.parseInt(String.valueOf(between_days));
	}

	private void jumpToActivity(PaymentBean bean, Class<?> pClass) {
		// Passes the contract id, the built address and the bean to the target, then finishes this
		// screen; onRestart reloads if the user comes back to a surviving instance.
		if (StringUtils.isNotEmpty(address)) {
			// 跳转
			Intent intent = new Intent(this, pClass);
			Bundle bundle = new Bundle();
			bundle.putString("id", bean.getId().toString());
			bundle.putString("address", address);
			bundle.putSerializable("PaymentBean", bean);
			intent.putExtras(bundle);
			startActivity(intent);
			finish();
		}
	}

	private void loadData() {
		// Loading overlay on, content and error views off, until one of the callbacks below
		// changes them.
		listview_info_loading.setVisibility(View.VISIBLE);
		ll_content1.setVisibility(View.GONE);
		listview_info_error.setVisibility(View.GONE);
		// Token and uid come from shared preferences with "" as the default, so a user who is not
		// logged in still sends the request, with empty values.
		String token = (String) SPUtils.get(context, "token", "");
		String uid = (String) SPUtils.get(context, "uid", "");
		String url = "https://api.rentapp.example/api/common/" + "1110?" + "&uid=" + uid + "&token=" + token;
		// 新建http工具类
		httpUtils = new HttpUtils();
		// 设置超时时间为10秒。
		httpUtils.configTimeout(1000 * 10);
		// 工具类发送网络请求
		httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException error, String msg) {
				Log.i("info", error.toString());
				listview_info_loading.setVisibility(View.GONE);
				ll_content1.setVisibility(View.GONE);
				listview_info_error.setVisibility(View.VISIBLE);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				Log.i("info", responseInfo.toString());
				listview_info_loading.setVisibility(View.GONE);
				ll_content1.setVisibility(View.VISIBLE);
				listview_info_error.setVisibility(View.GONE);
				Gson gson = new Gson();
				// Success here only means an HTTP response arrived; the JSON code field decides
				// whether the data is used.
				PaymentBeanResponse response = gson.fromJson(responseInfo.result, PaymentBeanResponse.class);
				// A null parse result changes nothing more, so the content view stays visible but
				// unfilled.
				if (response != null) {
					if (response.getCode().equals("200")) {
						// An empty list also leaves the content visible with nothing bound; only a
						// non-empty list reaches finBean and bindData.
						if (response.getObjs().size() > 0) {
							payContractList.addAll(response.getObjs());
							finBean(payContractList);
							bindData();
						}

					} else {
						// Any code other than "200" is shown the same way as a network failure, so
						// the user can tap to retry.
						listview_info_loading.setVisibility(View.GONE);
						ll_content1.setVisibility(View.GONE);
						listview_info_error.setVisibility(View.VISIBLE);
					}
				}
			}
		});

	}

	public void finBean(List<PaymentBean> allBean) {
		// Ids are compared as strings; if several entries match, the last one in the list wins.
		if (bean != null) {
			for (PaymentBean newBean : allBean) {
				if (newBean.getId().toString().equals(bean.getId().toString())) {
					bean = newBean;
				}
			}
		}
	}

	/**
	 * Tapping the error overlay retries the request through loadData.
	 */
	@OnClick(value = { R.id.listview_info_error })
	public void clickMenuButton(View view) {
		switch (view.getId()) {
		case R.id.listview_info_error:
			loadData();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Refetches whenever the activity comes back to the foreground, so returning from another
		// screen shows current amounts.
		loadData();
	}
}
