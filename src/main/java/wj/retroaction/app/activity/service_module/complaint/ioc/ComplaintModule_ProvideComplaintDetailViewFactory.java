/*
 * Exposes ComplaintModule.provideComplaintDetailView as a Factory for IComplaintOrderDetailView.
 * Every get asks the module again and throws NullPointerException when the module was built with
 * some other view.
 */
package wj.retroaction.app.activity.service_module.complaint.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.service_module.complaint.view.IComplaintOrderDetailView;

@SuppressWarnings("CheckReturnValue")
public final class ComplaintModule_ProvideComplaintDetailViewFactory
    implements Factory<IComplaintOrderDetailView> {
  private final ComplaintModule module;

  public ComplaintModule_ProvideComplaintDetailViewFactory(ComplaintModule module) {
    // This check runs only when the JVM has assertions enabled; otherwise a null module shows up
    // later, as a NullPointerException on the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public IComplaintOrderDetailView get() {
    return Preconditions.checkNotNull(
        module.provideComplaintDetailView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IComplaintOrderDetailView> create(ComplaintModule module) {
    return new ComplaintModule_ProvideComplaintDetailViewFactory(module);
  }
}
