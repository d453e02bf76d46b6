/*
 * Wires the clean screens together. The builder takes a CleanModule and an ApplicationComponent,
 * initialize turns them into a graph of providers, and each inject call hands one activity or the
 * query fragment to its members injector. UserStorage, RequestHelper and Retrofit are read from
 * the ApplicationComponent on every get, and views come from the CleanModule factories. Both feed
 * one CleanService factory and six presenter factories. None of the providers defined in this file
 * keeps a result between calls. The builder must receive both inputs before build, and initialize
 * runs once, from the constructor.
 */
package wj.retroaction.activity.app.service_module.clean.ioc;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.dagger.component.ApplicationComponent;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.service_module.clean.fragment.CleanQueryFragment;
import wj.retroaction.activity.app.service_module.clean.fragment.CleanQueryFragment_MembersInjector;
import wj.retroaction.activity.app.service_module.clean.page.CleanComplaintActivity;
import wj.retroaction.activity.app.service_module.clean.page.CleanComplaintActivity_MembersInjector;
import wj.retroaction.activity.app.service_module.clean.page.CleanOrderActivity;
import wj.retroaction.activity.app.service_module.clean.page.CleanOrderActivity_MembersInjector;
import wj.retroaction.activity.app.service_module.clean.page.CleanOrderDetailActivity;
import wj.retroaction.activity.app.service_module.clean.page.CleanOrderDetailActivity_MembersInjector;
import wj.retroaction.activity.app.service_module.clean.page.CleanProgressActivity;
import wj.retroaction.activity.app.service_module.clean.page.CleanProgressActivity_MembersInjector;
import wj.retroaction.activity.app.service_module.clean.page.CleanQueryActivity;
import wj.retroaction.activity.app.service_module.clean.page.CleanQueryActivity_MembersInjector;
import wj.retroaction.activity.app.service_module.clean.presenter.CleanComplaintPresenter;
import wj.retroaction.activity.app.service_module.clean.presenter.CleanComplaintPresenter_Factory;
import wj.retroaction.activity.app.service_module.clean.presenter.CleanOrderDetailPresenter;
import wj.retroaction.activity.app.service_module.clean.presenter.CleanOrderDetailPresenter_Factory;
import wj.retroaction.activity.app.service_module.clean.presenter.CleanOrderPresenter;
import wj.retroaction.activity.app.service_module.clean.presenter.CleanOrderPresenter_Factory;
import wj.retroaction.activity.app.service_module.clean.presenter.CleanProgressPresenter;
import wj.retroaction.activity.app.service_module.clean.presenter.CleanProgressPresenter_Factory;
import wj.retroaction.activity.app.service_module.clean.presenter.CleanQueryFragmentPresenter;
import wj.retroaction.activity.app.service_module.clean.presenter.CleanQueryFragmentPresenter_Factory;
import wj.retroaction.activity.app.service_module.clean.presenter.CleanQueryPresenter;
import wj.retroaction.activity.app.service_module.clean.presenter.CleanQueryPresenter_Factory;
import wj.retroaction.activity.app.service_module.clean.retrofit.CleanService;
import wj.retroaction.activity.app.service_module.clean.view.ICleanComplaintView;
import wj.retroaction.activity.app.service_module.clean.view.ICleanOrderDetailView;
import wj.retroaction.activity.app.service_module.clean.view.ICleanOrderView;
import wj.retroaction.activity.app.service_module.clean.view.ICleanProgressView;
import wj.retroaction.activity.app.service_module.clean.view.ICleanQueryFragmentView;
import wj.retroaction.activity.app.service_module.clean.view.ICleanQueryView;

public final class DaggerICleanComponent implements ICleanComponent {

    /**
     * Each field is set once in initialize. The presenter providers read the view, service and
     * storage providers that earlier lines stored here.
     */
    private Provider<RequestHelper> getRequestHelperProvider;
    private Provider<Retrofit> getRetrofitProvider;
    private Provider<CleanService> provideCleanServiceProvider;
    private Provider<UserStorage> getUserStorageProvider;
    private Provider<ICleanQueryView> provideCleanQueryViewProvider;
    private MembersInjector<CleanQueryActivity> cleanQueryActivityMembersInjector;
    private Provider<ICleanOrderView> provideCleanOrderViewProvider;
    private Provider<CleanOrderPresenter> cleanOrderPresenterProvider;
    private MembersInjector<CleanOrderActivity> cleanOrderActivityMembersInjector;
    private Provider<ICleanOrderDetailView> provideCleanOrderDetailViewProvider;
    private Provider<CleanOrderDetailPresenter> cleanOrderDetailPresenterProvider;
    private Provider<CleanQueryPresenter> cleanQueryPresenterProvider;
    private MembersInjector<CleanOrderDetailActivity> cleanOrderDetailActivityMembersInjector;
    private Provider<ICleanProgressView> provideCleanProgressViewProvider;
    private Provider<CleanProgressPresenter> cleanProgressPresenterProvider;
    private MembersInjector<CleanProgressActivity> cleanProgressActivityMembersInjector;
    private Provider<ICleanComplaintView> provideCleanComplaintViewProvider;
    private Provider<CleanComplaintPresenter> cleanComplaintPresenterProvider;
    private MembersInjector<CleanComplaintActivity> cleanComplaintActivityMembersInjector;
    private Provider<CleanQueryFragmentPresenter> cleanQueryFragmentPresenterProvider;
    private Provider<ICleanQueryFragmentView> provideCleanQueryFragmentViewProvider;
    private MembersInjector<CleanQueryFragment> cleanQueryFragmentMembersInjector;


    /**
     * Private, so instances only come from Builder.build, which has already checked that both
     * inputs are present.
     */
    private DaggerICleanComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each create call receives the current value of the fields it uses, so a
     * provider must be assigned before any later line passes it on, or that factory would hold
     * null. The CleanModule factories only store the module when created, so no view is read while
     * the graph is wired.
     */
    private void initialize(final Builder builder) {

        // Captures the application component once. Every get asks it again for the UserStorage and
        // throws NullPointerException with this message if it returns null.
        this.getUserStorageProvider = new Factory<UserStorage>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public UserStorage get() {
                return Preconditions.checkNotNull(applicationComponent.getUserStorage(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Every view factory receives the same CleanModule, and only the one matching the module's
        // constructor can return a value from get.
        this.provideCleanQueryViewProvider = CleanModule_ProvideCleanQueryViewFactory.create(builder.cleanModule);

        // Same pattern as the storage provider: the RequestHelper is fetched from the application
        // component on every get, with a null check.
        this.getRequestHelperProvider = new Factory<RequestHelper>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public RequestHelper get() {
                return Preconditions.checkNotNull(applicationComponent.getRequestHelper(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Fetches Retrofit from the application component on each get. It must be assigned before
        // the service factory below captures it.
        this.getRetrofitProvider = new Factory<Retrofit>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Retrofit get() {
                return Preconditions.checkNotNull(applicationComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // One service factory is shared by all six presenters. Since it caches nothing, each
        // presenter built gets its own CleanService.
        this.provideCleanServiceProvider = CleanModule_ProvideCleanServiceFactory.create(builder.cleanModule, getRequestHelperProvider, getRetrofitProvider);

        // The noOp members injector runs no field injection on the presenter after it is
        // constructed. Its inputs are the view, service and storage providers passed here.
        this.cleanQueryPresenterProvider = CleanQueryPresenter_Factory.create(MembersInjectors.<CleanQueryPresenter>noOp(), provideCleanQueryViewProvider, provideCleanServiceProvider, getUserStorageProvider);

        // The query injector takes the storage provider before the presenter provider, while the
        // order and detail injectors take them the other way round. The argument order follows
        // each injector's create method.
        this.cleanQueryActivityMembersInjector = CleanQueryActivity_MembersInjector.create(getUserStorageProvider, cleanQueryPresenterProvider);

        this.provideCleanOrderViewProvider = CleanModule_ProvideCleanOrderViewFactory.create(builder.cleanModule);

        // Order screen chain: the order view from the module, the shared service and user storage
        // feed the presenter, and its provider then goes to the activity injector below.
        this.cleanOrderPresenterProvider = CleanOrderPresenter_Factory.create(MembersInjectors.<CleanOrderPresenter>noOp(), provideCleanOrderViewProvider, provideCleanServiceProvider, getUserStorageProvider);

        this.cleanOrderActivityMembersInjector = CleanOrderActivity_MembersInjector.create(cleanOrderPresenterProvider, getUserStorageProvider);

        this.provideCleanOrderDetailViewProvider = CleanModule_ProvideCleanOrderDetailViewFactory.create(builder.cleanModule);

        // The detail presenter follows the same recipe with the order detail view. The detail
        // activity injector then also receives user storage directly.
        this.cleanOrderDetailPresenterProvider = CleanOrderDetailPresenter_Factory.create(MembersInjectors.<CleanOrderDetailPresenter>noOp(), provideCleanOrderDetailViewProvider, provideCleanServiceProvider, getUserStorageProvider);

        this.cleanOrderDetailActivityMembersInjector = CleanOrderDetailActivity_MembersInjector.create(cleanOrderDetailPresenterProvider, getUserStorageProvider);

        this.provideCleanProgressViewProvider = CleanModule_ProvideCleanProgressViewFactory.create(builder.cleanModule);

        // Progress screen: unlike the query, order and detail activities, its injector receives
        // only the presenter provider, not user storage.
        this.cleanProgressPresenterProvider = CleanProgressPresenter_Factory.create(MembersInjectors.<CleanProgressPresenter>noOp(), provideCleanProgressViewProvider, provideCleanServiceProvider, getUserStorageProvider);

        this.cleanProgressActivityMembersInjector = CleanProgressActivity_MembersInjector.create(cleanProgressPresenterProvider);

        this.provideCleanComplaintViewProvider = CleanModule_ProvideCleanComplaintViewFactory.create(builder.cleanModule);

        // Complaint screen, wired like progress: its injector takes just the presenter provider.
        this.cleanComplaintPresenterProvider = CleanComplaintPresenter_Factory.create(MembersInjectors.<CleanComplaintPresenter>noOp(), provideCleanComplaintViewProvider, provideCleanServiceProvider, getUserStorageProvider);

        this.cleanComplaintActivityMembersInjector = CleanComplaintActivity_MembersInjector.create(cleanComplaintPresenterProvider);

        this.provideCleanQueryFragmentViewProvider = CleanModule_ProvideCleanQueryFragmentViewFactory.create(builder.cleanModule);

        // The fragment's presenter uses the fragment view from the module. Like progress and
        // complaint, its injector takes only the presenter provider.
        this.cleanQueryFragmentPresenterProvider = CleanQueryFragmentPresenter_Factory.create(MembersInjectors.<CleanQueryFragmentPresenter>noOp(), provideCleanQueryFragmentViewProvider, provideCleanServiceProvider, getUserStorageProvider);

        this.cleanQueryFragmentMembersInjector = CleanQueryFragment_MembersInjector.create(cleanQueryFragmentPresenterProvider);
    }

    @Override
    public void inject(CleanQueryActivity newCleanQueryActivity) {
        // Delegates to the injector built for this type in initialize. The only view provider on
        // this path is the query view factory, so the module needs to hold an ICleanQueryView.
        cleanQueryActivityMembersInjector.injectMembers(newCleanQueryActivity);
    }

    @Override
    public void inject(CleanOrderActivity cleanOrderActivity) {
        // Runs the order injector, whose only view source is the order view factory.
        cleanOrderActivityMembersInjector.injectMembers(cleanOrderActivity);
    }

    @Override
    public void inject(CleanOrderDetailActivity newCleanOrderDetailActivity) {
        // Runs the detail injector, whose chain reaches the order detail view factory.
        cleanOrderDetailActivityMembersInjector.injectMembers(newCleanOrderDetailActivity);
    }

    @Override
    public void inject(CleanProgressActivity newCleanProgressActivity) {
        // Runs the progress injector, which gets user storage only through the presenter provider.
        cleanProgressActivityMembersInjector.injectMembers(newCleanProgressActivity);
    }

    @Override
    public void inject(CleanComplaintActivity cleanComplaintActivity) {
        // Runs the complaint injector, which draws on the complaint view factory.
        cleanComplaintActivityMembersInjector.injectMembers(cleanComplaintActivity);
    }

    @Override
    public void inject(CleanQueryFragment newCleanQueryFragment) {
        // Runs the fragment injector, which draws on the query fragment view factory.
        cleanQueryFragmentMembersInjector.injectMembers(newCleanQueryFragment);
    }

    /**
     * Collects the two inputs. Each setter rejects null at once with NullPointerException, and
     * calling a setter again replaces the earlier value.
     */
    public static final class Builder {
        private CleanModule cleanModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public ICleanComponent build() {
            // The module is checked before the application component, so when both are missing the
            // exception names CleanModule. If only applicationComponent is skipped, the
            // IllegalStateException message is ApplicationComponent's canonical class name
            // followed by " must be set".
            if (cleanModule == null) {
                throw new IllegalStateException(CleanModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            // The builder passes itself to the constructor. The factories and anonymous providers
            // copy the module and application component they hold at that moment, so later setter
            // calls do not change this component.
            return new DaggerICleanComponent(this);
        }

        public Builder cleanModule(CleanModule cleanModule) {
            this.cleanModule = Preconditions.checkNotNull(cleanModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
