/*
 * Dagger members injector for CompactApplyDetailActivity: it holds a Provider for the presenter
 * and, in injectMembers, assigns the activity's package-visible mCompactApplyDetailPresenter from
 * Provider.get(). The static injectMCompactApplyDetailPresenter does the same assignment for
 * callers that already hold an instance and a provider.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.compact.presenter.CompactApplyDetailPresenter;

/**
 * 页面注入
 */
public final class CompactApplyDetailActivity_MembersInjector implements MembersInjector<CompactApplyDetailActivity> {
  private final Provider<CompactApplyDetailPresenter> mCompactApplyDetailPresenterProvider;

  public CompactApplyDetailActivity_MembersInjector(Provider<CompactApplyDetailPresenter> mCompactApplyDetailPresenterProvider) {  
    // The assert only checks when assertions are enabled; otherwise a null provider is stored and
    // fails at get() during injection.
    assert mCompactApplyDetailPresenterProvider != null;
    this.mCompactApplyDetailPresenterProvider = mCompactApplyDetailPresenterProvider;
  }

  public static MembersInjector<CompactApplyDetailActivity> create(
      Provider<CompactApplyDetailPresenter> mCompactApplyDetailPresenterProvider) {
    return new CompactApplyDetailActivity_MembersInjector(mCompactApplyDetailPresenterProvider);
  }

  @Override
  public void injectMembers(CompactApplyDetailActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mCompactApplyDetailPresenter = mCompactApplyDetailPresenterProvider.get();
  }

  public static void injectMCompactApplyDetailPresenter(
      CompactApplyDetailActivity instance,
      Provider<CompactApplyDetailPresenter> mCompactApplyDetailPresenterProvider) {
    instance.mCompactApplyDetailPresenter = mCompactApplyDetailPresenterProvider.get();
  }
}
