/*
 * Stand-in for React Native's ReactShadowNode (the JS host can't run here, so there is no layout
 * tree): only the type, as view managers name it.
 */
package com.facebook.react.uimanager;

public interface ReactShadowNode<T extends ReactShadowNode> {
}
