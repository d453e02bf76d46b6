/* Stand-in for the Qiyu customer-service SDK's UICustomization (the Qiyu service can't be had here): the chat's look, e.g. the user's avatar. */
package com.qiyukf.unicorn.api;

public class UICustomization {
    public String rightAvatar;
}
