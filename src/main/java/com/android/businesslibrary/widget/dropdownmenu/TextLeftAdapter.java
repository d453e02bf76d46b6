/*
 * Binds a list of strings to recycled TextView rows and marks at most one row, selectedPosition,
 * with the selected state and the selected background. A tap stores that row as selected, redraws
 * the list, and then calls the listener. setSelectedPositionNoNotify changes the mark without
 * redrawing, for callers that redraw on their own later.
 */
package com.android.businesslibrary.widget.dropdownmenu;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.businesslibrary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One column of the area panel (districts, metro lines, circles, stations): rows of text, one of
 * them selected (drawn with the selected background); a tap selects the row and tells the listener.
 * TextMiddleAdapter and TextRightAdapter are the other columns.
 */
public class TextLeftAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private final int selectedDrawable;
    private final int normalDrawable;
    private List<String> data = new ArrayList<>();
    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1;
    /**
     * -1 means keep the size from the row layout.
     */
    private float textSize = -1;
    private OnItemClickListener listener;

    public TextLeftAdapter(Context context, int selectedDrawable, int normalDrawable) {
        this.context = context;
        this.selectedDrawable = selectedDrawable;
        this.normalDrawable = normalDrawable;
    }

    /** Keeps its own copy: the panels clear and refill the lists they hand over. */
    public void setData(List<String> data) {
        // A null list becomes empty, so getCount never fails.
        this.data = data == null ? new ArrayList<String>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setSelectedPositionNoNotify(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /** Text size in sp. */
    public void setTextSize(int textSize) {
        // Applies only from the next bind, since nothing is notified here.
        this.textSize = textSize;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reused rows are cast directly, so the root of item_choose_text must be a TextView.
        TextView view = (TextView) convertView;
        if (view == null) {
            view = (TextView) LayoutInflater.from(context).inflate(R.layout.item_choose_text, parent, false);
        }
        view.setText(data.get(position));
        // Skipped for the default -1.
        if (textSize > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        boolean selected = position == selectedPosition;
        view.setSelected(selected);
        // Both the selected state and the background are set on every bind, because a reused row
        // may carry the other state.
        view.setBackgroundResource(selected ? selectedDrawable : normalDrawable);
        // A new listener per bind captures this row's position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is stored and redrawn before the listener runs, so
                // getSelectedPosition already returns this row inside the callback.
                setSelectedPosition(position);
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
        return view;
    }
}
