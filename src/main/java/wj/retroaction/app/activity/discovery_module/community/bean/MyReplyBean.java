/*
 * Holds the parsed answer with the article title and the signed-in user's comments under it. Every
 * field has only a getter, so no method in this class changes a comment after it is read.
 */
package wj.retroaction.app.activity.discovery_module.community.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

/**
 * 我的评论 under one article (api/common/0735).
 */
public class MyReplyBean extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private String articleTitle;
        /**
         * No default is set, so the list is null when the answer carries none; check before
         * iterating.
         */
        private List<CommentListBean> commentList;

        public String getArticleTitle() {
            return articleTitle;
        }

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        public static class CommentListBean {
            private String id;
            private String nickname;
            private String avatar;
            private String content;
            /** Seconds. */
            private String time;
            /** 1 once the editors picked the comment; it can no longer be deleted. */
            private int isShow;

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
             * An int, so a missing value reads as 0, which counts as not picked and still
             * deletable.
             */
            public int getIsShow() {
                return isShow;
            }
        }
    }
}
