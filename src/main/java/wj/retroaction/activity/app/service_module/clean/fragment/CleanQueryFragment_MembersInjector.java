/*
 * Dagger members injector that fills CleanQueryFragment.mCleanQueryFragmentPresenter from a
 * Provider; injectMembers and the static injectMCleanQueryFragmentPresenter both call get() on
 * each use, so whether a new presenter is made depends on the provider's binding.
 */
package wj.retroaction.activity.app.service_module.clean.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.clean.presenter.CleanQueryFragmentPresenter;

public final class CleanQueryFragment_MembersInjector implements MembersInjector<CleanQueryFragment> {
  private final Provider<CleanQueryFragmentPresenter> mCleanQueryFragmentPresenterProvider;

  public CleanQueryFragment_MembersInjector(Provider<CleanQueryFragmentPresenter> mCleanQueryFragmentPresenterProvider) {
    // The assert runs only with assertions enabled; otherwise a null provider is kept and fails at
    // the first get().
    assert mCleanQueryFragmentPresenterProvider != null;
    this.mCleanQueryFragmentPresenterProvider = mCleanQueryFragmentPresenterProvider;
  }

  public static MembersInjector<CleanQueryFragment> create(Provider<CleanQueryFragmentPresenter> mCleanQueryFragmentPresenterProvider) { 
      return new CleanQueryFragment_MembersInjector(mCleanQueryFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(CleanQueryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mCleanQueryFragmentPresenter = mCleanQueryFragmentPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, a null instance is not checked here and surfaces as a
   * NullPointerException on the field write.
   */
  public static void injectMCleanQueryFragmentPresenter(CleanQueryFragment instance, Provider<CleanQueryFragmentPresenter> mCleanQueryFragmentPresenterProvider) {
    instance.mCleanQueryFragmentPresenter = mCleanQueryFragmentPresenterProvider.get();
  }
}
