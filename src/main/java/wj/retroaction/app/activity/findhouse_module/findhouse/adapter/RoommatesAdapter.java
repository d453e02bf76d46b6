/*
 * Binds each room of the same house into a row whose look depends on the room's status string. For
 * rooms waiting to be rented, it attaches a RoomClickListener that lets the hosting
 * FindHouseDetailActivity refresh to that room. houseID marks the room being viewed, which is
 * labelled instead of styled by status. RoomClickListener reads activity when a row is tapped.
 * Rows with an empty status get only their number and price.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.bean.findhouse.RoomListBean;

import java.util.List;

import wj.retroaction.app.activity.findhouse_module.R;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.FindHouseDetailActivity;

public class RoommatesAdapter extends BaseQuickAdapter<RoomListBean> {

    /**
     * Compared with each item's id. A match takes the own-room branch whatever the status is.
     */
    String houseID;
    FindHouseDetailActivity activity;
    public RoommatesAdapter(int layoutResId, List<RoomListBean> data,String houseID,FindHouseDetailActivity activity) {
        super(layoutResId,data);
        this.houseID=houseID;
        this.activity=activity;
    }

    /**
     * Views are reused across rows, and only some branches reset visibility and background, so a
     * recycled row can keep state from an earlier status.
     */
    @Override
    protected void convert(BaseViewHolder helper, RoomListBean item) {
        helper.setText(R.id.tv_room_num,item.getRoomNo()+"房间");
        helper.setText(R.id.tv_price,item.getPrice());
        // tv_room_num holds the gender view and tv_price holds the time view. The branches below
        // use these names for those views.
        TextView tv_room_num=helper.getView(R.id.tv_gender);  //性别
        TextView tv_price=helper.getView(R.id.tv_times);  //时间文本
        StringBuilder stringBuilder=new StringBuilder();
        // Collects at most the first two tags, each followed by a space. For example, tags a, b, c
        // give "a b ".
        if(item.getTags()!=null&&item.getTags().size()>0){
            int index=0;
            for (String text:item.getTags()) {
                stringBuilder.append(text+" ");
                if(index==1){
                    break;
                }
                index++;
            }
        }
       TextView tv_rent_state=helper.getView(R.id.tv_rent_state); //出租状态
        // Clears any tap handler left by a recycled row first, so only WAITING_RENT rows end up
        // tappable.
        tv_rent_state.setClickable(false);
        helper.getView(R.id.rl_room).setOnClickListener(null);
        if(StringUtils.isNotEmpty(item.getStatus())){
            if(item.getId().equals(houseID)){
                tv_rent_state.setText("本房间");
            }else {
                // A vacant room hides the time and gender views and shows the status label. It is
                // the only case that gets a RoomClickListener.
                if(item.getStatus().equals("WAITING_RENT")){
                    tv_price.setVisibility(View.GONE);
                    tv_room_num.setVisibility(View.GONE);
                    tv_rent_state.setVisibility(View.VISIBLE);
                    tv_rent_state.setText("待出租");
                    helper.getView(R.id.rl_room).setOnClickListener(new RoomClickListener(this,item));
                    tv_rent_state.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_conner_gray_zise_3dp));
                }else if(item.getStatus().equals("RENTED")){
                    tv_price.setVisibility(View.VISIBLE);
                    tv_room_num.setVisibility(View.VISIBLE);
                    tv_rent_state.setVisibility(View.GONE);;
                    tv_price.setText(item.getTimes()+"后");
                    // Only 男 and 女 get a colour and background. Any other non-empty value clears
                    // the text, and an empty value leaves the view unchanged.
                    if(StringUtils.isNotEmpty(item.getGender())){
                        if(item.getGender().equals("男")){
                            tv_room_num.setText("男神");
                            tv_room_num.setTextColor(ContextCompat.getColor(mContext, R.color.txt_man));
                            tv_room_num.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_conner_man));
                        }else if(item.getGender().equals("女")){
                            tv_room_num.setText("女神");
                            tv_room_num.setTextColor(ContextCompat.getColor(mContext, R.color.txt_woman));
                            tv_room_num.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_conner_woman));
                        }else {
                            tv_room_num.setText("");
                        }
                    }

                }else if(item.getStatus().equals("INVALID")){
                    tv_rent_state.setBackground(ContextCompat.getDrawable(mContext,R.drawable.house_detail_room_rent_state));
                    tv_rent_state.setText("已失效");
                }else if(item.getStatus().equals("BOOKED")){
                    tv_rent_state.setBackground(ContextCompat.getDrawable(mContext,R.drawable.house_detail_room_rent_state));
                    tv_rent_state.setText("已预定");
                }else if(item.getStatus().equals("RESPITE")){
                    tv_rent_state.setBackground(ContextCompat.getDrawable(mContext,R.drawable.house_detail_room_rent_state));
                    tv_rent_state.setText("暂缓中");
                }
            }


        }


    }

    public void setData() {

    }
}
