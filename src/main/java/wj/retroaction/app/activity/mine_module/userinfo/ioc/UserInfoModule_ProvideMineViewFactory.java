/*
 * Hands out the module's UserInfoView. get() reads provideMineView each time and throws
 * NullPointerException with a message when it is null, which happens when the module was not built
 * with the UserInfoView constructor. create is the component's entry point.
 */
package wj.retroaction.app.activity.mine_module.userinfo.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.mine_module.userinfo.view.UserInfoView;

@SuppressWarnings("unchecked")
public final class UserInfoModule_ProvideMineViewFactory implements Factory<UserInfoView> {
    private final UserInfoModule module;

    public UserInfoModule_ProvideMineViewFactory(UserInfoModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public UserInfoView get() {
        return Preconditions.checkNotNull(module.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserInfoView> create(UserInfoModule module) {
        return new UserInfoModule_ProvideMineViewFactory(module);
    }

}
