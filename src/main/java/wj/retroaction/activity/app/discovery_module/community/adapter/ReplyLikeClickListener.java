/*
 * Handles taps on a comment's like icon in ReplyAdapter. Each tap goes through
 * AllClickSingleAspect.aroundSingleClick by way of a join point and a ReplyLikeClickClosure, and
 * handleClick does the work. A logged-out user is routed to the login screen. For a logged-in user
 * the icon is disabled and a like or unlike request goes through the adapter's presenter with the
 * row position.
 */
package wj.retroaction.activity.app.discovery_module.community.adapter;

import android.view.View;
import android.widget.ImageView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.RouterUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.activity.app.discovery_module.community.bean.ReplyBean;

class ReplyLikeClickListener implements android.view.View.OnClickListener {
    /**
     * Built once in the static initializer and shared by every instance; each click pairs it with
     * its own listener and view.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart = null;
    final ReplyAdapter adapter;
    /**
     * The icon of the row being bound, kept so that handleClick can disable it directly.
     */
    final ImageView likeIcon;
    /**
     * Row index captured at bind time; handleClick reads the comment by this index and passes it
     * to the presenter.
     */
    final int position;

    static {
        preClinit();
    }

    private static void preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ReplyAdapter.java", ReplyLikeClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.activity.app.discovery_module.community.adapter.ReplyAdapter$1", "android.view.View", "view", "", "void"), 123);
    }

    ReplyLikeClickListener(ReplyAdapter replyAdapter, ImageView imageView, int i) {
        this.adapter = replyAdapter;
        this.likeIcon = imageView;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(onClickStaticPart, this, this, view);
            AllClickSingleAspect aspectOf = AllClickSingleAspect.aspectOf();
            // The array order must match the casts in ReplyLikeClickClosure.run: listener, then
            // view, then join point.
            ReplyLikeClickClosure replyLikeClickClosure = new ReplyLikeClickClosure(new Object[]{this, view, makeJP});
            aspectOf.aroundSingleClick(replyLikeClickClosure.linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void handleClick(ReplyLikeClickListener replyLikeClickListener, View view, JoinPoint joinPoint) {
        if (AppCommon.isLogin()) {
            // The icon is disabled before any request is sent, so later taps are ignored until
            // ReplyAdapter.getView binds the row again and makes it clickable.
            replyLikeClickListener.likeIcon.setClickable(false);
            ReplyBean.ObjBean.ArticleCommentBean comment = replyLikeClickListener.adapter.datas.get(replyLikeClickListener.position);
            // An isThumbup of 0 sends likeComment with the id turned into a string (42 becomes
            // "42"). A value of 1 sends disLikeComment with that id and the stored thumbupId. Any
            // other value sends nothing, and the icon stays disabled.
            if (comment.getIsThumbup() == 0) {
                replyLikeClickListener.adapter.presenter.likeComment("" + replyLikeClickListener.adapter.datas.get(replyLikeClickListener.position).getId(), replyLikeClickListener.position);
            } else if (replyLikeClickListener.adapter.datas.get(replyLikeClickListener.position).getIsThumbup() == 1) {
                replyLikeClickListener.adapter.presenter.disLikeComment("" + replyLikeClickListener.adapter.datas.get(replyLikeClickListener.position).getId(), replyLikeClickListener.adapter.datas.get(replyLikeClickListener.position).getThumbupId(), replyLikeClickListener.position);
            }
        } else {
            // When no one is logged in, no request is made and the icon keeps its clickable state.
            RouterUtil.openActivityByRouter(replyLikeClickListener.adapter.mContext, "scheme://userinfo/login_activity");
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
