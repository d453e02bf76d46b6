/*
 * Exposes ComplaintModule.provideComplaintSearchAddressView as a Factory. A get call hands back
 * the module's search address view, or throws NullPointerException when the module was constructed
 * around some other view and so holds null here.
 */
package wj.retroaction.app.activity.service_module.complaint.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.service_module.complaint.view.IComplaintSearchAddressView;

@SuppressWarnings("CheckReturnValue")
public final class ComplaintModule_ProvideComplaintSearchAddressViewFactory
    implements Factory<IComplaintSearchAddressView> {
  private final ComplaintModule module;

  public ComplaintModule_ProvideComplaintSearchAddressViewFactory(ComplaintModule module) {
    // Skipped unless assertions are enabled, so a null module usually fails later, at the first
    // get.
    assert module != null;
    this.module = module;
  }

  @Override
  public IComplaintSearchAddressView get() {
    return Preconditions.checkNotNull(
        module.provideComplaintSearchAddressView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IComplaintSearchAddressView> create(ComplaintModule module) {
    return new ComplaintModule_ProvideComplaintSearchAddressViewFactory(module);
  }
}
