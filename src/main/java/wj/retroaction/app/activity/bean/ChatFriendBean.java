/*
 * Plain data holder for one user entry in a friend or contact list, with follow, block and contact
 * flags plus profile fields. Every field starts non-null: Integers start at 0, ownUid at 0,
 * contractStartTime at a boxed 0, and Strings at "", except selectFlag, which starts at "no". So
 * getters return non-null values until a setter is handed null. Each field is reached only through
 * its paired getter and setter, which store and return values as given, without checks.
 */
package wj.retroaction.app.activity.bean;

public class ChatFriendBean extends BaseBean
{
    /**
     * Serial version constant. Java serialization uses it only if BaseBean makes the class
     * Serializable, and changing it stops older serialized copies from being read back.
     */
    private static final long serialVersionUID = 4763475254558006925L;
    private Integer id = 0;
    private Integer careUid = 0; //关注uid
    private Integer becareUid = 0; //被关注uid
    private Integer isCare = 0; //是否关注 0未关注 1已关注
    private Integer isBlack = 0; //是否拉黑 0未拉黑 1已拉黑
    private Integer cid = 0; //是否联系人 0不是联系人 1是联系人
    private String nickname = ""; //昵称
    private String avatar = ""; //头像
    private Integer gender = 0; //性别 0男 1女 -1未填写
    /**
     * This is a primitive int, unlike the Integer fields around it, so setOwnUid cannot store null
     * and getOwnUid never returns null.
     */
    private int ownUid = 0;//E宝唯一id
    private String  careUpdateTime="";//关注生成时间
    /**
     * Starts as "no"; setSelectFlag stores any string without checking it against a fixed set of
     * values.
     */
    private String selectFlag = "no";//该字段为不传过去
    private String premName = ""; //小区
    private String cellPhone = "";//用户手机号
    private String keyword = ""; //匹配首字母
    private Integer relation = 0; //关系
    /**
     * Held as a boxed Long built from 0, while FriendBean keeps a field of the same name as a
     * Date.
     */
    private Long contractStartTime = new Long(0); //合同开始时间
    public int getOwnUid()
    {
        return ownUid;
    }

    public void setOwnUid(int ownUid)
    {
        this.ownUid = ownUid;
    }

    public Integer getId()
    {
        return id;
    }
    public void setId(Integer id)
    {
        this.id = id;
    }
    public Integer getCareUid()
    {
        return careUid;
    }
    public void setCareUid(Integer careUid)
    {
        this.careUid = careUid;
    }
    public Integer getBecareUid()
    {
        return becareUid;
    }
    public void setBecareUid(Integer becareUid)
    {
        this.becareUid = becareUid;
    }
    public Integer getIsCare()
    {
        return isCare;
    }
    public void setIsCare(Integer isCare)
    {
        this.isCare = isCare;
    }
    public Integer getIsBlack()
    {
        return isBlack;
    }
    public void setIsBlack(Integer isBlack)
    {
        this.isBlack = isBlack;
    }
    public Integer getCid()
    {
        return cid;
    }
    public void setCid(Integer cid)
    {
        this.cid = cid;
    }
    public String getNickname()
    {
        return nickname;
    }
    public void setNickname(String nickname)
    {
        this.nickname = nickname;
    }
    public String getAvatar()
    {
        return avatar;
    }
    public void setAvatar(String avatar)
    {
        this.avatar = avatar;
    }
    public Integer getGender()
    {
        return gender;
    }
    public void setGender(Integer gender)
    {
        this.gender = gender;
    }


    public String getPremName() {
        return premName;
    }

    public void setPremName(String premName) {
        this.premName = premName;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Integer getRelation() {
        return relation;
    }

    public void setRelation(Integer relation) {
        this.relation = relation;
    }

    public Long getContractStartTime() {
        return contractStartTime;
    }

    public void setContractStartTime(Long contractStartTime) {
        this.contractStartTime = contractStartTime;
    }

    /**
     * Static accessor that returns the serial version constant and reads no instance state.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getSelectFlag()
    {
        return selectFlag;
    }

    public void setSelectFlag(String selectFlag)
    {
        this.selectFlag = selectFlag;
    }

    public String getCareUpdateTime() {
        return careUpdateTime;
    }

    public void setCareUpdateTime(String careUpdateTime) {
        this.careUpdateTime = careUpdateTime;
    }


}
