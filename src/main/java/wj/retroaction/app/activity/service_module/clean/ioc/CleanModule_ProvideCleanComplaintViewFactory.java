/*
 * Adapts CleanModule's complaint-view provide method into a Factory the component uses to hand
 * ICleanComplaintView to its presenter.
 */
package wj.retroaction.app.activity.service_module.clean.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.service_module.clean.view.ICleanComplaintView;

public final class CleanModule_ProvideCleanComplaintViewFactory implements Factory<ICleanComplaintView> {
  private final CleanModule module;

  public CleanModule_ProvideCleanComplaintViewFactory(CleanModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ICleanComplaintView get() {  
    // Throws NullPointerException with this message when the module was built with a different
    // view type, since provideCleanComplaintView then returns null.
    return Preconditions.checkNotNull(
        module.provideCleanComplaintView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICleanComplaintView> create(CleanModule module) {
    return new CleanModule_ProvideCleanComplaintViewFactory(module);
  }
}
