/*
 * Item-click listener for the community notice list. Each click is wrapped in an AspectJ join
 * point and handed to AllClickSingleAspect.aroundSingleClick together with a closure; only if the
 * aspect proceeds does simpleOnItemClickBody run. That body marks the clicked notice read, lowers
 * the activity red-point count for a previously unread notice, saves the notice through DBService,
 * refreshes the adapter and opens a detail page through RouterUtil. It reads and writes the owning
 * activity's lists and context directly.
 */
package wj.retroaction.app.activity.mine_module.message.page;

import android.view.View;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.listener.OnItemClickListener;
import com.android.businesslibrary.DBService;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.bean.pushbean.PushCommunityContentBean;
import com.android.businesslibrary.util.redpoint.RedPointUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class CommunityActivity$1 extends OnItemClickListener {
    /**
     * Static description of the click join point, built once when the class loads and reused for
     * every click.
     */
    private static JoinPoint.StaticPart clickPoint;
    final CommunityActivity activity;

    static {
        ajc$preClinit();
    }

    CommunityActivity$1(CommunityActivity activity) {
        this.activity = activity;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CommunityActivity.java", CommunityActivity$1.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "SimpleOnItemClick", "wj.retroaction.activity.app.mine_module.message.page.CommunityActivity$1", "com.android.baselibrary.recycleradapter.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 92);
    }

    // Actual click handling, invoked through the single-click aspect
    static void simpleOnItemClickBody(CommunityActivity$1 listener, BaseQuickAdapter adapter, View view, int position, JoinPoint point) {
        // The position indexes the activity's list directly, so it must be within that list's
        // bounds.
        PushCommunityContentBean pushCommunityContentBean = listener.activity.pushCommunityBeanList.get(position);
        // The badge drops by one only for a notice still at isread 0, so clicking an already-read
        // notice again leaves the count unchanged.
        if (pushCommunityContentBean.getIsread() == 0) {
            RedPointUtils.deltePayOrActivityNum(1, RedPointUtils.ACTIVITY);
        }

        // The read flag is set before the database update so the stored row carries the new value.
        pushCommunityContentBean.setIsread(1);
        DBService.getInstance(listener.activity.mContext).updatePushCommunityContentBean(pushCommunityContentBean);
        listener.activity.pushCommunityBeanList.set(position, pushCommunityContentBean);
        adapter.notifyDataSetChanged();
        // The detail address appends the actionID taken from beanList at the same position as a
        // query parameter.
        RouterUtil.openActivityByRouter(listener.activity.mContext, "scheme://discover/huodong_details_activity?" + "huodong_id=" + listener.activity.beanList.get(position).getActionID());
    }

    @Override
    public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // The join point records this listener as both this and target, with the adapter, view
            // and boxed position as arguments.
            JoinPoint point = Factory.makeJP(clickPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] args = new Object[]{this, adapter, view, Conversions.intObject(position), point};
            // Whether the click body runs is decided inside aroundSingleClick, which receives the
            // closure linked to the join point.
            aspect.aroundSingleClick((new CommunityActivity$1$AjcClosure1(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, be thrown unchanged from a
     * method whose callers need not declare it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
