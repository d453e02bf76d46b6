/*
 * Click listener for a row's share icon. Through AllClickSingleAspect, its onClick may reach
 * onClick_aroundBody0. That method fills a ShareContentBean from the item, stores a fresh
 * IShareHelper on the adapter and opens the adapter's share dialog with both. The adapter's weakly
 * held context is cast to Activity three times, so it must be an Activity or the cast throws
 * ClassCastException.
 */
package wj.retroaction.app.activity.discovery_module.community.adapter;

import android.app.Activity;
import android.view.View;

import com.android.baselibrary.thirdpart.IShareHelper;
import com.android.baselibrary.thirdpart.ShareContentBean;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.discovery_module.R;
import wj.retroaction.app.activity.discovery_module.community.bean.Response_YueDu;

class DiscoveryListAdapter$3 implements View.OnClickListener {
    private static final JoinPoint.StaticPart staticPart;
    final DiscoveryListAdapter adapter;
    final Response_YueDu.ObjBean item;

    static {
        Factory factory = new Factory("DiscoveryListAdapter.java", DiscoveryListAdapter$3.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.discovery_module.community.adapter.DiscoveryListAdapter$3", "android.view.View", "v", "", "void"), 175);
    }

    DiscoveryListAdapter$3(DiscoveryListAdapter discoveryListAdapter, Response_YueDu.ObjBean objBean) {
        this.adapter = discoveryListAdapter;
        this.item = objBean;
    }

    static final void onClick_aroundBody0(DiscoveryListAdapter$3 listener, View v, JoinPoint joinPoint) {

        ShareContentBean shareContentBean = new ShareContentBean();
        shareContentBean.setActivity((Activity) listener.adapter.mWeakReference.get());
        shareContentBean.setThumbResID(R.mipmap.ic_launcher);
        shareContentBean.setThumbUrl(listener.item.getMobileMainImg());
        shareContentBean.setTitle(listener.item.getTitle());
        // The fallback text is used only when the vice title equals the empty string; a null vice
        // title is passed on as null.
        shareContentBean.setDescription("".equals(listener.item.getViceTitle()) ? "分享来自爱上租" : listener.item.getViceTitle());

        shareContentBean.setDefaultText("文章分享");
        // An isComment of 0 yields the url plus a bare ?. Any other value, null included, yields
        // url plus ?&showcomment=true, so u becomes u?&showcomment=true.
        shareContentBean.setTargetUrl(
                "0".equals(listener.item.getIsComment()) ? listener.item.getUrl() + "?" : listener.item.getUrl() + "?&showcomment=true"
        );

        shareContentBean.setKeytype(listener.item.getId() + "");
        shareContentBean.setFromType(2);
        // A new helper, wired to the share util's listener, replaces the adapter's previous one on
        // every tap. The same instance is then handed to showShareDialog.
        listener.adapter.mIShareHelper = new IShareHelper((Activity) listener.adapter.mWeakReference.get(), listener.adapter.shareToThirdPartUtil.mIShareListener);

        listener.adapter.shareToThirdPartUtil.showShareDialog((Activity) listener.adapter.mWeakReference.get(), shareContentBean, listener.adapter.mIShareHelper);
    }

    // Routed through the single-click aspect to suppress repeated clicks
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            // This array order must match the casts in DiscoveryListAdapter$3$AjcClosure1.run.
            aspect.aroundSingleClick(new DiscoveryListAdapter$3$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
