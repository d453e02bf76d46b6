/*
 * Collects a user's profile (avatar, sex, nickname, occupation and up to three interest tags) and
 * submits it to the server; the credentials passed in the launching intent are saved locally only
 * after the submit succeeds. The avatar path runs from the image picker to the system crop into a
 * MediaStore entry, then compression to a temp file, then a multipart upload, and the returned URL
 * is kept for the final submit. Tags come from a dictionary request shown in a two-level picker;
 * chosen names are kept alongside their chip views and mapped back to codes at submit time. Two
 * text watchers cap nickname and occupation length by a weighted character count. On a "200" reply
 * the credentials are persisted, a refresh broadcast is sent and the screen closes.
 */
package wj.retroaction.app.activity.module.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pkmmte.view.CircularImageView;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.json.JSONObject;
import org.json.JSONTokener;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseActivity;
import com.android.baselibrary.base.BaseApplication;
import wj.retroaction.app.activity.base.Constants;
import wj.retroaction.app.activity.bean.ImgDtoResponse;
import wj.retroaction.app.activity.module.mine.tag.DictionaryBean;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.AppCommon;
import wj.retroaction.app.activity.utils.ClickEventUtils;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.StringUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;
import wj.retroaction.app.activity.widget.pickerview.OptionsPopupWindow;

public class LoginNickActivity extends BaseActivity {

    @ViewInject(R.id.enter)
    private Button enter;
    @ViewInject(R.id.img_head)
    private CircularImageView img_head;
    @ViewInject(R.id.radio_group)
    private RadioGroup radio_group;
    @ViewInject(R.id.rb_man)
    private RadioButton rb_man;
    @ViewInject(R.id.rb_woman)
    private RadioButton rb_woman;
    @ViewInject(R.id.et_nickname)
    private EditText et_nickname;
    @ViewInject(R.id.tv_nickname)
    private TextView tv_nickname;
    @ViewInject(R.id.nick_cancel)
    private LinearLayout nick_cancel;
    @ViewInject(R.id.et_job)
    private EditText et_job;
    @ViewInject(R.id.tv_job)
    private TextView tv_job;
    @ViewInject(R.id.job_cancel)
    private LinearLayout job_cancel;
    @ViewInject(R.id.main_tag_layout)
    private LinearLayout main_tag_layout;
    @ViewInject(R.id.tv_tag)
    private TextView tv_tag;
    @ViewInject(R.id.layout_add)
    private LinearLayout layout_add;
    @ViewInject(R.id.main_layout)
    private LinearLayout main_layout;
    @ViewInject(R.id.tag_layout)
    private LinearLayout tag_layout;

    private String sexString = "女";
    private OptionsPopupWindow pwOptions;
    private TitleBuilder titleBuilder;
    private Context context;
    private HttpUtils httpUtils;

    /**
     * Shared loading dialog: each request replaces it, and its callbacks dismiss whichever dialog
     * the field holds at that moment.
     */
    private Dialog dialog;

    /**
     * Parallel picker data: options1Items holds group names, and options2Items at the same index
     * holds that group's tag names, so both must be rebuilt together.
     */
    private ArrayList<String> options1Items = new ArrayList<String>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<ArrayList<String>>();
    /**
     * Request codes that route results in onActivityResult: REQUEST_IMAGE for the multi-image
     * selector, CROP_IMAGE for the system cropper.
     */
    private final int REQUEST_IMAGE = 0xFF01;
    private final int CROP_IMAGE = 0xFF02;
    public static Uri photoCamare = null;
    /**
     * Static destination of the crop, created in cropPhoto before the crop starts and read back in
     * onActivityResult once it returns.
     */
    public static Uri cutPhoto = null;
    private int COMPRESS_SIZE = 100;
    /**
     * Temp file that compressAndcreateFile recreates and NETWORK_uploadImg sends as the upload
     * body.
     */
    private String NICK_IMG_TEMP = Constants.SD_NICK_IMG;

    /**
     * Credentials handed over by the previous screen; they are written to SPUtils only after the
     * profile submit succeeds.
     */
    private String temp_token;
    private String temp_ryToken;
    private String temp_uid;
    private String temp_phoneStr;

    /**
     * viewList and selectTagName grow and shrink together, one chip view per selected tag name, so
     * removal by object and by value keeps them matched.
     */
    private List<View> viewList = new ArrayList<>();
    private List<DictionaryBean> dictionaryBeanList = new ArrayList<DictionaryBean>();
    /**
     * Flattened list of every child tag from the last dictionary response, used to translate
     * selected names back to codes.
     */
    private List<DictionaryBean> allTagList = new ArrayList<DictionaryBean>();

    private List<String> selectTagName = new ArrayList<>();
    private List<String> selectTagCode = new ArrayList<>();

    private String UPLOAD_IMG_URL = "";//接口返回上传成功后头像地址

    /**
     * Broadcast action sent after a successful submit so listeners can refresh for the new login
     * state.
     */
    public static final String MINEREFRESH = "mineRefresh";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_nick);
        init();
    }

    private void init() {
        // Injection must come first: the lines below touch injected views, and clickEvent depends
        // on the @OnClick binding it sets up.
        ViewUtils.inject(this);
        Intent intent = getIntent();
        temp_token = intent.getStringExtra("temp_token");
        temp_ryToken = intent.getStringExtra("temp_ryToken");
        temp_uid = intent.getStringExtra("temp_uid");
        temp_phoneStr = intent.getStringExtra("temp_phoneStr");

        // Starts with the pressed-state background; the nickname watcher swaps it once text is
        // entered.
        enter.setBackgroundResource(R.drawable.icon_login_btn_press);

        et_nickname.addTextChangedListener(mTextWatcher_nick);
        et_job.addTextChangedListener(mTextWatcher_job);

        httpUtils = new HttpUtils();
        context = this;

        pwOptions = new OptionsPopupWindow(this);

        titleBuilder = new TitleBuilder((Activity) context)
                .setLeftText("取消")
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setTitleText("填写个人信息");
        // Switching sex replaces the head image with the default man or girl drawable, chosen by
        // the button label. UPLOAD_IMG_URL is left as it is, so a previously uploaded avatar URL
        // is still submitted even though the view now shows the default.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 获取变更后的选中项的ID
                int radioButtonId = group.getCheckedRadioButtonId();
                RadioButton rb = (RadioButton) findViewById(radioButtonId);
                DG_Toast.show(rb.getText().toString());
                Resources res = getResources();
                if (rb.getText().toString().equals("男")) {
                    Bitmap bmp = BitmapFactory.decodeResource(res, R.drawable.icon_man);
                    img_head.setImageBitmap(bmp);
                } else {
                    Bitmap bmp = BitmapFactory.decodeResource(res, R.drawable.icon_girl);
                    img_head.setImageBitmap(bmp);
                }
            }
        });

    }


    @OnClick({R.id.enter, R.id.img_head, R.id.nick_cancel, R.id.job_cancel, R.id.layout_add})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.enter:
                MobclickAgent.onEvent(LoginNickActivity.this, ClickEventUtils.DETAILSFINISH);
                // Both values are trimmed. The click is not gated on them being non-empty; the
                // nickname watcher only changes the button background.
                String nickName = et_nickname.getText().toString().trim();
                String mOccupation = et_job.getText().toString().trim();
                // getSelectTagCode clears selectTagCode each time, so repeated submits don't
                // accumulate codes.
                NETWORK_sendUserInfo(getSelectTagCode(), nickName, mOccupation);
                break;
            case R.id.img_head:
                Intent intent = new Intent(context, MultiImageSelectorActivity.class);
// 是否显示调用相机拍照
                intent.putExtra("show_camera", true);
// 最大图片选择数量
                intent.putExtra("max_select_count", 9);
// 设置选择模式
                intent.putExtra("select_count_mode", 0);
                startActivityForResult(intent, REQUEST_IMAGE);
                break;
            case R.id.nick_cancel:
                et_nickname.setText("");
                // Clearing the text also fires the watcher, which greys the label and hides this
                // cancel area, matching the colour set here.
                tv_nickname.setTextColor(context.getResources().getColor(R.color.color_font_gray));
                break;
            case R.id.job_cancel:
                et_job.setText("");
                tv_job.setTextColor(context.getResources().getColor(R.color.color_font_gray));
                break;
            case R.id.layout_add:
                NETWORK_getTag();
                break;
        }
    }

    /**
     * Maps each selected tag name to codes by scanning allTagList, then joins the codes by
     * prepending each one with a trailing "-". Example: codes "A" then "B" give "A-" and then
     * "B-A-", so the result is reversed relative to selection and ends with "-" when non-empty,
     * which NETWORK_sendUserInfo strips. A name matching several dictionary entries contributes
     * every matching code. With no selection or no loaded dictionary the result is "".
     */
    private String getSelectTagCode() {
        selectTagCode.clear();
        String upLoadAllTag = "";
        if (selectTagName.size() > 0 && allTagList.size() > 0) {
            for (int i = 0; i < selectTagName.size(); i++) {
                for (int j = 0; j < allTagList.size(); j++) {
                    if (selectTagName.get(i).equals(allTagList.get(j).getName())) {
                        selectTagCode.add(allTagList.get(j).getCode());
                    }
                }
            }
        }
        for (int i = 0; i < selectTagCode.size(); i++) {
            upLoadAllTag = selectTagCode.get(i) + "-" + upLoadAllTag;
        }
        Log.v("【选择标签】", upLoadAllTag);
        return upLoadAllTag;
    }


    /**
     * 调用系统的裁剪功能
     *
     * @param uri
     */
    public void cropPhoto(Uri uri) {
        // The output URI must exist before the crop starts, because the cropper writes to
        // EXTRA_OUTPUT rather than returning data.
        cutPhoto = setCutUriImage(context);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", true);
// aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
// outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 80);
        intent.putExtra("outputY", 80);
        intent.putExtra("scale", true);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cutPhoto);
        // With return-data false, the cropped image is read from cutPhoto, not from the result
        // intent.
        intent.putExtra("return-data", false);
        startActivityForResult(intent, CROP_IMAGE);
    }

    /**
     * Inserts an empty JPEG row into MediaStore named with a yyyyMMdd_HHmmss timestamp and returns
     * its content URI. It uses external storage when mounted and internal storage otherwise. The
     * insert can return null, in which case the CROP_IMAGE branch skips all work.
     */
    public static Uri setCutUriImage(Context context) {
        Uri imagePath = null;
        String status = Environment.getExternalStorageState();
        SimpleDateFormat fomater = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long time = System.currentTimeMillis();
        String timeString = fomater.format(new Date(time));
        ContentValues values = new ContentValues(3);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, timeString);
        values.put(MediaStore.Images.Media.DATE_TAKEN, time);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        if (status.equals(Environment.MEDIA_MOUNTED)) {// 判断是否有SD卡,优先使用SD卡存储,当没有SD卡时使用手机存储
            imagePath = context.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values); // 存储到sd卡
        } else {
            imagePath = context.getContentResolver().insert(
                    MediaStore.Images.Media.INTERNAL_CONTENT_URI, values); // 存储到手机
        }
        return imagePath;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_IMAGE:
                if (data != null) {
                    // Only the first selected path is used, although the selector allows up to
                    // nine; it is turned into a file URI for the cropper.
                    List<String> path = data.getStringArrayListExtra("select_result");
                    if (path != null && path.size() > 0) {
                        Uri uri = Uri.parse("file:///" + path.get(0));
                        Log.v("【REQUEST_IMAGE】", "file:///" + path.get(0));
                        cropPhoto(uri);
                    }
                }
                break;
            case CROP_IMAGE:
                // The resultCode is not consulted. Whether the image at cutPhoto can be read and
                // compressed decides the outcome, and a failure shows the retry toast.
                if (cutPhoto != null) {
                    if (compressAndcreateFile(cutPhoto)) {
                        Log.v("【CROP_IMAGE】", cutPhoto.getPath());
                        NETWORK_uploadImg();
                    } else {
                        Toast.makeText(this, "选择失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reads the cropped image as a bitmap and compresses it with COMPRESS_SIZE via AppCommon. It
     * then recreates the file at NICK_IMG_TEMP and writes the bytes with byte2File into
     * temp_nick_path.png under the app temp directory. Any exception along the way, such as an
     * unreadable URI, yields false and no upload.
     */
    private boolean compressAndcreateFile(Uri uri) {
        boolean status = false;
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
            byte[] cps = AppCommon.compressImage(bitmap, COMPRESS_SIZE);
            File file = new File(NICK_IMG_TEMP);
            // Deleting and recreating leaves an empty file in place before the bytes are written.
            if (!file.exists()) {
                file.createNewFile();
            } else {
                file.delete();
                file.createNewFile();
            }
            AppCommon.byte2File(cps, Constants.SD_PATH + "/" + Constants.APP_NAME + "/" + Constants.DIR_APP_TEMP, "temp_nick_path.png");
            status = true;
        } catch (Exception e) {
            status = false;
        }
        return status;
    }

    /**
     * 异步获取标签
     */
    public void NETWORK_getTag() {
        // The dialog is created before the request so both callbacks can dismiss it.
        dialog = AppCommon.createLoadingDialog(context, "获取标签...");
        dialog.show();
        List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
        params.add(new OkHttpClientManager.Param("code", "001"));
        params.add(new OkHttpClientManager.Param("uid", temp_uid));
        params.add(new OkHttpClientManager.Param("token", temp_token));
        params.add(new OkHttpClientManager.Param("version", "2.4.1"));
        // Posts the dictionary code, uid, token and version. A non-empty list of groups opens the
        // picker; an empty or null reply shows an error toast.
        OkHttpClientManager.postAsyn("http://app.rental.example/api/common/0101", params, new MyResultCallback<List<DictionaryBean>>() {
            @Override
            public void onError(Request request, String msg, Exception e) {
                dialog.dismiss();
                DG_Toast.show("获取失败，请重试");
                Log.v("【获取标签onError】", msg);
                e.printStackTrace();
            }

            @Override
            public void onResponse(List<DictionaryBean> response) {
                dialog.dismiss();
                Log.v("【获取标签onResponse】", "200");
                if (response != null && response.size() > 0) {
                    // Kept in the field and passed on; initSelectOption rebuilds all picker lists
                    // from it.
                    dictionaryBeanList = response;
                    initSelectOption(dictionaryBeanList);
                } else {
                    DG_Toast.show("获取异常，请重试");
                }
            }
        });
    }

    /**
     * Each group with at least one child adds its name to options1Items, its children's names as
     * one list to options2Items, and the children themselves to allTagList. Groups with no
     * children are left out of both lists, which keeps their indexes aligned. The picker then
     * opens at the bottom of main_layout with the first entry preselected.
     */
    private void initSelectOption(List<DictionaryBean> dictionaryBeanLis) {
        options1Items.clear();
        options2Items.clear();
        allTagList.clear();
        for (DictionaryBean item : dictionaryBeanLis) {
            if (item.getObj() != null && item.getObj().size() > 0) {
                options1Items.add(item.getName());
                ArrayList<String> options2Items_01 = new ArrayList<String>();
                for (DictionaryBean itemSup : item.getObj()) {
                    options2Items_01.add(itemSup.getName());
                    allTagList.add(itemSup);
                }
                options2Items.add(options2Items_01);
            }
        }

        pwOptions.setPicker(options1Items, options2Items, true);
        pwOptions.setSelectOptions(0, 0);
        pwOptions.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // The picker indexes are positions in options1Items and in the matching inner
                // list; for example, (1, 2) is the third tag of the second non-empty group.
                final String tx = options2Items.get(options1).get(option2);
                DG_Toast.show(tx);

                // Each pick inflates a fresh chip; tapping it removes both the view and the name,
                // then redraws.
                final View selectView = getLayoutInflater().inflate(R.layout.include_loginnick_tag, null);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                selectView.setLayoutParams(lp);
                selectView.setPadding(15, 0, 0, 0);
                TextView tv = (TextView) selectView.findViewById(R.id.job);
                tv.setText(tx);
                selectView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewList.remove(v);
                        selectTagName.remove(tx);
                        showJobTagView();
                    }
                });
                // A tag already in selectTagName is ignored, so picking it again adds no second
                // chip; the size check only skips the search when the list is empty.
                if (selectTagName.size() > 0) {
                    if (!checkSameTag(tx)) {
                        viewList.add(selectView);
                        selectTagName.add(tx);
                        showJobTagView();
                    }
                } else {
                    viewList.add(selectView);
                    selectTagName.add(tx);
                    showJobTagView();
                }
            }
        });
        pwOptions.showAtLocation(main_layout, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Linear search of selectTagName that returns true on the first exact match and false for an
     * empty list.
     */
    private boolean checkSameTag(String tagString) {
        boolean status = false;
        for (String item : selectTagName) {
            if (tagString.equals(item)) {
                status = true;
                break;
            } else {
                status = false;
            }
        }
        return status;
    }

    /**
     * Rebuilds main_tag_layout from viewList in selection order. The add button hides at exactly
     * three chips, and since new picks go through it, the selection is capped at three; below
     * three it shows again. The label is greyed when nothing is selected.
     */
    private void showJobTagView() {
        main_tag_layout.removeAllViews();
        if (viewList.size() == 3) {
            layout_add.setVisibility(View.INVISIBLE);
        } else {
            layout_add.setVisibility(View.VISIBLE);
        }
        if (viewList.size() == 0) {
            tv_tag.setTextColor(context.getResources().getColor(R.color.color_font_gray));
        } else {
            tv_tag.setTextColor(context.getResources().getColor(R.color.color_font_text));
        }
        for (View view : viewList) {
            main_tag_layout.addView(view);
        }
    }

    /**
     * Uploads the file at NICK_IMG_TEMP as multipart field uploadPhoto with a 100000 ms socket
     * timeout. The loading dialog is opened in onStart so it exists before either result callback
     * dismisses it.
     */
    private void NETWORK_uploadImg() {
        MobclickAgent.onEvent(context, ClickEventUtils.HEADUPLOADPUT);
        RequestParams params = new RequestParams();
        params.addBodyParameter("uploadPhoto", new File(NICK_IMG_TEMP));
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.configSoTimeout(100000);
        httpUtils.send(HttpRequest.HttpMethod.POST, "http://img.rental.example/pic/upload", params, new RequestCallBack<String>() {

            @Override
            public void onStart() {
                super.onStart();
                dialog = AppCommon.createLoadingDialog(context, "上传头像...");
                dialog.show();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                dialog.dismiss();
                DG_Toast.show("选择失败，请重试...");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                Gson gson = new Gson();
                // Gson maps the reply to ImgDtoResponse. Only code "200" with a non-null URL
                // updates the avatar; other codes and a null parse show the retry toast, and a
                // null URL does nothing.
                ImgDtoResponse response = gson.fromJson(responseInfo.result, ImgDtoResponse.class);
                if (response != null) {
                    if (response.getCode().equals("200")) {
                        String url = response.getObject().getUrl();
                        if (url != null) {
                            // The bitmap currently shown is recycled before ImageLoader replaces
                            // it with the uploaded image.
                            BitmapDrawable bitmapDrawable = (BitmapDrawable) img_head.getDrawable();
                            if (bitmapDrawable != null && !bitmapDrawable.getBitmap().isRecycled()) {
                                bitmapDrawable.getBitmap().recycle();
                            }
                            // This URL is what NETWORK_sendUserInfo submits as the avatar.
                            UPLOAD_IMG_URL = url;
                            ImageLoader.getInstance().displayImage(UPLOAD_IMG_URL, img_head, AppCommon.getImgOptions());
                            Toast.makeText(LoginNickActivity.this, "选择成功", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(LoginNickActivity.this, "选择失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(LoginNickActivity.this, "选择失败，请重试", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 计算长度：ASCII字符算半个，其他字符算一个，结果四舍五入。
     */
    private long calculateLength(CharSequence c) {
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            int tmp = (int) c.charAt(i);
            // Chars 1 to 126 count half; char 0 and anything from 127 up count one. Example: "ab中"
            // gives 0.5 + 0.5 + 1 = 2, and "abc" gives 1.5, which Math.round turns into 2.
            if (tmp > 0 && tmp < 127) {
                len += 0.5;
            } else {
                len++;
            }
        }
        return Math.round(len);
    }

    /**
     * Nickname watcher: onTextChanged toggles the label colour, cancel area and enter background,
     * and afterTextChanged trims the text to a weighted length of 8.
     */
    private TextWatcher mTextWatcher_nick = new TextWatcher() {
        private int editStart;

        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String etNickName = et_nickname.getText().toString();
            if (etNickName.length() > 0) {
                tv_nickname.setTextColor(context.getResources().getColor(R.color.color_font_text));
                nick_cancel.setVisibility(View.VISIBLE);
                enter.setBackgroundResource(R.drawable.btn_login_enter1);
            } else {
                tv_nickname.setTextColor(context.getResources().getColor(R.color.color_font_gray));
                nick_cancel.setVisibility(View.INVISIBLE);
                enter.setBackgroundResource(R.drawable.icon_login_btn_press);
            }
        }

        public void afterTextChanged(Editable s) {
            editStart = et_nickname.getSelectionStart();
            editEnd = et_nickname.getSelectionEnd();
            // The listener is detached while deleting, since each s.delete would otherwise
            // re-enter afterTextChanged.
            et_nickname.removeTextChangedListener(mTextWatcher_nick);
            // Deletes the character before the cursor until the weighted length fits. Because
            // rounding goes half up, 16 ASCII chars (8.0) are allowed, but a 17th (8.5, rounded to
            // 9) is removed; other characters stop at 8.
            while (calculateLength(s.toString()) > 8) {
                s.delete(editStart - 1, editEnd);
                editStart--;
                editEnd--;
            }
            et_nickname.setSelection(editStart);
            et_nickname.addTextChangedListener(mTextWatcher_nick);
        }
    };

    /**
     * Same scheme for occupation with a weighted cap of 10, that is 20 ASCII or 10 other
     * characters; this watcher does not change the enter background.
     */
    private TextWatcher mTextWatcher_job = new TextWatcher() {
        private int editStart;

        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String evJob = et_job.getText().toString();
            if (evJob.length() > 0) {
                tv_job.setTextColor(context.getResources().getColor(R.color.color_font_text));
                job_cancel.setVisibility(View.VISIBLE);
            } else {
                tv_job.setTextColor(context.getResources().getColor(R.color.color_font_gray));
                job_cancel.setVisibility(View.INVISIBLE);
            }
        }

        public void afterTextChanged(Editable s) {
            editStart = et_job.getSelectionStart();
            editEnd = et_job.getSelectionEnd();
            et_job.removeTextChangedListener(mTextWatcher_job);
            while (calculateLength(s.toString()) > 10) {
                s.delete(editStart - 1, editEnd);
                editStart--;
                editEnd--;
            }
            et_job.setSelection(editStart);
            et_job.addTextChangedListener(mTextWatcher_job);
        }
    };


    /**
     * 异步注册
     */
    public void NETWORK_sendUserInfo(String mLabelCode, String mNickname, String mOccupation) {
        // Builds and posts the profile. Sex comes from the checked button's label, with "男"
        // mapping to "1" and anything else to "0".
        dialog = AppCommon.createLoadingDialog(context, "注册中...");
        dialog.show();

        String avatar = UPLOAD_IMG_URL;
        String labelCode = mLabelCode;
        String nickname = mNickname;
        String occupation = mOccupation;

        int radioButtonId = radio_group.getCheckedRadioButtonId();
        RadioButton rb = (RadioButton) findViewById(radioButtonId);
        String sex = "";
        if (rb.getText().equals("男")) {
            sex = "1";
        } else {
            sex = "0";
        }
        String token = temp_token;
        String uid = temp_uid;
        String version = "2.4.1";
        Log.v("【完善个人信息】", avatar + "\n" + labelCode + "\n" + nickname + "\n" + occupation + "\n" + sex + "\n" + uid + "\n" + version);
        List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();

        // avatar, labelCode and occupation are sent only when non-empty; nickname, sex, token, uid
        // and version are always sent.
        if (avatar != null && avatar.length() > 0) {
            params.add(new OkHttpClientManager.Param("avatar", avatar));
        }
        if (StringUtils.isNotEmpty(labelCode)) {
            // Drops the trailing "-" that getSelectTagCode leaves; for example, "B-A-" becomes
            // "B-A".
            params.add(new OkHttpClientManager.Param("labelCode", labelCode.substring(0, labelCode.length() - 1)));
        }
        params.add(new OkHttpClientManager.Param("nickname", nickname));
        if (occupation != null && occupation.length() > 0) {
            params.add(new OkHttpClientManager.Param("occupation", occupation));
        }
        params.add(new OkHttpClientManager.Param("sex", sex));
        params.add(new OkHttpClientManager.Param("token", token));
        params.add(new OkHttpClientManager.Param("uid", uid));
        params.add(new OkHttpClientManager.Param("version", version));
        OkHttpClientManager.postAsyn("http://app.rental.example/api/common/0305", params, new MyResultCallback<String>() {
            @Override
            public void onError(Request request, String msg, Exception e) {
                dialog.dismiss();
                Log.v("【注册onError】", msg);
                DG_Toast.show("注册失败，请重试");
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                dialog.dismiss();
                Log.v("【注册onResponse】", "200");
                try {
                    JSONTokener jsonParser = new JSONTokener(response);
                    // The reply is parsed as a JSON object with a string "code"; a non-object
                    // reply or a missing field lands in the catch and shows the generic error
                    // toast.
                    JSONObject jsonObject = (JSONObject) jsonParser.nextValue();
                    String code = jsonObject.getString("code");
                    if (code.equals("200")) {
                        DG_Toast.show("完善资料成功");

                        // Credentials are persisted only here, after the server accepts the
                        // profile; the "tyToken" key holds temp_ryToken.
                        SPUtils.put(context, "token", temp_token);
                        SPUtils.put(context, "tyToken", temp_ryToken);
                        SPUtils.put(context, "uid", temp_uid);
                        SPUtils.put(context, "phone", temp_phoneStr);

                        // 用户登录状态改变广播
                        Intent intent = new Intent(LoginNickActivity.MINEREFRESH);
                        LoginNickActivity.this.sendBroadcast(intent);

                        finish();
                        PushManager.getInstance().initialize(BaseApplication.context);
                    } else if (code.equals("200100")) {
                        DG_Toast.show("昵称重名，请重试");
                    } else {
                        DG_Toast.show("提交异常" + code + "，请重试");
                    }
                } catch (Exception e) {
                    DG_Toast.show("提交异常，请重试");
                    e.printStackTrace();
                }
            }
        });
    }
}
