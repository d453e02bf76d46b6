/*
 * A transparent popup menu, sized to its content, inflated from ppw_right_menu with two clickable
 * text items. Both items share the single listener passed in, so that listener has to tell them
 * apart by view. With a null listener the items get no click handling.
 */
package wj.retroaction.activity.app.service_module.baoxiu.page;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import wj.retroaction.activity.app.servicemodule.R;

public class PopWinWhiteMenu
        extends PopupWindow
{
    private Activity mContext;
    private View mainView;
    private TextView tv_collect;
    private TextView tv_fankui;
    private TextView tv_copy;

    public PopWinWhiteMenu(Activity paramActivity, View.OnClickListener paramOnClickListener)
    {
        super(paramActivity);
        this.mContext = paramActivity;
        this.mainView = LayoutInflater.from(paramActivity).inflate(R.layout.ppw_right_menu, null);
        this.tv_collect = ((TextView)this.mainView.findViewById(R.id.tv_right_menu_refresh));
        this.tv_fankui = ((TextView)this.mainView.findViewById(R.id.tv_right_menu_service));
        if (paramOnClickListener != null)
        {
            this.tv_collect.setOnClickListener(paramOnClickListener);
            this.tv_fankui.setOnClickListener(paramOnClickListener);
        }
        setOutsideTouchable(true);
        setContentView(this.mainView);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the popup sizes to its content; the
        // ColorDrawable(0) background is fully transparent.
        setWidth(-2);
        setHeight(-2);
        setBackgroundDrawable(new ColorDrawable(0));
    }
}
