/*
 * Click handler for a friend row's gift button. Its body, onClick_aroundBody0, asks the adapter's
 * presenter to load the gift list for the row's package id, friend uid and nickname, then logs a
 * statistics event with the package id. onClick wraps the listener, view and a JoinPoint in an
 * InviteFriendClickClosure and passes it to AllClickSingleAspect, so the body runs only when that
 * around advice proceeds.
 */
package wj.retroaction.activity.app.mine_module.invitefriend.adapter;

import android.view.View;

import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.activity.app.mine_module.invitefriend.bean.InviteFriendBean;

class InviteFriendClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final InviteFriendBean item;
    final Adapter_Invite_Friend adapter;

    static {
        ajc$preClinit();
    }

    /**
     * The static block calls this once to build the static part for onClick's execution join
     * point, and onClick reuses that part on every click.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("Adapter_Invite_Friend.java", InviteFriendClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "wj.retroaction.activity.app.mine_module.invitefriend.adapter.InviteFriendClickListener",
                "android.view.View", "view", "", "void"), 55);
    }

    InviteFriendClickListener(Adapter_Invite_Friend adapter,InviteFriendBean item) {
        this.adapter=adapter;
        this.item=item;
    }

    static final void onClick_aroundBody0(InviteFriendClickListener listener, View view, JoinPoint point) {
        //查看礼包内容
        listener.adapter.mInviteFriendPresenter.loadInviteFriendBringAboutGiftList(listener.item.getPackageId(),listener.item.getFuid(),listener.item.getNickname());

        // String concatenation turns the package id into the String argument that the event call
        // takes.
        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "InviteFriends_CheckGift_click", listener.item.getPackageId()+"");
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] args = {this, view, point};
            aspect.aroundSingleClick(new InviteFriendClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
