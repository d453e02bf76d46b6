/*
 * Binds AmbitusHousesBean rows into a list item with an address, a room summary, a price, a
 * rent-type icon and a district line, and loads the cover image through GlideUtils with the
 * adapter's own context. The same object also supplies the divider insets, paint and visibility
 * for a HorizontalDividerItemDecoration, so one instance can serve both the list and its divider.
 */
package wj.retroaction.activity.app.findhouse_module.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.GlideUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.bean.findhouse.AmbitusHousesBean;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import wj.retroaction.activity.app.findhousemodule.R;

public class AmbitusHousesAdapter extends BaseQuickAdapter<AmbitusHousesBean> implements FlexibleDividerDecoration.PaintProvider,FlexibleDividerDecoration.VisibilityProvider,HorizontalDividerItemDecoration.MarginProvider {
    /**
     * Set from the constructor; convert and dividerPaint read this field, which hides the
     * inherited mContext inside this class.
     */
    private Context mContext;

    public AmbitusHousesAdapter(int layoutResId, List<AmbitusHousesBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, AmbitusHousesBean item) {
        // SHARE rows count rooms as shared; for example, rooms 2 and size 15 give "2室合租 | 15㎡ | "
        // plus the fitment type. All other rows use totalRoom, totalHall and totalToilet, giving
        // for example "3室1厅2卫  | 90㎡ | ...".
        if(item.getRentType().equals("SHARE")){
            helper.setText(R.id.tv_house_address,item.getPremName())
                    .setText(R.id.tv_house_desc,item.getRooms()+"室合租"+" | "+item.getSize()+"㎡ | "+StringUtils.filterNull(item.getFitmentType()))
                    .setText(R.id.tv_house_rent,"￥"+item.getPrice());
            helper.setImageResource(R.id.iv_zhenghe,R.mipmap.icon_hezu);
        }else{
            helper.setText(R.id.tv_house_address,item.getPremName())
                    .setText(R.id.tv_house_desc,item.getTotalRoom()+"室"+item.getTotalHall()+"厅"+item.getTotalToilet()+"卫"+"  | "+item.getSize()+"㎡ | "+StringUtils.filterNull(item.getFitmentType()))
                    .setText(R.id.tv_house_rent,"￥"+item.getPrice());
            helper.setImageResource(R.id.iv_zhenghe,R.mipmap.icon_zhengzu);
        }
        // The rent-type text view is hidden on every row, and the icon set above carries the
        // shared or whole distinction instead.
        helper.setVisible(R.id.tv_house_leixing,View.GONE);
        helper.setText(R.id.tv_weizhi,item.getDistrictName()+"-"+item.getBizCircleName());



            ImageView iv_image = (ImageView) helper.convertView.findViewById(R.id.iv_image);

                    GlideUtils.getInstance().LoadContextBitmap2(mContext,item.getIndexImg(),iv_image,
                            R.mipmap.default_detail_image,R.mipmap.default_detail_image, GlideUtils.LOAD_BITMAP);

    }

    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        // Row 1 gets a left inset of 50 and every other row 100; the right inset is always 0.
        return position == 1 ? 50 : 100;
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {

        return 0;
    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        Paint paint = new Paint();

        // Without a context the Paint keeps its default colour; otherwise the divider is white.
        if(mContext != null){
            paint.setColor(ContextCompat.getColor(mContext, R.color.white));
        }
        paint.setStrokeWidth(0);

        return paint;
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        // No divider is ever hidden, including the one under the last row.
        return false;
    }


}
