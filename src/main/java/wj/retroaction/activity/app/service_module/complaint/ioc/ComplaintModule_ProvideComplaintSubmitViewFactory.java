/*
 * Gives dagger an IComplaintSubmitView by calling the module's provideComplaintSubmitView on each
 * get. A null result becomes a NullPointerException, so this factory works only with a module
 * built from the submit view constructor.
 */
package wj.retroaction.activity.app.service_module.complaint.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.service_module.complaint.view.IComplaintSubmitView;

/**
 * A factory for {@link IComplaintSubmitView} instances.
 */
public final class ComplaintModule_ProvideComplaintSubmitViewFactory implements Factory<IComplaintSubmitView> {
  private final ComplaintModule module;

  public ComplaintModule_ProvideComplaintSubmitViewFactory(ComplaintModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails inside get.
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
