/*
 * Receives the key_open_vs_extra flag, stores it with SPUtils and posts a notification showing
 * whether the flag is on. Tapping the notification broadcasts back to this receiver with the
 * opposite value. Example: a broadcast with false stores false and shows 已关闭; a tap then sends
 * true, which stores true and shows 已开启.
 */
package wj.retroaction.app.activity.mine_module.setting.page;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.android.baselibrary.util.SPUtils;

import wj.retroaction.app.activity.mine_module.R;

public class VirtualServerReceiver extends BroadcastReceiver {
	private static final String TAG = VirtualServerReceiver.class.getSimpleName();

	@Override
	public void onReceive(Context context, Intent intent) {
		// A broadcast without the extra counts as false.
		boolean hasOpen = intent.getBooleanExtra("key_open_vs_extra", false);
		Log.d(TAG, "key_open_vs_extra " + hasOpen);
		SPUtils.put("key_open_vs_extra", hasOpen);
		Intent toggleIntent = new Intent(context, VirtualServerReceiver.class);
		toggleIntent.putExtra("key_open_vs_extra", !hasOpen);
		// Request code 1001 with FLAG_UPDATE_CURRENT reuses one pending intent and replaces its
		// extra with the newest negated value.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(
				context, 1001, toggleIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		builder.setContentTitle("HTTP代理服务器")
				.setContentText("点击切换状态!")
				.setLargeIcon(BitmapFactory.decodeResource(
						context.getResources(), R.drawable.push))
				.setSmallIcon(R.drawable.push)
				.setContentInfo(hasOpen ? "已开启" : "已关闭")
				.setTicker("HTTP代理服务器, 点击切换状态！")
				.setWhen(System.currentTimeMillis())
				.setContentIntent(pendingIntent)
				.setAutoCancel(false);
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Reusing notification id 1001 replaces the earlier notification instead of adding
		// another.
		notificationManager.notify(1001, builder.build());
	}
}
