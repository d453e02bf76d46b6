/*
 * Collects a sublet application and hands it to a web page. The contract id, name, address, phone
 * and sign-body value arrive as launch parameters. The reason comes back from a separate picker
 * activity and the available date from a year-month-day picker. An optional viewing-time note
 * appears when the entrust row is toggled on. Every input change re-runs checkDate, which only
 * restyles the submit button; checkNext does the real validation on submit. Clicks pass through
 * AllClickSingleAspect via OnClickClosure before reaching handleClick.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.DialogUtil;
import com.android.baselibrary.widget.MClearEditText;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.LocationManager;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.webview.BaseJsBridgeWebViewActivity;
import com.bigkoo.pickerview.TimePickerView;
import com.github.mzule.activityrouter.annotation.Router;
import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.compact.bean.SubletParameterBean;

/**
 * 转租申请
 */

@Router("ishangzu://service/service_compact_sublet_activity")
@IshangzuApi(openAnimation = -1, swipeback = false)
public class CompactSubletActivity extends BaseActivity implements View.OnClickListener, TimePickerView.OnTimeSelectListener {
    /**
     * Keys for reading launch parameters and for the query fields exchanged with the reason
     * picker; the same three reason keys both send the current choice and read the reply in
     * onActivityResult.
     */
    private final String CONTRACT_ID = "contract_id";
    private final String CONTRACT_NAME = "contract_name";
    private final String CONTRACT_PHONE = "contract_phone";
    private final String CONTRACT_ADDRESS = "contract_address";
    private final String CONTRACT_REASON = "contract_reason";
    private final String CONTRACT_REASON_CODE = "contract_reason_code";
    private final String CONTRACT_REASON_CONTENT = "contract_reason_content";
    private final static String QITA = "OTHERREASONS";

    /**
     * Used twice: as the launch-parameter key for signBody and as the query-parameter name when
     * the form is submitted to the web page.
     */
    private final static String  CONTRACT_SIGNBODY = "com";

    // Join point of onClick, routed through the single-click aspect
    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        // Runs once at class load, so onClickStaticPart is ready before the first onClick builds a
        // join point from it.
        initClickJoinPoint();
    }

    /**
     * Builds a static join-point description of onClick from its declaring class, View parameter
     * named v and void return; it is created once and shared by all instances.
     */
    private static void initClickJoinPoint() {
        Factory factory = new Factory("CompactSubletActivity.java", CompactSubletActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "wj.retroaction.app.activity.service_module.compact.page.CompactSubletActivity", "android.view.View",
                "v", "", "void"), 204);
    }

    /**
     * Created in initTimePickerView, so it stays null until initUiAndListener has run.
     */
    private TimePickerView pvTime;
    TextView tv_compact_sublet_name;
    TextView tv_compact_sublet_address;
    MClearEditText et_compact_sublet_phone;
    TextView tv_compact_sublet_reason;
    TextView tv_compact_sublet_date;
    ImageView iv_sublet_notice;
    ImageView iv_sublet_entrust;
    MClearEditText et_compact_sublet_des;
    RelativeLayout rl_compact_sublet_entrust;
    RelativeLayout rl_compact_sublet_reason;
    RelativeLayout rl_compact_sublet_date;
    RelativeLayout rl_compact_sublet_des;
    Button btn_compact_sublet_next;

    /**
     * Flipped by each tap on the entrust row; when true the viewing-time note is shown, required
     * and checked for emoji, and relet_type is sent as Y.
     */
    boolean isEntrust = false;
    String contractId;
    String phone;
    String name;
    String address;
    String signBody;
    /**
     * Filled from the reason picker's reply. They start empty, so the first picker request sends
     * empty values and checkDate keeps the button dimmed until a reason is chosen.
     */
    String reasonName = "";
    String reasonCode = "";
    String reasonContent = "";

    long selectDate = -1;


    /**
     * Reused across submits: each tap on next overwrites every field it sets before serialising.
     */
    SubletParameterBean subletParameterBean = new SubletParameterBean();

    @Override
    protected int getLayoutView() {
        return R.layout.activity_compact_sublet;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        // Only the left title button is handled; it closes the form without keeping any input.
        switch (clicked) {
            case LEFT:
                finish();
                break;
        }
    }

    @Override
    protected BasePresenter getChildPresenter() {
        // No presenter: this screen makes no requests itself and submits by opening a web page.
        return null;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("转租申请").setLeftDrawable(R.mipmap.icon_title_back_black);
    }

    @Override
    public void initUiAndListener() {
        // Views must be bound before the parameters below are written into them.
        initView();
        // Pre-fills the fields from the launch parameters; the empty-string second argument is the
        // default given for a missing key.
        contractId = (String) getParamsFromActivity(CONTRACT_ID, "");
        phone = (String) getParamsFromActivity(CONTRACT_PHONE, "");
        name =  (String) getParamsFromActivity(CONTRACT_NAME, "");
        address =  (String) getParamsFromActivity(CONTRACT_ADDRESS, "");
        signBody =  (String) getParamsFromActivity(CONTRACT_SIGNBODY, "");

        tv_compact_sublet_name.setText(name);
        tv_compact_sublet_address.setText(address);
        et_compact_sublet_phone.setText(phone);
        // Places the cursor after the pre-filled phone number so typing appends to it.
        et_compact_sublet_phone.setSelection(et_compact_sublet_phone.getText().length());

        // The picker is built last and starts at the current date.
        initTimePickerView();
    }

    private void initView() {
        tv_compact_sublet_name = (TextView) findViewById(R.id.tv_compact_sublet_name);
        tv_compact_sublet_address = (TextView) findViewById(R.id.tv_compact_sublet_address);
        et_compact_sublet_phone = (MClearEditText) findViewById(R.id.et_compact_sublet_phone);
        tv_compact_sublet_reason = (TextView) findViewById(R.id.tv_compact_sublet_reason);
        tv_compact_sublet_date = (TextView) findViewById(R.id.tv_compact_sublet_date);
        iv_sublet_notice = (ImageView) findViewById(R.id.iv_sublet_notice);
        iv_sublet_entrust = (ImageView) findViewById(R.id.iv_sublet_entrust);
        et_compact_sublet_des = (MClearEditText) findViewById(R.id.et_compact_sublet_des);
        rl_compact_sublet_entrust = (RelativeLayout) findViewById(R.id.rl_compact_sublet_entrust);
        rl_compact_sublet_reason = (RelativeLayout) findViewById(R.id.rl_compact_sublet_reason);
        rl_compact_sublet_date = (RelativeLayout) findViewById(R.id.rl_compact_sublet_date);
        rl_compact_sublet_des = (RelativeLayout) findViewById(R.id.rl_compact_sublet_des);
        btn_compact_sublet_next = (Button) findViewById(R.id.btn_compact_sublet_next);

        // The description row gets no listener; only the entrust toggle shows or hides it.
        rl_compact_sublet_entrust.setOnClickListener(this);
        rl_compact_sublet_reason.setOnClickListener(this);
        rl_compact_sublet_date.setOnClickListener(this);
        iv_sublet_notice.setOnClickListener(this);
        btn_compact_sublet_next.setOnClickListener(this);

        // Both editable fields re-evaluate the submit button's look after every edit, so typing
        // the eleventh phone character can light it up.
        et_compact_sublet_phone.addTextChangedListener(new SubletTextWatcher());
        et_compact_sublet_des.addTextChangedListener(new SubletTextWatcher());
    }
    /**
     * Only afterTextChanged does work; it rechecks the button style once the edit is applied.
     */
    class SubletTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            checkDate();
        }
    }

    /**
     * Click body invoked by the aspect closure once the single-click check passes.
     */
    static final void performOnClick(CompactSubletActivity activity, View v, JoinPoint point) {
        activity.handleClick(v);
    }

    @Override
    public void onClick(View v) {
        try {
            // Bundles this activity and the clicked view into a join point, then hands a closure
            // over activity, view and join point to the aspect's around advice; handleClick runs
            // only if the advice proceeds into the closure.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundSingleClick(new OnClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything thrown by the advice or the click body leaves onClick as it is, without
            // being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    private void handleClick(View v) {
        // Dispatches on the clicked view's id; each of the five views given this listener in
        // initView has a branch here.
        if (v.getId() == R.id.rl_compact_sublet_reason) {

            // Opens the reason picker with the current selection so it can be preselected; request
            // code 1212 marks the reply, and unselected values are sent empty.
            RouterUtil.openActivityByRouter(CompactSubletActivity.this, "ishangzu://service/service_compact_surrender_reason_activity?"+
                            "reasonType=" + "RELET" + "&"+
                            CONTRACT_REASON_CODE + "=" + reasonCode +"&" +
                            CONTRACT_REASON_CONTENT + "=" + reasonContent +"&" +
                            CONTRACT_REASON + "=" + reasonName
                    , 1212);
        }else if(v.getId() == R.id.rl_compact_sublet_date){
            // The chosen date arrives later, in onTimeSelect.
            pvTime.show();
        }else if(v.getId() == R.id.rl_compact_sublet_entrust){
            // The branches read the old value, so an unset flag selects the icon and reveals the
            // note row before the flag is flipped below; checkDate then runs with the new value.
            if(!isEntrust){
                iv_sublet_entrust.setBackgroundResource(R.mipmap.icon_sublet_entrust_select);
                rl_compact_sublet_des.setVisibility(View.VISIBLE);
            }else {
                iv_sublet_entrust.setBackgroundResource(R.mipmap.icon_sublet_entrust_unselect);
                rl_compact_sublet_des.setVisibility(View.GONE);
            }
            isEntrust = !isEntrust;
            checkDate();
        }else if(v.getId() == R.id.iv_sublet_notice){
            // Explains what the available date means.
            DialogUtil.showDialog(mContext, "可转租时间表示您希望下个租客入住的时间");
        }else if(v.getId() == R.id.btn_compact_sublet_next){
            // Logs the submit tap before validation, so failed attempts are counted too.
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),"RentContractApply_Submit_click");

            if(checkNext()){
                // Line breaks in the note become spaces and the ends are trimmed; the note is sent
                // whether or not entrust is on.
                String desc = StringUtils.replaceEnter2Space(et_compact_sublet_des.getText().toString()).trim();

                subletParameterBean.setApartment_contract_id(contractId);
                subletParameterBean.setApplication_reason_code(reasonCode);
                subletParameterBean.setContent(reasonContent);
                // phone keeps the number given at launch, while linkman_phone takes whatever is
                // now in the editable field.
                subletParameterBean.setPhone(phone);
                subletParameterBean.setLinkman_phone(et_compact_sublet_phone.getText().toString());
                subletParameterBean.setLook_date_desc(desc);
                // The date is sent in the yyyy/MM/dd form shown on screen.
                subletParameterBean.setRelet_date(tv_compact_sublet_date.getText().toString());
                if(isEntrust)
                    subletParameterBean.setRelet_type("Y");
                else
                    subletParameterBean.setRelet_type("N");

                // The bean becomes JSON and is URL-encoded so it fits in a single params query
                // value; signBody and name are encoded the same way.
                Gson gson = new Gson();
                String bean = gson.toJson(subletParameterBean);
                String jsonResult = URLEncoder.encode(bean);

                String urlParams = "/apps/zhuanzuxieyi/?params="+jsonResult + "&"+CONTRACT_SIGNBODY+"="+URLEncoder.encode(String.valueOf(signBody))+"&name="+URLEncoder.encode(String.valueOf(name));
                // The path goes under a city-abbreviation segment from LocationManager, and the
                // full address reaches the web view under the url key.
                String openUrl = "https://m.ishangzu.com/" + LocationManager.getCityNameForAbbr() + urlParams;
                Bundle bundle = new Bundle();
                bundle.putString("url", openUrl);
                openActivity(BaseJsBridgeWebViewActivity.class, bundle);

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out of the picker, leaves the previous reason in
        // place.
        if (resultCode == Activity.RESULT_OK) {
            reasonName = data.getStringExtra(CONTRACT_REASON);
            reasonCode = data.getStringExtra(CONTRACT_REASON_CODE);
            reasonContent = data.getStringExtra(CONTRACT_REASON_CONTENT);

            // Example: a reason name of A with content B shows A;B, while empty content shows only
            // A. Both paths then restyle the button, which keys on reasonName.
            if(StringUtils.isNotEmpty(reasonContent)) {
                tv_compact_sublet_reason.setText(reasonName + ";" + reasonContent);
                checkDate();
            }else {
                tv_compact_sublet_reason.setText(reasonName);
                checkDate();
            }

        }
    }
    private void initTimePickerView() {
        // Day precision only; the picker opens on today and its wheels do not wrap around.
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(this);
    }
    @Override
    public void onTimeSelect(Date date) {
        selectDate = date.getTime();
        String selTime = AppCommon.getDateStrFormat(date.getTime(),"yyyy/MM/dd");
        String curTime = AppCommon.getDateStrFormat(System.currentTimeMillis(),"yyyy/MM/dd");
        // Compares formatted days because a pick on the current day may carry a time earlier than
        // now; without this, choosing today would be rejected.
        boolean isToday = selTime.equals(curTime);
        // A past day shows a warning and moves the picker back to the date already shown, if any,
        // leaving the text unchanged; for example, picking yesterday with nothing chosen yet
        // leaves the field empty.
        if(date.getTime()< System.currentTimeMillis()&&!isToday){
            showTopTip("可转租日期不可早于当前日期", R.mipmap.icon_warning);
            String dateStr = tv_compact_sublet_date.getText().toString();
            if(StringUtils.isNotEmpty(dateStr)){
                pvTime.setTime(AppCommon.stringToDate(dateStr, "yyyy/MM/dd"));
            }
        }else {
            // Accepted dates, today or later, are shown as yyyy/MM/dd, the same format the
            // rejection branch parses back.
            String dateString = AppCommon.getDateStrFormat(date.getTime(), "yyyy/MM/dd");
            tv_compact_sublet_date.setText(dateString);
            checkDate();
        }
    }
    /**
     * Runs the checks in a fixed order and shows a tip only for the first failure: reason, date,
     * note when entrusted, phone of exactly 11 characters, then emoji in the note. The reason
     * check reads the displayed text rather than reasonName.
     */
    private boolean checkNext(){
        if(StringUtils.isEmpty(tv_compact_sublet_reason.getText().toString())){
            showTopTip("请选择申请原因", R.mipmap.icon_warning);
            return false;
        }else if(StringUtils.isEmpty(tv_compact_sublet_date.getText().toString())){
            showTopTip("请选择可转租日期", R.mipmap.icon_warning);
            return false;
        }else if(isEntrust&&StringUtils.isEmpty(et_compact_sublet_des.getText().toString())){
            showTopTip("请填写可看房时间", R.mipmap.icon_warning);
            return false;
        }else if(StringUtils.isEmpty(et_compact_sublet_phone.getText().toString())||et_compact_sublet_phone.getText().toString().length()!=11){
            showTopTip("请填写正确的手机号", R.mipmap.icon_warning);
            return false;
        }else if(isEntrust&&StringUtils.containsEmoji(StringUtils.replaceEnter2Space(et_compact_sublet_des.getText().toString()).trim())){
            // Emoji are reported in a dialog rather than a top tip; its single button just
            // dismisses it.
            AppCommon.showDialog(mContext,"可看房时间有误" , "• 请勿输入emoji表情","好的",null,new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            return false;
        } else {
            return true;
        }
    }
    /**
     * Despite the name, this only switches the next button between its active and dimmed look and
     * never blocks a tap, since checkNext validates on submit.
     */
    private void checkDate(){
        boolean isHighlight;
        // The note counts only when entrusted: with entrust off it is satisfied, with entrust on
        // it needs some text.
        if((isEntrust&&StringUtils.isNotEmpty(et_compact_sublet_des.getText().toString()))||!isEntrust ){
            isHighlight = true;
        }else {
            isHighlight = false;
        }
        // Mirrors checkNext without the emoji test, and reads reasonName where checkNext reads the
        // reason text view.
        if(!StringUtils.isEmpty(reasonName)
                &&!StringUtils.isEmpty(tv_compact_sublet_date.getText().toString())
                &&!StringUtils.isEmpty(et_compact_sublet_phone.getText().toString())
                &&et_compact_sublet_phone.getText().toString().length()==11
                &&isHighlight
        ){
            btn_compact_sublet_next.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            btn_compact_sublet_next.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_conner_ff3366_btn));
        }else {
            btn_compact_sublet_next.setTextColor(ContextCompat.getColor(mContext, R.color.white_50));
            btn_compact_sublet_next.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_conner_ff3366_un_enable_btn));
        }

    }
    @Override
    public String getActivityTag() {
        return "RentContractApply_Page";
    }

    // Rethrows any throwable from the aspect without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
