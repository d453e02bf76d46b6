/*
 * Gives dagger a BaseView by asking the wrapped ComplaintModule on every get call. If the module
 * returns null, get throws a NullPointerException with the given message. That happens whenever
 * the module was built with any constructor other than the BaseView one.
 */
package wj.retroaction.activity.app.service_module.complaint.ioc;

import com.android.baselibrary.base.BaseView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A factory for {@link BaseView} instances.
 */
public final class ComplaintModule_ProvideBaseViewFactory implements Factory<BaseView> {
  private final ComplaintModule module;

  public ComplaintModule_ProvideBaseViewFactory(ComplaintModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseView get() {
    return Preconditions.checkNotNull(
        module.provideBaseView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseView> create(ComplaintModule module) {
    return new ComplaintModule_ProvideBaseViewFactory(module);
  }
}
