/*
 * Exposes ComplaintModule.provideBaseView as a Factory whose get asks the module on every call and
 * throws NullPointerException when the module was not built with a BaseView.
 */
package wj.retroaction.app.activity.service_module.complaint.ioc;

import com.android.baselibrary.base.BaseView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("CheckReturnValue")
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
