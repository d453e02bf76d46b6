/*
 * Holds one collected house entry as a plain data record, and each field is read and written
 * through its own getter and setter, with no checks and no derived values. The layout is stored
 * twice over. The ints room, hall, toilet and rooms sit beside the strings roomNum, apartmentType,
 * fitmentType, totalSize and size. Setting one of these fields never changes any other.
 * HouseCollectObjectBean groups a list of these entries with a time value.
 */
package wj.retroaction.activity.app.mine_module.collect.bean;

import com.android.baselibrary.base.BaseBean;

public class HouseCollectBean extends BaseBean {

    private String activityId;
    /**
     * 价格
     */
    private String price;
    /**
     * 大小
     */
    private String totalSize;

    private int room;
    private int hall;
    private int toilet;

    /**
     * 房型
     */
    private String fitmentType;

    /**
     * totalSize and size are two separate String fields with separate accessors, so setting one
     * leaves the other unchanged.
     */
    public String getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * room is an int and is separate from both the int rooms and the String roomNum, so setRoom
     * changes neither getRooms nor getRoomNum.
     */
    public int getRoom() {
        return room;
    }

    public void setRoom(int room) {
        this.room = room;
    }

    /**
     * getRooms reads a field declared further down the class. Java allows this, because
     * declaration order only matters for field initializers, and none of these fields has one.
     */
    public int getRooms() {
        return rooms;
    }

    public void setRooms(int rooms) {
        this.rooms = rooms;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public int getHall() {
        return hall;
    }

    public void setHall(int hall) {
        this.hall = hall;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getHouseDetail() {
        return houseDetail;
    }

    public void setHouseDetail(String houseDetail) {
        this.houseDetail = houseDetail;
    }

    /**
     * 房间号
     */
    private String roomNum;
    /**
     * 户型
     */
    private String apartmentType;
    /**
     * 图片地址
     */
    private String indexImg;
    /**
     * 项目名称
     */
    private String premName;
    /**
     * 出租房收藏房型字段
     */
    private int rooms;

    private String direction;

    private String projectType;

    private String houseDetail;

    private String size;


    /**
     * love is stored as a String with no parsing, so the value that was set is the value returned.
     */
    private String love;


    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }


    public String getLove() {
        return love;
    }

    public void setLove(String love) {
        this.love = love;
    }


    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getToilet() {
        return toilet;
    }

    public void setToilet(int toilet) {
        this.toilet = toilet;
    }

    public String getApartmentType() {
        return apartmentType;
    }

    public void setApartmentType(String apartmentType) {
        this.apartmentType = apartmentType;
    }

    public String getIndexImg() {
        return indexImg;
    }

    public void setIndexImg(String indexImg) {
        this.indexImg = indexImg;
    }

    public String getPremName() {
        return premName;
    }

    public void setPremName(String premName) {
        this.premName = premName;
    }

    public String getFitmentType() {
        return fitmentType;
    }

    public void setFitmentType(String fitmentType) {
        this.fitmentType = fitmentType;
    }
}
