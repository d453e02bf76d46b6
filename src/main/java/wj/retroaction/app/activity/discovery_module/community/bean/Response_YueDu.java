package wj.retroaction.app.activity.discovery_module.community.bean;

import com.android.baselibrary.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 阅读列表: one page of articles (api/common/0726). The first page is also cached under
 * "sp_discoverer", and one row travels to the article screen as JSON in its route.
 */
public class Response_YueDu extends BaseBean {

    /**
     * These fields also fix the shape of the "sp_discoverer" cache and of the JSON in the article
     * route. A renamed field reads back as null or 0 from either.
     */
    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    /**
     * Serializable so that a row can also travel in a bundle.
     */
    public static class ObjBean implements Serializable {
        private String id;
        private String title;
        private String viceTitle;
        private String classifyName;
        private String mobileMainImg;
        private String url;
        /** "0" reading only, "1" open to comments. */
        private String isComment;
        /** "1" when the signed-in user liked it, else "0". */
        private String isThumbup;
        private String thumbupId;
        /**
         * The count as display text, not a number.
         */
        private String thumbupCountString;
        private String targetType;
        private int viewCount;
        private int commentCount;
        /** Milliseconds. */
        private long createdAt;
        /** 1 pins the article to the top of the list. */
        private int isTop;
        /** The row's place in the list that opened the article (not sent by the server). */
        private int position;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public String getViceTitle() {
            return viceTitle;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public String getMobileMainImg() {
            return mobileMainImg;
        }

        public String getUrl() {
            return url;
        }

        public String getIsComment() {
            return isComment;
        }

        public String getIsThumbup() {
            return isThumbup;
        }

        /**
         * The like fields have setters so that the row can follow a like made on screen. Set
         * isThumbup, thumbupId and the count together so they stay in step.
         */
        public void setIsThumbup(String isThumbup) {
            this.isThumbup = isThumbup;
        }

        public String getThumbupId() {
            return thumbupId;
        }

        public void setThumbupId(String thumbupId) {
            this.thumbupId = thumbupId;
        }

        public String getThumbupCountString() {
            return thumbupCountString;
        }

        public void setThumbupCountString(String thumbupCountString) {
            this.thumbupCountString = thumbupCountString;
        }

        public String getTargetType() {
            return targetType;
        }

        public void setTargetType(String targetType) {
            this.targetType = targetType;
        }

        public int getViewCount() {
            return viewCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public int getIsTop() {
            return isTop;
        }

        public int getPosition() {
            return position;
        }

        /**
         * Set on the client before the row travels. It is 0 until set, which is also a real
         * position.
         */
        public void setPosition(int position) {
            this.position = position;
        }
    }
}
