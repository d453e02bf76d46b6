/*
 * Shows short centered toasts through a static Context that init must set before any show call;
 * each show builds a new Toast.
 */
package wj.retroaction.app.activity.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 吐丝工具类
 * 
 */
public class DG_Toast {

	public static Context mContext;
	private static Toast mToast;

	public static void init(Context context) {
		mContext = context;
	}

	public static void show(String msg) {
		mToast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
		mToast.setGravity(Gravity.CENTER, 0, 0); // 设置居中显示
		mToast.show();
	}

}
