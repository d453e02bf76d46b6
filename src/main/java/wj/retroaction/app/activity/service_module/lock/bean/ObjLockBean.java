package wj.retroaction.app.activity.service_module.lock.bean;

import java.io.Serializable;

/**
 * One smart lock of a house: type 0 is the main door, any other type a room's door; state 0
 * online, 1 offline; electric the battery charge in percent; chipId names it to the server.
 */
public class ObjLockBean implements Serializable {

    private String id;
    private String chipId;
    private String houseNum;
    private String roomNum;
    /**
     * Only 0 means the main door. Every other value reads as a room's door.
     */
    private int type;
    private int state;
    /**
     * Kept as sent. Nothing here holds it within 0 to 100.
     */
    private int electric;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChipId() {
        return chipId;
    }

    public void setChipId(String chipId) {
        this.chipId = chipId;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getElectric() {
        return electric;
    }

    public void setElectric(int electric) {
        this.electric = electric;
    }
}
