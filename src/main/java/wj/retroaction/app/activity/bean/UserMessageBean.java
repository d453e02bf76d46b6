/*
 * Holds one message about the user's content, with who acted, on what and where it came from, as
 * plain fields with getters and setters and no logic.
 */
package wj.retroaction.app.activity.bean;

/** A message about me (a comment or like): who (active...), on what (target...), where from (messageFrom 1 = article, else a topic, with its id). */
public class UserMessageBean extends BaseBean {

    /**
     * Boxed, so it can be null; unboxing a null type into an int would throw.
     */
    private Integer type;
    private int uid;
    /**
     * An int, so an unset value reads 0, which under the class rule counts as a topic, not an
     * article.
     */
    private int messageFrom;
    /**
     * The id of the article or topic that messageFrom selects; 0 when unset.
     */
    private int messageFromId;
    private String nickname;
    private String activeNickname;
    private String activeAvatar;
    private String content;
    private String targetTitle;
    private String targetMainImg;
    /**
     * A boxed Long, so it can be null; callers unboxing it into a long must check first.
     */
    private Long createdAt;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getMessageFrom() {
        return messageFrom;
    }

    public void setMessageFrom(int messageFrom) {
        this.messageFrom = messageFrom;
    }

    public int getMessageFromId() {
        return messageFromId;
    }

    public void setMessageFromId(int messageFromId) {
        this.messageFromId = messageFromId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getActiveNickname() {
        return activeNickname;
    }

    public void setActiveNickname(String activeNickname) {
        this.activeNickname = activeNickname;
    }

    public String getActiveAvatar() {
        return activeAvatar;
    }

    public void setActiveAvatar(String activeAvatar) {
        this.activeAvatar = activeAvatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTargetTitle() {
        return targetTitle;
    }

    public void setTargetTitle(String targetTitle) {
        this.targetTitle = targetTitle;
    }

    public String getTargetMainImg() {
        return targetMainImg;
    }

    public void setTargetMainImg(String targetMainImg) {
        this.targetMainImg = targetMainImg;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }
}
