/*
 * Click listener for the coupon button, wired through AspectJ. onClick builds a join point, packs
 * the listener, view and join point into a closure, and passes it to the shared
 * AllClickSingleAspect; the real work in onClick_aroundBody0 runs only if the aspect proceeds
 * through that closure. The body shows a loading dialog, closes the keyboard, asks the presenter
 * for the coupon and logs an analytics action, all through fields of the outer activity.
 */
package wj.retroaction.activity.app.mine_module.coupon.page;

import android.view.View;

import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.KeyBoardUtils;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Click handler for the "get coupon" button; the click is routed through AllClickSingleAspect
class AddCouponActivity$1 implements View.OnClickListener {
    /**
     * Static description of the onClick execution, set once in the static initializer and reused
     * for every click's join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final AddCouponActivity this$0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AddCouponActivity.java", AddCouponActivity$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "wj.retroaction.activity.app.mine_module.coupon.page.AddCouponActivity$1", "android.view.View", "view",
                "", "void"), 70);
    }

    AddCouponActivity$1(AddCouponActivity this$0) {
        this.this$0 = this$0;
    }

    /**
     * Entered only through the closure, never called directly; the code is sent with every space
     * removed, so "AB 12 3" becomes "AB123".
     */
    static final void onClick_aroundBody0(AddCouponActivity$1 ajc$this, View view, JoinPoint point) {
        ajc$this.this$0.showDialogLoading();
        KeyBoardUtils.closeKeybord(view, ajc$this.this$0);
        ajc$this.this$0.mAddCouponPresenter.getCoupon(ajc$this.this$0.coupon_code_et.getText().toString()
                .replaceAll(" ", ""));
        // The text is read a second time rather than reused, so the logged value matches the
        // request only if the field is unchanged in between.
        SendGaRequectUtil.getInstance()
                .sendAppActionRequest(SendGaRequectUtil.getUid(), "AddCoupon_Obtain_click",
                ajc$this.this$0.coupon_code_et.getText().toString().replaceAll(" ", ""));
    }

    @Override
    public void onClick(View view) {
        try {
            // Target and this are both the listener; the view is the single argument, matching the
            // method signature above.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] os = {this, view, point};
            aspect.aroundSingleClick(new AddCouponActivity$1$AjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Rethrows any throwable unchanged: at the call site T is taken as RuntimeException, so
     * checked exceptions from the aspect pass without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
