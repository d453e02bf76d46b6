/*
 * Checks a drawn gesture against the gesture key stored in shared preferences and keeps a failure
 * count there across launches. init reads the stored key and count and closes the screen when no
 * key is stored; otherwise it hands the key to the lock view, whose finish callback decides the
 * outcome. A match while the count is below the limit records the unlock time, resets the count
 * and opens the door-unlock screen. Any other result increments and saves the count, and closes
 * the screen once the count reaches the limit. A tap on the loading layout opens the reset screen.
 */
package wj.retroaction.app.activity.module.Unlock;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseActivity;
import wj.retroaction.app.activity.utils.JsonUtil;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.StringUtils;
import wj.retroaction.app.activity.widget.GestureLockView;

public class CheckoutGestureLockActivity extends BaseActivity {

	private LinearLayout	ll_wj;
	private GestureLockView	gestureLockView;
	private TextView		textview;
	private Animation			animation;
	/**
	 * Failures so far; init reloads it from preferences so the count carries over between
	 * launches.
	 */
	private int				errorNum	= 0;
	private int				limitErrorNum = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_checkout_gesturelock);
		init();

	}

	public void init() {
		gestureLockView = (GestureLockView) findViewById(R.id.gestureLockView);
		ll_wj = (LinearLayout) findViewById(R.id.ll_loading);
		textview = (TextView) findViewById(R.id.textview);
		textview.setText("验证您的手势密码");
		textview.setVisibility(View.VISIBLE);
		// Shakes the text horizontally from -20 to 20 pixels, 50 ms per pass; a repeat count of 2
		// in reverse mode gives three passes.
		animation = new TranslateAnimation(-20, 20, 0, 0);
		animation.setDuration(50);
		animation.setRepeatCount(2);
		animation.setRepeatMode(Animation.REVERSE);
		errorNum = (Integer) SPUtils.get(this, "sp_gesture_error", 0);
		String key = SPUtils.get(this, "pi_SetGesture", "").toString();
		if (StringUtils.isEmpty(key))
			finish();
		else
			gestureLockView.setKey(key);

		ll_wj.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CheckoutGestureLockActivity.this, ResetUnlockActivity.class);
				intent.putExtra("type", "");
				intent.putExtra("contractNum", "");
				startActivity(intent);

			}
		});

		gestureLockView.setOnGestureFinishListener(new GestureLockView.OnGestureFinishListener() {

			@Override
			public void OnGestureFinish(boolean success, String key) {
				// Example: with the limit at 3 and a stored count of 3, even a correct gesture
				// takes the else branch and raises the count to 4.
				if (success && errorNum < limitErrorNum) {
					textview.setTextColor(Color.parseColor("#FFFFFF"));
					textview.setVisibility(View.VISIBLE);
					textview.setText("密码正确");
					textview.startAnimation(animation);
					SPUtils.put(CheckoutGestureLockActivity.this, "sp_locktime", JsonUtil.getNowTime());
					// Resetting the count here means only failures since the last successful
					// unlock count toward the limit.
					SPUtils.put(CheckoutGestureLockActivity.this, "sp_gesture_error", 0);
					Intent intent = new Intent();
					intent.setClass(CheckoutGestureLockActivity.this, UnlockPowerDoorActivity.class);
					startActivity(intent);
					finish();

				} else {
					errorNum++;
					// The count is saved at once, so leaving the screen does not clear it.
					SPUtils.put(CheckoutGestureLockActivity.this, "sp_gesture_error", errorNum);
					// Example: the third failure makes the count 3, which reaches the limit of 3
					// and closes the screen.
					if (errorNum >= limitErrorNum) {
						Toast.makeText(getApplicationContext(), "错误次数超过"+limitErrorNum+"次", Toast.LENGTH_SHORT).show();
						finish();
					}
					textview.setTextColor(Color.parseColor("#FF2525"));
					textview.setVisibility(View.VISIBLE);
					textview.setText("密码错误" + errorNum + "次");
					textview.startAnimation(animation);
				}
			}
		});

	}
}
