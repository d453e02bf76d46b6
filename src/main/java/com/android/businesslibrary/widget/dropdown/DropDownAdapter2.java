/*
 * Draws a list of DropDownItemBean entries as itemview2 rows, each with a text, a dot and a
 * selection mark. getView reuses row views through a holder kept in each view's tag. It then sets
 * the text and shows or hides the two image views from the bean's check and select flags.
 */
package com.android.businesslibrary.widget.dropdown;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.businesslibrary.R;

import java.util.ArrayList;

/**
 * 类描述：下拉菜单条目适配器
 */
public class DropDownAdapter2 extends BaseAdapter {

    private ArrayList<DropDownItemBean> data = new ArrayList<>();//列表数据
    private Context context;
    private DropDownHolderView holder;

    /**
     * Keeps the given list by reference, so outside changes to it show up in getCount and getView.
     */
    public DropDownAdapter2(ArrayList<DropDownItemBean> data, Context ctx) {
        this.data = data;
        this.context = ctx;
    }

    public ArrayList<DropDownItemBean> getData() {

        return data;
    }

    public void setData(ArrayList<DropDownItemBean> data) {

        // Swapping the list does not refresh the list view on its own; callers need to call
        // notifyDataSetChanged.
        this.data = data;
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
        // The position is used as the row id, so ids follow positions and not items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DropDownItemBean entity = (DropDownItemBean) this.getItem(position);
        // A new row is inflated, and its three child views are cached in a holder, only when no
        // recycled view is given. Otherwise the holder is read back from the tag.
        if (convertView == null) {
            holder = new DropDownHolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.itemview2, null);
            holder.item_tv = (TextView) convertView.findViewById(R.id.item_tv);
            holder.point = (ImageView) convertView.findViewById(R.id.point);
            holder.select_tag = (ImageView) convertView.findViewById(R.id.select_tag);
            convertView.setTag(holder);
        } else {
            holder = (DropDownHolderView) convertView.getTag();
        }
        holder.item_tv.setText(entity.getItem_text());
        // A checked item hides the dot and an unchecked one shows it. For example, a bean built
        // with check false shows the dot.
        if (entity.ismCheck()) {
            holder.point.setVisibility(View.GONE);
        } else {
            holder.point.setVisibility(View.VISIBLE);
        }

        // Both branches set the visibility, because a recycled row keeps whatever state the
        // previous item left on it.
        if (entity.isSelect()) {
            holder.select_tag.setVisibility(View.VISIBLE);
        } else {

            holder.select_tag.setVisibility(View.GONE);
        }
        return convertView;
    }

    public static class DropDownHolderView {

        private TextView item_tv;

        private ImageView point;

        private ImageView select_tag;

    }

}
