/*
 * Factory that hands out the IHouseCollectView stored in a MyCollectModule by calling
 * provideIHouseCollectView on each get. A null view fails with the message below.
 */
package wj.retroaction.app.activity.mine_module.collect.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.mine_module.collect.view.IHouseCollectView;

public final class MyCollectModule_ProvideIHouseCollectViewFactory
    implements Factory<IHouseCollectView> {
  private final MyCollectModule module;

  public MyCollectModule_ProvideIHouseCollectViewFactory(MyCollectModule module) {
    // Checked only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public IHouseCollectView get() {
    return Preconditions.checkNotNull(
        module.provideIHouseCollectView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IHouseCollectView> create(MyCollectModule module) {
    return new MyCollectModule_ProvideIHouseCollectViewFactory(module);
  }
}
