/*
 * Wraps a PayModule as a provider of its result view, which DaggerPayComponent feeds to the result
 * presenter factory.
 */
package wj.retroaction.app.activity.service_module.pay.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.service_module.pay.view.IPayResultView;

public final class PayModule_ProvidePayResultViewFactory implements Factory<IPayResultView> {
  private final PayModule module;

  public PayModule_ProvidePayResultViewFactory(PayModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IPayResultView get() {
    // The module is asked anew on each get(); a null answer becomes a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.providePayResultView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPayResultView> create(PayModule module) {
    return new PayModule_ProvidePayResultViewFactory(module);
  }
}
