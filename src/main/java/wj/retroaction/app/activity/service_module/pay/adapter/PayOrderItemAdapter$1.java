/*
 * Handles a click on a payment record row. onClick does not perform the action itself. It builds a
 * join point and passes AllClickSingleAspect an around closure, and that aspect decides whether
 * onClick_aroundBody0 runs. That body sends an analytics event carrying the order number, then
 * opens the order details screen through a router URI carrying the order id. The static join point
 * part is created once, in the static initializer, before any click can occur.
 */
package wj.retroaction.app.activity.service_module.pay.adapter;

import android.view.View;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.service_module.pay.bean.PayOrderListBean;

class PayOrderItemAdapter$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart;

    /**
     * The adapter supplies the context used for routing, and the item supplies the order number
     * and order id.
     */
    final PayOrderItemAdapter adapter;
    final PayOrderListBean item;

    static {
        initStaticParts();
    }

    // Describes the woven onClick join point for the click aspect
    private static void initStaticParts() {
        Factory factory = new Factory("PayOrderItemAdapter.java", PayOrderItemAdapter$1.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "wj.retroaction.app.activity.service_module.pay.adapter.PayOrderItemAdapter$1", "android.view.View",
                "v", "", "void"), 56);
    }

    PayOrderItemAdapter$1(PayOrderItemAdapter payOrderItemAdapter, PayOrderListBean payOrderListBean) {
        adapter = payOrderItemAdapter;
        item = payOrderListBean;
    }

    static final void onClick_aroundBody0(PayOrderItemAdapter$1 listener, View view, JoinPoint joinpoint)
    {
        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "PayOnlineList_PayRecord_click", listener.item.getOrder_no());
        RouterUtil.openActivityByRouter(listener.adapter.mContext, (new StringBuilder()).append("ishangzu://service/service_pay_order_details_activity?order_id=").append(listener.item.getOrder_id()).toString());
    }

    @Override
    public void onClick(View view)
    {
        try {
            // The listener is bound as both this and target, with the clicked view as the only
            // argument.
            JoinPoint joinpoint = Factory.makeJP(onClickStaticPart, this, this, view);
            // The state array holds the listener, the view and the join point, in the order that
            // PayOrderItemAdapter$1$AjcClosure1.run unpacks them.
            AllClickSingleAspect.aspectOf().aroundSingleClick((new PayOrderItemAdapter$1$AjcClosure1(new Object[] {
                this, view, joinpoint
            })).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable from the aspect or the body is rethrown unchanged, even a checked one.
            throw PayOrderItemAdapter$1.<RuntimeException>sneakyThrow(thrown);
        }
    }

    // Rethrows the aspect's exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
