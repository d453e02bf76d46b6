/*
 * Binds each roommate-room row shown on the house detail screen: room number, size and direction,
 * a gender label with icon, up to two tags, a rent-state badge and the room image. A row whose id
 * equals houseID gets a fixed label in place of its status badge. Only rows with status
 * WAITING_RENT get a click listener. That listener is a RoommatesAdapter$1, which calls back into
 * the stored FindHouseDetailActivity.
 */
package wj.retroaction.activity.app.findhouse_module.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.GlideUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.bean.findhouse.RoomListBean;

import java.util.List;

import wj.retroaction.activity.app.findhouse_module.page.FindHouseDetailActivity;
import wj.retroaction.activity.app.findhousemodule.R;

public class RoommatesAdapter extends BaseQuickAdapter<RoomListBean> {
    String houseID;
    /**
     * Read directly by RoommatesAdapter$1 to call refreshView when a vacant row is clicked.
     */
    FindHouseDetailActivity activity;

    public RoommatesAdapter(int layoutResId, List<RoomListBean> datas, String houseID, FindHouseDetailActivity activity) {
        super(layoutResId, datas);
        this.houseID = houseID;
        this.activity = activity;
    }

    public void setData() {

    }

    @Override
    protected void convert(BaseViewHolder helper, RoomListBean item) {
        //设置数据
        helper.setText(R.id.tv_room_num, item.getRoomNo() + "房间");
        // Example: size 15 and direction X give "15㎡朝X".
        helper.setText(R.id.tv_mianji, item.getSize() + "㎡朝" + item.getDirection());
        TextView txt_sex = helper.getView(R.id.tv_room_gender);
        txt_sex.setCompoundDrawablePadding(5);
        // Only a non-empty gender changes this view; otherwise its text and drawable are left as
        // they were.
        if (StringUtils.isNotEmpty(item.getGender())) {
            if (item.getGender().equals("男")) {
                txt_sex.setText("男");
                txt_sex.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.mipmap.icon_room_nan), null, null, null);
            } else if (item.getGender().equals("女")) {
                txt_sex.setText("女");
                txt_sex.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.mipmap.icon_room_nv), null, null, null);
            } else {
                txt_sex.setText("");
            }
        }

        // Joins at most the first two tags, each followed by a space. For example, ["a","b","c"]
        // gives "a b ", and a null or empty list gives "", which still sets the text.
        StringBuilder builder = new StringBuilder();
        if (null != item.getTags())
            if (item.getTags().size() > 0) {
                for (int i = 0; i < item.getTags().size(); i++) {
                    builder.append(item.getTags().get(i));
                    builder.append(" ");
                    if (i == 1) {
                        break;
                    }
                }
            }
        helper.setText(R.id.tv_room_desc, builder.toString());

        TextView txt_type = helper.getView(R.id.tv_rent_state);
        txt_type.setClickable(false);
        helper.getView(R.id.rl_room).setOnClickListener(null);
        // The badge and the click listener are set only when status is non-empty.
        if (com.android.baselibrary.util.StringUtils.isNotEmpty(item.getStatus())) {
            // The houseID match is tested first, so the matching row gets the fixed label,
            // zise_normal text and a transparent background whatever its status, and never a click
            // listener.
            if (item.getId().equals(houseID)) {
                txt_type.setText("本房间");
                txt_type.setTextColor(ContextCompat.getColor(mContext, R.color.zise_normal));
                txt_type.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
            } else if (item.getStatus().equals("WAITING_RENT")) {
                txt_type.setText("未出租");
                // Only vacant rooms get a click listener; any listener from an earlier binding is
                // cleared above.
                helper.getView(R.id.rl_room).setOnClickListener(new RoommatesAdapter$1(this, item));
                txt_sex.setText("");
                txt_type.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_conner_gray_zise_3dp));
            } else if (item.getStatus().equals("RENTED")) {
                txt_type.setBackground(ContextCompat.getDrawable(mContext, R.drawable.house_detail_room_rent_state));
                txt_type.setText("已出租");
            } else if (item.getStatus().equals("INVALID")) {
                txt_type.setBackground(ContextCompat.getDrawable(mContext, R.drawable.house_detail_room_rent_state));
                txt_type.setText("已失效");
            } else if (item.getStatus().equals("BOOKED")) {
                txt_type.setBackground(ContextCompat.getDrawable(mContext, R.drawable.house_detail_room_rent_state));
                txt_type.setText("已预定");
            } else if (item.getStatus().equals("RESPITE")) {
                txt_type.setBackground(ContextCompat.getDrawable(mContext, R.drawable.house_detail_room_rent_state));
                txt_type.setText("暂缓中");
            }
        }
        ImageView iv_image = helper.getView(R.id.iv_room);
        // Uses LoadContextBitmap2 with default_detail_image in both image-resource arguments.
        GlideUtils.getInstance().LoadContextBitmap2(mContext, item.getImgIndex(), iv_image, R.mipmap.default_detail_image, R.mipmap.default_detail_image, GlideUtils.LOAD_BITMAP);
    }
}
