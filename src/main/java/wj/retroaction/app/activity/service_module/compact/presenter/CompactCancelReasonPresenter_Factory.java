/*
 * Dagger Factory for CompactCancelReasonPresenter. Three providers supply the view, the service
 * and the user storage, and a MembersInjector finishes each instance. get() resolves the providers
 * in constructor order, builds the presenter, and passes it through member injection before
 * returning it. The static create() method just builds a factory from the same four inputs.
 */
package wj.retroaction.app.activity.service_module.compact.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.compact.retrofit.CompactService;
import wj.retroaction.app.activity.service_module.compact.view.ICompactCancelReasonView;

public final class CompactCancelReasonPresenter_Factory implements Factory<CompactCancelReasonPresenter> {
  /**
   * Member injection is applied to each presenter that get() constructs.
   */
  private final MembersInjector<CompactCancelReasonPresenter> compactCancelReasonPresenterMembersInjector;

  /**
   * This supplies the ICompactCancelReasonView that becomes the presenter's view and getView
   * result.
   */
  private final Provider<ICompactCancelReasonView> cancelRequestReasonViewProvider;

  private final Provider<CompactService> compactServiceProvider;

  private final Provider<UserStorage> userStorageProvider;

  public CompactCancelReasonPresenter_Factory(
      MembersInjector<CompactCancelReasonPresenter> compactCancelReasonPresenterMembersInjector,
      Provider<ICompactCancelReasonView> cancelRequestReasonViewProvider,
      Provider<CompactService> compactServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    // Each null check is an assert, so it only takes effect when assertions are enabled.
    assert compactCancelReasonPresenterMembersInjector != null;
    this.compactCancelReasonPresenterMembersInjector = compactCancelReasonPresenterMembersInjector;
    assert cancelRequestReasonViewProvider != null;
    this.cancelRequestReasonViewProvider = cancelRequestReasonViewProvider;
    assert compactServiceProvider != null;
    this.compactServiceProvider = compactServiceProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public CompactCancelReasonPresenter get() {
    // A new presenter is made on every get(), and each provider is queried again every time.
    return MembersInjectors.injectMembers(
        compactCancelReasonPresenterMembersInjector,
        new CompactCancelReasonPresenter(
            cancelRequestReasonViewProvider.get(),
            compactServiceProvider.get(),
            userStorageProvider.get()));
  }

  /**
   * This forwards its arguments unchanged to the constructor.
   */
  public static Factory<CompactCancelReasonPresenter> create(
      MembersInjector<CompactCancelReasonPresenter> compactCancelReasonPresenterMembersInjector,
      Provider<ICompactCancelReasonView> cancelRequestReasonViewProvider,
      Provider<CompactService> compactServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    return new CompactCancelReasonPresenter_Factory(
      compactCancelReasonPresenterMembersInjector, cancelRequestReasonViewProvider, compactServiceProvider, userStorageProvider);
  }
}
