/*
 * Handles taps on a comment's like icon, routing each through
 * AllClickSingleAspect.aroundSingleClick inside a ReplyLikeClickClosure whose run calls
 * handleClick. When the user is not logged in, handleClick opens the login screen. Otherwise it
 * disables the icon and asks the adapter's presenter to like or unlike the comment at the stored
 * position. The choice depends on the item's isThumbup value at click time.
 */
package wj.retroaction.app.activity.discovery_module.community.adapter;

import android.view.View;
import android.widget.ImageView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.RouterUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReplyLikeClick implements View.OnClickListener {

    final ReplyAdapter adapter;
    final ImageView likeIcon;
    final int position;


    /**
     * Built once when the class loads and shared by every instance; makeJP adds this listener and
     * the view on each click.
     */
    private static JoinPoint.StaticPart joinPoint = null;


    private static void initJoinPoints() {
        Factory factory = new Factory("ReplyAdapter.java", ReplyLikeClick.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.discovery_module.community.adapter.ReplyAdapter$3", "android.view.View", "view", "", "void"), 150);
    }

    static {
        ReplyLikeClick.initJoinPoints();
    }


    ReplyLikeClick(ReplyAdapter adapter, ImageView likeIcon, int position) {
        this.adapter = adapter;
        this.likeIcon = likeIcon;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ReplyLikeClick.joinPoint, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] objects = new Object[]{this, view, joinPoint};
            aspect.aroundSingleClick(new ReplyLikeClickClosure(objects).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only satisfies the compiler, and the
            // original Throwable leaves onClick unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchecked, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void handleClick(ReplyLikeClick click, View view, JoinPoint joinPoint) {
        if (AppCommon.isLogin()) {
            // Disabled before the request is sent so a second tap on this icon sends nothing more.
            // It stays off until ReplyAdapter.getView binds the row again.
            click.likeIcon.setClickable(false);
            if (click.adapter.datas.get(click.position).getIsThumbup() == 0) {
                // An isThumbup of 0 sends a like, and 1 sends an unlike that also carries the
                // stored thumbupId; any other value sends nothing. The numeric id becomes a string
                // by concatenation, and the position is passed along with it.
                click.adapter.presenter.likeComment(click.adapter.datas.get(click.position).getId() + "", click.position);
            } else if (click.adapter.datas.get(click.position).getIsThumbup() == 1) {
                click.adapter.presenter.disLikeComment(click.adapter.datas.get(click.position).getId() + "", click.adapter.datas.get(click.position).getThumbupId(), click.position);
            }
        } else {
            // When the user is not logged in, this opens the login screen through the router path,
            // and the icon stays clickable.
            RouterUtil.openActivityByRouter(click.adapter.mContext, "ishangzu://userinfo/login_activity");
        }
    }


}
