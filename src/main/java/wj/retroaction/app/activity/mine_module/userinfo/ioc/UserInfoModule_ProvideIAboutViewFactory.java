/*
 * Adapts UserInfoModule.provideIAboutView to Dagger's Factory so a component can request an
 * IAboutView. get() asks the module on each call and throws NullPointerException with a message
 * when the module holds no IAboutView, which is the case unless it was built with the IAboutView
 * constructor.
 */
package wj.retroaction.app.activity.mine_module.userinfo.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.mine_module.setting.view.IAboutView;

@SuppressWarnings("unchecked")
public final class UserInfoModule_ProvideIAboutViewFactory implements Factory<IAboutView> {

    private final UserInfoModule module;

    public UserInfoModule_ProvideIAboutViewFactory(UserInfoModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public IAboutView get() {
        return Preconditions.checkNotNull(
                module.provideIAboutView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IAboutView> create(UserInfoModule module) {
        return new UserInfoModule_ProvideIAboutViewFactory(module);
    }
}
