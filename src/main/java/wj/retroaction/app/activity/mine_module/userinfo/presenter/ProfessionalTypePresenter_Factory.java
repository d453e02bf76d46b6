/*
 * Builds ProfessionalTypePresenter for Dagger by calling its @Inject constructor with values from
 * three providers, then running a members injector on the new object. The providers are kept
 * rather than their values, so each get() takes fresh values from them and constructs a new
 * presenter instance. create is a static shortcut to the constructor.
 */
package wj.retroaction.app.activity.mine_module.userinfo.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.mine_module.userinfo.retrofit.UserInfoService;
import wj.retroaction.app.activity.mine_module.userinfo.view.IProfessionalTypeView;

public final class ProfessionalTypePresenter_Factory implements Factory<ProfessionalTypePresenter> {
  private final MembersInjector<ProfessionalTypePresenter> professionalTypePresenterMembersInjector;
  private final Provider<IProfessionalTypeView> mProfessionalTypeViewProvider;
  private final Provider<UserInfoService> mUserInfoServiceProvider;
  private final Provider<UserStorage> mUserStorageProvider;

  public ProfessionalTypePresenter_Factory(
      MembersInjector<ProfessionalTypePresenter> professionalTypePresenterMembersInjector,
      Provider<IProfessionalTypeView> mProfessionalTypeViewProvider,
      Provider<UserInfoService> mUserInfoServiceProvider,
      Provider<UserStorage> mUserStorageProvider) {  
    // Each dependency is asserted non-null before it is stored; the check only runs when
    // assertions are enabled.
    assert professionalTypePresenterMembersInjector != null;
    this.professionalTypePresenterMembersInjector = professionalTypePresenterMembersInjector;
    assert mProfessionalTypeViewProvider != null;
    this.mProfessionalTypeViewProvider = mProfessionalTypeViewProvider;
    assert mUserInfoServiceProvider != null;
    this.mUserInfoServiceProvider = mUserInfoServiceProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public ProfessionalTypePresenter get() {  
    // Constructor injection happens first. MembersInjectors.injectMembers then injects fields and
    // methods on that same instance and returns it.
    return MembersInjectors.injectMembers(
        professionalTypePresenterMembersInjector, new ProfessionalTypePresenter(
            mProfessionalTypeViewProvider.get(), mUserInfoServiceProvider.get(), mUserStorageProvider.get()));
  }

  public static Factory<ProfessionalTypePresenter> create(
      MembersInjector<ProfessionalTypePresenter> professionalTypePresenterMembersInjector,
      Provider<IProfessionalTypeView> mProfessionalTypeViewProvider,
      Provider<UserInfoService> mUserInfoServiceProvider,
      Provider<UserStorage> mUserStorageProvider) {  
    return new ProfessionalTypePresenter_Factory(
        professionalTypePresenterMembersInjector, mProfessionalTypeViewProvider, mUserInfoServiceProvider, mUserStorageProvider);
  }
}
