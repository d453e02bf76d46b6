/*
 * Holds the app ids and keys of three sign-in and share platforms in static fields that only
 * Builder.init writes. Callers fill a Builder with its setters and then call init; until then
 * every getter returns null.
 */
package com.android.baselibrary.thirdpart;

/**
 * The app ids and keys of QQ, WeChat and Weibo that the share and sign-in helpers use.
 */
public class IShareConfig {

    private static String qqAppId;
    private static String qqAppKey;
    private static String weixinAppId;
    private static String weixinSecret;
    private static String weiboAppKey;
    private static String weiboSecret;

    public static String getQQAppId() {
        return qqAppId;
    }

    public static String getWeixinAppId() {
        return weixinAppId;
    }

    public static String getWeiboAppKey() {
        return weiboAppKey;
    }

    /**
     * Each setter overwrites the pair it set before and returns the builder, so calls can be
     * chained.
     */
    public static class Builder {
        private String qqId;
        private String qqKey;
        private String weixinId;
        private String weixinKey;
        private String weiboKey;
        private String weiboKeySecret;

        public Builder setQQ(String appId, String appKey) {
            qqId = appId;
            qqKey = appKey;
            return this;
        }

        public Builder setWeixin(String appId, String secret) {
            weixinId = appId;
            weixinKey = secret;
            return this;
        }

        public Builder setWeibo(String appKey, String secret) {
            weiboKey = appKey;
            weiboKeySecret = secret;
            return this;
        }

        /**
         * Copies all six values at once, so a platform whose setter was not called is reset to
         * null, even if an earlier init had set it.
         */
        public void init() {
            qqAppId = qqId;
            qqAppKey = qqKey;
            weixinAppId = weixinId;
            weixinSecret = weixinKey;
            weiboAppKey = weiboKey;
            weiboSecret = weiboKeySecret;
        }
    }
}
