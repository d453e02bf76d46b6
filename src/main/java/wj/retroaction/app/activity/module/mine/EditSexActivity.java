/*
 * Shows two checkboxes for the value passed in the "sex" intent extra and saves a new choice as
 * soon as a box is tapped. Ticking the first box sends "1" and the second sends "0", both through
 * saveNickName as a POST with uid and token from SPUtils. A "200" result code broadcasts
 * MINEREFRESH and closes the screen; any other code shows a failure toast and restores the boxes
 * from the original extra.
 */
package wj.retroaction.app.activity.module.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseActivity;
import wj.retroaction.app.activity.base.HttpRespData;
import wj.retroaction.app.activity.utils.AppCommon;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;

/**
 * 选择性别
 */
public class EditSexActivity extends BaseActivity {

	/**
	 * Same action string as EditNickName.MINEREFRESH, so one receiver can handle both screens.
	 */
	public final static String MINEREFRESH = "mineRefresh";
	private String sex;
	private LinearLayout ll_nan;
	private LinearLayout ll_nv;
	private CheckBox im_nan;
	private CheckBox im_nv;
	private HttpUtils httpUtils;
	String uid = "";
	String token = "";
	private Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_sex);
		initView();
	}

	private void initView() {

		uid = (String) SPUtils.get(this, "uid", "");
		token = (String) SPUtils.get(this, "token", "");
		sex = getIntent().getStringExtra("sex");

		httpUtils = new HttpUtils();

		new TitleBuilder(this).setTitleText("选择性别").setLeftText("取消")
				.setLeftOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						EditSexActivity.this.finish();

					}
				}).build();

		ll_nan = (LinearLayout) findViewById(R.id.ll_nan);
		ll_nv = (LinearLayout) findViewById(R.id.ll_nv);
		im_nan = (CheckBox) findViewById(R.id.img_nan);
		im_nv = (CheckBox) findViewById(R.id.img_nv);

		// Any value containing "男" ticks the first box; every other value ticks the second.
		if (sex.contains("男")) {
			im_nan.setChecked(true);
			im_nv.setChecked(false);
		} else {
			im_nan.setChecked(false);
			im_nv.setChecked(true);
		}

		im_nan.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Both boxes are set by hand so exactly one stays ticked. Tapping the box that is
				// already ticked re-ticks it and sends the request again.
				im_nan.setChecked(true);
				im_nv.setChecked(false);
				saveNickName("1");

			}
		});
		im_nv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				im_nan.setChecked(false);
				im_nv.setChecked(true);
				saveNickName("0");

			}
		});
	}

	/**
	 * 保存性别
	 */
	private void saveNickName(String sex) {
		// These locals shadow the fields and re-read uid and token from SPUtils when the request
		// is built.
		String uid = (String) SPUtils.get(EditSexActivity.this, "uid", "");
		String token = (String) SPUtils.get(EditSexActivity.this, "token", "");
		String version = "2.4.1";
		final RequestParams params = new RequestParams();
		params.addQueryStringParameter("uid", uid);
		params.addQueryStringParameter("token", token);
		params.addQueryStringParameter("version", version);
		params.addQueryStringParameter("sex", sex);
		httpUtils.configTimeout(10000);
		httpUtils.send(HttpRequest.HttpMethod.POST,
				"https://appnew.example/api/common/0302", params,
				new RequestCallBack<String>() {

					@Override
					public void onStart() {
						super.onStart();
						// The dialog is created here and dismissed in onFailure or onSuccess, so
						// those callbacks rely on onStart having run first.
						dialog = AppCommon.createLoadingDialog(
								EditSexActivity.this, "正在保存....");
						dialog.show();
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						dialog.dismiss();
						DG_Toast.show("保存失败，请重试....");
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {

						dialog.dismiss();
						HttpRespData httpRespData = HttpRespData
								.createFromStr(responseInfo.result);
						if (httpRespData.getResultCode().equals("200")) {
							DG_Toast.show("保存成功！");
							Intent intent = new Intent(MINEREFRESH);
							EditSexActivity.this.sendBroadcast(intent);

							EditSexActivity.this.finish();// 关闭页面

						} else {
							DG_Toast.show("保存失败，请重试....");
							// Restores the boxes from the sex extra captured in initView, not from
							// the value just sent. The onFailure path above leaves the boxes
							// showing the new choice.
							boolean nan = EditSexActivity.this.sex.contains("男");
							im_nan.setChecked(nan);
							im_nv.setChecked(!nan);
						}

					}
				});
	}
}
