/*
 * Configures an existing dropdown PopupWindow and does nothing when it is null. It sets the
 * animation, a background and outside-touch dismissal. It adds a dismiss listener that swaps the
 * arrow image back to the down icon, and a touch interceptor that closes the popup when a touch
 * lands below the list.
 */
package com.android.businesslibrary.widget.dropdown;

import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.android.businesslibrary.R;

public class PopWindowDtUtil {
    public static void PopWindowDtUtil(final PopupWindow place_popView,final ImageView dropView,final ListView lv_dropdown){
        if(place_popView!=null){
            place_popView.setAnimationStyle(R.anim.popup_animation);
            // An empty BitmapDrawable background is set because some platform versions only
            // dismiss on outside touches when the window has a background.
            place_popView.setBackgroundDrawable(new BitmapDrawable());
            place_popView.setOutsideTouchable(true);
            place_popView.update();
            // Runs on every dismiss, whichever path caused it, so dropView must be non-null
            // whenever the popup can close.
            place_popView.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if(place_popView!=null) {
                        place_popView.dismiss();
                        dropView.setImageResource(R.mipmap.icon_pop_down);
                    }
                }
            });
            place_popView.setFocusable(true);
            place_popView.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Compares the touch y with the list's bottom edge: with a list bottom of 400,
                    // a touch at y=450 closes the popup. Returning false passes every touch on to
                    // normal handling.
                    if(event.getY() > lv_dropdown.getBottom()){
                        place_popView.dismiss();
                        place_popView.setFocusable(false);
                    }
                    return false;
                }
            });
        }
    }
}
