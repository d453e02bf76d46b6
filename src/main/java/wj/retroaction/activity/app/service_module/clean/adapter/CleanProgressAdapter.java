/*
 * Renders each step of a cleaning order's progress as one timeline row. convert fills the title
 * and time, then shows the phone, rating or text content, and hides the bottom block when all
 * three are gone. It picks a light or dark status icon depending on whether the row is first, and
 * hides the connector line above the first row and below the last. The row's position is the
 * bean's index in the list the adapter was built with.
 */
package wj.retroaction.activity.app.service_module.clean.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.widget.RatingBarWidget;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.activity.app.service_module.clean.bean.CleanProgressBean;
import wj.retroaction.activity.app.servicemodule.R;

public class CleanProgressAdapter extends BaseQuickAdapter<CleanProgressBean> {

    /**
     * These view fields are overwritten on every convert call and refer only to the row being
     * bound at that moment.
     */
    private ImageView mImageView;
    private List<CleanProgressBean> mDatas = new ArrayList<CleanProgressBean>();
    private View view_top_line;
    private View view_bottom_line;
    /**
     * 评分条
     */
    private RatingBarWidget rb_clean_progress;
    /**
     * 电话
     */
    private TextView tv_phone;
    private TextView title;
    private TextView tv_content;
    private LinearLayout ll_bottom_content;
    private TextView time;

    public CleanProgressAdapter(int layoutResId, List<CleanProgressBean> data) {
        super(layoutResId, data);
        mDatas = data;
    }

    @Override
    protected void convert(BaseViewHolder helper,  final CleanProgressBean item) {
        // indexOf compares with equals, so a bean equal to an earlier one gets the earlier
        // position. A bean missing from mDatas gets -1.
        int position = mDatas.indexOf(item);
        mImageView = helper.getView(R.id.iv_statue_icon);
        view_top_line = helper.getView(R.id.view_top_line);
        view_bottom_line = helper.getView(R.id.view_bottom_line);
        rb_clean_progress = helper.getView(R.id.rb_clean_progress);
        tv_phone = helper.getView(R.id.tv_phone);
        title = helper.getView(R.id.title);
        tv_content = helper.getView(R.id.tv_content);
        ll_bottom_content = helper.getView(R.id.ll_bottom_content);
        time = helper.getView(R.id.time);
        title.setText(item.getContent_title());
        // The creation time is shown with the pattern yyyy/MM/dd HH:mm.
        time.setText(AppCommon.stringToSecondString(item.getCreate_time(), "yyyy/MM/dd HH:mm"));
        //电话
        if (!StringUtils.isEmpty(item.getSupplier_person_phone())) {
            tv_phone.setVisibility(View.VISIBLE);
            tv_phone.setText(item.getSupplier_person_phone());
        } else {
            tv_phone.setVisibility(View.GONE);
        }
        //内容
        if (item.getLable_score() != 0) {
            rb_clean_progress.setVisibility(View.VISIBLE);
            rb_clean_progress.setStar(item.getLable_score());
            // tv_content is made visible here, since a recycled view may have been hidden by the
            // text branch.
            tv_content.setVisibility(View.VISIBLE);
            switch (item.getLable_score()) {
                case 1:
                    tv_content.setText(R.string.evaluate_one);
                    break;
                case 2:
                    tv_content.setText(R.string.evaluate_two);
                    break;
                case 3:
                    tv_content.setText(R.string.evaluate_three);
                    break;
                case 4:
                    tv_content.setText(R.string.evaluate_four);
                    break;
                case 5:
                    tv_content.setText(R.string.evaluate_five);
                    break;
            }
        } else {
            //评价没有是需要把分数控件消失
            if (!StringUtils.isEmpty(item.getContent())) {
                tv_content.setText(item.getContent());
                tv_content.setVisibility(View.VISIBLE);
            } else {
                tv_content.setVisibility(View.GONE);
            }
            rb_clean_progress.setVisibility(View.GONE);
        }
        //不展示下面的背景色
        if (tv_content.getVisibility() == View.GONE && rb_clean_progress.getVisibility() == View.GONE && tv_phone.getVisibility() == View.GONE) {
            ll_bottom_content.setVisibility(View.GONE);
        } else {
            ll_bottom_content.setVisibility(View.VISIBLE);
        }
        // Position 0 takes the light icon variants and every later row the dark ones. The status
        // switch below uses only one of the three.
        int mipmap_click = position == 0 ? R.mipmap.icon_repair_user_light : R.mipmap.icon_repair_user_dark;
        int mipmap_service_click = position == 0 ? R.mipmap.icon_repair_light : R.mipmap.icon_repair_dark;
        int mipmap_evaluate_click = position == 0 ? R.mipmap.icon_clean_light : R.mipmap.icon_clean_dark;
        if (item.getOrder_status() != null) {
            // STAYCONFIRM and COMPLETE use the user icon; STAYDISTRIBUTION, SERVICE and CANCEL use
            // the service icon; EVALUATE uses the cleaning icon. A null or unlisted status sets no
            // image here.
            switch (item.getOrder_status()) {
                //发单
                case "STAYCONFIRM":
                    //业主确认到访
                case "COMPLETE":
                    mImageView.setImageResource(mipmap_click);
                    break;
                //分单
                // 分配清洁工
                //清洁工电话
                case "STAYDISTRIBUTION":
                case "SERVICE":
                case "CANCEL":
                    mImageView.setImageResource(mipmap_service_click);
                    break;
                //评价
                case "EVALUATE":
                    mImageView.setImageResource(mipmap_evaluate_click);
                    break;
            }
        }
        // INVISIBLE keeps the line's layout space. In a one-row list, position 0 equals size - 1,
        // so both lines are hidden.
        if (position == mDatas.size() - 1) {
            view_bottom_line.setVisibility(View.INVISIBLE);
        } else {
            view_bottom_line.setVisibility(View.VISIBLE);
        }
        if (position == 0) {
            view_top_line.setVisibility(View.INVISIBLE);
        } else {
            view_top_line.setVisibility(View.VISIBLE);
        }
        //电话
        tv_phone.setOnClickListener(new CleanProgressAdapter$1(this, item));
    }
}
