/*
 * Handles taps on the coupon button. onClick builds a join point and passes AllClickSingleAspect's
 * around advice a closure over this listener, the view and that join point. The click body in
 * onClick_aroundBody0 runs when the closure's run is called. The static join-point part it needs
 * is built once, during class initialisation.
 */
package wj.retroaction.app.activity.mine_module.coupon.page;

import android.view.View;

import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.KeyBoardUtils;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AddCouponActivity$1 implements View.OnClickListener {
    final AddCouponActivity activity;
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    static {
        // Runs at class load, so ajc$tjp_0 is set before any onClick can pass it to makeJP.
        ajc$preClinit();
    }

    AddCouponActivity$1(AddCouponActivity activity) {
        this.activity = activity;
    }

    static final void onClick_aroundBody0(AddCouponActivity$1 listener, View view, JoinPoint joinPoint) {
        // Shows the loading dialog before the request starts, and nothing here dismisses it.
        listener.activity.showDialogLoading();
        KeyBoardUtils.closeKeybord(view, listener.activity);
        // All spaces are stripped from the code, so "AB 12 CD" is sent as "AB12CD". The analytics
        // call below sends the same stripped value.
        listener.activity.mAddCouponPresenter.getCoupon(listener.activity.coupon_code_et.getText().toString().replaceAll(" ", ""));
        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "AddCoupon_Obtain_click", listener.activity.coupon_code_et.getText().toString().replaceAll(" ", ""));
    }

    // Routes the click through AllClickSingleAspect, which runs the body via AjcClosure1.
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] args = new Object[]{this, view, point};
            // The array order this, view, point must match the casts in AjcClosure1.run.
            aspect.aroundSingleClick(new AddCouponActivity$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            // Rethrows whatever the advice throws, including checked exceptions, unchanged instead
            // of wrapping it.
            throw rethrow$(undeclared);
        }
    }

    /**
     * The type parameter makes the cast unchecked, so any Throwable passes through without being
     * declared. The method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AddCouponActivity.java", AddCouponActivity$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.mine_module.coupon.page.AddCouponActivity$1", "android.view.View", "view", "", "void"), 69);
    }
}
