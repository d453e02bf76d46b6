package com.android.businesslibrary.util;

import com.android.baselibrary.BuildConfigUtil;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.userinfo.ChatDetailBean;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.LocationManager;
import com.android.businesslibrary.bean.findhouse.FindHouseObjectBean;

/**
 * Builds the customer-service chat profile from the stored user and location.
 */
public class GetChatDetailBeanUtil {
    /**
     * 获取接入客服SDK 对象
     */
    public static ChatDetailBean getChatDetailBean() {
        UserStorage mUserStorage = new UserStorage();
        ChatDetailBean chatDetailBean = new ChatDetailBean();
        chatDetailBean.setReal_name("ANDROID-" + mUserStorage.getNickName());
        chatDetailBean.setSource("ANDROID");
        // Empty group id is a placeholder; every path below overwrites it.
        chatDetailBean.setGroupid("");
        chatDetailBean.setUid(mUserStorage.getUid());
        chatDetailBean.setPhone_code(mUserStorage.getMobile());
        // Post code is derived from the current city code; the name comes from a separate lookup.
        chatDetailBean.setCity_code(LocationManager.getCityPostCode(LocationManager.getCityCode()));
        chatDetailBean.setCity_name(LocationManager.getCityName2());
        String cityCode = LocationManager.getCityCode();

        // Release and other builds use disjoint group id sets; both tables must list the same
        // cities.
        if (BuildConfigUtil.BUILD_ENVIRONMENT.equals("release")) {
            if (StringUtils.isNotEmpty(cityCode)) {
                if ("0571".equals(cityCode)) {
                    chatDetailBean.setGroupid("680536");
                } else if ("0512".equals(cityCode)) {
                    chatDetailBean.setGroupid("681198");
                } else if ("025".equals(cityCode)) {
                    chatDetailBean.setGroupid("681164");
                } else if ("021".equals(cityCode)) {
                    chatDetailBean.setGroupid("545274");
                } else {
                    chatDetailBean.setGroupid("680536");
                }
            } else {
                chatDetailBean.setGroupid("680536");
            }
        } else {
            if (StringUtils.isNotEmpty(cityCode)) {
                if ("0571".equals(cityCode)) {
                    chatDetailBean.setGroupid("769709");
                } else if ("0512".equals(cityCode)) {
                    chatDetailBean.setGroupid("779088");
                } else if ("025".equals(cityCode)) {
                    chatDetailBean.setGroupid("779087");
                } else if ("021".equals(cityCode)) {
                    chatDetailBean.setGroupid("779086");
                } else {
                    chatDetailBean.setGroupid("769709");
                }
            } else {
                chatDetailBean.setGroupid("769709");
            }
        }
        return chatDetailBean;
    }

    /**
     * Same as the no-argument version, but city and area come from the search bean, which must not
     * be null.
     */
    public static ChatDetailBean getChatDetailBean(FindHouseObjectBean findHouseBean) {
        UserStorage mUserStorage = new UserStorage();
        ChatDetailBean chatDetailBean = new ChatDetailBean();
        chatDetailBean.setReal_name("ANDROID-" + mUserStorage.getNickName());
        chatDetailBean.setSource("ANDROID");
        chatDetailBean.setGroupid("");
        chatDetailBean.setUid(mUserStorage.getUid());
        chatDetailBean.setPhone_code(mUserStorage.getMobile());
        // City post code comes from the bean, while the city name still comes from the current
        // location.
        chatDetailBean.setCity_code(LocationManager.getCityPostCode(findHouseBean.getCityCode()));
        chatDetailBean.setCity_name(LocationManager.getCityName2());
        chatDetailBean.setDistrict_code(findHouseBean.getDistrictId());
        chatDetailBean.setCircle_code(findHouseBean.getBizCircleId());

        String cityCode = findHouseBean.getCityCode();

        // Keep this table identical to the one in the no-argument version.
        if (BuildConfigUtil.BUILD_ENVIRONMENT.equals("release")) {
            if (StringUtils.isNotEmpty(cityCode)) {
                if ("0571".equals(cityCode)) {
                    chatDetailBean.setGroupid("680536");
                } else if ("0512".equals(cityCode)) {
                    chatDetailBean.setGroupid("681198");
                } else if ("025".equals(cityCode)) {
                    chatDetailBean.setGroupid("681164");
                } else if ("021".equals(cityCode)) {
                    chatDetailBean.setGroupid("545274");
                } else {
                    chatDetailBean.setGroupid("680536");
                }
            } else {
                chatDetailBean.setGroupid("680536");
            }
        } else {
            if (StringUtils.isNotEmpty(cityCode)) {
                if ("0571".equals(cityCode)) {
                    chatDetailBean.setGroupid("769709");
                } else if ("0512".equals(cityCode)) {
                    chatDetailBean.setGroupid("779088");
                } else if ("025".equals(cityCode)) {
                    chatDetailBean.setGroupid("779087");
                } else if ("021".equals(cityCode)) {
                    chatDetailBean.setGroupid("779086");
                } else {
                    chatDetailBean.setGroupid("769709");
                }
            } else {
                chatDetailBean.setGroupid("769709");
            }
        }
        return chatDetailBean;
    }


}
