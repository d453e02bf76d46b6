/*
 * Confirmation page shown after an appeal is submitted: it shows a message whose trailing service
 * number is a clickable span, and a right title button that closes the page. Tapping the number
 * goes through Clickable.onClick, which hands a closure to AllClickSingleAspect; the closure's
 * body dials the number and logs a tracking event. The page has no presenter and injects nothing.
 */
package com.android.businesslibrary.login;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.PhoneCallUtil;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.R;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.github.mzule.activityrouter.annotation.Router;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @func:账号申诉成功
 */
@Router("ishangzu://userinfo/account_appeal_success_activity")
@IshangzuApi(swipeback = false, openAnimation = -1)
public class AccountAppealSuccessActivity extends BaseActivity {
    TextView tv_appeal_success_des;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_account_appeal_success;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton titleButton) {
        switch (titleButton) {
            // Only the right button is handled; it finishes the page and then logs the close
            // event.
            case RIGHT:
                finish();
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "APPealResult_Close_click");
                break;
        }
    }

    @Override
    protected BasePresenter getChildPresenter() {
        // Returns null because this page uses no presenter; initInjector is empty for the same
        // reason.
        return null;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("提交完成")
                .setRightText("关闭");
    }

    @Override
    public void initUiAndListener() {
        tv_appeal_success_des = (TextView) findViewById(R.id.tv_appeal_success_des);
        SpannableString spanableInfo = new SpannableString("我们将在1个工作日内给您处理 \n如急需使用请致电客服处理400-000-0000");
        // Indices 28 to 40 cover exactly the last 12 characters, the service number. The first
        // line plus its space and newline use 16 characters, and the twelve Chinese characters
        // before the digits bring the offset to 28, so editing the text means moving these bounds.
        spanableInfo.setSpan(new Clickable(this), 28, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_appeal_success_des.setText(spanableInfo);
        // Without LinkMovementMethod the span's onClick is never dispatched.
        tv_appeal_success_des.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops a coloured background flashing over the span when it is
        // tapped.
        tv_appeal_success_des.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public String getActivityTag() {
        return "APPealResult_page";
    }


    /**
     * Static nested class that holds the activity explicitly, so the span's click and colour code
     * can reach mContext.
     */
    static class Clickable extends ClickableSpan {
        private final AccountAppealSuccessActivity activity;

        Clickable(AccountAppealSuccessActivity activity) {
            this.activity = activity;
        }

        /**
         * Built in the static block below; onClick uses it to create each join point.
         */
        private static JoinPoint.StaticPart ajc$tjp_0 = null;

        static {
            ajc$preClinit();
        }

        /**
         * 创建 onClick 的切点信息
         */
        private static void ajc$preClinit() {
            Factory factory = new Factory("AccountAppealSuccessActivity.java", Clickable.class);
            ajc$tjp_0 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.android.businesslibrary.login.AccountAppealSuccessActivity$Clickable", "android.view.View",
                            "v", "", "void"), 100);
        }

        /**
         * Static body run by the closure; it reaches the activity through outer$0 to get the
         * context for the call.
         */
        static final void onClickAroundBody(Clickable clickable, View v, JoinPoint point) {
            PhoneCallUtil.callPhone(clickable.outer$0().mContext, "400-000-0000");
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "APPealResult_CellService_click");
        }

        /**
         * 点击事件交由 AllClickSingleAspect 处理
         */
        @Override
        public void onClick(View v) {
            try {
                JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
                AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
                // The order must match the casts in the closure's run method: span, then view,
                // then join point.
                Object[] os = {this, v, point};
                aspect.aroundSingleClick(new AccountAppealSuccessActivity$Clickable$AjcClosure1(os)
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Only the text colour is set and the superclass is not called, so the span gets no
            // underline.
            ds.setColor(ContextCompat.getColor(activity.mContext, R.color.txt_light_blue));
        }

        /**
         * Throws the given Throwable unchanged without declaring it; it never actually returns.
         */
        private <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Accessor the static click body uses to reach the activity.
         */
        private AccountAppealSuccessActivity outer$0() {
            return activity;
        }
    }
}
