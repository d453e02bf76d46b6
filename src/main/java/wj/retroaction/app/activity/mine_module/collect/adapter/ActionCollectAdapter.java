/*
 * Fills one row of a saved-activities list for each ActionCollectBean. The base adapter calls
 * convert with a row holder and the item for that position. Convert then sets the cover image,
 * title, type and signup count, signup deadline, and a status badge whose colours depend on the
 * status text. Text values go through StringUtils.filterNull, so a missing value shows as empty
 * text.
 */
package wj.retroaction.app.activity.mine_module.collect.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.GlideUtils;
import com.android.baselibrary.util.StringUtils;

import java.util.List;

import wj.retroaction.app.activity.mine_module.collect.bean.ActionCollectBean;
import wj.retroaction.activity.app.minemodule.R;

/**
 * Binds one saved activity to a list row: image, title, signup summary, deadline and status badge.
 */
public class ActionCollectAdapter extends BaseQuickAdapter<ActionCollectBean> {


    /**
     * The layout given here must define every view id that convert looks up.
     */
    public ActionCollectAdapter(int layoutResId, List<ActionCollectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActionCollectBean item) {
        ImageView iv_image = helper.getView(R.id.iv_image);
        // The same default list image is passed in both drawable positions.
        GlideUtils.getInstance().LoadContextBitmap2(mContext, item.getIndexImg(), iv_image, R.mipmap.default_liebiao_image, R.mipmap.default_liebiao_image, GlideUtils.LOAD_BITMAP);

        helper.setText(R.id.tv_action_title, StringUtils.filterNull(item.getActivityTitle()));
        //报名人数状态
        if(item.getJoinNumber()==0){
            // A zero count shows the type text alone; otherwise the count is appended, e.g. type
            // "讲座" with 12 signups gives "讲座 · 12人已报名".
            helper.setText(R.id.tv_action_desc, StringUtils.filterNull(item.getActivityTypeText()));
        }else
        helper.setText(R.id.tv_action_desc, StringUtils.filterNull(item.getActivityTypeText()) + " · " + StringUtils.filterNull(item.getJoinNumber()+"") + "人已报名");

        //报名截止时间
        helper.setText(R.id.tv_end_time,"报名截止至"+StringUtils.filterNull(AppCommon.getDateStrFormat(item.getEndJoinTime(),"MM月dd日")));

        // filterNull makes a null status an empty string, so equals() cannot throw.
        String statue = StringUtils.filterNull(item.getJoinStatusText());
        // Only "正在进行" gets the purple badge; every other status, including empty, gets the grey
        // badge.
        if (statue.equals("正在进行")) {
            // Both branches set colour, background and text, so a recycled row never keeps the
            // previous item's badge styling.
            TextView textView = helper.getView(R.id.tv_action_statue);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.zise_normal));
            textView.setBackgroundResource(R.drawable.shape_conner_zise_white);
            textView.setText(statue);
        } else {
            TextView textView = helper.getView(R.id.tv_action_statue);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.gray_room));
            textView.setBackgroundResource(R.drawable.shape_conner_action_bg);
            textView.setText(statue);
        }
    }
}
