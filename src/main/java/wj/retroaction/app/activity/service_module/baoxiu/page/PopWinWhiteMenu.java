/*
 * Builds a wrap-content popup menu from ppw_right_menu with two tappable items that share one
 * click listener supplied by the caller. The caller shows it; this class only prepares the
 * content, size and a transparent background.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import wj.retroaction.app.activity.service_module.R;

/**
 * @描述 右上角菜单 --- PopWindow
 */
public class PopWinWhiteMenu extends PopupWindow {
    private Activity mContext;
    private View mainView;
    private TextView tv_copy, tv_collect, tv_fankui;

    public PopWinWhiteMenu(Activity mContext, View.OnClickListener itemsOnClick) {
        super(mContext);
        this.mContext = mContext;
        this.mainView = LayoutInflater.from(mContext).inflate(R.layout.ppw_right_menu, null);

        tv_collect = (TextView) mainView.findViewById(R.id.tv_right_menu_refresh);
        tv_fankui = (TextView) mainView.findViewById(R.id.tv_right_menu_service);

        // With a null listener the items get no click listener. onClick receives the tapped view,
        // so one listener can tell the two items apart.
        if (itemsOnClick != null) {
            tv_collect.setOnClickListener(itemsOnClick);
            tv_fankui.setOnClickListener(itemsOnClick);
        }
        setOutsideTouchable(true);
        this.setContentView(mainView);

        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fully transparent, so only the inflated layout's own background shows.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
