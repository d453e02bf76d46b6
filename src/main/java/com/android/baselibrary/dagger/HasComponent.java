/*
 * Lets a host object hand out its dependency-injection component of type C.
 */
package com.android.baselibrary.dagger;

/**
 * 功能描述：用以获取Component的接口
 */
public interface HasComponent<C> {
    C getComponent();
}
