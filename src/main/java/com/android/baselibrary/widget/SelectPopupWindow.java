/*
 * Full-width popup listing string options, with the entry equal to the current selection drawn in
 * the accent colour and the rest in the title text colour, plus a cancel button that dismisses it.
 * The adapter reads the same mDatas list, so setDatas and setCurrentSel change that list or the
 * selection and then tell the adapter to redraw. Item clicks go straight to the caller's listener;
 * a click neither dismisses the popup nor updates the selection.
 */
package com.android.baselibrary.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.baselibrary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部单选弹窗：一列选项，当前选中项高亮，下面一个取消按钮
 */
public class SelectPopupWindow extends PopupWindow {

    /**
     * Owned copy of the options; the adapter holds this same list, so it is changed in place and
     * never replaced.
     */
    private final List<String> mDatas = new ArrayList<>();
    private final ArrayAdapter<String> mAdapter;
    private String mCurrentSel;

    public SelectPopupWindow(Activity context, List<String> datas, AdapterView.OnItemClickListener onItemClickListener) {
        super(context);
        if (datas != null) {
            mDatas.addAll(datas);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.widget_select_popup, null);
        ListView listView = (ListView) view.findViewById(R.id.select_popup_list);
        mAdapter = new ArrayAdapter<String>(context, R.layout.widget_select_popup_item, R.id.select_popup_item_text, mDatas) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView item = (TextView) super.getView(position, convertView, parent);
                // Matched by equals, so duplicate strings are all highlighted when one is
                // selected, and a null mCurrentSel highlights nothing.
                boolean selected = mDatas.get(position).equals(mCurrentSel);
                item.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.base_widget_accent : R.color.base_widget_title_text));
                return item;
            }
        };
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(onItemClickListener);
        view.findViewById(R.id.select_popup_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable is set so that outside touches can dismiss the popup; colour 0
        // makes it fully transparent.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setDatas(List<String> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void setCurrentSel(String currentSel) {
        mCurrentSel = currentSel;
        mAdapter.notifyDataSetChanged();
    }
}
