/*
 * Wires the community screens to their presenters from two inputs: a Module_Community and an
 * ApplicationComponent. Builder.build checks that both are present, and the constructor then
 * builds a chain of providers once. RequestHelper, Retrofit and UserStorage come out of the
 * application component through small adapter factories. RequestHelper and Retrofit feed the
 * module's CommunityService provider. Each presenter provider then pairs a module-supplied view
 * with that service, and usually with UserStorage. Each inject method passes its screen to the
 * members injector built from those presenters. The code shown adds no caching wrapper around any
 * provider.
 */
package wj.retroaction.activity.app.discovery_module.community.ioc;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.dagger.component.ApplicationComponent;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.discovery_module.community.page.ActivityDiscovererReply;
import wj.retroaction.activity.app.discovery_module.community.page.ActivityDiscovererReply_MembersInjector;
import wj.retroaction.activity.app.discovery_module.community.page.ActivityReadMore;
import wj.retroaction.activity.app.discovery_module.community.page.ActivityReadMore_MembersInjector;
import wj.retroaction.activity.app.discovery_module.community.page.Activity_HuoDongDetails;
import wj.retroaction.activity.app.discovery_module.community.page.Activity_HuoDongDetails_MembersInjector;
import wj.retroaction.activity.app.discovery_module.community.page.Activity_HuoDongJingCai;
import wj.retroaction.activity.app.discovery_module.community.page.Activity_HuoDongJingCai_MembersInjector;
import wj.retroaction.activity.app.discovery_module.community.page.Activity_HuoDongManagerList;
import wj.retroaction.activity.app.discovery_module.community.page.Activity_HuoDongManagerList_MembersInjector;
import wj.retroaction.activity.app.discovery_module.community.page.Activity_HuoDong_Pay;
import wj.retroaction.activity.app.discovery_module.community.page.Activity_HuoDong_PayResultDetails;
import wj.retroaction.activity.app.discovery_module.community.page.Activity_HuoDong_PayResultDetails_MembersInjector;
import wj.retroaction.activity.app.discovery_module.community.page.Activity_HuoDong_Pay_2;
import wj.retroaction.activity.app.discovery_module.community.page.Activity_HuoDong_Pay_2_MembersInjector;
import wj.retroaction.activity.app.discovery_module.community.page.Activity_HuoDong_Pay_MembersInjector;
import wj.retroaction.activity.app.discovery_module.community.page.Activity_YueDuDetailsCommentList;
import wj.retroaction.activity.app.discovery_module.community.page.Activity_YueDuDetailsCommentList_MembersInjector;
import wj.retroaction.activity.app.discovery_module.community.page.DiscovererFragment;
import wj.retroaction.activity.app.discovery_module.community.page.DiscovererFragment_MembersInjector;
import wj.retroaction.activity.app.discovery_module.community.page.Fragment_Community;
import wj.retroaction.activity.app.discovery_module.community.page.Fragment_Tab_1_HuoDong;
import wj.retroaction.activity.app.discovery_module.community.page.Fragment_Tab_1_HuoDong_MembersInjector;
import wj.retroaction.activity.app.discovery_module.community.page.Fragment_Tab_2_YueDu;
import wj.retroaction.activity.app.discovery_module.community.page.Fragment_Tab_2_YueDu_MembersInjector;
import wj.retroaction.activity.app.discovery_module.community.presenter.Presenter_HuoDong;
import wj.retroaction.activity.app.discovery_module.community.presenter.Presenter_HuoDongDetails;
import wj.retroaction.activity.app.discovery_module.community.presenter.Presenter_HuoDongDetails_Factory;
import wj.retroaction.activity.app.discovery_module.community.presenter.Presenter_HuoDongJingCai;
import wj.retroaction.activity.app.discovery_module.community.presenter.Presenter_HuoDongJingCai_Factory;
import wj.retroaction.activity.app.discovery_module.community.presenter.Presenter_HuoDongManagerList;
import wj.retroaction.activity.app.discovery_module.community.presenter.Presenter_HuoDongManagerList_Factory;
import wj.retroaction.activity.app.discovery_module.community.presenter.Presenter_HuoDong_Factory;
import wj.retroaction.activity.app.discovery_module.community.presenter.Presenter_HuoDong_Pay;
import wj.retroaction.activity.app.discovery_module.community.presenter.Presenter_HuoDong_PayResultDetails;
import wj.retroaction.activity.app.discovery_module.community.presenter.Presenter_HuoDong_PayResultDetails_Factory;
import wj.retroaction.activity.app.discovery_module.community.presenter.Presenter_HuoDong_Pay_Factory;
import wj.retroaction.activity.app.discovery_module.community.presenter.Presenter_Reply;
import wj.retroaction.activity.app.discovery_module.community.presenter.Presenter_Reply_Factory;
import wj.retroaction.activity.app.discovery_module.community.presenter.Presenter_YueDu;
import wj.retroaction.activity.app.discovery_module.community.presenter.Presenter_YueDuDetails;
import wj.retroaction.activity.app.discovery_module.community.presenter.Presenter_YueDuDetailsCommentList;
import wj.retroaction.activity.app.discovery_module.community.presenter.Presenter_YueDuDetailsCommentList_Factory;
import wj.retroaction.activity.app.discovery_module.community.presenter.Presenter_YueDuDetails_Factory;
import wj.retroaction.activity.app.discovery_module.community.presenter.Presenter_YueDu_Factory;
import wj.retroaction.activity.app.discovery_module.community.retrofit.CommunityService;
import wj.retroaction.activity.app.discovery_module.community.view.View_HuoDong;
import wj.retroaction.activity.app.discovery_module.community.view.View_HuoDongDetails;
import wj.retroaction.activity.app.discovery_module.community.view.View_HuoDongDetailsJoin;
import wj.retroaction.activity.app.discovery_module.community.view.View_HuoDongJingCai;
import wj.retroaction.activity.app.discovery_module.community.view.View_HuoDongManager;
import wj.retroaction.activity.app.discovery_module.community.view.View_HuoDong_PayResultDetails;
import wj.retroaction.activity.app.discovery_module.community.view.View_Reply;
import wj.retroaction.activity.app.discovery_module.community.view.View_YueDu;
import wj.retroaction.activity.app.discovery_module.community.view.View_YueDuDetails;
import wj.retroaction.activity.app.discovery_module.community.view.View_YueDuDetailsCommentList;

public final class DaggerComponent_Community implements Component_Community {
  /**
   * Read only by presenter_HuoDongProvider. Like the other view providers, it comes from the
   * module instance given to the builder.
   */
  private Provider<View_HuoDong> provideHuoDongViewProvider;

  /**
   * Adapter over ApplicationComponent.getRequestHelper. In this class it feeds only
   * provideCommunityServiceProvider.
   */
  private Provider<RequestHelper> getRequestHelperProvider;

  /**
   * Adapter over ApplicationComponent.getRetrofit. Like the request helper adapter, it is used
   * only to build provideCommunityServiceProvider.
   */
  private Provider<Retrofit> getRetrofitProvider;

  /**
   * Every presenter provider below takes this same service provider, so every screen reaches the
   * backend through it.
   */
  private Provider<CommunityService> provideCommunityServiceProvider;

  /**
   * Passed to all presenter providers except presenter_ReplyProvider. It is also passed straight
   * into the injectors for Fragment_Tab_2_YueDu, Activity_HuoDongDetails, Activity_HuoDong_Pay,
   * DiscovererFragment and ActivityReadMore.
   */
  private Provider<UserStorage> getUserStorageProvider;

  private Provider<Presenter_HuoDong> presenter_HuoDongProvider;

  private MembersInjector<Fragment_Tab_1_HuoDong> fragment_Tab_1_HuoDongMembersInjector;

  private Provider<View_YueDu> provideYueDuViewProvider;

  /**
   * Shared by two injectors: the one for Fragment_Tab_2_YueDu and the one for DiscovererFragment.
   */
  private Provider<Presenter_YueDu> presenter_YueDuProvider;

  private MembersInjector<Fragment_Tab_2_YueDu> fragment_Tab_2_YueDuMembersInjector;

  private Provider<View_HuoDongDetails> provideView_HuoDongDetailsProvider;

  private Provider<Presenter_HuoDongDetails> presenter_HuoDongDetailsProvider;

  private MembersInjector<Activity_HuoDongDetails> activity_HuoDongDetailsMembersInjector;

  private Provider<View_HuoDong_PayResultDetails> provideView_HuoDong_PayResultDetailsProvider;

  private Provider<Presenter_HuoDong_PayResultDetails> presenter_HuoDong_PayResultDetailsProvider;

  private MembersInjector<Activity_HuoDong_PayResultDetails>
      activity_HuoDong_PayResultDetailsMembersInjector;

  private Provider<View_HuoDongDetailsJoin> provideView_HuoDongDetailsJoinProvider;

  /**
   * Built on View_HuoDongDetailsJoin. It is shared by the injectors for both Activity_HuoDong_Pay
   * and Activity_HuoDong_Pay_2.
   */
  private Provider<Presenter_HuoDong_Pay> presenter_HuoDong_PayProvider;

  private MembersInjector<Activity_HuoDong_Pay> activity_HuoDong_PayMembersInjector;

  private MembersInjector<Activity_HuoDong_Pay_2> activity_HuoDong_Pay_2MembersInjector;

  private Provider<View_HuoDongManager> provideView_HuoDongManagerProvider;

  private Provider<Presenter_HuoDongManagerList> presenter_HuoDongManagerListProvider;

  private MembersInjector<Activity_HuoDongManagerList> activity_HuoDongManagerListMembersInjector;

  private Provider<View_YueDuDetailsCommentList> provideView_YueDuDetailsCommentListProvider;

  private Provider<Presenter_YueDuDetailsCommentList> presenter_YueDuDetailsCommentListProvider;

  private MembersInjector<Activity_YueDuDetailsCommentList>
      activity_YueDuDetailsCommentListMembersInjector;

  private Provider<View_HuoDongJingCai> provideView_HuoDongJingCaiProvider;

  private Provider<Presenter_HuoDongJingCai> presenter_HuoDongJingCaiProvider;

  private MembersInjector<Activity_HuoDongJingCai> activity_HuoDongJingCaiMembersInjector;

  private MembersInjector<DiscovererFragment> discovererFragmentMembersInjector;

  private Provider<View_YueDuDetails> provideView_YueDuDetailsProvider;

  /**
   * Consumed only by activityReadMoreMembersInjector, so ActivityReadMore gets the YueDuDetails
   * presenter.
   */
  private Provider<Presenter_YueDuDetails> presenter_YueDuDetailsProvider;

  private MembersInjector<ActivityReadMore> activityReadMoreMembersInjector;

  private Provider<View_Reply> provideViewReplyProvider;

  /**
   * The only presenter provider built without UserStorage.
   */
  private Provider<Presenter_Reply> presenter_ReplyProvider;

  private MembersInjector<ActivityDiscovererReply> activityDiscovererReplyMembersInjector;

  /**
   * Reachable only from Builder.build, which has already rejected a missing module or application
   * component. The assert runs only when the JVM has assertions enabled.
   */
  private DaggerComponent_Community(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Callers must set module_Community and applicationComponent on the returned builder before
   * calling build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call or adapter constructor captures the provider references
   * held at that moment. A provider must therefore be assigned before any statement that passes it
   * on. For example, moving provideCommunityServiceProvider below presenter_HuoDongProvider would
   * hand that factory a null service provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideHuoDongViewProvider =
        Module_Community_ProvideHuoDongViewFactory.create(builder.module_Community);

    // The adapter keeps the application component and asks it again on every get, instead of
    // reading a RequestHelper once here.
    this.getRequestHelperProvider =
        new com_android_baselibrary_dagger_component_ApplicationComponent_getRequestHelper(
            builder.applicationComponent);

    this.getRetrofitProvider =
        new com_android_baselibrary_dagger_component_ApplicationComponent_getRetrofit(
            builder.applicationComponent);

    // Needs both the request helper and Retrofit adapters, which is why those two are assigned
    // just before it.
    this.provideCommunityServiceProvider =
        Module_Community_ProvideCommunityServiceFactory.create(
            builder.module_Community, getRequestHelperProvider, getRetrofitProvider);

    this.getUserStorageProvider =
        new com_android_baselibrary_dagger_component_ApplicationComponent_getUserStorage(
            builder.applicationComponent);

    // The noOp members injector means nothing is field-injected into the presenter. It receives
    // its view, service and UserStorage through these factory arguments. The same pattern repeats
    // for every presenter below.
    this.presenter_HuoDongProvider =
        Presenter_HuoDong_Factory.create(
            MembersInjectors.<Presenter_HuoDong>noOp(),
            provideHuoDongViewProvider,
            provideCommunityServiceProvider,
            getUserStorageProvider);

    // Fragment_Tab_1_HuoDong receives only its presenter, while Fragment_Tab_2_YueDu below also
    // receives UserStorage.
    this.fragment_Tab_1_HuoDongMembersInjector =
        Fragment_Tab_1_HuoDong_MembersInjector.create(presenter_HuoDongProvider);

    this.provideYueDuViewProvider =
        Module_Community_ProvideYueDuViewFactory.create(builder.module_Community);

    this.presenter_YueDuProvider =
        Presenter_YueDu_Factory.create(
            MembersInjectors.<Presenter_YueDu>noOp(),
            provideYueDuViewProvider,
            provideCommunityServiceProvider,
            getUserStorageProvider);

    this.fragment_Tab_2_YueDuMembersInjector =
        Fragment_Tab_2_YueDu_MembersInjector.create(presenter_YueDuProvider, getUserStorageProvider);

    this.provideView_HuoDongDetailsProvider =
        Module_Community_ProvideView_HuoDongDetailsFactory.create(builder.module_Community);

    this.presenter_HuoDongDetailsProvider =
        Presenter_HuoDongDetails_Factory.create(
            MembersInjectors.<Presenter_HuoDongDetails>noOp(),
            provideView_HuoDongDetailsProvider,
            provideCommunityServiceProvider,
            getUserStorageProvider);

    // The details screen gets both its presenter and UserStorage directly.
    this.activity_HuoDongDetailsMembersInjector =
        Activity_HuoDongDetails_MembersInjector.create(
            presenter_HuoDongDetailsProvider, getUserStorageProvider);

    this.provideView_HuoDong_PayResultDetailsProvider =
        Module_Community_ProvideView_HuoDong_PayResultDetailsFactory.create(
            builder.module_Community);

    this.presenter_HuoDong_PayResultDetailsProvider =
        Presenter_HuoDong_PayResultDetails_Factory.create(
            MembersInjectors.<Presenter_HuoDong_PayResultDetails>noOp(),
            provideView_HuoDong_PayResultDetailsProvider,
            provideCommunityServiceProvider,
            getUserStorageProvider);

    // The pay result screen receives only its presenter, so it can reach UserStorage only through
    // that presenter.
    this.activity_HuoDong_PayResultDetailsMembersInjector =
        Activity_HuoDong_PayResultDetails_MembersInjector.create(
            presenter_HuoDong_PayResultDetailsProvider);

    this.provideView_HuoDongDetailsJoinProvider =
        Module_Community_ProvideView_HuoDongDetailsJoinFactory.create(builder.module_Community);

    // The view comes from provideView_HuoDongDetailsJoinProvider, the module's
    // View_HuoDongDetailsJoin binding.
    this.presenter_HuoDong_PayProvider =
        Presenter_HuoDong_Pay_Factory.create(
            MembersInjectors.<Presenter_HuoDong_Pay>noOp(),
            provideView_HuoDongDetailsJoinProvider,
            provideCommunityServiceProvider,
            getUserStorageProvider);

    this.activity_HuoDong_PayMembersInjector =
        Activity_HuoDong_Pay_MembersInjector.create(
            presenter_HuoDong_PayProvider, getUserStorageProvider);

    // Reuses presenter_HuoDong_PayProvider from the Activity_HuoDong_Pay wiring, but passes no
    // UserStorage.
    this.activity_HuoDong_Pay_2MembersInjector =
        Activity_HuoDong_Pay_2_MembersInjector.create(presenter_HuoDong_PayProvider);

    this.provideView_HuoDongManagerProvider =
        Module_Community_ProvideView_HuoDongManagerFactory.create(builder.module_Community);

    this.presenter_HuoDongManagerListProvider =
        Presenter_HuoDongManagerList_Factory.create(
            MembersInjectors.<Presenter_HuoDongManagerList>noOp(),
            provideView_HuoDongManagerProvider,
            provideCommunityServiceProvider,
            getUserStorageProvider);

    // The manager list screen is injected with its presenter alone.
    this.activity_HuoDongManagerListMembersInjector =
        Activity_HuoDongManagerList_MembersInjector.create(presenter_HuoDongManagerListProvider);

    this.provideView_YueDuDetailsCommentListProvider =
        Module_Community_ProvideView_YueDuDetailsCommentListFactory.create(
            builder.module_Community);

    this.presenter_YueDuDetailsCommentListProvider =
        Presenter_YueDuDetailsCommentList_Factory.create(
            MembersInjectors.<Presenter_YueDuDetailsCommentList>noOp(),
            provideView_YueDuDetailsCommentListProvider,
            provideCommunityServiceProvider,
            getUserStorageProvider);

    // The comment list screen is injected with its presenter alone.
    this.activity_YueDuDetailsCommentListMembersInjector =
        Activity_YueDuDetailsCommentList_MembersInjector.create(
            presenter_YueDuDetailsCommentListProvider);

    this.provideView_HuoDongJingCaiProvider =
        Module_Community_ProvideView_HuoDongJingCaiFactory.create(builder.module_Community);

    this.presenter_HuoDongJingCaiProvider =
        Presenter_HuoDongJingCai_Factory.create(
            MembersInjectors.<Presenter_HuoDongJingCai>noOp(),
            provideView_HuoDongJingCaiProvider,
            provideCommunityServiceProvider,
            getUserStorageProvider);

    this.activity_HuoDongJingCaiMembersInjector =
        Activity_HuoDongJingCai_MembersInjector.create(presenter_HuoDongJingCaiProvider);

    // No new presenter is built for DiscovererFragment. It reuses presenter_YueDuProvider, the one
    // behind Fragment_Tab_2_YueDu, together with UserStorage.
    this.discovererFragmentMembersInjector =
        DiscovererFragment_MembersInjector.create(presenter_YueDuProvider, getUserStorageProvider);

    this.provideView_YueDuDetailsProvider =
        Module_Community_ProvideView_YueDuDetailsFactory.create(builder.module_Community);

    this.presenter_YueDuDetailsProvider =
        Presenter_YueDuDetails_Factory.create(
            MembersInjectors.<Presenter_YueDuDetails>noOp(),
            provideView_YueDuDetailsProvider,
            provideCommunityServiceProvider,
            getUserStorageProvider);

    this.activityReadMoreMembersInjector =
        ActivityReadMore_MembersInjector.create(presenter_YueDuDetailsProvider, getUserStorageProvider);

    this.provideViewReplyProvider =
        Module_Community_ProvideViewReplyFactory.create(builder.module_Community);

    // Takes only a view and the service. Any UserStorage change does not reach the reply screen
    // through this presenter.
    this.presenter_ReplyProvider =
        Presenter_Reply_Factory.create(
            MembersInjectors.<Presenter_Reply>noOp(),
            provideViewReplyProvider,
            provideCommunityServiceProvider);

    // Last statement, because it depends on presenter_ReplyProvider, which is assigned just above.
    this.activityDiscovererReplyMembersInjector =
        ActivityDiscovererReply_MembersInjector.create(presenter_ReplyProvider);
  }

  /**
   * Uses a no-op injector, so this call changes nothing on the fragment. It only fulfils the
   * interface method.
   */
  @Override
  public void inject(Fragment_Community fragment) {
    MembersInjectors.<Fragment_Community>noOp().injectMembers(fragment);
  }

  /**
   * This and each later override pass the target to the injector built in initialize. Calling one
   * before construction finishes is impossible, because the constructor is private and runs
   * initialize itself.
   */
  @Override
  public void inject(Fragment_Tab_1_HuoDong fragment) {
    fragment_Tab_1_HuoDongMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(Fragment_Tab_2_YueDu fragment) {
    fragment_Tab_2_YueDuMembersInjector.injectMembers(fragment);
  }


  @Override
  public void inject(Activity_HuoDongDetails activity) {
    activity_HuoDongDetailsMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(Activity_HuoDong_PayResultDetails activity) {
    activity_HuoDong_PayResultDetailsMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(Activity_HuoDong_Pay activity) {
    activity_HuoDong_PayMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(Activity_HuoDong_Pay_2 activity) {
    activity_HuoDong_Pay_2MembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(Activity_HuoDongManagerList activity) {
    activity_HuoDongManagerListMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(Activity_YueDuDetailsCommentList activity) {
    activity_YueDuDetailsCommentListMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(Activity_HuoDongJingCai activity) {
    activity_HuoDongJingCaiMembersInjector.injectMembers(activity);
  }

  /**
   * Uses the injector wired with the YueDu presenter and UserStorage.
   */
  @Override
  public void inject(DiscovererFragment activity) {
    discovererFragmentMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ActivityReadMore activity) {
    activityReadMoreMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ActivityDiscovererReply activity) {
    activityDiscovererReplyMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs. The same builder can be built more than once, and each build
   * makes a new component with a new set of providers.
   */
  public static final class Builder {
    private Module_Community module_Community;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Missing inputs are caught here rather than in the setters. If module_Community is unset, the
     * IllegalStateException message is the module's canonical class name followed by " must be
     * set". The module is checked before the application component.
     */
    public Component_Community build() {
      if (module_Community == null) {
        throw new IllegalStateException(Module_Community.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerComponent_Community(this);
    }

    /**
     * Passing null throws NullPointerException at once. Calling the setter again replaces the
     * earlier module.
     */
    public Builder module_Community(Module_Community module_Community) {
      this.module_Community = Preconditions.checkNotNull(module_Community);
      return this;
    }

    /**
     * Rejects null the same way as module_Community. A second call overwrites the first value.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Bridges the application component's getRequestHelper into a provider.
   */
  private static class com_android_baselibrary_dagger_component_ApplicationComponent_getRequestHelper
      implements Factory<RequestHelper> {
    private final ApplicationComponent applicationComponent;

    com_android_baselibrary_dagger_component_ApplicationComponent_getRequestHelper(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * If the application component returns null, this throws NullPointerException with the message
     * below, so the service factory is never handed a null RequestHelper.
     */
    @Override
    public RequestHelper get() {
      return Preconditions.checkNotNull(
          applicationComponent.getRequestHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same bridge as for RequestHelper, reading getRetrofit on each call.
   */
  private static class com_android_baselibrary_dagger_component_ApplicationComponent_getRetrofit
      implements Factory<Retrofit> {
    private final ApplicationComponent applicationComponent;

    com_android_baselibrary_dagger_component_ApplicationComponent_getRetrofit(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Retrofit get() {
      // A null Retrofit fails here, with the same message used by the other two adapters.
      return Preconditions.checkNotNull(
          applicationComponent.getRetrofit(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same bridge for getUserStorage. Its provider reaches most presenters and five injectors, so a
   * null here fails injection for all of those screens.
   */
  private static class com_android_baselibrary_dagger_component_ApplicationComponent_getUserStorage
      implements Factory<UserStorage> {
    private final ApplicationComponent applicationComponent;

    com_android_baselibrary_dagger_component_ApplicationComponent_getUserStorage(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserStorage get() {
      return Preconditions.checkNotNull(
          applicationComponent.getUserStorage(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
