/*
 * Shows a list of six sort labels in a drop-down panel inflated from findhouse_rent_layout and
 * reports the tapped one. Each constructor calls init, which binds a GirdDropDownAdapter with the
 * first label preselected; a tap moves the check mark and, if a listener is set, passes it the
 * tapped index and label. Unlike FindHouseNoDistanceLayout, it leaves the ll_self section of the
 * layout visible.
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

public class FindHouseSoftLayout extends LinearLayout {
    private ListView mListView;
    private Context mContext;

    /**
     * The reported index is the position here, so adding or reordering labels changes what each
     * index means to the listener.
     */
    private String[] rent = {"默认排序", "距离最近", "租金最低", "租金最高", "面积最小", "面积最大"};
    String startPrice, endPrice;
    EditText et_low, et_high;
    TextView tv_sure;


    public FindHouseSoftLayout(Context context) {
        super(context);
        init(context);
    }

    public FindHouseSoftLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FindHouseSoftLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.findhouse_rent_layout, this, true);


        mListView = (ListView) findViewById(R.id.listView);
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
                // With no listener set, only the check mark changes.
                if (mOnSelectListener != null) {
                    mOnSelectListener.getValue(postion, rent[postion]);
                }
            }
        });

        SeekBarPressure seekBarPressures = (SeekBarPressure) findViewById(R.id.seekBar_tg2);
        // All three seek bar callbacks are empty, so moving the seek bar has no effect on what is
        // reported.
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
         * distance gets the list position, e.g. 1 for the second label, and rank gets that label's
         * text.
         */
        public void getValue(int distance, String rank);
    }
}
