/*
 * Gives dagger an IComplaintOrderListView by calling the module's provideComplaintOrderListView on
 * each get. A null result becomes a NullPointerException, so the module must have been built from
 * the order list view constructor.
 */
package wj.retroaction.activity.app.service_module.complaint.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.service_module.complaint.view.IComplaintOrderListView;

/**
 * A factory for {@link IComplaintOrderListView} instances.
 */
public final class ComplaintModule_ProvideComplaintOrderListViewFactory implements Factory<IComplaintOrderListView> {
  private final ComplaintModule module;

  public ComplaintModule_ProvideComplaintOrderListViewFactory(ComplaintModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails when get runs.
    assert module != null;
    this.module = module;
  }

  @Override
  public IComplaintOrderListView get() {
    return Preconditions.checkNotNull(
        module.provideComplaintOrderListView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IComplaintOrderListView> create(ComplaintModule module) {
    return new ComplaintModule_ProvideComplaintOrderListViewFactory(module);
  }
}
