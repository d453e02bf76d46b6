/*
 * Shows a list of AdapterData as plain TextView rows of their item text. The list is held by
 * reference, so getData returns that same list, and edits to it appear once the adapter is
 * notified of the change.
 */
package wj.retroaction.app.activity.widget.ExpandTabView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/** The drop-down list of houses or contracts: one line of text per row. */
public class MyAdapter extends BaseAdapter {

    /**
     * Not copied.
     */
    private final List<AdapterData> data;
    private final Context context;

    public MyAdapter(List<AdapterData> data, Context context) {
        this.data = data;
        this.context = context;
    }

    public List<AdapterData> getData() {
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // 12 dp on every side; at density 2.0 this is 24 px.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setText(data.get(position).getItem_text());
        return row;
    }
}
