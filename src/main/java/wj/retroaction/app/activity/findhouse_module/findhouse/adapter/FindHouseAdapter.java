/*
 * Binds house results into list rows, with labels that depend on the rent and apartment type and a
 * location line that depends on the current mode. Callers set cmdFlag (100 distance, 110 route
 * planning, 200 biz circle, anything else district/biz circle) and, for route mode, type to pick
 * walking, cycling, bus or driving time; both are read on every bind. Divider methods give a fixed
 * inset and paint and hide the divider after the last item, counted against the list kept by the
 * layout-id constructor. Prices are built as spans with a larger number and a smaller unit.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.adapter;

import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.DisplayUtil;
import com.android.baselibrary.util.GlideUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.bean.findhouse.FindHouseDataBean;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.app.activity.findhouse_module.R;

/**
 * @描述： 找房列表
 */

public class FindHouseAdapter extends BaseQuickAdapter<FindHouseDataBean> implements FlexibleDividerDecoration.PaintProvider, FlexibleDividerDecoration.VisibilityProvider, HorizontalDividerItemDecoration.MarginProvider {
    /**
     * Kept only by the layout-id constructor; the other constructors leave it as this empty list,
     * and shouldHideDivider measures against it.
     */
    List<FindHouseDataBean> data = new ArrayList<>();
    /**
     * Selects the location line and image suffix in convert; the initial 0 falls to the default
     * district/biz circle text.
     */
    private int cmdFlag = 0;
    /**
     * Travel mode used when cmdFlag is 110: 0 walk, 1 ride, 2 bus, 3 drive; the initial -1 matches
     * none, so tv_location keeps whatever text it already had.
     */
    private int type = -1;

    public FindHouseAdapter(int layoutId, List<FindHouseDataBean> data) {
        super(layoutId, data);
        this.data = data;
    }

    public FindHouseAdapter(View contentView, List<FindHouseDataBean> data) {
        super(contentView, data);
    }

    public FindHouseAdapter(List<FindHouseDataBean> data) {
        super(data);
    }

    /**
     * Only stores the flag and triggers no rebind, so rows bound earlier keep their old text until
     * they are bound again.
     */
    public void setCmdFlag(int cmdFlag) {
        this.cmdFlag = cmdFlag;
    }

    /**
     * Stored only, like setCmdFlag; it takes effect on the next bind.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, FindHouseDataBean item) {
        //区分房源类型
        if (item.getRentType().equals("SHARE")) {
            // Share rows put the room number into the title; e.g. premName "A", roomNum 3 and size
            // "12㎡" give "A · 房间3 · 12㎡".
            helper.setText(R.id.tv_house_address, item.getPremName() + " · 房间" + item.getRoomNum() + " · " + item.getSize())
                    .setText(R.id.tv_house_rent, priceFormat(item.getPrice()));
            helper.setText(R.id.tv_house_leixing, "合租");
            // The second label is shown only when an apartment type is present, with MANAGE and
            // BRAND mapped to their two texts.
            if (StringUtils.isNotEmpty(item.getApartmentType())) {
                helper.setVisible(R.id.tv_house_leixing2, true);
                if (StringUtils.isNotEmpty(item.getApartmentType()) && item.getApartmentType().equals("MANAGE"))
                    helper.setText(R.id.tv_house_leixing2, "服务公寓");
                else if (StringUtils.isNotEmpty(item.getApartmentType()) && item.getApartmentType().equals("BRAND"))
                    helper.setText(R.id.tv_house_leixing2, "品牌公寓");
            } else
                helper.setVisible(R.id.tv_house_leixing2, false);
            // With a fitment type the pieces are joined through filterNull, so an empty size or
            // direction drops out together with its bar; without one, size and direction are
            // joined by plain bars even when empty.
            if (StringUtils.isNotEmpty(item.getFitmenType())) {
                helper.setText(R.id.tv_house_desc, item.getRooms() + "室" + item.getHall() + "厅" + item.getToilet() + "卫" + "  | " + filterNull(item.getTotalSize()) + filterNull(item.getDirection()) + item.getFitmenType());
            } else {
                helper.setText(R.id.tv_house_desc, item.getRooms() + "室" + item.getHall() + "厅" + item.getToilet() + "卫" + "  | " + item.getTotalSize() + " | " + item.getDirection());
            }

        } else {
            // Non-share rows first show the second label and write a description from getRoom;
            // both are overwritten further down.
            helper.setVisible(R.id.tv_house_leixing2, true);
            helper.setText(R.id.tv_house_address, item.getPremName())
                    .setText(R.id.tv_house_desc, item.getRoom() + "室" + item.getHall() + "厅" + item.getToilet() + "卫" + "  | " + filterNull(item.getTotalSize()) + filterNull(item.getDirection()) + item.getFitmenType())
                    .setText(R.id.tv_house_rent, priceFormat(item.getPrice()));
            helper.setText(R.id.tv_house_leixing, "整租");
            // NORMAL rent hides the second label; other non-share types set it from the apartment
            // type, as shared rows do.
            if (item.getRentType().equals("NORMAL")) {
                helper.setText(R.id.tv_house_desc, item.getRooms() + "室" + item.getHall() + "厅" + item.getToilet() + "卫" + "  | " + filterNull(item.getTotalSize()) + filterNull(item.getDirection()) + item.getFitmenType());
                helper.setVisible(R.id.tv_house_leixing2, false);
            } else {
                if (StringUtils.isNotEmpty(item.getApartmentType())) {
                    helper.setVisible(R.id.tv_house_leixing2, true);
                    if (StringUtils.isNotEmpty(item.getApartmentType()) && item.getApartmentType().equals("MANAGE"))
                        helper.setText(R.id.tv_house_leixing2, "服务公寓");
                    else if (StringUtils.isNotEmpty(item.getApartmentType()) && item.getApartmentType().equals("BRAND"))
                        helper.setText(R.id.tv_house_leixing2, "品牌公寓");
                } else
                    helper.setVisible(R.id.tv_house_leixing2, false);
            }
            // Both arms build the same text, and this is the last write to tv_house_desc, so it
            // replaces the earlier ones; e.g. rooms 2, hall 1, toilet 1, totalSize "80㎡",
            // direction "南", fitment "精装" give "2室1厅1卫  | 80㎡ | 南 | 精装".
            if (StringUtils.isNotEmpty(item.getFitmenType())) {
                helper.setText(R.id.tv_house_desc, item.getRooms() + "室" + item.getHall() + "厅" + item.getToilet() + "卫" + "  | " + filterNull(item.getTotalSize()) + filterNull(item.getDirection()) + item.getFitmenType());
            } else {
                helper.setText(R.id.tv_house_desc, item.getRooms() + "室" + item.getHall() + "厅" + item.getToilet() + "卫" + "  | " + filterNull(item.getTotalSize()) + filterNull(item.getDirection()) + item.getFitmenType());
            }
        }

        ImageView iv_image = (ImageView) helper.convertView.findViewById(R.id.iv_image);
        // cmdFlag sets both the location text and the image suffix; only 200 uses the larger
        // suffix and writes tv_weizhi instead of tv_location.
        switch (cmdFlag) {
            case 100://距离
                helper.setText(R.id.tv_location, StringUtils.filterNull("距离≈" + StringUtils.filterNull(item.getDist())) + "km");
                GlideUtils.getInstance().LoadContextBitmap(mContext, item.getIndexImg() + "@!500w_400h_100Q_app", iv_image, R.mipmap.default_liebiao_image, R.mipmap.default_liebiao_image, GlideUtils.LOAD_BITMAP);
                break;
            case 110://线路规划
                // A type outside 0 to 3 writes no tv_location text in this mode, but the image
                // still loads.
                switch (type) {
                    case 0:
                        helper.setText(R.id.tv_location, StringUtils.filterNull("步行≈" + StringUtils.filterNull(item.getWalkUseTime())) + "分钟");
                        break;
                    case 1:
                        helper.setText(R.id.tv_location, StringUtils.filterNull("骑车≈" + StringUtils.filterNull(item.getRidingUseTime())) + "分钟");
                        break;
                    case 2:
                        helper.setText(R.id.tv_location, StringUtils.filterNull("公交≈" + StringUtils.filterNull(item.getBusUseTime())) + "分钟");
                        break;
                    case 3:
                        helper.setText(R.id.tv_location, StringUtils.filterNull("驾车≈" + StringUtils.filterNull(item.getDriveUseTime())) + "分钟");
                        break;
                }
                GlideUtils.getInstance().LoadContextBitmap(mContext, item.getIndexImg() + "@!500w_400h_100Q_app", iv_image, R.mipmap.default_liebiao_image, R.mipmap.default_liebiao_image, GlideUtils.LOAD_BITMAP);
                break;
            case 200://商圈
                helper.setText(R.id.tv_weizhi, item.getDistrictName() + "-" + item.getBizCircleName());
                GlideUtils.getInstance().LoadContextBitmap(mContext, item.getIndexImg() + "@!1000w_800h_100Q_app", iv_image, R.mipmap.default_liebiao_image, R.mipmap.default_liebiao_image, GlideUtils.LOAD_BITMAP);
                break;
            default:
                // Default mode shows district and biz circle separated by a slash.
                helper.setText(R.id.tv_location, StringUtils.filterNull(item.getDistrictName()) + "/" + StringUtils.filterNull(item.getBizCircleName()));
                GlideUtils.getInstance().LoadContextBitmap(mContext, item.getIndexImg() + "@!500w_400h_100Q_app", iv_image, R.mipmap.default_liebiao_image, R.mipmap.default_liebiao_image, GlideUtils.LOAD_BITMAP);
                break;
        }
    }

    /**
     * 分割线左边距
     *
     * @param position
     * @param parent
     * @return
     */
    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        // Every divider gets the same left inset of 40 and none on the right.
        return 40;
    }

    /**
     * 分割线右边距
     *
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
     *
     * @param position
     * @param parent
     * @return
     */
    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        // A new Paint is built on each call; with no context it keeps the Paint default colour,
        // and its stroke width is 2.
        Paint paint = new Paint();
        if (mContext != null)
            paint.setColor(ContextCompat.getColor(mContext, R.color.fenggexian_2));
        paint.setStrokeWidth(2);
        return paint;
    }

    /**
     * 分割线是否显示
     *
     * @param position
     * @param parent
     * @return
     */
    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        // Hides only the divider after the last entry of data; e.g. with 5 entries, position 4 is
        // hidden.
        return position == this.data.size() - 1;
    }

    /**
     * Returns "" for empty input and otherwise the text plus " | ", so each present piece carries
     * its own trailing bar; e.g. "80㎡" becomes "80㎡ | ".
     */
    private String filterNull(String string) {
        return StringUtils.isEmpty(string) ? "" : string + " | ";
    }

    /**
     * E.g. price "2500" gives "2500 元/月", 8 chars: the whole string is set to 16sp, then chars 5
     * to 8 ("元/月") are set to 10sp, so the number and the space stay at 16sp.
     */
    private SpannableString priceFormat(String price) {
        String priceString = price + " 元/月";
        SpannableString styledText = new SpannableString(priceString);
        styledText.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(mContext, 16)), 0, priceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(mContext, 10)), price.length() + 1, priceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styledText;
    }


}
