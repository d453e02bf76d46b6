/*
 * Plain data holder for one friend or contact entry, with follow, block and contact flags, profile
 * fields and a contract start date. Integers start at 0, except relation, which starts at 1, and
 * Strings start at "". So getters return non-null values until a setter is given null. It overlaps
 * ChatFriendBean but adds isContact, leaves out ownUid, keyword, selectFlag and careUpdateTime,
 * and stores contractStartTime as a Date instead of a Long.
 */
package wj.retroaction.app.activity.bean;

import java.util.Date;

public class FriendBean extends BaseBean
{
    /**
     * Serial version constant. It matters only to Java serialization, where it must stay unchanged
     * for older serialized copies to be read back.
     */
    private static final long serialVersionUID = 4763475254558006925L;
    private Integer id = 0;

    public Integer getId()
    {
        return id;
    }

    public void setId(Integer id)
    {
        this.id = id;
    }

    private Integer careUid = 0; //关注uid
    private Integer becareUid = 0; //被关注uid
    private Integer isCare = 0; //是否关注 0未关注 1已关注
    private Integer isBlack = 0; //是否拉黑 0未拉黑 1已拉黑
    private Integer isContact = 0; //是否是联系人 0不是，1是
    private Integer cid = 0; //是否联系人 0不是联系人 1是联系人
    private String nickname = ""; //昵称
    private String avatar = ""; //头像
    private Integer gender = 0; //性别 0男 1女 -1未填写
    private String premName = "";//小区
    private String cellPhone = "";//手机号
    /**
     * Defaults to 1 here, while relation in ChatFriendBean defaults to 0.
     */
    private Integer relation = 1; //关系
    /**
     * Built with the deprecated year, month and day Date constructor. Date is mutable, and both
     * the getter and the setter pass this exact instance, so a caller that changes the returned
     * Date changes the bean.
     */
    private Date contractStartTime = new Date(2000,0,0); //合同开始时间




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

    public Integer getIsContact()
    {
        return isContact;
    }

    public void setIsContact(Integer isContact)
    {
        this.isContact = isContact;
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

    public Integer getRelation() {
        return relation;
    }

    public void setRelation(Integer relation) {
        this.relation = relation;
    }

    public Date getContractStartTime() {
        return contractStartTime;
    }

    public void setContractStartTime(Date contractStartTime) {
        this.contractStartTime = contractStartTime;
    }
}
