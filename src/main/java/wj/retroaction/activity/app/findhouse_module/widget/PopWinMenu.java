/*
 * A popup menu for the house detail page with three text items: collect, feedback and copy. The
 * constructor inflates the menu layout, finds the items and gives all three the same click
 * listener, so the caller must tell them apart by view. setCollectIcon swaps the collect item's
 * leading icon, for example to show saved or unsaved.
 */
package wj.retroaction.activity.app.findhouse_module.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import wj.retroaction.activity.app.findhouse_module.page.FindHouseDetailActivity;
import wj.retroaction.activity.app.findhousemodule.R;

/**
 * 描述：房源信息详情=>右上角图标   菜单列表
 */
public class PopWinMenu extends PopupWindow {
    private View mainView;
    private Activity mContext;
    private TextView tv_collect;
    private TextView tv_fankui;
    private TextView tv_copy;

    public PopWinMenu(FindHouseDetailActivity activity, View.OnClickListener itemClickListener) {
        // The detail activity is the popup's context and is also kept to load drawables.
        super(activity);

        this.mContext = activity;
        mainView = LayoutInflater.from(activity).inflate(R.layout.house_detail_popwindow, null);

        tv_collect = (TextView) mainView.findViewById(R.id.tv_house_detail_collect);
        tv_fankui = (TextView) mainView.findViewById(R.id.tv_house_detail_fankui);
        tv_copy = (TextView) mainView.findViewById(R.id.tv_house_detail_copy);
        // A null listener leaves all three items unclickable.
        if (itemClickListener != null) {
            tv_collect.setOnClickListener(itemClickListener);
            tv_fankui.setOnClickListener(itemClickListener);
            tv_copy.setOnClickListener(itemClickListener);
        }

        setContentView(mainView);
        // The popup sizes to its content.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A color value of 0 is fully transparent, so only the inflated layout shows.
        setBackgroundDrawable(new ColorDrawable(00000000));

    }

    //设置收藏icon
    public void setCollectIcon(int resId) {
        // The icon goes on the start side with its own size; the other sides are cleared.
        tv_collect.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(mContext, resId), null, null, null);
    }

}
