/*
 * Handles taps on the payment-reminder list. SimpleOnItemClick packs each tap into an AspectJ join
 * point and closure for AllClickSingleAspect's around advice; when the advice proceeds,
 * PayOnLineItemClickListenerClosure calls performItemClick. performItemClick marks the tapped
 * record read, lowers the payment red-point count for unread records, saves the record, refreshes
 * the list and opens the rent page.
 */
package wj.retroaction.app.activity.mine_module.message.page;

import android.view.View;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.listener.OnItemClickListener;
import com.android.businesslibrary.DBService;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.bean.pushbean.PushPayOnlineContentBean;
import com.android.businesslibrary.util.redpoint.RedPointUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class PayOnLineItemClickListener extends OnItemClickListener {

    final PayOnLineActivity activity;


    PayOnLineItemClickListener(PayOnLineActivity activity) {
        this.activity = activity;
    }

    /**
     * 点击经 AllClickSingleAspect 防重复处理后再执行 performItemClick
     */
    @Override
    public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // The argument order in args must match the indices the closure reads back: listener,
            // adapter, view, boxed position, join point.
            JoinPoint joinPoint = Factory.makeJP(itemClickJoinPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] args = {this, adapter, view, Conversions.intObject(position), joinPoint};
            aspect.aroundSingleClick(new PayOnLineItemClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 原样抛出切面中的异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked, erased cast throws the Throwable unchanged while the call site infers T
        // as RuntimeException, so no throws clause is needed; the return type only lets callers
        // write throw rethrow(...).
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart itemClickJoinPoint;

    /**
     * Called once from the static block to build the static join point part that every tap reuses.
     */
    private static void preClinit() {
        Factory factory = new Factory("PayOnLineActivity.java", PayOnLineItemClickListener.class);
        itemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "SimpleOnItemClick", "wj.retroaction.activity.app.mine_module.message.page.PayOnLineActivity$1", "com.android.baselibrary.recycleradapter.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 95);
    }

    static {
        preClinit();
    }

    static final void performItemClick(PayOnLineItemClickListener target, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
        PushPayOnlineContentBean pushPayOnlineContentBean = target.activity.pushPayOnLineBeanArrayList.get(position);

        // Only an unread record (isread 0) removes one from the PAYONLINE red-point count, so
        // repeated taps on a read item leave it unchanged.
        if (pushPayOnlineContentBean.getIsread() == 0){
            RedPointUtils.deltePayOrActivityNum(1, RedPointUtils.PAYONLINE);
        }

        // Marked read, saved through DBService and put back at its position before the adapter
        // redraws, so the row shows as read at once.
        pushPayOnlineContentBean.setIsread(1);
        DBService.getInstance(target.activity.mContext).updatePushPayOnlineContentBean(pushPayOnlineContentBean);
        target.activity.pushPayOnLineBeanArrayList.set(position, pushPayOnlineContentBean);
        adapter.notifyDataSetChanged();
        // Every tap opens the same rent route, whichever record was tapped.
        RouterUtil.openActivityByRouter(target.activity.mContext, "scheme://service/activity_rent_main");

    }

}
