/*
 * Builds a coupon list panel. The two-argument constructor inflates its layout, looks up the child
 * views and immediately asks the given presenter for the coupons. On success,
 * getNovicePackSuccessed records the coupon count, posts a tagged event, sizes the panel and fills
 * the list through the inner adapter. On failure, getNovicePackFailed shows error text instead.
 * Both callbacks hide the progress bar. Rows are recycled, with a ViewHolder kept in each row's
 * tag.
 */
package wj.retroaction.activity.app.mine_module.userinfo.widget;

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
import com.android.businesslibrary.event.CouponGetSuccessEvent;
import com.android.businesslibrary.util.redpoint.RedPointUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

import wj.retroaction.activity.app.mine_module.userinfo.bean.NovicePacksBean;
import wj.retroaction.activity.app.mine_module.userinfo.presenter.UserInfoPresenter;
import wj.retroaction.activity.app.minemodule.R;

/**
 *新手礼包弹窗
 */
public class NovicePacksLinerLinearlayout extends LinearLayout {

    /**
     * Set only by the presenter constructor; inflation and every row lookup depend on it.
     */
    private Context mContext;
    private View mainView;
    private ListView list;
    private DialogAdapter dialogAdapter;
    private LinearLayout ll_content_bg;
    private ProgressBar progressBar;
    private TextView tv_coupon_error;
    /**
     * Supplied by the caller; this view only calls getNovicePack on it.
     */
    private UserInfoPresenter mMinePresenter;

    public NovicePacksLinerLinearlayout(Context context, UserInfoPresenter presenter){
        super(context);
        mContext = context;
        // mContext must be assigned before init, because init inflates through it.
        init(presenter);
    }

    public NovicePacksLinerLinearlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NovicePacksLinerLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private  void init(UserInfoPresenter userInfoPresenter){

        this.mMinePresenter = userInfoPresenter;


        // Inflated with no parent, so the root view is given default LinearLayout params when it
        // is added below.
        mainView = LayoutInflater.from(mContext).inflate(R.layout.novicepackslinerlinearlayout,null);

        addView(mainView);

        // Views are bound before the request starts, so a callback that arrives afterwards finds
        // the list, progress bar and error text ready.
        initView();
        initData();


    }

    private void initData() {


        // Only starts the request; the outcome comes later through the two public callbacks.
        mMinePresenter.getNovicePack();


    }

    private void initView() {
        list = (ListView) mainView.findViewById(R.id.lv_coupons);
        ll_content_bg = (LinearLayout) mainView.findViewById(R.id.ll_content_bg);
        progressBar = (ProgressBar) mainView.findViewById(R.id.pb_bar);
        tv_coupon_error = (TextView) mainView.findViewById(R.id.tv_coupon_error);
    }

    /**
     * 成功获取优惠券列表
     */
    public void getNovicePackSuccessed(Object object){

        // The caller must pass a NovicePacksBean, or this cast throws ClassCastException.
        NovicePacksBean novicePacksBean = (NovicePacksBean)object;

        // Passes the number of coupons received to RedPointUtils.addCouponPoint before the list is
        // shown.
        RedPointUtils.addCouponPoint(novicePacksBean.getObj().size());
        //通知优惠券领取成功
        EventBus.getDefault().post(new CouponGetSuccessEvent(), "CouponGetSuccess");

        // More than four coupons fixes the content area at 240dp, converted to pixels. For
        // example, 5 coupons give 240dp, while 4 keep the inflated height.
        if(novicePacksBean.getObj().size()>4){
            // The cast requires ll_content_bg's parent in the layout to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LayoutParams) ll_content_bg.getLayoutParams();
            layoutParams.height = ScreenUtil.dip2px(mContext,240f);
            ll_content_bg.setLayoutParams(layoutParams);
        }
        // Each result gets a fresh adapter that keeps the bean's list reference, not a copy.
        list.setAdapter(new DialogAdapter(novicePacksBean.getObj()));
        list.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * 获取优惠券列表失败
     */
    public void getNovicePackFailed(Object message){
        // The caller must pass a String or null; null or empty keeps the error text from the
        // layout.
        String msg = (String)message;
        if(StringUtils.isNotEmpty(msg)){
            tv_coupon_error.setText(msg);
        }
        // The error view is shown even when no message came, and the list is hidden.
        tv_coupon_error.setVisibility(View.VISIBLE);
        list.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * 优惠券列表适配器
     */
    class DialogAdapter  extends BaseAdapter {

        /**
         * The same list object the adapter was given.
         */
        private List<NovicePacksBean.ObjBean> beans;

        public DialogAdapter(List<NovicePacksBean.ObjBean> list){
            beans = list;
        }

        @Override
        public int getCount() {
            return beans.size();
        }

        @Override
        public Object getItem(int index) {
            return beans.get(index);
        }

        @Override
        public long getItemId(int index) {
            // The row position serves as its id, so ids follow position rather than item.
            return index;
        }

        @Override
        public View getView(final int postion, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // A row is inflated only when the ListView offers none to recycle; recycled rows carry
            // the ViewHolder stored in their tag here.
            if(view==null){
                view = LayoutInflater.from(mContext).inflate(R.layout.item_novicepackslinerlinearlayout,null);
                holder = new ViewHolder();
                holder.price = (TextView) view.findViewById(R.id.tv_item_price);
                holder.name = (TextView) view.findViewById(R.id.tv_item_coupon_name);
                holder.term = (TextView) view.findViewById(R.id.tv_item_coupon_term);
                view.setTag(holder);
            }else{
                holder = (ViewHolder) view.getTag();
            }
            // The raw price passes through StringUtils.subZeroAndDot and is then placed into the
            // coupon_price string resource.
            String couponPrice = StringUtils.subZeroAndDot(beans.get(postion).getPrice());
            couponPrice = mContext.getString(R.string.coupon_price,couponPrice);
            SpannableString spannableString = new SpannableString(couponPrice);
            // Only the first character of the formatted text, index 0 up to 1, is drawn at 12sp
            // converted to pixels; the rest keeps the TextView's own size.
            spannableString.setSpan(new AbsoluteSizeSpan(StringUtils.sp2px(mContext,12f)),0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.price.setText(spannableString);
            holder.name.setText(beans.get(postion).getBatch_name());
            // The end time is formatted by AppCommon.stringToSecondString with the pattern
            // yyyy-MM-dd and placed after a fixed label.
            holder.term.setText("有效期至:"+AppCommon.stringToSecondString(beans.get(postion).getEnd_time(),"yyyy-MM-dd"));
            return view;
        }
    }

    /**
     * Holds one row's three text views, so getView skips findViewById on recycled rows.
     */
    private static class ViewHolder{
        public TextView price;
        public TextView name;
        public TextView term;
    }



}
