/*
 * Supplies the YeZhuView held by a YeZhuModule through its provideHomeView method, and rejects a
 * null view at each get.
 */
package wj.retroaction.activity.app.mainmodule.ioc.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.mainmodule.view.YeZhuView;

public final class YeZhuModule_ProvideHomeViewFactory implements Factory<YeZhuView> {
  private final YeZhuModule module;

  public YeZhuModule_ProvideHomeViewFactory(YeZhuModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public YeZhuView get() {
    // A module built with a null view makes every get throw here.
    return Preconditions.checkNotNull(
        module.provideHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<YeZhuView> create(YeZhuModule module) {
    return new YeZhuModule_ProvideHomeViewFactory(module);
  }
}
