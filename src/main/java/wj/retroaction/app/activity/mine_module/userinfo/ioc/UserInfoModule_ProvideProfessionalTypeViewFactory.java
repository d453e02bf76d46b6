/*
 * Hands out the module's IProfessionalTypeView for the ProfessionalTypePresenter chain. get()
 * calls the module on every request and throws NullPointerException with a message unless the
 * module was built with the IProfessionalTypeView constructor. create returns a new factory bound
 * to the given module.
 */
package wj.retroaction.app.activity.mine_module.userinfo.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.mine_module.userinfo.view.IProfessionalTypeView;

@SuppressWarnings("unchecked")
public final class UserInfoModule_ProvideProfessionalTypeViewFactory
        implements Factory<IProfessionalTypeView> {

    private final UserInfoModule module;

    public UserInfoModule_ProvideProfessionalTypeViewFactory(UserInfoModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public IProfessionalTypeView get() {
        return Preconditions.checkNotNull(
                module.provideProfessionalTypeView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IProfessionalTypeView> create(UserInfoModule module) {
        return new UserInfoModule_ProvideProfessionalTypeViewFactory(module);
    }
}
