/*
 * Base fragment that gives subclasses Umeng page tracking and helpers for starting activities.
 * onAttach stores the context and the name of the top activity, which onResume and onPause report
 * as page start and page end. openHasAuthActivity reads the saved login object and routes the user
 * to login, to the authentication guide, to a door unlock screen or to the requested activity.
 */
package wj.retroaction.app.activity.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.android.baselibrary.base.BaseApplication;
import com.umeng.analytics.MobclickAgent;

import wj.retroaction.app.activity.module.Unlock.CheckoutGestureLockActivity;
import wj.retroaction.app.activity.module.Unlock.UnlockPowerDoorActivity;
import wj.retroaction.app.activity.module.authguide.AuthGuideActivity;
import wj.retroaction.app.activity.module.login.LoginActivity;
import wj.retroaction.app.activity.module.login.LoginResponse;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.AppCommon;
import wj.retroaction.app.activity.utils.JsonUtil;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.StringUtils;

public class BaseFragment extends Fragment {
	/**
	 * Assigned in onAttach; the open helpers and analytics calls need it, so they only work once
	 * the fragment is attached.
	 */
	Context mContext;
	private String activityName=null;
	
	@Override
	public void onAttach(Context context) {
		mContext = context;
		super.onAttach(context);
		// The name is read once at attach time and reused for every later page start and end.
		activityName = StringUtils.getTopActivityName(mContext);
	}

	/**
	 * A non-static inner class, so each callback instance holds a reference to its fragment.
	 */
	public abstract class MyResultCallback<T> extends OkHttpClientManager.ResultCallback<T> {

	}

	protected void openActivity(Class<?> pClass) {
		openActivity(pClass, null);
	}

	protected void openActivity(Class<?> pClass, Bundle pBundle) {
		Intent intent = new Intent(mContext, pClass);
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		startActivity(intent);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(mContext);
		MobclickAgent.onPageEnd(activityName);

	}

	public void openHasAuthActivity(String name, Class<?> pClass, int command) {
		// The login data is read through the library BaseApplication's static context, not through
		// the Application class in this package.
		LoginResponse cusInfor=(LoginResponse) SPUtils.readObject(BaseApplication.context,"sp_login_object");

		Bundle bundle = new Bundle();
		if ( AppCommon.isLogin()&&cusInfor!=null) {
			// 已登录

			if (cusInfor.getIsCer() == 1 && cusInfor.getIsRenter() == 1) {
				// 已认证,已租房
				if (pClass != null) {
					// Command 3 opens an unlock screen instead of pClass, although pClass must
					// still be non-null to reach this branch.
					if (command == 3){
						// The flag is inverted: when the power lock setting is false or missing,
						// the unlock screen opens directly.
						boolean is_lockscreen = !(boolean) SPUtils.get(BaseApplication.context,"pi_setpower_lock", false);

						if (is_lockscreen) {
							openActivity(UnlockPowerDoorActivity.class);
						}else {
							String l_time = SPUtils.get(BaseApplication.context,"sp_locktime", "").toString();
							// If the saved lock time is more than 20 units old by
							// strTimeDifference, the user goes through the gesture check first;
							// otherwise the unlock screen opens directly.
							if (JsonUtil.strTimeDifference(l_time) > 20) {
								openActivity(CheckoutGestureLockActivity.class);
							} else {
								openActivity(UnlockPowerDoorActivity.class);

							}
						}

					}else {
						openActivity(pClass);
					}


				}

			} else {
				// 未认证
				bundle.putInt("key_enter_guide", command);
				// The original command reaches the guide under key_enter_guide.
				openActivity(AuthGuideActivity.class, bundle);
			}

		} else {
			// 未登录
			openActivity(LoginActivity.class);
		}
	}

	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(mContext);
		MobclickAgent.onPageStart(activityName);
	}
}
