/*
 * Wraps MyCollectModule.provideIMyHouseCollectView as a Factory, so each get() returns the
 * module's stored view, or throws a NullPointerException with a message if the module returns
 * null.
 */
package wj.retroaction.app.activity.mine_module.collect.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.mine_module.collect.view.IMyHouseCollectView;

public final class MyCollectModule_ProvideIMyHouseCollectViewFactory
    implements Factory<IMyHouseCollectView> {
  private final MyCollectModule module;

  public MyCollectModule_ProvideIMyHouseCollectViewFactory(MyCollectModule module) {
    // The assert runs only when assertions are enabled; otherwise a null module first fails inside
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public IMyHouseCollectView get() {
    return Preconditions.checkNotNull(
        module.provideIMyHouseCollectView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMyHouseCollectView> create(MyCollectModule module) {
    return new MyCollectModule_ProvideIMyHouseCollectViewFactory(module);
  }
}
