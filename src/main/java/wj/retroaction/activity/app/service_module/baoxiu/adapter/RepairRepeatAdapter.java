/*
 * Lists repeat-repair reasons as radio-style rows and remembers the chosen reason's id. getView
 * inflates a fresh row for each position, fills in the reason name, hides the divider on the last
 * row and attaches a RepeatReasonClickListener. That listener sets reasonId and then notifies
 * repairOnItemClick. getReasonId returns null until a row has been tapped.
 */
package wj.retroaction.activity.app.service_module.baoxiu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import wj.retroaction.activity.app.service_module.baoxiu.bean.RepeatReasonBean;
import wj.retroaction.activity.app.servicemodule.R;

/**
 * 重复维修选择原因适配器
 */
public class RepairRepeatAdapter extends BaseAdapter {

    Context context ;
    List<RepeatReasonBean.ObjBean> reasonList ;

    public String getReasonId() {
        return reasonId;
    }

    /**
     * Written by RepeatReasonClickListener from the tapped item's getRepair_reason.
     */
    String reasonId ;

    public RepairRepeatAdapter(List<RepeatReasonBean.ObjBean> reasonList, Context context,RepairOnItemClick repairOnItemClick) {
        this.reasonList = reasonList;
        this.context = context;
        this.repairOnItemClick = repairOnItemClick;
    }

    @Override
    public int getCount() {
        return reasonList.size();
    }

    @Override
    public Object getItem(int position) {
        return reasonList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is never reused, so each call builds a new row; a selection mark set on an
        // earlier row view does not carry over, though reasonId keeps the choice.
        View view = View.inflate(context,R.layout.item_repair_repeat,null);
        RelativeLayout rl_repair = view.findViewById(R.id.rl_repair) ;
        TextView text = view.findViewById(R.id.tv_radio_text) ;
        final ImageView img = view.findViewById(R.id.iv_radio_img) ;
        text.setText(reasonList.get(position).getRepair_reason_name());
        View fenggeline = view.findViewById(R.id.view_repair);
        if(position == reasonList.size() - 1){
            fenggeline.setVisibility(View.GONE);
        }
        rl_repair.setOnClickListener(new RepeatReasonClickListener(this,parent,position,img));
        return view;
    }

    public interface RepairOnItemClick{
        void onItemClick() ;
    }
    /**
     * Called on every row tap after the selection changes, so it must not be null.
     */
    RepairOnItemClick repairOnItemClick ;

}
