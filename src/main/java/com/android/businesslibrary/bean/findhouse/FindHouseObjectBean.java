/*
 * Holds the full data of one housing listing: identity, price, location names and ids, layout
 * counts, floor and orientation, contacts and agent text, coordinates, transit, description texts,
 * image lists, tags, equipment, roommates and two separate lists of AmbitusHousesBean. Fields are
 * declared in between the accessors rather than at the top. Every method only reads or writes one
 * field, so there is no shared state beyond the fields and no required call order. Numeric fields
 * read 0 until set and object fields read null. Several fields are typed Object or List<?>, so
 * they accept values of any type.
 */
package com.android.businesslibrary.bean.findhouse;

import java.util.List;

/*
 * @备注:     房源信息数据
 */
public class FindHouseObjectBean {

    /**
     * Typed Object, so it may hold a number, text or null; callers must check the runtime type
     * before use. It has no link to the int premImgCount.
     */
    private Object premHoserCount;
    private String subway;

    /**
     * room, hall and toilet are separate from totalRoom, totalHall, totalToilet and rooms. No
     * method relates any of these counts, so each must be set on its own.
     */
    private int room;
    private int hall;
    private String houseNum;
    private String id;
    private String apartmentType;
    private String rentType;
    private String address;

    private int toilet;

    /**
     * Typed Object here, while AmbitusHousesBean types its source as String, so values cannot be
     * copied between the two without a check or cast.
     */
    private Object source;

    public String getMcall() {
        return mcall;
    }

    public void setMcall(String mcall) {
        this.mcall = mcall;
    }

    /**
     * Reads field aPPCall. The accessor name and field name differ in case, so anything mapping by
     * field name sees aPPCall, not appcall.
     */
    public String getAppcall() {
        return aPPCall;
    }

    public void setAppcall(String appcall) {
        this.aPPCall = appcall;
    }

    public String getWbocall() {
        return wbocall;
    }

    public void setWbocall(String wbocall) {
        this.wbocall = wbocall;
    }

    /**
     * The three call fields are plain strings; no method combines them or chooses between them.
     */
    private String mcall;
    private String aPPCall;
    private String wbocall;

    private String totalSize;

    public String getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }



    private String agentDescription;
    private List<DetailRoomConfigBean> equipments;
    private List<RoomListBean> roommates;


    /**
     * One of two setters for equipments. setEquipment further down does the same thing, so calling
     * either one replaces the stored list with the argument.
     */
    public void setEquipments(List<DetailRoomConfigBean> equipments) {
        this.equipments = equipments;
    }

    public int getRoom() {
        return room;
    }

    public void setRoom(int room) {
        this.room = room;
    }

    public int getToilet() {
        return toilet;
    }

    public void setToilet(int toilet) {
        this.toilet = toilet;
    }


    public int getHall() {
        return hall;
    }

    public void setHall(int hall) {
        this.hall = hall;
    }

    /**
     * ambitusRooms is a different field from ambitusHouses even though both hold AmbitusHousesBean
     * lists. Setting one leaves the other unchanged, so readers must use the one that was filled.
     */
    public List<AmbitusHousesBean> getAmbitusRooms() {
        return ambitusRooms;
    }

    public void setAmbitusRooms(List<AmbitusHousesBean> ambitusRooms) {
        this.ambitusRooms = ambitusRooms;
    }

    private List<AmbitusHousesBean> ambitusRooms;

    public List<RoomListBean> getRoommates() {
        return roommates;
    }

    public void setRoommates(List<RoomListBean> roommates) {
        this.roommates = roommates;
    }



    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String title;
    private String price;
    private String districtName;
    /**
     * Each name and its id, for district, business circle and direction, is a separate field;
     * setting one does not update the other.
     */
    private String districtId;
    private String bizCircleName;
    private String bizCircleId;
    private String premName;
    private String size;
    private int totalRoom;
    private int totalHall;
    private int totalToilet;
    private String direction;
    private String directionId;
    private String floor;
    private int totalFloor;
    private String phone;
    /**
     * Typed Object, unlike the String description fields below it, so callers must check the type
     * before treating it as text.
     */
    private Object description;
    /**
     * Doubles read 0.0 until set, and 0.0 is still a valid coordinate, so these fields alone
     * cannot tell a missing position from one at 0,0.
     */
    private double latitude;
    private double longitude;
    private String busStation;
    private String fitmentType;
    private String positionDescription;
    private String doorModelDescribing;
    private String configurationDescription;

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    private String contactPerson;

    public Object getSource() {
        return source;
    }

    public void setSource(Object source) {
        this.source = source;
    }

    public String getRentType() {
        return rentType;
    }

    public void setRentType(String rentType) {
        this.rentType = rentType;
    }



    /**
     * rooms is yet another count, separate from room and totalRoom.
     */
    public int getRooms() {
        return rooms;
    }

    public void setRooms(int rooms) {
        this.rooms = rooms;
    }

    private int rooms;

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    /**
     * A String here, while AmbitusHousesBean types roomNum as Object.
     */
    private String roomNum;//房间号

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    private String cityCode;

    public String getWebManagerDepName() {
        return webManagerDepName;
    }

    public void setWebManagerDepName(String webManagerDepName) {
        this.webManagerDepName = webManagerDepName;
    }

    public String getWebManagerParentDepName() {
        return webManagerParentDepName;
    }

    public void setWebManagerParentDepName(String webManagerParentDepName) {
        this.webManagerParentDepName = webManagerParentDepName;
    }


    private String webManagerDepName;
    private String webManagerParentDepName;

    /**
     * Typed Object, so an amount may arrive as a number, text or null; callers must check the type
     * before doing arithmetic.
     */
    public Object getDownMoney() {
        return downMoney;
    }

    public void setDownMoney(Object downMoney) {
        this.downMoney = downMoney;
    }

    private Object downMoney;

    public String getPositionDescription() {
        return positionDescription;
    }

    public void setPositionDescription(String positionDescription) {
        this.positionDescription = positionDescription;
    }

    public String getDoorModelDescribing() {
        return doorModelDescribing;
    }

    public void setDoorModelDescribing(String doorModelDescribing) {
        this.doorModelDescribing = doorModelDescribing;
    }

    public String getConfigurationDescription() {
        return configurationDescription;
    }

    public void setConfigurationDescription(String configurationDescription) {
        this.configurationDescription = configurationDescription;
    }

    public String getAgentDescription() {
        return agentDescription;
    }

    public void setAgentDescription(String agentDescription) {
        this.agentDescription = agentDescription;
    }

    public List<DetailRoomConfigBean> getEquipments() {
        return equipments;
    }

    /**
     * Same effect as setEquipments: the stored list becomes the argument.
     */
    public void setEquipment(List<DetailRoomConfigBean> equipments) {
        this.equipments = equipments;
    }


    /**
     * Separate from getAmbitusRooms; it returns null unless setAmbitusHouses was called, even if
     * ambitusRooms is filled.
     */
    public List<AmbitusHousesBean> getAmbitusHouses() {
        return ambitusHouses;
    }

    public void setAmbitusHouses(List<AmbitusHousesBean> ambitusHouses) {
        this.ambitusHouses = ambitusHouses;
    }

    private List<AmbitusHousesBean> ambitusHouses;


    /**
     * Returns the stored list itself, so edits made through it change this bean; imgs and tags are
     * typed List<String>.
     */
    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    private List<String> imgs;
    private List<String> tags;

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }



    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getBizCircleName() {
        return bizCircleName;
    }

    public void setBizCircleName(String bizCircleName) {
        this.bizCircleName = bizCircleName;
    }

    public String getBizCircleId() {
        return bizCircleId;
    }

    public void setBizCircleId(String bizCircleId) {
        this.bizCircleId = bizCircleId;
    }


    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {

        this.address = address;
    }

    public String getPremName() {
        return premName;
    }

    public void setPremName(String premName) {
        this.premName = premName;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getTotalRoom() {
        return totalRoom;
    }

    public void setTotalRoom(int totalRoom) {
        this.totalRoom = totalRoom;
    }

    public int getTotalHall() {
        return totalHall;
    }

    public void setTotalHall(int totalHall) {
        this.totalHall = totalHall;
    }

    public int getTotalToilet() {
        return totalToilet;
    }

    public void setTotalToilet(int totalToilet) {
        this.totalToilet = totalToilet;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getDirectionId() {
        return directionId;
    }

    public void setDirectionId(String directionId) {
        this.directionId = directionId;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public int getTotalFloor() {
        return totalFloor;
    }

    public void setTotalFloor(int totalFloor) {
        this.totalFloor = totalFloor;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getSubway() {
        return subway;
    }

    public void setSubway(String subway) {
        this.subway = subway;
    }

    public String getBusStation() {
        return busStation;
    }

    public void setBusStation(String busStation) {
        this.busStation = busStation;
    }

    public String getFitmentType() {
        return fitmentType;
    }

    public void setFitmentType(String fitmentType) {
        this.fitmentType = fitmentType;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }

    public String getApartmentType() {
        return apartmentType;
    }

    public void setApartmentType(String apartmentType) {
        this.apartmentType = apartmentType;
    }

    /**
     * A plain int with no link to the size of premImg; setting one does not update the other.
     */
    public int getPremImgCount() {
        return premImgCount;
    }

    public void setPremImgCount(int premImgCount) {
        this.premImgCount = premImgCount;
    }

    public Object getPremHoserCount() {
        return premHoserCount;
    }

    public void setPremHoserCount(Object premHoserCount) {
        this.premHoserCount = premHoserCount;
    }

    private int premImgCount;


    /**
     * List<?>, unlike imgs, so elements read as Object and need a cast; premImg below behaves the
     * same.
     */
    public List<?> getHouseImgsList() {
        return houseImgsList;
    }

    public void setHouseImgsList(List<?> houseImgsList) {
        this.houseImgsList = houseImgsList;
    }

    private List<?> houseImgsList;

    public List<?> getPremImg() {
        return premImg;
    }

    public void setPremImg(List<?> premImg) {
        this.premImg = premImg;
    }

    private List<?> premImg;


}
