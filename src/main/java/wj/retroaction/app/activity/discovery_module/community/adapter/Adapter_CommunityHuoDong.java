/*
 * Binds each activity list entry to a row: BaseQuickAdapter calls convert for each item, and
 * convert looks up the row's views, loads the main image through GlideUtils, and fills in the
 * title, type, sign-up count, deadline, status and cost text.
 */
package wj.retroaction.app.activity.discovery_module.community.adapter;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.GlideUtils;
import com.android.baselibrary.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.app.activity.discovery_module.R;
import wj.retroaction.app.activity.discovery_module.community.bean.Response_HuoDong;

public class Adapter_CommunityHuoDong extends BaseQuickAdapter<Response_HuoDong.ObjBean.ActivityListBean> {

    /**
     * The empty list created here is replaced in the constructor by the caller's list reference.
     */
    List<Response_HuoDong.ObjBean.ActivityListBean> data = new ArrayList<>();
    public Adapter_CommunityHuoDong(int layoutResId, List<Response_HuoDong.ObjBean.ActivityListBean> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper,  Response_HuoDong.ObjBean.ActivityListBean item) {
        ImageView img = (ImageView)helper.convertView.findViewById(R.id.img);
        TextView title = (TextView)helper.convertView.findViewById(R.id.title);
        TextView type = (TextView)helper.convertView.findViewById(R.id.type);
        TextView join_num = (TextView)helper.convertView.findViewById(R.id.join_num);
        TextView end_time = (TextView)helper.convertView.findViewById(R.id.end_time);
        TextView status = (TextView)helper.convertView.findViewById(R.id.status);
        TextView cost = (TextView)helper.convertView.findViewById(R.id.cost);

        GlideUtils.getInstance().LoadContextBitmap(mContext,item.getMainImg(),img,R.drawable.white,R.drawable.white,GlideUtils.LOAD_BITMAP);
        title.setText(StringUtils.filterNull(item.getTitle()));
        // Null type text is passed through filterNull, and then a bullet with two spaces on each
        // side is appended.
        type.setText(StringUtils.filterNull(item.getTypetext())+"  \u2022  ");
        join_num.setText(item.getJoinNumber()+"人已报名");
        Log.e("test","endJoinTime="+item.getEndJoinTime());
        // The end-join time is formatted as month and day, followed by the 月 and 日 characters,
        // before the deadline label is put in front of it.
        String endContent =  AppCommon.getDateStrFormat(item.getEndJoinTime(),"MM月dd日");
        end_time.setText("报名截止至"+endContent);

        String statusStr = item.getJoinstatus();
        // Status codes 0 and 2 show gray text and code 1 uses R.color.zise_normal; any other value
        // leaves the view's earlier text and color as they were.
        if(statusStr.equals("0")){
            status.setText("即将开始");
            status.setTextColor(mContext.getResources().getColor(R.color.gray));
        }else if(statusStr.equals("1")){
            status.setText("正在进行");
            status.setTextColor(mContext.getResources().getColor(R.color.zise_normal));
        }else if(statusStr.equals("2")){
            status.setText("活动结束");
            status.setTextColor(mContext.getResources().getColor(R.color.gray));
        }

        if(item.getCost()==0){
            cost.setText("免费");
        }else{
            cost.setText("\uffe5"+String.valueOf(item.getCost()));
        }
    }
}
