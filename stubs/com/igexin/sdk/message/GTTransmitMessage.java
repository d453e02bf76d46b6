/* Stand-in for the Getui push SDK's GTTransmitMessage (the Getui push service can't be had here): one pushed message. */
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTTransmitMessage implements Serializable {
    private final String appid;
    private final String clientId;
    private final String taskId;
    private final String messageId;
    private final String pkgName;
    private final byte[] payload;

    public GTTransmitMessage(String appid, String clientId, String taskId, String messageId, String pkgName, byte[] payload) {
        this.appid = appid;
        this.clientId = clientId;
        this.taskId = taskId;
        this.messageId = messageId;
        this.pkgName = pkgName;
        this.payload = payload;
    }

    public String getAppid() {
        return appid;
    }

    public String getClientId() {
        return clientId;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getPkgName() {
        return pkgName;
    }

    public byte[] getPayload() {
        return payload;
    }
}
