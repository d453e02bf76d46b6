/*
 * Shows a rent bill and pays it online. init reads the bill and limits from the launching Intent,
 * and the labels from static fields of Activity_Rent_Main. onClick sends taps to selectPayType,
 * payAction or a split-payment dialog. The dialog's confirm handler and mTextWatcher share the
 * dialog views and the mIsChangTextColor flag. The static PAY_PRICE starts as
 * Activity_Rent_Main.RESULT_PRICE, is replaced by a confirmed split amount, and is sent in cents
 * by payAction(Bean_Rent2Trade). Each onResume queries the order in PayRequestAction.ORDERNO and
 * closes the screen on result "1", and a "PAY_OVER" EventBus event also closes it.
 */
package wj.retroaction.app.activity.app.old_moudle.rent.page;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.Constants;
import com.android.baselibrary.base.UrlConstants;
import com.android.baselibrary.statistics.NewSendGaRequectUtil;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.toast.ToastUtil;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.app.R;
import wj.retroaction.app.activity.app.old_moudle.base.DG_BaseActivity;
import wj.retroaction.app.activity.app.old_moudle.base.Digua;
import wj.retroaction.app.activity.app.old_moudle.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.app.old_moudle.other.TitleBuilderOld;
import wj.retroaction.app.activity.app.old_moudle.rent.action.PayCommonAction;
import wj.retroaction.app.activity.app.old_moudle.rent.action.PayRequestAction;
import wj.retroaction.app.activity.app.old_moudle.rent.bean.Bean_PayInfo;
import wj.retroaction.app.activity.app.old_moudle.rent.bean.Bean_Rent2Trade;
import wj.retroaction.app.activity.app.old_moudle.rent.bean.Response_Rent2;
import wj.retroaction.app.activity.utils.SPUtils;

@Digua(swipeback = true)
public class Activity_Rent_Repayment extends DG_BaseActivity implements View.OnClickListener {

  RelativeLayout weixin;

  RelativeLayout zhifubao;

  ImageView weixin_red;

  ImageView zhifubao_red;

  TextView houseName;

  TextView type;

  TextView priceTxt;

  TextView zhouqi;

  RelativeLayout rePayLayout;

  TextView rentInfo;

  Button payBtn;
  /**
   * Static, so its value outlives this instance and is shared with any code that reads the class
   * field; it holds the amount in the units shown on screen, not cents.
   */
  public static double PAY_PRICE;
  /**
   * 當前選擇的支付方式 ：0微信支付 1 支付宝支付
   */
  private int SELECT_PAY_TYPE = 0;
  private Bean_Rent2Trade item;
  private double limitAmount = 0;
  private double user_amount = 0;
  private boolean RESULT_PAY = false;
  private boolean isClick;
  /**
   * Stays null until payAction maps SELECT_PAY_TYPE to "weixin" (0) or "zhifubao" (1).
   */
  private String mPayType;
  /**
   * Two fixed decimals, e.g. 12.5 formats as "12.50"; used only by m2.
   */
  private DecimalFormat df = new DecimalFormat("######0.00");

  public boolean getRESULT_PAY() {
    return RESULT_PAY;
  }

  public void setRESULT_PAY(boolean RESULT_PAY) {
    this.RESULT_PAY = RESULT_PAY;
  }

  @Override protected int getLayoutView() {
    return R.layout.activity_rent_repayment;
  }

  @Override protected void setButterKnife() {
    ButterKnife.bind(this);
  }

  /**
   * Views are looked up by id here and all four clickable views share this activity as listener.
   * Labels and the default amount come from Activity_Rent_Main statics, so that activity must fill
   * them before this one starts.
   */
  @Override public void init() {

    weixin = (RelativeLayout) $(R.id.weixin);
    zhifubao = (RelativeLayout) $(R.id.zhifubao);
    weixin_red = (ImageView) $(R.id.weixin_red);
    zhifubao_red = (ImageView) $(R.id.zhifubao_red);
    houseName = (TextView) $(R.id.houseName);
    type = (TextView) $(R.id.type);
    priceTxt = (TextView) $(R.id.priceTxt);
    zhouqi = (TextView) $(R.id.zhouqi);
    rePayLayout = (RelativeLayout) $(R.id.rePayLayout);
    rentInfo = (TextView) $(R.id.rentInfo);
    payBtn = (Button) $(R.id.payBtn);
    payBtn.setOnClickListener(this);
    rePayLayout.setOnClickListener(this);
    weixin.setOnClickListener(this);
    zhifubao.setOnClickListener(this);
    new TitleBuilderOld(this).setTitleText("支付详情").setLeftImage(R.mipmap.icon_title_back_black).setLeftOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
       finish();
      }
    });
    // Needed for the "PAY_OVER" subscriber refreshDate; undone in onDestroy.
    EventBus.getDefault().register(this);
    Intent intent = getIntent();
    item = (Bean_Rent2Trade) intent.getSerializableExtra("Bean_Rent2Trade");
    minMoney = intent.getDoubleExtra("minMoney", 0);
    minPayMoney = intent.getDoubleExtra("minPayMoney", 0);
    bank = intent.getStringExtra("bank");
    // Any non-null "bank" extra, even an empty string, turns the pay button into a disabled gray
    // label.
    if(bank!=null){
      payBtn.setText("不支持线上支付");
      payBtn.setBackgroundResource(R.drawable.rent_item_btn_gray);
      payBtn.setClickable(false);
      payBtn.setEnabled(false);
    }
    if (item != null) {
      low_price = Activity_Rent_Main.minMoney;
      high_Price = item.getOwingAmount();
      limitAmount = item.getOwingAmount();

    } else {
      limitAmount = 0;
    }

    houseName.setText(Activity_Rent_Main.hourseName);
    type.setText(Activity_Rent_Main.RESULT_PAYITEM);
    priceTxt.setText(Activity_Rent_Main.RESULT_PRICE);
    zhouqi.setText(Activity_Rent_Main.RESULT_ZHOUQI);
    rentInfo.setText("本次支付:   ￥" + Activity_Rent_Main.RESULT_PRICE);
    // For example "1500.00" gives 1500.0; a null or empty price gives 0.
    PAY_PRICE = StringUtils.isNotEmpty(Activity_Rent_Main.RESULT_PRICE) ? Double.valueOf(Activity_Rent_Main.RESULT_PRICE) : 0;
  }

  /**
   * Both pay-type rows go to selectPayType, which tells them apart by their child views.
   */
  @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.weixin:
        selectPayType(view);
        break;
      case R.id.zhifubao:
        selectPayType(view);
        break;
      case R.id.payBtn:
        payAction();
        break;
      case R.id.rePayLayout:
        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),
            "PayOnlineEdit_SplitMoney_click",Activity_Rent_Main.RESULT_PRICE+"元");
        // Split payment is skipped when the "Bean_Rent2Trade" extra was not supplied. The
        // threshold is the static minMoney on Activity_Rent_Main, not this activity's minMoney field.
        if (item == null) {
          break;
        }
        // If the owing amount is below the threshold, only an info dialog is shown and PAY_PRICE
        // is left as it was.
        if (item.getOwingAmount() < Activity_Rent_Main.minMoney) {
          new MaterialDialog.Builder(this).title("无法分笔支付").content("当前租金少于" + Activity_Rent_Main.minMoney + "元\n不支持分笔支付").positiveText("ok").show();
        } else {
          // 构建对话框
          final View view_dialog = LayoutInflater.from(this).inflate(R.layout.dialog_rent_repayment, null);
          // Kept in fields because the confirm handler below and mTextWatcher both read and write
          // these views.
          dialog_txt = (TextView) view_dialog.findViewById(R.id.dialog_txt);
          dialog_edittext = (EditText) view_dialog.findViewById(R.id.dialog_edittext);
          dialog_edittext.addTextChangedListener(mTextWatcher);
          dialog_txt.setText(getString(R.string.rent_repayment_min_price, minPayMoney + ""));
          dialog_txt.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));

          // The positive button gets its own click listener below in place of the dialog's default
          // one, so the dialog only closes through the explicit dismiss() once the input passes.
          final MaterialDialog dialog = new MaterialDialog.Builder(this).title("分笔支付")
              .customView(view_dialog, true).negativeText("取消").positiveText("确认").onPositive(null).build();
          dialog.getActionButton(DialogAction.POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
              // Set before validation so the next keystroke resets the red message to the gray
              // hint; cleared only when the amount is accepted.
              mIsChangTextColor = true;
              try {
                // Checks run in order: trailing dot, then empty or below minPayMoney, then above
                // the owing amount. With minPayMoney 100 and owing 1500, "50" shows the minimum
                // message, "2000" the maximum message, and "800" sets PAY_PRICE to 800.0.
                if (!StringUtils.isEmpty(dialog_edittext.getText().toString()) && dialog_edittext.getText().toString().endsWith(".")) {
                  dialog_txt.setText(getString(R.string.rent_repayment_un_legal));
                  dialog_txt.setTextColor(ContextCompat.getColor(Activity_Rent_Repayment.this, R.color.red));
                  return;
                } else if (StringUtils.isEmpty(dialog_edittext.getText().toString()) || Double.parseDouble(dialog_edittext.getText().toString()) < minPayMoney) {
                  dialog_txt.setText(getString(R.string.rent_repayment_min_price, minPayMoney + ""));
                  dialog_txt.setTextColor(ContextCompat.getColor(Activity_Rent_Repayment.this, R.color.red));
                  return;
                }else  if (Double.parseDouble(dialog_edittext.getText().toString()) > item.getOwingAmount()) {
                  dialog_txt.setText(getString(R.string.rent_repayment_than_max_price, item.getOwingAmount() + ""));
                  dialog_txt.setTextColor(ContextCompat.getColor(Activity_Rent_Repayment.this, R.color.red));
                  return;
                }else {
                  mIsChangTextColor = false;
                  rentInfo.setText("本次支付:   ￥" + dialog_edittext.getText());
                  PAY_PRICE = Double.parseDouble(dialog_edittext.getText().toString());
                  SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),
                      "PayOnlineEdit_SplitConfirm_click",PAY_PRICE+"元");
                  dialog.dismiss();
                }
              } catch (Exception e) {
                // Reached when parseDouble rejects the text, and the invalid-input message is
                // shown in red.
                dialog_txt.setText(getString(R.string.rent_repayment_un_legal));
                dialog_txt.setTextColor(ContextCompat.getColor(Activity_Rent_Repayment.this, R.color.red));
              }
            }
          });
          dialog.getActionButton(DialogAction.NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
              SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),
                  "PayOnlineEdit_SplitCancel_click");
              dialog.dismiss();
            }
          });
          dialog.show();
        }
        break;
      default:
        break;
    }
  }

  /**
   * The clicked row counts as weixin if it contains a weixin_txt child; any other row sets type 1.
   * Only the two marker images and SELECT_PAY_TYPE change.
   */
  private void selectPayType(View view) {
    TextView weixinTxt = (TextView) view.findViewById(R.id.weixin_txt);
    if (weixinTxt != null) {// 选择的微信
      weixin_red.setBackgroundResource(R.mipmap.icon_rent_repay_red);
      zhifubao_red.setBackgroundResource(R.mipmap.icon_rent_repay);
      SELECT_PAY_TYPE = 0;
    } else {
      zhifubao_red.setBackgroundResource(R.mipmap.icon_rent_repay_red);
      weixin_red.setBackgroundResource(R.mipmap.icon_rent_repay);
      SELECT_PAY_TYPE = 1;
    }
  }

  /**
   * 訪問接口，支付下訂單
   */
  private void payAction() {
    // Any other value would leave mPayType at its previous value, or null.
    if (SELECT_PAY_TYPE == 0) {
      mPayType = "weixin";
    } else if (SELECT_PAY_TYPE == 1) {
      mPayType = "zhifubao";
    }
    payAction(item);
  }

  /*
   * 訪問接口，支付下訂單
   */

  private void payAction(Bean_Rent2Trade item) {

    // Builds the JSON body {"payInfoList":[{...}]} with one entry. Without an item the business
    // fields stay unset and the business type is sent as an empty string.
    List<Bean_PayInfo> payInfoList = new ArrayList<Bean_PayInfo>();
    Bean_PayInfo payInfo = new Bean_PayInfo();
    // The amount is sent in cents as a double, e.g. 1234.56 * 100.0 is rounded to 123456.0 so no
    // floating-point tail remains.
    payInfo.setAmount((double) Math.round(PAY_PRICE*100.0));
    if (item != null) {
      payInfo.setBusinessTypeDesc(item.getBusinessTypeDesc());
      payInfo.setTradeId(item.getTradeId());
      payInfo.setBusinessType(item.getBusinessType());
    }
    payInfo.setOrderName(Activity_Rent_Main.orderName);
    payInfoList.add(payInfo);

    Map<String, List<Bean_PayInfo>> map = new HashMap<String, List<Bean_PayInfo>>();
    map.put("payInfoList", payInfoList);
    Gson gson = new Gson();
    String mPayInfo = gson.toJson(map);

    PayRequestAction payRequestAction = new PayRequestAction(PayRequestAction.REPAY_PAY_ACTION);
    payRequestAction.init(
        context, new PayCommonAction(), mPayType,
        String.valueOf(item != null ? item.getBusinessType() : ""),
        String.valueOf((double) Math.round(PAY_PRICE*100.0)),
        Activity_Rent_Main.contractNum, Activity_Rent_Main.cid,
        Activity_Rent_Main.orderName,
        Activity_Rent_Main.rentalType,
        Activity_Rent_Main.signBody,
        mPayInfo);
    // The zhifubao type requests the order at once. Otherwise the WeChat client is checked first;
    // if it is missing or cannot pay, only a toast is shown and no order is requested.
    if ("zhifubao".equals(mPayType)) {
      payRequestAction.NETWORK_getOrder();
      SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "PayOnlineEdit_PayConfirm_click",
          "支付宝,"+PAY_PRICE+"元");
    } else {
      if (isWXAppInstalledAndSupported(BaseApplication.getInstance().getWeChatApi())) {//判断是否安装微信客户端以及是否支持微信支付
        payRequestAction.NETWORK_getOrder();
        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "PayOnlineEdit_PayConfirm_click",
            "微信,"+PAY_PRICE+"元");
      } else {
        ToastUtil.showToast("您的当前手机没有安装微信或者更新微信", R.mipmap.icon_warning);
      }
    }

  }

  /**
   * 判断微信客户端是否安装并且支持支付，true为支持，false为不支持
   */
  private static boolean isWXAppInstalledAndSupported(IWXAPI api) {
    return api.isWXAppInstalled() && api.isWXAppSupportAPI();
  }

  /**
   * Timers started here are ended in onPause. The order query below runs on every resume,
   * including the first display, so returning from a payment app rechecks the order.
   */
  @Override protected void onResume() {
    super.onResume();
    SendGaRequectUtil.getInstance().startTimer("PayOnlineEdit_page");
    NewSendGaRequectUtil.getInstance().startTimer("PayOnlineEdit_page");

    if (RESULT_PAY) {

    }
    NETWORK_reportOrder();
  }

  /**
   * Sends token and uid read from SPUtils (defaulting to ""), the API version and the last order
   * number. Only result "1" acts, by closing the screen; errors and other results are ignored and
   * the screen stays open.
   */
  private void NETWORK_reportOrder() {
    String token = (String) SPUtils.get(context, "token", "");
    String uid = (String) SPUtils.get(context, "uid", "");
    List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
    params.add(new OkHttpClientManager.Param("token", "" + token));
    params.add(new OkHttpClientManager.Param("uid", "" + uid));
    params.add(new OkHttpClientManager.Param("version", Constants.API_VERSION));
    params.add(new OkHttpClientManager.Param("orderNo", PayRequestAction.ORDERNO));
    OkHttpClientManager.postAsyn(UrlConstants.URL_QUERY_PAY2, params, new MyResultCallback<Response_Rent2>() {

          @Override public void onError(Request request, String msg, Exception e) {
          }

          @Override public void onResponse(Response_Rent2 response) {
            if ("1".equals(response.getResult())) {
              finish();
            } else if ("0".equals(response.getResult())) {
            }
          }
        });


  }


  // 定义编辑框默认字体颜色是否变红
  private Boolean mIsChangTextColor = false;

  private String bank;
  public double minMoney;
  /**
   * Lower bound for a split amount, read from the "minPayMoney" extra and 0 when absent.
   */
  private double minPayMoney;
  // 编辑框中，监听字符串变化
  TextWatcher mTextWatcher = new TextWatcher() {
    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      if (mIsChangTextColor) {
        dialog_txt.setText(getString(R.string.rent_repayment_min_price, minPayMoney + ""));
        dialog_txt.setTextColor(ContextCompat.getColor(Activity_Rent_Repayment.this, R.color.txt_gray));
        mIsChangTextColor = false;
      }
      // Any leading "." or "0" clears the field, so amounts below 1, such as "0.5", cannot be
      // typed.
      if (s.toString().startsWith(".") || s.toString().startsWith("0")) {
        dialog_edittext.setText("");
      } else if (s.toString().contains(".")) {
        // More than two digits after the first dot are cut, e.g. "12.345" becomes "12.34", and the
        // cursor moves to the end.
        if (s.length() - 1 - s.toString().indexOf(".") > 2) {
          CharSequence newtext = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
          dialog_edittext.setText(newtext);
          dialog_edittext.setSelection(newtext.length());
        } else if (s.toString().indexOf(".") != s.toString().lastIndexOf(".")) {
          CharSequence newtext = s.toString().substring(0, s.toString().lastIndexOf("."));
          dialog_edittext.setText(newtext);
          dialog_edittext.setSelection(newtext.length());
        }
      }
    }

    @Override public void afterTextChanged(Editable Edt) {

    }
  };
  private EditText dialog_edittext;
  private TextView dialog_txt;
  private double low_price;
  private double high_Price;

  /**
   * Posted when payment completes; the string argument is ignored and the screen closes.
   */
  @Subscriber(tag = "PAY_OVER")
  public void refreshDate(String temp) {
    finish();
  }

  /**
   * Ends the page timers started in onResume.
   */
  @Override protected void onPause() {
    super.onPause();
    SendGaRequectUtil.getInstance().endTimer();
    NewSendGaRequectUtil.getInstance().endTimer();
  }

  /**
   * Unregisters before super so no "PAY_OVER" event reaches a destroyed activity.
   */
  @Override protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /**
   * Formats with the shared df pattern, e.g. 1234.5 gives "1234.50".
   */
  public String m2(double price) {
    return df.format(price);
  }

}
