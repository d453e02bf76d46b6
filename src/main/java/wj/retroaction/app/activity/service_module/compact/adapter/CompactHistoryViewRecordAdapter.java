/*
 * Binds viewing-record items to rows showing a description and a "yyyy/MM/dd" date. A connector
 * line is drawn beneath every row except the last.
 */
package wj.retroaction.app.activity.service_module.compact.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;

import java.util.List;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.compact.bean.CompactHistoryViewBean;

/**
 * 合同模块-带看记录adaper
 *
 */
public class CompactHistoryViewRecordAdapter extends IshangzuRecyclerAdapter<CompactHistoryViewBean.ObjBean.HistoryViewListBean> {

    /**
     * Holds the same list passed to the superclass; it is used only to find the last row.
     */
    private List<CompactHistoryViewBean.ObjBean.HistoryViewListBean> mDatas;

    public CompactHistoryViewRecordAdapter(Context context, int layoutResId, List<CompactHistoryViewBean.ObjBean.HistoryViewListBean> datas) {
        super(context, layoutResId, datas);
        mDatas = datas;
    }

    @Override
    public void convert(BaseViewHolder holder, int position, CompactHistoryViewBean.ObjBean.HistoryViewListBean item) {
        TextView tv_desc = (TextView) holder.convertView.findViewById(R.id.tv_desc);
        TextView tv_time = (TextView) holder.convertView.findViewById(R.id.tv_time);
        View view_line = holder.convertView.findViewById(R.id.view_line);


        tv_desc.setText(item.getView_desc());
        tv_time.setText(AppCommon.stringToSecondString(item.getView_date(),"yyyy/MM/dd"));
        // With 3 items, positions 0 and 1 show the line and position 2 hides it, since 2 >= 3 - 1.
        // An empty or null list, or position -1, also hides it.
        if (position == -1 || mDatas == null || position >= mDatas.size() - 1) {
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }
    }
}
