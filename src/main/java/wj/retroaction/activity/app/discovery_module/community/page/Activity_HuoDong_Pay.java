/*
 * Runs the sign-up form for one activity and starts its payment. initUiAndListener reads the
 * activity object from the intent, wires the pickers and click listeners, and asks the presenter
 * for the form definition. showHuoDongJoinDetails then sets the price, the default pay way, and
 * which fields are shown and required. On submit, checkTagViewDisplayAndSubmit validates the
 * required fields, fills params and hands them to the presenter, which answers through
 * joinActionFree or joinActionPay. The fields params, objBean, PayWay and cost carry state across
 * these steps, and both the Alipay handler and the WeChat event end in jumpAction, which opens the
 * result page and closes this one.
 */
package wj.retroaction.activity.app.discovery_module.community.page;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.android.baselibrary.AppCommon;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseActivity2;
import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.base.standard.OOO;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.baselibrary.widget.toast.ToastUtil;
import com.android.businesslibrary.login.LoginActivity;
import com.android.businesslibrary.pay.taobao.PayResult;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.rockerhieu.emojicon.EmojiconEditText;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import wj.retroaction.activity.app.discovery_module.community.DBManager;
import wj.retroaction.activity.app.discovery_module.community.bean.DB_HuoDongItem;
import wj.retroaction.activity.app.discovery_module.community.bean.Params_HuoDongJoin;
import wj.retroaction.activity.app.discovery_module.community.bean.Response_HuoDongDetails;
import wj.retroaction.activity.app.discovery_module.community.bean.Response_HuoDongJoin;
import wj.retroaction.activity.app.discovery_module.community.bean.Response_HuoDongJoinAction;
import wj.retroaction.activity.app.discovery_module.community.bean.TypeItemBean;
import wj.retroaction.activity.app.discovery_module.community.ioc.DaggerComponent_Community;
import wj.retroaction.activity.app.discovery_module.community.ioc.Module_Community;
import wj.retroaction.activity.app.discovery_module.community.pay_common.CommonPay;
import wj.retroaction.activity.app.discovery_module.community.presenter.Presenter_HuoDong_Pay;
import wj.retroaction.activity.app.discovery_module.community.view.View_HuoDongDetailsJoin;
import wj.retroaction.activity.app.discoverymodule.R;

/**
 * 活动报名（加入）与支付
 */
@IshangzuApi(openAnimation = -1, swipeback = true)
public class Activity_HuoDong_Pay extends BaseActivity2<Presenter_HuoDong_Pay>
        implements View_HuoDongDetailsJoin, TimePickerView.OnTimeSelectListener, OptionsPickerView.OnOptionsSelectListener
{

    /**
     * Filled by initInjector and read in initUiAndListener to preset the date picker, so injection
     * has to happen before the UI is set up.
     */
    @Inject
    UserStorage userStorage;
    LinearLayout name_display;
    LinearLayout phone_display;
    LinearLayout birthday_display;
    LinearLayout sex_display;
    LinearLayout note1_display;
    LinearLayout note2_display;
    LinearLayout pay_display;
    TextView name_title;
    EmojiconEditText name_value;
    TextView phone_title;
    EditText phone_value;
    TextView birthday_title;
    TextView birthday_value;
    TextView sex_title;
    TextView sex_value;
    TextView remark1_title;
    EmojiconEditText remark1_value;
    TextView remark2_title;
    EmojiconEditText remark2_value;
    TextView rentInfo;
    Button payBtn;
    @Inject
    Presenter_HuoDong_Pay presenter;

    RelativeLayout weixin;
    RelativeLayout zhifubao;
    ImageView weixin_red;
    ImageView zhifubao_red;

    /**
     * Key types the server marks as required (notempty == 1), appended by controlViewDisplay and
     * walked in order by checkTagViewDisplayAndSubmit. It is never cleared, so a reload appends
     * the same keys again and their checks simply repeat.
     */
    private List<String> keyTypeList = new ArrayList<String>();
    TimePickerView timeOptions;
    OptionsPickerView sexOptions;
    /**
     * Request body built up in stages: pay way from showHuoDongJoinDetails or selectPayType, sex
     * and birthday from the pickers, and the remaining fields at submit time.
     */
    private Params_HuoDongJoin params = new Params_HuoDongJoin();
    /**
     * Stays 0 when the intent object is null, and is then sent as "0" in the join request.
     */
    private int mId;//当前activityId
    private double cost;//支付钱数
    /**
     * The list index equals the id (0 = 女, 1 = 男), and onOptionsSelect sends that index as the sex
     * value.
     */
    private ArrayList<TypeItemBean> options1Items = new ArrayList<>();//性别
    /**
     * Activity object from the intent. It later also carries cost, pay-way label, name, phone,
     * order number and join id, which jumpAction forwards to the result page.
     */
    private Response_HuoDongDetails.ObjBean objBean;
    /**
     * Empty until showHuoDongJoinDetails or a pay-row click sets "APPWECHAR" or "APPALIPAY";
     * joinActionPay branches on this exact text.
     */
    private String PayWay = "";//支付方式 APPWECHAR / APPALIPAY
    /**
     * Local store of pending WeChat orders keyed by activity id, written in joinActionPay and
     * deleted in finish(String).
     */
    private DBManager dBManager;

    //支付宝支付相关
    public static final int SDK_PAY_FLAG = 1;
    /**
     * msg.what values that mHandler tells apart.
     */
    public static final int SDK_CHECK_FLAG = 2;

    //--------支付宝支付结果 回调消息  ----------------

    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case SDK_PAY_FLAG:
                {
                    // msg.obj must be the raw result String; any other type fails this cast.
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000"))
                    {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtil.showToast("支付成功");
                        //跳转到 支付结果页面
                        jumpAction();
                    }
                    else
                    {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000"))
                        {
                            // A pending result only shows a toast and stays on this page; it does
                            // not jump to the result screen.
                            ToastUtil.showToast("支付结果确认中");
                        } else
                        {
                            // Every other status, failures included, is reported as a cancel and
                            // the page stays open so the user can submit again.
                            ToastUtil.showToast("取消支付");
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG:
                {
                    // Shows whatever msg.obj holds, converted to text by the string concatenation.
                    ToastUtil.showToast("检查结果为：" + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void initInjector()
    {
        // Builds the community component with this activity in its module and fills the @Inject
        // fields userStorage and presenter.
        DaggerComponent_Community.builder().applicationComponent(getApplicationComponent()).module_Community(new Module_Community(this)).build().inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder)
    {
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black).setMiddleTitleText("报名");
    }

    @Override
    public void initUiAndListener()
    {
        // Every view is looked up here first, because the picker setup, the listeners and the
        // later presenter callbacks all use these fields.
        name_display = (LinearLayout) $(R.id.name_display);
        phone_display = (LinearLayout) $(R.id.phone_display);
        birthday_display = (LinearLayout) $(R.id.birthday_display);
        sex_display = (LinearLayout) $(R.id.sex_display);
        note1_display = (LinearLayout) $(R.id.note1_display);
        note2_display = (LinearLayout) $(R.id.note2_display);
        pay_display = (LinearLayout) $(R.id.pay_display);
        name_title = (TextView) $(R.id.name_title);
        name_value = (EmojiconEditText) $(R.id.name_value);
        phone_title = (TextView) $(R.id.phone_title);
        phone_value = (EditText) $(R.id.phone_value);
        birthday_title = (TextView) $(R.id.birthday_title);
        birthday_value = (TextView) $(R.id.birthday_value);
        sex_title = (TextView) $(R.id.sex_title);
        sex_value = (TextView) $(R.id.sex_value);
        remark1_title = (TextView) $(R.id.remark1_title);
        remark1_value = (EmojiconEditText) $(R.id.remark1_value);
        remark2_title = (TextView) $(R.id.remark2_title);
        remark2_value = (EmojiconEditText) $(R.id.remark2_value);
        rentInfo = (TextView) $(R.id.rentInfo);
        payBtn = (Button) $(R.id.payBtn);
        weixin_red = (ImageView) $(R.id.weixin_red);
        zhifubao_red = (ImageView) $(R.id.zhifubao_red);
        weixin = (RelativeLayout) $(R.id.weixin);
        zhifubao = (RelativeLayout) $(R.id.zhifubao);
        // mContext is reused by DBManager, both pay calls and jumpAction.
        mContext = this;
        dBManager = new DBManager(mContext);
        // Registers finish(String) for the WeChat result event; onDestroy undoes this.
        EventBus.getDefault().register(this);
        // The caller must pass the "HUODONG_OBJ" extra. getExtras() returns null when the intent
        // has no extras, and this line would then throw.
        objBean = (Response_HuoDongDetails.ObjBean) getIntent().getExtras().get("HUODONG_OBJ");
        Log.e("[pay]", "initUiAndListener=>" + objBean.getActivityId());
        // mId is only set when the object is present; otherwise it stays 0.
        if (objBean != null)
        {
            mId = objBean.getActivityId();
        }

        //提交
        payBtn.setOnClickListener(new SubmitClickListener(this));

        //出生日期
        timeOptions = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        // The stored birthday is read as yyyy-MM-dd, so "1990-05-20" preselects that day. An empty
        // value or one that fails to parse falls back to today.
        String birthday = userStorage.getBirthDay();
        if (StringUtils.isNotEmpty(birthday))
        {
            try
            {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = sdf.parse(birthday);
                Log.e("birthday--", birthday + "");
                timeOptions.setTime(date);
            } catch (Exception e)
            {
                timeOptions.setTime(new Date());
            }
        } else
        {
            timeOptions.setTime(new Date());
        }
        timeOptions.setCyclic(false);  //循环与否
        timeOptions.setCancelable(true);// 设置点击屏幕空白处是否关闭滚轮选择器
        timeOptions.setOnTimeSelectListener(this);

        //性别选择
        options1Items.add(new TypeItemBean(0L, "女"));
        // Ids match list positions, so the picker index can be used directly as the sex value.
        options1Items.add(new TypeItemBean(1L, "男"));
        sexOptions = new OptionsPickerView(this);
        sexOptions.setPicker((ArrayList) options1Items);
        // Preselects index 1 (男) on the wheel only; sex_value stays empty until the user confirms,
        // so a required SEX check still fails until then.
        sexOptions.setSelectOptions(1);
        sexOptions.setCyclic(false);
        sexOptions.setOnoptionsSelectListener(this);

        //出生日期
        birthday_display.setOnClickListener(new BirthdayClickListener(this));
        // Each row listener runs its action through AllClickSingleAspect.
        sex_display.setOnClickListener(new SexClickListener(this));

        //支付方式
        weixin.setOnClickListener(new WeixinClickListener(this));
        // Both pay rows call selectPayType, which tells them apart by the clicked view's children.
        zhifubao.setOnClickListener(new ZhifubaoClickListener(this));

        //获取活动的报名信息
        presenter.loadDetails(mId);
    }

    @Override
    public void onReloadClicked()
    {
        super.onReloadClicked();
        // A reload repeats the same details request for the same mId.
        presenter.loadDetails(mId);
    }

    @Override
    protected View getLoadingTargetView()
    {
        // Root of the layout from getLayoutView, used as the target for loading and error states.
        return findViewById(R.id.rootView_huodong_details_join);
    }

    /**
     * 显示活动相关信息
     *
     * @param response_huoDongJoin
     */
    @Override
    public void showHuoDongJoinDetails(Response_HuoDongJoin response_huoDongJoin)
    {

        // The cost is copied into objBean so that joinActionFree and jumpAction can pass it to the
        // result page.
        cost = response_huoDongJoin.getObj().getCost();
        objBean.setCost(cost);
        // Any positive cost is shown as a price, e.g. 25.5 gives "本次支付:￥ 25.5"; exactly 0 shows
        // the free text.
        if (cost > 0)
        {
            rentInfo.setText("本次支付:￥ " + cost);
        } else
        {
            rentInfo.setText("本次活动免费");
        }

        // 默认支付方式  微信
        if (cost == 0)
        {
            // A free activity hides the payment choices but still sends APPWECHAR as the pay way.
            pay_display.setVisibility(View.GONE);
            PayWay = "APPWECHAR";
            params.setPayWay(PayWay);
            objBean.setPayWay("微信支付");
        } else
        {
            pay_display.setVisibility(View.VISIBLE);
            rentInfo.setVisibility(View.VISIBLE);
            // Keeps a pay way the user already picked when the details load again, and only fills
            // in WeChat when none is set yet.
            if (StringUtils.isEmpty(PayWay))
            {
                PayWay = "APPWECHAR";
            }
            params.setPayWay(PayWay);
            objBean.setPayWay("微信支付");
        }
        // Field visibility is settled after the price, using the same response.
        controlViewDisplay(response_huoDongJoin);

    }

    /**
     * 控制  显示
     *
     * @param response_huoDongJoin
     */
    private void controlViewDisplay(Response_HuoDongJoin response_huoDongJoin)
    {
        // All rows are first reset to visible, and each listed key may then hide its own row. A
        // row whose key is missing from the list stays visible but is not required.
        List<Response_HuoDongJoin.ObjBean.ActivityKeyListBean> listData = response_huoDongJoin.getObj().getActivityKeyList();
        name_display.setVisibility(View.VISIBLE);
        phone_display.setVisibility(View.VISIBLE);
        sex_display.setVisibility(View.VISIBLE);
        birthday_display.setVisibility(View.VISIBLE);
        note1_display.setVisibility(View.VISIBLE);
        note2_display.setVisibility(View.VISIBLE);
        for (int i = 0; i < listData.size(); i++)
        {
            // Null key types become text via filterNull, and keys not matched below are ignored.
            String keytype = StringUtils.filterNull(listData.get(i).getKeytype());
            String keyname = String.valueOf(listData.get(i).getKeyname());
            if (keytype.equals("NAME"))
            {
                // notempty == 1 shows the row with the server's label and marks it required; any
                // other value hides the row.
                if (listData.get(i).getNotempty() == 1)
                {
                    name_display.setVisibility(View.VISIBLE);
                    name_title.setText(keyname);
                    keyTypeList.add(keytype);
                } else
                {
                    name_display.setVisibility(View.GONE);
                }
            } else if (keytype.equals("PHONE"))
            {
                if (listData.get(i).getNotempty() == 1)
                {
                    phone_display.setVisibility(View.VISIBLE);
                    phone_title.setText(keyname);
                    keyTypeList.add(keytype);
                } else
                {
                    phone_display.setVisibility(View.GONE);
                }
            } else if (keytype.equals("SEX"))
            {
                if (listData.get(i).getNotempty() == 1)
                {
                    sex_display.setVisibility(View.VISIBLE);
                    sex_title.setText(keyname);
                    keyTypeList.add(keytype);
                } else
                {
                    sex_display.setVisibility(View.GONE);
                }
            } else if (keytype.equals("BIRTHDAY"))
            {
                if (listData.get(i).getNotempty() == 1)
                {
                    birthday_display.setVisibility(View.VISIBLE);
                    birthday_title.setText(keyname);
                    // Resets the picker to today, which replaces the stored birthday preset in
                    // initUiAndListener whenever BIRTHDAY is required.
                    timeOptions.setTime(new Date());//默认值
                    keyTypeList.add(keytype);
                } else
                {
                    birthday_display.setVisibility(View.GONE);
                }
            } else if (keytype.equals("REMARKONE"))
            {
                if (listData.get(i).getNotempty() == 1)
                {
                    note1_display.setVisibility(View.VISIBLE);
                    remark1_title.setText(keyname);
                    keyTypeList.add(keytype);
                } else
                {
                    note1_display.setVisibility(View.GONE);
                }
            } else if (keytype.equals("REMARKTWO"))
            {
                if (listData.get(i).getNotempty() == 1)
                {
                    note2_display.setVisibility(View.VISIBLE);
                    remark2_title.setText(keyname);
                    keyTypeList.add(keytype);
                } else
                {
                    note2_display.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 点击提交按钮的时候
     */
    final void checkTagViewDisplayAndSubmit()
    {
        //检查 --是否为空
        for (int i = 0; i < keyTypeList.size(); i++)
        {
            // Checks run in the server's key order and stop at the first empty field with a toast,
            // so only one message appears per tap.
            String keytype = keyTypeList.get(i);
            if (keytype.equals("NAME"))
            {
                if (StringUtils.isEmpty(name_value.getText().toString()))
                {
                    ToastUtil.showToast("姓名不能为空");
                    return;
                }
            } else if (keytype.equals("PHONE"))
            {
                if (StringUtils.isEmpty(phone_value.getText().toString()))
                {
                    ToastUtil.showToast("电话不能为空");
                    return;
                } else
                {
                    String phoneString = phone_value.getText().toString();
                    // Only the length is checked: exactly 11 characters passes and, for example, a
                    // 10-digit entry is rejected.
                    if (!(phoneString.length() == 11))
                    {
                        ToastUtil.showToast("请输入正确手机号");
                        return;
                    }

                }
            } else if (keytype.equals("SEX"))
            {
                if (StringUtils.isEmpty(sex_value.getText().toString()))
                {
                    ToastUtil.showToast("性别不能为空");
                    return;
                }
            } else if (keytype.equals("BIRTHDAY"))
            {
                if (StringUtils.isEmpty(birthday_value.getText().toString()))
                {
                    ToastUtil.showToast("出生日期不能为空");
                    return;
                }
            } else if (keytype.equals("REMARKONE"))
            {
                if (StringUtils.isEmpty(remark1_value.getText().toString()))
                {
                    ToastUtil.showToast("备注不能为空");
                    return;
                }
            } else if (keytype.equals("REMARKTWO"))
            {
                if (StringUtils.isEmpty(remark2_value.getText().toString()))
                {
                    ToastUtil.showToast("备注不能为空");
                    return;
                }
            }
        }
        //检测完毕，按支付方式检查

        if (cost > 0)
        {

            //支付宝
            if (PayWay.equals("APPALIPAY"))
            {
                new PayTask(this);
            }
            //  微信
            else
            {
                // Before a paid WeChat order is created, the WeChat app must be installed and
                // support the API; otherwise nothing is submitted.
                if (!isWXAppInstalledAndSupported(BaseApplication.getInstance().getWeChatApi()))
                {
                    ToastUtil.showToast("您的当前手机没有安装微信或者更新微信");
                    return;
                }
            }
        }


        //.请求提交
        params.setActivityId(String.valueOf(mId));//活动ID
        // cost comes from the details response, not from the intent object.
        params.setCost(cost);//金额
        // Phone, name and remarks are sent as typed even when their rows are hidden, which may be
        // empty text.
        params.setMobilePhone(phone_value.getText().toString());//联系电话
        params.setRealName(name_value.getText().toString());//真实姓名
        params.setTitle("活动测试");

        //------备注1和备注2-------
        params.setRemarkOneTitle(remark1_title.getText().toString());
        params.setRemarkOneValue(remark1_value.getText().toString());
        params.setRemarkTwoTitle(remark2_title.getText().toString());
        params.setRemarkTwoValue(remark2_value.getText().toString());
        // Name and phone are copied to objBean for the result page.
        objBean.setName(name_value.getText().toString());
        objBean.setPhone(phone_value.getText().toString());
        //------------------------------
        presenter.submitContent(params);
    }

    private static boolean isWXAppInstalledAndSupported(IWXAPI api)
    {
        // Both conditions must hold for WeChat payment to proceed.
        boolean sIsWXAppInstalledAndSupported = api.isWXAppInstalled()
                && api.isWXAppSupportAPI();
        return sIsWXAppInstalledAndSupported;
    }


    /**
     * 报名成功 并且 免费的情况 ，跳转到 报名结果页面
     */

    @Override
    public void joinActionFree(Response_HuoDongJoinAction response)
    {
        // Builds the same bundle as jumpAction, but takes the join id straight from the response
        // rather than from objBean.
        objBean.setOrder(response.getObj().getOrderNo());
        ToastUtil.showToast("报名成功");

        int activityId = objBean.getActivityId();
        String activityJoinId = response.getObj().getActivityJoinId();
        double cost = objBean.getCost();
        String orderNo = objBean.getOrder();

        Bundle mBundle = new Bundle();
        mBundle.putInt("activityId", activityId);
        mBundle.putString("activityJoinId", activityJoinId);
        mBundle.putDouble("cost", cost);
        mBundle.putString("orderNo", orderNo);

        openActivity(Activity_HuoDong_PayResultDetails.class, mBundle);
        finish();
    }


    /**
     * 如果有 支付 唤起 微信或者支付宝
     */
    @Override
    public void joinActionPay(Response_HuoDongJoinAction response)
    {
        // Join id and order number are stored in objBean before payment starts, because jumpAction
        // reads them later, when the asynchronous result arrives.
        objBean.setActivityJoinId(response.getObj().getActivityJoinId());
        objBean.setOrder(response.getObj().getOrderNo());
        Log.e("[pay]", "joinActionPay=>" + response.getObj().getActivityJoinId());
        Log.e("[pay]", "joinActionPay=>" + response.getObj().getOrderNo());
        if (PayWay.equals("APPWECHAR"))
        {
            Response_HuoDongJoinAction.ObjBean.WxBean wxBean = response.getObj().getWx();
            // Starts WeChat payment with the server-supplied fields. This page then waits for the
            // A_WINXIN_PAY_SUCCESS subscriber below rather than for a return value.
            CommonPay.doWxPay(mContext, wxBean.getNotifyurl(), wxBean.getPrivateKey(), wxBean.getAppid(), wxBean.getMerchantId(), response.getObj().getPrepayId(), 2);
            params.setPayWay(PayWay);
            //记录待支付的活动订单
            dBManager.clear(objBean.getActivityId());
            DB_HuoDongItem item = new DB_HuoDongItem();
            item.setActivityId(objBean.getActivityId());
            item.setOrderNo(objBean.getOrder());
            dBManager.add(item);
        } else if (PayWay.equals("APPALIPAY"))
        {
            Response_HuoDongJoinAction.ObjBean.AlipayBean alipayBean = response.getObj().getAlipay();
            // The amount is passed as text, e.g. 25.5 becomes "25.5". The result returns through
            // mHandler, and no local record is kept for Alipay.
            CommonPay.doAliPay(mContext, mHandler, String.valueOf(cost), alipayBean.getNotifyurl(), alipayBean.getPublicKey(), alipayBean.getPrivateKey(), alipayBean.getAccount(), alipayBean.getMerchantId(), response.getObj().getOrderNo());
            params.setPayWay(PayWay);
        }

    }


    @Override
    public void cancelHuoDong()
    {
    }

    @Override
    public void jumpLogin()
    {
        openActivity(LoginActivity.class);
    }


    @Override
    public void onOptionsSelect(int options1, int option2, int options3)
    {
        // options1 indexes options1Items, and the same index is sent as the sex value.
        String tx = options1Items.get(options1).getPickerViewText();
        // Text turns black once a value has been chosen.
        sex_value.setTextColor(getResources().getColor(R.color.black));
        sex_value.setText(tx);
        params.setSex(options1);
    }


    @Override
    public void onTimeSelect(Date date)
    {
        // The label shows the 年/月 pattern, while params receives the date as epoch milliseconds.
        String dateString = AppCommon.getDateStrFormat(date.getTime(), "yyyy年MM月dd");
        birthday_value.setTextColor(getResources().getColor(R.color.black));
        birthday_value.setText(dateString);
        params.setBirthday(date.getTime());
    }

    final void selectPayType(View view)
    {
        // The choice is decided by whether the clicked row contains a weixin_txt view: found means
        // WeChat, and any other row means Alipay.
        TextView tv_weixin = (TextView) view.findViewById(R.id.weixin_txt);
        if (null != tv_weixin)
        {
            weixin_red.setBackgroundResource(R.mipmap.icon_rent_repay_red);
            zhifubao_red.setBackgroundResource(R.mipmap.icon_rent_repay);
            PayWay = "APPWECHAR";
            objBean.setPayWay("微信支付");
        } else
        {
            zhifubao_red.setBackgroundResource(R.mipmap.icon_rent_repay_red);
            weixin_red.setBackgroundResource(R.mipmap.icon_rent_repay);
            PayWay = "APPALIPAY";
            objBean.setPayWay("支付宝支付");
        }

        // params keeps the same pay way as PayWay, which joinActionPay reads.
        params.setPayWay(PayWay);
    }

    //收到 微信支付结果的消息后 关闭页面
    @Subscriber(tag = "A_WINXIN_PAY_SUCCESS")
    public void finish(String temp)
    {
        // This overload takes a String, so the plain finish() calls elsewhere still reach the
        // Activity method. It opens the result page and then removes the pending order record.
        jumpAction();
        dBManager.deleteItemByActivityId(objBean.getActivityId());

    }

    private void closeInputMethod()
    {
        // The soft keyboard is toggled only when the input method reports itself active.
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity_HuoDong_Pay.INPUT_METHOD_SERVICE);
        boolean isOpen = imm.isActive();
        if (isOpen)
        {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Reads the values left in objBean by joinActionPay and showHuoDongJoinDetails and opens the
     * result page with the same extra keys that joinActionFree uses.
     */
    @OOO
    private void jumpAction()
    {

        int activityId = objBean.getActivityId();
        String activityJoinId = objBean.getActivityJoinId();
        double cost = objBean.getCost();
        String orderNo = objBean.getOrder();

        Bundle mBundle = new Bundle();
        mBundle.putInt("activityId", activityId);
        mBundle.putString("activityJoinId", activityJoinId);
        mBundle.putDouble("cost", cost);
        mBundle.putString("orderNo", orderNo);

        Log.e("[pay]", "jumpAction=>" + activityJoinId);
        Log.e("[pay]", "jumpAction=>" + orderNo);

        // Starts the result page through mContext, then closes this page so Back does not return
        // to the form.
        Intent mIntent = new Intent(mContext, Activity_HuoDong_PayResultDetails.class);
        mIntent.putExtras(mBundle);
        mContext.startActivity(mIntent);
        finish();
    }

    @Override
    protected void onDestroy()
    {
        Log.e("[pay]", "onDestroy");
        // Matches the register call in initUiAndListener, so the event bus no longer delivers to a
        // destroyed page.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutView()
    {
        // This layout must contain rootView_huodong_details_join and every id looked up in
        // initUiAndListener.
        return R.layout.activity_huodong_details_join;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked)
    {
        switch (clicked)
        {
            // The title's back button closes the form without submitting.
            case LEFT:
                finish();
                break;
            default:
                break;
        }
    }
}
