/*
 * Handles taps on the new-information list. SimpleOnItemClick packs each tap into an AspectJ join
 * point and closure and passes them to AllClickSingleAspect's around advice; when the advice
 * proceeds, NewInformationItemClickListenerClosure calls performItemClick. performItemClick marks
 * the tapped record read, lowers the stored unread counter, saves the record, refreshes the list,
 * opens the record's target page and sends analytics.
 */
package wj.retroaction.activity.app.mine_module.message.page;

import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.listener.OnItemClickListener;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.SPUtils;
import com.android.businesslibrary.DBService;
import com.android.businesslibrary.analysis.AnalysisUtils;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.bean.Response_Banner;
import com.android.businesslibrary.bean.pushbean.PushRecommendContentBean;
import com.android.businesslibrary.event.Event_Home;
import com.android.businesslibrary.share.ShareToThirdPartUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.EventBus;

class NewInformationItemClickListener extends OnItemClickListener {

    /**
     * Gives performItemClick access to the activity's lists and its mContext.
     */
    final NewInformationActivity activity;

    NewInformationItemClickListener(NewInformationActivity activity) {
        this.activity = activity;
    }

    /**
     * 点击经 AllClickSingleAspect 防重复处理后再执行 performItemClick
     */
    @Override
    public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // The argument order in args must match the indices the closure reads back: listener,
            // adapter, view, boxed position, join point.
            JoinPoint joinPoint = Factory.makeJP(itemClickJoinPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] args = {this, adapter, view, Conversions.intObject(position), joinPoint};
            aspect.aroundSingleClick(new NewInformationItemClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 原样抛出切面中的异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the Throwable is thrown unchanged while the
        // call site infers T as RuntimeException and needs no throws clause; the return type only
        // lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Built once in the static block and reused as the static part of every tap's join point.
     */
    private static final JoinPoint.StaticPart itemClickJoinPoint;

    static {
        Factory factory = new Factory("NewInformationActivity.java", NewInformationItemClickListener.class);
        itemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "SimpleOnItemClick", "wj.retroaction.activity.app.mine_module.message.page.NewInformationActivity$1", "com.android.baselibrary.recycleradapter.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 85);
    }



    static final void performItemClick(NewInformationItemClickListener target, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
        PushRecommendContentBean pushNewInfoContentBean = target.activity.pushNewInfoBeanList.get(position);

        // Only an unread record (isread 0) lowers the counter, so tapping an already read item
        // leaves sp_new_info unchanged.
        if (pushNewInfoContentBean.getIsread() == 0){
            int newinfo_count = (int) SPUtils.get("sp_new_info", 0);
            newinfo_count = newinfo_count - 1;
            // The counter is clamped at zero: a stored 1 becomes 0, NEWINFO_OVER is posted and 0
            // is saved; a stored 3 becomes 2 with no post.
            if (newinfo_count <= 0) {
                newinfo_count = 0;
                EventBus.getDefault().post("NEWINFO_OVER", "NEWINFO_OVER");
            }
            SPUtils.put("sp_new_info", newinfo_count);
        }

        // The record is marked read, written back through DBService and put back at its position
        // before the adapter redraws, so the row shows as read at once.
        pushNewInfoContentBean.setIsread(1);
        DBService.getInstance(target.activity.mContext).updataPushNewInfoBean(pushNewInfoContentBean);
        target.activity.pushNewInfoBeanList.set(position, pushNewInfoContentBean);
        adapter.notifyDataSetChanged();

        Response_Banner.ObjBean objBean = new Response_Banner.ObjBean();
        // Page type and URL come from beanList at the same position, which relies on beanList and
        // pushNewInfoBeanList sharing one order.
        objBean.setRecommendInfoTypeCode((target.activity.beanList.get(position).getPageType()));
        objBean.setUrl(target.activity.beanList.get(position).getUrl());
        Event_Home.jumpActionPush(target.activity.mContext, objBean);

        String cid = "1";
        // The record's pushId is the article id sent to AnalysisUtils, kept in
        // ShareToThirdPartUtil.mFrom_id and sent with the NewMessageList_Message_click action.
        String article_id = pushNewInfoContentBean.getPushId()+"";
        String share_id = "7";
        AnalysisUtils.POST_1018(cid,article_id,share_id);
        ShareToThirdPartUtil.mFrom_id = article_id;
        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),"NewMessageList_Message_click",article_id);


    }


}
