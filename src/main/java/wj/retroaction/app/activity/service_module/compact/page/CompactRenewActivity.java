/*
 * A renewal request form shows the contract name and address taken from the launch params, plus an
 * editable phone field prefilled from them. A TextWatcher styles the submit button as active only
 * while the phone has exactly 11 characters. The button stays clickable, so the click body checks
 * the phone again and shows a warning tip when it is wrong. Clicks pass through
 * AllClickSingleAspect by way of CompactRenewClickClosure before onClickBody runs. On success the
 * result bean is serialized to JSON and passed in the router URL that opens the success screen.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.MClearEditText;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.github.mzule.activityrouter.annotation.Router;
import com.google.gson.Gson;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.compact.bean.CompactRenewBean;
import wj.retroaction.app.activity.service_module.compact.ioc.CompactModule;
import wj.retroaction.app.activity.service_module.compact.ioc.DaggerCompactComponent;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactRenewPresenter;
import wj.retroaction.app.activity.service_module.compact.view.ICompactRenewView;

@IshangzuApi(openAnimation = -1, swipeback = false)
@Router("ishangzu://service/service_compact_renew_activity")
public class CompactRenewActivity extends BaseActivity<CompactRenewPresenter> implements View.OnClickListener, ICompactRenewView {

  /**
   * Shared by all instances and built once in the static initializer, before any click.
   */
  private static JoinPoint.StaticPart onClickJoinPoint = null;

  @Inject
  CompactRenewPresenter compactRenewPresenter;

  /**
   * Keys under which the launching screen passes the contract id, name, address and phone.
   */
  private final String CONTRACT_ID = "contract_id";
  private final String CONTRACT_NAME = "contract_name";
  private final String CONTRACT_ADDRESS = "contract_address";
  private final String CONTRACT_PHONE = "contract_phone";

  TextView tv_compact_renew_name;
  TextView tv_compact_renew_address;
  MClearEditText et_compact_renew_phone;
  Button btn_compact_renew_submit;
  String contractId;
  String phone;
  String name;
  String address;

  static {
    initJoinPoints();
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("CompactRenewActivity.java", CompactRenewActivity.class);
    onClickJoinPoint = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick",
        "wj.retroaction.app.activity.service_module.compact.page.CompactRenewActivity", "android.view.View",
        "v", "", "void"), 157);
  }

  @Override
  protected int getLayoutView() {
    return R.layout.activity_compact_renew;
  }

  @Override
  protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
    switch (clicked) {
      case LEFT:
        finish();
        break;
    }
  }

  @Override
  public void initToolBar(TitleBuilder mTitleBuilder) {
    mTitleBuilder.setMiddleTitleText("续签申请").setLeftDrawable(R.mipmap.icon_title_back_black);
  }

  @Override
  public void initInjector() {
    DaggerCompactComponent
        .builder()
        .applicationComponent(getApplicationComponent())
        .compactModule(new CompactModule(this))
        .build()
        .inject(this);
  }

  @Override
  public void initUiAndListener() {
    // initView must run first, because the watcher and the setText calls below use the views it
    // looks up.
    initView();
    contractId = getParamsFromActivity(CONTRACT_ID, "");
    phone = getParamsFromActivity(CONTRACT_PHONE, "");
    name = getParamsFromActivity(CONTRACT_NAME, "");
    address = getParamsFromActivity(CONTRACT_ADDRESS, "");

    // The watcher is registered before setText(phone) below, so the prefilled phone also passes
    // through afterTextChanged and sets the starting button style.
    et_compact_renew_phone.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Only the length is checked, so any 11 characters pass, whether or not they are digits;
        // an empty or 10-character value gives the inactive style.
        if (StringUtils.isEmpty(et_compact_renew_phone.getText().toString()) || et_compact_renew_phone.getText().toString().length() != 11) {
          // This changes only colour and background; setEnabled is never called, so clicks still
          // reach onClickBody.
          btn_compact_renew_submit.setTextColor(ContextCompat.getColor(mContext, R.color.white_50));
          btn_compact_renew_submit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_conner_ff3366_un_enable_btn));
        } else {
          btn_compact_renew_submit.setTextColor(ContextCompat.getColor(mContext, R.color.white));
          btn_compact_renew_submit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_conner_ff3366_btn));
        }
      }
    });
    tv_compact_renew_name.setText(name);
    tv_compact_renew_address.setText(address);
    et_compact_renew_phone.setText(phone);
    // Places the cursor after the prefilled number.
    et_compact_renew_phone.setSelection(phone.length());
  }

  private void initView() {
    tv_compact_renew_name = (TextView) findViewById(R.id.tv_compact_renew_name);
    tv_compact_renew_address = (TextView) findViewById(R.id.tv_compact_renew_address);
    et_compact_renew_phone = (MClearEditText) findViewById(R.id.et_compact_renew_phone);
    btn_compact_renew_submit = (Button) findViewById(R.id.btn_compact_renew_submit);
    btn_compact_renew_submit.setOnClickListener(this);
  }

  /**
   * Called by CompactRenewClickClosure with the activity as state[0]; it works only on the submit
   * button's id.
   */
  static final void onClickBody(CompactRenewActivity activity, View v, JoinPoint point) {
    if (v.getId() == R.id.btn_compact_renew_submit) {
      // The analytics event is sent on every submit tap, before validation, so rejected attempts
      // are counted too.
      SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),
          "RentContractApply_Submit_click");
      // Reads the current text into phone, replacing the value taken from the launch params.
      activity.phone = activity.et_compact_renew_phone.getText().toString();
      if (StringUtils.isEmpty(activity.phone) || activity.phone.length() != 11) {
        activity.showTopTip("请填写正确的手机号", R.mipmap.icon_warning);
      } else {
        // The presenter reports back through submitSuccess or submitFail.
        activity.compactRenewPresenter.submitRenew(activity.contractId, activity.phone);
      }
    }
  }

  // Routes the click through AllClickSingleAspect, which decides whether the body runs.
  @Override
  public void onClick(View v) {
    try {
      JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
      AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
      Object[] state = {this, v, point};
      aspect.aroundSingleClick(new CompactRenewClickClosure(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void submitSuccess(Object object) {
    CompactRenewBean compactRenewBean = (CompactRenewBean) object;
    Gson gson = new Gson();
    String beanStr = gson.toJson(compactRenewBean);
    // The success screen receives the title and the bean JSON as the contract_title and
    // contract_bean query parameters.
    RouterUtil.openActivityByRouter(mContext, "ishangzu://service/service_compact_success_activity?contract_title=" +
        "续签申请" + "&contract_bean=" + beanStr);
  }

  @Override
  public void submitFail(Object object) {

  }

  @Override
  protected View getLoadingTargetView() {
    // The loading state covers only ll_compact_renew_target, not the whole content view.
    return findViewById(R.id.ll_compact_renew_target);
  }

  @Override
  protected CompactRenewPresenter getChildPresenter() {
    return compactRenewPresenter;
  }

  @Override
  public String getActivityTag() {
    return "RentContractApply_Page";
  }

  /**
   * The cast to T is unchecked and erased, so the caught throwable is thrown as is; the return
   * type only lets onClick write throw.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
