/*
 * Binds favourited-house items to list rows and also styles the dividers between those rows. The
 * adapter object implements the paint, visibility and margin callbacks of the
 * recyclerviewflexibledivider decoration, so a HorizontalDividerItemDecoration built with it calls
 * back here for each divider. convert writes each row through the BaseViewHolder, choosing labels
 * and text from the item's houseDetail, apartmentType, downFlag and fitmentType. Two pieces of
 * state are shared: mContext, set once in the constructor, and the superclass's mDatas list, which
 * shouldHideDivider reads.
 */
package wj.retroaction.app.activity.mine_module.collect.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.DisplayUtil;
import com.android.baselibrary.util.GlideUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import wj.retroaction.app.activity.mine_module.R;
import wj.retroaction.app.activity.mine_module.collect.bean.HouseCollectBean;

/**
 * 我的收藏-房源
 */

public class MyHouseCollectAdapter extends IshangzuRecyclerAdapter<HouseCollectBean> implements FlexibleDividerDecoration.PaintProvider, FlexibleDividerDecoration.VisibilityProvider, HorizontalDividerItemDecoration.MarginProvider {
    /**
     * Used for the Glide image load, the divider colour lookup and the dp conversion of the left
     * margin.
     */
    Context mContext;

    /**
     * Passes context and listitem unchanged to IshangzuRecyclerAdapter and keeps its own copy of
     * the context for the callbacks below.
     */
    public MyHouseCollectAdapter(Context context, int listitem) {
        super(context, listitem);
        mContext = context;
    }
    /**
     * Fills one row from one HouseCollectBean. Every visibility is set on both sides of each
     * branch, because a reused row view would otherwise keep state left over from an earlier item.
     */
    @Override
    public void convert(BaseViewHolder helper, int position, HouseCollectBean item) {
        ImageView iv_image = helper.getView(R.id.iv_image);
        // Loads indexImg into iv_image and passes default_liebiao_image for both image arguments.
        GlideUtils.getInstance().LoadContextBitmap2(mContext, item.getIndexImg(), iv_image,
                R.mipmap.default_liebiao_image,
                R.mipmap.default_liebiao_image, GlideUtils.LOAD_BITMAP);
        // Shows the second type label first, so that the branches below only have to hide it.
        helper.setVisible(R.id.tv_house_leixing2,true);
        // "Y".equals is null-safe on its own. When downFlag is "Y", the two invalid labels appear
        // and the rent and description are hidden; any other value, including null, gives the
        // normal layout.
        if (StringUtils.isNotEmpty(item.getDownFlag()) && "Y".equals(item.getDownFlag())) {
            helper.setVisible(R.id.tv_invalid_label_1, true);
            helper.setVisible(R.id.tv_invalid_label_2, true);
            helper.setVisible(R.id.tv_house_rent, false);
            helper.setVisible(R.id.ll_house_desc, false);
        }else {
            helper.setVisible(R.id.tv_invalid_label_1, false);
            helper.setVisible(R.id.tv_invalid_label_2, false);
            helper.setVisible(R.id.tv_house_rent, true);
            helper.setVisible(R.id.ll_house_desc, true);
        }
        //合租
        if (StringUtils.filterNull(item.getHouseDetail()).equals("SHARE")) {
            // The shared address joins building, room number and area, e.g. premName "A", roomNum
            // "2", size "15" gives "A · 房间2 · 15㎡".
            helper
                    .setText(R.id.tv_house_address, StringUtils.filterNull(item.getPremName()) +
                            " · 房间" + StringUtils.filterNull(item.getRoomNum()) + " · " +
                            StringUtils.filterNull(item.getSize()) + "㎡")
                    .setText(R.id.tv_house_rent, "￥" + StringUtils.filterNull(item.getPrice()));

            helper.setText(R.id.tv_house_leixing, "合租");
            // apartmentType "MANAGE" and "BRAND" each give their own second label; any other
            // value, or an empty one, hides that label.
            if(StringUtils.isNotEmpty(item.getApartmentType())&&item.getApartmentType().equals("MANAGE")){
                helper.setText(R.id.tv_house_leixing2,"服务公寓");
            }else if(StringUtils.isNotEmpty(item.getApartmentType())&&item.getApartmentType().equals("BRAND")){
                helper.setText(R.id.tv_house_leixing2, "品牌公寓");
                helper.setText(R.id.tv_house_desc, item.getRooms()
                        + "室" + item.getHall() + "厅" + item.getToilet() + "卫"
                        + "  | " + item.getTotalSize() + " | " + StringUtils.filterNull(item.getDirection()));

            }else {
                helper.setVisible(R.id.tv_house_leixing2,false);
            }

            // The shared description uses totalSize with no ㎡ suffix, and adds the fitment part
            // only when fitmentType is non-empty. E.g. rooms 3, hall 1, toilet 1, totalSize "89",
            // direction "S", fitmentType "F" gives "3室1厅1卫  | 89 | S | F".
            if (StringUtils.isNotEmpty(item.getFitmentType())) {
                helper.setText(R.id.tv_house_desc, item.getRooms()
                        + "室" + item.getHall() + "厅" + item.getToilet() + "卫"
                        + "  | " + item.getTotalSize() + " | " + StringUtils.filterNull(item.getDirection()) +" | " + item.getFitmentType());
            }
            else{
                helper.setText(R.id.tv_house_desc, item.getRooms()
                        + "室" + item.getHall() + "厅" + item.getToilet() + "卫"
                        + "  | " + item.getTotalSize() + " | " + StringUtils.filterNull(item.getDirection()));
            }

        } else {
            // Whole-rent layout. Here the address is premName alone, with no room number or area.
            helper.setVisible(R.id.tv_house_leixing2,true);
            helper
                    .setText(R.id.tv_house_address, StringUtils.filterNull(item.getPremName()))
                    .setText(R.id.tv_house_rent, "￥" + StringUtils.filterNull(item.getPrice()));
            helper.setText(R.id.tv_house_leixing, "整租");
            //正常
            if (StringUtils.filterNull(item.getHouseDetail()).equals("NORMAL")) {
                helper.setVisible(R.id.tv_house_leixing2,false);
                //服务公寓
            } else if (StringUtils.filterNull(item.getApartmentType()).equals("MANAGE")) {
                helper.setText(R.id.tv_house_leixing2, "服务公寓");
                //品牌公寓
            } else if (StringUtils.isNotEmpty(item.getApartmentType())&&item.getApartmentType().equals("BRAND")){
                helper.setText(R.id.tv_house_leixing2, "品牌公寓");
            }else {
                helper.setVisible(R.id.tv_house_leixing2,false);
            }
            // The whole-rent description uses size followed by ㎡ rather than totalSize. E.g. rooms
            // 2, hall 1, toilet 1, size "60", direction "N" with no fitment gives "2室1厅1卫  | 60㎡ |
            // N".
            if (StringUtils.isNotEmpty(item.getFitmentType())) {
                helper.setText(R.id.tv_house_desc, item.getRooms()
                        + "室" + item.getHall() + "厅" + item.getToilet() + "卫"
                        + "  | " + item.getSize() + "㎡ | " + StringUtils.filterNull(item.getDirection()) +" | " + StringUtils.filterNull(item.getFitmentType()));
            }else {
                helper.setText(R.id.tv_house_desc, item.getRooms()
                        + "室" + item.getHall() + "厅" + item.getToilet() + "卫"
                        + "  | " + item.getSize() + "㎡ | " + StringUtils.filterNull(item.getDirection()));
            }
        }
    }

    /**
     * Builds a new Paint on every call, 2 pixels wide. If mContext is null, the colour lookup is
     * skipped and the Paint keeps its default colour.
     */
    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        Paint paint = new Paint();
        if (mContext != null) {
            paint.setColor(ContextCompat.getColor(mContext, R.color.fenggexian_2));
        }
        paint.setStrokeWidth(2);
        return paint;
    }

    /**
     * Hides the divider at position 0 and at the position equal to the data count. With 5 items,
     * positions 0 and 5 get no line and positions 1 to 4 do.
     */
    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        //最后一条数据和头部隐藏分割线
        return (position == mDatas.size())||position ==0;

    }

    /**
     * The left inset is DisplayUtil.dp2px applied to 14 with mContext, while the right inset is 0.
     */
    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        return DisplayUtil.dp2px(mContext, 14);
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        return 0;
    }
}
