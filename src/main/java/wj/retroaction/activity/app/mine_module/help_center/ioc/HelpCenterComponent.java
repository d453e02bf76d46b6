/*
 * Activity-scoped Dagger component that fills SubmitSuggestionActivity's injected fields from
 * HelpCenterModule plus what ApplicationComponent exposes, which must include the RequestHelper
 * and Retrofit that the module's service provider needs.
 */
package wj.retroaction.activity.app.mine_module.help_center.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.dagger.component.ApplicationComponent;

import dagger.Component;

import wj.retroaction.activity.app.mine_module.help_center.page.SubmitSuggestionActivity;

@PerActivity
@Component(
        dependencies = ApplicationComponent.class,
        modules = HelpCenterModule.class
)
public interface HelpCenterComponent {

    void inject(SubmitSuggestionActivity submitSuggestionActivity);

}
