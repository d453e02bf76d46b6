/*
 * Declares an empty ActivityRouter module registered under the name main_module.
 */
package wj.retroaction.app.activity.main_module;

import com.github.mzule.activityrouter.annotation.Module;

@Module("main_module")
public class MainRouterModule {
}
