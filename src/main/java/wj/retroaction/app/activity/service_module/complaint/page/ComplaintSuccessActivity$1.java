/*
 * Handles the "check the detail" button on the complaint success page, with each click routed
 * through AllClickSingleAspect before the real body runs. The static block builds a join-point
 * description once per class. onClick wraps the listener, the view and a fresh join point in a
 * ComplaintSuccessActivity$1$AjcClosure1 and passes it to the aspect. The closure then calls
 * onClick_aroundBody0, which reads the activity's order id and either shows an error tip or closes
 * the page and opens the order detail screen.
 */
package wj.retroaction.app.activity.service_module.complaint.page;

import android.view.View;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.service_module.R;

class ComplaintSuccessActivity$1 implements View.OnClickListener {
    /**
     * Set once in the static initializer and shared by every click, so only the per-click join
     * point is created inside onClick.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    final ComplaintSuccessActivity activity;

    static {
        // Must run before any onClick call, because onClick reads onClickStaticPart when it builds
        // each join point.
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("ComplaintSuccessActivity.java", ComplaintSuccessActivity$1.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "wj.retroaction.app.activity.service_module.complaint.page.ComplaintSuccessActivity$1",
                "android.view.View", "v", "", "void"), 95);
    }

    ComplaintSuccessActivity$1(ComplaintSuccessActivity activity) {
        this.activity = activity;
    }

    /**
     * Holds the real click logic and is reached only through the closure, so it runs only if the
     * aspect proceeds with the click.
     */
    static final void onClick_aroundBody0(ComplaintSuccessActivity$1 listener, View v, JoinPoint point) {
        // An empty order id, including the "" default the activity reads at startup, gives an
        // error tip and does not navigate.
        if (StringUtils.isEmpty(listener.activity.mOrderId)) {
            listener.activity.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
        } else {
            // back() runs before the router call, so the success page (and, for type 0, the
            // complaint home page) is closed when the detail screen opens.
            listener.activity.back();
            RouterUtil.openActivityByRouter(listener.activity, "ishangzu://service/complaint_order_detail_activity?order_id=" + listener.activity.mOrderId);
            /*****************************Ga打点start******************************/
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "ComplaintSuccess_View_click");
            /*****************************Ga打点end******************************/
        }
    }

    /**
     * 双击拦截，交给 {@link AllClickSingleAspect} 处理
     */
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] args = {this, v, point};
            // The closure receives the same three values in the same order that
            // onClick_aroundBody0 expects.
            aspect.aroundSingleClick(new ComplaintSuccessActivity$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Anything thrown inside the aspect or the click body is passed on unchanged instead
            // of being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast lets a checked Throwable leave onClick, which declares none. The
     * RuntimeException return type is only there so callers can write "throw rethrow(...)"; the
     * method always throws and never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
