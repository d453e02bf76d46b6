/*
 * Fills CompactSurrenderActivity.compactSurrenderPresenter from a Provider for Dagger. The
 * instance built by create keeps the provider and asks it for a presenter on each injectMembers
 * call; injecting into null throws NullPointerException. The static
 * injectCompactSurrenderPresenter does the same assignment for a given provider without the null
 * check.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.compact.presenter.CompactSurrenderPresenter;

public final class CompactSurrenderActivity_MembersInjector implements MembersInjector<CompactSurrenderActivity> {
  private final Provider<CompactSurrenderPresenter> compactSurrenderPresenterProvider;

  public CompactSurrenderActivity_MembersInjector(Provider<CompactSurrenderPresenter> compactSurrenderPresenterProvider) {  
    // The assert only acts when assertions are enabled; otherwise a null provider fails on the
    // first get.
    assert compactSurrenderPresenterProvider != null;
    this.compactSurrenderPresenterProvider = compactSurrenderPresenterProvider;
  }

  public static MembersInjector<CompactSurrenderActivity> create(Provider<CompactSurrenderPresenter> compactSurrenderPresenterProvider) {
    return new CompactSurrenderActivity_MembersInjector(compactSurrenderPresenterProvider);
  }

  @Override
  public void injectMembers(CompactSurrenderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.compactSurrenderPresenter = compactSurrenderPresenterProvider.get();
  }

  public static void injectCompactSurrenderPresenter(CompactSurrenderActivity instance, Provider<CompactSurrenderPresenter> compactSurrenderPresenterProvider) {
    instance.compactSurrenderPresenter = compactSurrenderPresenterProvider.get();
  }
}
