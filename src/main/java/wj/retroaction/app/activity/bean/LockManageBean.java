package wj.retroaction.app.activity.bean;

import java.io.Serializable;

/**
 * One smart lock of a house: its chip, the door it is on (houseNum; type "0" is the main door),
 * whether it is offline (state 1) and its battery level in percent (electric, text).
 */
public class LockManageBean implements Serializable {

    private String chipId;
    private String houseNum;
    /**
     * The type is text, so compare it with equals against "0".
     */
    private String type;
    /**
     * This is an int, so an absent state reads as 0 and looks online.
     */
    private int state;
    /**
     * The level is text, so it must be parsed before any numeric check.
     */
    private String electric;

    public String getChipId() {
        return chipId;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public String getType() {
        return type;
    }

    public int getState() {
        return state;
    }

    public String getElectric() {
        return electric;
    }
}
