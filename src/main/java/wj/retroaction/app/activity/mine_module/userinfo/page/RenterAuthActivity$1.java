/*
 * Click listener for the btn_vcode view that asks for a verification code. onClick packs itself,
 * the view and a join point into RenterAuthActivity$1$AjcClosure1 and passes the closure to
 * AllClickSingleAspect.aroundSingleClick, which decides whether and when the closure's run calls
 * handleClick. handleClick checks the length of the text in the activity's yuliu_number field,
 * then either calls the public presenter or shows a warning tip. The join-point static part is
 * built once in the static initializer, so it exists before the first onClick.
 */
package wj.retroaction.app.activity.mine_module.userinfo.page;

import android.view.View;

import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.mine_module.R;

class RenterAuthActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    /**
     * Owning activity; handleClick is static and reaches every field it needs through this
     * reference.
     */
    final RenterAuthActivity activity;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RenterAuthActivity.java", RenterAuthActivity$1.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.mine_module.userinfo.page.RenterAuthActivity$1", "android.view.View", "v", "", "void"), 150);
    }

    RenterAuthActivity$1(RenterAuthActivity activity) {
        this.activity = activity;
    }

    static final void handleClick(RenterAuthActivity$1 listener, View v, JoinPoint point) {
        String phoneNum = listener.activity.yuliu_number.getText().toString();
        // isEmpty adds nothing beyond the length test, so the length alone decides: a 10-character
        // entry such as "1380013800" shows the tip, while any 11 or more characters pass, digits
        // or not.
        if (!phoneNum.isEmpty() && phoneNum.length() >= 11) {
            // Hands the button, the number, the literal "check" and two colour strings to
            // getVaildateCode.
            listener.activity.publicPresenter.getVaildateCode(listener.activity.btn_vcode, listener.activity.yuliu_number.getText().toString(), "check", "#ff3366", "#CCCCCC");
        } else {
            listener.activity.showTopTip("手机号有误", R.mipmap.icon_warning);
        }
    }

    // Routes the click through the single-click aspect before running handleClick
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundSingleClick(new RenterAuthActivity$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect or the handler reaches the caller unchanged, checked
            // exceptions included.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
