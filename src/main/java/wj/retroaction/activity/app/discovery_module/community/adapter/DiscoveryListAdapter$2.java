/*
 * Handles a tap on an article's like icon. As with the row click, onClick passes a closure to the
 * single-click aspect, and onClick_aroundBody0 does the work. A logged-out user is sent to the
 * login screen. Otherwise the icon is disabled and the adapter's like listener is told to like the
 * item, or to undo the like, according to its thumb-up state.
 */
package wj.retroaction.activity.app.discovery_module.community.adapter;

import android.view.View;
import android.widget.ImageView;

import com.android.baselibrary.RouterUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.activity.app.discovery_module.community.bean.Response_YueDu;

class DiscoveryListAdapter$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart;
    final DiscoveryListAdapter adapter;
    final ImageView iv_like;
    final Response_YueDu.ObjBean item;
    final int position;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("DiscoveryListAdapter.java", DiscoveryListAdapter$2.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "wj.retroaction.activity.app.discovery_module.community.adapter.DiscoveryListAdapter$2",
                "android.view.View", "v", "", "void"), 105);
    }

    DiscoveryListAdapter$2(DiscoveryListAdapter adapter, ImageView iv_like, Response_YueDu.ObjBean item, int position) {
        super();
        this.adapter = adapter;
        this.iv_like = iv_like;
        this.item = item;
        this.position = position;
    }

    // Runs the click body through the single-click aspect
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundSingleClick(new DiscoveryListAdapter$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClick_aroundBody0(DiscoveryListAdapter$2 listener, View view, JoinPoint point) {
        if(!listener.adapter.mUserStorage.isLogin()) {
            //需要登录
            RouterUtil.openActivityByRouter(listener.adapter.mWeakReference.get(), "scheme://userinfo/login_activity");
        }
        else {
            // Nothing here turns the icon back on; convert re-enables it when the row is bound
            // again.
            listener.iv_like.setEnabled(false);
            // A null thumb-up state is treated as not liked, as the list shows it.
            if(listener.item.getIsThumbup() != null && !listener.item.getIsThumbup().equals("0")) {
                // A state other than null, "0" or "1" returns here, leaving the icon disabled and
                // sending no request.
                if(!listener.item.getIsThumbup().equals("1")) {
                    return;
                }

                //取消点赞
                if(listener.adapter.likeListener != null) {
                    // Undoing a like needs the stored thumb-up id as well as the item id and
                    // target type. With no listener set, nothing is sent and the icon stays
                    // disabled.
                    listener.adapter.likeListener.dislike("" + listener.item.getId(), listener.item.getTargetType(), listener.item.getThumbupId(), listener.position);
                }
            }
            else if(listener.adapter.likeListener != null) {
                //点赞
                listener.adapter.likeListener.like("" + listener.item.getId(), listener.item.getTargetType(), listener.position);
            }
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
