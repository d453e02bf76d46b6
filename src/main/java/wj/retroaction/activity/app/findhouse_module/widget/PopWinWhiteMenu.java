/*
 * A right-side popup menu with two text items that share one click listener from the caller. The
 * constructor inflates the layout, finds the refresh and service items, wires them, and sets the
 * popup to close on outside touches and size to its content.
 */
package wj.retroaction.activity.app.findhouse_module.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import wj.retroaction.activity.app.findhousemodule.R;

public class PopWinWhiteMenu extends PopupWindow {
    private View mainView;
    private Activity mContext;
    private TextView tv_collect;
    private TextView tv_fankui;
    private TextView tv_copy;

    public PopWinWhiteMenu(Activity activity, View.OnClickListener itemClickListener) {
        super(activity);

        this.mContext = activity;
        mainView = LayoutInflater.from(activity).inflate(R.layout.ppw_right_menu, null);

        // Despite its name, tv_collect holds the refresh item and tv_fankui the service item.
        tv_collect = (TextView) mainView.findViewById(R.id.tv_right_menu_refresh);
        tv_fankui = (TextView) mainView.findViewById(R.id.tv_right_menu_service);
        // With a null listener the two items do nothing when tapped.
        if (itemClickListener != null) {
            tv_collect.setOnClickListener(itemClickListener);
            tv_fankui.setOnClickListener(itemClickListener);
        }
        // Touches outside the popup are passed to it, so the popup can be closed by tapping
        // elsewhere.
        setOutsideTouchable(true);
        setContentView(mainView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A color value of 0 is fully transparent, leaving only the layout's own background.
        setBackgroundDrawable(new ColorDrawable(00000000));

    }

}
