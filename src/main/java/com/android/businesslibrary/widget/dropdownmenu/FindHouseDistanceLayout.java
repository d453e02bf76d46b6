/*
 * A drop-down panel for choosing a distance, with price fields and a confirm view. Each
 * constructor inflates findhouse_rent_layout into this layout, hides ll_self, fills the list with
 * five distance labels and sets up the listeners. Tapping a row checks it and, if a select
 * listener is set, reports a distance code from 1 to 5 along with the row's label. Confirming
 * prices is handled by ConfirmOnClickListener, which reads et_low and et_high and reports through
 * the same listener.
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

public class FindHouseDistanceLayout extends LinearLayout{
    private Context mContext;
    private ListView mListView;
    /**
     * Package-private so that ConfirmOnClickListener can read the entered prices.
     */
    EditText et_low,et_high;
    TextView tv_sure;
    /**
     * A row's position selects both its label here and its distance code in the switch below, so
     * the two must stay in the same order.
     */
    private String[] rent={"1公里以内","2公里以内","3公里以内","4公里以内","5公里以内"};
    OnSelectListener mOnSelectListener;
    /**
     * Set only by ConfirmOnClickListener after a confirm passes its checks, and null until then.
     */
    String startPrice,endPrice;
    /**
     * The distance code of the last tapped row, kept as a string.
     */
    String distance;
    public FindHouseDistanceLayout(Context context) {
        super(context);
        init(context);
    }

    public FindHouseDistanceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FindHouseDistanceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated views become children of this layout and the
        // findViewById calls below find them.
        inflater.inflate(R.layout.findhouse_rent_layout, this, true);

        mListView = (ListView) findViewById(R.id.listView);
        findViewById(R.id.ll_self).setVisibility(GONE);
        et_low = (EditText) findViewById(R.id.et_low);
        et_high = (EditText) findViewById(R.id.et_high);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        final GirdDropDownAdapter adapter = new GirdDropDownAdapter(getContext(), Arrays.asList(rent));
        // The first row starts checked before any tap.
        adapter.setCheckItem(0);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                adapter.setCheckItem(i);
                if (mOnSelectListener!=null){
                    // The code is position plus one. For example, tapping the third row (i is 2)
                    // sends "3" with the label rent[2].
                    switch (i){
                        case 0:
                            distance ="1";

                            break;
                        case 1:
                            distance ="2";

                            break;
                        case 2:
                            distance ="3";

                            break;
                        case 3:
                            distance ="4";

                            break;
                        case 4:
                            distance ="5";
                            break;
                    }
                    // The second argument is endPrice, which stays null until a price confirm has
                    // passed.
                    mOnSelectListener.getValue(distance,endPrice,rent[i]);
                }
            }
        });

        final SeekBarPressure seekBarPressures=(SeekBarPressure)findViewById(R.id.seekBar_tg2);

        seekBarPressures.setOnSeekBarChangeListener(new SeekBarPressure.OnSeekBarChangeListener() {

            @Override
            public void onProgressAfter() {

            }

            @Override
            public void onProgressChanged(SeekBarPressure MySeekBarPressure, double progressLow, double progressHigh) {

            }

            @Override
            public void onProgressBefore() {
            }
        });

        // The confirm listener holds this layout and reads its fields when tapped, so it uses
        // whatever prices are typed at that moment.
        tv_sure.setOnClickListener(new ConfirmOnClickListener(this));
    }

    //点击获取信息的类
    public void setOnSelectListener(OnSelectListener onSelectListener) {
        // Replaces any earlier listener. Both row taps and confirmed prices report to this one.
        mOnSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        /**
         * Gets either the distance code, endPrice and the row label, or the low price, the high
         * price and the joined range text, depending on which control fired.
         */
        void getValue(String distance, String showText, String itemText);
    }

}
