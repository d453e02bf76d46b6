/*
 * Closure through which CheckPermissionAspect can run callPhone's body. It unpacks the adapter,
 * the item and the join point from the state array, in the order callPhone packs them, and calls
 * callPhone_aroundBody0.
 */
package wj.retroaction.activity.app.service_module.contract.adapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import wj.retroaction.activity.app.service_module.contract.bean.BasicInfoBean;

public class BasicInfoAdapter$AjcClosure1 extends AroundClosure {
  public BasicInfoAdapter$AjcClosure1(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;

    BasicInfoAdapter.callPhone_aroundBody0((BasicInfoAdapter) state[0], (BasicInfoBean) state[1], (JoinPoint) state[2]);
    return null;
  }
}
