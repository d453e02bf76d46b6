/*
 * Runs the sign-up screen for one community activity. It reads the activity object passed in the
 * intent and asks the presenter for the join form. It shows the fields the server marks as
 * required, checks them when the pay button is tapped, and submits a join request. The presenter
 * answers through joinActionFree or joinActionPay, and the paid path hands the order to the WeChat
 * or Alipay helper in CommonPay. Success arrives through the Alipay handler message or a WeChat
 * EventBus event, and both end in jumpAction. PayWay, params, objBean and keyTypeList are shared
 * state: form callbacks fill them and submit time reads them.
 */
package wj.retroaction.app.activity.discovery_module.community.page;

import android.content.Context;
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

import wj.retroaction.app.activity.discovery_module.R;
import wj.retroaction.app.activity.discovery_module.community.DBManager;
import wj.retroaction.app.activity.discovery_module.community.bean.DB_HuoDongItem;
import wj.retroaction.app.activity.discovery_module.community.bean.Params_HuoDongJoin;
import wj.retroaction.app.activity.discovery_module.community.bean.Response_HuoDongDetails;
import wj.retroaction.app.activity.discovery_module.community.bean.Response_HuoDongJoin;
import wj.retroaction.app.activity.discovery_module.community.bean.Response_HuoDongJoinAction;
import wj.retroaction.app.activity.discovery_module.community.bean.TypeItemBean;
import wj.retroaction.app.activity.discovery_module.community.ioc.DaggerComponent_Community;
import wj.retroaction.app.activity.discovery_module.community.ioc.Module_Community;
import wj.retroaction.app.activity.discovery_module.community.pay_common.CommonPay;
import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_HuoDong_Pay;
import wj.retroaction.app.activity.discovery_module.community.view.View_HuoDongDetailsJoin;

/**
 * Implements the join view callbacks plus both picker listeners, so the birthday and sex wheels
 * report their choices back to this activity.
 */
@IshangzuApi(openAnimation = -1, swipeback = true)
public class Activity_HuoDong_Pay extends BaseActivity2<Presenter_HuoDong_Pay> implements View_HuoDongDetailsJoin, TimePickerView.OnTimeSelectListener, OptionsPickerView.OnOptionsSelectListener
{
    /**
     * Holds the key types the server marked required. controlViewDisplay appends to it and
     * checkTagViewDisplayAndSubmit walks it in order, so the first empty field in this order is
     * the one reported. Entries are only ever added, so a second form response appends the same
     * types again, which repeats the same checks.
     */
    private List<String> keyTypeList = new ArrayList<>();

    /**
     * Set by the component built in initInjector. initUiAndListener calls it, so injection has to
     * have run first.
     */
    @Inject
    Presenter_HuoDong_Pay presenter;

    /**
     * Row containers whose visibility controlViewDisplay sets from the server key list, each
     * paired with its *_title and *_value views.
     */
    LinearLayout name_display;

    LinearLayout phone_display;

    LinearLayout note1_display;

    LinearLayout note2_display;

    TextView name_title;

    EmojiconEditText name_value;

    TextView phone_title;

    EditText phone_value;

    EmojiconEditText remark1_value;

    TextView remark1_title;

    EmojiconEditText remark2_value;

    TextView remark2_title;

    /**
     * Filled only by onTimeSelect. The BIRTHDAY check tests this text for emptiness, while the
     * date that is sent sits in params as epoch millis.
     */
    TextView birthday_value;

    TextView birthday_title;

    LinearLayout birthday_display;

    LinearLayout sex_display;

    TextView sex_title;

    /**
     * Filled only by onOptionsSelect. The SEX check reads this text, while params carries the
     * picker index.
     */
    TextView sex_value;

    Button payBtn;

    /**
     * Selection markers: selectPayType puts the red icon on the chosen method and the plain icon
     * on the other.
     */
    ImageView zhifubao_red;

    ImageView weixin_red;

    RelativeLayout zhifubao;

    RelativeLayout weixin;

    /**
     * Supplies the stored birthday used to preselect the date picker.
     */
    @Inject
    UserStorage userStorage;

    /**
     * Request body built up across the screen. The pickers set sex and birthday as they fire, and
     * selectPayType and showHuoDongJoinDetails set the pay way. checkTagViewDisplayAndSubmit fills
     * in the rest just before submitting.
     */
    private Params_HuoDongJoin params = new Params_HuoDongJoin();
    private ArrayList<TypeItemBean> options1Items;
    private int mId;//活动iD
    /**
     * Holds "APPWECHAR" or "APPALIPAY" once set, and is empty until showHuoDongJoinDetails runs or
     * a pay row is tapped. joinActionPay branches on it after the server replies.
     */
    private String PayWay = "";
    /**
     * Price from the join response. 0 means free, which hides the payment block and skips the app
     * check at submit.
     */
    private double cost;
    private Response_HuoDongDetails.ObjBean objBean;//回传给结果页面
    /**
     * Local table of pending WeChat orders keyed by activity id. joinActionPay replaces the row
     * before launching WeChat, and finish(String) deletes it after success.
     */
    private DBManager dBManager;

    @Override
    public void initInjector()
    {
        // Builds the community component with a module bound to this view, then injects presenter
        // and userStorage into the fields marked @Inject.
        DaggerComponent_Community.builder().applicationComponent(getApplicationComponent()).module_Community(new Module_Community(this)).build().inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder)
    {
        // The left back icon is handled in onTitleClickListen, which closes the screen.
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black).setMiddleTitleText("报名");
    }

    LinearLayout pay_display;

    TextView rentInfo;

    @Override
    public void initUiAndListener()
    {
        // Binds every view first, because the listeners and callbacks below dereference these
        // fields.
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
        mContext = this;
        dBManager = new DBManager(mContext);
        // Registered here and unregistered in onDestroy, so finish(String) can receive the WeChat
        // success event while the screen exists.
        EventBus.getDefault().register(this);
        // getExtras() must be non-null here. The object is kept because cost, pay way, name,
        // phone, join id and order number are written onto it for the result page.
        objBean = (Response_HuoDongDetails.ObjBean) getIntent().getExtras().get("HUODONG_OBJ");
        Log.e("[pay]", "initUiAndListener=>" + objBean.getActivityId());
        if (objBean != null)
        {
            mId = objBean.getActivityId();
        }
        payBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                checkTagViewDisplayAndSubmit();
            }
        });

        // Year-month-day wheel whose start position is the stored birthday when it parses as
        // yyyy-MM-dd, and today otherwise. For example, "1990-05-03" opens on that date, while
        // "1990/05/03" throws on parse and falls back to today.
        timeOptions = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        String birthday = userStorage.getBirthDay();

        //设置默认选中的时间
        if (StringUtils.isNotEmpty(birthday))
        {
            try
            {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = sdf.parse(birthday);
                Log.e("birthday--", "" + birthday);
                timeOptions.setTime(date);
            } catch (Exception e)
            {
                timeOptions.setTime(new Date());
            }
        } else
        {
            timeOptions.setTime(new Date());
        }


        // Wheels do not wrap around, and the picker can be dismissed without choosing.
        timeOptions.setCyclic(false);
        timeOptions.setCancelable(true);
        //设置选择监听
        timeOptions.setOnTimeSelectListener(this);
        // A position in this list is the value onOptionsSelect stores as sex: 0 for 女 and 1 for 男.
        // The picker starts on index 1.
        options1Items = new ArrayList<>();
        options1Items.add(new TypeItemBean(0, "女"));
        options1Items.add(new TypeItemBean(1, "男"));
        sexOptions = new OptionsPickerView(this);
        sexOptions.setPicker(options1Items);
        sexOptions.setSelectOptions(1);
        sexOptions.setCyclic(false);
        sexOptions.setOnoptionsSelectListener(this);

        birthday_display.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                timeOptions.show();
            }
        });

        sex_display.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                sexOptions.show();
            }
        });

        // Both pay rows share selectPayType, which tells them apart by whether the tapped row
        // contains weixin_txt.
        weixin.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                selectPayType(v);
            }
        });

        zhifubao.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                selectPayType(v);
            }
        });

        // Loads the join form for this activity. The answer arrives in showHuoDongJoinDetails, and
        // onReloadClicked repeats this same call.
        presenter.loadDetails(mId);
    }

    @Override
    public void onReloadClicked()
    {
        super.onReloadClicked();
        presenter.loadDetails(mId);
    }

    @Override
    protected View getLoadingTargetView()
    {
        // The area the base class covers with its loading or error state.
        return findViewById(R.id.rootView_huodong_details_join);
    }

    @Override
    public void showHuoDongJoinDetails(Response_HuoDongJoin response_HuoDongJoin)
    {
        // Sets up payment for the returned price and then shows the form rows. A cost of 0 hides
        // the pay block but still sets the WeChat way. A positive cost keeps any method already
        // picked and defaults only an empty one to WeChat.
        cost = response_HuoDongJoin.getObj().getCost();
        // jumpAction and joinActionFree read cost from objBean rather than the field, so it has to
        // be copied here.
        objBean.setCost(cost);//活动报名支付价格
        if (cost > 0)
        {
            // The double is concatenated as is, so a cost of 25.0 shows as "本次支付:￥ 25.0".
            rentInfo.setText("本次支付:￥ " + cost);
        } else
        {
            rentInfo.setText("本次活动免费");
        }
        // Uses the same exact comparison as the branch above, so a price of 0.0 counts as free,
        // hides the pay rows and needs no app check.
        if (cost == 0)
        {
            pay_display.setVisibility(View.GONE);
            PayWay = "APPWECHAR";
            params.setPayWay(PayWay);
            objBean.setPayWay("微信支付");
        } else
        {
            pay_display.setVisibility(View.VISIBLE);
            rentInfo.setVisibility(View.VISIBLE);
            if (StringUtils.isEmpty(PayWay))
            {
                PayWay = "APPWECHAR";
            }
            params.setPayWay(PayWay);
            objBean.setPayWay("微信支付");
        }
        controlViewDisplay(response_HuoDongJoin);
    }

    private void controlViewDisplay(Response_HuoDongJoin response_HuoDongJoin)
    {
        // Shows all six rows first, then walks the key list. A key with notempty equal to 1 keeps
        // its row visible, takes the server keyname as its title and is recorded for validation,
        // while any other notempty value hides the row. Rows whose key is absent stay visible but
        // are not checked, and unknown key types are ignored. For example, [NAME 1, PHONE 0] gives
        // a required name row, hides phone and leaves the other four rows optional.
        List<Response_HuoDongJoin.ObjBean.ActivityKeyListBean> listData = response_HuoDongJoin.getObj().getActivityKeyList();
        name_display.setVisibility(View.VISIBLE);
        phone_display.setVisibility(View.VISIBLE);
        sex_display.setVisibility(View.VISIBLE);
        birthday_display.setVisibility(View.VISIBLE);
        note1_display.setVisibility(View.VISIBLE);
        note2_display.setVisibility(View.VISIBLE);

        for (int i = 0; i < listData.size(); i++)
        {
            // Normalized through filterNull before the equals comparisons below.
            String keytype = StringUtils.filterNull(listData.get(i).getKeytype());
            String keyname = String.valueOf(listData.get(i).getKeyname());
            if (keytype.equals("NAME"))
            {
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
                    // Resets the wheel to today when birthday is required, replacing the stored
                    // birthday preselected in initUiAndListener.
                    timeOptions.setTime(new Date());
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

    //通用方法，验证三方支付
    final void checkTagViewDisplayAndSubmit()
    {
        // Checks required fields in keyTypeList order and stops at the first failure with a tip,
        // so nothing is submitted while a required field is empty.
        for (int i = 0; i < keyTypeList.size(); i++)
        {
            String keytype = keyTypeList.get(i);

            if (keytype.equals("NAME"))
            {
                if (StringUtils.isEmpty(name_value.getText().toString()))
                {
                    showTopTip("姓名不能为空", R.mipmap.icon_warning);
                    return;
                }
            } else if (keytype.equals("PHONE"))
            {
                if (StringUtils.isEmpty(phone_value.getText().toString()))
                {
                    showTopTip("电话不能为空", R.mipmap.icon_warning);
                    return;
                }
                String phoneString = phone_value.getText().toString();
                // Length is the only phone format rule: 10 digits are rejected, and any 11
                // characters pass.
                if (phoneString.length() != 11)
                {
                    showTopTip("请输入正确手机号", R.mipmap.icon_warning);
                    return;
                }
            } else if (keytype.equals("SEX"))
            {
                if (StringUtils.isEmpty(sex_value.getText().toString()))
                {
                    showTopTip("性别不能为空", R.mipmap.icon_warning);
                    return;
                }
            } else if (keytype.equals("BIRTHDAY"))
            {
                if (StringUtils.isEmpty(birthday_value.getText().toString()))
                {
                    showTopTip("出生日期不能为空", R.mipmap.icon_warning);
                    return;
                }
            } else if (keytype.equals("REMARKONE"))
            {
                if (StringUtils.isEmpty(remark1_value.getText().toString()))
                {
                    showTopTip("备注不能为空", R.mipmap.icon_warning);
                    return;
                }
            } else if (keytype.equals("REMARKTWO"))
            {
                if (StringUtils.isEmpty(remark2_value.getText().toString()))
                {
                    showTopTip("备注不能为空", R.mipmap.icon_warning);
                    return;
                }
            }
        }
        //验证是否安装各种支付的APP
        if (cost > 0)
        {
            // The app check runs only for paid activities. Alipay needs no check here, while
            // WeChat must be installed and support the API or the submit stops.
            if (PayWay.equals("APPALIPAY"))
            {
                new PayTask(this);
            } else
            {
                if (!isWXAppInstalledAndSupported(BaseApplication.getInstance().getWeChatApi()))
                {
                    showTopTip("您的当前手机没有安装微信或者更新微信", R.mipmap.icon_warning);
                    return;
                }
            }
        }

        // Copied from the form only after the checks pass. Sex and birthday were already set by
        // the pickers, and optional fields are sent even when empty.
        params.setActivityId(String.valueOf(mId));
        params.setCost(cost);
        params.setMobilePhone(phone_value.getText().toString());
        params.setRealName(name_value.getText().toString());
        params.setTitle("活动测试");
        params.setRemarkOneTitle(remark1_title.getText().toString());
        params.setRemarkOneValue(remark1_value.getText().toString());
        params.setRemarkTwoTitle(remark2_title.getText().toString());
        params.setRemarkTwoValue(remark2_value.getText().toString());
        //回传
        objBean.setName(name_value.getText().toString());
        objBean.setPhone(phone_value.getText().toString());
        // The reply comes back through one of the view callbacks below.
        presenter.submitContent(params);
    }

    private static boolean isWXAppInstalledAndSupported(IWXAPI api)
    {
        // Both must hold: WeChat is installed and its API is supported.
        return api.isWXAppInstalled() && api.isWXAppSupportAPI();

    }

    @Override
    public void joinActionFree(Response_HuoDongJoinAction response)
    {
        // Handles a join with no payment step. It stores the order number, shows a success tip and
        // opens the result page with the same four extras jumpAction sends. Here, though,
        // activityJoinId comes straight from the response instead of objBean.
        objBean.setOrder(response.getObj().getOrderNo());//设置out_trade_no,回传给结果页
        showTopTip("报名成功", R.mipmap.icon_tipview_success);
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
        // Closes the sign-up screen so it is not left open beneath the result page.
        finish();
    }

    @Override
    public void joinActionPay(Response_HuoDongJoinAction response)
    {
        // The join id and order number are stored on objBean before paying, because jumpAction
        // reads them from there once payment succeeds.
        objBean.setActivityJoinId(response.getObj().getActivityJoinId());//报名订单id,,回传给结果页
        objBean.setOrder(response.getObj().getOrderNo());//设置out_trade_no,回传给结果页
        Log.e("[pay]", "joinActionPay=>" + response.getObj().getActivityJoinId());
        Log.e("[pay]", "joinActionPay=>" + response.getObj().getOrderNo());
        if (PayWay.equals("APPWECHAR"))
        {
            Response_HuoDongJoinAction.ObjBean.WxBean bean = response.getObj().getWx();
            // Launches WeChat with the credentials and prepay id from the response. Success is
            // handled later in finish(String), which subscribes to the A_WINXIN_PAY_SUCCESS tag.
            CommonPay.doWxPay(mContext, bean.getNotifyurl(), bean.getPrivateKey(), bean.getAppid(), bean.getMerchantId(), response.getObj().getPrepayId(), 2);
            params.setPayWay(PayWay);
            //清空sqlite数据库，插入一条新的数据
            dBManager.clear(objBean.getActivityId());
            DB_HuoDongItem item = new DB_HuoDongItem();
            item.setActivityId(objBean.getActivityId());
            item.setOrderNo(objBean.getOrder());
            dBManager.add(item);
        } else if (PayWay.equals("APPALIPAY"))
        {
            Response_HuoDongJoinAction.ObjBean.AlipayBean bean = response.getObj().getAlipay();
            // Alipay reports back through mHandler. The amount is the cost field as text, so 25.0
            // is sent as "25.0".
            CommonPay.doAliPay(mContext, mHandler, String.valueOf(cost), bean.getNotifyurl(), bean.getPublicKey(), bean.getPrivateKey(), bean.getAccount(), bean.getMerchantId(), response.getObj().getOrderNo());
            params.setPayWay(PayWay);
        }
    }

    @Override
    public void cancelHuoDong()
    {

    }

    @Override
    protected int getLayoutView()
    {
        return R.layout.activity_huodong_details_join;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked)
    {
        // Only the left button is handled, and it closes the screen.
        switch (clicked)
        {
            case LEFT:
                finish();
                break;
        }
    }

    @Override
    public void jumpLogin()
    {
        // Opens login without finishing, so this screen remains underneath.
        openActivity(LoginActivity.class);
    }


    /**
     * 出生日期滚轮
     */
    TimePickerView timeOptions;

    /**
     * Sex wheel built over options1Items; its choice reaches onOptionsSelect.
     */
    OptionsPickerView sexOptions;

    /**
     * 性别滚轮
     *
     * @param options1 性别
     * @param option2
     * @param options3
     */
    @Override
    public void onOptionsSelect(int options1, int option2, int options3)
    {
        // options1 indexes options1Items, so picking the second entry shows 男 and stores sex 1 in
        // params.
        String tx = options1Items.get(options1).getPickerViewText();
        sex_value.setTextColor(getResources().getColor(R.color.black));
        sex_value.setText(tx);
        params.setSex(options1);
    }

    /**
     * 时间滚轮
     * 出生年月日滚轮
     *
     * @param date
     */
    @Override
    public void onTimeSelect(Date date)
    {
        // The shown text uses the given display pattern, while params keeps the raw epoch millis
        // of the picked date.
        String dateString = AppCommon.getDateStrFormat(date.getTime(), "yyyy年MM月dd");
        birthday_value.setTextColor(getResources().getColor(R.color.black));
        birthday_value.setText(dateString);
        params.setBirthday(date.getTime());
    }

    /**
     * 6：选择支付方式
     */
    final void selectPayType(View view)
    {
        // Only a view containing weixin_txt counts as WeChat, and any other view selects Alipay.
        // The choice is written to PayWay, to the result label on objBean and to params.
        TextView weixin_txt = (TextView) view.findViewById(R.id.weixin_txt);
        if (weixin_txt != null)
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
        params.setPayWay(PayWay);
    }

    /**
     * @param msg 微信支付结果
     */
    @Subscriber(tag = "A_WINXIN_PAY_SUCCESS")
    public void finish(String msg)
    {
        // Overloads finish() by parameter type and is called by EventBus for the WeChat success
        // tag. It opens the result page, then deletes the pending order row written in
        // joinActionPay.
        jumpAction();
        dBManager.deleteItemByActivityId(objBean.getActivityId());
    }

    @Override
    protected void onDestroy()
    {
        Log.e("[pay]", "onDestroy");
        // Pairs with the register call in initUiAndListener, so no event reaches this screen after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Message codes for mHandler: SDK_PAY_FLAG carries the Alipay result string in msg.obj, and
     * SDK_CHECK_FLAG carries a value shown as a tip.
     */
    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_CHECK_FLAG = 2;
    /**
     * 4：支付宝支付返回信息
     */
    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // The handler is created while the activity is constructed, so it is bound to the main
            // thread's looper and may touch views.
            switch (msg.what)
            {
                case SDK_PAY_FLAG:
                {
                    // msg.obj must be the raw result string for PayResult to parse.
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000"))
                    {
                        // Only the success status goes on to the result page. The pending and
                        // other statuses show a tip and keep the user on this screen.
                        showTopTip("支付成功", R.mipmap.icon_tipview_success);
                        jumpAction();
                    } else
                    {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000"))
                        {
                            showTopTip("支付结果确认中", R.mipmap.icon_warning);
                        } else
                        {
                            showTopTip("取消支付", R.mipmap.icon_warning);
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG:
                {
                    // msg.obj is turned into text by string concatenation, so a null shows as
                    // "null".
                    showTopTip("检查结果为：" + msg.obj, R.mipmap.icon_warning);
                    break;
                }
            }
        }
    };


    private void closeInputMethod()
    {
        // 隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive tells whether any view is currently the input target, and only then is the
        // keyboard toggled with the hide flag.
        boolean isOpen = imm.isActive();
        if (isOpen)
        {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @OOO
    private void jumpAction()
    {
        // Shared exit after a successful payment. It packs activityId, activityJoinId, cost and
        // orderNo from objBean, set in showHuoDongJoinDetails and joinActionPay, into the extras
        // for the result page.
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
        Intent intent = new Intent(mContext, Activity_HuoDong_PayResultDetails.class);
        intent.putExtras(mBundle);
        // Started through mContext, which initUiAndListener set to this activity, and then this
        // screen closes.
        mContext.startActivity(intent);
        finish();
    }
}
