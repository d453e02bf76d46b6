/*
 * Shows the novice gift pack as a list of coupons inside a LinearLayout. The presenter constructor
 * inflates the layout, looks up the list, progress bar, error text and content background, then
 * asks the presenter for the pack. The outcome arrives through getNovicePackSuccessed, which fills
 * the list through DialogAdapter, or getNovicePackFailed, which shows the error text; both hide
 * the progress bar. Each coupon row shows a price, a batch name and an end date.
 */
package wj.retroaction.app.activity.mine_module.userinfo.widget;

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
import com.android.baselibrary.util.DisplayUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.event.CouponGetSuccessEvent;
import com.android.businesslibrary.util.redpoint.RedPointUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

import wj.retroaction.app.activity.mine_module.R;
import wj.retroaction.app.activity.mine_module.userinfo.bean.NovicePacksBean;
import wj.retroaction.app.activity.mine_module.userinfo.presenter.UserInfoPresenter;

public class NovicePacksLinerLinearlayout extends LinearLayout {

    private Context mContext;
    private View mainView;
    private ListView list;
    private UserInfoPresenter mMinePresenter;
    private TextView tv_coupon_error;
    private ProgressBar progressBar;
    private LinearLayout ll_content_bg;
    private DialogAdapter dialogAdapter;


    public NovicePacksLinerLinearlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NovicePacksLinerLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only this constructor sets mContext and the presenter and inflates the layout; the two XML
     * constructors leave every field null.
     */
    public NovicePacksLinerLinearlayout(Context context, UserInfoPresenter mMinePresenter) {
        super(context);
        mContext = context;
        init(mMinePresenter);
    }

    private void init(UserInfoPresenter minePresenter) {
        mMinePresenter = minePresenter;
        mainView = LayoutInflater.from(mContext).inflate(R.layout.novicepackslinerlinearlayout, null);
        addView(mainView);
        // initView has to run before any result callback, since both callbacks use the views it
        // looks up; initData comes last so the request starts once the views exist.
        initView();
        initData();
    }

    private void initData() {
        mMinePresenter.getNovicePack();
    }

    private void initView() {
        list = (ListView) mainView.findViewById(R.id.lv_coupons);
        ll_content_bg= (LinearLayout) mainView.findViewById(R.id.ll_content_bg);
        progressBar= (ProgressBar)mainView.findViewById(R.id.pb_bar);
        tv_coupon_error= (TextView) mainView.findViewById(R.id.tv_coupon_error);
    }

    public void getNovicePackSuccessed(Object object) {
        NovicePacksBean list_item = (NovicePacksBean) object;
        RedPointUtils.addCouponPoint(list_item.getObj().size());//数据刷新,设置新的红点数量，默认为大礼包数量
        // Posted on the default EventBus under the tag CouponGetSuccess, so subscribers to that
        // tag learn coupons were received; it is posted before the list is filled.
        EventBus.getDefault().post(new CouponGetSuccessEvent(), "CouponGetSuccess");
        // More than four coupons fixes the content background at 240dp converted to pixels; four
        // or fewer keep the layout's height. Example: five coupons give 240dp. The cast needs
        // ll_content_bg to sit inside a LinearLayout.
        if (list_item.getObj().size() > 4) {
            LinearLayout.LayoutParams params = (LayoutParams) ll_content_bg.getLayoutParams();
            params.height = DisplayUtil.dp2px(mContext, 240);
            ll_content_bg.setLayoutParams(params);
        }
        // A new adapter is built on each success, so a repeated result replaces the rows instead
        // of adding to them.
        list.setAdapter(new DialogAdapter(list_item.getObj()));
        list.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    public void getNovicePackFailed(Object object) {
        String errorInfo = (String) object;
        // Only a non-empty message replaces the error view's text; otherwise the text already in
        // the layout is shown.
        if(StringUtils.isNotEmpty(errorInfo)) {
            tv_coupon_error.setText(errorInfo);
        }
        tv_coupon_error.setVisibility(VISIBLE);
        list.setVisibility(GONE);
        progressBar.setVisibility(GONE);
    }

    /**
     * Caches the three row TextViews on the row's tag so a recycled row skips findViewById.
     */
    private static class ViewHolder {
        public TextView price;
        public TextView name;
        public TextView term;
    }

    class DialogAdapter extends BaseAdapter {
        private List<NovicePacksBean.ObjBean> beans;

        public DialogAdapter(List<NovicePacksBean.ObjBean> beans) {
            this.beans = beans;
        }

        @Override
        public int getCount() {
            return beans.size();
        }

        @Override
        public Object getItem(int position) {
            return beans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_novicepackslinerlinearlayout, null);
                viewHolder = new ViewHolder();
                viewHolder.price = (TextView) convertView.findViewById(R.id.tv_item_price);
                viewHolder.name = (TextView) convertView.findViewById(R.id.tv_item_coupon_name);
                viewHolder.term = (TextView) convertView.findViewById(R.id.tv_item_coupon_term);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            String price = StringUtils.subZeroAndDot(beans.get(position).getPrice());
            price = mContext.getString(R.string.coupon_price, price);
            Spannable span = new SpannableString(price);
            // Shrinks only the first character of the formatted price, from index 0 up to 1, to
            // 12sp converted to pixels; the rest keeps the TextView's own size.
            span.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(mContext, 12)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.price.setText(span);
            viewHolder.name.setText(beans.get(position).getBatch_name());
            // The end time goes through AppCommon.stringToSecondString with the pattern yyyy-MM-dd
            // and gets a fixed label in front.
            viewHolder.term.setText("有效期至:" + AppCommon.stringToSecondString(beans.get(position).getEnd_time(), "yyyy-MM-dd"));
            return convertView;
        }

    }
}
