/*
 * Collects a phone number, a document type and a document number, checks them locally, and posts
 * them asynchronously for identity verification. The type dialog records the chosen list index in
 * preNum, and submitID maps that index to the server's type code. If the response code is "200",
 * the saved login object is marked verified and renter. The page matching command then opens, and
 * both this activity and the guide page held in AuthGuideActivity.instance are finished. The
 * loading dialog is shown just before the request, and each callback dismisses it.
 */
package wj.retroaction.app.activity.module.authguide;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseActivity;
import com.android.baselibrary.base.BaseApplication;
import wj.retroaction.app.activity.module.Unlock.CheckoutGestureLockActivity;
import wj.retroaction.app.activity.module.Unlock.SetGestureLockActivity;
import wj.retroaction.app.activity.module.Unlock.UnlockPowerDoorActivity;
import wj.retroaction.app.activity.module.baojie.CleaningServiceActivity;
import wj.retroaction.app.activity.module.baoxiu2.page.BaoXiu2Submit;
import wj.retroaction.app.activity.module.login.LoginResponse;
import wj.retroaction.app.activity.module.mine.Contract.ContractListActivity;
import wj.retroaction.app.activity.module.rent3.page.Activity_Rent3;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.AppCommon;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.StringUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;

/**
 * 身份验证界面
 * <p/>
 * 这里会接一个参数
 * 1 房租缴费
 * 2 保洁
 * 3 智能开锁
 * 4 保修
 * 5 合同列表
 */
public class AuthenticationActivity extends BaseActivity {

    @ViewInject(R.id.edittext_name)
    EditText edittext_name;
    @ViewInject(R.id.edittext_idcard_number)
    TextView edittext_idcard_number;
    @ViewInject(R.id.edittext_idcard)
    EditText edittext_idcard;

    /**
     * Codes 1 to 5 come from AuthGuideActivity; onResponse also handles 6 (finish only) and 7
     * (SetGestureLockActivity), and any other value opens nothing, yet still finishes both pages.
     */
    int command;
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        ViewUtils.inject(this);
        initView();
        // Created after initView; the submit button that needs it can only be tapped after
        // onCreate has returned.
        dialog = AppCommon.createLoadingDialog(this, "正在加载");
    }

    /**
     * 获取intent中的参数
     */
    private void initView() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            command = bundle.getInt("key_enter_guide");
        }

        new TitleBuilder(this).setLeftImage(R.drawable.back).setTitleText("身份验证").setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AuthenticationActivity.this.finish();
            }
        }).setRightText("提交").setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitID();
            }
        });

        edittext_idcard_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择证件类型
                showSingleChoice();
            }
        });
    }


    /**
     * preNum is the index of the last choice in R.array.idcard, and it is reused as the
     * preselected item; submitID reloads seletedNumber from preNum and then overwrites it with the
     * server type code.
     */
    int seletedNumber = 0;
    int preNum = 0;

    /**
     * 选择证件类型弹框
     */
    private void showSingleChoice() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // 弹出式单选对话框
        builder.setSingleChoiceItems(R.array.idcard, preNum, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                seletedNumber = which;
                preNum = which;
                String hoddy = getResources().getStringArray(R.array.idcard)[which];
                // The label written here is what submitID tests for emptiness as the sign that a
                // type was chosen.
                edittext_idcard_number.setText(hoddy);
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * 提交身份证信息
     */
    private void submitID() {
        // type:证件类型 1：身份证 2：护照 4：台胞证 5:港澳通行证
        // idcardNum:证件号码
        // phone:手机号

        String name = edittext_name.getText().toString();
        String idcard = edittext_idcard.getText().toString();
        String idcardLeixing = edittext_idcard_number.getText().toString();

        // The checks run in order, and the first one that fails shows a toast and sends nothing.
        if (StringUtils.isEmpty(name)) {
            DG_Toast.show("手机号不能为空");
        } else if (name.length() != 11) {
            DG_Toast.show("请输入正确的手机号码");
        } else if (StringUtils.isEmpty(idcardLeixing)) {
            DG_Toast.show("请选择证件类型");
        } else if (StringUtils.isEmpty(idcard)) {
            DG_Toast.show("证件号不能为空");
        } else {


            // Maps the list index to the type code from the comment above: 0→1, 1→2, 2→4, 3→5. For
            // example, choosing index 2 sends "4" and requires a length of 8 to 10, so a
            // 9-character number passes and an 11-character one fails.
            seletedNumber = preNum;
            // 证件号码验证
            switch (seletedNumber) {
                case 0://中国身份证
                    seletedNumber = 1;
                    // For the ID card only an upper bound is checked: any length up to 18 passes.
                    if (idcard.length() > 18) {
                        DG_Toast.show("请输入正确的身份证号码");
                        return;
                    }
                    break;
                case 1://中国护照
                    seletedNumber = 2;
                    // For the passport only a lower bound applies: any length of 5 or more passes.
                    if (idcard.length() < 5) {
                        DG_Toast.show("请输入正确的护照号码");
                        return;
                    }
                    break;
                case 2://台胞证
                    seletedNumber = 4;
                    if (idcard.length() < 8 || idcard.length() > 10) {
                        DG_Toast.show("请输入正确的台胞证号码");
                        return;
                    }
                    break;
                case 3://港澳通行证
                    seletedNumber = 5;
                    if (idcard.length() < 9 || idcard.length() > 11) {
                        DG_Toast.show("请输入正确的港澳通行证号码");
                        return;
                    }
                    break;
            }

            // 网络请求
            dialog.show();
            List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();

            params.add(new OkHttpClientManager.Param("idcardNum", idcard));
            params.add(new OkHttpClientManager.Param("type", ("" + seletedNumber)));
            params.add(new OkHttpClientManager.Param("phone", name));

            // The response is handled asynchronously by the callbacks below. onError only logs and
            // dismisses the dialog, so the user sees no message on a network failure.
            OkHttpClientManager.postAsyn("https://appnew.example/api/common/0318", params, new MyResultCallback<String>() {
                @Override
                public void onError(Request request, String msg, Exception e) {
                    e.printStackTrace();
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onResponse(String response) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    try {
                        if (response != null) {

                            // A body that is not JSON, or that lacks "code", throws a
                            // JSONException; it is caught below and only logged, so no toast
                            // appears.
                            JSONObject obj = new JSONObject(response);

                            // The code is compared as the string "200"; any other value shows the
                            // server's "msg" and leaves the user on this page to retry.
                            if (obj.getString("code").equals("200")) {
                                // Setting both flags to 1 means AuthGuideActivity.initView will
                                // hide both buttons the next time it opens.
                                LoginResponse loginResponse = (LoginResponse) SPUtils.readObject(BaseApplication.context, "sp_login_object");
                                if (loginResponse != null) {
                                    loginResponse.setIsCer(1);//已认证
                                    loginResponse.setIsRenter(1);//是租客
                                }
                                SPUtils.saveObject(BaseApplication.context, "sp_login_object", loginResponse);

                                switch (command) {
                                    case 1:// 房租缴费
                                        openActivity(Activity_Rent3.class);
                                        break;
                                    case 2:
                                        openActivity(CleaningServiceActivity.class);
                                        break;// 保洁服务
                                    case 3:

                                        // The "pi_setpower_lock" flag, which defaults to false
                                        // when unset, decides the unlock route: false opens
                                        // UnlockPowerDoorActivity, and true opens
                                        // CheckoutGestureLockActivity.
                                        boolean isOpen = (Boolean) SPUtils.get(BaseApplication.context, "pi_setpower_lock", false);

                                        if (isOpen == false) {
                                            openActivity(UnlockPowerDoorActivity.class);
                                        } else {
                                            openActivity(CheckoutGestureLockActivity.class);
                                        }
                                        break;// 智能开锁
                                    case 4:
                                        openActivity(BaoXiu2Submit.class); // 报修
                                        break;
                                    case 5:
                                        openActivity(ContractListActivity.class);
                                        break; // 合同列表
                                    case 6:
                                        AuthenticationActivity.this.finish();
                                        break;
                                    case 7:
                                        openActivity(SetGestureLockActivity.class);
                                        break;
                                }
                                // Finishing the guide page as well means that going back from the
                                // newly opened page skips both the guide and verification screens.
                                if (AuthGuideActivity.instance != null) {
                                    AuthGuideActivity.instance.finish();
                                }
                                // Clearing the static reference means a later successful submit
                                // does not act on this finished guide page.
                                AuthGuideActivity.instance = null;
                                System.gc();
                                AuthenticationActivity.this.finish();

                            } else {
                                DG_Toast.show(obj.getString("msg"));
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

}
