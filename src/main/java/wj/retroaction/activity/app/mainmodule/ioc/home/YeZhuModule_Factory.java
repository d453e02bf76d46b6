/*
 * Creates a new YeZhuModule on every get, constructed with the YeZhuView the stored provider
 * returns at that moment.
 */
package wj.retroaction.activity.app.mainmodule.ioc.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import wj.retroaction.activity.app.mainmodule.view.YeZhuView;

public final class YeZhuModule_Factory implements Factory<YeZhuModule> {
  private final Provider<YeZhuView> yeZhuViewProvider;

  public YeZhuModule_Factory(Provider<YeZhuView> yeZhuViewProvider) {
    assert yeZhuViewProvider != null;
    this.yeZhuViewProvider = yeZhuViewProvider;
  }

  @Override
  public YeZhuModule get() {
    return new YeZhuModule(yeZhuViewProvider.get());
  }

  public static Factory<YeZhuModule> create(Provider<YeZhuView> yeZhuViewProvider) {
    return new YeZhuModule_Factory(yeZhuViewProvider);
  }
}
