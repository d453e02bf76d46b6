/*
 * Parses the about-page answer: an optional ObjBean holding the introduction text and a picture
 * string.
 */
package wj.retroaction.app.activity.mine_module.setting.bean;

import com.android.baselibrary.base.BaseBean;

/**
 * The about-page answer (api/common/1016): the introduction text and an optional picture.
 */
public class Response_HomeInfo extends BaseBean {
    /**
     * Null when the answer has no obj, so readers must check before calling getContent or getImg.
     */
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * Either string may be null when the server leaves it out; showing the picture should depend
     * on img being present.
     */
    public static class ObjBean {
        private String content;
        private String img;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
