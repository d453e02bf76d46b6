package com.android.baselibrary.base;

/**
 * The base of the activity (event) pages; they are built like every other screen.
 */
public abstract class BaseActivity2<P extends BasePresenter> extends BaseActivity<P> {
}
