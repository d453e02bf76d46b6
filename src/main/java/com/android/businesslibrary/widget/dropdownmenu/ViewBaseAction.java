package com.android.businesslibrary.widget.dropdownmenu;

/**
 * DropDownMenu控制操作
 * 
 */
public interface ViewBaseAction {

    /**
     * 显示
     */
    public void show();

    /**
     * 隐藏
     */
    public void hide();
}
