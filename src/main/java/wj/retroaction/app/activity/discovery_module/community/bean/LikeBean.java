package wj.retroaction.app.activity.discovery_module.community.bean;

import com.android.baselibrary.base.BaseBean;

/**
 * Answer to a like or unlike of an article or a comment (api/common/0732, 0733, 0737, 0738): the
 * like's id and the new count. The presenters put the list position in before the view sees it.
 */
public class LikeBean extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private String thumbupId;
        /**
         * The count is text and is shown as sent.
         */
        private String thumbupCountString;
        /**
         * The server does not send this; it is 0 until a presenter sets it, and the view uses it
         * to find the row to update.
         */
        private int position;

        public String getThumbupId() {
            return thumbupId;
        }

        public String getThumbupCountString() {
            return thumbupCountString;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
