/*
 * Lets the user edit their occupation. onCreate reuses the nickname screen's layout, fills the
 * field from the "profession" extra and wires the clear button and the title bar's cancel and
 * save. save trims the text and refuses an empty value. It then POSTs uid, token, version and
 * occupation to 0302 behind a loading dialog. On a "200" result code it broadcasts
 * EditNickName.MINEREFRESH and closes; any other code shows the server's message and keeps the
 * screen open. The dialog field is shared by save and its callback, which dismisses it on every
 * outcome.
 */
package wj.retroaction.app.activity.module.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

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
import wj.retroaction.app.activity.utils.StringUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;

/**
 * Edits the user's occupation (extra "profession": the current one) in the nickname screen's
 * layout, and saves it with 0302 as EditNickName saves the nickname.
 */
public class professionActivity extends BaseActivity {
    /**
     * The layout's et_userName field, used here for the occupation instead of a name.
     */
    private EditText et_job;
    /**
     * Set by save just before the request goes out; both callbacks dismiss it, so it must exist
     * before send is called.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_nickname);
        et_job = (EditText) findViewById(R.id.et_userName);
        et_job.setHint("请输入职业");
        // Null when the caller passed no current occupation; the field then starts empty instead
        // of showing "null".
        String profession = getIntent().getStringExtra("profession");
        et_job.setText(profession == null ? "" : profession);
        findViewById(R.id.img_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only clears the text; nothing is sent until save is tapped.
                et_job.setText("");
            }
        });
        new TitleBuilder(this).setTitleText("职业").setLeftText("取消")
                .setRightText("保存")
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        save();
                    }
                }).setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).build();
    }

    private void save() {
        // Trimmed before the check, so a field of only spaces is refused, and a value such as "
        // cook " is sent as "cook".
        String occupation = et_job.getText().toString().trim();
        if (StringUtils.isEmpty(occupation)) {
            DG_Toast.show("职业不能为空!");
            return;
        }
        RequestParams params = new RequestParams();
        // uid and token come from the stored preferences, with "" as the default when none are
        // stored.
        params.addQueryStringParameter("uid", (String) SPUtils.get(this, "uid", ""));
        params.addQueryStringParameter("token", (String) SPUtils.get(this, "token", ""));
        params.addQueryStringParameter("version", "2.0");
        params.addQueryStringParameter("occupation", occupation);
        // A new dialog for each save, kept in the field so the callback can dismiss this one.
        dialog = AppCommon.createLoadingDialog(this, "正在保存....");
        dialog.show();
        new HttpUtils().send(HttpRequest.HttpMethod.POST, "http://appnew.example/api/common/0302", params,
                new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // Called when the request itself fails; the screen stays open so the user
                        // can tap save again.
                        dialog.dismiss();
                        DG_Toast.show("保存失败，请重试....");
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        dialog.dismiss();
                        HttpRespData httpRespData = HttpRespData.createFromStr(responseInfo.result);
                        // The code is compared as the string "200"; any other code keeps the
                        // screen open and shows the server's resultMsg.
                        if (httpRespData.getResultCode().equals("200")) {
                            DG_Toast.show("保存成功！");
                            // Sent before finish, using the action string defined on EditNickName.
                            sendBroadcast(new Intent(EditNickName.MINEREFRESH));
                            finish();
                        } else {
                            DG_Toast.show(httpRespData.getResultMsg());
                        }
                    }
                });
    }
}
