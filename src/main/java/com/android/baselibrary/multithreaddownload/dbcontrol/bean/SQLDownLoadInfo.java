/*
 * Holds one download's state as plain fields with getters and setters, with nothing checked or
 * derived: the task id, the source URL, the local path, the total file size and the bytes fetched
 * so far.
 */
package com.android.baselibrary.multithreaddownload.dbcontrol.bean;

/**
 * The record of one download: what is fetched, where to, and how far it got.
 */
public class SQLDownLoadInfo {

    private String taskID;
    private String url;
    private String filePath;
    private long fileSize;
    /**
     * Not checked against fileSize here, so any value that is set is stored as it is.
     */
    private long downloadSize;

    public String getTaskID() {
        return taskID;
    }

    public void setTaskID(String taskID) {
        this.taskID = taskID;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }
}
