package wj.retroaction.app.activity.module.login;

/**
 * The older screens' login: the program's login screen (com.android.businesslibrary.login), whose
 * stored login the older screens read through SPUtils.
 */
public class LoginActivity extends com.android.businesslibrary.login.LoginActivity {
}
