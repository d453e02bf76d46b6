/* Stand-in for the Qiyu customer-service SDK's UnicornMessage (the Qiyu service can't be had here): one chat message. */
package com.qiyukf.unicorn.api.msg;

public interface UnicornMessage {
    MsgTypeEnum getMsgType();

    String getContent();

    long getTime();

    MsgAttachment getAttachment();
}
