/*
 * Wires the clean-service screens. It turns the application component's UserStorage, RequestHelper
 * and Retrofit, plus CleanModule's view and service providers, into presenter providers, and those
 * into members injectors for five activities and one fragment. All providers and injectors are
 * built once in initialize(), which the constructor runs after Builder.build() has checked that
 * both inputs are set. Each inject method then delegates to its injector. No provider here caches
 * its value, so every request goes back to the module or the application component.
 */
package wj.retroaction.app.activity.service_module.clean.ioc;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.dagger.component.ApplicationComponent;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.service_module.clean.fragment.CleanQueryFragment;
import wj.retroaction.app.activity.service_module.clean.fragment.CleanQueryFragment_MembersInjector;
import wj.retroaction.app.activity.service_module.clean.page.CleanComplaintActivity;
import wj.retroaction.app.activity.service_module.clean.page.CleanComplaintActivity_MembersInjector;
import wj.retroaction.app.activity.service_module.clean.page.CleanOrderActivity;
import wj.retroaction.app.activity.service_module.clean.page.CleanOrderActivity_MembersInjector;
import wj.retroaction.app.activity.service_module.clean.page.CleanOrderDetailActivity;
import wj.retroaction.app.activity.service_module.clean.page.CleanOrderDetailActivity_MembersInjector;
import wj.retroaction.app.activity.service_module.clean.page.CleanProgressActivity;
import wj.retroaction.app.activity.service_module.clean.page.CleanProgressActivity_MembersInjector;
import wj.retroaction.app.activity.service_module.clean.page.CleanQueryActivity;
import wj.retroaction.app.activity.service_module.clean.page.CleanQueryActivity_MembersInjector;
import wj.retroaction.app.activity.service_module.clean.presenter.CleanComplaintPresenter;
import wj.retroaction.app.activity.service_module.clean.presenter.CleanComplaintPresenter_Factory;
import wj.retroaction.app.activity.service_module.clean.presenter.CleanOrderDetailPresenter;
import wj.retroaction.app.activity.service_module.clean.presenter.CleanOrderDetailPresenter_Factory;
import wj.retroaction.app.activity.service_module.clean.presenter.CleanOrderPresenter;
import wj.retroaction.app.activity.service_module.clean.presenter.CleanOrderPresenter_Factory;
import wj.retroaction.app.activity.service_module.clean.presenter.CleanProgressPresenter;
import wj.retroaction.app.activity.service_module.clean.presenter.CleanProgressPresenter_Factory;
import wj.retroaction.app.activity.service_module.clean.presenter.CleanQueryFragmentPresenter;
import wj.retroaction.app.activity.service_module.clean.presenter.CleanQueryFragmentPresenter_Factory;
import wj.retroaction.app.activity.service_module.clean.presenter.CleanQueryPresenter;
import wj.retroaction.app.activity.service_module.clean.presenter.CleanQueryPresenter_Factory;
import wj.retroaction.app.activity.service_module.clean.retrofit.CleanService;
import wj.retroaction.app.activity.service_module.clean.view.ICleanComplaintView;
import wj.retroaction.app.activity.service_module.clean.view.ICleanOrderDetailView;
import wj.retroaction.app.activity.service_module.clean.view.ICleanOrderView;
import wj.retroaction.app.activity.service_module.clean.view.ICleanProgressView;
import wj.retroaction.app.activity.service_module.clean.view.ICleanQueryFragmentView;
import wj.retroaction.app.activity.service_module.clean.view.ICleanQueryView;

public final class DaggerICleanComponent implements ICleanComponent {
  /**
   * Each field is assigned once, in initialize(), and read only by later steps there or by the
   * inject methods.
   */
  private Provider<UserStorage> getUserStorageProvider;
  private Provider<ICleanQueryView> provideCleanQueryViewProvider;
  private Provider<RequestHelper> getRequestHelperProvider;
  private Provider<Retrofit> getRetrofitProvider;
  private Provider<CleanService> provideCleanServiceProvider;
  private Provider<CleanQueryPresenter> cleanQueryPresenterProvider;
  private MembersInjector<CleanQueryActivity> cleanQueryActivityMembersInjector;
  private Provider<ICleanOrderView> provideCleanOrderViewProvider;
  private Provider<CleanOrderPresenter> cleanOrderPresenterProvider;
  private MembersInjector<CleanOrderActivity> cleanOrderActivityMembersInjector;
  private Provider<ICleanOrderDetailView> provideCleanOrderDetailViewProvider;
  private Provider<CleanOrderDetailPresenter> cleanOrderDetailPresenterProvider;
  private MembersInjector<CleanOrderDetailActivity> cleanOrderDetailActivityMembersInjector;
  private Provider<ICleanProgressView> provideCleanProgressViewProvider;
  private Provider<CleanProgressPresenter> cleanProgressPresenterProvider;
  private MembersInjector<CleanProgressActivity> cleanProgressActivityMembersInjector;
  private Provider<ICleanComplaintView> provideCleanComplaintViewProvider;
  private Provider<CleanComplaintPresenter> cleanComplaintPresenterProvider;
  private MembersInjector<CleanComplaintActivity> cleanComplaintActivityMembersInjector;
  private Provider<ICleanQueryFragmentView> provideCleanQueryFragmentViewProvider;
  private Provider<CleanQueryFragmentPresenter> cleanQueryFragmentPresenterProvider;
  private MembersInjector<CleanQueryFragment> cleanQueryFragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * module or application component.
   */
  private DaggerICleanComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each create call receives the current value of the provider fields it depends
   * on, so a provider must be assigned before any line that passes it on. Moving
   * getRequestHelperProvider below provideCleanServiceProvider, for example, would hand a null
   * provider to the service factory.
   */
  private void initialize(final Builder builder) {  
    // Adapts the application component's getter into a provider. The getter is called on every
    // get(), not once, and a null from it throws NullPointerException with this message.
    this.getUserStorageProvider = new Factory<UserStorage>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public UserStorage get() {  
        return Preconditions.checkNotNull(
            applicationComponent.getUserStorage(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // All six view factories share the one builder.cleanModule, so only the factory whose view was
    // set in that module can produce a value.
    this.provideCleanQueryViewProvider = CleanModule_ProvideCleanQueryViewFactory.create(builder.cleanModule);

    this.getRequestHelperProvider = new Factory<RequestHelper>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public RequestHelper get() {  
        return Preconditions.checkNotNull(
            applicationComponent.getRequestHelper(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getRetrofitProvider = new Factory<Retrofit>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Retrofit get() {  
        return Preconditions.checkNotNull(
            applicationComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // One service provider feeds all six presenter factories. Since it is not scoped, each get()
    // constructs a fresh CleanService rather than returning a shared one.
    this.provideCleanServiceProvider =
        CleanModule_ProvideCleanServiceFactory.create(
            builder.cleanModule, getRequestHelperProvider, getRetrofitProvider);

    // The no-op members injector means no field injection runs on the presenter after
    // construction. Its inputs are the view, the service and UserStorage providers given here.
    this.cleanQueryPresenterProvider =
        CleanQueryPresenter_Factory.create(
            MembersInjectors.<CleanQueryPresenter>noOp(),
            provideCleanQueryViewProvider,
            provideCleanServiceProvider,
            getUserStorageProvider);

    // The query activity's injector takes UserStorage first and the presenter second, while the
    // order and detail injectors below take them the other way round. Because the two providers
    // have different generic types, each order must match that injector's create signature.
    this.cleanQueryActivityMembersInjector =
        CleanQueryActivity_MembersInjector.create(getUserStorageProvider, cleanQueryPresenterProvider);

    this.provideCleanOrderViewProvider = CleanModule_ProvideCleanOrderViewFactory.create(builder.cleanModule);

    this.cleanOrderPresenterProvider =
        CleanOrderPresenter_Factory.create(
            MembersInjectors.<CleanOrderPresenter>noOp(),
            provideCleanOrderViewProvider,
            provideCleanServiceProvider,
            getUserStorageProvider);

    this.cleanOrderActivityMembersInjector =
        CleanOrderActivity_MembersInjector.create(cleanOrderPresenterProvider, getUserStorageProvider);

    this.provideCleanOrderDetailViewProvider =
        CleanModule_ProvideCleanOrderDetailViewFactory.create(builder.cleanModule);

    this.cleanOrderDetailPresenterProvider =
        CleanOrderDetailPresenter_Factory.create(
            MembersInjectors.<CleanOrderDetailPresenter>noOp(),
            provideCleanOrderDetailViewProvider,
            provideCleanServiceProvider,
            getUserStorageProvider);

    this.cleanOrderDetailActivityMembersInjector =
        CleanOrderDetailActivity_MembersInjector.create(
            cleanOrderDetailPresenterProvider, getUserStorageProvider);

    this.provideCleanProgressViewProvider = CleanModule_ProvideCleanProgressViewFactory.create(builder.cleanModule);

    this.cleanProgressPresenterProvider =
        CleanProgressPresenter_Factory.create(
            MembersInjectors.<CleanProgressPresenter>noOp(),
            provideCleanProgressViewProvider,
            provideCleanServiceProvider,
            getUserStorageProvider);

    // The progress, complaint and fragment injectors receive only their presenter provider, unlike
    // the three injectors above, which also get UserStorage.
    this.cleanProgressActivityMembersInjector =
        CleanProgressActivity_MembersInjector.create(cleanProgressPresenterProvider);

    this.provideCleanComplaintViewProvider =
        CleanModule_ProvideCleanComplaintViewFactory.create(builder.cleanModule);

    this.cleanComplaintPresenterProvider =
        CleanComplaintPresenter_Factory.create(
            MembersInjectors.<CleanComplaintPresenter>noOp(),
            provideCleanComplaintViewProvider,
            provideCleanServiceProvider,
            getUserStorageProvider);

    this.cleanComplaintActivityMembersInjector =
        CleanComplaintActivity_MembersInjector.create(cleanComplaintPresenterProvider);

    this.provideCleanQueryFragmentViewProvider =
        CleanModule_ProvideCleanQueryFragmentViewFactory.create(builder.cleanModule);

    this.cleanQueryFragmentPresenterProvider =
        CleanQueryFragmentPresenter_Factory.create(
            MembersInjectors.<CleanQueryFragmentPresenter>noOp(),
            provideCleanQueryFragmentViewProvider,
            provideCleanServiceProvider,
            getUserStorageProvider);

    this.cleanQueryFragmentMembersInjector =
        CleanQueryFragment_MembersInjector.create(cleanQueryFragmentPresenterProvider);
  }

  /**
   * Injecting a CleanQueryActivity needs a module built with an ICleanQueryView. The view factory
   * rejects null, so requesting the presenter fails for a module built for another screen. The
   * same pairing applies to each inject method below.
   */
  @Override
  public void inject(CleanQueryActivity activity) {  
    cleanQueryActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CleanOrderActivity activity) {  
    cleanOrderActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CleanOrderDetailActivity activity) {  
    cleanOrderDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CleanProgressActivity activity) {  
    cleanProgressActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CleanComplaintActivity activity) {  
    cleanComplaintActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CleanQueryFragment fragment) {  
    // The fragment is injected the same way as the activities, through an injector built from the
    // fragment's own view and presenter providers.
    cleanQueryFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the two required inputs. Setters may be called in any order, and again to replace a
   * value, but build() fails unless both have been set.
   */
  public static final class Builder {
    private CleanModule cleanModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming whichever input is missing, checking the module first;
     * with neither set, the message names CleanModule.
     */
    public ICleanComponent build() {
      if (cleanModule == null) {
        throw new IllegalStateException(CleanModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerICleanComponent(this);
    }

    public Builder cleanModule(CleanModule cleanModule) {
      // Null is rejected here at once, so build() can only find a field unset, never explicitly
      // set to null.
      this.cleanModule = Preconditions.checkNotNull(cleanModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Same immediate null check as cleanModule; the stored component is later read by the three
      // adapter providers in initialize().
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
