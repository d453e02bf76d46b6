/*
 * Supplies tag views to FlowTagLayout from its own list of items, showing each item's string form
 * in the tv_tag view of getItemLayout(). Subclasses change only the layout. Each change to the
 * list notifies observers, which makes an attached FlowTagLayout rebuild its tags.
 */
package com.android.businesslibrary.widget.dropdownmenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.businesslibrary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The tags of a FlowTagLayout, one text view each; none starts selected.
 */
public class TagAdapter<T> extends BaseAdapter implements OnInitSelectedPosition {

    private final Context mContext;
    /**
     * Owned by the adapter; callers hand over lists whose elements are copied in.
     */
    private final List<T> mDataList = new ArrayList<>();

    public TagAdapter(Context context) {
        this.mContext = context;
    }

    /** The layout of one tag, holding a TextView with id tv_tag. */
    protected int getItemLayout() {
        return R.layout.item_flow_tag;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new view on every call; FlowTagLayout passes a null convertView in any case.
        View view = LayoutInflater.from(mContext).inflate(getItemLayout(), parent, false);
        TextView textView = (TextView) view.findViewById(R.id.tv_tag);
        // Any T is shown through String.valueOf, so a null item reads "null".
        textView.setText(String.valueOf(mDataList.get(position)));
        return view;
    }

    /** Adds the tags after those there. */
    public void onlyAddAll(List<T> datas) {
        mDataList.addAll(datas);
        // Triggers FlowTagLayout.reloadData, which also clears the current selection.
        notifyDataSetChanged();
    }

    /** Replaces the tags. */
    public void clearAndAddAll(List<T> datas) {
        // Clearing first and adding through onlyAddAll gives a single notify.
        mDataList.clear();
        onlyAddAll(datas);
    }

    @Override
    public boolean isSelectedPosition(int position) {
        return false;
    }
}
