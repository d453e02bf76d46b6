/*
 * Declares the injection entry points for the community module's fragments and activities. Each
 * inject method takes one screen so that its injected members can be filled. The component is
 * scoped PerFragment, gets shared objects from ApplicationComponent and gets its bindings from
 * Module_Community.
 */
package wj.retroaction.app.activity.discovery_module.community.ioc;

import com.android.baselibrary.dagger.PerFragment;
import com.android.baselibrary.dagger.component.ApplicationComponent;

import dagger.Component;

import wj.retroaction.app.activity.discovery_module.community.page.ActivityDiscovererReply;
import wj.retroaction.app.activity.discovery_module.community.page.ActivityReadMore;
import wj.retroaction.app.activity.discovery_module.community.page.Activity_HuoDongDetails;
import wj.retroaction.app.activity.discovery_module.community.page.Activity_HuoDongJingCai;
import wj.retroaction.app.activity.discovery_module.community.page.Activity_HuoDongManagerList;
import wj.retroaction.app.activity.discovery_module.community.page.Activity_HuoDong_Pay;
import wj.retroaction.app.activity.discovery_module.community.page.Activity_HuoDong_PayResultDetails;
import wj.retroaction.app.activity.discovery_module.community.page.Activity_HuoDong_Pay_2;
import wj.retroaction.app.activity.discovery_module.community.page.Activity_YueDuDetailsCommentList;
import wj.retroaction.app.activity.discovery_module.community.page.DiscovererFragment;
import wj.retroaction.app.activity.discovery_module.community.page.Fragment_Community;
import wj.retroaction.app.activity.discovery_module.community.page.Fragment_Tab_1_HuoDong;
import wj.retroaction.app.activity.discovery_module.community.page.Fragment_Tab_2_YueDu;

/**
 * Both an ApplicationComponent and a Module_Community must be given to the implementation's
 * Builder, or build() throws IllegalStateException before any screen can be injected.
 */
@PerFragment
@Component(
        dependencies = ApplicationComponent.class,
        modules = Module_Community.class
)
public interface Component_Community {
  /**
   * The implementation injects nothing into Fragment_Community through a no-op injector, so
   * calling this leaves that fragment's fields as they were.
   */
  void inject(Fragment_Community fragment_community);

  void inject(Fragment_Tab_1_HuoDong fragment_tab_1_huoDong);

  void inject(Fragment_Tab_2_YueDu fragment_tab_2_yueDu);

  void inject(Activity_HuoDongDetails activity_huoDongDetails);

  void inject(Activity_HuoDong_PayResultDetails activity_huoDong_payResultDetails);

  /**
   * Activity_HuoDong_Pay and Activity_HuoDong_Pay_2 share one presenter provider in the
   * implementation; only the first also receives UserStorage.
   */
  void inject(Activity_HuoDong_Pay activity_huoDong_pay);

  void inject(Activity_HuoDong_Pay_2 activity_huoDong_pay_2);

  void inject(Activity_HuoDongManagerList activity_huoDongManagerList);

  void inject(Activity_YueDuDetailsCommentList activity_yueDuDetailsCommentList);

  void inject(Activity_HuoDongJingCai activity_huoDongJingCai);

  /**
   * The implementation wires DiscovererFragment exactly like Fragment_Tab_2_YueDu, with the same
   * YueDu presenter provider plus UserStorage.
   */
  void inject(DiscovererFragment discovererFragment);

  void inject(ActivityReadMore activityReadMore);

  void inject(ActivityDiscovererReply activityDiscovererReply);
}
