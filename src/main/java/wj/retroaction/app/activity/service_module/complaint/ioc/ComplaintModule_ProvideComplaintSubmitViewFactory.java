/*
 * Exposes ComplaintModule.provideComplaintSubmitView as a Factory for IComplaintSubmitView. Each
 * get asks the module again and throws NullPointerException when the module was given a different
 * view, whose constructor leaves the submit field null.
 */
package wj.retroaction.app.activity.service_module.complaint.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.service_module.complaint.view.IComplaintSubmitView;

@SuppressWarnings("CheckReturnValue")
public final class ComplaintModule_ProvideComplaintSubmitViewFactory
    implements Factory<IComplaintSubmitView> {
  private final ComplaintModule module;

  public ComplaintModule_ProvideComplaintSubmitViewFactory(ComplaintModule module) {
    // Only checked when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public IComplaintSubmitView get() {
    return Preconditions.checkNotNull(
        module.provideComplaintSubmitView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IComplaintSubmitView> create(ComplaintModule module) {
    return new ComplaintModule_ProvideComplaintSubmitViewFactory(module);
  }
}
