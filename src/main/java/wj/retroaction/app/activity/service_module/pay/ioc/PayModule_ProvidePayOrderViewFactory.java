/*
 * Wraps a PayModule as a provider of its order view; get() defers to providePayOrderView on each
 * call.
 */
package wj.retroaction.app.activity.service_module.pay.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.service_module.pay.view.IPayOrderView;

public final class PayModule_ProvidePayOrderViewFactory implements Factory<IPayOrderView> {
  private final PayModule module;

  public PayModule_ProvidePayOrderViewFactory(PayModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IPayOrderView get() {
    // A null result, as from a module built around another view, becomes a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(
        module.providePayOrderView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPayOrderView> create(PayModule module) {
    return new PayModule_ProvidePayOrderViewFactory(module);
  }
}
