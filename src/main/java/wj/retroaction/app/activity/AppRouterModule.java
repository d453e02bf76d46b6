/*
 * Marks the "app" router module, one of those AppRouterModules combines.
 */
package wj.retroaction.app.activity;

import com.github.mzule.activityrouter.annotation.Module;

@Module("app")
public class AppRouterModule {
}
