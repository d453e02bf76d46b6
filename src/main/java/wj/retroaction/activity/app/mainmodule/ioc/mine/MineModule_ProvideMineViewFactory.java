/*
 * Provider for MineView that returns the view held by MineModule and throws NullPointerException
 * with a message if it is null, as it is after the no-argument constructor.
 */
package wj.retroaction.activity.app.mainmodule.ioc.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.mainmodule.view.MineView;

public final class MineModule_ProvideMineViewFactory implements Factory<MineView> {
  private final MineModule module;

  public MineModule_ProvideMineViewFactory(MineModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MineView get() {
    return Preconditions.checkNotNull(
        module.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor.
   */
  public static Factory<MineView> create(MineModule module) {
    return new MineModule_ProvideMineViewFactory(module);
  }
}
