/*
 * Flat Serializable record of one notification: header, notice and content texts, the article's id
 * and title, the answering author, an image source, an int noticeCode, a long noticeTime, a taskId
 * and the uid of the user it belongs to. It has no logic; each setter overwrites its field.
 */
package com.android.businesslibrary.bean.pushbean;

import java.io.Serializable;

/**
 * An interaction notification (a reply to, or the selection of, the user's post) kept in the
 * message store.
 */
public class ArticleNotificationBean implements Serializable {
    private String head;
    private String notice;
    private String content;
    private String article_id;
    private String article_title;
    private String answer_author;
    private String img_src;
    /**
     * Starts at 0 when unset; this class gives its values no meaning.
     */
    private int noticeCode;
    /**
     * A long that defaults to 0 when unset; comparing two of them orders notifications by time
     * without any parsing.
     */
    private long noticeTime;
    private String taskId;
    /**
     * Null until setUid is called; nothing here checks it against the current user.
     */
    private String uid;

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getArticle_title() {
        return article_title;
    }

    public void setArticle_title(String article_title) {
        this.article_title = article_title;
    }

    public String getAnswer_author() {
        return answer_author;
    }

    public void setAnswer_author(String answer_author) {
        this.answer_author = answer_author;
    }

    public String getImg_src() {
        return img_src;
    }

    public void setImg_src(String img_src) {
        this.img_src = img_src;
    }

    public int getNoticeCode() {
        return noticeCode;
    }

    public void setNoticeCode(int noticeCode) {
        this.noticeCode = noticeCode;
    }

    public long getNoticeTime() {
        return noticeTime;
    }

    public void setNoticeTime(long noticeTime) {
        this.noticeTime = noticeTime;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
