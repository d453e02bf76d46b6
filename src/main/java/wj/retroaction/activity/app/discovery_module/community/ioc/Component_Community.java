/*
 * Declares the dependency graph for the community and discovery screens. It depends on
 * ApplicationComponent and Module_Community, and is scoped with PerFragment. Each inject overload
 * takes one screen type. DaggerComponent_Community implements it by handing the screen to a
 * matching members injector. That injector fills in the screen's presenter and, for some screens,
 * UserStorage.
 */
package wj.retroaction.activity.app.discovery_module.community.ioc;

import com.android.baselibrary.dagger.PerFragment;
import com.android.baselibrary.dagger.component.ApplicationComponent;

import dagger.Component;

import wj.retroaction.activity.app.discovery_module.community.page.ActivityDiscovererReply;
import wj.retroaction.activity.app.discovery_module.community.page.ActivityReadMore;
import wj.retroaction.activity.app.discovery_module.community.page.Activity_HuoDongDetails;
import wj.retroaction.activity.app.discovery_module.community.page.Activity_HuoDongJingCai;
import wj.retroaction.activity.app.discovery_module.community.page.Activity_HuoDongManagerList;
import wj.retroaction.activity.app.discovery_module.community.page.Activity_HuoDong_Pay;
import wj.retroaction.activity.app.discovery_module.community.page.Activity_HuoDong_PayResultDetails;
import wj.retroaction.activity.app.discovery_module.community.page.Activity_HuoDong_Pay_2;
import wj.retroaction.activity.app.discovery_module.community.page.Activity_YueDuDetailsCommentList;
import wj.retroaction.activity.app.discovery_module.community.page.DiscovererFragment;
import wj.retroaction.activity.app.discovery_module.community.page.Fragment_Community;
import wj.retroaction.activity.app.discovery_module.community.page.Fragment_Tab_1_HuoDong;
import wj.retroaction.activity.app.discovery_module.community.page.Fragment_Tab_2_YueDu;

/**
 * The builder of the implementing class refuses to build unless both the ApplicationComponent
 * dependency and a Module_Community instance are supplied.
 */
@Component(dependencies = ApplicationComponent.class, modules = { Module_Community.class })
@PerFragment
public interface Component_Community {
    // The implementation of this overload injects nothing, so calling it leaves the fragment
    // unchanged.
    void inject(Fragment_Community fragment);


    void inject(Fragment_Tab_1_HuoDong fragment);

    void inject(Fragment_Tab_2_YueDu fragment);



    void inject(Activity_HuoDongDetails activity);

    void inject(Activity_HuoDong_PayResultDetails activity);

    void inject(Activity_HuoDong_Pay activity);

    void inject(Activity_HuoDong_Pay_2 activity);

    void inject(Activity_HuoDongManagerList activity);

    void inject(Activity_YueDuDetailsCommentList activity);

    void inject(Activity_HuoDongJingCai activity);

    // The implementation injects this type with the same YueDu presenter provider that
    // Fragment_Tab_2_YueDu uses, plus UserStorage.
    void inject(DiscovererFragment activity);

    void inject(ActivityReadMore activity);

    void inject(ActivityDiscovererReply activity);

}
