/* Stand-in for the Qiyu customer-service SDK's YSFOptions (the Qiyu service can't be had here): the chat's settings, kept by Unicorn. */
package com.qiyukf.unicorn.api;

public class YSFOptions {
    public UICustomization uiCustomization;
}
