/*
 * Dagger members injector for CleanQueryFragment. It holds a provider of
 * CleanQueryFragmentPresenter, and injectMembers writes the provider's get() result into the
 * fragment's package-visible presenter field. The static injectMCleanQueryFragmentPresenter does
 * the same with a provider given per call and without the null check.
 */
package wj.retroaction.app.activity.service_module.clean.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.clean.presenter.CleanQueryFragmentPresenter;

public final class CleanQueryFragment_MembersInjector implements MembersInjector<CleanQueryFragment> {
   private final Provider<CleanQueryFragmentPresenter> mCleanQueryFragmentPresenterProvider;

   public CleanQueryFragment_MembersInjector(Provider<CleanQueryFragmentPresenter> mCleanQueryFragmentPresenterProvider) {
      // Checked only when the JVM runs with assertions enabled; otherwise a null provider is
      // stored and fails later, at injection time.
      assert mCleanQueryFragmentPresenterProvider != null;

      this.mCleanQueryFragmentPresenterProvider = mCleanQueryFragmentPresenterProvider;
   }

   public static MembersInjector<CleanQueryFragment> create(Provider<CleanQueryFragmentPresenter> mCleanQueryFragmentPresenterProvider) {
      return new CleanQueryFragment_MembersInjector(mCleanQueryFragmentPresenterProvider);
   }

   public void injectMembers(CleanQueryFragment instance) {
      // A null fragment is rejected with an explicit NullPointerException before any provider is
      // touched.
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         instance.mCleanQueryFragmentPresenter = this.mCleanQueryFragmentPresenterProvider.get();
      }
   }

   public static void injectMCleanQueryFragmentPresenter(CleanQueryFragment instance, Provider<CleanQueryFragmentPresenter> mCleanQueryFragmentPresenterProvider) {
      instance.mCleanQueryFragmentPresenter = mCleanQueryFragmentPresenterProvider.get();
   }
}
