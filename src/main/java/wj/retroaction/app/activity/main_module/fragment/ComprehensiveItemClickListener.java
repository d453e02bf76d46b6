/*
 * Handles taps on MineFragment's comprehensive-management grid. onItemClick wraps each tap in an
 * AspectJ join point and a ComprehensiveItemClickClosure and hands both to SingleClickAspect. When
 * the aspect proceeds, the closure calls handleItemClick, which opens a screen by router path and
 * sends a tracking action for positions 0 to 2. The static join-point description is built once,
 * when the class loads.
 */
package wj.retroaction.app.activity.main_module.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.SingleClickAspect;
import com.example.aop.annotation.SingleClick;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class ComprehensiveItemClickListener implements AdapterView.OnItemClickListener{
    /**
     * Static description of the onItemClick execution, shared by every instance. initStaticParts
     * sets it at class load, before any click can arrive.
     */
    private static JoinPoint.StaticPart itemClickStaticPart;
    /**
     * Owning fragment; only its mContext is used, to open screens.
     */
    final MineFragment fragment;

    static {
        initStaticParts();
    }

    // AspectJ join point describing onItemClick(AdapterView, View, int, long)
    private static void initStaticParts() {
        Factory factory = new Factory("MineFragment.java", ComprehensiveItemClickListener.class);
        itemClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick",
                        "wj.retroaction.app.activity.main_module.fragment.ComprehensiveItemClickListener",
                        "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 253);
    }

    ComprehensiveItemClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Positions follow the order of the comprehensive data that MineFragment gets from its
     * presenter. Any position other than 0, 1 or 2 does nothing. parent, view, id and point are
     * not read here.
     */
    static final void handleItemClick(ComprehensiveItemClickListener listener, AdapterView parent, View view,
            int position, long id, JoinPoint point) {
        switch (position) {
            case 0: {
                //账户安全
                RouterUtil.openActivityByRouter(listener.fragment.mContext, "ishangzu://userinfo/account_security_activity", true);
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Mind_SecurityCenter_click");
                break;
            }
            case 1: {
                //帮助中心
                RouterUtil.openActivityByRouter(listener.fragment.mContext, "ishangzu://userinfo/help_activity?url=http://m.rental.example/app/help");
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Mind_HelpCenter_click");
                break;
            }
            case 2: {
                //更多设置
                RouterUtil.openActivityByRouter(listener.fragment.mContext, "ishangzu://userinfo/more_setting_activity");
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Mind_MoreSettings");
            }

            break;
        }
    }

    // Item clicks run through the single-click aspect, which calls handleItemClick
    @SingleClick
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            JoinPoint point = Factory.makeJP(itemClickStaticPart, this, this,
                    new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The index order must match what ComprehensiveItemClickClosure.run reads: listener,
            // parent, view, position, id, join point. Position and id are boxed so they fit the
            // Object array.
            Object[] state = {this, parent, view, Conversions.intObject(position), Conversions.longObject(id), point};
            aspect.aroundSingleClick(new ComprehensiveItemClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow is generic in the thrown type, so a checked Throwable from the aspect passes
            // out unwrapped. Writing throw in front only marks that the method ends here.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
