/*
 * Turns CleanModule's progress-view provide method into a Factory used when the component builds
 * the progress presenter.
 */
package wj.retroaction.app.activity.service_module.clean.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.service_module.clean.view.ICleanProgressView;

public final class CleanModule_ProvideCleanProgressViewFactory implements Factory<ICleanProgressView> {
  private final CleanModule module;

  public CleanModule_ProvideCleanProgressViewFactory(CleanModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ICleanProgressView get() {  
    // Fails fast with NullPointerException if the module holds no ICleanProgressView, rather than
    // passing null into the presenter.
    return Preconditions.checkNotNull(
        module.provideCleanProgressView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICleanProgressView> create(CleanModule module) {
    return new CleanModule_ProvideCleanProgressViewFactory(module);
  }
}
