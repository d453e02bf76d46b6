/*
 * Shows a fixed list of five sort labels in a drop-down panel inflated from findhouse_rent_layout
 * and reports the tapped one. Each constructor funnels into init, which inflates the layout, hides
 * the ll_self section and binds a GirdDropDownAdapter with the first label preselected. A tap
 * moves the adapter's check mark and, if a listener was set through setOnSelectListener, passes it
 * the tapped index and label.
 */
package com.android.businesslibrary.widget.dropdownmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.businesslibrary.R;
import com.android.businesslibrary.widget.SeekBarPressure;

import java.util.Arrays;

public class FindHouseNoDistanceLayout extends LinearLayout {
    private ListView mListView;
    private Context mContext;

    /**
     * Order matters: the index reported to the listener is the position in this array, and index 0
     * is the row preselected in init.
     */
    private String[] rent = {"默认排序", "租金最低", "租金最高", "面积最小", "面积最大"};
    String startPrice, endPrice;
    EditText et_low, et_high;
    TextView tv_sure;


    public FindHouseNoDistanceLayout(Context context) {
        super(context);
        init(context);
    }

    public FindHouseNoDistanceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FindHouseNoDistanceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.findhouse_rent_layout, this, true);


        mListView = (ListView) findViewById(R.id.listView);
        // Hides the ll_self part of the shared layout in this panel.
        findViewById(R.id.ll_self).setVisibility(GONE);
        et_low = (EditText) findViewById(R.id.et_low);
        et_high = (EditText) findViewById(R.id.et_high);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        final GirdDropDownAdapter adapter = new GirdDropDownAdapter(getContext(), Arrays.asList(rent));
        adapter.setCheckItem(0);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int postion, long l) {
                adapter.setCheckItem(postion);
                // Without a listener the tap still moves the check mark but reports nothing.
                if (mOnSelectListener != null) {
                    mOnSelectListener.getValue(postion, rent[postion]);
                }
            }
        });

        SeekBarPressure seekBarPressures = (SeekBarPressure) findViewById(R.id.seekBar_tg2);
        // The seek bar's callbacks are all empty, so dragging it changes nothing in this panel.
        seekBarPressures.setOnSeekBarChangeListener(new SeekBarPressure.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBarPressure seekBar, double Progress1, double Progress2) {

            }

            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressAfter() {

            }
        });


    }


    private OnSelectListener mOnSelectListener;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        /**
         * distance receives the tapped list position and rank the matching label, for example 1
         * and the second label.
         */
        public void getValue(int distance, String rank);
    }
}
