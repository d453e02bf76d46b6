/*
 * Wraps a PayModule as a provider of its manage view, calling the module again on every get().
 */
package wj.retroaction.app.activity.service_module.pay.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.service_module.pay.view.IPayManageView;

public final class PayModule_ProvidePayManageViewFactory implements Factory<IPayManageView> {
  private final PayModule module;

  public PayModule_ProvidePayManageViewFactory(PayModule module) {
    // This assert runs only when the JVM has assertions enabled; otherwise a null module is kept
    // and fails on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public IPayManageView get() {
    return Preconditions.checkNotNull(
        module.providePayManageView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPayManageView> create(PayModule module) {
    return new PayModule_ProvidePayManageViewFactory(module);
  }
}
