package wj.retroaction.app.activity.module.discover.bean;

import java.io.Serializable;

/**
 * One topic of the discover feeds: its author (uid, nickname, avatar, sex 0 woman / 1 man, the
 * estate premName), its text, its tag, its pictures (mainImg: URLs joined by commas), when it was
 * posted (createdAt, ms) and its likes and comments. isThumbup is 1 when the signed-in user liked
 * it, thumbupId then names that like.
 */
public class TalksBean implements Serializable {
    private int id;
    private int uid;
    private String nickname;
    private String avatar;
    private int sex;
    private String premName;
    private String content;
    private String mainImg;
    /**
     * This is an Integer rather than an int, so a topic without a tag keeps null here instead of
     * 0.
     */
    private Integer talksTagsId;
    private String talksTagsName;
    private long createdAt;
    /**
     * The two counts, isThumbup and thumbupId are the only fields with setters. A like, an unlike
     * or a comment can then be shown without loading the topic again.
     */
    private int thumbupCount;
    private int commentCount;
    private int isThumbup;
    /**
     * addFavort stores this from the server's answer, and deleteFavort sends it back. It is 0
     * until one of them or the answer sets it.
     */
    private int thumbupId;

    public int getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getSex() {
        return sex;
    }

    public String getPremName() {
        return premName;
    }

    public String getContent() {
        return content;
    }

    public String getMainImg() {
        return mainImg;
    }

    public Integer getTalksTagsId() {
        return talksTagsId;
    }

    public String getTalksTagsName() {
        return talksTagsName;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public int getThumbupCount() {
        return thumbupCount;
    }

    public void setThumbupCount(int thumbupCount) {
        this.thumbupCount = thumbupCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getIsThumbup() {
        return isThumbup;
    }

    public void setIsThumbup(int isThumbup) {
        this.isThumbup = isThumbup;
    }

    public int getThumbupId() {
        return thumbupId;
    }

    public void setThumbupId(int thumbupId) {
        this.thumbupId = thumbupId;
    }
}
