/*
 * Profile page data: follow, post and fan counts plus a contact flag, all held as strings that
 * start at "", and a FriendAllBean of personal details that is created up front. Getters return
 * non-null values until a setter is given null. The counts are never parsed here, so any string is
 * accepted.
 */
package wj.retroaction.app.activity.bean;

import wj.retroaction.app.activity.module.login.FriendAllBean;

public class MyPageInfoBean
{
    private String careNumber= ""; //关注人数
    private String dynamicNumber= ""; //动态数量
    private String fansNumber= ""; //粉丝人数
    private String isContact= ""; //是否联系人
    private FriendAllBean personInfo = new FriendAllBean(); //个人信息

    public String getCareNumber()
    {
        return careNumber;
    }

    public void setCareNumber(String careNumber)
    {
        this.careNumber = careNumber;
    }

    public String getDynamicNumber()
    {
        return dynamicNumber;
    }

    public void setDynamicNumber(String dynamicNumber)
    {
        this.dynamicNumber = dynamicNumber;
    }

    public String getFansNumber()
    {
        return fansNumber;
    }

    public void setFansNumber(String fansNumber)
    {
        this.fansNumber = fansNumber;
    }

    public String getIsContact()
    {
        return isContact;
    }

    public void setIsContact(String isContact)
    {
        this.isContact = isContact;
    }

    public FriendAllBean getPersonInfo()
    {
        return personInfo;
    }

    public void setPersonInfo(FriendAllBean personInfo)
    {
        this.personInfo = personInfo;
    }
}
