/*
 * Holds the data for one drop-down row: its text, a check flag that DropDownAdapter2 uses to hide
 * the row's dot, and a select flag that shows the row's selection mark. select starts false,
 * because the constructor sets only the text and the check flag.
 */
package com.android.businesslibrary.widget.dropdown;

/**
 * 类描述：下拉菜单item数据bean
 */
public class DropDownItemBean {

    private String item_text;

    private boolean mCheck;

    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public DropDownItemBean(String item_text, boolean check) {
        this.item_text = item_text;
        this.mCheck = check;
    }

    public String getItem_text() {
        return item_text;
    }

    public void setItem_text(String item_text) {
        this.item_text = item_text;
    }

    public boolean ismCheck() {
        return mCheck;
    }

    public void setmCheck(boolean mCheck) {
        this.mCheck = mCheck;
    }
}
