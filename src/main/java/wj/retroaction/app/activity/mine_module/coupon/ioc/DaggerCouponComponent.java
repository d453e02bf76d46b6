/*
 * Implements CouponComponent by wiring all providers once, in the constructor, and then passing
 * each inject call to the matching members injector. Data flows from the CouponModule and
 * ApplicationComponent given to the Builder, through view, service and user-storage providers,
 * into one presenter provider per screen kind, and from there into the activities' members
 * injectors. None of the providers set here is wrapped in a cache, so each get builds or fetches
 * its value anew. This means the checks for a matching view or a non-null application value happen
 * when a value is requested, not when build runs.
 */
package wj.retroaction.app.activity.mine_module.coupon.ioc;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.dagger.component.ApplicationComponent;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.mine_module.coupon.page.AddCouponActivity;
import wj.retroaction.app.activity.mine_module.coupon.page.AddCouponActivity_MembersInjector;
import wj.retroaction.app.activity.mine_module.coupon.page.CouponActivity;
import wj.retroaction.app.activity.mine_module.coupon.page.CouponActivity_MembersInjector;
import wj.retroaction.app.activity.mine_module.coupon.page.CouponDetailsActivity;
import wj.retroaction.app.activity.mine_module.coupon.page.CouponDetailsActivity_MembersInjector;
import wj.retroaction.app.activity.mine_module.coupon.page.ExpiredCouponActivity;
import wj.retroaction.app.activity.mine_module.coupon.page.ExpiredCouponActivity_MembersInjector;
import wj.retroaction.app.activity.mine_module.coupon.presenter.AddCouponPresenter;
import wj.retroaction.app.activity.mine_module.coupon.presenter.AddCouponPresenter_Factory;
import wj.retroaction.app.activity.mine_module.coupon.presenter.CouponDetailsPresenter;
import wj.retroaction.app.activity.mine_module.coupon.presenter.CouponDetailsPresenter_Factory;
import wj.retroaction.app.activity.mine_module.coupon.presenter.CouponPresenter;
import wj.retroaction.app.activity.mine_module.coupon.presenter.CouponPresenter_Factory;
import wj.retroaction.app.activity.mine_module.coupon.retrofit.CouponService;
import wj.retroaction.app.activity.mine_module.coupon.view.AddCouponView;
import wj.retroaction.app.activity.mine_module.coupon.view.CouponDetailsView;
import wj.retroaction.app.activity.mine_module.coupon.view.CouponListView;

/**
 * Created only through Builder.build, which ensures both inputs are non-null before initialize
 * runs.
 */
public final class DaggerCouponComponent implements CouponComponent {
    private Provider<CouponListView> provideCouponListViewProvider;

    private Provider<RequestHelper> getRequestHelperProvider;

    private Provider<Retrofit> getRetrofitProvider;

    private Provider<CouponService> provideCouponServiceProvider;

    private Provider<UserStorage> getUserStorageProvider;

    /**
     * Shared by CouponActivity and ExpiredCouponActivity, so both screens need a module holding a
     * CouponListView.
     */
    private Provider<CouponPresenter> couponPresenterProvider;

    private MembersInjector<CouponActivity> couponActivityMembersInjector;

    private MembersInjector<ExpiredCouponActivity> expiredCouponActivityMembersInjector;

    private Provider<AddCouponView> provideAddCouponViewProvider;

    private Provider<AddCouponPresenter> addCouponPresenterProvider;

    private MembersInjector<AddCouponActivity> addCouponActivityMembersInjector;

    private Provider<CouponDetailsView> provideCouponDetailsViewProvider;

    private Provider<CouponDetailsPresenter> couponDetailsPresenterProvider;

    private MembersInjector<CouponDetailsActivity> couponDetailsActivityMembersInjector;

    /**
     * Private, so every instance comes from Builder.build.
     */
    private DaggerCouponComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Each create call stores the provider objects passed to it, so every
     * field must be assigned before it is handed to a later factory. A field that is still null
     * when passed would leave that factory holding null until it fails on get.
     */
    private void initialize(final Builder builder) {
        this.provideCouponListViewProvider =
                CouponModule_ProvideCouponListViewFactory.create(builder.couponModule);

        // Adapter that reads RequestHelper from ApplicationComponent on each get. The component is
        // copied into a field when initialize runs, so later setter calls on the builder do not
        // reach it.
        this.getRequestHelperProvider =
                new Factory<RequestHelper>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public RequestHelper get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.getRequestHelper(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Same adapter pattern for Retrofit; a null from getRetrofit throws NullPointerException
        // with the component-method message.
        this.getRetrofitProvider =
                new Factory<Retrofit>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public Retrofit get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.getRetrofit(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The service factory takes the two adapters above, which is why they are assigned first.
        this.provideCouponServiceProvider =
                CouponModule_ProvideCouponServiceFactory.create(
                        builder.couponModule, getRequestHelperProvider, getRetrofitProvider);

        // UserStorage goes only to the list and add-coupon presenters; the details presenter below
        // does not take it.
        this.getUserStorageProvider =
                new Factory<UserStorage>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public UserStorage get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.getUserStorage(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The noOp members injector adds no field injection after construction; the presenter's
        // dependencies arrive through the three providers.
        this.couponPresenterProvider =
                CouponPresenter_Factory.create(
                        MembersInjectors.<CouponPresenter>noOp(),
                        provideCouponListViewProvider,
                        provideCouponServiceProvider,
                        getUserStorageProvider);

        this.couponActivityMembersInjector =
                CouponActivity_MembersInjector.create(couponPresenterProvider);

        this.expiredCouponActivityMembersInjector =
                ExpiredCouponActivity_MembersInjector.create(couponPresenterProvider);

        // The add-coupon chain reuses the same service and user-storage providers but needs a
        // module built with an AddCouponView.
        this.provideAddCouponViewProvider =
                CouponModule_ProvideAddCouponViewFactory.create(builder.couponModule);

        this.addCouponPresenterProvider =
                AddCouponPresenter_Factory.create(
                        MembersInjectors.<AddCouponPresenter>noOp(),
                        provideAddCouponViewProvider,
                        provideCouponServiceProvider,
                        getUserStorageProvider);

        this.addCouponActivityMembersInjector =
                AddCouponActivity_MembersInjector.create(addCouponPresenterProvider);

        this.provideCouponDetailsViewProvider =
                CouponModule_ProvideCouponDetailsViewFactory.create(builder.couponModule);

        // Takes only the view and service providers, with no UserStorage.
        this.couponDetailsPresenterProvider =
                CouponDetailsPresenter_Factory.create(
                        MembersInjectors.<CouponDetailsPresenter>noOp(),
                        provideCouponDetailsViewProvider,
                        provideCouponServiceProvider);

        this.couponDetailsActivityMembersInjector =
                CouponDetailsActivity_MembersInjector.create(couponDetailsPresenterProvider);
    }

    @Override
    public void inject(CouponActivity couponActivity) {
        couponActivityMembersInjector.injectMembers(couponActivity);
    }

    @Override
    public void inject(ExpiredCouponActivity expiredCouponActivity) {
        expiredCouponActivityMembersInjector.injectMembers(expiredCouponActivity);
    }

    @Override
    public void inject(AddCouponActivity addCouponActivity) {
        addCouponActivityMembersInjector.injectMembers(addCouponActivity);
    }

    @Override
    public void inject(CouponDetailsActivity couponDetailsActivity) {
        couponDetailsActivityMembersInjector.injectMembers(couponDetailsActivity);
    }

    /**
     * Collects the two required inputs. Setters reject null at once with NullPointerException, a
     * second call to a setter replaces the earlier value, and build checks that both were set.
     */
    public static final class Builder {
        private CouponModule couponModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the first missing input, checking the module before
         * the application component. For example, with neither set, the message names
         * CouponModule.
         */
        public CouponComponent build() {
            if (couponModule == null) {
                throw new IllegalStateException(CouponModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(
                        ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCouponComponent(this);
        }

        public Builder couponModule(CouponModule couponModule) {
            this.couponModule = Preconditions.checkNotNull(couponModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
