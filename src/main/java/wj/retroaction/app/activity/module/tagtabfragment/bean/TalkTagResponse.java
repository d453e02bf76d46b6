package wj.retroaction.app.activity.module.tagtabfragment.bean;

import java.util.List;

import wj.retroaction.app.activity.module.discover.bean.TalksBean;

/** The answer of 0717: the tag itself and one page of its topics. */
public class TalkTagResponse {
    private TalksTagsBean talksTags;
    /**
     * There are no setters: both fields are filled only when the answer is parsed.
     */
    private List<TalksBean> talks;

    public TalksTagsBean getTalksTags() {
        return talksTags;
    }

    public List<TalksBean> getTalks() {
        return talks;
    }
}
