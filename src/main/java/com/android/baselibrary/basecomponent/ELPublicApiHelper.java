/*
 * Keeps one static map from a module's interface class to the object that implements it. Modules
 * register implementations, and other code looks them up by interface class.
 */
package com.android.baselibrary.basecomponent;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：组件通信接口工具类
 */
public class ELPublicApiHelper {
    /**
     * 分别存储对应模块的对外提供的接口
     */
    private static Map<Class<? extends ElModuleApi>, ElModuleApi> moduleApi = new HashMap<>();

    /**
     * 根据调用方传入的class,获取对应的module的对外接口
     */
    public static <T extends ElModuleApi> T getModuleApi(Class<T> cls) {
        T module = null;
        // Returns null when cls is null or nothing is registered under it. The unchecked cast
        // relies on the value stored under cls implementing cls.
        if (cls != null && moduleApi.containsKey(cls)) {
            module = (T) moduleApi.get(cls);
        }
        return module;
    }

    /**
     * 注册
     *
     * @param cls    要注册的接口  如果有此接口直接返回
     * @param module api 执行者
     */
    public static void register(Class<? extends ElModuleApi> cls, ElModuleApi module) {
        // The first registration wins, and a later register for the same class is ignored.
        if (!moduleApi.containsKey(cls)) {
            moduleApi.put(cls, module);
        }
    }

    public static void registerAll(Map<Class<? extends ElModuleApi>, ElModuleApi> allapi) {
        if (allapi != null) {
            // Unlike register, putAll overwrites entries already present for the same class.
            moduleApi.putAll(allapi);
        }
    }

    public static void unregister(Class<? extends ElModuleApi> cls) {
        if (moduleApi.containsKey(cls)) {
            moduleApi.remove(cls);
        }
    }
}
