/*
 * Records a new gesture key by asking for the same pattern twice. The first successful drawing is
 * passed back to the lock view as the key to compare against, and isSetting is set. The second
 * successful drawing is written to preferences, along with a reset failure count and the
 * lock-enabled flag, and then the screen closes. Failed drawings are told apart by key length: at
 * least limitNum means the pattern differed from the first one, and less means it was too short.
 */
package wj.retroaction.app.activity.module.Unlock;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.TextView;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseActivity;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.widget.GestureLockView;

public class SetGestureLockActivity extends BaseActivity {

	private GestureLockView		gestureLockView;
	private TextView			gv_textview;
	private TranslateAnimation	animation;
	private GridView			gv_lock;
	private LockAdapter			lockAdapter;
	/**
	 * Minimum gesture length; initView passes it to the lock view.
	 */
	private int					limitNum = 4;

	/**
	 * 设置过一次
	 */
	private boolean				isSetting;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_gesturelock);
		initView();
		addListener();

	}

	private void initView() {
		lockAdapter = new LockAdapter(SetGestureLockActivity.this);
		gv_textview = (TextView) findViewById(R.id.gv_textview);
		gv_textview.setText("绘制您的手势密码");
		gv_textview.setVisibility(View.VISIBLE);
		gv_textview.setTextColor(getResources().getColor(R.color.red));
		gestureLockView = (GestureLockView) findViewById(R.id.gestureLockView);
		gestureLockView.setLimitNum(limitNum);
	}

	private void addListener() {
		animation = new TranslateAnimation(-20, 20, 0, 0);
		animation.setDuration(50);
		animation.setRepeatCount(2);
		animation.setRepeatMode(Animation.REVERSE);
		gestureLockView.setOnGestureFinishListener(new GestureLockView.OnGestureFinishListener() {

			@Override
			public void OnGestureFinish(boolean success, String key) {
				if (success) {
					lockAdapter.setKey(key);
					if (!isSetting) {
						gv_textview.setText("再次绘制");
						// From here the view compares each drawing with this key, so the next
						// success means both drawings matched.
						gestureLockView.setKey(key);
						isSetting = true;
					} else {
						gv_textview.setTextColor(getResources().getColor(R.color.white));
						gv_textview.setText("绘制成功");
						SPUtils.put(SetGestureLockActivity.this, "pi_SetGesture", key);
						SPUtils.put(SetGestureLockActivity.this, "sp_gesture_error", 0);
						SPUtils.put(SetGestureLockActivity.this, "pi_setpower_lock", true);
						finish();
					}

				} else {
					// Example: with limitNum 4, a failed key of length 5 shows the mismatch
					// message, and one of length 3 shows the minimum-count message.
					if (key.length() >= limitNum) {
						gv_textview.setText("绘制的密码与上次不一致！");
					} else {
						gv_textview.setText("绘制的个数不能低于"+limitNum+"个");
					}
					gv_textview.startAnimation(animation);
					gv_textview.setTextColor(getResources().getColor(R.color.red));
				}
			}
		});

	}

}
