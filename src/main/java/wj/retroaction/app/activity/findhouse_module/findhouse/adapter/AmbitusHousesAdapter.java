/*
 * Binds nearby-house entries into list rows and supplies the look of the dividers between them.
 * convert uses the rent type to pick a share or whole-rent description and icon, then fills the
 * location text and loads the cover image through GlideUtils with the context given to the
 * constructor. The four divider methods answer a FlexibleDividerDecoration-based decoration per
 * row position, and the same stored context colours the divider paint.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.adapter;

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

import wj.retroaction.app.activity.findhouse_module.R;

/**
 * @描述： 附近房源的适配器
 */

public class AmbitusHousesAdapter extends BaseQuickAdapter<AmbitusHousesBean> implements FlexibleDividerDecoration.PaintProvider, FlexibleDividerDecoration.VisibilityProvider, HorizontalDividerItemDecoration.MarginProvider {

    /**
     * Context taken from the constructor and used for image loading and the divider colour; when
     * it is null the divider paint keeps its default colour.
     */
    private Context mContext;

    public AmbitusHousesAdapter(int layoutId, List<AmbitusHousesBean> data, Context context) {
        super(layoutId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AmbitusHousesBean item) {
        // Any rent type other than "SHARE" takes the whole-rent layout; e.g. rooms 2 and size 15
        // give "2室合租 | 15㎡ | " followed by the filtered fitment type.
        if (item.getRentType().equals("SHARE")) {
            helper.setText(R.id.tv_house_address, item.getPremName())
                    .setText(R.id.tv_house_desc, item.getRooms() + "室合租" + " | " + item.getSize() + "㎡" + " | " + StringUtils.filterNull(item.getFitmentType()))
                    .setText(R.id.tv_house_rent, "￥" + item.getPrice());
            helper.setImageResource(R.id.iv_zhenghe, R.mipmap.icon_hezu);
        } else {
            // Whole-rent text uses the total counts; e.g. 3 rooms, 1 hall, 2 toilets and size 90
            // give "3室1厅2卫  | 90㎡ | " then the fitment type, with two spaces before the first bar,
            // unlike the share format.
            helper.setText(R.id.tv_house_address, item.getPremName())
                    .setText(R.id.tv_house_desc, item.getTotalRoom() + "室" + item.getTotalHall() + "厅" + item.getTotalToilet() + "卫" + "  | " + item.getSize() + "㎡" + " | " + StringUtils.filterNull(item.getFitmentType()))
                    .setText(R.id.tv_house_rent, "￥" + item.getPrice());
            helper.setImageResource(R.id.iv_zhenghe, R.mipmap.icon_zhengzu);
        }
        helper.setVisible(R.id.tv_house_leixing , View.GONE);

        helper.setText(R.id.tv_weizhi, item.getDistrictName() + "-" + item.getBizCircleName());
        ImageView iv_image = (ImageView) helper.convertView.findViewById(R.id.iv_image);
        // A fixed suffix is appended to the image URL, a different one from the smaller list rows
        // in FindHouseAdapter, and default_detail_image is passed for both fallback images.
        GlideUtils.getInstance().LoadContextBitmap(mContext, item.getIndexImg() + "@!1000w_800h_100Q_app", iv_image, R.mipmap.default_detail_image, R.mipmap.default_detail_image, GlideUtils.LOAD_BITMAP);
    }

    /**
     * 分割线左边距
     * @param position
     * @param parent
     * @return
     */
    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        // Row 1 gets a left inset of 50 and every other row 100; e.g. position 0 or 2 returns 100.
        return position == 1 ? 50 : 100;
    }


    /**
     * 分割线右边距
     * @param position
     * @param parent
     * @return
     */
    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        return 0;
    }


    /**
     * 分割线画笔
     * @param position
     * @param parent
     * @return
     */
    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        // A new Paint is built on each call, white when a context exists, with stroke width 0.
        Paint paint = new Paint();
        if (mContext != null)
            paint.setColor(ContextCompat.getColor(mContext, R.color.white));
        paint.setStrokeWidth(0);
        return paint;
    }


    /**
     * 分割线是否显示
     * @param position
     * @param parent
     * @return
     */
    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        // No divider is ever hidden, so one is drawn after each row, the last included.
        return false;
    }
}
