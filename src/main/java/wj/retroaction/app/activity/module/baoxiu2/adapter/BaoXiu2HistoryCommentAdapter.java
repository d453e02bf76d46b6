/*
 * Binds each rating point to a row with its name and a star bar, and writes the stars the user
 * sets back onto that point's own bean. Whoever holds the same list can then read the ratings from
 * it once the user is done. Rows are recycled, so each binding resets the bar from the bean.
 */
package wj.retroaction.app.activity.module.baoxiu2.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.module.mine.tag.DictionaryBean;

/** The points a repair is rated on, each with its stars; the stars given are kept as flag_1 (0: none yet). */
public class BaoXiu2HistoryCommentAdapter extends BaseAdapter {

    private final Context context;
    private final List<DictionaryBean> datas;

    public BaoXiu2HistoryCommentAdapter(Context context, List<DictionaryBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.listview_item_baoxiu2_comment, null);
        }
        final DictionaryBean item = datas.get(position);
        ((TextView) convertView.findViewById(R.id.name)).setText(item.getName());
        RatingBar stars = (RatingBar) convertView.findViewById(R.id.score);
        // The listener is cleared before setRating because setRating also notifies the listener.
        // Without this, a recycled row's old listener, bound to another item, would fire on the
        // reset and overwrite that item's stars.
        stars.setOnRatingBarChangeListener(null);
        stars.setRating(item.getFlag_1());
        stars.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Partial stars are rounded up, so a rating of 2.5 is stored as 3, while 0 stays
                // 0.
                item.setFlag_1((int) Math.ceil(rating));
            }
        });
        return convertView;
    }
}
