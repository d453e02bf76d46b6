/*
 * Builds a popup with two text items from ppw_right_menu, both wired to one caller-supplied click
 * listener. It is sized to its content and drawn on a transparent background.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import wj.retroaction.app.activity.findhouse_module.R;

public class PopWinWhiteMenu extends PopupWindow {

    private Activity mContext;
    private View mainView;
    private TextView tv_collect;
    private TextView tv_fankui;
    private TextView tv_copy;


    /**
     * Here tv_collect and tv_fankui hold the refresh and service items, and the shared listener
     * has to tell them apart by view id.
     */
    @SuppressLint("InflateParams")
    public PopWinWhiteMenu(Activity activity,
                     OnClickListener listener) {
        super(activity);
        mContext = activity;
        mainView = LayoutInflater.from(activity).inflate(R.layout.ppw_right_menu, null);
        tv_collect = (TextView)mainView.findViewById(R.id.tv_right_menu_refresh);
        tv_fankui = (TextView)mainView.findViewById(R.id.tv_right_menu_service);
        if (listener != null) {
            tv_collect.setOnClickListener(listener);
            tv_fankui.setOnClickListener(listener);
        }
        // Lets the popup receive touch events that fall outside its window.
        setOutsideTouchable(true);
        setContentView(mainView);
        setWidth(LayoutParams.WRAP_CONTENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
    }


}
