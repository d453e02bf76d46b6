/*
 * An adapter for one filter panel's list of strings that marks a single checked row with the
 * selected state and colour; setCheckItem moves the mark and redraws.
 */
package com.android.businesslibrary.widget.dropdownmenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.businesslibrary.R;

import java.util.List;

/**
 * The rows of a filter panel's list (rent ranges, sort orders): the checked row is shown selected.
 */
public class GirdDropDownAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> list;
    /**
     * Row 0 starts checked; a position outside the rows, such as -1, marks none.
     */
    private int checkItemPosition = 0;

    public GirdDropDownAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The notify makes the list rebind, so the old row loses its colour and the new row gains it.
     */
    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    public int getCheckItem() {
        return checkItemPosition;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused, which is why the selected state and colour are set on
            // every bind.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_drop_down_text, parent, false);
        }
        TextView text = (TextView) convertView.findViewById(R.id.tv_drop_down_text);
        text.setText(list.get(position));
        boolean checked = position == checkItemPosition;
        text.setSelected(checked);
        text.setTextColor(context.getResources().getColor(checked ? R.color.drop_down_selected : R.color.drop_down_unselected));
        return convertView;
    }
}
