/*
 * Factory that turns the MineModule view binding into a Provider of MineView. It keeps the module
 * and, on each get(), returns the module's stored view once it has checked that the view is
 * non-null.
 */
package wj.retroaction.app.activity.main_module.ioc.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.main_module.view.MineView;

/**
 * 管理我的V层
 */
public final class MineModule_ProvideMineViewFactory implements Factory<MineView> {

    private final MineModule module;

    public MineModule_ProvideMineViewFactory(MineModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public MineView get() {
        // Throws NullPointerException when the module was built without a view, which is what
        // happens with MineModule's no-arg constructor.
        return Preconditions.checkNotNull(
                module.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MineView> create(MineModule module) {
        return new MineModule_ProvideMineViewFactory(module);
    }
}
