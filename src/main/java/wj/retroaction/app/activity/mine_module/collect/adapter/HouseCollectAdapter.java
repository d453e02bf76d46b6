/*
 * Fills one row of a collected-house list for each HouseCollectBean. The row's path is chosen by
 * houseDetail: "SHARE" gives shared-rental text (合租) and any other value gives whole-rental text
 * (整租). Each path sets the address, the rent prefixed with ￥, the type label, the second
 * apartment-type label and a room-layout description. The second label is made visible first and
 * hidden again when no apartment type matches.
 */
package wj.retroaction.app.activity.mine_module.collect.adapter;

import android.widget.ImageView;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.GlideUtils;
import com.android.baselibrary.util.StringUtils;

import java.util.List;

import wj.retroaction.app.activity.mine_module.collect.bean.HouseCollectBean;
import wj.retroaction.activity.app.minemodule.R;

public class HouseCollectAdapter extends BaseQuickAdapter<HouseCollectBean> {


    public HouseCollectAdapter(int layoutResId, List<HouseCollectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseCollectBean item) {
        ImageView iv_image = helper.getView(R.id.iv_image);
        // The same default mipmap is passed for both image-fallback arguments.
        GlideUtils.getInstance().LoadContextBitmap2(mContext, item.getIndexImg(), iv_image, R.mipmap.default_liebiao_image, R.mipmap.default_liebiao_image, GlideUtils.LOAD_BITMAP);
        // Rows are recycled, so a label hidden for an earlier item has to be shown again before
        // this item decides.
        helper.setVisible(R.id.tv_house_leixing2, true);

        if (StringUtils.filterNull(item.getHouseDetail()).equals("SHARE")) {
            // Shared rentals show community, room number and area in the address line. Whole
            // rentals show only the community name.
            helper.setText(R.id.tv_house_address, StringUtils.filterNull(item.getPremName()) + " · 房间" + StringUtils.filterNull(item.getRoomNum()) + " · " + StringUtils.filterNull(item.getSize()) + "㎡")
                    .setText(R.id.tv_house_rent, "￥" + StringUtils.filterNull(item.getPrice()));
            helper.setText(R.id.tv_house_leixing, "合租");
            //公寓类型
            if (StringUtils.isNotEmpty(item.getApartmentType()) && item.getApartmentType().equals("MANAGE")) {
                helper.setText(R.id.tv_house_leixing2, "服务公寓");
            } else if (StringUtils.isNotEmpty(item.getApartmentType()) && item.getApartmentType().equals("BRAND")) {
                helper.setText(R.id.tv_house_leixing2, "品牌公寓");
                helper.setText(R.id.tv_house_desc, item.getRooms() + "室" + item.getHall() + "厅" + item.getToilet() + "卫  | " + item.getTotalSize() + " | " + StringUtils.filterNull(item.getDirection()));
            } else {
                helper.setVisible(R.id.tv_house_leixing2, false);

            }
            //是否有装修
            if (StringUtils.isNotEmpty(item.getFitmentType())) {
                helper.setText(R.id.tv_house_desc,
                        item.getRooms() + "室" + item.getHall() + "厅" + item.getToilet()
                                + "卫  | " + item.getTotalSize() + " | " + filterNull(item.getDirection()) + item.getFitmentType());
            } else
                helper.setText(R.id.tv_house_desc,
                        item.getRooms() + "室" + item.getHall() + "厅" + item.getToilet()
                                + "卫  | " + item.getTotalSize() + " | " + StringUtils.filterNull(item.getDirection()));

        } else {
            helper.setVisible(R.id.tv_house_leixing2, true);
            helper.setText(R.id.tv_house_address, StringUtils.filterNull(item.getPremName()))
                    .setText(R.id.tv_house_rent, "￥" + StringUtils.filterNull(item.getPrice()));
            helper.setText(R.id.tv_house_leixing, "整租");
            // For whole rentals, NORMAL hides the label before the apartment type is checked at
            // all.
            if (StringUtils.filterNull(item.getHouseDetail()).equals("NORMAL")) {
                helper.setVisible(R.id.tv_house_leixing2, false);
            } else if (StringUtils.filterNull(item.getApartmentType()).equals("MANAGE")) {
                helper.setText(R.id.tv_house_leixing2, "服务公寓");
            } else if (StringUtils.isNotEmpty(item.getApartmentType()) && item.getApartmentType().equals("BRAND")) {
                helper.setText(R.id.tv_house_leixing2, "品牌公寓");
            } else
                helper.setVisible(R.id.tv_house_leixing2, false);
            //是否有装修
            if (StringUtils.isNotEmpty(item.getFitmentType())) {
                helper.setText(R.id.tv_house_desc,
                        item.getRooms() + "室" + item.getHall() + "厅" + item.getToilet()
                                + "卫  | " + item.getSize() + "㎡ | " + filterNull( item.getDirection())+item.getFitmentType());
            } else
                helper.setText(R.id.tv_house_desc,
                        item.getRooms() + "室" + item.getHall() + "厅" + item.getToilet()
                                + "卫  | " + item.getSize() + "㎡ | " + StringUtils.filterNull(item.getDirection()));

        }

    }

    /**
     * Returns an empty string for an empty direction. Otherwise it appends " | ", so a separator
     * sits before the fitment type only when a direction exists. Example: "South" becomes "South |
     * ".
     */
    private String filterNull(String string){
        if(StringUtils.isEmpty(StringUtils.filterNull(string))){
            return "";
        }else{
            return string+" | ";
        }
    }
}
