/*
 * Binds ListItemInfo rows into a RecyclerView list and also acts as the paint, visibility and
 * margin provider for a horizontal divider decoration, so the same object can be handed to the
 * decoration in all three roles. convert() fills each row's views from its item. The divider
 * callbacks each look up the item by adapter position, and that item decides how thick the line
 * under the row is and whether it is drawn.
 */
package wj.retroaction.app.activity.mine_module.accountsecurity.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.bean.ListItemInfo;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import wj.retroaction.app.activity.mine_module.R;

//com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.MarginProvider 此类是控制margins的值
public class ListQuickAdapter extends BaseQuickAdapter<ListItemInfo> implements FlexibleDividerDecoration.PaintProvider, FlexibleDividerDecoration.VisibilityProvider, HorizontalDividerItemDecoration.MarginProvider {

    /**
     * Holds the item from the most recent convert() call; the divider callbacks below read the
     * item at their own position instead.
     */
    private ListItemInfo mItem;

    /**
     * The list is handed to the base adapter as the row data, and layoutResId is the row layout
     * inflated for each row.
     */
    public ListQuickAdapter(int layoutResId, List<ListItemInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListItemInfo item) {
        this.mItem = item;
        // Marks the holder as not recyclable, so the RecyclerView will not reuse this row's holder
        // for another position.
        helper.setIsRecyclable(false);//item不被回收
        // A left image id of 0 falls back to the default head image. An empty subhead or caption
        // is made INVISIBLE rather than GONE, so the row keeps that view's space, and its text is
        // set to "".
        helper.setText(R.id.iv_left, item.getLeftText())
                .setImageResource(R.id.im_left, item.getLeftImage() == 0 ? R.mipmap.default_head_image : item.getLeftImage())
                .setVisible(R.id.im_left, item.isleftimagexxx() ? View.VISIBLE : View.GONE)
                .setVisible(R.id.im_circleImage, item.isShowRightimage() ? View.VISIBLE : View.GONE)
                .setVisible(R.id.tv_subhead, StringUtils.isEmpty(item.getSubhead()) ? View.INVISIBLE : View.VISIBLE)
                .setVisible(R.id.tv_caption, StringUtils.isEmpty(item.getCaption()) ? View.INVISIBLE : View.VISIBLE)
                .setText(R.id.tv_caption, StringUtils.isEmpty(item.getCaption()) ? "" : item.getCaption())
                .setText(R.id.tv_subhead, StringUtils.isEmpty(item.getSubhead()) ? "" : item.getSubhead());
    }

    /**
     * Left inset in pixels: the divider under position 1 (the second row) starts 50 px from the
     * left, and every other divider starts 100 px from the left.
     */
    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        return position == 1 ? 50 : 100;
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        return 0;
    }

    /**
     * A new Paint is built on each call. A wide bottom divider gets a 30 px stroke and any other
     * divider gets a 2 px stroke.
     */
    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        Paint paint = new Paint();
        if (getItem(position).isShowBottomWideDivider()) {
            paint.setColor(BaseApplication.getInstance().getResources().getColor(R.color.bg_gray));
            paint.setStrokeWidth(30);
        } else {
            paint.setColor(BaseApplication.getInstance().getResources().getColor(R.color.bg_gray));
            paint.setStrokeWidth(2);
        }
        return paint;
    }

    /**
     * Returning true skips the divider under the item at this position.
     */
    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        return getItem(position).isHideBottomDivider();
    }
}
