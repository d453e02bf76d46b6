/*
 * Holds an activity's highlight pages, each with a title and HTML content.
 */
package wj.retroaction.app.activity.discovery_module.community.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

/**
 * 精彩回顾 of an activity (api/common/1007): its pages, as HTML.
 */
public class Response_HuoDongJingCai extends BaseBean {

    /**
     * Unlike the other answers, obj is a list; it is null when the answer carries none.
     */
    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public static class ObjBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
