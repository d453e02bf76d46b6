/* Stand-in for the Qiyu customer-service SDK's MsgTypeEnum (the Qiyu service can't be had here): kinds of chat message. */
package com.qiyukf.unicorn.api.msg;

public enum MsgTypeEnum {
    text, image, location, tips, notification
}
