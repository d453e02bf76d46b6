/*
 * Handles taps on the account-security list by row position and runs each tap through
 * AllClickSingleAspect. SimpleOnItemClick packs its arguments and a JoinPoint into a
 * SimpleOnItemClickClosure and hands that to the aspect's aroundSingleClick. When the closure
 * runs, simpleOnItemClickBody acts on the owning activity's storage, presenter and share helper.
 * Positions 0 to 4 map to phone, WeChat, Weibo, QQ and password, matching the row order the
 * activity builds.
 */
package wj.retroaction.app.activity.mine_module.accountsecurity.page;

import android.os.Bundle;
import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.listener.OnItemClickListener;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class AccountSecurityItemClickListener extends OnItemClickListener {

    /**
     * Join point description shared by every click, built once in the static initializer before
     * any instance exists.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    final AccountSecurityActivity activity;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        // Describes the click as a method-execution join point with adapter, view and position
        // parameters, which the aspect receives through the JoinPoint.
        Factory factory = new Factory("AccountSecurityActivity.java", AccountSecurityItemClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "SimpleOnItemClick",
                        "wj.retroaction.app.activity.mine_module.accountsecurity.page.AccountSecurityActivity$1",
                        "com.android.baselibrary.recycleradapter.BaseQuickAdapter:android.view.View:int",
                        "adapter:view:position", "", "void"), 92);
    }

    AccountSecurityItemClickListener(AccountSecurityActivity activity) {
        this.activity = activity;
    }

    /**
     * Static, so the closure can call it with the listener passed in explicitly; the point
     * argument is not read here.
     */
    static final void simpleOnItemClickBody(AccountSecurityItemClickListener listener, BaseQuickAdapter adapter,
            View view, int position, JoinPoint point) {
        AccountSecurityActivity activity = listener.activity;
        Bundle bundle = new Bundle();
        switch (position) {
            case 0:
                //手机
                bundle.putBoolean("isBindPhone", activity.mUserStorage.isBindPhone());
                activity.openActivity(ResetPhoneActivity.class, bundle);
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Account_Mobile_click");
                break;

            case 1:
                // Each social row toggles: if not bound, start that platform's login; if bound,
                // ask to unbind using the key that updateUI understands.
                if (!activity.mUserStorage.isBindWeChat()) {
                    activity.accountSecurityPresenter.LoginWithWeChat();
                } else {
                    activity.showUnbindDailog("WX");
                }
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Account_WX_click");
                break;

            case 2:
                if (!activity.mUserStorage.isBindWeiBo()) {
                    activity.accountSecurityPresenter.LoginWithWeibo(activity.mIShareHelper);
                } else {
                    activity.showUnbindDailog("WEIBO");
                }
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Account_Weibo_click");
                break;

            case 3:
                if (!activity.mUserStorage.isBindQQ()) {
                    activity.accountSecurityPresenter.LoginWithQQ(activity, activity.mIShareHelper);
                } else {
                    activity.showUnbindDailog("QQ");
                }
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Account_QQ_click");
                break;

            case 4:
                // The bundle is empty here; ResetPasswordActivity reads the password state from
                // UserStorage itself.
                activity.openActivity(ResetPasswordActivity.class, bundle);
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Account_Password_click");
                break;

            // Any other position does nothing and sends no analytics event.
            default:
                break;
        }
    }

    // Routes the click through AllClickSingleAspect, which decides whether the body runs.
    @Override
    public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this,
                    new Object[]{adapter, view, Conversions.intObject(position)});
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // Order matters: SimpleOnItemClickClosure reads index 0 as the listener, 1 as the
            // adapter, 2 as the view, 3 as the boxed position and 4 as the join point.
            Object[] state = {this, adapter, view, Conversions.intObject(position), point};
            aspect.aroundSingleClick(new SimpleOnItemClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Rethrows any Throwable, checked ones included, without wrapping, because
            // aroundSingleClick can throw Throwable but this override cannot declare it.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
