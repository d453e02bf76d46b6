/*
 * Lets the user edit a nickname passed in through the "nickName" intent extra, trims the text
 * while typing so its weighted length stays at 8 or less, and posts the result to the server. The
 * text watcher does the trimming and shows or hides the clear icon. The title bar's save button
 * runs check_edtName on non-blank text and then calls saveNickName, which sends uid and token from
 * SPUtils along with the nickname. A "200" result code broadcasts MINEREFRESH and closes the
 * screen; any other code shows the server's message.
 */
package wj.retroaction.app.activity.module.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseActivity;
import wj.retroaction.app.activity.base.HttpRespData;
import wj.retroaction.app.activity.utils.AppCommon;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.NetworkUtils;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.SpecialUtil;
import wj.retroaction.app.activity.utils.StringUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;

/**
 * 编辑昵称
 */
public class EditNickName extends BaseActivity {

    /**
     * Broadcast action sent after a successful save; EditSexActivity declares the same string, so
     * one receiver can handle both screens.
     */
    public final static String MINEREFRESH = "mineRefresh";
    private String nickName;
    private EditText et_userName;
    private ImageView im_check;
    private HttpUtils httpUtils;
    /**
     * Filled in initView, but saveNickName declares its own locals and reads SPUtils again, so
     * these fields are not what gets sent.
     */
    String uid = "";
    String token = "";
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_nickname);
        initView();
    }

    private void initView() {

        uid = (String) SPUtils.get(this, "uid", "");
        token = (String) SPUtils.get(this, "token", "");
        nickName = getIntent().getStringExtra("nickName");

        httpUtils = new HttpUtils();

        new TitleBuilder(this).setTitleText("昵称").setLeftText("取消")
                .setRightText("保存")
                .setRightOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only non-blank text goes through check_edtName. Blank text goes straight
                        // to saveNickName, which rejects it with the empty-nickname toast, so both
                        // paths end in the same method.
                        if (StringUtils.isNotEmpty(et_userName.getText()
                                .toString().trim())) {
                            if (check_edtName(et_userName.getText().toString())) {
                                saveNickName();
                            }
                        } else {
                            saveNickName();
                        }

                    }
                }).setLeftOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        EditNickName.this.finish();

                    }
                }).build();

        et_userName = (EditText) findViewById(R.id.et_userName);
        im_check = (ImageView) findViewById(R.id.img_check);

        et_userName.setText(nickName);
        et_userName.setFocusable(true);
        et_userName.setFocusableInTouchMode(true);
        et_userName.requestFocus();
        // The watcher is attached after setText(nickName), so the initial nickname is not trimmed
        // by the length limit.
        et_userName.addTextChangedListener(mTextWatcher);
        im_check.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                et_userName.setText("");

            }
        });
        // Places the cursor after the initial nickname; afterTextChanged later uses the cursor
        // position to decide which characters to delete.
        et_userName.setSelection(nickName.length());

        // Sets the clear icon's first state; after this, onTextChanged keeps the icon in step with
        // the text.
        if (et_userName.getText().length() > 0) {
            im_check.setVisibility(View.VISIBLE);
        } else {
            im_check.setVisibility(View.GONE);
        }
    }

    /**
     * 保存昵称
     */
    private void saveNickName() {
        // Returns early when SpecialUtil.isFastDoubleClick reports a repeated tap, so a second
        // quick tap does not start another request.
        if (SpecialUtil.isFastDoubleClick()) {
            return;
        }
        if (StringUtils.isEmpty(et_userName.getText().toString().trim())) {
            DG_Toast.show("昵称不能为空!");
        } else if (!NetworkUtils.isNetWorkAvailable(EditNickName.this)) {
            DG_Toast.show("网络不给力啊!");
            return;
        } else {
            // These locals shadow the fields and fetch uid and token from SPUtils again at the
            // moment of saving.
            String uid = (String) SPUtils.get(EditNickName.this, "uid", "");
            String token = (String) SPUtils.get(EditNickName.this, "token", "");
            // The untrimmed text is sent; trim is used only for the emptiness test above.
            String nickname = et_userName.getText().toString();
            String version = "2.0";
            final RequestParams params = new RequestParams();
            params.addQueryStringParameter("uid", uid);
            params.addQueryStringParameter("token", token);
            params.addQueryStringParameter("version", version);
            params.addQueryStringParameter("nickname", nickname);
            httpUtils.configTimeout(10000);
            httpUtils.send(
                    HttpRequest.HttpMethod.POST,
                    "https://appnew.example/api/common/0302",
                    params, new RequestCallBack<String>() {

                        @Override
                        public void onStart() {
                            super.onStart();
                            // The dialog is created here and dismissed in onFailure or onSuccess,
                            // so both of those callbacks rely on onStart having run first.
                            dialog = AppCommon.createLoadingDialog(
                                    EditNickName.this, "正在保存....");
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
                                // The intent carries only the action, with no extras; listeners
                                // must reload the data themselves.
                                Intent intent = new Intent(MINEREFRESH);
                                EditNickName.this.sendBroadcast(intent);

                                EditNickName.this.finish();// 关闭页面

                            } else {
                                DG_Toast.show(httpRespData.getResultMsg());
                            }

                        }
                    });
        }
    }

    /**
     * 验证昵称
     */
    private boolean check_edtName(String nickName) {
        String regEx = "(?!_)[a-zA-Z0-9_\\u4e00-\\u9fa5]+$";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(nickName);
        if (!matcher.matches()) {
            DG_Toast.show("昵称存在特殊字符");
            return false;
        }
        return true;
    }

    /**
     * 计算字符长度，ASCII字符算半个，其他字符算一个
     */
    private long calculateLength(CharSequence c) {
        // Characters with codes 1 to 126 add 0.5 and all others add 1, and Math.round rounds the
        // total half up. For example, 16 letters give 8.0 → 8, 17 letters give 8.5 → 9, and 8 CJK
        // characters plus one letter also give 8.5 → 9.
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            int tmp = (int) c.charAt(i);
            if (tmp > 0 && tmp < 127) {
                len += 0.5;
            } else {
                len++;
            }
        }
        return Math.round(len);

    }

    /**
     * EditText的监听器，限制昵称长度并控制清除按钮显示
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        // The cursor bounds are captured at the start of afterTextChanged and moved back one step
        // for each deleted character.
        private int editStart;
        private int editEnd;

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

            if (et_userName.getText().length() > 0) {
                im_check.setVisibility(View.VISIBLE);
            } else {
                im_check.setVisibility(View.GONE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = et_userName.getSelectionStart();
            editEnd = et_userName.getSelectionEnd();
            // Detaching the watcher stops the deletions below from re-entering afterTextChanged;
            // it is attached again once trimming ends.
            et_userName.removeTextChangedListener(mTextWatcher);
            // 16个英文或8个汉字为最大
            while (calculateLength(s.toString()) > 8) {
                s.delete(editStart - 1, editEnd);
                editStart--;
                editEnd--;
            }
            // Puts the cursor back where the deletions stopped.
            et_userName.setSelection(editStart);
            et_userName.addTextChangedListener(mTextWatcher);
        }
    };

}
