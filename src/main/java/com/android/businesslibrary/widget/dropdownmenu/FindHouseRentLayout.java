/*
 * Offers rent ranges as a checked list plus a custom min/max entry, and reports the chosen range
 * to one listener as start and end price strings. init inflates findhouse_rent_layout, binds a
 * GirdDropDownAdapter over the six labels with the first checked, and maps each preset tap to a
 * fixed price pair through a switch. The confirm button is handed to
 * FindHouseRentLayoutOnClickListener, which reads and writes this view's package-private fields
 * (edit texts, prices, adapter, labels, listener and context) directly. resetData returns the
 * panel to the first preset, and lastPosition remembers the last preset tapped.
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

import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.R;
import com.android.businesslibrary.widget.SeekBarPressure;

import java.util.Arrays;

public class FindHouseRentLayout extends LinearLayout {
    private ListView mListView;
    Context mContext;

    /**
     * Indexes here must stay aligned with the switch cases in the item click handler and with the
     * preset rows 1 and 5 that the confirm listener checks.
     */
    String[] rent = {"不限", "1500元以下", "1500-2000元", "2000-2500元", "2500-4000元", "4000元以上"};
    String startPrice, endPrice;
    EditText et_low, et_high;
    TextView tv_sure;
    GirdDropDownAdapter adapter;

    /**
     * Stays -1 until a preset row is tapped; neither the confirm button nor resetData changes it.
     */
    private int lastPosition = -1;

    public FindHouseRentLayout(Context context) {
        super(context);
        init(context);
        // init has already stored the same context, so this assignment repeats it.
        mContext = context;
    }

    public FindHouseRentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        mContext = context;
    }

    public FindHouseRentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        mContext = context;
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.findhouse_rent_layout, this, true);


        mListView = (ListView) findViewById(R.id.listView);
        et_low = (EditText) findViewById(R.id.et_low_house);
        et_high = (EditText) findViewById(R.id.et_high_house);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        adapter = new GirdDropDownAdapter(getContext(), Arrays.asList(rent));
        adapter.setCheckItem(0);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int postion, long l) {
                adapter.setCheckItem(postion);
                lastPosition = postion;
                // Tapping a preset clears the custom min/max fields, but only when a listener is
                // attached.
                if (mOnSelectListener != null) {
                    et_low.setText("");
                    et_high.setText("");
                }
                // Translates the tapped row into a price pair where null means no bound; e.g.
                // position 2 gives 1500 to 2000, and position 5 gives 4000 with no upper bound.
                switch (postion) {
                    case 0:
                        startPrice = null;
                        endPrice = null;
                        break;
                    case 1:
                        startPrice = null;
                        endPrice = "1500";
                        break;
                    case 2:
                        startPrice = "1500";
                        endPrice = "2000";
                        break;
                    case 3:
                        startPrice = "2000";
                        endPrice = "2500";
                        break;
                    case 4:
                        startPrice = "2500";
                        endPrice = "4000";
                        break;
                    case 5:
                        startPrice = "4000";
                        endPrice = null;
                        break;
                }
                if (mOnSelectListener != null) {
                    // The first row is reported with the label 租金 and position -1 rather than its
                    // own label and index, and its analytics event records 不限.
                    if (postion == 0) {
                        mOnSelectListener.getValue(startPrice, endPrice, "租金", -1);
                        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid()
                                , "HouseList_Rent_click", "不限");
                    } else {
                        mOnSelectListener.getValue(startPrice, endPrice, rent[postion], postion);
                        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid()
                                , "HouseList_Rent_click", rent[postion]);
                    }
                }
            }
        });

        SeekBarPressure seekBarPressures = (SeekBarPressure) findViewById(R.id.seekBar_tg2);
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

        // custom price range confirmation, guarded against repeated clicks by the click aspect
        tv_sure.setOnClickListener(new FindHouseRentLayoutOnClickListener(this));

    }


    OnSelectListener mOnSelectListener;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        public void getValue(String startPrice, String endPrice, String showText, int postion);
    }

    /**
     * Leaves the prices as empty strings, whereas tapping the first preset sets them to null; the
     * listener is not notified.
     */
    public void resetData() {
        startPrice = "";
        endPrice = "";
        et_low.setText("");
        et_high.setText("");
        adapter.setCheckItem(0);

    }

    public int getLastPosition() {
        return lastPosition;
    }
}
