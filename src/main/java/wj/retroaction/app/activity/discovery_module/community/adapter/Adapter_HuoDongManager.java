/*
 * Binds one joined-activity record per RecyclerView row, and the same object also supplies the
 * list's dividers. convert maps the numeric type code to a label and reuses that label as the
 * title prefix. It then shows the join status, colouring the pending-payment text, loads the main
 * image and formats the start time. The four provider methods give every divider one white 8dp
 * paint and fixed margins, and never hide a divider.
 */
package wj.retroaction.app.activity.discovery_module.community.adapter;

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

import wj.retroaction.app.activity.discovery_module.R;
import wj.retroaction.app.activity.discovery_module.community.bean.Response_HuoDongManager;

/**
 * Implementing the three FlexibleDividerDecoration provider interfaces lets this one adapter
 * instance supply paint, visibility and margins to a horizontal divider decoration.
 */
public class Adapter_HuoDongManager extends BaseQuickAdapter<Response_HuoDongManager.ObjBean.JoinActivityListBean> implements FlexibleDividerDecoration.PaintProvider, FlexibleDividerDecoration.VisibilityProvider, HorizontalDividerItemDecoration.MarginProvider {

    public Adapter_HuoDongManager(int layoutResId, List<Response_HuoDongManager.ObjBean.JoinActivityListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Response_HuoDongManager.ObjBean.JoinActivityListBean item) {
        TextView type = (TextView) helper.convertView.findViewById(R.id.type);
        String typeString = StringUtils.filterNull(item.getType());
        String typeinfo = "";
        // Codes other than 1 to 6 leave typeinfo empty and do not set the type label at all.
        if (typeString.equals("1")) {
            //type	是	活动类型 1:DIY 2:运动 3:主题节 4:演出 5:多人聚会 6:下午茶、租客福利
            type.setText("DIY");
            typeinfo = "DIY";
        } else if (typeString.equals("2")) {
            type.setText("运动");
            typeinfo = "运动";
        } else if (typeString.equals("3")) {
            type.setText("主题节");
            typeinfo = "主题节";
        } else if (typeString.equals("4")) {
            type.setText("演出");
            typeinfo = "演出";
        } else if (typeString.equals("5")) {
            type.setText("多人聚会");
            typeinfo = "多人聚会";
        } else if (typeString.equals("6")) {
            type.setText("下午茶、租客福利");
            typeinfo = "下午茶、租客福利";
        }

        TextView status = (TextView) helper.convertView.findViewById(R.id.status);
        String joinstatustext = item.getJoinStatusText();
        // Only the exact text 待支付 gets the #FF3366 colour. Every other status, and a null one, is
        // drawn in #232325, and null also clears the text so a reused row shows no old status.
        if (joinstatustext != null) {
            if (joinstatustext.equals("待支付")) {
                status.setText("待支付");
                status.setTextColor(Color.parseColor("#FF3366"));
            } else {
                status.setText(joinstatustext);
                status.setTextColor(Color.parseColor("#232325"));
            }
        } else {
            status.setText("");
            status.setTextColor(Color.parseColor("#232325"));
        }

        // The image is requested only when binding on the main thread; off it, the ImageView is
        // left as it was.
        if (Util.isOnMainThread()) {
            ImageView img = (ImageView) helper.convertView.findViewById(R.id.img);
            GlideUtils.getInstance().LoadContextBitmap(mContext, item.getMainImg(), img, R.drawable.white, R.drawable.white, GlideUtils.LOAD_BITMAP);
        }

        TextView title = (TextView) helper.convertView.findViewById(R.id.title);
        // With type 2 and title Run this gives 运动 | Run, while an unmatched type gives just the
        // separator, as in  | Run.
        title.setText(typeinfo + " | " + StringUtils.filterNull(item.getTitle()));

        TextView content = (TextView) helper.convertView.findViewById(R.id.content);
        String startTime = item.getStartTime();
        if (StringUtils.isNotEmpty(startTime)) {
            // startTime holds seconds as decimal text and is scaled by 1000 to milliseconds before
            // formatting, so 1500000000 becomes 1500000000000. Non-numeric text makes Long.valueOf
            // throw NumberFormatException.
            long startTimeLong = Long.valueOf(startTime);
            content.setText("活动开始:" + AppCommon.getDateStrFormat(new Long(startTimeLong * 1000), "MM月dd日 E HH:mm"));
        } else {
            content.setText("");
        }
    }

    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        // Only position 1 gets the narrower left inset of 50; every other position gets 100, and
        // the right inset is always 0.
        return (position == 1) ? 50 : 100;
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        return 0;
    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        // A new Paint is built on each call, and its 8dp stroke width is converted to pixels for
        // the current display.
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(mContext, R.color.white));
        paint.setStrokeWidth(DisplayUtil.dp2px(mContext, 8));
        return paint;
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        return false;
    }
}
