/*
 * Runs the help-center feedback form, which collects a phone number, an optional name, a feedback
 * type and a free-text description, and can attach pictures. initUiAndListener wires the views and
 * asks minePresenter for the type list; getSuggestSuccess then fills SuggestTypes and
 * SuggestLabelBeans side by side, so a popup position maps straight to a label code. Every text
 * change and type choice runs checkRequired, which enables or disables the submit button. On
 * submit, checkSubmitBtn validates the form and submitBean is filled in. If pictures are attached
 * they are uploaded first through ImageUploadManager, and only then is minePresenter.submitSuggest
 * called. The presenter's callbacks re-enable the button or open the success page, and every exit
 * goes through checkBack.
 */
package wj.retroaction.activity.app.mine_module.help_center.page;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.NetWorkUtils;
import com.android.baselibrary.util.ScreenUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.MClearEditText;
import com.android.baselibrary.widget.NoScrollGridView;
import com.android.baselibrary.widget.SelectPopupWindow;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.baselibrary.widget.toast.ToastUtil;
import com.android.businesslibrary.LocationManager;
import com.android.businesslibrary.function.ImageUploadManager;
import com.android.businesslibrary.listener.UploadImageListener;
import com.android.businesslibrary.picture.GridAdapter;
import com.android.businesslibrary.picture.PopWindowUtil;
import com.android.businesslibrary.picture.PreViewActivity;
import com.example.aop.annotation.Permission;
import com.example.aop.utils.MPermissionUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.pizidea.imagepicker.AndroidImagePicker;
import com.pizidea.imagepicker.bean.ImageItem;
import com.rockerhieu.emojicon.EmojiconEditText;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import wj.retroaction.activity.app.mine_module.help_center.bean.SubmitBean;
import wj.retroaction.activity.app.mine_module.help_center.bean.SuggestLabelBean;
import wj.retroaction.activity.app.mine_module.help_center.ioc.DaggerHelpCenterComponent;
import wj.retroaction.activity.app.mine_module.help_center.ioc.HelpCenterModule;
import wj.retroaction.activity.app.mine_module.help_center.presenter.MinePresenter;
import wj.retroaction.activity.app.mine_module.help_center.view.HelpCenterView;
import wj.retroaction.activity.app.minemodule.R;

@IshangzuApi(openAnimation = 4)
public class SubmitSuggestionActivity extends BaseActivity<MinePresenter> implements HelpCenterView, GridAdapter.DeleteImageListener, View.OnClickListener {

    /**
     * Local paths of the attached pictures. The same list is handed to the grid adapter and the
     * picture popup, and onActivityResult replaces it with the list returned from the preview
     * screen, so adapter.setData must follow every change.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();
    /**
     * Used only to build the "n/140" counter text; nothing in this class stops input past this
     * count.
     */
    private final int MAX_COUNT = 140;
    /**
     * Progress dialog, created on the first online submit and reused after that.
     */
    KProgressHUD hub;
    EmojiconEditText edit_content;
    String content;
    TextView countTV;
    NoScrollGridView gridView;
    Button submitBtn;
    MClearEditText mce_phone;
    MClearEditText mce_name;
    TextView tv_type;
    LinearLayout ll_type;
    /**
     * Display strings for the type popup, kept index-aligned with SuggestLabelBeans. The popup is
     * built around this list while it is still empty and receives it again in getSuggestSuccess.
     */
    private ArrayList<String> SuggestTypes = new ArrayList<>();
    UserStorage userStorage;

    /**
     * popupwindow_select
     */
    private SelectPopupWindow popupWindow;

    /**
     * name, phone, type and the content field are scratch copies that checkRequired,
     * checkSubmitBtn and checkBack overwrite from the views each time they run.
     */
    String name;
    String phone;
    String type;
    /**
     * Stays null until the type list loads; the popup's item handler indexes into it by position.
     */
    private List<SuggestLabelBean.ObjBean> SuggestLabelBeans;
    /**
     * Code of the chosen feedback type, sent as label_first_category on submit.
     */
    private String labelCode;


    @Override
    protected int getLayoutView() {
        return R.layout.activity_submit_suggestion;
    }


    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        // Only the left title button is handled, and it takes the same discard check as the back
        // key.
        switch (clicked) {
            case LEFT:
                checkBack();
                break;
        }
    }

    @Inject
    MinePresenter minePresenter;//导入Presenter

    @Override
    public void initInjector() {
        // Builds the Dagger component and injects minePresenter; the presenter field stays null
        // until this has run.
        DaggerHelpCenterComponent.builder()
                .applicationComponent(getApplicationComponent())
                .helpCenterModule(new HelpCenterModule(this))//视图Module
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("填写反馈信息").setLeftDrawable(R.mipmap.icon_title_back_black);
        // The right title text starts grey and unclickable; mTextWatcher switches it on once the
        // description has text.
        mTitleBuilder.setRightTextColor(ContextCompat.getColor(mContext,R.color.txt_light_gray));
        mTitleBuilder.setRightTextClickEnable(false);
    }

    @Override
    public void initUiAndListener() {
        edit_content = (EmojiconEditText) $(R.id.baoxiu_send_suggest);
        countTV = (TextView) $(R.id.count);
        gridView = (NoScrollGridView) $(R.id.gridView);
        submitBtn = (Button) $(R.id.submit_btn);
        mce_phone = (MClearEditText) $(R.id.mce_phone);
        mce_name = (MClearEditText) $(R.id.mce_name);
        tv_type = (TextView) $(R.id.tv_type);
        ll_type = (LinearLayout) $(R.id.ll_type);
        userStorage = new UserStorage();
        // A logged-in user gets the stored mobile number prefilled in the phone field.
        if (userStorage.isLogin()) {
            mce_phone.setText(userStorage.getMobile());
        }
        // The request is asynchronous, and its result arrives in getSuggestSuccess or
        // getSuggestFailed.
        minePresenter.geSuggestType();//获取反馈类型列表
        popupWindow = new SelectPopupWindow(this, SuggestTypes, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_type.setText(SuggestTypes.get(position));
                // The popup position indexes both lists. This works because getSuggestSuccess adds
                // to them together, so position 1 is always the second kept entry.
                labelCode = SuggestLabelBeans.get(position).getLabel_code();
                // Choosing a type may complete the required fields, so the submit button state is
                // re-evaluated here.
                checkRequired();
                popupWindow.dismiss();
            }
        });
        // These watchers only store the cursor and the previous text, then rerun checkRequired on
        // each edit.
        mce_phone.addTextChangedListener(new ContainsEmojiTextWatcher(mce_phone));
        mce_name.addTextChangedListener(new ContainsEmojiTextWatcher(mce_name));
        edit_content.addTextChangedListener(new ContainsEmojiTextWatcher(edit_content));
        submitBtn.setOnClickListener(this);
        ll_type.setOnClickListener(this);

        // Picture-source popup; dismissing it hides the soft keyboard.
        pop = new PopWindowUtil((Activity) mContext);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getRootView().getWindowToken(), 0);
            }
        });
        screenWidth = ScreenUtils.getScreenWidth(this);
        screenHeight = ScreenUtils.getScreenHeight(this);
        // A transparent selector removes the default tap highlight on grid cells.
        gridView.setSelector(new ColorDrawable(0));
        adapter = new GridAdapter(this, mSelectPath, screenWidth);
        adapter.setDeleteImageListener(this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int arg2, long arg3) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getRootView().getWindowToken(), 0);
                // A tap at an index equal to the path count is treated as the add cell. With two
                // pictures, index 2 opens the picture menu, while 0 or 1 open the preview.
                if (arg2 == mSelectPath.size()) {
                    showMenu();
                } else //预览照片
                {
                    Intent intent = new Intent(mContext, PreViewActivity.class);
                    intent.putStringArrayListExtra("imgurls", mSelectPath);
                    intent.putExtra("position", arg2);
                    // Request code 16 comes back to onActivityResult, which replaces mSelectPath
                    // with the preview's list.
                    startActivityForResult(intent, 16);
                }
            }
        });
        // A second watcher on the description updates the character counter and the right title
        // text.
        edit_content.addTextChangedListener(mTextWatcher);

    }

    /**
     * 显示popupwindow
     */
    @Permission(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    private void showMenu() {
        // The permission annotation on this method covers storage and camera; the grant results
        // are forwarded in onRequestPermissionsResult.
        pop.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
        pop.setmSelectPath(mSelectPath);
    }

    @Override
    public void setUserInfoSuccess(Object msg) {
        // Opens the success page through the router and closes this form.
        RouterUtil.openActivityByRouter(mContext, "scheme://userinfo/submit_suggestion_success_activity");
        submitBtn.setEnabled(true);
        finish();
    }

    @Override
    public void setUserInfoFailed() {


    }


    @Override
    public void getNovicePackSuccessed(Object object) {

    }

    @Override
    public void getNovicePackFailed(Object object) {

    }

    @Override
    public void setEnableRight() {
        // Presenter callback that gives the submit button back after it was disabled during a
        // submit.
        submitBtn.setEnabled(true);
    }

    @Override
    public void getSuggestSuccess(Object object) {
        // The cast assumes the presenter always passes a SuggestLabelBean here.
        SuggestLabelBean suggestLabelBean = (SuggestLabelBean) object;
        tv_type.setHint("请选择反馈问题类型");
        SuggestLabelBeans = new ArrayList<>();
        for (int i = 0, size = suggestLabelBean.getObj().size(); i < size; i++) {
            String content = suggestLabelBean.getObj().get(i).getLabel_name();
            String hint = suggestLabelBean.getObj().get(i).getLabel_desc();
            // Entries that lack a name or a description are dropped from both lists, which keeps
            // them aligned. For items A, B (no description) and C, popup positions 0 and 1 map to
            // A and C.
            if (StringUtils.isNotEmpty(content) && StringUtils.isNotEmpty(hint)) {
                // Shown as "name(description)".
                SuggestTypes.add(content + "(" + hint + ")");
                SuggestLabelBeans.add(suggestLabelBean.getObj().get(i));
            }
        }
        popupWindow.setDatas(SuggestTypes);
    }

    @Override
    public void getSuggestFailed() {
        tv_type.setText("");
        // This hint text doubles as the retry marker that onClick compares against.
        tv_type.setHint("加载失败，轻点重试");
    }

    private int screenWidth;
    private int screenHeight;
    private GridAdapter adapter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Camera result: the temp photo file is appended only when fewer than nine
                    // pictures are held and the file exists. With nine already attached, a toast
                    // is shown instead.
                    if (mSelectPath.size() < 9) {
                        File fileName = new File(PopWindowUtil.TEMP_PHOTO);
                        if (fileName.exists()) {
                            mSelectPath.add(fileName.getPath());
                            adapter.setData(mSelectPath);
                        }
                    } else {
                        ToastUtil.showToast("最多上传九张图片");
                    }

                    break;
                case 2:
                    // Gallery result: the picker's selected images are appended in order.
                    List<ImageItem> imageList = AndroidImagePicker.getInstance().getSelectedImages();
                    for (ImageItem item : imageList) {
                        mSelectPath.add(item.path);
                    }
                    adapter.setData(mSelectPath);
                    break;
                case 16://查看大图返回
                    // Clearing first empties the old list object that the adapter and popup were
                    // given; the reference is then replaced with the preview's returned list.
                    mSelectPath.clear();
                    mSelectPath = data.getStringArrayListExtra("key_selected_paths");
                    adapter.setData(mSelectPath);
                    break;

            }

        }
    }

    @Override
    public void deleteImage(int position) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.submit_btn) {
            // The analytics event is sent on every tap, before validation.
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HelpFeedback_Submit_click");
            if (checkSubmitBtn()) {
                // The account comes from the stored mobile number, while user_phone comes from the
                // editable field, so the two can differ.
                submitBean.setApp_account(userStorage.getMobile());
                submitBean.setCity_name(LocationManager.getCityName());
                submitBean.setContent(StringUtils.replaceEnter2Space(edit_content.getText().toString()).trim());
                submitBean.setLabel_first_category(labelCode);
                // Brand and model are joined with no separator; for example, "Xiaomi" and "MI 8"
                // give "XiaomiMI 8".
                submitBean.setMobile_brand(Build.BRAND + Build.MODEL);
                submitBean.setMobile_system(Build.VERSION.RELEASE);
                submitBean.setUser_name(mce_name.getText().toString().trim());
                submitBean.setUser_phone(mce_phone.getText().toString());
                // When offline, only a top tip is shown and the button stays enabled.
                if (NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    // The button is disabled to block repeat taps. It is enabled again by the
                    // upload callbacks, setEnableRight or setUserInfoSuccess.
                    submitBtn.setEnabled(false);
                    if (hub == null) {
                        synchronized (SubmitSuggestionActivity.this) {
                            if (hub == null) {
                                hub = AppCommon.createDialog(SubmitSuggestionActivity.this);
                            }
                        }
                    }
                    // Only submits with pictures show the progress dialog. The dialog is dismissed
                    // and the button re-enabled right after submitSuggest is called, without
                    // waiting for its result.
                    if (mSelectPath.size() > 0) {
                        if (hub != null && !hub.isShowing()) {
                            hub.show();
                        }
                        WeakReference<ImageUploadManager> wr_image_upload = new WeakReference<>(new ImageUploadManager(SubmitSuggestionActivity.this));
                        wr_image_upload.get().threadCompressImg(mSelectPath);
                        wr_image_upload.get().setUploadImageListener(new UploadImageListener() {
                            @Override
                            public void uploadImageSuccess(String imageIDs) {
                                // The uploader's combined image ID string is stored on the bean
                                // before the suggestion itself is sent.
                                submitBean.setImg_ids(imageIDs);
                                minePresenter.submitSuggest(submitBean);
                                if (hub != null && hub.isShowing()) {
                                    hub.dismiss();
                                }
                                submitBtn.setEnabled(true);
                            }

                            @Override
                            public void uploadImageFailed() {
                                if (hub != null && hub.isShowing()) {
                                    hub.dismiss();
                                }
                                showToast("图片上传失败,请重试");
                                submitBtn.setEnabled(true);
                            }
                        });
                    } else {
                        // With no pictures, the suggestion is sent directly and no dialog is
                        // shown.
                        minePresenter.submitSuggest(submitBean);
                    }
                } else {
                    showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                }
            }
        } else if (id == R.id.ll_type) {
            // After a failed load, tapping the type row reloads the list instead of opening the
            // popup.
            if ("加载失败，轻点重试".equals(tv_type.getHint().toString())) {
                minePresenter.geSuggestType();
            } else {
                if (!popupWindow.isShowing()) {
                    // The popup is told the current selection text before it is shown.
                    popupWindow.setCurrentSel(tv_type.getText().toString());
                    popupWindow.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
                }
            }
        }
    }

    /**
     * Checks run in a fixed order: phone empty, phone shorter than 11 characters, type empty,
     * content empty, content characters, then name characters. The first failure shows a message
     * and returns false; for example, "1380013800" (10 characters) gives "手机号有误".
     */
    private boolean checkSubmitBtn() {
        name = mce_name.getText().toString();
        phone = mce_phone.getText().toString();
        content = edit_content.getText().toString().trim();
        type = tv_type.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            showTopTip("请填写联系电话", R.mipmap.icon_warning);
            return false;
        } else if (phone.length() < 11) {
            showTopTip("手机号有误", R.mipmap.icon_warning);
            return false;
        } else if (StringUtils.isEmpty(type)) {
            showTopTip("请选择问题类型", R.mipmap.icon_warning);
            return false;
        } else if (StringUtils.isEmpty(content)) {
            showTopTip("请填写问题或者意见", R.mipmap.icon_warning);
            return false;
        } else if (!content.replaceAll("\n", " ").replace("\\", "").matches("[\u4e00-\u9fa5a-zA-Z，。“”：；‘’（）～《》<>、?/\\,.\"\":;\'\'()~？ ！! ]+")) {
            AppCommon.showDialog(mContext, "问题描述有误",
                    "• 只支持中文、英文、空格、换行符及常用标点符号，。“”：；‘’（）~《》<>、? / \\ . ！",
                    "好的", null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            return false;
        } else if (StringUtils.isNotEmpty(name) && !name.matches("[\\u4e00-\\u9fa5a-zA-Z ]+")) {
            AppCommon.showDialog(mContext, "您的姓名有误",
                    "• 只支持中文、英文大小写及空格",
                    "好的", "", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            return false;
        }

        return true;
    }

    /**
     * Enables submit only when phone, type and trimmed content are all non-empty. Length and
     * character rules are left to checkSubmitBtn.
     */
    private void checkRequired() {
        name = mce_name.getText().toString();
        phone = mce_phone.getText().toString();
        content = edit_content.getText().toString().trim();
        type = tv_type.getText().toString();
        if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(type) || StringUtils.isEmpty(content)) {
            submitBtn.setEnabled(false);
        } else {
            submitBtn.setEnabled(true);
        }
    }

    /**
     * Shared watcher for the three input fields: it records the cursor and previous text before
     * each change, and after the change reruns checkRequired.
     */
    class ContainsEmojiTextWatcher implements TextWatcher {

        private EditText editText;
        private boolean resetText;
        private int cursorPos;
        private String inputAfterText;

        public ContainsEmojiTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            // The snapshot is taken only while resetText is false.
            if (!resetText) {
                cursorPos = editText.getSelectionEnd();
                inputAfterText = s.toString();
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            checkRequired();
        }

    }

    private PopWindowUtil pop = null;
    SubmitBean submitBean = new SubmitBean();

    @Override
    public void onBackPressed() {
        // Back first closes an open type popup and only otherwise takes the discard check.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            checkBack();
        }
    }

    // 检查返回
    private void checkBack() {
        name = mce_name.getText().toString();
        phone = mce_phone.getText().toString();
        content = edit_content.getText().toString();
        type = tv_type.getText().toString();
        // Confirmation is asked for only when the untrimmed content is non-empty or pictures are
        // attached. Whitespace-only content therefore still prompts, while a typed name or phone
        // alone does not.
        if (StringUtils.isNotEmpty(content) || mSelectPath.size() > 0) {
            AppCommon.showDialog(mContext, "", "确定要放弃此次编辑？",
                    "确定", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
        } else {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding to MPermissionUtils is needed for the permission annotation on showMenu to
        // receive its results.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 权限回调结果，只要这一行追加
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public String getActivityTag() {
        // Page tag returned to the base activity, matching the "HelpFeedback" naming of the submit
        // analytics event.
        return "HelpFeedback_page";
    }

    private TextWatcher mTextWatcher = new TextWatcher() {


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // The counter counts untrimmed characters, so five typed characters show "5/140".
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String content = edit_content.getText().toString();
            countTV.setText(content.length() + "/" + MAX_COUNT);
            // Any text in the description enables the right title text and turns it black; an
            // empty field makes it grey and unclickable again.
            if (edit_content.getText().toString().length() > 0) {
                mTitleBuilder.setRightTextClickEnable(true);
                mTitleBuilder.setRightTextColor(ContextCompat.getColor(mContext,R.color.black_color));
            } else {
                mTitleBuilder.setRightTextClickEnable(false);
                mTitleBuilder.setRightTextColor(ContextCompat.getColor(mContext,R.color.txt_light_gray));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
