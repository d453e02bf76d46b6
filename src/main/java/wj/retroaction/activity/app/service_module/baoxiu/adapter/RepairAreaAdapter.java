/*
 * Binds repair-area beans to rows that show each label name, and also acts as the paint,
 * visibility and margin provider for a horizontal divider decoration. The same adapter instance
 * can therefore drive both the rows and the lines between them.
 */
package wj.retroaction.activity.app.service_module.baoxiu.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;

import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import wj.retroaction.activity.app.service_module.baoxiu.bean.RepairAreaBean;
import wj.retroaction.activity.app.servicemodule.R;

public class RepairAreaAdapter extends BaseQuickAdapter<RepairAreaBean> implements FlexibleDividerDecoration.PaintProvider, FlexibleDividerDecoration.VisibilityProvider, HorizontalDividerItemDecoration.MarginProvider {


    public RepairAreaAdapter(int layoutResId, List<RepairAreaBean> data) {
        super(layoutResId, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, RepairAreaBean item) {
        helper.setText(R.id.tv_type, item.getLabel_name());
    }


    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        // A new Paint is built on each call, using the bg_gray color and a stroke width of 2.
        Paint paint = new Paint();
        paint.setColor(BaseApplication.getInstance().getContext().getResources().getColor(R.color.bg_gray));
        paint.setStrokeWidth(2);
        return paint;
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        // No row is exempt, so every position gets a divider.
        return false;
    }

    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        // Each divider is inset 10 on the left and starts flush on the right.
        return 10;
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        return 0;
    }
}
