/*
 * Fills CompactSubletPDFActivity's presenter field from a provider, calling get() on each
 * injection.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.compact.presenter.CompactSubletPDFPresenter;

public final class CompactSubletPDFActivity_MembersInjector implements MembersInjector<CompactSubletPDFActivity> {
  private final Provider<CompactSubletPDFPresenter> mCompactSubletPDFPresenterProvider;

  public CompactSubletPDFActivity_MembersInjector(Provider<CompactSubletPDFPresenter> mCompactSubletPDFPresenterProvider) {  
    // A null provider is rejected here only when assertions are enabled.
    assert mCompactSubletPDFPresenterProvider != null;
    this.mCompactSubletPDFPresenterProvider = mCompactSubletPDFPresenterProvider;
  }

  public static MembersInjector<CompactSubletPDFActivity> create(Provider<CompactSubletPDFPresenter> mCompactSubletPDFPresenterProvider) {  
      return new CompactSubletPDFActivity_MembersInjector(mCompactSubletPDFPresenterProvider);
  }

  @Override
  public void injectMembers(CompactSubletPDFActivity instance) {  
    // A null activity fails fast with a message instead of failing later on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mCompactSubletPDFPresenter = mCompactSubletPDFPresenterProvider.get();
  }

  /**
   * Same assignment as injectMembers, but without the null check on the activity.
   */
  public static void injectMCompactSubletPDFPresenter(CompactSubletPDFActivity instance, Provider<CompactSubletPDFPresenter> mCompactSubletPDFPresenterProvider) {  
    instance.mCompactSubletPDFPresenter = mCompactSubletPDFPresenterProvider.get();
  }
}
