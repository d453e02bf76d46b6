/*
 * Holds one favourited house as plain fields on top of BaseBean. MyHouseCollectAdapter reads most
 * of these fields to build a row, and HouseCollectObjectBean carries a list of them.
 */
package wj.retroaction.app.activity.mine_module.collect.bean;

import com.android.baselibrary.base.BaseBean;

public class HouseCollectBean extends BaseBean {
    /**
     * Printed straight before "室" in the row description, so a value of 0 shows as "0室".
     */
    private int rooms;
    private int room;
    /**
     * A String used only in the shared-rent address line, after "房间".
     */
    private String roomNum;
    private int hall;
    private String direction;
    private String activityId;
    private String indexImg;
    private String premName;
    /**
     * The adapter compares this with "SHARE" and "NORMAL"; any other value gets the whole-rent
     * layout with its second label chosen by apartmentType.
     */
    private String houseDetail;
    /**
     * The area shown with a ㎡ suffix in the whole-rent description and in the shared-rent address.
     */
    private String size;
    /**
     * A String shown after a "￥" prefix, with no number formatting applied.
     */
    private String price;
    private String love;
    /**
     * The adapter matches "MANAGE" and "BRAND"; other values hide the second type label.
     */
    private String apartmentType;
    private String downFlag;//Y=已下架，N=未下架
    /**
     * Used in place of size in the shared-rent description, where no unit is appended.
     */
    private String totalSize;
    private int toilet; //卫
    private String projectType;
    /**
     * Appended as a last " | " segment of the description only when it is non-empty.
     */
    private String fitmentType;

    public String getDownFlag() {
        return downFlag;
    }

    public void setDownFlag(String downFlag) {
        this.downFlag = downFlag;
    }

    public String getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    public int getRoom() {
        return room;
    }

    public void setRoom(int room) {
        this.room = room;
    }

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
