/*
 * Carries one item click's arguments into AllClickSingleAspect's around advice and, when run,
 * replays them into the listener's click body.
 */
package wj.retroaction.activity.app.mine_module.accountsecurity.page;

import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;

import org.aspectj.runtime.internal.AroundClosure;

public class AccountSecurityItemClickClosure extends AroundClosure {
  public AccountSecurityItemClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // Slots must match the array built in SimpleOnItemClick: listener, adapter, view, boxed
    // position, join point; the position is unboxed back to int, and null is returned because the
    // body is void.
    Object[] state = this.state;
    AccountSecurityItemClickListener.simpleOnItemClickBody((AccountSecurityItemClickListener)state[0], (BaseQuickAdapter)state[1], (View)state[2], org.aspectj.runtime.internal.Conversions.intValue(state[3]), (org.aspectj.lang.JoinPoint)state[4]);
    return null;
  }
}
