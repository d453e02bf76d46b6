/*
 * Shows the coupons of a novice pack inside a view inflated from novicepackslinerlinearlayout.
 * Every constructor runs init, which inflates the layout and looks up the list, background,
 * progress bar and error text. Callers then report the outcome through setNovicePackData on
 * success or setNovicePackFailed on error. Both hide the progress bar, and each shows either the
 * list or the error text. Rows are built by the inner DialogAdapter, which reuses row views
 * through ViewHolder tags.
 */
package com.android.businesslibrary.widget.newpackagelayout;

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
import com.android.baselibrary.R;
import com.android.baselibrary.util.DisplayUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.bean.NovicePacksBean;
import com.android.businesslibrary.event.CouponGetSuccessEvent;
import com.android.businesslibrary.util.redpoint.RedPointUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

public class NovicePacksLinerLinearlayout extends LinearLayout {

    private Context mContext;
    private View mainView;
    private ListView list;
    private LinearLayout ll_content_bg;
    private ProgressBar progressBar;
    private TextView tv_coupon_error;

    public NovicePacksLinerLinearlayout(Context context) {
        super(context);
        mContext=context;
        init();
    }

    /**
     * Used when this view comes from XML; builds the same children as the other constructors.
     */
    public NovicePacksLinerLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        init();
    }

    public NovicePacksLinerLinearlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        init();
    }

    private void init(){
        // With a null root, the layout_ attributes on the inflated root are not applied, and
        // addView gives mainView default LinearLayout parameters.
        mainView= LayoutInflater.from(mContext).inflate(R.layout.novicepackslinerlinearlayout,null);
        addView(mainView);
        initView();
    }

    private void initView(){
        list= (ListView) mainView.findViewById(R.id.lv_coupons);
        ll_content_bg= (LinearLayout) mainView.findViewById(R.id.ll_content_bg);
        progressBar= (ProgressBar) mainView.findViewById(R.id.pb_bar);
        tv_coupon_error=(TextView)mainView.findViewById(R.id.tv_coupon_error);
    }

    /**
     * Expects a NovicePacksBean with a non-null getObj list, and any other type fails the cast.
     * The red point count and the CouponGetSuccess event are sent before the list is shown, even
     * when the list is empty.
     */
    public void setNovicePackData(Object object){
        NovicePacksBean novicePacksBean=(NovicePacksBean)object;
        RedPointUtils.addCouponPoint(novicePacksBean.getObj().size());
        EventBus.getDefault().post(new CouponGetSuccessEvent(),"CouponGetSuccess");
        // Above four coupons the background height is fixed at 240dp: 5 items gives 240dp, while 4
        // keeps the height from the layout.
        if(novicePacksBean.getObj().size()>4){
            LayoutParams layoutParams= (LayoutParams) ll_content_bg.getLayoutParams();
            layoutParams.height=DisplayUtil.dp2px(mContext,240);
            ll_content_bg.setLayoutParams(layoutParams);

        }
        list.setAdapter(new DialogAdapter(novicePacksBean.getObj()));
        list.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
    }

    /**
     * Expects a String or null. A message that StringUtils.isNotEmpty rejects leaves the error
     * text already in the layout, but the error view is still shown.
     */
    public void setNovicePackFailed(Object info){
        String str= (String) info;
        if(StringUtils.isNotEmpty(str)){
           tv_coupon_error.setText(str);
        }
        tv_coupon_error.setVisibility(VISIBLE);
        list.setVisibility(GONE);
        progressBar.setVisibility(GONE);

    }

    /**
     * Adapter over the coupon list. getItemId returns the position, so ids follow row order rather
     * than the coupon.
     */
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
            ViewHolder viewHolder=null;
            // A row is inflated and its TextViews cached in a ViewHolder tag only when the
            // ListView passes no recycled view. Recycled views reuse that tag.
            if(convertView==null){
                convertView= LayoutInflater.from(mContext).inflate(R.layout.item_novicepackslinerlinearlayout,null);
                viewHolder=new ViewHolder();
                viewHolder.price=(TextView) convertView.findViewById(R.id.tv_item_price);
                viewHolder.name=(TextView)convertView.findViewById(R.id.tv_item_coupon_name);
                viewHolder.term=(TextView)convertView.findViewById(R.id.tv_item_coupon_term);
                convertView.setTag(viewHolder);
            }else{
                viewHolder= (ViewHolder) convertView.getTag();
            }

            // The price passes through subZeroAndDot and then into the coupon_price resource. The
            // 12sp span below assumes the result has at least one character.
            String price =StringUtils.subZeroAndDot(beans.get(position).getPrice());
            price=mContext.getString(R.string.coupon_price,price);
            SpannableString spannableString=new SpannableString(price);
            // smaller text size for the first character only
            spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(mContext,12)),0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.price.setText(spannableString);
            viewHolder.name.setText(beans.get(position).getBatch_name());

            // Shows a fixed Chinese label followed by the end time, formatted as yyyy-MM-dd by
            // AppCommon.stringToSecondString.
            viewHolder.term.setText("有效期至:"+ AppCommon.stringToSecondString(beans.get(position).getEnd_time(),"yyyy-MM-dd"));
            return convertView;
        }
    }

    /**
     * Holds each row's three TextViews so findViewById runs only once per inflated row.
     */
    private static class ViewHolder{
        public TextView price;
        public TextView name;
        public TextView term;
    }
}
