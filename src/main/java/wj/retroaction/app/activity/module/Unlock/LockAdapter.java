package wj.retroaction.app.activity.module.Unlock;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import wj.retroaction.app.activity.R;

/**
 * The small preview of a gesture: nine dots (0 to 8, row by row), those in the drawn key lit.
 */
public class LockAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Never null: setKey turns null into an empty key, which lights no dot.
     */
    private String key = "";

    public LockAdapter(Context context) {
        this.context = context;
    }

    /** The drawn key: the dots' numbers in the order they were joined, e.g. "0124". */
    public void setKey(String key) {
        this.key = key == null ? "" : key;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return 9;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView dot = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // A dot is lit when its digit occurs anywhere in the key. The order of the key and any
        // repeats in it do not matter here.
        dot.setImageResource(key.contains(String.valueOf(position)) ? R.drawable.gesture_dot_on : R.drawable.gesture_dot_off);
        return dot;
    }
}
