package wj.retroaction.app.activity.module.mine.Contract;

import android.content.Context;

import java.util.List;

import wj.retroaction.app.activity.module.mine.MyinfoItem;

/** The rows of an occupant under review, drawn as the tenant screen draws its rows. */
public class RuZhuRenInfoAdapter extends LeaseholderinfoAdapter {

    /**
     * This adds nothing to LeaseholderinfoAdapter, so any change there changes these rows too.
     */
    public RuZhuRenInfoAdapter(Context context, List<MyinfoItem> items) {
        super(context, items);
    }
}
