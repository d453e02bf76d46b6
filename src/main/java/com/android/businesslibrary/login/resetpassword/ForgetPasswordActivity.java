/*
 * Password-reset screen: collects phone, verification code and new password and hands them to
 * ForgetPasswordPresenter, while PublicPresenter sends the verification code. Clicks pass through
 * AllClickSingleAspect, which wraps onClick_aroundBody0 in a closure, so the real click logic
 * lives in that static method. A watcher on each field formats the phone number and enables the
 * submit button only when all three fields hold text. The presenter's start and failure callbacks
 * toggle the same button during a request.
 */
package com.android.businesslibrary.login.resetpassword;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.publicrequest.PublicPresenter;
import com.android.baselibrary.publicrequest.PublicView;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.MClearEditText;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.R;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.login.DaggerLoginComponent;
import com.android.businesslibrary.login.LoginModule;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@IshangzuApi(swipeback = true)
public class ForgetPasswordActivity extends
		BaseActivity<ForgetPasswordPresenter> implements ForgetPasswordView,
		PublicView, View.OnClickListener {
	/**
	 * Static description of the onClick join point, built once when the class loads and reused for
	 * every click.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0 = null;

	@Inject
	ForgetPasswordPresenter mResetPasswordPresenter;

	@Inject
	PublicPresenter mPublicPresenter;

	MClearEditText phoneNum, code, passwordNum;
	TextView btnGetCode;
	Button enter;

	static {
		ajc$preClinit();
	}

	/**
	 * Records the onClick signature, with one View parameter and a void return, so each click's
	 * join point is made without rebuilding it.
	 */
	private static void ajc$preClinit() {
		Factory factory = new Factory("ForgetPasswordActivity.java", ForgetPasswordActivity.class);
		ajc$tjp_0 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick",
						"com.android.businesslibrary.login.resetpassword.ForgetPasswordActivity",
						"android.view.View", "view", "", "void"), 100);
	}

	@Override
	protected int getLayoutView() {
		return R.layout.activity_reset_password;
	}

	@Override
	public void onTitleClickListen(TitleBuilder.TitleButton Button) {
		switch (Button) {
		case LEFT:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected ForgetPasswordPresenter getChildPresenter() {
		return mResetPasswordPresenter;
	}

	@Override
	public void initInjector() {
		DaggerLoginComponent.builder()
				.applicationComponent(getApplicationComponent())
				.loginModule(new LoginModule(this)).build().inject(this);
		// Runs after injection, since mPublicPresenter stays null until inject returns.
		mPublicPresenter.attachView(this);
	}

	@Override
	public void initToolBar(TitleBuilder mTitleBuilder) {
		setToolBarVisible(View.GONE);
	}

	@Override
	public void initUiAndListener() {
		phoneNum = (MClearEditText) $(R.id.phone_num);
		code = (MClearEditText) $(R.id.code);
		btnGetCode = (TextView) $(R.id.btnGetCode);
		passwordNum = (MClearEditText) $(R.id.password_num);
		enter = (Button) $(R.id.enter);
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.btnGetCode).setOnClickListener(this);
		findViewById(R.id.enter).setOnClickListener(this);

		phoneNum.addTextChangedListener(new ForgetTextWatcher(phoneNum));
		code.addTextChangedListener(new ForgetTextWatcher(code));
		passwordNum.addTextChangedListener(new ForgetTextWatcher(passwordNum));
	}

	/**
	 * Reached only through the aspect by way of ForgetPasswordActivity$AjcClosure1; it is static,
	 * so the activity is passed in explicitly.
	 */
	static final void onClick_aroundBody0(ForgetPasswordActivity activity, View v, JoinPoint point) {
		if (v.getId() == R.id.back) {
			activity.finish();
		} else if (v.getId() == R.id.btnGetCode) {
			// Requests a code for the phone text as displayed, spaces included, then moves focus
			// to the code field so the user can type it.
			activity.mPublicPresenter.getVaildateCode(activity.btnGetCode, activity.phoneNum.getText()
					.toString(), "login", "#FF3366", "#CCCCCC");
			activity.code.setFocusable(true);
			activity.code.setFocusableInTouchMode(true);
			activity.code.requestFocus();
		} else if (v.getId() == R.id.enter) {
			// Validation happens in the presenter; the analytics event is sent on every tap,
			// whether or not the input passes.
			activity.mResetPasswordPresenter.resetPassword(activity.phoneNum.getText()
					.toString(), activity.code.getText().toString(), activity.passwordNum
					.getText().toString());

			SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),
					"ForgetPassword_Reset_click");
		}
	}

	@Override
	public void onClick(View v) {
		// The click body runs through the single-click aspect
		try {
			JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
			AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
			Object[] state = {this, v, point};
			// The aspect decides whether the closure runs; any throwable it raises, checked or
			// not, is rethrown unchanged through sneakyThrow.
			aspect.aroundSingleClick(new ForgetPasswordActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public void getVaildateCodefailed() {

	}

	@Override
	public void startResetRequest() {
		// Disabled while a request is in flight; resetFailed enables it again, and on success the
		// screen closes instead.
		enter.setEnabled(false);
	}

	@Override
	public void resetSuccess() {
		finish();
	}

	@Override
	public void resetFailed() {
		enter.setEnabled(true);
	}

	@Override
	protected View getLoadingTargetView() {
		return $(R.id.ll_reset_password_target_view);
	}

	@Override
	public String getActivityTag() {
		return "ForgetPassword_page";
	}

	@Override
	public void getSuccess(Object object) {

	}

	@Override
	public void getFail(Object object) {

	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call site, so a checked throwable leaves
		// unchanged; the return type only lets callers write throw sneakyThrow(...), since the
		// method never returns.
		throw (T) thrown;
	}

	private class ForgetTextWatcher implements TextWatcher {
		EditText mEditText;

		public ForgetTextWatcher(EditText editText) {
			this.mEditText = editText;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence str, int start, int before, int count) {
			// Formats the phone as 3-4-4 with spaces. Typing into "138" gives "1381", which
			// becomes "138 1"; deleting back to "138 " trims it to "138". Length 9 works alike:
			// "138 12345" becomes "138 1234 5", and "138 1234 " becomes "138 1234". setText calls
			// this watcher again, but the new length is then 5, 3, 10 or 8, so it does not repeat.
			if (mEditText.getId() == R.id.phone_num) {
				String content = str.toString();
				int length = content.length();
				if (length == 4) {
					if (content.substring(3).equals(new String(" "))) {
						content = content.substring(0, 3);
						mEditText.setText(content);
						mEditText.setSelection(content.length());
					} else {
						content = content.substring(0, 3) + " "
								+ content.substring(3);
						mEditText.setText(content);
						mEditText.setSelection(content.length());
					}
				} else if (length == 9) {
					if (content.substring(8).equals(new String(" "))) {
						content = content.substring(0, 8);
						mEditText.setText(content);
						mEditText.setSelection(content.length());
					} else {
						content = content.substring(0, 8) + " "
								+ content.substring(8);
						mEditText.setText(content);
						mEditText.setSelection(content.length());
					}
				}
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Checks all three fields, not just the one that changed, so the button follows their
			// combined state.
			if (StringUtils.isNotEmpty(phoneNum.getText().toString())
					&& StringUtils.isNotEmpty(code.getText().toString())
					&& StringUtils.isNotEmpty(passwordNum.getText().toString())) {
				enter.setEnabled(true);
			} else {
				enter.setEnabled(false);
			}
		}

	}
}
