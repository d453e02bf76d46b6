/*
 * Shows a list that may hold cleaning orders or bookings in one inflated row layout, choosing per
 * item by its runtime type. Bookings map their numeric status to a fixed label array, and orders
 * format their predicted time and map their rating state to one of two labels. The adapter reads
 * the caller's list directly.
 */
package wj.retroaction.app.activity.module.baojie;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.bean.AppHouseCleanBean;
import wj.retroaction.app.activity.bean.HouseCleanBean;
import wj.retroaction.app.activity.utils.JsonUtil;

/**
 * The rows of the two cleaning tabs: a cleaning order (HouseCleanBean: when the cleaner comes and
 * whether it is rated) or a booking (AppHouseCleanBean: the time asked for and its status).
 */
public class CleaningListAdapter extends BaseAdapter {

    /**
     * Indexed by booking status, covering 0 to 3 only.
     */
    private static final String[] BOOKING_STATES = {"提交成功", "预约成功", "预约失败", "预约已取消"};

    private final Context context;
    /**
     * A wildcard list, since the two tabs pass different bean types. Changes to the caller's list
     * show only after a redraw.
     */
    private final List<?> datas;

    public CleaningListAdapter(Context context, List<?> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when nothing can be recycled. Both branches below set all three text
        // views, so a reused row never keeps the previous item's text.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_fc_list_new, null);
        }
        TextView num = (TextView) convertView.findViewById(R.id.tv_contract_num);
        TextView state = (TextView) convertView.findViewById(R.id.tv_contract_state);
        TextView time = (TextView) convertView.findViewById(R.id.tv_contract_rent);
        Object item = datas.get(position);
        if (item instanceof AppHouseCleanBean) {
            AppHouseCleanBean booking = (AppHouseCleanBean) item;
            num.setText(booking.getOrderNo());
            time.setText("预约时间：" + booking.getHouseCleanTime());
            Integer status = booking.getStatus();
            // A null status, or one outside 0 to 3, shows empty text; for example, status 2 shows
            // the third label.
            state.setText(status != null && status >= 0 && status < BOOKING_STATES.length ? BOOKING_STATES[status] : "");
        } else {
            // Any item that is not an AppHouseCleanBean is cast here, so a list holding a third
            // type throws ClassCastException.
            HouseCleanBean order = (HouseCleanBean) item;
            num.setText(order.getOrderNo());
            // The predicted time string goes through JsonUtil.strToDateLong with the
            // year-month-day hour:minute pattern before it is placed in the sentence.
            time.setText("于" + JsonUtil.strToDateLong(order.getPredictCleanTime(), "yyyy年MM月dd日 HH:mm") + "安排保洁阿姨前来打扫");
            // Only evaluateState 0 shows the to-rate label; null or any other value shows the
            // finished label.
            state.setText(order.getEvaluateState() != null && order.getEvaluateState() == 0 ? "待评价" : "已完成");
        }
        return convertView;
    }
}
