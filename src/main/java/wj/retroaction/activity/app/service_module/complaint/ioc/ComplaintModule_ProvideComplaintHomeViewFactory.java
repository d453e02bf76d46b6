/*
 * Gives dagger an IComplaintHomeView by calling the module's provideComplaintHomeView on each get.
 * A null result becomes a NullPointerException, so this factory works only with a module built
 * from the home view constructor.
 */
package wj.retroaction.activity.app.service_module.complaint.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.service_module.complaint.view.IComplaintHomeView;

/**
 * A factory for {@link IComplaintHomeView} instances.
 */
public final class ComplaintModule_ProvideComplaintHomeViewFactory implements Factory<IComplaintHomeView> {
  private final ComplaintModule module;

  public ComplaintModule_ProvideComplaintHomeViewFactory(ComplaintModule module) {
    // Checked only when assertions are enabled; a null module otherwise fails on the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public IComplaintHomeView get() {
    return Preconditions.checkNotNull(
        module.provideComplaintHomeView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IComplaintHomeView> create(ComplaintModule module) {
    return new ComplaintModule_ProvideComplaintHomeViewFactory(module);
  }
}
