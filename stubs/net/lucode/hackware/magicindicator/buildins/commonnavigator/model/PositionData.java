/*
 * Stand-in for MagicIndicator's PositionData (MagicIndicator is not served by any registry here):
 * where one title sits in the navigator, and where its text sits inside it.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    /**
     * MagicIndicator's fields carry an m prefix.
     */
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int contentLeft;
    public int contentRight;

    public int width() {
        return right - left;
    }

    public int horizontalCenter() {
        return left + width() / 2;
    }
}
