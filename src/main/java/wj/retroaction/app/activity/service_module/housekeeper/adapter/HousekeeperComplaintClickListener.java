/*
 * Handles the housekeeper complaint button the same way as the call button: the click goes through
 * the single-click aspect inside a closure. The body the aspect may run logs an analytics event
 * and then opens the complaint submission screen through the router. That screen receives the
 * housekeeper's name and phone as query parameters.
 */
package wj.retroaction.app.activity.service_module.housekeeper.adapter;

import android.view.View;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.service_module.housekeeper.bean.HousekeeperBean;

class HousekeeperComplaintClickListener implements View.OnClickListener{
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final HousekeeperAdapter adapter;
    final HousekeeperBean.ObjBean item;

    HousekeeperComplaintClickListener(HousekeeperAdapter housekeeperAdapter, HousekeeperBean.ObjBean objBean) {
        this.adapter = housekeeperAdapter;
        this.item = objBean;
    }

    static final void onClick_aroundBody0(HousekeeperComplaintClickListener listener, View view, JoinPoint joinPoint) {
        // A null phone is concatenated as the text null, both here and in the route below.
        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "MyButler_Complaint_click", "tel:" + listener.item.getService_phone());
        // The URI carries type=1, a fixed title and this entry's name and phone for the submission
        // screen, e.g. phone 123 gives butler_phone=123.
        RouterUtil.openActivityByRouter(listener.adapter.mContext, "ishangzu://service/complaint_submit_activity?type=1&title=管家服务&butler_name=" + StringUtils.extractMessageByRegular(listener.item.getService_name()) + "&butler_phone=" + listener.item.getService_phone(), true);
    }

    // Routes the click through the single-click aspect before running the body
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] state = new Object[]{this, view, joinPoint};
            aspect.aroundSingleClick((new HousekeeperComplaintClickClosure(state)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HousekeeperAdapter.java", HousekeeperComplaintClickListener.class);
        // Describes onClick(View) returning void, and the join point handed to the aspect reports
        // this signature.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.service_module.housekeeper.adapter.HousekeeperAdapter$1", "android.view.View", "v", "", "void"), 62);
    }

    static {
        ajc$preClinit();
    }
}
