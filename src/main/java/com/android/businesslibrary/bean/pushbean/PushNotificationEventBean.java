/*
 * Holds two public string tag constants and has no other fields or methods.
 */
package com.android.businesslibrary.bean.pushbean;

public class PushNotificationEventBean {
    public static final String ARTICLE_TAG = "article_tag";
    public static final String SERVICE_TAG = "service_tag";
}
