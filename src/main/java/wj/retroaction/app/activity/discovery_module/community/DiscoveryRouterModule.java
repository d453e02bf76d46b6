package wj.retroaction.app.activity.discovery_module.community;

import com.github.mzule.activityrouter.annotation.Module;

/**
 * 名称需与 AppRouterModules 中登记的模块名一致
 */
@Module("discovery_module")
public class DiscoveryRouterModule {

}
