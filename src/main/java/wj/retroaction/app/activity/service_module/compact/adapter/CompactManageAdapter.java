/*
 * Binds CompactBean contract records to the rows of a RecyclerView list. The same object also
 * tells a flexible horizontal divider decoration which paint to use, where to hide the divider and
 * what margins to give it. convert fills each row's texts and then resets the default text colours
 * and icon. It picks a state badge first from the effectiveness text, and the sign-status switch
 * can then replace that badge or gray the row out. setData refills the list given to the
 * constructor and redraws every row. The context is held through a SoftReference, and every colour
 * and dp lookup goes through it.
 */
package wj.retroaction.app.activity.service_module.compact.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.DisplayUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.compact.bean.CompactBean;

/**
 * The three provider interfaces let a divider decoration ask this adapter, position by position,
 * for the paint, whether to hide the divider, and the left and right margins.
 */
public class CompactManageAdapter extends IshangzuRecyclerAdapter<CompactBean> implements FlexibleDividerDecoration.PaintProvider, FlexibleDividerDecoration.VisibilityProvider, HorizontalDividerItemDecoration.MarginProvider {
    //上下文
    private SoftReference<Context> mContextSoftReference;
    /**
     * The constructor replaces this empty list with the very list it was given, so this field and
     * the caller share one list instance.
     */
    private List<CompactBean> mCompactBeanList = new ArrayList<>();

    public CompactManageAdapter(Context context, int layoutResId, List<CompactBean> datas) {
        super(context, layoutResId, datas);
        mContextSoftReference = new SoftReference<>(context);
        mCompactBeanList = datas;
    }

    /**
     * Clears and refills the constructor's list in place instead of swapping in the new one, so
     * the caller's list changes too. notifyDataSetChanged then rebinds every row.
     */
    @Override
    public void setData(List<CompactBean> list) {
        mCompactBeanList.clear();
        mCompactBeanList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Called on every bind of a recycled row, so each view state it touches is set on every path.
     * The contract number shows a "being generated" placeholder only when getContractNum() is
     * null; an empty string shows only the prefix.
     */
    @Override
    public void convert(BaseViewHolder baseViewHolder, int position, CompactBean item) {

        TextView tv_xiaoqu = (TextView) baseViewHolder.getView(R.id.tv_xiaoqu);
        TextView tv_unit = (TextView) baseViewHolder.getView(R.id.tv_unit);
        TextView tv_compact_number = (TextView) baseViewHolder.getView(R.id.tv_compact_number);
        TextView tv_compact_cycle = (TextView) baseViewHolder.getView(R.id.tv_compact_cycle);
        TextView tv_compact_state = (TextView) baseViewHolder.getView(R.id.tv_compact_state);
        ImageView iv_compact_state = (ImageView) baseViewHolder.getView(R.id.iv_compact_state);

        //小区名
        tv_xiaoqu.setText(item.getPremName());

        //房源地址
        tv_unit.setText(item.getPropertyAddress());

        //合同编号
        tv_compact_number.setText(item.getContractNum() != null ? "合同编号："+item.getContractNum():"合同编号：正在生成...");

        //承租周期
        if(StringUtils.isNotEmpty(AppCommon.getDateStrFormat2(item.getStartDate(), "yyyy/MM/dd"))
                && StringUtils.isNotEmpty(AppCommon.getDateStrFormat2(item.getRealDueDate(), "yyyy/MM/dd"))){
            // Reached only when both dates format to non-empty text. It shows start and due date
            // as yyyy/MM/dd joined by a hyphen.
            tv_compact_cycle.setText("承租周期：" + AppCommon.getDateStrFormat2(Long.valueOf(item.getStartDate()), "yyyy/MM/dd") + "-" + AppCommon.getDateStrFormat2(Long.valueOf(item.getRealDueDate()), "yyyy/MM/dd"));
        }else{
            // If either date formats to empty text, the label is shown with no dates at all.
            tv_compact_cycle.setText("承租周期：");
        }

        //合同血色提示配之
        if (StringUtils.isNotEmpty(item.getContractFootDesc())) {
            // The footer hint is shown only for non-empty text. Otherwise it is set to GONE, so
            // the row takes no space for it.
            tv_compact_state.setVisibility(View.VISIBLE);
            tv_compact_state.setText(item.getContractFootDesc());
        } else {
            tv_compact_state.setVisibility(View.GONE);
        }

        //合同有效性
        if("有效".equals(item.getIsEffective())){
            // This badge, chosen from the effectiveness text alone, stays for sign statuses
            // outside 0 to 3. For example, status 4 with "有效" keeps the valid badge. The switch
            // below replaces it for statuses 0, 1 and 2, and for 3 when the text is non-empty.
            iv_compact_state.setImageResource(R.mipmap.bg_compact_valid);
        }else{
            iv_compact_state.setImageResource(R.mipmap.bg_compact_invalid);
        }

        // Default colours and the red icon are applied again on every bind, so a recycled row that
        // case 3 grayed out looks normal again. This block must stay before the switch, or it
        // would undo the gray styling.
        tv_unit.setTextColor(ContextCompat.getColor(mContextSoftReference.get(), R.color.compact_unit_color));
        tv_compact_number.setTextColor(ContextCompat.getColor(mContextSoftReference.get(), R.color.compact_number_color));
        tv_compact_cycle.setTextColor(ContextCompat.getColor(mContextSoftReference.get(), R.color.compact_number_color));
        tv_xiaoqu.setTextColor(ContextCompat.getColor(mContextSoftReference.get(), R.color.black_color));
        tv_xiaoqu.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_red_xiaoqu,0,0,0);

        //合同状态0 等待租户确认合同/租客确认    1 等待管家终审/管家终审   2租客申请修改合同/租客申请修改  3同意修改合同/同意修改    4替换旧合同/表示最新合同  5作废
        switch (item.getSignStatus()){
            // Statuses 0 and 1 share the waiting badge, whatever the effectiveness text says.
            case 0:
            case 1:
                iv_compact_state.setImageResource(R.mipmap.bg_compact_waiting);
                break;
            case 2:
                iv_compact_state.setImageResource(R.mipmap.bg_compact_modify);
                break;

            // With an empty effectiveness text nothing changes here. The row keeps the invalid
            // badge from the earlier check, because "有效" did not match, and keeps the default
            // colours.
            case 3:
                //判断是不是失效了
                if(StringUtils.isNotEmpty(item.getIsEffective())){
                    if(item.getIsEffective().equals("有效")){
                        iv_compact_state.setImageResource(R.mipmap.bg_compact_valid);
                    }else{
                        //合同地址之类 灰色
                        tv_unit.setTextColor(ContextCompat.getColor(mContextSoftReference.get(), R.color.compact_invalid_unit_color));
                        // Only this branch grays the whole row. Other statuses whose text is not
                        // "有效" get just the invalid badge and keep the normal colours.
                        tv_compact_number.setTextColor(ContextCompat.getColor(mContextSoftReference.get(), R.color.compact_invalid_color));
                        tv_compact_cycle.setTextColor(ContextCompat.getColor(mContextSoftReference.get(), R.color.compact_invalid_color));
                        tv_xiaoqu.setTextColor(ContextCompat.getColor(mContextSoftReference.get(), R.color.compact_invalid_addr_color));
                        tv_xiaoqu.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_gray_xiaoqu,0,0,0);

                        iv_compact_state.setImageResource(R.mipmap.bg_compact_invalid);
                    }
                }
                break;
        }
    }

    /**
     * Builds a new Paint on every call, in the bg_page colour, with a stroke width of 12dp
     * converted to pixels by DisplayUtil.dp2px.
     */
    @Override
    public Paint dividerPaint(int itemPosition, RecyclerView parent) {
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(mContextSoftReference.get(), R.color.bg_page));
        paint.setStrokeWidth(DisplayUtil.dp2px(mContextSoftReference.get(), 12));
        return paint;
    }

    @Override
    public boolean shouldHideDivider(int itemPosition, RecyclerView parent) {
        // Returns true only when itemPosition equals the size of getDatas(). Every smaller
        // position keeps its divider; for example, with 4 rows, positions 0 to 3 all show one.
        return getDatas().size() == itemPosition ? true : false;
    }

    /**
     * Left and right margins are both zero, so the divider runs the full width of the row.
     */
    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        return 0;
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        return 0;
    }
}
