/*
 * Shows the signed-in user's profile as a list of labelled rows, and lets the user replace the
 * avatar or log out. Each profile load paints rows at once from a per-user ACache entry, or from
 * an empty bean. It then posts uid and token to the server, and repaints and re-caches when a bean
 * arrives. Loads run on create, on restart, from the four settings_net ids and after an avatar
 * save. A PHOTOGRAPH broadcast opens a bottom picker that leads through gallery or camera,
 * compression, system crop, a PNG written to NICK_IMG_TEMP, an upload, and a second post that
 * saves the returned URL. The static photoCamare and cutPhoto URIs carry state from the
 * startActivityForResult calls to onActivityResult, and deleteUrl clears the crop row and temp
 * file once an attempt ends.
 */
package wj.retroaction.app.activity.module.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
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
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import wj.retroaction.app.activity.MainActivity;
import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.AppManager;
import wj.retroaction.app.activity.base.BaseActivity;
import com.android.baselibrary.base.BaseApplication;
import wj.retroaction.app.activity.base.Constants;
import wj.retroaction.app.activity.base.HttpRespData;
import wj.retroaction.app.activity.bean.BaseResponse;
import wj.retroaction.app.activity.bean.ImgDtoResponse;
import wj.retroaction.app.activity.bean.UserInfoBean;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.ACache;
import wj.retroaction.app.activity.utils.AppCommon;
import wj.retroaction.app.activity.utils.AppCompressImageUtil;
import wj.retroaction.app.activity.utils.ClickEventUtils;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.LoadingDataManager;
import wj.retroaction.app.activity.utils.NetworkUtils;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.StringUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;
import wj.retroaction.app.activity.widget.WrapHeightListView;

/**
 * 更改用户信息
 */
public class UserInfoActivity extends BaseActivity {

    /**
     * Row models rebuilt by setItem; the list is cleared first on every call, so repeated loads
     * never stack duplicate rows.
     */
    private List<MyinfoItem> MyinfoItems;
    /**
     * Replaced by a new adapter on every setItem call rather than updated in place.
     */
    private MyInfoAdapter adapter;
    private Button btn_out;
    private WrapHeightListView lv_user_items;
    private View convertView;
    private LinearLayout content;

    /**
     * Switches the injected normal scroll view back to its content page once a profile request
     * ends, whether it failed or produced a bean.
     */
    private LoadingDataManager loadingBuilder; /*网络请求*/
    @ViewInject(R.id.normal)
    private ScrollView normal;

    /**
     * Holds one UserInfoBean per user under the key "UserInfoActivity" + uid; it is written after
     * each successful fetch and read first on every load.
     */
    private ACache Cache;

    /**
     * Broadcast action that opens the avatar picker dialog; the receiver for it is registered in
     * onCreate and unregistered in onDestroy.
     */
    public static final String PHOTOGRAPH = "paizhao";
    /**
     * Sent with the global sendBroadcast after an avatar save returns "200".
     */
    public static final String MINEREFRESH = "mineRefresh";

    private final int REQUEST_IMAGE = 0xff01;
    private final int CROP_IMAGE = 0xff02;
    private int COMPRESS_SIZE = 100;
    private Dialog dialog;
    //用于拍照截取的图片
    public static Uri photoCamare = null;
    //用于上传服务器的图片
    public static Uri cutPhoto = null;
    private HttpUtils httpUtils;
    /**
     * File that the cropped image is re-encoded into, uploaded from, and deleted by deleteUrl.
     */
    private String NICK_IMG_TEMP = Constants.SD_NICK_IMG;
    String userName;
    /**
     * Label code and name handed to MyInfoAdapter; setItem turns null or the literal text "null"
     * into empty strings.
     */
    private String tgCode;
    private String tgName;
    /**
     * Request codes that onActivityResult switches on, one each for gallery pick, camera capture
     * and crop.
     */
    final static private int INTENT_PHTOT = 0xff01;
    final static private int INTENT_CAMERA = 0xff02;
    final static private int INTENT_PHTOT_CROP = 0xff03;
    /**
     * Read from SPUtils in initView; it is part of the cache key and is sent with both profile
     * requests.
     */
    private String uid="";
    private String token="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // Binds the @ViewInject fields and the @OnClick method. It must follow setContentView so
        // the views exist, and precede initView, which hands the injected normal view to
        // LoadingDataManager.
        ViewUtils.inject(this);
        // Registered before any load, so a PHOTOGRAPH broadcast can open the picker for as long as
        // the activity lives; onDestroy removes it.
        registerBoradcastReceiver();
        initView(); //初始化视图
        loadListNetWork(); //读取数据

    }

    private void initView() {
        // Read before the first load because loadListNetWork builds its cache key from it.
        uid = (String) SPUtils.get(this, "uid", "");
        httpUtils = new HttpUtils();
        Cache = ACache.get(this);
        //初始化头布局
        new TitleBuilder(this).setTitleText("个人信息")
                .setLeftImage(R.drawable.back)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserInfoActivity.this.finish();
                        UserInfoActivity.this.overridePendingTransition(0,
                                R.anim.out_from_right);
                    }
                }).build();

        lv_user_items = (WrapHeightListView) findViewById(R.id.lv_user_items);
        content = (LinearLayout) findViewById(R.id.content);

        //设置item数据
        MyinfoItems = new ArrayList<MyinfoItem>();
        btn_out = (Button) findViewById(R.id.btn_out);
        loadingBuilder = new LoadingDataManager(this, normal);
        // The content stays hidden until setItem first fills the rows.
        content.setVisibility(View.GONE);
        //退出登录
        btn_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //友盟统计
                MobclickAgent.onEvent(UserInfoActivity.this, ClickEventUtils.LOGOUT);
                if (!NetworkUtils.isNetWorkAvailable(UserInfoActivity.this)) {
                }
                // Wipes every SPUtils value, uid and token included.
                SPUtils.clear(UserInfoActivity.this);
                finish();
                // The same logout action goes out through LocalBroadcastManager and through the
                // global sendBroadcast, so receivers registered on either channel see it.
                Intent intent = new Intent("broadcast_logout");
                LocalBroadcastManager.getInstance(UserInfoActivity.this).sendBroadcast(intent);
                Intent intent1 = new Intent("broadcast_logout");
                sendBroadcast(intent1);
                // Closes every activity AppManager tracks, then starts MainActivity fresh and
                // re-initializes the push SDK with the application context.
                AppManager.getAppManager().finishAllActivity();
                Intent intent3 = new Intent(UserInfoActivity.this, MainActivity.class);
                startActivity(intent3);
                PushManager.getInstance().initialize(BaseApplication.context);
            }
        });

    }

    @OnClick({R.id.settings_net, R.id.settings_net2, R.id.settings_net3,R.id.settings_net4})
    public void clickMenuButton(View view) {
        // All four ids run the same reload; no branch differs.
        switch (view.getId()) {
            case R.id.settings_net:
                loadListNetWork();
                break;
            case R.id.settings_net2:
                loadListNetWork();
                break;
            case R.id.settings_net3:
                loadListNetWork();
                break;
            case R.id.settings_net4:
                loadListNetWork();
                break;
            default:
                break;
        }
    }

    /**
     * 设置item数据
     */

    private void setItem(UserInfoBean obj) {
        MyinfoItems.clear();
        content.setVisibility(View.VISIBLE);
        // A non-null bean fills real values. Null is reached only from the catch below and builds
        // the same eight rows blank, with empty label code and name.
        if (obj != null) {
            try {
                Log.e("test", "*****obj.getAvatar()=" + obj.getAvatar());
                MyinfoItems.add(new MyinfoItem(false, false, false, true, obj.getAvatar(), "头像", "", "", R.drawable.push_icon_app_small_1, 2));
                MyinfoItems.add(new MyinfoItem(false, true, true, false, "", "昵称", obj.getNickname(), "", R.drawable.push_icon_app_small_1, 2));
                userName = obj.getNickname();
                String sexName;
                // Any sex value other than 1, including the default of an empty bean, shows as
                // female.
                if (obj.getSex() == 1) {
                    sexName = "男";
                } else {
                    sexName = "女";
                }
                String occupation = "";
                // Server text "null" is treated like a missing value, so the row shows empty
                // rather than the word.
                if (obj.getOccupation() == null || "null".equals(obj.getOccupation())) {
                } else {
                    occupation = obj.getOccupation();
                }
                if (obj.getLabelCode() == null || "null".equals(obj.getLabelCode())) {
                    tgCode = "";
                } else {
                    tgCode = obj.getLabelCode();
                }
                String labelName = "";
                if (obj.getLabelName() == null || "null".equals(obj.getLabelName())) {
                    tgName = "";
                } else {
                    labelName = obj.getLabelName();
                    tgName = labelName;
                }
                String phone = "";
                // Phone masking keeps the first three characters and everything from index 7 on.
                // An 11-digit number shows digits 1–3, four stars, then digits 8–11.
                if (!((String) SPUtils.get(this, "phone", "")).isEmpty()) {
                    phone = ((String) SPUtils.get(this, "phone", "")).substring(0, 3) + "****" + ((String) SPUtils.get(this, "phone", "")).substring(7, ((String) SPUtils.get(this, "phone", "")).length());
                }
                String certification = "开始验证";
                // ID masking keeps only the first and last characters with 18 stars between,
                // whatever the length; with no ID number the row shows the prompt to start
                // verification.
                if (!StringUtils.isEmpty(obj.getIdcardNum())) {
                    certification = obj.getIdcardNum().charAt(0) + "******************" + obj.getIdcardNum().charAt(obj.getIdcardNum().length() - 1);
                }
                MyinfoItems.add(new MyinfoItem(false, false, true, false, "", "性别", sexName, "", R.drawable.push_icon_app_small_1, 2));
                MyinfoItems.add(new MyinfoItem(false, false, true, false, "", "职业", occupation, "", R.drawable.push_icon_app_small_1, 2));
                MyinfoItems.add(new MyinfoItem(false, false, false, false, "", "标签", labelName, "", R.drawable.push_icon_app_small_1, 2));
                MyinfoItems.add(new MyinfoItem(false, true, true, false, "", "收货地址", "修改地址", "", R.drawable.push_icon_app_small_1, 2));
                MyinfoItems.add(new MyinfoItem(false, false, false, false, "", "绑定手机", phone, "", R.drawable.push_icon_app_small_1, 2));
                MyinfoItems.add(new MyinfoItem(false, false, false, false, "", "身份验证", certification, "", R.drawable.push_icon_app_small_1, 2));

                adapter = new MyInfoAdapter(this, MyinfoItems, tgCode, tgName);
                lv_user_items.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception while building rows falls back to the blank layout; the clear at
                // the top drops rows that were half-added.
                setItem(null);
            }
        } else {
            MyinfoItems.add(new MyinfoItem(false, false, false, true, "", "头像", "", "", R.drawable.push_icon_app_small_1, 2));
            MyinfoItems.add(new MyinfoItem(false, true, true, false, "", "昵称", "", "", R.drawable.push_icon_app_small_1, 2));
            MyinfoItems.add(new MyinfoItem(false, false, true, false, "", "性别", "", "", R.drawable.push_icon_app_small_1, 2));
            MyinfoItems.add(new MyinfoItem(false, false, true, false, "", "职业", "", "", R.drawable.push_icon_app_small_1, 2));
            MyinfoItems.add(new MyinfoItem(false, false, false, false, "", "标签", "", "", R.drawable.push_icon_app_small_1, 2));
            MyinfoItems.add(new MyinfoItem(false, true, true, false, "", "收货地址", "", "", R.drawable.push_icon_app_small_1, 2));
            MyinfoItems.add(new MyinfoItem(false, false, false, false, "", "绑定手机", "", "", R.drawable.push_icon_app_small_1, 2));
            MyinfoItems.add(new MyinfoItem(false, false, false, false, "", "身份验证", "", "", R.drawable.push_icon_app_small_1, 2));
            adapter = new MyInfoAdapter(this, MyinfoItems, "", "");
            lv_user_items.setAdapter(adapter);
        }
    }

    /* 填充数据 */
    private void loadListNetWork() {
        // A cached bean paints instantly. With no entry, an empty UserInfoBean is used, so the
        // rows show its defaults until the reply arrives.
        if (Cache.getAsObject("UserInfoActivity" +uid) != null) { //如果缓存时间未过时直接读缓存
            UserInfoBean bean = (UserInfoBean) Cache.getAsObject("UserInfoActivity" + uid);
            setItem(bean);
        }else {
            setItem(new UserInfoBean());
        }
        // The server fetch runs even on a cache hit, so the cache only covers the wait for the
        // reply.
        httpPost();
    }

    public void httpPost() {
        List<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(new OkHttpClientManager.Param("uid", uid));
        params.add(new OkHttpClientManager.Param("token", (String) SPUtils.get(this, "token", "")));
        String url = "http://app.example/api/common/0301";
        // Posts asynchronously; the generic callback hands onResponse a UserInfoBean, and failures
        // arrive in onError with the raw body text.
        OkHttpClientManager.postAsyn(url, params, new BaseActivity.MyResultCallback<UserInfoBean>() {
            @Override
            public void onError(Request request, String info, Exception e) {

                e.printStackTrace();
                // A non-empty error body is parsed as BaseResponse; parse errors are only logged.
                if (info != null && info.length() > 0) {
                    try {
                        BaseResponse resp = JSON.parseObject(info,
                                BaseResponse.class);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                } else {
                    // The server-error toast appears only when the device has a network, so
                    // offline failures stay silent.
                    if (NetworkUtils.isNetWorkAvailable(UserInfoActivity.this)) {
                        DG_Toast.show(getResources().getString(R.string.server_error));
                    }
                }
                loadingBuilder.showPageNormal();
            }

            @Override
            public void onResponse(final UserInfoBean bean) {
                // A null bean leaves the cached or blank rows and the loading page as they were.
                if (bean != null) {
                    loadingBuilder.showPageNormal();
                    // The bean is cached with 604800, which is 7 × 86400, one week counted in
                    // seconds.
                    setItem(bean);
                    //缓存一周
                    Cache.put("UserInfoActivity" + uid, bean, 604800);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Every return to this screen repaints from cache and refetches.
        loadListNetWork();
    }

    private void DIALOG_showSelectPic() {
        // The dialog is shown first, then its window is set to the display width, anchored to the
        // bottom and given the pic_upload_dialog layout.
        final AlertDialog picDialog = new AlertDialog.Builder(this).create();
        picDialog.show();

        Window window = picDialog.getWindow();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        //宽度铺满屏幕，从底部弹出
        p.width = d.getWidth() * 1;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(p);
        window.setContentView(R.layout.pic_upload_dialog);

        Button cancel_bt = (Button) window.findViewById(R.id.camera_cancel);
        cancel_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picDialog.cancel();
            }
        });

        Button camera_phone = (Button) window.findViewById(R.id.camera_phone);
        // camera_phone goes to the gallery through photo(), and camera_camera goes to camera();
        // each closes the dialog after launching.
        camera_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photo();
                picDialog.cancel();
            }
        });

        Button camera_camera = (Button) window.findViewById(R.id.camera_camera);
        camera_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                camera();
                picDialog.cancel();
            }
        });
    }


    /**
     * 调用相机
     */
    private void camera() {
        //照片存放在指定的uri，相机拍摄完成后instent会返回照片的uri
        photoCamare = setCutUriImage(this, null);
        // photoCamare is a new MediaStore row with no file path. The camera writes into it through
        // EXTRA_OUTPUT, and onActivityResult crops it under INTENT_CAMERA.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoCamare);
        startActivityForResult(intent, INTENT_CAMERA);
    }


    /**
     * 调用相册
     */
    private void photo() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        // Picks from the internal image collection, not the external one.
        intent.setDataAndType(MediaStore.Images.Media.INTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, INTENT_PHTOT);
    }

    //先压缩图片，再调用系统裁剪
    public void cropPhoto(Uri uri) {
        // Resolves the picked URI to a file path, runs it through AppCompressImageUtil, and
        // registers the resulting path as a new MediaStore row in cutPhoto.
        String src = getAbsoluteImagePath(uri);
        src = AppCompressImageUtil.batchCompressAndcreateFile(src);
        cutPhoto = setCutUriImage(this, src);
        //调用系统的剪切功能
        Intent intent = new Intent("com.android.camera.action.CROP");
        // Crop input and output are the same cutPhoto URI, so the cropped square replaces that
        // image. With return-data false, the result is read back from the URI instead of from the
        // Intent.
        intent.setDataAndType(cutPhoto, "image/*");
        intent.putExtra("crop", true);
        // Equal aspect values ask the cropper for a square.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //指定输出到文件的 uri
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cutPhoto);
        intent.putExtra("return-data", false);
        startActivityForResult(intent, INTENT_PHTOT_CROP);
    }

    /**
     * 原理：创建一个用于存放图片的uri
     * 如果图片存在根据图片的文件创建一个uri
     * 不存在创建一个临时的uri
     *
     * @param context
     * @param filePath String  文件路径可有可无
     * @return
     */
    public Uri setCutUriImage(Context context, String filePath) {
        String status = Environment.getExternalStorageState();
        SimpleDateFormat timeFormatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long time = System.currentTimeMillis();
        // The display name follows yyyyMMdd_HHmmss, so two URIs made within the same second share
        // a name.
        String imageName = timeFormatter.format(new Date(time));
        // ContentValues是我们希望这条记录被创建时包含的数据信息
        ContentValues values = new ContentValues(3);
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, imageName);
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, time);
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        // With a path, the row points at that existing file; without one, no DATA value is given
        // and the provider chooses where the image goes.
        if (filePath != null) values.put(MediaStore.Images.ImageColumns.DATA, filePath);

        Uri uri = null;
        // 判断是否有SD卡,优先使用SD卡存储,当没有SD卡时使用手机存储
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            // Uses the external collection when storage is mounted and the internal one otherwise;
            // the returned URI is whatever insert yields.
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } else {
            uri = context.getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, values);
        }
        return uri;
    }


    /**
     * startActivityForResult执行完后的回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled or failed result from any of the three requests runs deleteUrl to drop the
        // crop row and temp file.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case INTENT_PHTOT:
                    // Gallery and camera results both flow into cropPhoto, so every avatar is
                    // cropped before upload.
                    if (data != null && data.getData() != null)
                        cropPhoto(data.getData());
                    break;
                case INTENT_CAMERA:
                    if (photoCamare != null)
                        cropPhoto(photoCamare);
                    break;
                case INTENT_PHTOT_CROP:
                    if (cutPhoto != null) {
                        // The upload starts only if the cropped bitmap was written to
                        // NICK_IMG_TEMP; otherwise cleanup runs and a retry toast appears.
                        if (compressAndcreateFile(cutPhoto)) {
                            updateNickAndImgNetWork();
                        } else {
                            deleteUrl();
                            Toast.makeText(this, "选择失败，请重试", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
            }
        } else {
            //如果返回失败后也要删除
            deleteUrl();
        }
    }



    /**
     * Decodes the cropped image, recreates NICK_IMG_TEMP and writes the image there as PNG. It
     * returns false on any exception, which onActivityResult treats as a failed pick.
     */
    private boolean compressAndcreateFile(Uri uri) {
        boolean stutas = true;
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
            File dir = new File(Constants.SD_NICK_IMG_DIR);
            File compressFile = new File(NICK_IMG_TEMP);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // An existing file is deleted and recreated, so no earlier avatar bytes remain in it.
            if (!compressFile.exists()) {
                compressFile.createNewFile();
            } else {
                compressFile.delete();
                compressFile.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(compressFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 85, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            stutas = false;
        }
        return stutas;
    }


    /**
     * Multipart upload of NICK_IMG_TEMP under the field "uploadPhoto". It uses a local HttpUtils,
     * so its 100000 ms socket timeout leaves the field used by saveImage untouched.
     */
    private void updateNickAndImgNetWork() {
        RequestParams params = new RequestParams(); //接口请求参数
        params.addBodyParameter("uploadPhoto", new File(NICK_IMG_TEMP));
        final HttpUtils httpUtils = new HttpUtils();
        httpUtils.configSoTimeout(100000);
        httpUtils.send(HttpRequest.HttpMethod.POST, "http://img.example/pic/upload", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                deleteUrl();
                DG_Toast.show("上传失败，请重试....");
            }

            @Override
            public void onSuccess(ResponseInfo<String> response) {
                Log.e("test", "*******arg0=" + response.result);
                Gson gson = new Gson();
                ImgDtoResponse bean = gson.fromJson(response.result, ImgDtoResponse.class);
                if (bean != null) {
                    // Only a "200" code with a non-null URL moves on to saveImage; cleanup runs
                    // first, so the temp file is gone before the save request.
                    if (bean.getCode().equals("200")) {
                        String url = bean.getObject().getUrl();
                        if (url != null) {
                            deleteUrl(); //上传完删除
                            saveImage(url);
                        }
                    }

                } else {
                    // A body that Gson turns into null counts as a failure and is cleaned up.
                    deleteUrl();
                }
            }
        });


    }

    /**
     * Removes the MediaStore row behind cutPhoto and the local temp file. Each step checks first,
     * so it can run on every failure path as well as after a successful upload.
     */
    private void deleteUrl() {
        if (cutPhoto != null) {
            getContentResolver().delete(cutPhoto, null, null);
        }
        File tempFile = new File(NICK_IMG_TEMP);
        if (tempFile.exists()) {
            new File(NICK_IMG_TEMP).delete();
        }
    }

    /**
     * 注册pic_upload_dialog广播接收器
     */
    private void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(PHOTOGRAPH);
        // 注册广播
        registerReceiver(broadcastReceiver, myIntentFilter);
    }

    //广播接收器，收到拍照的Action后弹出选择图片对话框
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            try {
                // Only PHOTOGRAPH opens the picker, and any exception from building the dialog is
                // swallowed.
                if (action.equals(PHOTOGRAPH)) {
                    DIALOG_showSelectPic();
                }
            } catch (Exception e) {
            }
        }

    };

    /* 保存图片地址 */
    private void saveImage(String imgurl){
        // Sends the uploaded image URL as avatar, together with uid and token, using the shared
        // httpUtils with a 10 × 1000 = 10000 ms timeout.
        RequestParams params = new RequestParams();
        String token = (String) SPUtils.get(BaseApplication.context, "token", "");
        Log.e("test", "******uid-=---------------=" + uid);
        params.addQueryStringParameter("avatar", imgurl);
        params.addQueryStringParameter("uid", uid);
        params.addQueryStringParameter("token", token);

        httpUtils.configTimeout(10 * 1000);
        httpUtils.send(HttpRequest.HttpMethod.POST, "http://app.example/api/common/0302", params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
                // The loading dialog is shown in onStart and dismissed in both outcomes, but only
                // while it is showing and the activity is not finishing.
                dialog = AppCommon.createLoadingDialog(UserInfoActivity.this, "正在保存");
                dialog.show();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                if (dialog != null && dialog.isShowing() && !UserInfoActivity.this.isFinishing()) {
                    dialog.dismiss();
                }
                DG_Toast.show("保存失败，请重试");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e("test", "********result=" + responseInfo.result);
                if (dialog != null && dialog.isShowing() && !UserInfoActivity.this.isFinishing()) {
                    dialog.dismiss();
                }
                HttpRespData jcData = HttpRespData.createFromStr(responseInfo.result);
                // On "200" the list reloads, which still paints the old cached bean before the new
                // fetch replaces it, and MINEREFRESH is broadcast; any other code shows the
                // server's message.
                if (jcData.getResultCode().equals("200")) {
                    loadListNetWork();
                    Intent intent = new Intent(MINEREFRESH);
                    UserInfoActivity.this.sendBroadcast(intent);
                } else {
                    DG_Toast.show(jcData.getResultMsg());

                }
            }
        });
    }

    /**
     * 从Uri中获取文件绝对路径
     *
     * @param uri
     * @return
     */
    public String getAbsoluteImagePath(Uri uri) {
        // Reads the DATA column of the first row, and a null cursor yields an empty string;
        // managedQuery ties the cursor to this activity's lifecycle.
        String imagePath = "";
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, proj, null, null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            imagePath = cursor.getString(column_index);
        }
        return imagePath;
    }
}
