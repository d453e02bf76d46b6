/*
 * Exposes ComplaintModule.provideComplaintHomeView as a Factory. Each get returns the home view
 * the module was built with and throws NullPointerException, with the message below, if the module
 * holds a different view instead.
 */
package wj.retroaction.app.activity.service_module.complaint.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.service_module.complaint.view.IComplaintHomeView;

@SuppressWarnings("CheckReturnValue")
public final class ComplaintModule_ProvideComplaintHomeViewFactory
    implements Factory<IComplaintHomeView> {
  private final ComplaintModule module;

  public ComplaintModule_ProvideComplaintHomeViewFactory(ComplaintModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IComplaintHomeView get() {
    // No result is cached, so the module method runs on every get.
    return Preconditions.checkNotNull(
        module.provideComplaintHomeView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IComplaintHomeView> create(ComplaintModule module) {
    return new ComplaintModule_ProvideComplaintHomeViewFactory(module);
  }
}
