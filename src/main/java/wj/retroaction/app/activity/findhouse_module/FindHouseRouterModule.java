/*
 * Empty class whose ActivityRouter @Module annotation declares this code's routes under the name
 * "findhouse_module".
 */
package wj.retroaction.app.activity.findhouse_module;

import com.github.mzule.activityrouter.annotation.Module;

@Module("findhouse_module")
public class FindHouseRouterModule {
}
