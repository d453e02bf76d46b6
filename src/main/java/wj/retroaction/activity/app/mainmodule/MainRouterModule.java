/*
 * Registers the router module named main_module through the activityrouter Module annotation.
 */
package wj.retroaction.activity.app.mainmodule;

import com.github.mzule.activityrouter.annotation.Module;

@Module("main_module")
public class MainRouterModule {
}
