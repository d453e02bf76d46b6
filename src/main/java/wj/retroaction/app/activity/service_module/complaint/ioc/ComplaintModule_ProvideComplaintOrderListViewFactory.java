/*
 * Exposes ComplaintModule.provideComplaintOrderListView as a Factory for IComplaintOrderListView.
 * Each get reads the module's field afresh, and the null check turns a module built for another
 * screen into a NullPointerException at that moment.
 */
package wj.retroaction.app.activity.service_module.complaint.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.service_module.complaint.view.IComplaintOrderListView;

@SuppressWarnings("CheckReturnValue")
public final class ComplaintModule_ProvideComplaintOrderListViewFactory
    implements Factory<IComplaintOrderListView> {
  private final ComplaintModule module;

  public ComplaintModule_ProvideComplaintOrderListViewFactory(ComplaintModule module) {
    // Enforced only with assertions enabled; create passes its argument straight through.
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
