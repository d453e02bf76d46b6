/*
 * Gives dagger an IComplaintSearchAddressView by calling the module's
 * provideComplaintSearchAddressView on each get. A null result becomes a NullPointerException, so
 * the module must have been built from the search address view constructor.
 */
package wj.retroaction.activity.app.service_module.complaint.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.service_module.complaint.view.IComplaintSearchAddressView;

/**
 * A factory for {@link IComplaintSearchAddressView} instances.
 */
public final class ComplaintModule_ProvideComplaintSearchAddressViewFactory implements Factory<IComplaintSearchAddressView> {
  private final ComplaintModule module;

  public ComplaintModule_ProvideComplaintSearchAddressViewFactory(ComplaintModule module) {
    // Checked only when assertions are enabled. With assertions off, a null module is stored and
    // fails on the first get.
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
