/*
 * Binds each repair-progress step to a timeline row. Each row shows the title and formatted time,
 * then either a star rating with a fixed evaluation text or the step's content, a status icon, and
 * a tappable phone number while the step waits for service. convert looks up the row's index in
 * the shared data list with indexOf. Index 0 gets light icons and no top line, and the last index
 * gets no bottom line. The view fields are reassigned on every convert call, so they only refer to
 * the row being bound. After the status switch, the content, the phone and the bottom container
 * are shown or hidden according to what was actually set.
 */
package wj.retroaction.activity.app.service_module.baoxiu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.widget.RatingBarWidget;

import java.util.List;

import wj.retroaction.activity.app.service_module.baoxiu.bean.RepairProgressBean;
import wj.retroaction.activity.app.servicemodule.R;

public class RepairProgressAdapter extends BaseQuickAdapter<RepairProgressBean> {

    TextView tv_title ;//标题，标准描述
    TextView tv_time ;//时间
    TextView tv_content ;//内容
    RatingBarWidget rb_repair_progress ;//评分
    ImageView mImageView ;//报修状态对应的图片显示
    TextView tv_phone ;//订单状态待服务需要打电话
    View view_top_line ,view_bottom_line ;//状态展示线
    private LinearLayout ll_bottom_content ;//控制底部的评分，服务人员展示或者隐藏

    /**
     * The same list passed to the base adapter; convert relies on it for indexOf and size, so it
     * must be the list the adapter displays.
     */
    List<RepairProgressBean> data ;
    public RepairProgressAdapter(int layoutResId, List<RepairProgressBean> data) {
        super(layoutResId, data);
        this.data = data ;
    }

    int currentPosition;
    @Override
    protected void convert(BaseViewHolder helper, final RepairProgressBean item) {
        // indexOf returns the first element equal to item, so a bean equal to an earlier one gets
        // that earlier index; a bean not in data yields -1, which is neither first nor last.
        int currentPosition = data.indexOf(item);
        mImageView = helper.getView(R.id.iv_statue_icon) ;
        view_top_line = helper.getView(R.id.view_top_line) ;
        view_bottom_line = helper.getView(R.id.view_bottom_line) ;
        rb_repair_progress = helper.getView(R.id.rb_repair_progress) ;
        tv_phone = helper.getView(R.id.tv_phone);
        tv_content = helper.getView(R.id.tv_content) ;
        tv_title = helper.getView(R.id.tv_title) ;
        tv_time = helper.getView(R.id.tv_time) ;
        ll_bottom_content = helper.getView(R.id.ll_bottom_content) ;
        // Rating and phone are reset first because the holder's views may have been bound to
        // another item before and could still show its stars or number.
        rb_repair_progress.setVisibility(View.GONE);
        rb_repair_progress.setEnabled(false);
        rb_repair_progress.setClickable(false);
        tv_phone.setVisibility(View.GONE);
        tv_phone.setText("");
        tv_title.setText(item.getContent_title());
        tv_time.setText(AppCommon.stringToSecondString(item.getCreate_time(),"yyyy/MM/dd HH:mm")) ;
        // A nonzero score replaces the content with a fixed evaluation string; a score outside 1
        // to 5 shows the stars but leaves tv_content with the text it already held.
        if (item.getLable_score() != 0) {
            rb_repair_progress.setVisibility(View.VISIBLE);
            rb_repair_progress.setStar(item.getLable_score());
            switch (item.getLable_score()) {
                case 1:
                    tv_content.setText(R.string.evaluate_one);
                    break ;
                case 2:
                    tv_content.setText(R.string.evaluate_two);
                    break ;
                case 3:
                    tv_content.setText(R.string.evaluate_three);
                    break ;
                case 4:
                    tv_content.setText(R.string.evaluate_four);
                    break ;
                case 5:
                    tv_content.setText(R.string.evaluate_five);
                    break ;
            }
        } else {
            tv_content.setText(item.getContent());
            rb_repair_progress.setVisibility(View.GONE);
        }
        tv_phone.setVisibility(View.GONE);
        int userRes,serviceRes,repairRes ;
        // Example: the row at index 0 gets the light variant of each icon, and every later row
        // gets the dark one.
        userRes = currentPosition ==0 ? R.mipmap.icon_repair_user_light : R.mipmap.icon_repair_user_dark ;
        serviceRes = currentPosition ==0 ? R.mipmap.icon_repair_light : R.mipmap.icon_repair_dark ;
        repairRes = currentPosition ==0 ? R.mipmap.icon_repair_complete_light : R.mipmap.icon_repair_complete_dark ;
        // When the status fails isNotEmpty, or matches no case, no icon is set here and the image
        // view keeps what it showed before.
        if (StringUtils.isNotEmpty(item.getOrder_status())) {
            switch (item.getOrder_status()) {
                case "STAYDISTRIBUTION":
                    mImageView.setImageResource(serviceRes);
                    break ;
                case "WAITINGSERVICE":
                    // Only this status fills tv_phone; the visibility check below reads this text,
                    // so an empty number ends up hidden again.
                    tv_phone.setVisibility(View.VISIBLE);
                    tv_phone.setText(item.getSupplier_person_phone());
                    // With a number present, the content line shows the person's name instead of
                    // the step content.
                    if (StringUtils.isNotEmpty(item.getSupplier_person_phone())){
                        tv_content.setText(item.getSupplier_person_name());
                    }else {
                        tv_content.setText(item.getContent());
                    }
                    // Icon values other than 0 and 1 set no image.
                    switch (item.getIcon()) {
                        case 0:
                            mImageView.setImageResource(userRes);
                            break;
                        case 1:
                            mImageView.setImageResource(serviceRes);
                            break;
                    }
                    // A new listener is made on each bind and captures this item, so a tap dials
                    // the number of the item bound most recently to the row.
                    tv_phone.setOnClickListener(new PhoneCallClickListener(this,item));
                    break ;
                case "STAYACCEPTANCE":
                    mImageView.setImageResource(repairRes);
                    break ;
                case "COMPLETE":
                    mImageView.setImageResource(userRes);
                    break ;
                case "CANCEL":
                    switch (item.getIcon()) {
                        case 0:
                            mImageView.setImageResource(userRes);
                            break;
                        case 1:
                            mImageView.setImageResource(serviceRes);
                            break;
                    }
                break ;
                // Both statuses share the user icon by falling through.
                case "WAITINGORDER":
                case "WAITINGEVALUATION":
                    mImageView.setImageResource(userRes);
                    break ;
            }
        }
        // Visibility is recomputed from the final texts, which overrides the earlier GONE and
        // VISIBLE calls.
        if (StringUtils.isNotEmpty(tv_content.getText().toString())){
            tv_content.setVisibility(View.VISIBLE);
        }else {
            tv_content.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(tv_phone.getText().toString())){
            tv_phone.setVisibility(View.VISIBLE);
        }else {
            tv_phone.setVisibility(View.GONE);
        }
        // The bottom container is hidden only when rating, content and phone are all gone, so a
        // step with no score, content or number takes no space there.
        if ((rb_repair_progress.getVisibility() == View.GONE) && (tv_content.getVisibility()== View.GONE) && (tv_phone.getVisibility() == View.GONE)){
            ll_bottom_content.setVisibility(View.GONE);
        }else {
            ll_bottom_content.setVisibility(View.VISIBLE) ;
        }
        // Example with three items: index 2 hides its bottom line, index 0 hides its top line and
        // index 1 shows both; with one item both lines are hidden. INVISIBLE still keeps the
        // line's space.
        if (currentPosition == data.size() - 1) {
            view_bottom_line.setVisibility(View.INVISIBLE);
        } else {
            view_bottom_line.setVisibility(View.VISIBLE);
        }
        if (currentPosition == 0) {
            view_top_line.setVisibility(View.INVISIBLE);
        } else {
            view_top_line.setVisibility(View.VISIBLE);
        }

    }
}
