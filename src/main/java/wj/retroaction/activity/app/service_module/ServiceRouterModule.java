package wj.retroaction.activity.app.service_module;

import com.github.mzule.activityrouter.annotation.Module;

/**
 * Activity路由的注解Module
 */
@Module("service_module")
public class ServiceRouterModule {
}
