/*
 * Registers the findhouse_module name through the ActivityRouter @Module annotation; the class
 * body is empty.
 */
package wj.retroaction.activity.app.findhouse_module;

import com.github.mzule.activityrouter.annotation.Module;

@Module(value = "findhouse_module")
public class FindHouseRouterModule {
}
