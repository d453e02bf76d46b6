package wj.retroaction.app.activity.module.discover.bean;

import java.util.List;

/** The answer of 0702: the tags to show above the list, and one page of topics. */
public class GuangChangResponse {
    /**
     * Either list stays null when the answer leaves it out, so check both before use.
     */
    private List<TalksTagsBean> talksTags;
    private List<TalksBean> talks;

    public List<TalksTagsBean> getTalksTags() {
        return talksTags;
    }

    public List<TalksBean> getTalks() {
        return talks;
    }
}
