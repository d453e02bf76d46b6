package wj.retroaction.app.activity;

import com.github.mzule.activityrouter.annotation.Modules;

/**
 * 汇总所有路由模块
 */
@Modules({"app","business","main_module","mine_module","discovery_module","findhouse_module","service_module"})
public class AppRouterModules {
}
