/*
 * Dagger members injector for CompactSubmitActivity: it keeps one provider per @Inject field and,
 * in injectMembers, assigns a value from each provider to compactSubmitPresenter and
 * publicPresenter. The static helpers each set a single field from a given provider.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import com.android.baselibrary.publicrequest.PublicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.compact.presenter.CompactSubmitPresenter;

public final class CompactSubmitActivity_MembersInjector
    implements MembersInjector<CompactSubmitActivity> {
  private final Provider<CompactSubmitPresenter> compactSubmitPresenterProvider;

  private final Provider<PublicPresenter> publicPresenterProvider;

  public CompactSubmitActivity_MembersInjector(
      Provider<CompactSubmitPresenter> compactSubmitPresenterProvider,
      Provider<PublicPresenter> publicPresenterProvider) {
    // These assertions run only when the JVM has assertions enabled; otherwise a null provider
    // fails later, inside injectMembers.
    assert compactSubmitPresenterProvider != null;
    this.compactSubmitPresenterProvider = compactSubmitPresenterProvider;
    assert publicPresenterProvider != null;
    this.publicPresenterProvider = publicPresenterProvider;
  }

  public static MembersInjector<CompactSubmitActivity> create(
      Provider<CompactSubmitPresenter> compactSubmitPresenterProvider,
      Provider<PublicPresenter> publicPresenterProvider) {
    return new CompactSubmitActivity_MembersInjector(
        compactSubmitPresenterProvider, publicPresenterProvider);
  }

  @Override
  public void injectMembers(CompactSubmitActivity instance) {
    // Fails early with a message instead of a bare NullPointerException at the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether the same presenter instance is reused depends
    // on how they are scoped.
    instance.compactSubmitPresenter = compactSubmitPresenterProvider.get();
    instance.publicPresenter = publicPresenterProvider.get();
  }

  public static void injectCompactSubmitPresenter(
      CompactSubmitActivity instance,
      Provider<CompactSubmitPresenter> compactSubmitPresenterProvider) {
    instance.compactSubmitPresenter = compactSubmitPresenterProvider.get();
  }

  public static void injectPublicPresenter(
      CompactSubmitActivity instance, Provider<PublicPresenter> publicPresenterProvider) {
    instance.publicPresenter = publicPresenterProvider.get();
  }
}
