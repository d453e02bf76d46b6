/*
 * Shows a list of avatar URL strings as circular images and styles the dividers between them. Each
 * item string is loaded as a circle bitmap, with the default background image passed as both
 * fallback images. The divider methods give a white 8 dp stroke that is never hidden, with a
 * smaller left margin at position 1.
 */
package wj.retroaction.app.activity.discovery_module.community.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.DisplayUtil;
import com.android.baselibrary.util.GlideUtils;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import wj.retroaction.app.activity.discovery_module.R;

public class Adapter_HuoDongDetailsUserHeadImg extends BaseQuickAdapter<String>implements FlexibleDividerDecoration.PaintProvider,FlexibleDividerDecoration.VisibilityProvider,HorizontalDividerItemDecoration.MarginProvider {


    /**
     * Context used for image loading and for resolving the divider color.
     */
    private Context mContext;



    public Adapter_HuoDongDetailsUserHeadImg(Context mContext, int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        ImageView iv_image = (ImageView) helper.convertView.findViewById(R.id.img);
        GlideUtils.getInstance().LoadContextCircleBitmap(mContext,item ,iv_image, R.mipmap.image_default_bg, R.mipmap.image_default_bg,GlideUtils.LOAD_BITMAP);

    }


    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        // Position 1 gets a 50 pixel left margin and every other position gets 100.
        return position==1?50:100;
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        return 0;
    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(mContext, R.color.white));
        // 8 dp is converted to pixels, so the stroke keeps the same physical size across screen
        // densities.
        paint.setStrokeWidth(DisplayUtil.dp2px(mContext,8));
        return paint;
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        // Every divider is drawn, including the one after the last item.
        return false;
    }

}
