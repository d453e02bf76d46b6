/*
 * Holds one article's comment list and its total count. Each comment carries its like state and
 * the editors' answers. The setters for isThumbup, thumbupId and thumbupCountString let a caller
 * update one comment's like in place without reloading the list.
 */
package wj.retroaction.app.activity.discovery_module.community.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

/**
 * 评论列表 of one article (api/common/0714), with each comment's like state and the editors'
 * answers to it.
 */
public class ReplyBean extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private List<ArticleCommentBean> articleComment;
        /**
         * Kept apart from the list, so it need not equal articleComment.size(), e.g. a page of 10
         * out of 57 comments.
         */
        private int commentCount;

        public List<ArticleCommentBean> getArticleComment() {
            return articleComment;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public static class ArticleCommentBean {
            private String id;
            private String nickname;
            private String avatar;
            private String content;
            /** Seconds. */
            private String time;
            /** 1 when the signed-in user liked the comment, else 0. */
            private int isThumbup;
            /**
             * Has a setter like isThumbup, so a caller that flips the like state can store the new
             * id here in the same step.
             */
            private String thumbupId;
            /**
             * Sent as display text, not as a number, so a new count is stored through the setter
             * rather than by adding 1.
             */
            private String thumbupCountString;
            /**
             * No default is set, so this is null when a comment has no answers.
             */
            private List<commentsReplyBean> commentsReplys;

            public String getId() {
                return id;
            }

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

            /**
             * An int, so a missing value reads as 0, the not-liked state.
             */
            public int getIsThumbup() {
                return isThumbup;
            }

            public void setIsThumbup(int isThumbup) {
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

            public List<commentsReplyBean> getCommentsReplys() {
                return commentsReplys;
            }
        }

        /** An editor's answer to a comment. */
        public static class commentsReplyBean {
            private String nickname;
            private String content;

            public String getNickname() {
                return nickname;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
