/*
 * Handles taps on the user-info list rows: it opens the nickname editor, the gender menu or the
 * birthday picker on the owning UserInfoActivity. SimpleOnItemClick does not do this itself. It
 * builds an AspectJ join point, packs itself, the adapter, view, position and join point into an
 * ItemClickClosure, and hands that to AllClickSingleAspect.aroundSingleClick. The row actions in
 * simpleOnItemClickBody therefore run only when that advice proceeds the closure. The static
 * join-point description is built once at class load and reused for every click.
 */
package wj.retroaction.activity.app.mine_module.userinfo.page;

import activity.app.retroaction.wj.listpopwindow.PopBean;

import android.os.Bundle;
import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.listener.OnItemClickListener;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class ItemClickListener extends OnItemClickListener {
    private static JoinPoint.StaticPart itemClickJoinPoint = null;
    /**
     * The owning screen; the click body reads its user storage, its date picker and its
     * bottom-menu flag.
     */
    final UserInfoActivity activity;

    static {
        initJoinPoints();
    }

    /**
     * Records SimpleOnItemClick's name, declaring type, parameter types and names, and void
     * return, so the advice can inspect the intercepted call.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("UserInfoActivity.java", ItemClickListener.class);
        itemClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "SimpleOnItemClick",
                "wj.retroaction.activity.app.mine_module.userinfo.page.ItemClickListener",
                "com.android.baselibrary.recycleradapter.BaseQuickAdapter:android.view.View:int",
                "adapter:view:position", "", "void"), 133);
    }

    ItemClickListener(UserInfoActivity activty) {
        activity = activty;
    }

    static final void simpleOnItemClickBody(ItemClickListener listener, BaseQuickAdapter adapter, View view,
            int position, JoinPoint point) {
        UserInfoActivity activity = listener.activity;
        // Positions follow the row order built by UserInfoActivity.initData: 1 is nickname, 2 is
        // gender, 3 is birthday. Position 0 (the avatar row) and any other position do nothing
        // here.
        switch (position) {
            case 1:
                Bundle bundle = new Bundle();
                // Passes the current nickname so the editor screen receives it.
                bundle.putString("KEY_INTENT_ACTIVITY", activity.mUserStorage.getNickName());
                activity.openActivity(SetNickNameActivity.class, bundle);
                break;
            case 2:
                // This must be set before the menu opens, because onPopItemClick treats 0 as the
                // gender menu; for example, picking 男 at index 0 saves gender 1.
                activity.clickBottomMenu = 0;
                List<PopBean> pops = new ArrayList<>();
                pops.add(new PopBean("男", false));
                pops.add(new PopBean("女", false));
                activity.showBottomMenu(view, pops);
                break;
            case 3:
                // The picker starts at today unless a stored birthday parses. For example,
                // "1990-05-12" moves it to that day, while an empty or malformed value keeps today
                // and the parse error is only printed.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = new Date();
                try {
                    if (StringUtils.isNotEmpty(activity.mUserStorage.getBirthDay()))
                        date = sdf.parse(activity.mUserStorage.getBirthDay());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (date != null) {
                    activity.pvTime.setTime(date);
                }
                activity.pvTime.show();
                break;
            default:
                break;

        }
    }

    @Override
    public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // The order of the object array below must match the indices that ItemClickClosure.run
            // reads back.
            JoinPoint point = Factory.makeJP(itemClickJoinPoint, this, this,
                    new Object[]{adapter, view, Conversions.intObject(position)});
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] os = {this, adapter, view, Conversions.intObject(position), point};
            aspect.aroundSingleClick(new ItemClickClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked exception passes through unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
