/*
 * Holds one comment on a topic, with its author, text and time, and nests its replies as further
 * CommentBean objects in commentChildrens, so a thread forms a tree as deep as the data makes it.
 * Every field has a plain getter and setter with no checks.
 */
package wj.retroaction.app.activity.bean;

import java.util.List;

/** A comment on a topic, with its replies (commentChildrens); mainCommentId is the comment a reply belongs to. */
public class CommentBean extends BaseBean {

    /**
     * The int fields read 0 until they are set.
     */
    private int id;
    private int uid;
    private int topicID;
    private int mainCommentId;
    private String nickname;
    private String avatar;
    private String content;
    private String commentTitle;
    private String targetNickname;
    private long createdAt;
    /**
     * Has no default, so it stays null unless replies are filled in; callers check it before
     * iterating.
     */
    private List<CommentBean> commentChildrens;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getTopicID() {
        return topicID;
    }

    public void setTopicID(int topicID) {
        this.topicID = topicID;
    }

    public int getMainCommentId() {
        return mainCommentId;
    }

    public void setMainCommentId(int mainCommentId) {
        this.mainCommentId = mainCommentId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCommentTitle() {
        return commentTitle;
    }

    public void setCommentTitle(String commentTitle) {
        this.commentTitle = commentTitle;
    }

    public String getTargetNickname() {
        return targetNickname;
    }

    public void setTargetNickname(String targetNickname) {
        this.targetNickname = targetNickname;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public List<CommentBean> getCommentChildrens() {
        return commentChildrens;
    }

    /**
     * The list is stored as given, so later changes to it show through this bean.
     */
    public void setCommentChildrens(List<CommentBean> commentChildrens) {
        this.commentChildrens = commentChildrens;
    }
}
