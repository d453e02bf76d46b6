package com.github.mzule.activityrouter.router;

/**
 * Fills the route table with the routes of every module listed in
 * wj.retroaction.app.activity.AppRouterModules, in that order. Routers calls it once, on first use.
 */
public final class RouterInit {
    public static final void init() {
        // Keep this list and its order in step with AppRouterModules when a module is added or
        // removed.
        RouterMapping_app.map();
        RouterMapping_business.map();
        RouterMapping_main_module.map();
        RouterMapping_mine_module.map();
        RouterMapping_discovery_module.map();
        RouterMapping_findhouse_module.map();
        RouterMapping_service_module.map();
    }
}
