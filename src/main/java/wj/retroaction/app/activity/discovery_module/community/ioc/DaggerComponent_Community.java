/*
 * Implements Component_Community by building, once per instance, a graph of providers and members
 * injectors that the inject methods then apply to community screens. Builder collects a
 * Module_Community and an ApplicationComponent, and build() checks both before the private
 * constructor runs initialize. initialize first makes shared providers for RequestHelper, Retrofit
 * and UserStorage, read from the ApplicationComponent, and for a CommunityService made from the
 * module and the first two. Then, for each screen, it makes a view provider from the module, a
 * presenter provider over that view and the shared providers, and the screen's injector. Each
 * inject method hands its argument to one of those injectors.
 */
package wj.retroaction.app.activity.discovery_module.community.ioc;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.dagger.component.ApplicationComponent;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.discovery_module.community.page.ActivityDiscovererReply;
import wj.retroaction.app.activity.discovery_module.community.page.ActivityDiscovererReply_MembersInjector;
import wj.retroaction.app.activity.discovery_module.community.page.ActivityReadMore;
import wj.retroaction.app.activity.discovery_module.community.page.ActivityReadMore_MembersInjector;
import wj.retroaction.app.activity.discovery_module.community.page.Activity_HuoDongDetails;
import wj.retroaction.app.activity.discovery_module.community.page.Activity_HuoDongDetails_MembersInjector;
import wj.retroaction.app.activity.discovery_module.community.page.Activity_HuoDongJingCai;
import wj.retroaction.app.activity.discovery_module.community.page.Activity_HuoDongJingCai_MembersInjector;
import wj.retroaction.app.activity.discovery_module.community.page.Activity_HuoDongManagerList;
import wj.retroaction.app.activity.discovery_module.community.page.Activity_HuoDongManagerList_MembersInjector;
import wj.retroaction.app.activity.discovery_module.community.page.Activity_HuoDong_Pay;
import wj.retroaction.app.activity.discovery_module.community.page.Activity_HuoDong_PayResultDetails;
import wj.retroaction.app.activity.discovery_module.community.page.Activity_HuoDong_PayResultDetails_MembersInjector;
import wj.retroaction.app.activity.discovery_module.community.page.Activity_HuoDong_Pay_2;
import wj.retroaction.app.activity.discovery_module.community.page.Activity_HuoDong_Pay_2_MembersInjector;
import wj.retroaction.app.activity.discovery_module.community.page.Activity_HuoDong_Pay_MembersInjector;
import wj.retroaction.app.activity.discovery_module.community.page.Activity_YueDuDetailsCommentList;
import wj.retroaction.app.activity.discovery_module.community.page.Activity_YueDuDetailsCommentList_MembersInjector;
import wj.retroaction.app.activity.discovery_module.community.page.DiscovererFragment;
import wj.retroaction.app.activity.discovery_module.community.page.DiscovererFragment_MembersInjector;
import wj.retroaction.app.activity.discovery_module.community.page.Fragment_Community;
import wj.retroaction.app.activity.discovery_module.community.page.Fragment_Tab_1_HuoDong;
import wj.retroaction.app.activity.discovery_module.community.page.Fragment_Tab_1_HuoDong_MembersInjector;
import wj.retroaction.app.activity.discovery_module.community.page.Fragment_Tab_2_YueDu;
import wj.retroaction.app.activity.discovery_module.community.page.Fragment_Tab_2_YueDu_MembersInjector;
import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_HuoDong;
import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_HuoDongDetails;
import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_HuoDongDetails_Factory;
import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_HuoDongJingCai;
import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_HuoDongJingCai_Factory;
import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_HuoDongManagerList;
import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_HuoDongManagerList_Factory;
import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_HuoDong_Factory;
import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_HuoDong_Pay;
import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_HuoDong_PayResultDetails;
import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_HuoDong_PayResultDetails_Factory;
import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_HuoDong_Pay_Factory;
import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_Reply;
import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_Reply_Factory;
import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_YueDu;
import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_YueDuDetails;
import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_YueDuDetailsCommentList;
import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_YueDuDetailsCommentList_Factory;
import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_YueDuDetails_Factory;
import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_YueDu_Factory;
import wj.retroaction.app.activity.discovery_module.community.retrofit.CommunityService;
import wj.retroaction.app.activity.discovery_module.community.view.View_HuoDong;
import wj.retroaction.app.activity.discovery_module.community.view.View_HuoDongDetails;
import wj.retroaction.app.activity.discovery_module.community.view.View_HuoDongDetailsJoin;
import wj.retroaction.app.activity.discovery_module.community.view.View_HuoDongJingCai;
import wj.retroaction.app.activity.discovery_module.community.view.View_HuoDongManager;
import wj.retroaction.app.activity.discovery_module.community.view.View_HuoDong_PayResultDetails;
import wj.retroaction.app.activity.discovery_module.community.view.View_Reply;
import wj.retroaction.app.activity.discovery_module.community.view.View_YueDu;
import wj.retroaction.app.activity.discovery_module.community.view.View_YueDuDetails;
import wj.retroaction.app.activity.discovery_module.community.view.View_YueDuDetailsCommentList;

@SuppressWarnings("unchecked")
public final class DaggerComponent_Community implements Component_Community {
  /**
   * These fields are all assigned once, inside initialize, and only the inject methods read them.
   * A Provider yields its dependency on get(), and a MembersInjector fills the fields of one
   * screen type.
   */
  private Provider<View_HuoDong> provideHuoDongViewProvider;

  private Provider<RequestHelper> getRequestHelperProvider;

  private Provider<Retrofit> getRetrofitProvider;

  /**
   * A single CommunityService provider is passed to every presenter provider in this class, so all
   * ten presenters draw the service from the same source.
   */
  private Provider<CommunityService> provideCommunityServiceProvider;

  /**
   * This provider is shared by nine presenter providers and five screen injectors; the Reply
   * presenter is the only one built without it.
   */
  private Provider<UserStorage> getUserStorageProvider;

  private Provider<Presenter_HuoDong> presenter_HuoDongProvider;

  private MembersInjector<Fragment_Tab_1_HuoDong> fragment_Tab_1_HuoDongMembersInjector;

  private Provider<View_YueDu> provideYueDuViewProvider;

  /**
   * Two injectors read this provider, the one for Fragment_Tab_2_YueDu and the one for
   * DiscovererFragment, so both screens get presenters built on View_YueDu.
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

  /**
   * Despite its name, this view provider feeds the Pay presenter, which both Pay activities use.
   */
  private Provider<View_HuoDongDetailsJoin> provideView_HuoDongDetailsJoinProvider;

  /**
   * Activity_HuoDong_Pay and Activity_HuoDong_Pay_2 share this one provider.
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

  private Provider<Presenter_YueDuDetails> presenter_YueDuDetailsProvider;

  private MembersInjector<ActivityReadMore> activityReadMoreMembersInjector;

  private Provider<View_Reply> provideViewReplyProvider;

  private Provider<Presenter_Reply> presenter_ReplyProvider;

  private MembersInjector<ActivityDiscovererReply> activityDiscovererReplyMembersInjector;

  /**
   * The constructor is private, so instances come only from Builder.build(), which has already
   * checked both inputs. The assert runs only when the JVM has assertions enabled; without them, a
   * null builder fails instead at the first field read in initialize.
   */
  private DaggerComponent_Community(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a new, empty Builder; both of its setters must be called before build() succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call receives the current value of the provider fields it
   * takes, so a field must be assigned above every line that passes it on. Moving a presenter line
   * above its view or service provider would hand the factory null. The module and the application
   * component are read from the builder at this point, so later calls on the same Builder do not
   * change an already built component.
   */
  private void initialize(final Builder builder) {

    this.provideHuoDongViewProvider =
        Module_Community_ProvideHuoDongViewFactory.create(builder.module_Community);

    // Each get() asks the ApplicationComponent again instead of keeping a result. A null from
    // getRequestHelper() becomes a NullPointerException carrying the message below instead of
    // being injected.
    this.getRequestHelperProvider =
        new dagger.internal.Factory<RequestHelper>() {
          // The component is captured in a final field while initialize runs, so this factory
          // keeps using the component this instance was built with.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public RequestHelper get() {
            return Preconditions.checkNotNull(
                applicationComponent.getRequestHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // This follows the same pattern as the RequestHelper factory, for the Retrofit instance the
    // CommunityService provider needs.
    this.getRetrofitProvider =
        new dagger.internal.Factory<Retrofit>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                applicationComponent.getRetrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // This line must come after the RequestHelper and Retrofit factories because it takes both
    // fields. Every presenter provider below then takes this one field.
    this.provideCommunityServiceProvider =
        Module_Community_ProvideCommunityServiceFactory.create(
            builder.module_Community, getRequestHelperProvider, getRetrofitProvider);

    // The UserStorage factory is built the same way and with the same null check; it has to exist
    // before any presenter or injector below that takes it.
    this.getUserStorageProvider =
        new dagger.internal.Factory<UserStorage>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public UserStorage get() {
            return Preconditions.checkNotNull(
                applicationComponent.getUserStorage(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Presenter factories share one shape: a no-op members injector, so nothing beyond these
    // arguments is injected after the presenter is made, then its view provider, the
    // CommunityService provider and the UserStorage provider.
    this.presenter_HuoDongProvider =
        Presenter_HuoDong_Factory.create(
            MembersInjectors.<Presenter_HuoDong>noOp(),
            provideHuoDongViewProvider,
            provideCommunityServiceProvider,
            getUserStorageProvider);

    // Tab 1's injector gets only its presenter provider; unlike Tab 2 and DiscovererFragment, it
    // receives no UserStorage.
    this.fragment_Tab_1_HuoDongMembersInjector =
        Fragment_Tab_1_HuoDong_MembersInjector.create(presenter_HuoDongProvider);

    // 实例一个View_YueDu

    this.provideYueDuViewProvider =
        Module_Community_ProvideYueDuViewFactory.create(builder.module_Community);

    // This presenter is built on the View_YueDu provider just above, and it is reused later for
    // DiscovererFragment instead of a second YueDu presenter being made.
    this.presenter_YueDuProvider =
        Presenter_YueDu_Factory.create(
            MembersInjectors.<Presenter_YueDu>noOp(),
            provideYueDuViewProvider,
            provideCommunityServiceProvider,
            getUserStorageProvider);

    // 参数：presenter_YueDuProvider,getUserStorageProvider

    this.fragment_Tab_2_YueDuMembersInjector =
        Fragment_Tab_2_YueDu_MembersInjector.create(
            presenter_YueDuProvider, getUserStorageProvider);

    // 实例一个View_HuoDongDetails

    this.provideView_HuoDongDetailsProvider =
        Module_Community_ProvideView_HuoDongDetailsFactory.create(builder.module_Community);

    // The details presenter takes the details view and the two shared providers. Its injector
    // below also receives UserStorage directly, so the activity gets it both through the presenter
    // and as its own field.
    this.presenter_HuoDongDetailsProvider =
        Presenter_HuoDongDetails_Factory.create(
            MembersInjectors.<Presenter_HuoDongDetails>noOp(),
            provideView_HuoDongDetailsProvider,
            provideCommunityServiceProvider,
            getUserStorageProvider);

    this.activity_HuoDongDetailsMembersInjector =
        Activity_HuoDongDetails_MembersInjector.create(
            presenter_HuoDongDetailsProvider, getUserStorageProvider);

    // 实例一个View_HuoDong_PayResultDetails

    this.provideView_HuoDong_PayResultDetailsProvider =
        Module_Community_ProvideView_HuoDong_PayResultDetailsFactory.create(
            builder.module_Community);

    // The pay-result presenter follows the common shape. Its injector receives only this presenter
    // and no UserStorage.
    this.presenter_HuoDong_PayResultDetailsProvider =
        Presenter_HuoDong_PayResultDetails_Factory.create(
            MembersInjectors.<Presenter_HuoDong_PayResultDetails>noOp(),
            provideView_HuoDong_PayResultDetailsProvider,
            provideCommunityServiceProvider,
            getUserStorageProvider);

    // 参数：
    // presenter_HuoDong_PayResultDetailsProvider

    this.activity_HuoDong_PayResultDetailsMembersInjector =
        Activity_HuoDong_PayResultDetails_MembersInjector.create(
            presenter_HuoDong_PayResultDetailsProvider);

    // 实例一个View_HuoDongDetailsJoin

    this.provideView_HuoDongDetailsJoinProvider =
        Module_Community_ProvideView_HuoDongDetailsJoinFactory.create(builder.module_Community);

    // The Pay presenter is the one place the View_HuoDongDetailsJoin provider is used.
    this.presenter_HuoDong_PayProvider =
        Presenter_HuoDong_Pay_Factory.create(
            MembersInjectors.<Presenter_HuoDong_Pay>noOp(),
            provideView_HuoDongDetailsJoinProvider,
            provideCommunityServiceProvider,
            getUserStorageProvider);

    // Of the two Pay screens, only Activity_HuoDong_Pay also gets the UserStorage provider.
    this.activity_HuoDong_PayMembersInjector =
        Activity_HuoDong_Pay_MembersInjector.create(
            presenter_HuoDong_PayProvider, getUserStorageProvider);

    // Activity_HuoDong_Pay_2 reuses the same presenter provider, so any change to the Pay
    // presenter's bindings affects both screens.
    this.activity_HuoDong_Pay_2MembersInjector =
        Activity_HuoDong_Pay_2_MembersInjector.create(presenter_HuoDong_PayProvider);

    // 实例一个View_HuoDongManager

    this.provideView_HuoDongManagerProvider =
        Module_Community_ProvideView_HuoDongManagerFactory.create(builder.module_Community);

    // The manager-list presenter is built on the View_HuoDongManager provider and injected into
    // Activity_HuoDongManagerList alone.
    this.presenter_HuoDongManagerListProvider =
        Presenter_HuoDongManagerList_Factory.create(
            MembersInjectors.<Presenter_HuoDongManagerList>noOp(),
            provideView_HuoDongManagerProvider,
            provideCommunityServiceProvider,
            getUserStorageProvider);

    // 参数：presenter_HuoDongManagerListProvider

    this.activity_HuoDongManagerListMembersInjector =
        Activity_HuoDongManagerList_MembersInjector.create(presenter_HuoDongManagerListProvider);

    // 实例一个View_YueDuDetailsCommentList

    this.provideView_YueDuDetailsCommentListProvider =
        Module_Community_ProvideView_YueDuDetailsCommentListFactory.create(
            builder.module_Community);

    // The comment-list presenter follows the common shape; its activity's injector takes only this
    // provider.
    this.presenter_YueDuDetailsCommentListProvider =
        Presenter_YueDuDetailsCommentList_Factory.create(
            MembersInjectors.<Presenter_YueDuDetailsCommentList>noOp(),
            provideView_YueDuDetailsCommentListProvider,
            provideCommunityServiceProvider,
            getUserStorageProvider);

    // 参数：presenter_YueDuDetailsCommentListProvider

    this.activity_YueDuDetailsCommentListMembersInjector =
        Activity_YueDuDetailsCommentList_MembersInjector.create(
            presenter_YueDuDetailsCommentListProvider);

    // 实例化一个View_HuoDongJingCai

    this.provideView_HuoDongJingCaiProvider =
        Module_Community_ProvideView_HuoDongJingCaiFactory.create(builder.module_Community);

    // The JingCai presenter uses its own view provider and the two shared providers; only
    // Activity_HuoDongJingCai consumes it.
    this.presenter_HuoDongJingCaiProvider =
        Presenter_HuoDongJingCai_Factory.create(
            MembersInjectors.<Presenter_HuoDongJingCai>noOp(),
            provideView_HuoDongJingCaiProvider,
            provideCommunityServiceProvider,
            getUserStorageProvider);

    // 参数：presenter_HuoDongJingCaiProvider

    this.activity_HuoDongJingCaiMembersInjector =
        Activity_HuoDongJingCai_MembersInjector.create(presenter_HuoDongJingCaiProvider);

    // 参数：
    // presenter_YueDuProvider,getUserStorageProvider

    this.discovererFragmentMembersInjector =
        DiscovererFragment_MembersInjector.create(presenter_YueDuProvider, getUserStorageProvider);

    // 实例一个View_YueDuDetails

    this.provideView_YueDuDetailsProvider =
        Module_Community_ProvideView_YueDuDetailsFactory.create(builder.module_Community);

    // The YueDu details presenter is consumed only by ActivityReadMore's injector, which also
    // takes UserStorage.
    this.presenter_YueDuDetailsProvider =
        Presenter_YueDuDetails_Factory.create(
            MembersInjectors.<Presenter_YueDuDetails>noOp(),
            provideView_YueDuDetailsProvider,
            provideCommunityServiceProvider,
            getUserStorageProvider);

    // 参数：
    // presenter_YueDuDetailsProvider、getUserStorageProvider

    this.activityReadMoreMembersInjector =
        ActivityReadMore_MembersInjector.create(presenter_YueDuDetailsProvider, getUserStorageProvider);

    // 实例一个View_Reply

    this.provideViewReplyProvider =
        Module_Community_ProvideViewReplyFactory.create(builder.module_Community);

    // The Reply presenter is the one factory called without the UserStorage provider, so it takes
    // three arguments where the others take four.
    this.presenter_ReplyProvider =
        Presenter_Reply_Factory.create(
            MembersInjectors.<Presenter_Reply>noOp(),
            provideViewReplyProvider,
            provideCommunityServiceProvider);

    // 参数：
    // presenter_ReplyProvider

    this.activityDiscovererReplyMembersInjector =
        ActivityDiscovererReply_MembersInjector.create(presenter_ReplyProvider);
  }

  /**
   * Unlike every other inject method, this one uses no field built in initialize.
   */
  @Override
  public void inject(Fragment_Community fragment_community) {
    // The no-op injector leaves every field of Fragment_Community unchanged, so this call injects
    // nothing into the fragment.
    MembersInjectors.<Fragment_Community>noOp().injectMembers(fragment_community);
  }

  /**
   * This and each inject method after it delegate to an injector field. All of those are set
   * before the constructor returns, so none is null when called on a built component.
   */
  @Override
  public void inject(Fragment_Tab_1_HuoDong fragment_tab_1_huoDong) {
    fragment_Tab_1_HuoDongMembersInjector.injectMembers(fragment_tab_1_huoDong);
  }

  @Override
  public void inject(Fragment_Tab_2_YueDu fragment_tab_2_yueDu) {
    fragment_Tab_2_YueDuMembersInjector.injectMembers(fragment_tab_2_yueDu);
  }

  @Override
  public void inject(Activity_HuoDongDetails activity_huoDongDetails) {
    activity_HuoDongDetailsMembersInjector.injectMembers(activity_huoDongDetails);
  }

  @Override
  public void inject(Activity_HuoDong_PayResultDetails activity_huoDong_payResultDetails) {
    activity_HuoDong_PayResultDetailsMembersInjector.injectMembers(activity_huoDong_payResultDetails);
  }

  @Override
  public void inject(Activity_HuoDong_Pay activity_huoDong_pay) {
    activity_HuoDong_PayMembersInjector.injectMembers(activity_huoDong_pay);
  }

  @Override
  public void inject(Activity_HuoDong_Pay_2 activity_huoDong_pay_2) {
    activity_HuoDong_Pay_2MembersInjector.injectMembers(activity_huoDong_pay_2);
  }

  @Override
  public void inject(Activity_HuoDongManagerList activity_huoDongManagerList) {
    activity_HuoDongManagerListMembersInjector.injectMembers(activity_huoDongManagerList);
  }

  @Override
  public void inject(Activity_YueDuDetailsCommentList activity_yueDuDetailsCommentList) {
    activity_YueDuDetailsCommentListMembersInjector.injectMembers(activity_yueDuDetailsCommentList);
  }

  @Override
  public void inject(Activity_HuoDongJingCai activity_huoDongJingCai) {
    activity_HuoDongJingCaiMembersInjector.injectMembers(activity_huoDongJingCai);
  }

  /**
   * DiscovererFragment's injector was built from presenter_YueDuProvider and
   * getUserStorageProvider, the same pair Fragment_Tab_2_YueDu uses.
   */
  @Override
  public void inject(DiscovererFragment discovererFragment) {
    discovererFragmentMembersInjector.injectMembers(discovererFragment);
  }

  @Override
  public void inject(ActivityReadMore activityReadMore) {
    activityReadMoreMembersInjector.injectMembers(activityReadMore);
  }

  @Override
  public void inject(ActivityDiscovererReply activityDiscovererReply) {
    // This is the only screen whose presenter was built without UserStorage, and its injector
    // takes nothing else.
    activityDiscovererReplyMembersInjector.injectMembers(activityDiscovererReply);
  }

  /**
   * The Builder collects the two required inputs. Its constructor is private, so it is reached
   * only through DaggerComponent_Community.builder().
   */
  public static final class Builder {
    private Module_Community module_Community;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is checked first, so with neither input set the exception names Module_Community.
     * For example, builder().module_Community(m).build() throws IllegalStateException whose
     * message is ApplicationComponent's canonical name followed by " must be set".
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

    public Builder module_Community(Module_Community module_Community) {
      // A null argument is rejected here at once with NullPointerException, so build()'s check
      // only catches a setter that was never called. Calling the setter twice keeps the last
      // value.
      this.module_Community = Preconditions.checkNotNull(module_Community);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // This uses the same null rule as the module setter. The value is read by the three
      // ApplicationComponent-backed factories when initialize runs.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
