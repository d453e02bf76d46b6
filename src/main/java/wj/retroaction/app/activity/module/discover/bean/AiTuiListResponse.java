package wj.retroaction.app.activity.module.discover.bean;

import java.util.List;

/** The answer of 0710: one page of recommended articles. */
public class AiTuiListResponse {
    /**
     * This field has no setter or default, so it is filled only from the server's answer and is
     * null without it.
     */
    private List<AiTuiListObj> articles;

    public List<AiTuiListObj> getArticles() {
        return articles;
    }
}
