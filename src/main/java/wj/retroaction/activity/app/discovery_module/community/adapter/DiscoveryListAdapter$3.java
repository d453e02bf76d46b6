/*
 * Opens the share dialog for one article when its share icon is tapped. onClick hands a closure to
 * the single-click aspect, and the body fills a ShareContentBean from the item. It then creates a
 * new share helper on the adapter and asks the adapter's share utility to show the dialog with
 * both. The activity is taken from the adapter's weak reference and cast to Activity, so the
 * adapter must have been built with an Activity context.
 */
package wj.retroaction.activity.app.discovery_module.community.adapter;

import android.app.Activity;
import android.view.View;

import com.android.baselibrary.thirdpart.IShareHelper;
import com.android.baselibrary.thirdpart.ShareContentBean;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.activity.app.discovery_module.community.bean.Response_YueDu;
import wj.retroaction.activity.app.discoverymodule.R;

class DiscoveryListAdapter$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart;
    final DiscoveryListAdapter adapter;
    final Response_YueDu.ObjBean item;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("DiscoveryListAdapter.java", DiscoveryListAdapter$3.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "wj.retroaction.activity.app.discovery_module.community.adapter.DiscoveryListAdapter$3",
                "android.view.View", "v", "", "void"), 171);
    }

    DiscoveryListAdapter$3(DiscoveryListAdapter adapter, Response_YueDu.ObjBean item) {
        super();
        this.adapter = adapter;
        this.item = item;
    }

    // Runs the click body through the single-click aspect
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundSingleClick(new DiscoveryListAdapter$3$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClick_aroundBody0(DiscoveryListAdapter$3 listener, View view, JoinPoint point) {
        //分享链接
        ShareContentBean shareContentBean = new ShareContentBean();
        shareContentBean.setActivity((Activity) listener.adapter.mWeakReference.get());
        shareContentBean.setThumbResID(R.mipmap.ic_launcher);
        shareContentBean.setThumbUrl(listener.item.getMobileMainImg());
        shareContentBean.setTitle(listener.item.getTitle());
        // Only an exactly empty vice title is replaced by the default description; a null one is
        // passed on as null.
        String s = "".equals(listener.item.getViceTitle())?"分享来自示例应用":listener.item.getViceTitle();
        shareContentBean.setDescription(s);
        shareContentBean.setDefaultText("文章分享");
        // When comments are off ("0") the url only gets "?"; otherwise "?&showcomment=true" is
        // added, so "u" becomes "u?&showcomment=true".
        s = "0".equals(listener.item.getIsComment())?listener.item.getUrl() + "?":listener.item.getUrl() + "?&showcomment=true";
        shareContentBean.setTargetUrl(s);
        shareContentBean.setKeytype("" + listener.item.getId());
        shareContentBean.setFromType(2);
        // A fresh helper replaces the adapter's previous one on every tap and is tied to the share
        // utility's own listener.
        listener.adapter.mIShareHelper = new IShareHelper((Activity) listener.adapter.mWeakReference.get(), listener.adapter.shareToThirdPartUtil.mIShareListener);
        listener.adapter.shareToThirdPartUtil.showShareDialog((Activity) listener.adapter.mWeakReference.get(), shareContentBean, listener.adapter.mIShareHelper);
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
