/*
 * One method whose int picks both the row's view type and its layout.
 */
package com.android.baselibrary.recycleradapter.entity;

/**
 * 多类型列表的条目：getItemType() 决定用哪个布局（见 BaseMultiItemQuickAdapter.addItemType）
 */
public interface MultiItemEntity {

    int getItemType();
}
