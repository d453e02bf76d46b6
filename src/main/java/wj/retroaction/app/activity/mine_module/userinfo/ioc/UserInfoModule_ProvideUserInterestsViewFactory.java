/*
 * Hands out the module's IUserInterestsView, which feeds the UserInterestsPresenter chain. get()
 * calls the module on every request and throws NullPointerException with a message unless the
 * module was built with the IUserInterestsView constructor. create returns a new factory bound to
 * the given module.
 */
package wj.retroaction.app.activity.mine_module.userinfo.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.mine_module.userinfo.view.IUserInterestsView;

@SuppressWarnings("unchecked")
public final class UserInfoModule_ProvideUserInterestsViewFactory implements Factory<IUserInterestsView> {

    private final UserInfoModule module;

    public UserInfoModule_ProvideUserInterestsViewFactory(UserInfoModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public IUserInterestsView get() {
        return Preconditions.checkNotNull(
                module.provideUserInterestsView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IUserInterestsView> create(UserInfoModule module) {
        return new UserInfoModule_ProvideUserInterestsViewFactory(module);
    }
}
