/*
 * Shows a contract's payment entries in a BaseAdapter list and limits how many rows appear.
 * getCount caps the row count, and getView binds each entry's status text, period, amount and
 * remaining owed amount. It colours the rows by status and hides the bottom line on the last
 * visible row. setItemNum changes the cap that getCount, and so the last-row check, both read. Row
 * views are reused through a ViewHolder kept in the view's tag.
 */
package wj.retroaction.app.activity.service_module.compact.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.compact.bean.CompactPayinfoItemBean;

/**
 * 合同详情里缴纳信息的Adapter
 */
public class CompactPayInfoAdapter extends BaseAdapter {

    /**
     * The constructor replaces this with the caller's own list, without a copy, so later changes
     * to that list show on the next getCount or getView.
     */
    private List<CompactPayinfoItemBean> mBeanList = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Maximum number of rows, 3 by default. It only applies once the list holds more than three
     * entries.
     */
    private int itemCount = 3;

    public CompactPayInfoAdapter(Context context, List<CompactPayinfoItemBean> list) {
        mBeanList = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Example: with 5 entries and the default cap, 3 rows show; after setItemNum(5), 5 rows
        // show. With 2 entries, 2 rows show whatever the cap is.
        return mBeanList.size() > 3 ? itemCount : mBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return mBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the item id.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View view = convertView;
        CompactPayinfoItemBean compactPayinfoItemBean = mBeanList.get(i);
        ViewHolder viewHolder;
        // A new row is inflated and its views are looked up only once. The holder goes into the
        // tag, so a reused view skips the findViewById calls.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.compact_detail_pay_info_item, null);

            viewHolder.tv_rent_desc = (TextView) view.findViewById(R.id.tv_rent_desc);
            viewHolder.tv_rent_time = (TextView) view.findViewById(R.id.tv_rent_time);
            viewHolder.tv_rent = (TextView) view.findViewById(R.id.tv_rent);
            viewHolder.tv_surplus = (TextView) view.findViewById(R.id.tv_surplus);
            viewHolder.view_line = view.findViewById(R.id.view_line);


            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        //状态的描述文字
        viewHolder.tv_rent_desc.setText(compactPayinfoItemBean.getStatusDesc());

        //缴纳的时间
        viewHolder.tv_rent_time.setText(AppCommon.getDateStrFormat2(Long.valueOf(compactPayinfoItemBean.getStartTime()), "yyyy/MM/dd") + "-" + AppCommon.getDateStrFormat2(Long.valueOf(compactPayinfoItemBean.getEndTime()), "yyyy/MM/dd"));

        //多少租
        viewHolder.tv_rent.setText(StringUtils.subZeroAndDot(compactPayinfoItemBean.getAmount()) + "元");

        //剩余输多
        if (StringUtils.isNotEmpty(compactPayinfoItemBean.getOwingAmount())) {
            // The remaining amount shows only when the text is non-empty and parses above zero, so
            // "0" or "0.00" hides it. Text that is not a number makes Double.parseDouble throw a
            // NumberFormatException.
            if (Double.parseDouble(compactPayinfoItemBean.getOwingAmount()) > 0) {
                viewHolder.tv_surplus.setVisibility(View.VISIBLE);
                viewHolder.tv_surplus.setText("剩余：" + StringUtils.subZeroAndDot(compactPayinfoItemBean.getOwingAmount()) + "元");
            } else {
                viewHolder.tv_surplus.setVisibility(View.GONE);
            }
        } else {
            viewHolder.tv_surplus.setVisibility(View.GONE);
        }


        //待支付的颜色 #FF3366   rgb(255,51,102)
        //支付未完成时候的颜色 等价于橘黄色 #FFB251   rgb(255,178,81)
        //支付完成之后的颜色 #888888   rgb(136,136,136)
        // 文字颜色   #2F2F36  rgb(47,47,54)
        if ("待支付".equals(compactPayinfoItemBean.getStatusDesc())) {

            // The status check runs after the owing check and overrides its visibility. "待支付"
            // always hides the remaining amount, "未付清" always shows it, and "已付清" always hides it.
            viewHolder.tv_surplus.setVisibility(View.GONE); //在待支付的时候不显示剩余多少元

            //待支付的颜色 #FF3366   rgb(255,51,102)
            viewHolder.tv_rent_desc.setTextColor(Color.parseColor("#FF3366"));
            viewHolder.tv_rent.setTextColor(Color.parseColor("#2F2F36"));
        } else if ("未付清".equals(compactPayinfoItemBean.getStatusDesc())) {
            //支付未完成时候的颜色 等价于橘黄色 #FFB251   rgb(255,178,81)
            viewHolder.tv_rent_desc.setTextColor(Color.parseColor("#FFB251"));
            viewHolder.tv_rent.setTextColor(Color.parseColor("#2F2F36"));
            // Forced visible here even when the owing-amount check above had hidden it.
            viewHolder.tv_surplus.setVisibility(View.VISIBLE);
        } else if ("已付清".equals(compactPayinfoItemBean.getStatusDesc())) {
            //支付完成之后的颜色 #888888   rgb(136,136,136)
            viewHolder.tv_rent_desc.setTextColor(Color.parseColor("#888888"));
            viewHolder.tv_rent.setTextColor(Color.parseColor("#888888"));
            viewHolder.tv_surplus.setVisibility(View.GONE);
        }

        // Compares against the capped getCount. With 5 entries and a cap of 3, row 2 loses its
        // line even though more entries exist.
        if (i == getCount() - 1) {
            viewHolder.view_line.setVisibility(View.GONE);
        } else {
            viewHolder.view_line.setVisibility(View.VISIBLE);
        }

        return view;
    }

    /**
     * Caches one row's views so getView can skip findViewById when a row is reused.
     */
    class ViewHolder {
        TextView tv_rent_desc; //待支付  支付未完成  已支付
        TextView tv_rent_time; //时间
        TextView tv_rent; //几 几元
        TextView tv_surplus; //剩余多少元
        View view_line; //底部的线
    }

    /**
     * Changes the cap only; nothing is notified here. The list shows the new row count after a
     * refresh triggered elsewhere, for example through notifyDataSetChanged.
     */
    public void setItemNum(int itemNum) {
        itemCount = itemNum;
    }
}
