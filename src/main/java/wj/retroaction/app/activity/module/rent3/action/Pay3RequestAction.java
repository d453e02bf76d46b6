/*
 * Creates a server-side payment order for the chosen method and then hands it to either the Alipay
 * SDK or the WeChat pay path through the shared Pay2CommonAction. A caller constructs the object,
 * calls init to load the order fields, then calls NETWORK_getOrder. The order response decides the
 * branch from mPayType and supplies the credentials for that branch. Alipay results come back from
 * a worker thread through mHandler, and a "9000" status triggers NETWORK_reportOrder and opens
 * WXPayEntryActivity. Static fields ORDERNO and where_pay_action, plus Activity_Rent3's static
 * result fields, carry state between these steps and across instances.
 */
package wj.retroaction.app.activity.module.rent3.action;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.squareup.okhttp.Request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.simple.eventbus.EventBus;

import wj.retroaction.app.activity.module.pay.taobao.PayResult;
import wj.retroaction.app.activity.module.rent2.action.Pay2CommonAction;
import wj.retroaction.app.activity.module.rent2.bean.Bean_OrderAlipay;
import wj.retroaction.app.activity.module.rent2.bean.Bean_OrderWFT;
import wj.retroaction.app.activity.module.rent2.bean.Response_PayOrder;
import wj.retroaction.app.activity.module.rent2.bean.Response_Rent2;
import wj.retroaction.app.activity.module.rent3.page.Activity_Rent3;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager.Param;
import wj.retroaction.app.activity.utils.AppCommon;
import wj.retroaction.app.activity.utils.DG_Log;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.wxapi.WXPayEntryActivity;

/**
 * 微信支付 + 支付宝支付
 * 
 * 联调接口
 */
public class Pay3RequestAction
{
	/**
	 * Tags the Message that the Alipay worker thread posts to mHandler, so handleMessage can tell
	 * a pay result apart from a check result.
	 */
	private static final int SDK_PAY_FLAG = 1;
	private static final int SDK_CHECK_FLAG = 2;

	/**
	 * Static and shared by every instance, so the last order response wins. NETWORK_reportOrder
	 * later reads it rather than its own argument.
	 */
	public static String ORDERNO = "";

	public static int NORMAL_PAY_ACTION = 0;// 正常支付
	public static int REPAY_PAY_ACTION = 1;// 重新支付

	/**
	 * Static, so each constructor call overwrites it for all instances. The most recently built
	 * action decides which success branch mHandler takes.
	 */
	public static int where_pay_action = 0;// 区别是【重新支付】、还是【正常支付】

	private String mPayType = "";
	private String businessType = "";
	private String amount = "";
	private String contractNum = "";
	private String customerId = "";
	private String orderName = "";
	private String rentalType = "";
	private String signBody = "";
	private String payInfo = "";

	// 上下文
	private Context context;

	// 支付宝支付
	private Pay2CommonAction pay2CommonAction;

	public Pay3RequestAction(int payType)
	{
		where_pay_action = payType;
	}

	/**
	 * Must run before NETWORK_getOrder, which reads every field set here. A null context or
	 * mPayType would make that method throw.
	 */
	public void init(Context pContext, Pay2CommonAction pPay2CommonAction, String pmPayType, String pBusinessType,
			String pAmount, String pContractNum, String pCustomerId, String pOrderName, String pRentalType,
			String pSignBody, String pPayInfo)
	{
		context = pContext;
		pay2CommonAction = pPay2CommonAction;
		mPayType = pmPayType;
		amount = pAmount;
		businessType = pBusinessType;
		contractNum = pContractNum;
		customerId = pCustomerId;
		orderName = pOrderName;
		rentalType = pRentalType;
		signBody = pSignBody;
		payInfo = pPayInfo;
	}

	// =========================================================================================================================
	/**
	 * 向后台请求orderNo
	 */
	public void NETWORK_getOrder()
	{
		// The dialog is shown in onBefore and dismissed in both onError and onResponse, so each
		// request outcome closes it.
		final Dialog dialog = AppCommon.createLoadingDialog(context, "正在支付,请稍候...");
		String token = (String) SPUtils.get(context, "token", "");
		String uid = (String) SPUtils.get(context, "uid", "");
		List<Param> params = new ArrayList<Param>();
		params.add(new Param("token", "" + token));
		params.add(new Param("uid", "" + uid));
		params.add(new Param("version", "2.4.1"));
		// Converts the yuan string to whole fen. For example, "0.29" times 100 gives
		// 28.999999999999996, and Math.round brings it back to 29. A non-numeric or empty amount
		// throws NumberFormatException here, before any request is sent.
		double mAmount = Double.valueOf(amount) * 100;
		int intmAmount = (int) Math.round(mAmount);
		params.add(new Param("amount", "" + intmAmount));
		params.add(new Param("businessType", businessType));
		params.add(new Param("channelId", "1"));
		params.add(new Param("contractNum", contractNum));
		params.add(new Param("customerId", customerId));
		params.add(new Param("orderName", orderName));
		params.add(new Param("payInfo", payInfo));
		// Only "zhifubao" and "weixin" add a payWay. Any other value sends the request without
		// one, and onResponse then does nothing beyond storing the order number.
		if (mPayType.equals("zhifubao"))
		{
			params.add(new Param("payWay", "APPALIPAY"));
		}
		else if (mPayType.equals("weixin"))
		{
			params.add(new Param("payWay", "APPWECHAR"));
		}
		params.add(new Param("rentalType", rentalType));
		params.add(new Param("signBody", signBody));
		params.add(new Param("contractId", Activity_Rent3.contractId));
		OkHttpClientManager.postAsyn("https://api.rental.example/api/common/1403", params, new MyResultCallback<Response_PayOrder>()
		{
			@Override
			public void onBefore(Request request)
			{
				super.onBefore(request);
				dialog.show();
			}

			@Override
			public void onError(Request request, String msg, Exception e)
			{
				dialog.dismiss();
				String errorMsg = "加载失败,请重试";
				try
				{
					// Tries to read a "msg" field from the error body. If the body is not a JSON
					// object, the cast or getString throws, the exception is caught, and the
					// generic message is kept.
					JSONTokener jsonParser = new JSONTokener(msg);
					JSONObject jsonObject = (JSONObject) jsonParser.nextValue();
					errorMsg = jsonObject.getString("msg");
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
				DG_Toast.show(errorMsg);
				e.printStackTrace();
			}

			@Override
			public void onResponse(Response_PayOrder response)
			{
				dialog.dismiss();
				String orderNo = response.getOrderNo();
				// Both statics are set before the empty check, so a failed order still overwrites
				// them. A null order number becomes the string "null" in RESULT_ORDERNO.
				ORDERNO = response.getOrderNo();
				Activity_Rent3.RESULT_ORDERNO = "" + ORDERNO;
				if (orderNo == null || orderNo.length() <= 0)
				{
					DG_Toast.show("订单生成失败,请重试");
				}
				else
				{
					if(mPayType.equals("zhifubao"))
					{
						Activity_Rent3.RESULT_PAYWAY = "zhifubao";
						try
						{
							// If the alipay block or any of its fields is missing, the resulting
							// exception is caught here and shown as an order failure.
							Bean_OrderAlipay item = response.getAlipay();
							String notifyurl = item.getNotifyurl();
							String PARTNER = item.getMerchantId();
							String SELLER = item.getAccount();
							String RSA_PRIVATE = item.getPrivateKey();
							String RSA_PUBLIC = item.getPublicKey();
							callTaoBaoPay(orderNo,PARTNER,SELLER,RSA_PRIVATE,RSA_PUBLIC,notifyurl);
						}
						catch(Exception e)
						{
							DG_Toast.show("订单生成失败,请重试");
							e.printStackTrace();
						}
					}
					else if(mPayType.equals("weixin"))
					{
						Activity_Rent3.RESULT_PAYWAY = "weixin";
						try
						{
							Bean_OrderWFT item = response.getWft();
							String appid = item.getAppid();
						    String merchantId = item.getMerchantId();
						    String notifyurl = item.getNotifyurl();
						    String privateKey = item.getPrivateKey();
						    
						    // Pay2CommonAction's WeChat path runs while these values sit in
						    // SPUtils. The API key is removed right after callWXPay returns.
						    SPUtils.put(context, "DB_APP_ID", appid);
							SPUtils.put(context, "DB_MCH_ID", merchantId);
							SPUtils.put(context, "DB_NOTIFYURL", notifyurl);
							SPUtils.put(context, "DB_API_KEY", privateKey);
						    
						    callWXPay(response.getPrepayId());// 微信支付
						    SPUtils.remove("DB_API_KEY");
						}
						catch(Exception e)
						{
							DG_Toast.show("订单生成失败,请重试");
							e.printStackTrace();
						}
					}
				}
			}
		});
	}

	// =========================================================================================================================
	// 【支付宝支付】
	/**
	 * 调用淘宝支付
	 */
	private void callTaoBaoPay(String orderNo,String PARTNER,String SELLER,String RSA_PRIVATE,String RSA_PUBLIC,String notifyurl)
	{
		// The merchant settings must be applied first, because getOrderInfo and sign build on
		// them.
		pay2CommonAction.settingsTaobao(orderNo,PARTNER,SELLER,RSA_PRIVATE,RSA_PUBLIC,notifyurl);
		String orderInfo = pay2CommonAction.getOrderInfo(
				"【安居房租】：" + orderName, 
				"【安居房租】：" + orderName, 
				amount);

		/**
		 * 特别注意，这里的签名逻辑需要放在服务端，切勿将私钥泄露在代码中！
		 */
		String sign = pay2CommonAction.sign(orderInfo);
		try
		{
			// URL-encodes the signature before it is embedded in the quoted sign field. If
			// encoding fails, the raw signature is used.
			sign = URLEncoder.encode(sign, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}

		/**
		 * 完整的符合支付宝参数规范的订单信息
		 */
		final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + pay2CommonAction.getSignType();
		Runnable payRunnable = new Runnable()
		{
			@Override
			public void run()
			{
				// 构造PayTask 对象
				PayTask alipay = new PayTask((Activity) context);
				// 调用支付接口，获取支付结果
				String result = alipay.pay(payInfo);
				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				// Posting the result to mHandler moves the toasts and activity launches off the
				// worker thread.
				mHandler.sendMessage(msg);
			}
		};
		// 必须异步调用
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	/**
	 * Built without a Looper argument, so it binds to the thread that constructs this object.
	 * Construction must therefore happen on a thread with a Looper, such as the main thread.
	 */
	private Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case SDK_PAY_FLAG:
			{
				PayResult payResult = new PayResult((String) msg.obj);

				// 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
				payResult.getResult();
				String resultStatus = payResult.getResultStatus();

				// 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
				if (TextUtils.equals(resultStatus, "9000"))
				{
					// Passes RESULT_ORDERNO, which only appears in the log lines; the request
					// itself sends ORDERNO.
					NETWORK_reportOrder(Activity_Rent3.RESULT_ORDERNO);
					DG_Toast.show("支付成功");
					EventBus.getDefault().post("PAY_OVER", "PAY_OVER");
					// Both known modes open WXPayEntryActivity, and the repay mode also finishes
					// the current Activity. Any other value opens nothing.
					if (where_pay_action == NORMAL_PAY_ACTION)
					{
						// 正常的：
						// 跳转到【支付成功】
						// [支付宝支付回调]
						Intent intent = new Intent(context,WXPayEntryActivity.class);
						context.startActivity(intent);
					}
					else if (where_pay_action == REPAY_PAY_ACTION)
					{
						// 重支付：
						// 返回到原来的界面
						Intent intent = new Intent(context,WXPayEntryActivity.class);
						context.startActivity(intent);
						((Activity) context).finish();
					}
				}
				else if (TextUtils.equals(resultStatus, "8000"))
				{
					// This status is neither success nor cancel, so no report is sent and no
					// screen is opened.
					DG_Toast.show("支付结果确认中");
				}
				else
				// 请把所有当做"取消支付"处理
				{
					DG_Toast.show("取消支付");
				}
			}
				break;
			case SDK_CHECK_FLAG:
			{
				DG_Toast.show("检查结果为：" + msg.obj);
			}
				break;
			default:
				break;
			}
		};
	};

	// =========================================================================================================================
	// 【reportOrder】
	/**
	 * 向服务器报告：
	 * 
	 * 某笔单已经支付了
	 */
	private void NETWORK_reportOrder(final String orderNo)
	{
		String token = (String) SPUtils.get(context, "token", "");
		String uid = (String) SPUtils.get(context, "uid", "");
		List<Param> params = new ArrayList<Param>();
		params.add(new Param("token", "" + token));
		params.add(new Param("uid", "" + uid));
		params.add(new Param("version", "2.4.1"));
		// Uses the static ORDERNO from the latest order response, not the orderNo argument.
		params.add(new Param("orderNo", ORDERNO));
		OkHttpClientManager.postAsyn("https://api.rental.example/api/common/1404", params, new MyResultCallback<Response_Rent2>()
		{
			@Override
			public void onError(Request request, String msg, Exception e)
			{
				// Failures are only logged; the user has already been told the payment succeeded.
				DG_Log.e("【支付成功通知接口】-》onError" + orderNo);
				e.printStackTrace();
			}

			@Override
			public void onResponse(Response_Rent2 response)
			{
				DG_Log.e("【支付成功通知接口】-》onResponse" + orderNo);
			}
		});
	}

	// =========================================================================================================================
	// 【微信支付】
	private void callWXPay(String orderNo)
	{
		// Order matters here: settings are loaded from context first, then the request is
		// generated from the prepay id passed in, then it is sent.
		pay2CommonAction.settingsWft(context);
		pay2CommonAction.genPayReq(orderNo);
		pay2CommonAction.sendPayReq();
	}

	/**
	 * Adds nothing to ResultCallback. Because it is a non-static inner class, each anonymous
	 * callback keeps a reference to this action while its request runs.
	 */
	public abstract class MyResultCallback<T> extends OkHttpClientManager.ResultCallback<T>
	{
	}

}
