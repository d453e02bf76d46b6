/*
 * Binds second-level profession entries into RecyclerView rows and supplies paint, visibility and
 * margins to the divider decoration. A row shows its check image only when its occupation_tag_id
 * equals the code given to setSecondCode. All other rows hide that image, and every row shows its
 * tag_name. setSecondCode refreshes the whole list, so both the previous and the new selection
 * redraw. Binding is skipped once the softly held Context has been cleared.
 */
package wj.retroaction.app.activity.mine_module.userinfo.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.DisplayUtil;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.lang.ref.SoftReference;
import java.util.List;

import wj.retroaction.app.activity.mine_module.R;
import wj.retroaction.app.activity.mine_module.userinfo.bean.ProfessionalTypeSecondBean;

public class ProfessionalTypeSecondAdapter extends IshangzuRecyclerAdapter<ProfessionalTypeSecondBean> implements FlexibleDividerDecoration.PaintProvider,
        FlexibleDividerDecoration.VisibilityProvider, HorizontalDividerItemDecoration.MarginProvider{
    private SoftReference<Context> mContext;
    /**
     * Selected id. While it is null, every check image stays hidden.
     */
    private String mSecondCode;

    public void setSecondCode(String secondCode) {
        mSecondCode = secondCode;
        notifyDataSetChanged();
    }

    public ProfessionalTypeSecondAdapter(Context context, int listitem, List<ProfessionalTypeSecondBean> mDatas) {
        super(context, listitem, mDatas);
        mContext=new SoftReference<Context>(context);
    }

    @Override
    public void convert(BaseViewHolder holder, int position, ProfessionalTypeSecondBean item) {
        if (mContext!=null&&mContext.get()!=null) {

            ImageView iv_professional_type_second = (ImageView) holder.convertView.findViewById(R.id.iv_professional_type_second);
            TextView tv_professional_type_second = (TextView) holder.convertView.findViewById(R.id.tv_professional_type_second);
            // Visibility is set in both branches so a recycled row never keeps a stale check. GONE
            // also removes the image from the layout of unselected rows.
            if (mSecondCode!=null&&mSecondCode.equals(item.getOccupation_tag_id())){
                iv_professional_type_second.setVisibility(View.VISIBLE);
            }else {
                iv_professional_type_second.setVisibility(View.GONE);
            }
            tv_professional_type_second.setText(item.getTag_name());
        }
    }
    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        // Rebuilt on each call as a 1 dp bg_gray stroke in pixels.
        Paint paint=new Paint();
        paint.setColor(ContextCompat.getColor(mContext.get(), R.color.bg_gray));
        paint.setStrokeWidth(DisplayUtil.dp2px(mContext.get(),1));
        return paint;
    }

    /**
     * No divider is hidden, and both margins are zero, so each divider runs edge to edge.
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
