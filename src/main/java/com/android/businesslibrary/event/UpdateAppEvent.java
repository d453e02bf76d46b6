/*
 * Carries an int updateFlag that starts at 0, plus a constant TAG string; the setter stores any
 * value unchecked.
 */
package com.android.businesslibrary.event;

public class UpdateAppEvent {
    public static final String TAG = "UpdateAppEvent";
    private int updateFlag=0;

    public int getUpdateFlag() {
        return updateFlag;
    }

    public void setUpdateFlag(int updateFlag) {
        this.updateFlag = updateFlag;
    }
}
