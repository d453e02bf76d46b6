/*
 * Dagger members injector that writes CompactSuccessActivity's compactSuccessPresenter field from
 * a Provider, giving getChildPresenter a presenter once injection has run. create and the
 * constructor only store the provider; the field is written when injectMembers or the static
 * injectCompactSuccessPresenter is called.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.compact.presenter.CompactSuccessPresenter;

public final class CompactSuccessActivity_MembersInjector
    implements MembersInjector<CompactSuccessActivity> {
  private final Provider<CompactSuccessPresenter> compactSuccessPresenterProvider;

  public CompactSuccessActivity_MembersInjector(
      Provider<CompactSuccessPresenter> compactSuccessPresenterProvider) {
    assert compactSuccessPresenterProvider != null;
    this.compactSuccessPresenterProvider = compactSuccessPresenterProvider;
  }

  public static MembersInjector<CompactSuccessActivity> create(
      Provider<CompactSuccessPresenter> compactSuccessPresenterProvider) {
    return new CompactSuccessActivity_MembersInjector(compactSuccessPresenterProvider);
  }

  @Override
  public void injectMembers(CompactSuccessActivity instance) {
    // A null instance fails at once with a clear NullPointerException instead of failing at the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the Provider on every call, so whether the presenter is shared depends on how that
    // provider is scoped.
    instance.compactSuccessPresenter = compactSuccessPresenterProvider.get();
  }

  /**
   * Static variant that skips the null check and writes only this one field.
   */
  public static void injectCompactSuccessPresenter(
      CompactSuccessActivity instance,
      Provider<CompactSuccessPresenter> compactSuccessPresenterProvider) {
    instance.compactSuccessPresenter = compactSuccessPresenterProvider.get();
  }
}
