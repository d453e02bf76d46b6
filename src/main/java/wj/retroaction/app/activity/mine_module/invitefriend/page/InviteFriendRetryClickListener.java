/*
 * Handles the retry button that showEmptyOrError sets after a failed load: each listener keeps its
 * activity and which tab failed, and a click asks the presenter to reload that tab's list with
 * true. As in the activity, onClick does not reload directly but passes a closure through
 * AllClickSingleAspect, which leads to handleClick.
 */
package wj.retroaction.app.activity.mine_module.invitefriend.page;

import android.view.View;

import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class InviteFriendRetryClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart clickStaticPart;
	final InviteFriendActivity outer;
	final boolean isCurrentGift;

	static {
		initStaticParts();
	}

	private static void initStaticParts() {
		Factory factory = new Factory("InviteFriendActivity.java", InviteFriendRetryClickListener.class);
		// Built once at class load, before any click uses it, and reused for every join point.
		clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.mine_module.invitefriend.page.InviteFriendActivity$2", "android.view.View", "view", "", "void"), 411);
	}

	InviteFriendRetryClickListener(InviteFriendActivity outer, boolean isCurrentGift) {
		this.outer = outer;
		this.isCurrentGift = isCurrentGift;
	}

	static final void handleClick(InviteFriendRetryClickListener listener, View view, JoinPoint joinPoint) {
		// isCurrentGift was fixed when showEmptyOrError created the listener, so the retry reloads
		// the tab that reported the error.
		if (listener.isCurrentGift) {
			listener.outer.mInviteFriendPresenter.loadCurrentGiftList(true);
		} else {
			listener.outer.mInviteFriendPresenter.loadInviteFriendList(true);
		}
	}

	@Override
	public void onClick(View view) {
		try {
			JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
			AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
			Object[] state = new Object[]{this, view, joinPoint};
			aspect.aroundSingleClick(new InviteFriendRetryClickClosure(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// 不经包装地重新抛出受检异常
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
