/* Stand-in for the Qiyu customer-service SDK's YSFUserInfo (the Qiyu service can't be had here): who is asking, kept by Unicorn. */
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String data;
}
