/*
 * Binds each repair-progress entry to one row of a vertical timeline. convert resets the row's
 * widgets, then fills in the title, the time, and either a rating or text. It picks a status icon
 * that is lit only for list index 0 and hides the connecting lines at both ends of the list. For
 * WAITINGSERVICE it shows the supplier phone and attaches a listener that routes the tap through
 * AllClickSingleAspect; PhoneClickClosure then calls callPhoneOnClick if the advice proceeds. The
 * widget fields are overwritten on every bind, so they only refer to the most recently bound row.
 */
package wj.retroaction.app.activity.service_module.baoxiu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.PhoneCallUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.widget.RatingBarWidget;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairProgressBean;

public class RepairProgressAdapter extends BaseQuickAdapter<RepairProgressBean> {

    /**
     * Built once when the class loads to describe the listener's onClick as a method-execution
     * join point; every click's JoinPoint is created from it.
     */
    private static JoinPoint.StaticPart phoneClickStaticPart;

    static {
        Factory factory = new Factory("RepairProgressAdapter.java", RepairProgressAdapter.class);
        phoneClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "wj.retroaction.app.activity.service_module.baoxiu.adapter.RepairProgressAdapter$1",
                "android.view.View", "view", "", "void"), 127);
    }

    ImageView mImageView;
    View view_top_line, view_bottom_line;
    RatingBarWidget rb_repair_progress;
    TextView tv_phone, tv_content, tv_title, tv_time;
    private LinearLayout ll_bottom_content;
    /**
     * The same list that is handed to the base adapter; convert finds row positions by searching
     * it.
     */
    List<RepairProgressBean> data;
    int currentPosition;

    public RepairProgressAdapter(int layoutResId, List<RepairProgressBean> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RepairProgressBean item) {
        // indexOf returns the first element equal to item, so equal duplicates share one position
        // and get that row's icons and lines; an item missing from data gives -1 and is treated as
        // a non-first, non-last row.
        int currentPosition = data.indexOf(item);
        mImageView = helper.getView(R.id.iv_statue_icon);
        view_top_line = helper.getView(R.id.view_top_line);
        view_bottom_line = helper.getView(R.id.view_bottom_line);
        rb_repair_progress = helper.getView(R.id.rb_repair_progress);
        tv_phone = helper.getView(R.id.tv_phone);
        tv_content = helper.getView(R.id.tv_content);
        tv_title = helper.getView(R.id.tv_title);
        tv_time = helper.getView(R.id.tv_time);
        ll_bottom_content = helper.getView(R.id.ll_bottom_content);

        // Rows are recycled, so the rating bar and the phone text are reset before binding;
        // otherwise a row reused from a WAITINGSERVICE entry would keep its earlier phone number.
        rb_repair_progress.setVisibility(View.GONE);
        rb_repair_progress.setEnabled(false);//只是展示评价等级，不用点击星星
        rb_repair_progress.setClickable(false);
        tv_phone.setVisibility(View.GONE);
        tv_phone.setText("");

        tv_title.setText(item.getContent_title());
        tv_time.setText(AppCommon.stringToSecondString(item.getCreate_time(), "yyyy/MM/dd HH:mm"));
        // A nonzero score shows the stars and replaces the content with a fixed phrase for scores
        // 1 to 5; any other nonzero score sets no text here, so tv_content keeps its previous
        // text.
        if (item.getLable_score() != 0) {
            rb_repair_progress.setVisibility(View.VISIBLE);
            rb_repair_progress.setStar(item.getLable_score());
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
            tv_content.setText(item.getContent());
            rb_repair_progress.setVisibility(View.GONE);
        }
        tv_phone.setVisibility(View.GONE);
        int userRes;
        // Index 0 is treated as the current step: it gets the light user, service and completion
        // icons, and every other index gets the dark ones.
        if (currentPosition == 0) {//当前是最新的进度状态是点亮的
            userRes = R.mipmap.icon_repair_user_light;
        } else {//不是最新的进度状态是灰色的
            userRes = R.mipmap.icon_repair_user_dark;
        }
        int serviceRes;
        if (currentPosition == 0) {//当前是最新的进度状态是点亮的
            serviceRes = R.mipmap.icon_repair_light;
        } else {//不是最新的进度状态是灰色的
            serviceRes = R.mipmap.icon_repair_dark;
        }
        int repairRes;
        if (currentPosition == 0) {//当前是最新的进度状态是点亮的
            repairRes = R.mipmap.icon_repair_complete_light;
        } else {//不是最新的进度状态是灰色的
            repairRes = R.mipmap.icon_repair_complete_dark;
        }

        //WAITINGORDER 待接单
        //STAYDISTRIBUTION 待分配
        //WAITINGSERVICE 接单并分配维修人  ICON 0 用户  1 报修
        //STAYACCEPTANCE 待验收
        //COMPLETE 完成
        //WAITINGEVALUATION 待评价
        //CANCEL 取消 ICON 0 用户  1 报修

        if (StringUtils.isNotEmpty(item.getOrder_status())) {
            // A status that matches no case sets no icon, so the ImageView keeps whatever image
            // the recycled row last showed.
            switch (item.getOrder_status()) {
                case "WAITINGORDER":
                case "COMPLETE":
                case "WAITINGEVALUATION":
                    mImageView.setImageResource(userRes);
                    break;
                case "STAYDISTRIBUTION":
                    mImageView.setImageResource(serviceRes);
                    break;
                case "WAITINGSERVICE":
                    tv_phone.setVisibility(View.VISIBLE);
                    // The phone number is set only here; other statuses start from the cleared text.
                    tv_phone.setText(item.getSupplier_person_phone());
                    // With a phone number present, the supplier name replaces any rating phrase
                    // set above; without one, the entry's content is shown.
                    if (StringUtils.isNotEmpty(item.getSupplier_person_phone())) {
                        tv_content.setText(item.getSupplier_person_name());
                    } else {
                        tv_content.setText(item.getContent());
                    }
                    // Icon 0 shows the user image and 1 shows the service image; any other value
                    // leaves the image unchanged.
                    switch (item.getIcon()) {
                        case 0://用户
                            mImageView.setImageResource(userRes);
                            break;
                        case 1://报修
                            mImageView.setImageResource(serviceRes);
                            break;
                    }
                    // A new listener is attached on each bind and replaces the old one; it
                    // captures item, so a tap dials the phone of the entry bound here.
                    tv_phone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // the click is routed through the single-click aspect
                            try {
                                // The listener instance serves as both this and target, and the
                                // tapped view is the single argument.
                                JoinPoint point = Factory.makeJP(phoneClickStaticPart, this, this, view);
                                // This order must match the casts in PhoneClickClosure.run.
                                Object[] args = {RepairProgressAdapter.this, item, view, point};
                                // The aspect's around advice receives the closure and decides
                                // whether callPhoneOnClick runs for this tap.
                                AllClickSingleAspect.aspectOf().aroundSingleClick(
                                        new PhoneClickClosure(args).linkClosureAndJoinPoint(69648));
                            } catch (Throwable throwable) {
                                // Passes any throwable out of onClick unchanged, including checked
                                // ones, without wrapping it.
                                throw rethrow(throwable);
                            }
                        }
                    });


                    break;
                case "STAYACCEPTANCE":
                    mImageView.setImageResource(repairRes);
                    break;
                case "CANCEL":
                    switch (item.getIcon()) {
                        case 0://用户
                            mImageView.setImageResource(userRes);
                            break;
                        case 1://报修
                            mImageView.setImageResource(serviceRes);
                            break;
                    }
                    break;
            }
        }
        // The final visibility follows the text actually set, so a WAITINGSERVICE entry with an
        // empty phone ends with tv_phone hidden even though it was made visible above.
        if (StringUtils.isNotEmpty(tv_content.getText().toString())) {
            tv_content.setVisibility(View.VISIBLE);
        } else {
            tv_content.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(tv_phone.getText().toString())) {
            tv_phone.setVisibility(View.VISIBLE);
        } else {
            tv_phone.setVisibility(View.GONE);
        }
        // The bottom container is hidden only when the stars, the content and the phone are all
        // gone.
        if (rb_repair_progress.getVisibility() == View.GONE && tv_content.getVisibility() == View.GONE && tv_phone.getVisibility() == View.GONE) {
            ll_bottom_content.setVisibility(View.GONE);
        } else {
            ll_bottom_content.setVisibility(View.VISIBLE);
        }
        // With four entries, index 3 hides its bottom line and index 0 hides its top line; a
        // single entry hides both lines.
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

    /**
     * Dials the captured entry's supplier phone using the base adapter's mContext; the view and
     * join point are accepted only to match the closure's call.
     */
    static final void callPhoneOnClick(RepairProgressAdapter adapter, RepairProgressBean item, View view, JoinPoint point) {
        PhoneCallUtil.callPhone(adapter.mContext, item.getSupplier_person_phone());
    }

    /**
     * The cast to T is unchecked and erased, so the original throwable is thrown as it is; the
     * RuntimeException return type only lets callers write throw rethrow(...), which never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
