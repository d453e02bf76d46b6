/*
 * Configures a PopupWindow to close on outside touches or on taps below its list, and restores the
 * drop-down arrow icon whenever it closes.
 */
package wj.retroaction.app.activity.utils;

import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import wj.retroaction.app.activity.R;

public class PopWindowDtUtil {
	public static void PopWindowDtUtil(final PopupWindow contentView, final ImageView dropView, final ListView list) {
		if (contentView != null) {
			contentView.setAnimationStyle(R.anim.popup_animation);// 添加动画效果
			// 点击空白处时，隐藏掉pop窗口
			contentView.setBackgroundDrawable(new BitmapDrawable());
			contentView.setOutsideTouchable(true);
			contentView.update();
			contentView.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					if (contentView != null) {
						contentView.dismiss();
						// Resets the caller's arrow image each time the popup closes, whatever
						// closed it.
						dropView.setImageResource(R.drawable.icon_pop_down);// 图标变换
					}
				}
			});
			contentView.setFocusable(true);
			contentView.setTouchInterceptor(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// 如果当列表滑动到底部，点击列表下的View时pop会消失
					if (event.getY() > list.getBottom()) {
						contentView.dismiss();
						contentView.setFocusable(false);
					}
					return false;
				}
			});
		}
	}
}
