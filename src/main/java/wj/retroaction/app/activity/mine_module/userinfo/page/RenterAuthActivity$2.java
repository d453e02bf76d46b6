/*
 * Click listener on the authentication button that submits the filled-in form. onClick wraps
 * itself, the view and a join point in RenterAuthActivity$2$AjcClosure1 and passes the closure to
 * AllClickSingleAspect.aroundSingleClick. Running the closure calls handleClick, which reads the
 * activity's fields and calls the user-info presenter. The join-point static part is created once,
 * when the class initialises.
 */
package wj.retroaction.app.activity.mine_module.userinfo.page;

import android.view.View;

import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RenterAuthActivity$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    /**
     * Activity whose presenter and fields the static handleClick reads.
     */
    final RenterAuthActivity activity;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RenterAuthActivity.java", RenterAuthActivity$2.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.mine_module.userinfo.page.RenterAuthActivity$2", "android.view.View", "v", "", "void"), 162);
    }

    RenterAuthActivity$2(RenterAuthActivity activity) {
        this.activity = activity;
    }

    static final void handleClick(RenterAuthActivity$2 listener, View v, JoinPoint point) {
        // Sends the phone, the index picked from pops (-1 if none was picked), the ID number and
        // the verification code, with no check here. The activity's text watcher and
        // onPopItemClick enable this button only when all three fields are non-empty and a type
        // has been picked.
        listener.activity.minePresenter.zukeAuth(listener.activity.yuliu_number.getText().toString(), listener.activity.selectPosition, listener.activity.zhengjian_num.getText().toString(), listener.activity.verification_code.getText().toString());
    }

    // Routes the click through the single-click aspect before running handleClick
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundSingleClick(new RenterAuthActivity$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the aspect or the handler propagate unchanged.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
