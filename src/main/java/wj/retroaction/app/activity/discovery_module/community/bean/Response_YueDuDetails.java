/*
 * Holds the parsed answer for one article's detail page: obj carries the article, the comments on
 * it and a comment count. The classes have getters and no setters, so callers can only read what
 * was filled in. No getter checks or derives a value, so any field the answer lacks comes back as
 * null, or as 0 for the int fields.
 */
package wj.retroaction.app.activity.discovery_module.community.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

/**
 * 阅读详情 (api/common/0723): the article with its like state, and its comments.
 */
public class Response_YueDuDetails extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    /**
     * Groups the article and its comments; check getObj() for null before reading any of these.
     */
    public static class ObjBean {
        private ArticleBean article;
        /**
         * May be null as well as empty, so check it before iterating or sizing a list from it.
         */
        private List<ArticleCommentBean> articleComment;
        /**
         * Stored on its own; nothing here ties it to articleComment's size, so the two can differ.
         */
        private int commentCount;

        public ArticleBean getArticle() {
            return article;
        }

        public List<ArticleCommentBean> getArticleComment() {
            return articleComment;
        }

        public int getCommentCount() {
            return commentCount;
        }

        /**
         * The article itself. Its flags and counts are kept as given, with nothing converted.
         */
        public static class ArticleBean {
            private String id;
            private String title;
            private String viceTitle;
            private String mobileMainImg;
            private String url;
            /**
             * isComment and isThumbup are text, not booleans, so compare them as strings.
             */
            private String isComment;
            private String isThumbup;
            private String thumbupId;
            /**
             * Held as text, unlike viewCount which is an int, so it cannot be used in arithmetic
             * without parsing.
             */
            private String thumbupCountString;
            private String targetType;
            private int viewCount;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getViceTitle() {
                return viceTitle;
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

            public String getThumbupId() {
                return thumbupId;
            }

            public String getThumbupCountString() {
                return thumbupCountString;
            }

            public String getTargetType() {
                return targetType;
            }

            public int getViewCount() {
                return viewCount;
            }
        }

        /**
         * One comment as it is shown: who wrote it, their picture, the text and its time.
         */
        public static class ArticleCommentBean {
            private String nickname;
            private String avatar;
            private String content;
            /** Seconds. */
            private String time;

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getContent() {
                return content;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
