/*
 * Dagger factory that returns the IBaoXiuEvaluateView stored in a BaoXiuModule, read again on each
 * get().
 */
package wj.retroaction.app.activity.service_module.baoxiu.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.service_module.baoxiu.view.IBaoXiuEvaluateView;

public final class BaoXiuModule_ProvideIBaoXiuEvaluateViewFactory implements Factory<IBaoXiuEvaluateView> {
  private final BaoXiuModule module;
  public BaoXiuModule_ProvideIBaoXiuEvaluateViewFactory(BaoXiuModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IBaoXiuEvaluateView get() {  
    // Preconditions.checkNotNull throws NullPointerException here when the module was constructed
    // with some other view, since this field then stays null.
    return Preconditions.checkNotNull(
        module.provideIBaoXiuEvaluateView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBaoXiuEvaluateView> create(BaoXiuModule module) {  
    return new BaoXiuModule_ProvideIBaoXiuEvaluateViewFactory(module);
  }
}
