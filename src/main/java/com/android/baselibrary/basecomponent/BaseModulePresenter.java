package com.android.baselibrary.basecomponent;

import java.util.Map;

/**
 * A module's implementation of its public interfaces: made once, it registers them with
 * ELPublicApiHelper so that other modules can look them up.
 */
public abstract class BaseModulePresenter {

    public BaseModulePresenter() {
        // Runs inside the constructor before the subclass's own fields are set, so getModuleApi
        // must not depend on them.
        ELPublicApiHelper.registerAll(getModuleApi());
    }

    /** The module's interfaces (key) with their implementations (value). */
    public abstract Map<Class<? extends ElModuleApi>, ElModuleApi> getModuleApi();
}
