/*
 * Tags an item with a layout type through MultiItemEntity. getItemType returns the int given to a
 * constructor, and the LAYOUT_ONE to LAYOUT_EIGHT constants supply the values 1 to 8.
 */
package com.android.businesslibrary.bean.findhouse;

import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.recycleradapter.entity.MultiItemEntity;

public class FindHouseDetailBaseBean extends BaseBean implements MultiItemEntity {
    private int itemType;
    private int spanSize;

    public static final int LAYOUT_ONE = 1;


    public static final int LAYOUT_TWO = 2;



    public static final int LAYOUT_THREE = 3;



    public static final int LAYOUT_FOUR = 4;



    public static final int LAYOUT_FIVE = 5;



    public static final int LAYOUT_SIX = 6;


    public static final int LAYOUT_SEVEN = 7;


    public static final int LAYOUT_EIGHT = 8;




    /**
     * Neither constructor checks itemType against the LAYOUT constants, so any int reaches
     * getItemType unchanged.
     */
    public FindHouseDetailBaseBean(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    public FindHouseDetailBaseBean(int itemType){

        this.itemType = itemType;
        this.spanSize = spanSize;
    }
    @Override
    public int getItemType() {
        return itemType;
    }

}
