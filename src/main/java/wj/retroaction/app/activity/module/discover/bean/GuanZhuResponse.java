package wj.retroaction.app.activity.module.discover.bean;

import java.util.List;

/** The answer of 0718: one page of topics of the people the user follows. */
public class GuanZhuResponse {
    /**
     * This field has no setter or default, so it stays null unless the answer carries talks.
     */
    private List<TalksBean> talks;

    public List<TalksBean> getTalks() {
        return talks;
    }
}
