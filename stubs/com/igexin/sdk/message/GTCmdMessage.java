/* Stand-in for the Getui push SDK's GTCmdMessage (the Getui push service can't be had here): a command result. */
package com.igexin.sdk.message;

public class GTCmdMessage {
    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
