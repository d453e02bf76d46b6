/*
 * Keeps the logged-in user's LoginBean in SPUtils storage under the key "sp_login_object", and
 * reads and edits single fields of it for the rest of the app. Most getters reload the object from
 * storage on each call and fall back to a fixed default ("", 0, -1, false or a placeholder name)
 * when the object, its obj or its userInfo level is missing. Setters follow a load, modify,
 * write-back cycle on the same key. The field user is overwritten by almost every call, so it
 * holds whatever was read last. Logout clears the stored data and posts a tagged LogoutEvent on
 * the default EventBus.
 */
package com.android.baselibrary;

import android.content.Context;

import com.android.baselibrary.userinfo.HuanXinBean;
import com.android.baselibrary.userinfo.LoginBean;
import com.android.baselibrary.userinfo.LogoutEvent;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.util.StringUtils;
import com.orhanobut.logger.Logger;

import org.simple.eventbus.EventBus;

/**
 * Describe: 存储登录后的用户信息
 */
public class UserStorage {

    private Context mContext;
    /**
     * Holds the last LoginBean read or logged in; almost every method replaces it with a fresh
     * read, while getUser and isShenFenRZ read it as it stands without reloading.
     */
    private LoginBean user;

    /**
     * Filled only by isHuanXinUser, from its own key "sp_login_huanxin", which is separate from
     * the login object.
     */
    private HuanXinBean huanXinBean;


    /**
     * Loads any persisted user into the field before registering with the EventBus, so the
     * instance starts with the stored state.
     */
    public UserStorage(Context mContext) {
        this.mContext = mContext;
        initUserInfo();
        EventBus.getDefault().register(this);
    }

    /**
     * Same as the other constructor except that mContext is left null.
     */
    public UserStorage() {
        initUserInfo();
        EventBus.getDefault().register(this);
    }

    public LoginBean getUser() {
        return user;
    }

    /**
     * Stores the object both in the field and under the login key; because most getters reload
     * from that key, storage rather than the field decides what they return.
     */
    public void login(LoginBean user) {
        this.user = user;
        SPUtils.putObject("sp_login_object", user);
    }

    /**
     * The field user is not reset here, so getUser and isShenFenRZ can still see the old user
     * until some other method reloads it from storage.
     */
    public void logout() {
        Logger.e("*********userage logout***********");
        SPUtils.clear();
        // After the key is removed, isLogin returns false and the key-based getters return their
        // defaults.
        SPUtils.remove("sp_login_object");
        // The event is posted with the tag "LogoutEvent", so only subscribers registered for that
        // tag receive it.
        EventBus.getDefault().post(new LogoutEvent(), "LogoutEvent");
    }

    /**
     * Describe: 用户是否登录
     */
    public boolean isLogin() {
        // Login state comes only from storage, and a local variable is used so the cached field is
        // left unchanged.
        LoginBean user = SPUtils.getObject("sp_login_object", LoginBean.class);
        return user != null ? true : false;
    }


    public String getHuanxinName() {
        // Each level of the chain is checked; if the user, obj or huanxin part is missing the
        // result is "".
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user && null != user.getObj() && null != user.getObj().getHuanxin()) {
            return user.getObj().getHuanxin().getHuanxinName();
        } else {
            return "";
        }
    }

    public int isHuanXinUser() {
        // Returns an int rather than a boolean: 1 when an object is stored under the huanxin key,
        // otherwise 0, regardless of the login object.
        huanXinBean = SPUtils.getObject("sp_login_huanxin", HuanXinBean.class);
        return huanXinBean != null ? 1 : 0;
    }


    /**
     * Describe: 获取用户token
     */
    public String getToken() {
        // Returns "" when no user or obj is stored, so callers can test the token for emptiness
        // instead of null.
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user && null != user.getObj()) {
            return user.getObj().getToken();
        } else {
            return "";
        }
    }

    /**
     * Describe: 获取用户uid
     */
    public String getUid() {
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user && null != user.getObj()) {
            return user.getObj().getUid();
        } else {
            return "";
        }
    }


    /**
     * Describe: 获取个人cid
     */
    public String getCid() {
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user && null != user.getObj()) {
            return user.getObj().getCid();
        } else {
            return "";
        }
    }

    /**
     * Returns 0 when no user is stored, which looks the same as a stored isCer of 0.
     */
    public int getIsCer() {
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user && null != user.getObj()) {
            return user.getObj().getIsCer();
        } else {
            return 0;
        }
    }


    public void setIsCer(int cer) {
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user && null != user.getObj()) {
            user.getObj().setIsCer(cer);
        }
        // The write happens outside the null check, so the key is rewritten with whatever was
        // read, unchanged when obj was missing.
        SPUtils.putObject("sp_login_object", user);
    }


    public int getIsRenter() {
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user && null != user.getObj()) {
            return user.getObj().getIsRenter();
        } else {
            return 0;
        }
    }


    /**
     * Same load, modify, write-back cycle as setIsCer, applied to the renter value.
     */
    public void setIsRenter(int renter) {
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user && null != user.getObj()) {
            user.getObj().setIsRenter(renter);
        }
        SPUtils.putObject("sp_login_object", user);
    }

    /**
     * Only user and obj are checked before the userInfo setter is reached.
     */
    public void setRealName(String realName) {
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user && null != user.getObj()) {
            user.getObj().getUserInfo().setRealName(realName);
        }
        SPUtils.putObject("sp_login_object", user);
    }

    public void setIdCardNum(String idCardNum) {
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user && null != user.getObj()) {
            user.getObj().getUserInfo().setIdcardNum(idCardNum);
        }
        SPUtils.putObject("sp_login_object", user);
    }

    /**
     * Writes the cid on obj itself, the same place getCid reads from.
     */
    public void setCid(String cid) {
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user && null != user.getObj()) {
            user.getObj().setCid(cid);
        }
        SPUtils.putObject("sp_login_object", user);
    }



    /**
     * Takes a boxed Long, while getUpdateTime returns a primitive long with 0L as its default.
     */
    public void setUpdateTime(Long updateTime) {
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user && null != user.getObj()) {
            user.getObj().getUserInfo().setUpdateTime(updateTime);
        }
        SPUtils.putObject("sp_login_object", user);
    }


    public boolean isBindWeChat() {
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        // True only when the flag is exactly "Y" (case-sensitive); a null, empty, "N" or any other
        // value gives false.
        if (null != user
                && null != user.getObj()
                && null != user.getObj().getUserInfo()
                && StringUtils.isNotEmpty(user.getObj().getUserInfo().getWxIsBind())) {
            return user.getObj().getUserInfo().getWxIsBind().equals("Y") ? true : false;
        }
        return false;
    }

    /**
     * Sets the flag and persists it only when user, obj and userInfo all exist; with no stored
     * user nothing happens.
     */
    public void bindWeChat() {
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user
                && null != user.getObj()
                && null != user.getObj().getUserInfo()) {
            user.getObj().getUserInfo().setWxIsBind("Y");
            SPUtils.putObject("sp_login_object", user);
        }
    }

    /**
     * Writes "N", which isBindWeChat reads as false, rather than clearing the flag.
     */
    public void unbindWeChat() {
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user
                && null != user.getObj()
                && null != user.getObj().getUserInfo()) {
            user.getObj().getUserInfo().setWxIsBind("N");
            SPUtils.putObject("sp_login_object", user);
        }
    }


    /**
     * Same "Y" test as isBindWeChat, applied to the QQ flag written by bindQQ and unbindQQ.
     */
    public boolean isBindQQ() {
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user
                && null != user.getObj()
                && null != user.getObj().getUserInfo()
                && StringUtils.isNotEmpty(user.getObj().getUserInfo().getQqIsBind())) {
            return user.getObj().getUserInfo().getQqIsBind().equals("Y") ? true : false;
        }
        return false;
    }

    public void bindQQ() {
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user
                && null != user.getObj()
                && null != user.getObj().getUserInfo()) {
            user.getObj().getUserInfo().setQqIsBind("Y");
            SPUtils.putObject("sp_login_object", user);
        }
    }

    public void unbindQQ() {
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user
                && null != user.getObj()
                && null != user.getObj().getUserInfo()) {
            user.getObj().getUserInfo().setQqIsBind("N");
            SPUtils.putObject("sp_login_object", user);
        }
    }


    /**
     * Same "Y" test, applied to the Weibo flag written by bindWeiBo and unbindWeiBo.
     */
    public boolean isBindWeiBo() {
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user
                && null != user.getObj()
                && null != user.getObj().getUserInfo()
                && StringUtils.isNotEmpty(user.getObj().getUserInfo().getWbIsBind())) {
            return user.getObj().getUserInfo().getWbIsBind().equals("Y") ? true : false;
        }
        return false;
    }

    public void bindWeiBo() {
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user
                && null != user.getObj()
                && null != user.getObj().getUserInfo()) {
            user.getObj().getUserInfo().setWbIsBind("Y");
            SPUtils.putObject("sp_login_object", user);
        }
    }

    public void unbindWeiBo() {
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user
                && null != user.getObj()
                && null != user.getObj().getUserInfo()) {
            user.getObj().getUserInfo().setWbIsBind("N");
            SPUtils.putObject("sp_login_object", user);
        }
    }

    /**
     * The flag read here is set to "Y" by savePassword.
     */
    public boolean isSetPassword() {
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user
                && null != user.getObj()
                && null != user.getObj().getUserInfo()
                && StringUtils.isNotEmpty(user.getObj().getUserInfo().getIsHavePassword())) {
            return user.getObj().getUserInfo().getIsHavePassword().equals("Y") ? true : false;
        }
        return false;
    }


    /**
     * The phone flag is set to "Y" by bindPhone and also by savePhone.
     */
    public boolean isBindPhone() {
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user
                && null != user.getObj()
                && null != user.getObj().getUserInfo()
                && StringUtils.isNotEmpty(user.getObj().getUserInfo().getPhoneIsBind())) {
            return user.getObj().getUserInfo()
                    .getPhoneIsBind().equals("Y") ? true : false;
        }
        return false;
    }

    public void bindPhone() {
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user
                && null != user.getObj()
                && null != user.getObj().getUserInfo()) {
            user.getObj().getUserInfo().setPhoneIsBind("Y");
            SPUtils.putObject("sp_login_object", user);
        }
    }

    /**
     * Reads the cached field without reloading, so the result depends on whichever method last
     * filled user; it is true only for isCer == 1, so a stored value of 2 gives false.
     */
    public boolean isShenFenRZ() {
        if (null != user && null != user.getObj()
                && null != user.getObj().getUserInfo()
                && user.getObj().getIsCer() == 1) {
            return true;
        }
        return false;
    }

    /**
     * Describe: 获取用户昵称
     */
    public String getNickName() {
        // A missing user or userInfo yields the placeholder display text instead of "", so callers
        // that need an empty value use getNickNameForWeiTuo.
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user && null != user.getObj() && null != user.getObj().getUserInfo()) {
            return user.getObj().getUserInfo().getNickname();
        } else {
            return "未登录";
        }
    }
    /**
     * Describe: 获取用户昵称  未登录状态返回空串，而不是 未登录
     */

    public String getNickNameForWeiTuo() {
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user && null != user.getObj() && null != user.getObj().getUserInfo()) {
            return user.getObj().getUserInfo().getNickname();
        } else {
            return "";
        }
    }


    /**
     * Describe: 获取性别，未登录时返回 -1
     */
    public int getSex() {
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user && null != user.getObj() && null != user.getObj().getUserInfo()) {
            return user.getObj().getUserInfo().getSex();
        } else {
            return -1;
        }
    }

    /**
     * Describe: 获取用户头像
     */
    public String getAvatar() {
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user && null != user.getObj() && null != user.getObj().getUserInfo()) {
            return user.getObj().getUserInfo().getAvatar();
        } else {
            return "";
        }
    }

    /**
     * Describe: 获取真实姓名
     */
    public String getRealName() {
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user && null != user.getObj() && null != user.getObj().getUserInfo()) {
            return user.getObj().getUserInfo().getRealName();
        } else {
            return "";
        }
    }

    /**
     * Describe: 获取身份证号
     */
    public String getIdCardNum() {
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user && null != user.getObj() && null != user.getObj().getUserInfo()) {
            return user.getObj().getUserInfo().getIdcardNum();
        } else {
            return "";
        }
    }
    /**
     * Describe: 获取用户信息更新时间
     */
    public long getUpdateTime() {
        // With no user or userInfo the result is 0L, the same as a stored time of zero.
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user && null != user.getObj() && null != user.getObj().getUserInfo()) {
            return user.getObj().getUserInfo().getUpdateTime();
        } else {
            return 0L;
        }
    }


    /**
     * Describe: 获取手机号
     */
    public String getMobile() {
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user && null != user.getObj() && null != user.getObj().getUserInfo()) {
            return user.getObj().getUserInfo().getMobilePhone();
        } else {
            return "";
        }
    }

    /**
     * Describe: 获取生日
     */
    public String getBirthDay() {
        // Reads the birthYear field, which is the field saveBirthday writes, so the two
        // round-trip.
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user && null != user.getObj() && null != user.getObj().getUserInfo()) {
            return user.getObj().getUserInfo().getBirthYear();
        } else {
            return "";
        }
    }

    /**
     * Describe: 获取职业id
     */
    public String getOccupationId() {
        // The id, name and icon getters read the three fields that saveOccupation writes together
        // in one call.
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user && null != user.getObj() && null != user.getObj().getUserInfo()) {
            return user.getObj().getUserInfo().getOccupation_tag_id();
        } else {
            return "";
        }
    }

    /**
     * Describe: 获取职业名称
     */
    public String getOccupationName() {
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user && null != user.getObj() && null != user.getObj().getUserInfo()) {
            return user.getObj().getUserInfo().getOccupation_tag_name();
        } else {
            return "";
        }
    }

    /**
     * Describe: 获取职业图标
     */
    public String getOccupationImg() {
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user && null != user.getObj() && null != user.getObj().getUserInfo()) {
            return user.getObj().getUserInfo().getOccupation_icon_url();
        } else {
            return "";
        }
    }

    /**
     * Describe: 获取兴趣ids
     */
    public String getInterestsId() {
        // Ids and names are each a single string, written together by saveInterests.
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user && null != user.getObj() && null != user.getObj().getUserInfo()) {
            return user.getObj().getUserInfo().getInterest_tag_ids();
        } else {
            return "";
        }
    }


    /**
     * Describe: 获取兴趣名称
     */
    public String getInterestsName() {
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user && null != user.getObj() && null != user.getObj().getUserInfo()) {
            return user.getObj().getUserInfo().getInterest_tag_name();
        } else {
            return "";
        }
    }

    /**
     * Describe: 获取加载用户信息
     */
    public void initUserInfo() {
        // If an object is stored it is passed to login, which writes the same object back under
        // the same key; if not, the field becomes null.
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (user != null) {
            login(user);
        }

    }

    /**
     * Describe: 保存用户性别
     */
    public void saveGender(int gender) {
        // All userInfo levels are checked and the write happens only inside the guard, so with no
        // stored user nothing is saved.
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user && null != user.getObj() && null != user.getObj().getUserInfo()) {
            user.getObj().getUserInfo().setSex(gender);
            SPUtils.putObject("sp_login_object", user);
        }
    }

    /**
     * Describe: 保存用户昵称
     */
    public void saveNickName(String nickName) {
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user && null != user.getObj() && null != user.getObj().getUserInfo()) {
            user.getObj().getUserInfo().setNickname(nickName);
            SPUtils.putObject("sp_login_object", user);
        }
    }

    /**
     * Describe: 保存用户生日
     */
    public void saveBirthday(String birthday) {
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user && null != user.getObj() && null != user.getObj().getUserInfo()) {
            user.getObj().getUserInfo().setBirthYear(birthday);
            SPUtils.putObject("sp_login_object", user);
        }
    }


    /**
     * Describe: 保存绑定手机信息
     */
    public void savePhone(String phoneNum) {
        // Number and bind flag are set in one write, so isBindPhone returns true straight after a
        // successful save.
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user && null != user.getObj() && null != user.getObj().getUserInfo()) {
            user.getObj().getUserInfo().setMobilePhone(phoneNum);
            user.getObj().getUserInfo().setPhoneIsBind("Y");
            SPUtils.putObject("sp_login_object", user);
        }
    }

    /**
     * Describe: 设置用户密码状态
     */
    public void savePassword() {
        // Only ever sets the flag to "Y"; no method here sets it back to another value.
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user && null != user.getObj() && null != user.getObj().getUserInfo()) {
            user.getObj().getUserInfo().setIsHavePassword("Y");
            SPUtils.putObject("sp_login_object", user);
        }
    }

    /**
     * Describe: 保存用户头像
     */
    public void saveAvatar(String avatar) {
        // Same guarded load, modify, write-back cycle as the other save methods, applied to the
        // avatar.
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user && null != user.getObj() && null != user.getObj().getUserInfo()) {
            user.getObj().getUserInfo().setAvatar(avatar);
            SPUtils.putObject("sp_login_object", user);
        }
    }

    /**
     * Describe: 保存用户职业信息
     */
    public void saveOccupation(String icon, String id, String name) {
        // All three occupation fields are written in one save, so the three getters stay in step
        // after this call.
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user && null != user.getObj() && null != user.getObj().getUserInfo()) {
            user.getObj().getUserInfo().setOccupation_icon_url(icon);
            user.getObj().getUserInfo().setOccupation_tag_id(id);
            user.getObj().getUserInfo().setOccupation_tag_name(name);
            SPUtils.putObject("sp_login_object", user);
        }
    }

    /**
     * Describe: 保存用户兴趣信息
     */

    public void saveInterests(String ids, String names) {
        // Ids and names are replaced together and persisted in one write.
        user = SPUtils.getObject("sp_login_object", LoginBean.class);
        if (null != user && null != user.getObj() && null != user.getObj().getUserInfo()) {
            user.getObj().getUserInfo().setInterest_tag_ids(ids);
            user.getObj().getUserInfo().setInterest_tag_name(names);
            SPUtils.putObject("sp_login_object", user);
        }
    }

}
