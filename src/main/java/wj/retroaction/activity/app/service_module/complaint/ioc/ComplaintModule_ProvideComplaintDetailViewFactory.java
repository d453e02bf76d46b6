/*
 * Gives dagger an IComplaintOrderDetailView by calling the wrapped module's
 * provideComplaintDetailView on each get. A null result becomes a NullPointerException, so this
 * factory works only with a module built from the detail view constructor.
 */
package wj.retroaction.activity.app.service_module.complaint.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.service_module.complaint.view.IComplaintOrderDetailView;

/**
 * A factory for {@link IComplaintOrderDetailView} instances.
 */
public final class ComplaintModule_ProvideComplaintDetailViewFactory implements Factory<IComplaintOrderDetailView> {
  private final ComplaintModule module;

  public ComplaintModule_ProvideComplaintDetailViewFactory(ComplaintModule module) {
    // Checked only when assertions are enabled; otherwise a null module shows up later as a
    // failure inside get.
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
