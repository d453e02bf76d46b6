/*
 * Builds settings and the visitor profile for the customer-service SDK. options creates a
 * YSFOptions with a fresh UICustomization, and the avatar overload then sets a field on that
 * object. getUserinfo turns a ChatDetailBean into the SDK's visitor record. Its data field is a
 * JSON array string made of one object per field, each built by item.
 */
package com.android.baselibrary.util;

import com.android.baselibrary.userinfo.ChatDetailBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;

/**
 * 在线客服（七鱼）的设置和访客资料
 */
public class GetYSFOptions {

    /**
     * 默认设置（用户头像用客服的默认头像）
     */
    public YSFOptions options() {
        YSFOptions options = new YSFOptions();
        // Created here so that callers, including options(String), can set fields on it without a
        // null check.
        options.uiCustomization = new UICustomization();
        return options;
    }

    /**
     * 聊天里用户一侧显示 avatar 这张头像
     */
    public YSFOptions options(String avatar) {
        YSFOptions options = options();
        options.uiCustomization.rightAvatar = avatar;
        return options;
    }

    /**
     * 访客资料：userId 为用户 uid；data 为客服后台展示的字段列表（JSON 数组，每项 key、value，
     * 自定义字段另有 index、label）
     */
    public YSFUserInfo getUserinfo(ChatDetailBean bean) {
        YSFUserInfo userInfo = new YSFUserInfo();
        userInfo.userId = bean.getUid();
        JsonArray data = new JsonArray();
        // real_name and mobile_phone get index -1, so item writes neither index nor label for
        // them. The custom fields below get indices 0 to 5, each with a display label.
        data.add(item("real_name", bean.getReal_name(), -1, null));
        data.add(item("mobile_phone", bean.getPhone_code(), -1, null));
        data.add(item("source", bean.getSource(), 0, "来源"));
        data.add(item("groupid", bean.getGroupid(), 1, "客服组"));
        data.add(item("city_code", bean.getCity_code(), 2, "城市编码"));
        data.add(item("city_name", bean.getCity_name(), 3, "城市"));
        data.add(item("district_code", bean.getDistrict_code(), 4, "区域编码"));
        data.add(item("circle_code", bean.getCircle_code(), 5, "商圈编码"));
        userInfo.data = data.toString();
        return userInfo;
    }

    /**
     * filterNull turns a null value into an empty string, so every entry has a value property. For
     * example, item("city_name", null, 3, "城市") yields
     * {"index":3,"key":"city_name","value":"","label":"城市"} in that insertion order.
     */
    private static JsonObject item(String key, String value, int index, String label) {
        JsonObject object = new JsonObject();
        if (index >= 0) {
            object.addProperty("index", index);
        }
        object.addProperty("key", key);
        object.addProperty("value", StringUtils.filterNull(value));
        if (label != null) {
            object.addProperty("label", label);
        }
        return object;
    }
}
