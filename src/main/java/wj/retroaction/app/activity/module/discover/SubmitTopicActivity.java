/*
 * Lets the user compose a post of text plus images in one of three modes, chosen by the
 * "key_enter_submit" extra: a topic post that also loads selectable topic tags, feedback, or a
 * repair request. Images come in through the PopWindowUtil popup, the camera or the preview
 * screen, all feeding mSelectPath, which GridAdapter shows and which is uploaded. The title's
 * submit button checks the input, shows a loading dialog and hands the handler, the paths and the
 * text to UploadBitmapUtil. Results return as Message codes to the handler, which closes the
 * dialog and then shows a toast, closes screens or sends the user to login.
 */
package wj.retroaction.app.activity.module.discover;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pizidea.imagepicker.AndroidImagePicker;
import com.pizidea.imagepicker.bean.ImageItem;
import com.rockerhieu.emojicon.EmojiconEditText;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import im.yixin.sdk.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.adapter.GridAdapter;
import wj.retroaction.app.activity.base.AppManager;
import wj.retroaction.app.activity.base.BaseActivity;
import com.android.baselibrary.base.BaseApplication;
import wj.retroaction.app.activity.bean.TalksTagsBean;
import wj.retroaction.app.activity.module.baoxiu.BaoXiuPriceActivity;
import wj.retroaction.app.activity.module.login.LoginActivity;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.AppCommon;
import wj.retroaction.app.activity.utils.BOOM_ImageOption;
import wj.retroaction.app.activity.utils.ClickEventUtils;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.DisplayUtils;
import wj.retroaction.app.activity.utils.NetworkUtils;
import wj.retroaction.app.activity.utils.OnClickUtils;
import wj.retroaction.app.activity.utils.StringUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;
import wj.retroaction.app.activity.utils.UploadBitmapUtil;
import wj.retroaction.app.activity.widget.NoScrollGridView;
import wj.retroaction.app.activity.widget.PopWindowUtil;
import wj.retroaction.app.activity.widget.activitystartanimation.PreViewActivity;

/**
 * 发表
 */
public class SubmitTopicActivity extends BaseActivity implements GridAdapter.DeleteImageListener, View.OnClickListener {
    /**
     * KEY_SELECTED_PHOTOS has the same value as the extra that the preview result is read from in
     * onActivityResult.
     */
    public static final String KEY_SELECTED_PHOTOS = "key_selected_paths";
    public static final String KEY_FANKUI = "key_fankui";
    /**
     * Used only as the denominator of the character counter; the text is not cut to this length
     * here.
     */
    private static final int MAX_COUNT = 140;
    private NoScrollGridView gridView;
    GridAdapter adapter;
    /**
     * This list is shared with GridAdapter and the popup, and each change to it is followed by
     * adapter.setData.
     */
    private ArrayList<String> mSelectPath = new ArrayList<String>();
    private EditText baoxiu_send_suggest;
    /**
     * Checked only when a camera photo is added.
     */
    private final int MAX_NUM = 9;
    private PopWindowUtil pop = null;
    private View parentView;
    /**
     * The value is -1 when the extra is missing, and then none of the switch cases in initView
     * applies.
     */
    private int mode;  //0:发话题；1上传反馈
    /**
     * Normalised to "1" if the extra was present at all, otherwise "0"; it decides how a
     * successful submit closes screens.
     */
    private String jump_tag;
    private Context context;
    private int screenWidth;
    private int screenHeight;
    private TextView count;
    /**
     * Reassigned for tag loading and for each submit; the callbacks cancel whichever dialog is
     * current.
     */
    private Dialog dialog;
    private LinearLayout ll_popup;
    /**
     * Set and cleared only by checkBoxListener; mode 0 cannot submit while it is null.
     */
    private TalksTagsBean selectTag; //选中的话题

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parentView = getLayoutInflater().inflate(R.layout.activity_submit_topic, null);
        setContentView(parentView);
        screenWidth = DisplayUtils.getScreenWidthPixels(this);
        screenHeight = DisplayUtils.getScreenHeightPixels(this);
        // Only warns; the screen is still built.
        if (!NetworkUtils.isNetWorkAvailable(this)) {
            DG_Toast.show("网络异常，请重试");
        }

        // initTitle must run before initView, because initView looks up the title text view inside
        // `title`, which initTitle assigns.
        initTitle();
        initView();

        context = this;
        pop = new PopWindowUtil(this);
    }

    private void initTopicTag() {
        dialog = AppCommon.createLoadingDialog(this, "正在加载...");
        List<OkHttpClientManager.Param> params = new ArrayList<>();

        // Sends an empty parameter list; the callback receives the parsed tag list.
        OkHttpClientManager.postAsyn("http://appnew.example/api/common/0709", params, new MyResultCallback<List<TalksTagsBean>>() {

            @Override
            public void onError(Request request, String msg, Exception e) {
                // Cancelled only while the activity is not finishing, since the dialog belongs to
                // its window.
                if (SubmitTopicActivity.this != null && !SubmitTopicActivity.this.isFinishing()) {
                    dialog.cancel();
                }
                e.printStackTrace();
            }

            @Override
            public void onResponse(List<TalksTagsBean> response) {
                if (SubmitTopicActivity.this != null && !SubmitTopicActivity.this.isFinishing()) {
                    dialog.cancel();
                }
                LinearLayout scroll_view = (LinearLayout) findViewById(R.id.scroll_view);
                // One topic_tag view per tag, with the bean stored as the view's tag so
                // checkBoxListener can read back the chosen tag.
                for (int i = 0; i < response.size(); i++) {
                    View view = View.inflate(SubmitTopicActivity.this, R.layout.topic_tag, null);
                    ImageView im = (ImageView) view.findViewById(R.id.topic_tag);
                    view.setTag(response.get(i));
                    ImageLoader.getInstance().displayImage(response.get(i).getLogo(), im, BOOM_ImageOption.getCircle20ImgOptions());
                    view.setOnClickListener(checkBoxListener);
                    scroll_view.addView(view);
                }
            }
        });
    }

    private void initTitle() {
        title = new TitleBuilder(this).setTitleText("发话题").setLeftImage(R.drawable.back)
                .setRightText("提交").setRightOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // isFastClick keeps quick repeated taps from sending twice.
                        if (!OnClickUtils.isFastClick()) {
                            if (mode == 0 && selectTag == null) {
                                DG_Toast.show("请选择话题标签");
                            } else {
                                String content = baoxiu_send_suggest.getText().toString();
                                // In mode 1 submit is refused only when the text is empty and no
                                // tag is chosen; mode 2 has no check here.
                                if (mode == 1 && StringUtils.isEmpty(content) && selectTag == null) {
                                    DG_Toast.show("反馈内容不能为空");
                                } else {
                                    dialog = AppCommon.createLoadingDialog(SubmitTopicActivity.this, "正在提交...");
                                    dialog.show();
                                    UploadBitmapUtil uploadBitmapUtil = new UploadBitmapUtil(screenWidth, screenHeight, selectTag, mode);
                                    // Line breaks become spaces, so "a\nb" is sent as "a b".
                                    content = content.replace('\n', ' ');
                                    // The upload reports its outcome by sending messages to
                                    // handler.
                                    uploadBitmapUtil.send_content(handler, mSelectPath, content);
                                }
                            }
                        }
                    }

                }).setLeftOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                        overridePendingTransition(0,
                                R.anim.out_from_right);
                    }
                }).build();
    }

    private void initView() {
        count = (TextView) findViewById(R.id.count);
        baoxiu_send_suggest = (EmojiconEditText) findViewById(R.id.baoxiu_send_suggest);
        baoxiu_send_suggest.clearFocus();
        baoxiu_send_suggest.requestFocus();
        baoxiu_send_suggest.setFocusable(true);

        baoxiu_send_suggest.addTextChangedListener(mTextWatcher);

        gridView = (NoScrollGridView) findViewById(R.id.gridView);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new GridAdapter(this, mSelectPath, screenWidth);
        adapter.setDeleteImageListener(this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                MobclickAgent.onEvent(context, ClickEventUtils.TOPICLABELCLICK);
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(parentView.getWindowToken(), 0);
                // The grid has one cell past the images. With 3 images, position 3 opens the
                // picker popup, while positions 0 to 2 open the preview under request code 16.
                if (position == mSelectPath.size()) {
                    pop.showAtLocation(parentView,
                            Gravity.BOTTOM, 0, 0);
                    pop.setmSelectPath(mSelectPath);
                } else {
                    Intent intent = new Intent(context, PreViewActivity.class);
                    intent.putStringArrayListExtra("imgurls", mSelectPath);
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 16);
                }
            }
        });

        mode = getIntent().getIntExtra("key_enter_submit", -1);
        // The title bar (widget_title_bar) shows its title in title_middle_tv.
        TextView t = (TextView) title.findViewById(R.id.title_middle_tv);
        // Mode picks the title text, the hint and extra widgets: 0 inflates the tag stub and then
        // loads tags into it, and 2 shows the price entry, whose clicks go to onClick.
        switch (mode) {
            case 0:
                t.setText("发话题");
                baoxiu_send_suggest.setHint(R.string.huati_des);
                ViewStub stub = (ViewStub) findViewById(R.id.guangchang_tag);
                stub.inflate();
                initTopicTag();
                break;
            case 1:
                t.setText("意见反馈");
                baoxiu_send_suggest.setHint(R.string.fankui_des);
                break;
            case 2:
                t.setText("我要报修");
                baoxiu_send_suggest.setHint(R.string.baoxiu_des);
                findViewById(R.id.baoxiu_send_price).setVisibility(View.VISIBLE);
                findViewById(R.id.baoxiu_send_price).setOnClickListener(this);
                break;
        }

        jump_tag = getIntent().getStringExtra("jump_tag");
        if (jump_tag != null) {
            jump_tag = "1";
        } else {
            jump_tag = "0";
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Appends every image selected in the AndroidImagePicker singleton, then refreshes the
            // grid.
            if (requestCode == PopWindowUtil.REQUEST_ALBUM) { //判断请求码是否是图片选择请求
                List<ImageItem> imageList = AndroidImagePicker.getInstance().getSelectedImages();
                for (ImageItem item : imageList) {
                    mSelectPath.add(item.path);
                }
                adapter.setData(mSelectPath);
            } else if (requestCode == PopWindowUtil.REQUEST_CAMERA) {  //拍照成功
                MobclickAgent.onEvent(context, ClickEventUtils.PicUploadput);
                // The camera writes to PopWindowUtil.TEMP_PHOTO; that path is added only when the
                // file exists and fewer than MAX_NUM images are held.
                if (mSelectPath.size() < MAX_NUM) {
                    File fileName = new File(PopWindowUtil.TEMP_PHOTO);
                    if (fileName.exists()) {
                        mSelectPath.add(fileName.getPath());
                        adapter.setData(mSelectPath);
                    }
                } else {
                    DG_Toast.show("最多上传九张图片");
                }
            } else if (requestCode == 16) {
                // The preview returns the edited list, which takes the place of the field's list
                // object and is handed to the adapter.
                mSelectPath.clear();
                mSelectPath = data.getStringArrayListExtra("key_selected_paths");
                adapter.setData(mSelectPath);
            }
        }
    }

    /**
     * Codes: 1 success, 2 empty content, 3 failure with an optional text, 4 a text to show, 5
     * login needed; any other code shows msg.obj if present.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (SubmitTopicActivity.this != null && !SubmitTopicActivity.this.isFinishing()) {
                dialog.cancel();
            }
            switch (msg.what) {
                case 1:
                    DG_Toast.show("提交成功");
                    // Only a topic post sends this local broadcast, so receivers registered for
                    // that action learn a new post exists.
                    if (mode == 0) {
                        Intent intent = new Intent("broadcast_send_over_guangchang");
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    }
                    // "0" closes only this screen; "1" has AppManager close activities through
                    // finishAllActivityNum(2).
                    if (jump_tag.equals("0")) {
                        finish();
                    } else {
                        AppManager.getAppManager().finishAllActivityNum(2);
                    }
                    break;
                case 2:
                    DG_Toast.show("内容不能为空");
                    break;
                case 3:
                    String tag = (String) msg.obj;
                    // A blank text falls back to a generic failure toast.
                    if (StringUtil.isBlank(tag)) {
                        DG_Toast.show("提交失败，请重试");
                    } else {
                        DG_Toast.show(tag);
                    }
                    break;
                case 4:
                    String message = (String) msg.obj;
                    DG_Toast.show(message);
                    break;
                case 5:
                    // Login is started before all activities are finished through BaseApplication.
                    Intent intent = new Intent(SubmitTopicActivity.this, LoginActivity.class);
                    startActivity(intent);
                    BaseApplication mApplication = (BaseApplication) getApplication();
                    mApplication.finishAllActivity();
                    break;
                default:
                    if (msg.obj != null) {
                        DG_Toast.show(msg.obj.toString());
                    }
                    break;
            }
        }
    };
    private final TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String content = baoxiu_send_suggest.getText().toString();
            // The counter shows length against the limit, for example 12 characters gives
            // "12/140".
            count.setText(content.length() + "/" + MAX_COUNT);
        }
    };
    View title;

    @Override
    public void deleteImage(int position) {
        MobclickAgent.onEvent(context, ClickEventUtils.PicDelete);
        // The position comes from the grid cell, so it matches the index in mSelectPath.
        mSelectPath.remove(position);
        adapter.setData(mSelectPath);
    }

    View preClickTagView;  //话题标签
    /**
     * Keeps tag choice single: the first tap selects a tag, a tap on the same tag clears it, and a
     * tap on another moves the mark, with selectTag always changed together with preClickTagView.
     */
    View.OnClickListener checkBoxListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (preClickTagView == null) {
                ImageView checkbox = (ImageView) view.findViewById(R.id.checkbox);
                checkbox.setImageResource(R.mipmap.check_tag_on);
                preClickTagView = view;
                selectTag = (TalksTagsBean) view.getTag();
            } else if (preClickTagView.equals(view)) {
                ImageView checkbox = (ImageView) view.findViewById(R.id.checkbox);
                checkbox.setImageResource(R.mipmap.check_tag_off);
                preClickTagView = null;
                selectTag = null;
            } else if (preClickTagView != null) {
                ImageView checkbox = (ImageView) preClickTagView.findViewById(R.id.checkbox);
                checkbox.setImageResource(R.mipmap.check_tag_off);

                ImageView checkbox1 = (ImageView) view.findViewById(R.id.checkbox);
                checkbox1.setImageResource(R.mipmap.check_tag_on);
                preClickTagView = view;
                selectTag = (TalksTagsBean) view.getTag();
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the price view is registered with this listener, in mode 2.
            case R.id.baoxiu_send_price:
                Intent intent = new Intent(this, BaoXiuPriceActivity.class);
                startActivity(intent);
                break;
        }
    }
}
