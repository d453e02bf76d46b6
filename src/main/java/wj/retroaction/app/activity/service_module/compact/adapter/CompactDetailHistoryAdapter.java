/*
 * Binds contract application history items to list rows: status text and its color, application
 * type, and formatted creation time. The adapter also serves as paint, visibility and margin
 * provider for a flexible horizontal divider decoration. That divider is a 1dp line in the page
 * background color, inset 8dp from the left and shown under every row. Context is held through a
 * SoftReference and read on every use.
 */
package wj.retroaction.app.activity.service_module.compact.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.DisplayUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.lang.ref.SoftReference;
import java.util.List;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.compact.bean.CompactDetailHistoryBean;

/**
 * 合同适配器
 *
 */
public class CompactDetailHistoryAdapter extends IshangzuRecyclerAdapter<CompactDetailHistoryBean> implements FlexibleDividerDecoration.PaintProvider, FlexibleDividerDecoration.VisibilityProvider, HorizontalDividerItemDecoration.MarginProvider {

    /**
     * The divider callbacks pass get() straight into ContextCompat and DisplayUtil, so they rely
     * on the context still being reachable.
     */
    private SoftReference<Context> mContext;


    public CompactDetailHistoryAdapter(Context context, int layoutResId, List<CompactDetailHistoryBean> datas) {
        super(context, layoutResId, datas);
        mContext = new SoftReference<>(context);
    }

    @Override
    public void convert(BaseViewHolder holder, int position, CompactDetailHistoryBean item) {

        TextView tv_rent_state = (TextView) holder.getView(R.id.tv_rent_state);
        TextView tv_rent_time = (TextView) holder.getView(R.id.tv_rent_time);
        TextView tv_rent_desc = (TextView) holder.getView(R.id.tv_rent_desc);

        // Guards the switch, because switching on a null String throws. Names outside the four
        // cases leave the text color untouched, so a recycled row keeps whatever color it had
        // before.
        if (StringUtils.isNotEmpty(item.getApplication_status_name())) {

            switch (item.getApplication_status_name()) {
                case "申请中":
                    tv_rent_state.setTextColor(Color.parseColor("#FFB251"));
                    break;
                case "申请失败":
                    tv_rent_state.setTextColor(Color.parseColor("#FF3366"));
                    break;
                case "已取消":
                    tv_rent_state.setTextColor(Color.parseColor("#888888"));
                    break;
                case "申请成功":
                    tv_rent_state.setTextColor(Color.parseColor("#2F2F36"));
                    break;
            }
        }

        tv_rent_desc.setText(item.getApplication_type_name());
        // Creation time is reformatted to a minute-precision "yyyy/MM/dd HH:mm" display.
        tv_rent_time.setText(AppCommon.stringToSecondString(item.getCreate_time(),"yyyy/MM/dd HH:mm"));
        tv_rent_state.setText(item.getApplication_status_name());

    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        // A new Paint is built on each call, colored from the page background resource.
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(mContext.get(), R.color.bg_page));
        paint.setStrokeWidth(DisplayUtil.dp2px(mContext.get(), 1));
        return paint;
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        // Returning false for every position draws a divider under every row.
        return false;
    }

    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        // Left inset of 8dp; the right edge has no inset.
        return DisplayUtil.dp2px(mContext.get(), 8);
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        return 0;
    }
}
