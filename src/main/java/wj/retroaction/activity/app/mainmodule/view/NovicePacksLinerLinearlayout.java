/*
 * Shows the novice coupons as a list inside this layout. Building it with a MinePresenter inflates
 * the content, binds the child views and at once asks the presenter for the novice pack. The
 * result comes back through getNovicePackSuccessed or getNovicePackFailed, which replace the
 * progress bar with either the list or the error text. A success also updates the coupon red point
 * and posts a tagged EventBus event.
 */
package wj.retroaction.activity.app.mainmodule.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.util.ScreenUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.R;
import com.android.businesslibrary.event.CouponGetSuccessEvent;
import com.android.businesslibrary.util.redpoint.RedPointUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

import wj.retroaction.activity.app.mainmodule.bean.mine.NovicePacksBean;
import wj.retroaction.activity.app.mainmodule.presenter.mine.MinePresenter;

/**
 * 新手优惠券
 */
public class NovicePacksLinerLinearlayout extends LinearLayout {
    private LinearLayout ll_content_bg;
    private ListView list;
    private ProgressBar progressBar;
    private TextView tv_coupon_error;
    private DialogAdapter dialogAdapter;

    private View mainView;
    private Context mContext;
    private MinePresenter mMinePresenter;

    /**
     * Only this constructor sets mContext, the presenter and the inflated view tree; the two XML
     * constructors below leave them unset, so the result callbacks need an instance built here.
     */
    public NovicePacksLinerLinearlayout(Context context, MinePresenter mMinePresenter) {
        super(context);
        mContext = context;
        init(mMinePresenter);
    }

    public NovicePacksLinerLinearlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NovicePacksLinerLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The presenter must be stored before initData uses it. initView must come after the inflate,
     * because it looks up its children in mainView.
     */
    private void init(MinePresenter mMinePresenter) {
        this.mMinePresenter = mMinePresenter;
        mainView = LayoutInflater.from(mContext).inflate(R.layout.novicepackslinerlinearlayout, null);
        addView(mainView);
        initView();
        initData();
    }

    private void initData() {
        mMinePresenter.getNovicePack();
    }

    private void initView() {
        list = mainView.findViewById(R.id.lv_coupons);
        ll_content_bg = mainView.findViewById(R.id.ll_content_bg);
        progressBar = mainView.findViewById(R.id.pb_bar);
        tv_coupon_error = mainView.findViewById(R.id.tv_coupon_error);
    }

    /**
     * 价格 + 名称 + 有效期  ViewHolder
     */
    private static class ViewHolder {
        /**
         * 价格
         */
        public TextView price;
        /**
         * 名称
         */
        public TextView name;
        /**
         * 有效期
         */
        public TextView term;
    }

    /**
     * 获取优惠券 数据Adapter
     */
    class DialogAdapter extends BaseAdapter {

        private List<NovicePacksBean.ObjBean> beans;

        /**
         * The adapter keeps the given list itself, so getCount and getView read the caller's list
         * directly.
         */
        public DialogAdapter(List<NovicePacksBean.ObjBean> beans) {
            this.beans = beans;
        }

        @Override
        public int getCount() {
            return beans.size();
        }

        @Override
        public Object getItem(int i) {
            return beans.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }


        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // A new row is inflated only when no recycled view is offered. Its holder is stored as
            // the tag, so later reuse skips the findViewById lookups.
            if (null == view) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_novicepackslinerlinearlayout, null);
                viewHolder = new ViewHolder();
                viewHolder.price = view.findViewById(R.id.tv_item_price);
                viewHolder.name = view.findViewById(R.id.tv_item_coupon_name);
                viewHolder.term = view.findViewById(R.id.tv_item_coupon_term);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            String priceText = StringUtils.subZeroAndDot(beans.get(i).getPrice());
            priceText = mContext.getString(R.string.coupon_price, priceText);

            // Only the first character of the formatted price (span 0 to 1) is drawn at 12sp
            // converted to pixels; the rest keeps the TextView's own size.
            Spannable span = new SpannableString(priceText);
            span.setSpan(new AbsoluteSizeSpan(StringUtils.sp2px(mContext, 12)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.price.setText(span);

            viewHolder.name.setText(beans.get(i).getBatch_name());

            // The end time is reformatted with the pattern yyyy-MM-dd and shown after the fixed
            // prefix.
            viewHolder.term.setText("有效期至:" + AppCommon.stringToSecondString(beans.get(i).getEnd_time(), "yyyy-MM-dd"));

            return view;
        }

    }

    /**
     * The object is cast to NovicePacksBean, so the caller must pass that type. The red point
     * count is the number of coupons, and the event is posted under the tag CouponGetSuccess even
     * when the list is empty.
     */
    public void getNovicePackSuccessed(Object object) {
        NovicePacksBean novicePacksBean = (NovicePacksBean) object;

        RedPointUtils.addCouponPoint(novicePacksBean.getObj().size());
        EventBus.getDefault().post(new CouponGetSuccessEvent(), "CouponGetSuccess");

        // With 5 coupons the content area is pinned to 240dp converted to pixels. With 4 or fewer,
        // its laid-out height is left as it was.
        if (novicePacksBean.getObj().size() > 4) {
            // 优惠券超过4张时固定内容区域高度
            LinearLayout.LayoutParams layoutParams = (LayoutParams) ll_content_bg.getLayoutParams();
            layoutParams.height = ScreenUtil.dip2px(mContext, 240);
            ll_content_bg.setLayoutParams(layoutParams);
        }

        list.setAdapter(new DialogAdapter(novicePacksBean.getObj()));

        list.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
    }

    /**
     * The object is cast to String. A null or empty message keeps the error text the view already
     * has. In every case the error is shown while the list and progress bar are hidden.
     */
    public void getNovicePackFailed(Object object) {
        String erroInfo = (String) object;
        if (StringUtils.isNotEmpty(erroInfo)) {
            tv_coupon_error.setText(erroInfo);
        }
        tv_coupon_error.setVisibility(VISIBLE);
        list.setVisibility(GONE);
        progressBar.setVisibility(GONE);
    }
}
