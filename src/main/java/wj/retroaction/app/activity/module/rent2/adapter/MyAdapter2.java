package wj.retroaction.app.activity.module.rent2.adapter;

import android.content.Context;

import java.util.List;

import wj.retroaction.app.activity.widget.ExpandTabView.AdapterData;
import wj.retroaction.app.activity.widget.ExpandTabView.MyAdapter;

/** The rent screen's contract drop-down: the houses of the user's contracts (see MyAdapter). */
public class MyAdapter2 extends MyAdapter {

    /**
     * This adds nothing to MyAdapter, so the drop-down behaves as every MyAdapter does.
     */
    public MyAdapter2(List<AdapterData> data, Context context) {
        super(data, context);
    }
}
