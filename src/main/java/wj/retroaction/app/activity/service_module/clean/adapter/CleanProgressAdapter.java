/*
 * Draws a vertical timeline of a cleaning order's progress entries. Each row shows a title, a
 * time, an optional cleaner phone, and either a star score with a matching text or free content. A
 * row's place in the list decides whether its icons are light or dark and which connecting lines
 * show. The entry status picks which kind of icon is used. Tapping the phone goes through the
 * single-click aspect before dialing.
 */
package wj.retroaction.app.activity.service_module.clean.adapter;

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

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.clean.bean.CleanProgressBean;

public class CleanProgressAdapter extends BaseQuickAdapter<CleanProgressBean> {
    //电话点击时防重复点击切面使用的连接点
    private static final JoinPoint.StaticPart PHONE_CLICK_JOIN_POINT;

    static {
        Factory factory = new Factory("CleanProgressAdapter.java", CleanProgressAdapter.class);
        // Describes the onClick(View) of the phone listener below to AllClickSingleAspect; built
        // once when the class loads.
        PHONE_CLICK_JOIN_POINT = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.service_module.clean.adapter.CleanProgressAdapter$1", "android.view.View", "v", "", "void"), 135);
    }

    /**
     * Holds the list given to the constructor, which is also passed to the base adapter. convert
     * uses it to find a row's position and the last index.
     */
    private List<CleanProgressBean> mDatas = new ArrayList<>();
    /**
     * These view fields hold the row bound most recently. Every convert reassigns all of them
     * before use, so they carry no state between rows.
     */
    private ImageView mImageView;
    private View view_top_line;
    private View view_bottom_line;
    private TextView tv_phone;
    private LinearLayout ll_bottom_content;
    private TextView title;
    private TextView time;
    private RatingBarWidget rb_clean_progress;
    private TextView tv_content;

    public CleanProgressAdapter(int layoutResId, List<CleanProgressBean> data) {
        super(layoutResId, data);
        this.mDatas = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CleanProgressBean item) {
        // The position comes from equals-based indexOf, not from the holder, so two equal entries
        // both get the index of the first. Example with three entries: index 0 hides its top line,
        // index 2 hides its bottom line, and index 1 shows both.
        int currentPosition = mDatas.indexOf(item);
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
        // create_time is reformatted to yyyy/MM/dd HH:mm by AppCommon.stringToSecondString.
        time.setText(AppCommon.stringToSecondString(item.getCreate_time(), "yyyy/MM/dd HH:mm"));
        //联系电话
        if (!StringUtils.isEmpty(item.getSupplier_person_phone())) {
            tv_phone.setVisibility(View.VISIBLE);
            tv_phone.setText(item.getSupplier_person_phone());
        } else {
            tv_phone.setVisibility(View.GONE);
        }
        //评论和内容
        if (item.getLable_score() != 0) {
            rb_clean_progress.setVisibility(View.VISIBLE);
            rb_clean_progress.setStar(item.getLable_score());
            // tv_content is made visible here, since a recycled view may have been hidden by the
            // text branch. Scores outside 1 to 5 leave its text as the recycled row had it.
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
            // With no score, the content text is shown when present and the rating bar is hidden.
            if (!StringUtils.isEmpty(item.getContent())) {
                tv_content.setText(item.getContent());
                tv_content.setVisibility(View.VISIBLE);
            } else {
                tv_content.setVisibility(View.GONE);
            }
            rb_clean_progress.setVisibility(View.GONE);
        }
        // The bottom block collapses only when phone, rating and text are all gone. That can
        // happen only on the no-score branch, with empty content and no phone.
        if (tv_content.getVisibility() == View.GONE && rb_clean_progress.getVisibility() == View.GONE && tv_phone.getVisibility() == View.GONE) {
            ll_bottom_content.setVisibility(View.GONE);
        } else {
            ll_bottom_content.setVisibility(View.VISIBLE);
        }
        // Each icon kind has a light and a dark variant: the first entry gets light ones and every
        // later entry dark ones. Resolving all three first lets the status switch below pick a
        // kind without repeating the position test.
        int icon_user = 0;
        int icon_service = 0;
        int icon_clean = 0;
        if (currentPosition == 0) {
            icon_user = R.mipmap.icon_repair_user_light;
        } else {
            icon_user = R.mipmap.icon_repair_user_dark;
        }
        if (currentPosition == 0) {
            icon_service = R.mipmap.icon_repair_light;
        } else {
            icon_service = R.mipmap.icon_repair_dark;
        }
        if (currentPosition == 0) {
            icon_clean = R.mipmap.icon_clean_light;
        } else {
            icon_clean = R.mipmap.icon_clean_dark;
        }
        if (item.getOrder_status() != null) {
            // Example: a first entry with SERVICE shows icon_repair_light, while a later EVALUATE
            // entry shows icon_clean_dark.
            switch (item.getOrder_status()) {
                case "STAYCONFIRM":
                case "COMPLETE":
                    mImageView.setImageResource(icon_user);
                    break;
                case "STAYDISTRIBUTION":
                case "SERVICE":
                case "CANCEL":
                    mImageView.setImageResource(icon_service);
                    break;
                case "EVALUATE":
                    mImageView.setImageResource(icon_clean);
                    break;
            }
        }
        // The last entry hides its lower connector and the first hides its upper one. INVISIBLE
        // keeps the space in the layout. A single entry is both first and last, so it hides both.
        if (currentPosition == mDatas.size() - 1) {
            view_bottom_line.setVisibility(View.INVISIBLE);
        } else {
            view_bottom_line.setVisibility(View.VISIBLE);
        }
        if (currentPosition == 0) {
            view_top_line.setVisibility(View.INVISIBLE);
        } else {
            view_top_line.setVisibility(View.VISIBLE);
        }
        // The listener is set on every bind, even when the phone is hidden. It captures this row's
        // item, so the number dialed is the one shown.
        tv_phone.setOnClickListener(new View.OnClickListener() {
            //点击经防重复点击切面后拨打保洁员电话
            @Override
            public void onClick(View v) {
                try {
                    JoinPoint point = Factory.makeJP(PHONE_CLICK_JOIN_POINT, this, this, v);
                    AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
                    // Index 0 holds the listener, 1 the view and 2 the join point. The closure
                    // below ignores them and dials from the captured item.
                    Object[] state = {this, v, point};
                    aspect.aroundSingleClick(new AroundClosure(state) {
                        @Override
                        public Object run(Object[] args) {
                            PhoneCallUtil.callPhone(mContext, item.getSupplier_person_phone());
                            return null;
                        }
                    }.linkClosureAndJoinPoint(69648));
                } catch (Throwable throwable) {
                    // Checked throwables from the aspect leave onClick unchanged through rethrow.
                    throw rethrow(throwable);
                }
            }
        });
    }

    /**
     * The same unchecked rethrow as in CleanOrderAdapter: the erased cast lets any Throwable
     * escape without a throws clause, and the return type lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
