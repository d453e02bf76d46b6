package com.android.baselibrary.basecomponent;

/**
 * 功能描述：组件接口
 */
public interface ElModuleApi {
}
