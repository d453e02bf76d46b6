/*
 * Click listener for the first-use tip's close button. Each click passes through
 * AllClickSingleAspect's around advice and MapFindHouseActivity$5$AjcClosure1 before handleClick
 * runs. handleClick stores false under sp_bubble and hides rl_tips, so showTipsWidget is skipped
 * on later visits. The static join-point descriptor is built once and reused by every click.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.view.View;

import com.android.baselibrary.util.SPUtils;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.findhouse_module.R;

class MapFindHouseActivity$5 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;

    final MapFindHouseActivity activity;

    static {
        Factory factory = new Factory("MapFindHouseActivity.java", MapFindHouseActivity$5.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.findhouse_module.findhouse.page.MapFindHouseActivity$5", "android.view.View", "view", "", "void"), 820);
    }

    MapFindHouseActivity$5(MapFindHouseActivity mapFindHouseActivity) {
        this.activity = mapFindHouseActivity;
    }

    static final void handleClick(MapFindHouseActivity$5 listener, View view, JoinPoint joinPoint) {
        SPUtils.put("sp_bubble", Boolean.valueOf(false));
        listener.activity.findViewById(R.id.rl_tips).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // handleClick runs only if the around advice proceeds with the closure built here.
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            aspect.aroundSingleClick(new MapFindHouseActivity$5$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased, so a checked Throwable leaves unchanged without a
        // throws clause.
        throw (T) throwable;
    }
}
