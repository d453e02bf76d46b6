/*
 * Handles taps on MineFragment's second item grid (nsgvComprehensiveManager) in the same way as
 * the first grid. onItemClick hands a closure to SingleClickAspect.aroundSingleClick, and when
 * that closure runs, handleItemClick opens a user-information screen by router and then reports a
 * named action event. None of these entries go through the certification check.
 */
package wj.retroaction.activity.app.mainmodule.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.SingleClickAspect;
import com.example.aop.annotation.SingleClick;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class MineFragment$2 implements AdapterView.OnItemClickListener {
    /**
     * Set once in the static initializer and shared by every join point made in onItemClick.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MineFragment this$0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MineFragment.java", MineFragment$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "wj.retroaction.activity.app.mainmodule.fragment.MineFragment$2", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 229);
    }

    MineFragment$2(MineFragment this$0) {
        this.this$0 = this$0;
    }

    // Item click handling body, run by the single-click aspect around onItemClick
    static final void handleItemClick(MineFragment$2 listener, AdapterView adapterView, View view, int position, long id, JoinPoint joinPoint) {
        // Positions index the list from MinePresenter.initComprehensiveData, so the cases must
        // follow that list's order. Positions past 4 do nothing.
        switch (position) {
            case 0:
                RouterUtil.openActivityByRouter(listener.this$0.mContext, "scheme://userinfo/action_manage_activity", true);
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Mind_Activity_click");
                return;
            case 1:
                RouterUtil.openActivityByRouter(listener.this$0.mContext, "scheme://userinfo/invite_friend_activity", true);
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Mind_InviteFriends_click");
                return;
            case 2:
                RouterUtil.openActivityByRouter(listener.this$0.mContext, "scheme://userinfo/account_security_activity", true);
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Mind_SecurityCenter_click");
                return;
            case 3:
                // The help page address travels inside the route as its url query parameter.
                RouterUtil.openActivityByRouter(listener.this$0.mContext, "scheme://userinfo/help_activity?url=http://m.rental-portal.example/app/help");
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Mind_HelpCenter_click");
                return;
            case 4:
                // Cases 3 and 4 use the two-argument router call, while the other cases pass true
                // as a third argument.
                RouterUtil.openActivityByRouter(listener.this$0.mContext, "scheme://userinfo/more_setting_activity");
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Mind_MoreSettings");
                return;
            default:
                return;
        }
    }

    @SingleClick
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{adapterView, view, Conversions.intObject(position), Conversions.longObject(id)});
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // MineFragment$2$AjcClosure1.run reads these slots in exactly this order.
            Object[] args = new Object[]{this, adapterView, view, Conversions.intObject(position), Conversions.longObject(id), makeJP};
            // The aspect decides whether the closure, and so handleItemClick, runs for this tap.
            aspect.aroundSingleClick(new MineFragment$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Rethrows any Throwable unchanged, checked or not.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The unchecked cast to T lets a checked throwable escape without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
