/*
 * Builds the house-detail page's popup menu: three text items inflated from
 * house_detail_popwindow, all wired to one caller-supplied click listener, plus a setter that
 * swaps the collect item's icon. The popup sizes itself to its content.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import wj.retroaction.app.activity.findhouse_module.R;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.FindHouseDetailActivity;

public class PopWinMenu extends PopupWindow {

    private Activity mContext;
    private View mainView;
    private TextView tv_collect;
    private TextView tv_fankui;
    private TextView tv_copy;


    /**
     * One listener serves all three items, so it has to tell them apart by view id; a null
     * listener leaves their clicks unhandled.
     */
    @SuppressLint("InflateParams")
    public PopWinMenu(FindHouseDetailActivity activity,
                     OnClickListener listener) {
        super(activity);
        mContext = activity;
        mainView = LayoutInflater.from(activity).inflate(R.layout.house_detail_popwindow, null);
        tv_collect = (TextView)mainView.findViewById(R.id.tv_house_detail_collect);
        tv_fankui = (TextView)mainView.findViewById(R.id.tv_house_detail_fankui);
        tv_copy = (TextView)mainView.findViewById(R.id.tv_house_detail_copy);
        if (listener != null) {
            tv_collect.setOnClickListener(listener);
            tv_fankui.setOnClickListener(listener);
            tv_copy.setOnClickListener(listener);
        }
        setContentView(mainView);
        setWidth(LayoutParams.WRAP_CONTENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        // ColorDrawable(0) is fully transparent, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Puts the drawable at the start edge at its intrinsic size and clears the other three
     * compound drawables; resId must name a drawable resource.
     */
    public void setCollectIcon(int resId){
        Drawable drawable= ContextCompat.getDrawable(mContext, resId);
        tv_collect.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable,null,null,null);
    }

}
