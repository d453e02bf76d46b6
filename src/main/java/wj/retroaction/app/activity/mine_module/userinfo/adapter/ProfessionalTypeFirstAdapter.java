/*
 * Binds first-level profession categories into RecyclerView rows and acts as the divider
 * decoration's paint, visibility and margin provider. convert gives the row whose
 * occupation_tag_id equals the code set through setFirstCode a highlight background and darker
 * text. Every other row is drawn plain, and each row's icon is loaded through GlideUtils with a
 * default image. Calling setFirstCode rebinds the rows, so only the new match stays highlighted.
 * The Context is held through a SoftReference, and binding is skipped once it has been cleared.
 */
package wj.retroaction.app.activity.mine_module.userinfo.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.DisplayUtil;
import com.android.baselibrary.util.GlideUtils;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.lang.ref.SoftReference;
import java.util.List;

import wj.retroaction.app.activity.mine_module.R;
import wj.retroaction.app.activity.mine_module.userinfo.bean.ProfessionalTypeFirstBean;

public class ProfessionalTypeFirstAdapter extends IshangzuRecyclerAdapter<ProfessionalTypeFirstBean> implements FlexibleDividerDecoration.PaintProvider,
        FlexibleDividerDecoration.VisibilityProvider, HorizontalDividerItemDecoration.MarginProvider{
    private SoftReference<Context> mContext;
    /**
     * Id of the selected category. While it is null no row matches, because convert tests for null
     * before calling equals.
     */
    private String mFirstCode;

    public ProfessionalTypeFirstAdapter(Context context, int listitem, List<ProfessionalTypeFirstBean> mDatas) {
        super(context, listitem, mDatas);
        mContext=new SoftReference<Context>(context);
    }

    @SuppressWarnings("ResourceType")
    @Override
    public void convert(BaseViewHolder holder, int position, ProfessionalTypeFirstBean item) {
        if (mContext!=null&&mContext.get()!=null) {

            LinearLayout ll_professional_item = (LinearLayout) holder.convertView.findViewById(R.id.ll_professional_item);
            ImageView iv_professional_type_first = (ImageView) holder.convertView.findViewById(R.id.iv_professional_type_first);
            TextView tv_professional_type_first = (TextView) holder.convertView.findViewById(R.id.tv_professional_type_first);
            // Both branches set the background and the text color, so a recycled row that was
            // highlighted is reset when it is bound to another item.
            if (mFirstCode!=null&&mFirstCode.equals(item.getOccupation_tag_id())){
                ll_professional_item.setBackgroundColor(ContextCompat.getColor(mContext.get(),R.color.professional_type_right_bg));
                tv_professional_type_first.setTextColor(ContextCompat.getColor(mContext.get(),R.color.light_black));
            }else {
                ll_professional_item.setBackgroundColor(ContextCompat.getColor(mContext.get(),R.color.white));
                tv_professional_type_first.setTextColor(ContextCompat.getColor(mContext.get(),R.color.text_gray_color));
            }
            tv_professional_type_first.setText(item.getTag_name());
            // The icon is requested on every bind, so a change of selected code asks GlideUtils
            // again for each visible row.
            GlideUtils.getInstance().LoadContextBitmapCache(mContext.get(), item.getIcon_url(), iv_professional_type_first, R.mipmap.icon_professional_type_default, R.mipmap.icon_professional_type_default, GlideUtils.LOAD_BITMAP);

        }
    }

    public void setFirstCode(String firstCode) {
        mFirstCode = firstCode;
        // The whole list is notified because both the old and the new highlighted rows must
        // redraw, and their positions are not tracked.
        notifyDataSetChanged();
    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        // A new Paint is built on each call: a bg_gray stroke 1 dp wide, converted to pixels with
        // the context's display metrics.
        Paint paint=new Paint();
        paint.setColor(ContextCompat.getColor(mContext.get(), R.color.bg_gray));
        paint.setStrokeWidth(DisplayUtil.dp2px(mContext.get(),1));
        return paint;
    }

    /**
     * Dividers follow every row, and zero left and right margins make them span the full width.
     */
    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        return false;
    }

    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        return 0;
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        return 0;
    }
}
