/*
 * Registers the router module name "mine_module" through the annotation; the class body is empty.
 */
package wj.retroaction.app.activity.mine_module;

import com.github.mzule.activityrouter.annotation.Module;

@Module("mine_module")
public class MineRouterModule{



}
