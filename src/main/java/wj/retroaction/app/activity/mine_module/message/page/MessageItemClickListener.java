/*
 * Handles taps on rows of the MyMessageActivity message list and opens a screen chosen by the
 * row's position. SimpleOnItemClick does not navigate itself. It packs its arguments and a join
 * point describing the call into a closure and passes it to
 * AllClickSingleAspect.aroundSingleClick, which decides whether the click body runs. When it does,
 * simpleOnItemClickAroundBody performs the navigation. The static join-point description is built
 * once in the class initializer, so it exists before any click arrives.
 */
package wj.retroaction.app.activity.mine_module.message.page;

import android.view.View;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.listener.OnItemClickListener;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 消息item点击事件
 */
class MessageItemClickListener extends OnItemClickListener {

    /**
     * Shared by all instances; it is set once by initStaticPart while the class loads and only
     * read after that.
     */
    private static JoinPoint.StaticPart simpleOnItemClickStaticPart = null;
    /**
     * Supplies the mContext used to open each route.
     */
    final MyMessageActivity activity;

    MessageItemClickListener(MyMessageActivity activity) {
        this.activity = activity;
    }

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("MyMessageActivity.java", MessageItemClickListener.class);
        simpleOnItemClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "SimpleOnItemClick", "wj.retroaction.activity.app.mine_module.message.page.MyMessageActivity$2", "com.android.baselibrary.recycleradapter.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 125);
    }

    /**
     * 切面放行后执行的点击逻辑
     */
    static final void simpleOnItemClickAroundBody(MessageItemClickListener messageItemClickListener, BaseQuickAdapter baseQuickAdapter, View view, int position, JoinPoint joinPoint) {
        // Rows map by index only: 0 opens the recommend screen and logs an event, 1 opens
        // pay-online, and 2 opens community. Any other position, including a negative one, does
        // nothing.
        switch (position) {
            case 0:
                // The latest-news list is the recommend screen in this version (the older tree's NewInformationActivity has no route).
                RouterUtil.openActivityByRouter(messageItemClickListener.activity.mContext, "scheme://userinfo/recommend_activity");
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "MyMessage_NewMessage_click");
                return;
            case 1:
                // Rows 1 and 2 pass an extra true argument, while row 0 uses the two-argument
                // overload.
                RouterUtil.openActivityByRouter(messageItemClickListener.activity.mContext, "scheme://userinfo/pay_online_activity", true);
                return;
            case 2:
                RouterUtil.openActivityByRouter(messageItemClickListener.activity.mContext, "scheme://userinfo/community_activity", true);
                return;
            default:
                return;
        }
    }

    public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        try {
            // The int position is boxed so it fits the Object[] argument list stored in the join
            // point.
            JoinPoint joinPoint = Factory.makeJP(simpleOnItemClickStaticPart, this, this, new Object[]{baseQuickAdapter, view, Conversions.intObject(position)});
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] args = {this, baseQuickAdapter, view, Conversions.intObject(position), joinPoint};
            // The closure holds the listener first, matching the parameter order of
            // simpleOnItemClickAroundBody. Whether that body runs is decided inside
            // aroundSingleClick.
            aspect.aroundSingleClick(new MessageItemClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable from the aspect or the click body is rethrown unchanged instead of
            // being wrapped, so callers see the original exception type.
            throw MessageItemClickListener.<RuntimeException>sneakyThrow(thrown);
        }
    }

    /**
     * 不声明受检异常地原样重新抛出
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the cast is unchecked and never
        // fails. The method never returns normally; its return type only lets callers write throw.
        throw (T) thrown;
    }
}
