package com.android.businesslibrary.push;

/**
 * One pushed message as it arrives ({"code": 15, "obj": {...}}; obj is kept as its JSON text and
 * parsed by code), and, once handled, the event posted under the tag "PushBeanEvent" with the
 * notice's time and summary for the message lists and red points.
 */
public class PushBeanEvent {
    /**
     * Selects the kind of message; the handler reads obj according to it.
     */
    private int code;
    private String obj;
    private String taskId;
    /**
     * time and desc are filled in when the message is handled, for the posted event.
     */
    private long time;
    private String desc;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getObj() {
        return obj;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
