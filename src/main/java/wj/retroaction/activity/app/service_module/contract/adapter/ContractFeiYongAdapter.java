/*
 * Shows a sectioned list of fee entries. Header rows show the section's header text; item rows
 * show a TradeListBean's type, amount, date range and payment status. The same adapter also acts
 * as the paint, visibility and margin provider for a horizontal divider decoration. It keeps its
 * own reference to the list it was given, which shouldHideDivider reads to find the last position.
 */
package wj.retroaction.activity.app.service_module.contract.adapter;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.recycleradapter.BaseSectionQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import wj.retroaction.activity.app.service_module.contract.bean.FeiYongSection;
import wj.retroaction.activity.app.service_module.contract.bean.TradeListBean;
import wj.retroaction.activity.app.servicemodule.R;

public class ContractFeiYongAdapter extends BaseSectionQuickAdapter<FeiYongSection> implements FlexibleDividerDecoration.PaintProvider, FlexibleDividerDecoration.VisibilityProvider, HorizontalDividerItemDecoration.MarginProvider{

    List<FeiYongSection> data;
    public ContractFeiYongAdapter(int layoutResId, int sectionHeadResId, List<FeiYongSection> data) {
        super(layoutResId, sectionHeadResId, data);
        this.data = data;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, FeiYongSection item) {
        helper.setText(R.id.tv_feiyong_state, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FeiYongSection item) {
        // With the holder marked non-recyclable, the color and text changes made below stay on
        // this row's views and do not show up on another entry.
        helper.setIsRecyclable(false);
        final TradeListBean itemBean = item.t;
        // The status text is set here first; the branches below may restyle it or replace it.
        helper.setText(R.id.tv_rentclassify, itemBean.getBusinessTypeDesc())
              .setText(R.id.tv_rent, itemBean.getAmount() + "")
              .setText(R.id.tv_rent_date, AppCommon.getDateStrYMD3(Long.valueOf(itemBean.getStartTime())) + "-" +
                    AppCommon.getDateStrYMD3(Long.valueOf(itemBean.getEndTime())))
                .setText(R.id.tv_rent_paystate,itemBean.getStatusDesc());
        TextView tv_rent_paystate = helper.getView(R.id.tv_rent_paystate);
        tv_rent_paystate.setTypeface(Typeface.DEFAULT_BOLD);

        // Only these three exact status strings get special handling, each with its own color. The
        // middle branch replaces the text with the paid amount, so a paidAmount of 1500 shows
        // 已付1500元. Any other status keeps the text set above with the view's current color.
        // getStatusDesc() must not be null, because equals is called on it.
        if(itemBean.getStatusDesc().equals("未支付")){
            tv_rent_paystate.setTextColor(ContextCompat.getColor(mContext, R.color.zise_normal));
            tv_rent_paystate.setText(itemBean.getStatusDesc());
        }else if(itemBean.getStatusDesc().equals("未付清")){
            tv_rent_paystate.setTextColor(ContextCompat.getColor(mContext, R.color.chengse));
            tv_rent_paystate.setText("已付"+itemBean.getPaidAmount()+"元");
        }else if(itemBean.getStatusDesc().equals("已付清")){
            tv_rent_paystate.setTextColor(ContextCompat.getColor(mContext, R.color.black_color));
            tv_rent_paystate.setText(itemBean.getStatusDesc());
        }
    }

    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        Log.e("test", "*******dividerLeftMargin******");
        // Position 1 gets a left margin of 50; every other position gets 100. The values go to the
        // decoration exactly as returned.
        if (position == 1) {
            return 50;
        }
        return 100;
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        Log.e("test", "*******dividerRightMargin******");
        return 0;
    }

    /**
     * A new Paint is built on every call: the bg_gray color with a stroke width of 2.
     */
    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(mContext,R.color.bg_gray));
        paint.setStrokeWidth(2f);
        return paint;
    }

    /**
     * 是否隐藏分割线
     *
     * @param position 条目在列表的位置，第一条是0
     */
    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        return position == (data.size() - 1);
    }

}
