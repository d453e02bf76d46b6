/*
 * Click listener for a row's like icon, built on each bind with the adapter, icon, item and
 * position. onClick hands a closure to AllClickSingleAspect, which may then call
 * onClick_aroundBody0. There a logged-out user is sent to login. A logged-in user's tap disables
 * the icon and asks the adapter's likeListener to like or unlike, based on the item's isThumbup
 * value.
 */
package wj.retroaction.app.activity.discovery_module.community.adapter;

import android.view.View;
import android.widget.ImageView;

import com.android.baselibrary.RouterUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.discovery_module.community.bean.Response_YueDu;

class DiscoveryListAdapter$2 implements View.OnClickListener {
    private static final JoinPoint.StaticPart staticPart;
    final DiscoveryListAdapter adapter;
    final ImageView likeView;
    final Response_YueDu.ObjBean item;
    final int position;

    static {
        Factory factory = new Factory("DiscoveryListAdapter.java", DiscoveryListAdapter$2.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.discovery_module.community.adapter.DiscoveryListAdapter$2", "android.view.View", "v", "", "void"), 109);
    }

    DiscoveryListAdapter$2(DiscoveryListAdapter discoveryListAdapter, ImageView imageView, Response_YueDu.ObjBean objBean, int position) {
        this.adapter = discoveryListAdapter;
        this.likeView = imageView;
        this.item = objBean;
        this.position = position;
    }

    static final void onClick_aroundBody0(DiscoveryListAdapter$2 listener, View v, JoinPoint joinPoint) {
        if (listener.adapter.mUserStorage.isLogin()) {
            // Disabling the icon before the request goes out blocks a second tap while one is
            // pending. It stays disabled until the row is bound again, even when no listener is
            // set or isThumbup is neither 0 nor 1.
            listener.likeView.setEnabled(false);
            // A null isThumbup is treated as not liked, as bind shows it.
            if (listener.item.getIsThumbup() == null || listener.item.getIsThumbup().equals("0")) {
                if (listener.adapter.likeListener != null) {
                    listener.adapter.likeListener.like(listener.item.getId() + "", listener.item.getTargetType(), listener.position);
                }
            } else if (listener.item.getIsThumbup().equals("1")) {
                if (listener.adapter.likeListener != null) {
                    // Unliking also passes the item's thumbup id along with the target id and
                    // type.
                    listener.adapter.likeListener.dislike(listener.item.getId() + "", listener.item.getTargetType(), listener.item.getThumbupId(), listener.position);
                }
            }
        } else {
            // When logged out, the icon is not disabled and no like request is sent.
            RouterUtil.openActivityByRouter(listener.adapter.mWeakReference.get(), "ishangzu://userinfo/login_activity");
        }
    }

    // Routed through the single-click aspect to suppress repeated clicks
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // This array order must match the casts in DiscoveryListAdapter$2$AjcClosure1.run.
            Object[] args = {this, view, joinPoint};
            aspect.aroundSingleClick(new DiscoveryListAdapter$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
