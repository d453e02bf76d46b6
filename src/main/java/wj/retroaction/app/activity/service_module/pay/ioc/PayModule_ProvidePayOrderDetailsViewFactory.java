/*
 * Wraps a PayModule as a provider of its order-details view and rejects a null answer.
 */
package wj.retroaction.app.activity.service_module.pay.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.service_module.pay.view.IPayOrderDetailsView;

public final class PayModule_ProvidePayOrderDetailsViewFactory
    implements Factory<IPayOrderDetailsView> {
  private final PayModule module;

  public PayModule_ProvidePayOrderDetailsViewFactory(PayModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IPayOrderDetailsView get() {
    // The same module is asked each time, so every get() returns the one view given to its
    // constructor, or throws NullPointerException if it was built around another view.
    return Preconditions.checkNotNull(
        module.providePayOrderDetailsView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPayOrderDetailsView> create(PayModule module) {
    return new PayModule_ProvidePayOrderDetailsViewFactory(module);
  }
}
