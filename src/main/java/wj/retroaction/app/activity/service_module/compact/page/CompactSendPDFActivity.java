/*
 * Screen that sends a contract's PDF to the email address passed in at launch. initUiAndListener
 * reads contractId and email from the launch parameters and enables the send button only when an
 * email is present. A click enters onClick, which wraps handleClick in a closure and hands it to
 * AllClickSingleAspect, and the aspect decides whether handleClick runs. handleClick asks the
 * injected presenter to send and logs an analytics event. The presenter reports back through
 * sendSuccess or sendFail, which show a top tip, and getChildPresenter returns null until
 * initInjector has filled the presenter field.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.github.mzule.activityrouter.annotation.Router;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.compact.ioc.CompactModule;
import wj.retroaction.app.activity.service_module.compact.ioc.DaggerCompactComponent;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactSendPDFPresenter;
import wj.retroaction.app.activity.service_module.compact.view.ICompactSendPDFView;

@Router("ishangzu://service/service_compact_send_pdf_activity")
@IshangzuApi(openAnimation = -1)
public class CompactSendPDFActivity extends BaseActivity<CompactSendPDFPresenter> implements ICompactSendPDFView, View.OnClickListener {
    /**
     * Set once by the static initializer and shared by all onClick calls, so each click only
     * builds a per-call join point from it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    TextView tv_email;
    Button btn_send;
    @Inject
    CompactSendPDFPresenter compactSendPDFPresenter;
    private String contractId;
    private String email;
    TextView tv_hint;

    static {
        initJoinPoints();
    }

    // Builds the join point metadata handed to AllClickSingleAspect for onClick
    private static void initJoinPoints() {
        Factory factory = new Factory("CompactSendPDFActivity.java", CompactSendPDFActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "wj.retroaction.app.activity.service_module.compact.page.CompactSendPDFActivity", "android.view.View",
                "v", "", "void"), 127);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_send_contract;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        // Only the left title button is handled, and any other button falls through and does
        // nothing.
        switch (clicked) {
            case LEFT:
                finish();
                break;
        }
    }

    @Override
    protected CompactSendPDFPresenter getChildPresenter() {
        return compactSendPDFPresenter;
    }

    @Override
    public void initInjector() {
        DaggerCompactComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .compactModule(new CompactModule(this))
                .build()
                .inject(CompactSendPDFActivity.this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("发送合同至邮箱").setLeftDrawable(R.mipmap.icon_title_back_black);
    }

    @Override
    public void initUiAndListener() {
        tv_email = (TextView) findViewById(R.id.tv_email);
        btn_send = (Button) findViewById(R.id.btn_send);
        tv_hint = (TextView) findViewById(R.id.tv_hint);
        btn_send.setOnClickListener(this);

        // An empty email, including the empty default, goes to the else branch, which hides the
        // hint and leaves the send button disabled.
        contractId = getParamsFromActivity("contractId","");
        email = getParamsFromActivity("email","");
        if(StringUtils.isNotEmpty(email)){
            tv_email.setText(email);
            tv_hint.setVisibility(View.VISIBLE);
            btn_send.setEnabled(true);
        }else{
            tv_hint.setVisibility(View.GONE);
            tv_email.setHint("暂无邮箱地址，请联系管家添加");
            btn_send.setEnabled(false);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.ll_send_contract_target);
    }

    @Override
    public void sendSuccess(Object o) {
        showTopTip("发送成功", R.mipmap.icon_tipview_success);
    }

    @Override
    public void sendFail(Object o) {
        // Assumes the failure payload is a BaseBean, so any other type throws ClassCastException
        // here.
        BaseBean bb = (BaseBean) o;
        String msg = bb.getMsg();
        // Falls back to a generic error tip when the message is empty.
        if(StringUtils.isNotEmpty(msg)){
            showTopTip(msg, R.mipmap.icon_tipview_failed);
        }else{
            showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
        }
    }

    /**
     * Reached only through the closure's run, after the aspect lets the click through, and the
     * JoinPoint argument is not used. It sends the contractId and email stored in
     * initUiAndListener.
     */
    static final void handleClick(CompactSendPDFActivity activity, View v, JoinPoint point) {
        // The id check means a click on any other view sends nothing.
        if (v.getId() == R.id.btn_send) {
            activity.compactSendPDFPresenter.sendPDF(activity.contractId, activity.email);
            SendGaRequectUtil.getInstance().
                    sendAppActionRequest(SendGaRequectUtil.getUid(), "RentContractPDFSend_Send_click");
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // A fresh join point is made for each click, with this activity as both this and
            // target and v as the only argument.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] state = {this, v, point};
            // The aspect decides whether the click reaches handleClick
            aspect.aroundSingleClick(new CompactSendPDFActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Lets any throwable from the aspect or handler, including checked ones, propagate
            // unchanged instead of wrapping it.
            throw rethrow(thrown);
        }
    }

    @Override
    public String getActivityTag() {
        return "RentContractPDFSend_Page";
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable is thrown as is, and the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
