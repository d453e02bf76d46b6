/*
 * Settings screen with one checkbox that mirrors the boolean preference "pi_setpower_lock".
 * Ticking the box does not write the preference; it opens AuthenticationActivity with
 * key_enter_guide 7. Unticking writes false directly. onResume reads the flag again, so the box
 * shows whatever value the authentication screen left behind. The back button unticks the box,
 * logs an event and closes the screen.
 */
package wj.retroaction.app.activity.module.Unlock;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseActivity;
import com.android.baselibrary.base.BaseApplication;
import wj.retroaction.app.activity.module.authguide.AuthenticationActivity;
import wj.retroaction.app.activity.utils.ClickEventUtils;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;

/**
 * 更多设置
 */
public class UnlockSeting extends BaseActivity{
    @ViewInject(R.id.ck_Password)
    private CheckBox ck_Password;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlock_seting);
        initView();
    }

    private void initView() {
        // Must run after setContentView and before ck_Password is used, since the injected field
        // is null until then.
        ViewUtils.inject(this);
        new TitleBuilder(this).setTitleText("更多设置").setLeftImage(R.drawable.back).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setChecked does not fire the OnClickListener, so unticking here leaves the
                // stored preference unchanged.
                ck_Password.setChecked(false);
                MobclickAgent.onEvent(UnlockSeting.this, ClickEventUtils.GESTEPASSWORDCLICK);
                finish();
            }
        }).build();

        /*绑定手势密码*/
        if ((Boolean) SPUtils.get(this, "pi_setpower_lock",false)) {
            ck_Password.setChecked(true);
        } else {
            ck_Password.setChecked(false);
        }
        ck_Password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time the click listener runs, isChecked already returns the new state
                // after the tap.
                if (ck_Password.isChecked()) {
                    MobclickAgent.onEvent(UnlockSeting.this, ClickEventUtils.PASSWORDRESET);
                    Bundle bundle = new Bundle();
                    bundle.putInt("key_enter_guide", 7);
                    openActivity(AuthenticationActivity.class, bundle);
                } else {
                    SPUtils.put(UnlockSeting.this,"pi_setpower_lock",false);
                }
            }
        });

    }
    @Override
    protected void onResume() {
        super.onResume();
        Log.e("test","333******="+ !SPUtils.get(BaseApplication.context, "pi_SetGesture", "").toString().isEmpty());
        Log.e("test","444******="+SPUtils.get(BaseApplication.context,"pi_setpower_lock",false));
        // Reloaded on every resume so returning from the authentication screen updates the box.
        if ((Boolean) SPUtils.get(this, "pi_setpower_lock",false)) {
            ck_Password.setChecked(true);
        } else {
            ck_Password.setChecked(false);
        }
    }
}
