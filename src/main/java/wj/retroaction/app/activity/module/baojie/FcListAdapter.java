package wj.retroaction.app.activity.module.baojie;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.bean.HouseCleanBean;
import wj.retroaction.app.activity.utils.JsonUtil;

public class FcListAdapter extends BaseAdapter {
    private Context context;
    private List<HouseCleanBean> datas;


    /**
     * The caller's list is kept, not copied. Rows change when the owner edits that list and calls
     * notifyDataSetChanged.
     */
    public FcListAdapter(Context context, List<HouseCleanBean> cleaningBean) {
        this.context = context;
        datas = cleaningBean;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public HouseCleanBean getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it shifts whenever the list is cleared or items are
        // added.
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates only when no recycled row is offered. The holder is stored as the tag so later
        // calls skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_fc_list_new, null);
            /**
             * 保洁订单编号
             */
            holder.tv_contract_num = (TextView) convertView.findViewById(R.id.tv_contract_num);
            /**获取评论状态*/
            holder.tv_contract_state = (BGABadgeTextView) convertView.findViewById(R.id.tv_contract_state);
            /**安排时间*/
            holder.tv_contract_rent = (TextView) convertView.findViewById(R.id.tv_contract_rent);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HouseCleanBean CleaningBean = getItem(position);
        holder.tv_contract_num.setText(CleaningBean.getOrderNo());
        // The predicted clean time is formatted with the pattern yyyy年MM月dd日 HH:mm and placed
        // inside a fixed sentence.
        holder.tv_contract_rent.setText("于" + JsonUtil.strToDateLong(CleaningBean.getPredictCleanTime(), "yyyy年MM月dd日 HH:mm") + "安排保洁阿姨前来打扫");

        // 0:未评价，其余视为已完成
        if (CleaningBean.getEvaluateState() != null) {
            // 0 means not yet rated and is shown in red. Every other non-null value shows as
            // completed in gray.
            if (CleaningBean.getEvaluateState() == 0) {
                holder.tv_contract_state.setText("待评价");
                holder.tv_contract_state.setTextColor(context.getResources().getColor(R.color.color_red));
            } else {
                holder.tv_contract_state.setText("已完成");
                holder.tv_contract_state.setTextColor(context.getResources().getColor(R.color.txt2_gray));
            }
        }
        // 0:未读，显示小红点
        if(CleaningBean.getRemindStatus() != null) {
            // 0 means unread and shows a dot. FcListActivity sets it to 1 when the row is clicked,
            // so the dot goes at the next redraw.
            if (CleaningBean.getRemindStatus() == 0) {
                holder.tv_contract_state.showCirclePointBadge();
            } else {
                holder.tv_contract_state.hiddenBadge();
            }
        }
        return convertView;
    }

    /**
     * 列表项控件缓存
     */
    public static class ViewHolder {
        // 订单编号
        public TextView tv_contract_num;
        // 评价状态
        public BGABadgeTextView tv_contract_state;
        // 安排时间
        public TextView tv_contract_rent;
    }
}
