/*
 * Wraps a PayModule as a provider of its confirm view; create and the constructor both just store
 * the module.
 */
package wj.retroaction.app.activity.service_module.pay.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.service_module.pay.view.IPayConfirmView;

public final class PayModule_ProvidePayConfirmViewFactory implements Factory<IPayConfirmView> {
  private final PayModule module;

  public PayModule_ProvidePayConfirmViewFactory(PayModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IPayConfirmView get() {
    // A module built around another view returns null here, which this turns into a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providePayConfirmView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPayConfirmView> create(PayModule module) {
    return new PayModule_ProvidePayConfirmViewFactory(module);
  }
}
