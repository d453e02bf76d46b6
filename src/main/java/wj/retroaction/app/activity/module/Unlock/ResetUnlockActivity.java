/*
 * Collects a phone number and an ID card number, then posts them with the stored uid and token.
 * The submit button in the title bar starts the chain: it checks the phone format, then
 * saveNickName sends the verification request. If that request succeeds, its callback either calls
 * getResetPass with the intent's type and contractNum, or opens SetGestureLockActivity. Each input
 * has a clear icon that is shown only while its field holds text.
 */
package wj.retroaction.app.activity.module.Unlock;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseActivity;
import wj.retroaction.app.activity.bean.LockManageBean;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.OnClickUtils;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.StringUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;

public class ResetUnlockActivity extends BaseActivity {
	/**
	 * Clear icon for et_cardid; visible only while that field is non-empty, and tapping it empties
	 * the field.
	 */
	private ImageView				im_check;
	/**
	 * Clear icon for et_phoneNum, kept in step with that field the same way im_check is.
	 */
	private ImageView				im_check1;
	@ViewInject(R.id.et_cardid)
	private EditText				et_cardid;
	@ViewInject(R.id.et_phoneNum)
	private EditText				et_phoneNum;

	private LockManageBean		lockBean;

	private HttpUtils		httpUtils;
	private String			type;
	/**
	 * Read from the launching intent; when non-empty, a successful verification goes to
	 * getResetPass instead of the gesture-lock screen.
	 */
	private String contractNum;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_unlock_password);
		initView();




	}

	private void initView() {
		httpUtils = new HttpUtils();
		// Must run before the code below touches et_cardid or et_phoneNum, because those annotated
		// fields are only filled in by the injection.
		ViewUtils.inject(this);
		im_check = (ImageView) findViewById(R.id.img_check);
		im_check1 = (ImageView) findViewById(R.id.img_check1);

		new TitleBuilder(this).setTitleText("身份验证").setLeftImage(R.drawable.back).setRightText("提交").setRightOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// isFastClick stops repeated taps from starting duplicate requests; only the phone
				// number is validated here, and the ID number is sent as typed.
				if (!OnClickUtils.isFastClick()) {
					if (!check_phone(et_phoneNum.getText() + "")) {
						return;
					}
					saveNickName();
				}
			}
		}).setLeftOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}

		}).build();
		// Sets the starting visibility of the icons, since the text watchers below only react to
		// later edits.
		if (et_cardid.getText().length() > 0) {
			im_check.setVisibility(View.VISIBLE);
		} else {
			im_check.setVisibility(View.GONE);
		}
		if (et_phoneNum.getText().length() > 0) {
			im_check1.setVisibility(View.VISIBLE);
		} else {
			im_check1.setVisibility(View.GONE);
		}
		et_cardid.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (et_cardid.getText().length() > 0) {
					im_check.setVisibility(View.VISIBLE);
				} else {
					im_check.setVisibility(View.GONE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		et_phoneNum.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (et_phoneNum.getText().length() > 0) {
					im_check1.setVisibility(View.VISIBLE);
				} else {
					im_check1.setVisibility(View.GONE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		im_check.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				et_cardid.getText().clear();
			}
		});
		im_check1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				et_phoneNum.getText().clear();
			}
		});

		// These extras are only read again in the success callback of saveNickName, which cannot
		// run before initView has returned.
		lockBean = (LockManageBean) getIntent().getSerializableExtra("LockManageBean");
		type = getIntent().getStringExtra("type");
		contractNum =  getIntent().getStringExtra("contractNum");

	}

	private boolean check_IDcode(String phone) {
		// Accepts exactly 15 digits, or 17 digits followed by a digit or an uppercase X; 17 digits
		// followed by a lowercase x fails and shows a toast.
		String regEx = "(^\\d{15}$)|(^\\d{17}([0-9]|X)$)";
		Pattern pattern = Pattern.compile(regEx);
		Matcher matcher = pattern.matcher(phone);
		if (matcher.matches()) {
			return true;
		} else {
			DG_Toast.show("非法身份证号");
			return false;
		}
	}

	private boolean check_phone(String phone) {
		// Requires 11 digits starting with 1: 13800000000 passes, while 12 digits or a leading +86
		// fails, shows a toast and stops the submit.
		String regEx = "^1[0-9]{10}$";
		Pattern pattern = Pattern.compile(regEx);
		Matcher matcher = pattern.matcher(phone);
		if (matcher.matches()) {
			return true;
		} else {
			DG_Toast.show("非法手机号");
			return false;
		}
	}

	private void saveNickName() {
		// uid and token fall back to empty strings when nothing is stored, and they are still sent
		// in that case.
		String uid = (String) SPUtils.get(this, "uid", "");
		String token = (String) SPUtils.get(this, "token", "");
		RequestParams params = new RequestParams();// 请求参数
		params.addQueryStringParameter("uid", uid);
		params.addQueryStringParameter("token", token);
		params.addQueryStringParameter("cellPhone", et_phoneNum.getText() + "");
		params.addQueryStringParameter("idcardNum", et_cardid.getText() + "");
		// The timeout is set on the shared httpUtils instance, so it also carries over to the
		// later getResetPass request.
		httpUtils.configTimeout(10000);
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://appnew.example/api/common/0806", params, new RequestCallBack<String>() {

			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				Log.e("身份验证失败--------------", error.toString());
				DG_Toast.show("保存失败，请重试...");
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {

				Log.e("test", responseInfo.result);
				try {
					JSONObject sourceObj = new JSONObject(responseInfo.result);
					// A response without code, or a failed one without msg, throws JSONException,
					// which is only printed, so the user sees no message.
					if (sourceObj.getString("code").equals("200")) {
						// Which way a success goes depends only on contractNum from the intent;
						// the gesture-lock path also closes this screen.
						if(StringUtils.isNotEmpty(contractNum)){
							getResetPass(type,contractNum);
						}else{
							openActivity(SetGestureLockActivity.class);
							finish();
						}
					} else {
						String msg = sourceObj.getString("msg");
						DG_Toast.show(msg);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 0804  重置密码
	 * @param rentalType
	 * @param contractNum
     */
	private void getResetPass(String rentalType, String contractNum) {
		String uid = (String) SPUtils.get(this, "uid", "");
		String token = (String) SPUtils.get(this, "token", "");
		RequestParams params = new RequestParams();// 请求参数
		params.addQueryStringParameter("uid", uid);
		params.addQueryStringParameter("token", token);
		// Sent as a fixed literal, not read from the installed app.
		params.addQueryStringParameter("version", "2.4.1");
		params.addQueryStringParameter("rentalType", rentalType);
		params.addQueryStringParameter("contractNum", contractNum);
		httpUtils.configTimeout(10000);
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://appnew.example/api/common/0804", params, new RequestCallBack<String>() {

			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				DG_Toast.show("请求失败...");
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				Log.e("test", "***************2222===" + responseInfo.result);
				try {
					JSONObject sourceObj = new JSONObject(responseInfo.result);
					// Success only closes this activity and does not open the gesture-lock screen,
					// unlike the path without a contract number in saveNickName.
					if (sourceObj.getString("code").equals("200")) {
						DG_Toast.show("请求成功！");
						finish();

					} else {
						String msg = sourceObj.getString("msg");
						DG_Toast.show(msg);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
}
