/*
 * Handles taps on article rows. SimpleOnItemClick packs its arguments into a join point and a
 * closure and hands the closure to AllClickSingleAspect's around advice. The closure then calls
 * simpleOnItemClickBody with the same arguments. The static initializer builds the method
 * signature once, before any click, and every click's join point reuses it.
 */
package wj.retroaction.app.activity.discovery_module.community.page;

import android.os.Bundle;
import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.listener.OnItemClickListener;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class Fragment_Tab_2_YueDu$1 extends OnItemClickListener {

    private static JoinPoint.StaticPart clickStaticPart = null;

    final Fragment_Tab_2_YueDu fragment;

    static {
        preClinit();
    }

    /**
     * Describes SimpleOnItemClick by its parameter types, parameter names and void return, so each
     * join point made on a click can share this one static part.
     */
    private static void preClinit() {
        Factory factory = new Factory("Fragment_Tab_2_YueDu.java", Fragment_Tab_2_YueDu$1.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "SimpleOnItemClick",
                "wj.retroaction.app.activity.discovery_module.community.page.Fragment_Tab_2_YueDu$1",
                "com.android.baselibrary.recycleradapter.BaseQuickAdapter:android.view.View:int",
                "adapter:view:position", "", "void"), 111);
    }

    Fragment_Tab_2_YueDu$1(final Fragment_Tab_2_YueDu fragment) {
        super();
        this.fragment = fragment;
    }

    // 点击经 AllClickSingleAspect 环绕处理后再执行 simpleOnItemClickBody
    @Override
    public void SimpleOnItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
        try {
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // The order here is listener, adapter, view, boxed position, join point. The closure
            // reads the slots back in exactly this order, so changing one side breaks the casts on
            // the other.
            Object[] state = {this, adapter, view, Conversions.intObject(position), point};
            aspect.aroundSingleClick(new Fragment_Tab_2_YueDu$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reads the tapped article's id from the fragment's datas list by position. It stores the id
     * under COMMUNITY_ID in a local Bundle and reports an ArticleList_Article_click action with
     * the id as a string. A position outside datas makes get throw.
     */
    static final void simpleOnItemClickBody(final Fragment_Tab_2_YueDu$1 $this, final BaseQuickAdapter adapter, final View view, final int position, final JoinPoint joinPoint) {
        final Bundle mBundle = new Bundle();
        mBundle.putSerializable("COMMUNITY_ID", $this.fragment.datas.get(position).getId());
        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "ArticleList_Article_click", $this.fragment.datas.get(position).getId() + "");
    }

    /**
     * The unchecked cast lets any Throwable, checked or not, leave a method that declares no
     * throws clause. The RuntimeException return type only lets callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
