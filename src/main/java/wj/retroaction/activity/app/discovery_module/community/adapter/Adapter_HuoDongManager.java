/*
 * Binds joined-activity records into list rows and also supplies the divider settings for a
 * RecyclerView divider decoration. convert turns the type code into a label, colours the join
 * status, loads the image on the main thread, prefixes the title with the type label and formats
 * the start time. The provider methods give the divider margins, paint and visibility for each
 * position.
 */
package wj.retroaction.activity.app.discovery_module.community.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.DisplayUtil;
import com.android.baselibrary.util.GlideUtils;
import com.android.baselibrary.util.StringUtils;
import com.bumptech.glide.util.Util;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import wj.retroaction.activity.app.discovery_module.community.bean.Response_HuoDongManager;
import wj.retroaction.activity.app.discoverymodule.R;

/**
 * 活动管理列表适配器
 */

public class Adapter_HuoDongManager extends BaseQuickAdapter<Response_HuoDongManager.ObjBean.JoinActivityListBean>
   implements FlexibleDividerDecoration.PaintProvider,FlexibleDividerDecoration.VisibilityProvider,
        HorizontalDividerItemDecoration.MarginProvider{

    public Adapter_HuoDongManager(int layoutResId, List<Response_HuoDongManager.ObjBean.JoinActivityListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Response_HuoDongManager.ObjBean.JoinActivityListBean item) {
        TextView type = helper.convertView.findViewById(R.id
                .type);
        String typeString= StringUtils.filterNull(item.getType());
        // typeinfo keeps the label for the title; for a code other than "1" to "6" it stays empty,
        // and the type view keeps its old text from a recycled row.
        String typeinfo="";
        if (typeString.equals("1")){
            //DIY
            type.setText("DIY");
            typeinfo="DIY";
        }else   if (typeString.equals("2")){
            //运动
            type.setText("运动");
            typeinfo="运动";
        }else   if (typeString.equals("3")){
            //主题节
            type.setText("主题节");
            typeinfo="主题节";
        }else   if (typeString.equals("4")){
            //演出
            type.setText("演出");
            typeinfo="演出";
        }else   if (typeString.equals("5")){
            //多人聚会
            type.setText("多人聚会");
            typeinfo="多人聚会";
        }else   if (typeString.equals("6")){
            //下午茶、租客福利
            type.setText("下午茶、租客福利");
            typeinfo="下午茶、租客福利";
        }

        TextView status = helper.convertView.findViewById(R.id
                .status);
        String joinstatustext=item.getJoinStatusText();
        // Only "待支付" gets #FF3366; every other status, and a null one shown as empty, is reset to
        // #232325, so a recycled row never keeps the highlight.
        if (joinstatustext!=null){
            if (joinstatustext.equals("待支付")){
                status.setText("待支付");
                status.setTextColor(Color.parseColor("#FF3366"));
            }else{
                status.setText(joinstatustext);
                status.setTextColor(Color.parseColor("#232325"));

            }
        }else{
            status.setText("");
            status.setTextColor(Color.parseColor("#232325"));
        }
        // Off the main thread no image is requested, and the view keeps the image it showed
        // before.
        if(Util.isOnMainThread()) {

            ImageView img = helper.convertView.findViewById(R.id.img);
            GlideUtils.getInstance().LoadContextBitmap(mContext, item
                    .getMainImg(), img, R.drawable.white, R.drawable.white, GlideUtils.LOAD_BITMAP);

        }
        TextView title = helper.convertView.findViewById(R.id
                .title);
        // Type "2" and title "X" give "运动 | X"; an unknown type gives " | X".
        title.setText(typeinfo+" | "+StringUtils.filterNull(item.getTitle()));


        TextView content = helper.convertView.findViewById(R.id
                .content);
        // The start time is in seconds and is multiplied by 1000 for the formatter, so
        // "1600000000" becomes 1600000000000 ms; a non-numeric string makes Long.valueOf throw.
        String startTime=item.getStartTime();
         long startTimeLong=0;
        if (StringUtils.isNotEmpty(startTime)){
             startTimeLong=Long.valueOf(startTime);
            content.setText("活动开始:"+ AppCommon.getDateStrFormat(startTimeLong*1000, "MM月dd日 E HH:mm"));
        }else{
            content.setText("");

        }



    }


    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        // Position 1 gets a left margin of 50, and every other position gets 100.
        if (position==1){
            return 50;
        }else{
            return 100;
        }


    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        return 0;
    }




    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        // A new Paint is made on each call: white, with a stroke 8 dp wide converted to pixels.
        Paint paint=new Paint();
        paint.setColor(ContextCompat.getColor(mContext,R.color.white));
        paint.setStrokeWidth(DisplayUtil.dp2px(mContext,8));

        return paint;
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        // Dividers are shown at every position.
        return false;
    }


}
