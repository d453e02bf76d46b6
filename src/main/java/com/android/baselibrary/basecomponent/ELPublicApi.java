/*
 * Groups the interfaces that modules expose to each other, each extending ElModuleApi.
 */
package com.android.baselibrary.basecomponent;

/**
 * 作用：组件提供的方法通用类 这个定义了所有的方法
 */
public class ELPublicApi {
    public interface mainApi extends ElModuleApi {
        boolean isHome();
    }

    public interface settingApi extends ElModuleApi {
        String isSetting(String key);
    }
}
