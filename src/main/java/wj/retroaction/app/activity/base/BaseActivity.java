package wj.retroaction.app.activity.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.android.baselibrary.base.ActivityManager;
import com.umeng.analytics.MobclickAgent;

import wj.retroaction.app.activity.okhttp.OkHttpClientManager;

/**
 * The older screens' base activity: keeps itself on the program's activity stack (so that a lost
 * login can close every screen), reports page start and end to analytics, and opens screens.
 */
public class BaseActivity extends AppCompatActivity {

    protected Context context;

    /**
     * This is an inner, non-static class, so each callback holds its activity until it is
     * released.
     */
    public abstract class MyResultCallback<T> extends OkHttpClientManager.ResultCallback<T> {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // This pairs with removeActivity in onDestroy, so a screen is on the stack only while it
        // lives.
        ActivityManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent.onResume and onPause are paired per activity, so each page's time counts
        // from resume to pause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        ActivityManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    protected void openActivity(Class<?> pClass) {
        openActivity(pClass, null);
    }

    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(this, pClass);
        // A null bundle adds no extras.
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    /** Opens a screen with one string extra. */
    protected void openActivity(Class<?> pClass, String key, String value) {
        startActivity(new Intent(this, pClass).putExtra(key, value));
    }

    /** Opens a screen with one string extra and the user it is about ("fuid"). */
    protected void openActivity(Class<?> pClass, String key, String value, String fuid) {
        // The user goes under the fixed key "fuid", next to the caller's own key.
        startActivity(new Intent(this, pClass).putExtra(key, value).putExtra("fuid", fuid));
    }
}
