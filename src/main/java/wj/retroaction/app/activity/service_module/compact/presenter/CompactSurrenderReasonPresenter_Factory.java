/*
 * Lets Dagger build CompactSurrenderReasonPresenter instances. The factory keeps a members
 * injector and three providers, matching the view, service and storage parameters of the presenter
 * constructor. Each get call pulls a value from every provider, creates a new presenter, and
 * passes it through the members injector before handing it back. Any sharing of objects between
 * presenters is decided by the providers, since nothing is cached here. create is a static entry
 * point that forwards its four arguments unchanged to the constructor.
 */
package wj.retroaction.app.activity.service_module.compact.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.compact.retrofit.CompactService;
import wj.retroaction.app.activity.service_module.compact.view.ICompactSurrenderReasonView;

public final class CompactSurrenderReasonPresenter_Factory
    implements Factory<CompactSurrenderReasonPresenter> {
  private final MembersInjector<CompactSurrenderReasonPresenter>
      compactSurrenderReasonPresenterMembersInjector;
  private final Provider<ICompactSurrenderReasonView>
      iCompactSurrenderReasonViewProvider;
  private final Provider<CompactService> mCompactServiceProvider;
  private final Provider<UserStorage> userStorageProvider;

  public CompactSurrenderReasonPresenter_Factory(
      MembersInjector<CompactSurrenderReasonPresenter>
          compactSurrenderReasonPresenterMembersInjector,
      Provider<ICompactSurrenderReasonView> iCompactSurrenderReasonViewProvider,
      Provider<CompactService> mCompactServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    // These asserts are evaluated only with assertions enabled in the JVM. In a normal run a null
    // provider is stored anyway and throws NullPointerException on the first get.
    assert compactSurrenderReasonPresenterMembersInjector != null;
    this.compactSurrenderReasonPresenterMembersInjector =
        compactSurrenderReasonPresenterMembersInjector;
    assert iCompactSurrenderReasonViewProvider != null;
    this.iCompactSurrenderReasonViewProvider =
        iCompactSurrenderReasonViewProvider;
    assert mCompactServiceProvider != null;
    this.mCompactServiceProvider = mCompactServiceProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public CompactSurrenderReasonPresenter get() {
    // The three provider calls happen on every get, so each presenter is built from whatever the
    // providers return at that moment. The same presenter instance is then returned after member
    // injection.
    return MembersInjectors.injectMembers(
        compactSurrenderReasonPresenterMembersInjector,
        new CompactSurrenderReasonPresenter(
            iCompactSurrenderReasonViewProvider.get(),
            mCompactServiceProvider.get(),
            userStorageProvider.get()));
  }

  public static Factory<CompactSurrenderReasonPresenter> create(
      MembersInjector<CompactSurrenderReasonPresenter>
          compactSurrenderReasonPresenterMembersInjector,
      Provider<ICompactSurrenderReasonView> iCompactSurrenderReasonViewProvider,
      Provider<CompactService> mCompactServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    return new CompactSurrenderReasonPresenter_Factory(
        compactSurrenderReasonPresenterMembersInjector,
        iCompactSurrenderReasonViewProvider,
        mCompactServiceProvider,
        userStorageProvider);
  }
}
