/*
 * Declares the router module named service_module; the class has no members.
 */
package wj.retroaction.app.activity.service_module;

import com.github.mzule.activityrouter.annotation.Module;

@Module("service_module")
public class ServiceRouterModule {
}
