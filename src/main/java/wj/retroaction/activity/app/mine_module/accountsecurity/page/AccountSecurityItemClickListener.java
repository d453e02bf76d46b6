/*
 * Routes a click on the account security list to an action chosen by row position, running the
 * handling body inside AllClickSingleAspect's around advice. SimpleOnItemClick packs its arguments
 * and a join point into an AccountSecurityItemClickClosure and hands it to the aspect. The
 * closure's run then calls simpleOnItemClickBody, which reads the owning activity's fields to
 * decide what to do.
 */
package wj.retroaction.activity.app.mine_module.accountsecurity.page;

import android.os.Bundle;
import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.listener.OnItemClickListener;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class AccountSecurityItemClickListener extends OnItemClickListener {

    // join point of SimpleOnItemClick, handed to AllClickSingleAspect on every click
    private static JoinPoint.StaticPart clickJoinPoint = null;

    /**
     * Source of mUserStorage, the presenter and mIShareHelper, all read on each click.
     */
    final AccountSecurityActivity activity;

    static {
        // Builds the static join point once per class load, before any click can use it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AccountSecurityActivity.java", AccountSecurityItemClickListener.class);
        // The signature strings must stay in step with SimpleOnItemClick's name, parameter types
        // and parameter names.
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "SimpleOnItemClick",
                "wj.retroaction.activity.app.mine_module.accountsecurity.page.AccountSecurityItemClickListener",
                "com.android.baselibrary.recycleradapter.BaseQuickAdapter:android.view.View:int",
                "adapter:view:position", "", "void"), 89);
    }

    AccountSecurityItemClickListener(AccountSecurityActivity activity) {

        this.activity = activity;
    }

    static final void simpleOnItemClickBody(AccountSecurityItemClickListener listener, BaseQuickAdapter adapter,
            View view, int position, JoinPoint point) {
        AccountSecurityActivity activity = listener.activity;
        Bundle bundle;
        // A fresh bundle for each click; only position 0 puts a value in it, so position 4 opens
        // ResetPasswordActivity with an empty bundle.
        bundle = new Bundle();

        // Positions follow the row order from AccountSecurityActivity.initData: 0 phone, 1 to 3
        // third-party accounts, 4 password; any other position does nothing.
        switch (position) {
            case 0:
                // bindPhone

                bundle.putBoolean("isBindPhone", activity.mUserStorage.isBindPhone());
                activity.openActivity(ResetPhoneActivity.class, bundle);
                break;
            // Clicks on an already bound third-party row are ignored, matching its hidden arrow.
            case 1:
                //wechat登录
                if (!activity.mUserStorage.isBindWeChat()) {
                    activity.accountSecurityPresenter.LoginWithWeChat();
                }
                break;
            case 2:
                //微博登录

                if (!activity.mUserStorage.isBindWeiBo()) {
                    activity.accountSecurityPresenter.LoginWithWeibo(activity.mIShareHelper);
                }
                break;
            case 3:

                //qq登录
                if (!activity.mUserStorage.isBindQQ()) {
                    activity.accountSecurityPresenter.LoginWithQQ(activity , activity.mIShareHelper);
                }
                break;
            case 4:
                //重设密码
                activity.openActivity(ResetPasswordActivity.class, bundle);

                break;

        }
    }

    // the click body runs through AllClickSingleAspect's around advice
    @Override
    public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The body runs only if the aspect's advice proceeds with the closure; otherwise the click
        // is dropped.
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this,
                    new Object[]{adapter, view, Conversions.intObject(position)});
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] state = {this, adapter, view, Conversions.intObject(position), point};
            aspect.aroundSingleClick(new AccountSecurityItemClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Lets any Throwable from the advice escape unchanged, without wrapping checked
            // exceptions.
            throw AccountSecurityItemClickListener.<RuntimeException>rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
