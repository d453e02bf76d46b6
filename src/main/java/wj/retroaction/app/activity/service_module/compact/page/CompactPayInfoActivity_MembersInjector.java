/*
 * Fills CompactPayInfoActivity's @Inject presenter field from a Dagger Provider. Each injection
 * takes a new get() result, so whether activities share one presenter depends on the provider's
 * scope.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.compact.presenter.CompactPayInfoPresenter;

public final class CompactPayInfoActivity_MembersInjector implements MembersInjector<CompactPayInfoActivity> {
  private final Provider<CompactPayInfoPresenter> mCompactPayInfoPresenterProvider;

  public CompactPayInfoActivity_MembersInjector(
      Provider<CompactPayInfoPresenter> mCompactPayInfoPresenterProvider) {
    // The assert is checked only when assertions are enabled; otherwise a null provider is
    // accepted and fails on the first injection.
    assert mCompactPayInfoPresenterProvider != null;
    this.mCompactPayInfoPresenterProvider = mCompactPayInfoPresenterProvider;
  }

  public static MembersInjector<CompactPayInfoActivity> create(
      Provider<CompactPayInfoPresenter> mCompactPayInfoPresenterProvider) {
    return new CompactPayInfoActivity_MembersInjector(mCompactPayInfoPresenterProvider);
  }

  @Override
  public void injectMembers(CompactPayInfoActivity instance) {
    // The explicit null check gives a clear message instead of a bare NullPointerException on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mCompactPayInfoPresenter = mCompactPayInfoPresenterProvider.get();
  }

  /**
   * Static form that sets the field without an injector instance; unlike injectMembers, it does no
   * null check on instance.
   */
  public static void injectMCompactPayInfoPresenter(
      CompactPayInfoActivity instance,
      Provider<CompactPayInfoPresenter> mCompactPayInfoPresenterProvider) {
    instance.mCompactPayInfoPresenter = mCompactPayInfoPresenterProvider.get();
  }
}
