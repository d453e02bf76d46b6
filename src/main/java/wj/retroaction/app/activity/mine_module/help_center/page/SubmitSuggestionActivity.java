/*
 * Collects a help-center feedback form: contact phone, optional name, a problem type picked from a
 * server-loaded list, free text and attached photos, then submits it through the injected
 * MinePresenter. initUiAndListener requests the type list, and getSuggestSuccess fills two
 * parallel lists so a popup position maps to a label code. Text watchers on every field call
 * checkRequired to keep the submit button's enabled state in step with the required fields. On
 * submit, checkSubmitBtn validates, a SubmitBean is filled, any images are uploaded first to
 * obtain their ids, and setUserInfoSuccess then opens the success page and closes this screen.
 * Leaving goes through checkBack, which asks for confirmation when text or images would be lost.
 */
package wj.retroaction.app.activity.mine_module.help_center.page;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import com.android.baselibrary.util.DisplayUtil;
import com.android.baselibrary.util.NetWorkUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.MClearEditText;
import com.android.baselibrary.widget.NoScrollGridView;
import com.android.baselibrary.widget.SelectPopupWindow;
import com.android.baselibrary.widget.title.TitleBuilder;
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

import wj.retroaction.app.activity.mine_module.R;
import wj.retroaction.app.activity.mine_module.help_center.bean.SubmitBean;
import wj.retroaction.app.activity.mine_module.help_center.bean.SuggestLabelBean;
import wj.retroaction.app.activity.mine_module.help_center.ioc.DaggerHelpCenterComponent;
import wj.retroaction.app.activity.mine_module.help_center.ioc.HelpCenterModule;
import wj.retroaction.app.activity.mine_module.help_center.presenter.MinePresenter;
import wj.retroaction.app.activity.mine_module.help_center.view.HelpCenterView;

@IshangzuApi(openAnimation = 4)
public class SubmitSuggestionActivity extends BaseActivity<MinePresenter> implements HelpCenterView
        , GridAdapter.DeleteImageListener, View.OnClickListener {

    @Inject
    MinePresenter minePresenter;
    private GridAdapter adapter;
    MClearEditText mce_name;
    MClearEditText mce_phone;
    EmojiconEditText edit_content;
    TextView countTV;
    NoScrollGridView gridView;
    Button submitBtn;
    TextView tv_type;
    /**
     * Local paths of attached images, shared with the grid adapter, the preview screen and the
     * picker popup; every change is followed by adapter.setData.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();
    private int screenWidth, screenHeight;
    private final int MAX_COUNT = 140;
    /**
     * Label code of the chosen problem type, set from the type popup and sent as
     * label_first_category.
     */
    private String labelCode;
    /**
     * Display strings for the type popup; index i matches SuggestLabelBeans index i because both
     * are appended together in getSuggestSuccess.
     */
    private ArrayList<String> SuggestTypes = new ArrayList<>();
    private SelectPopupWindow popupWindow;
    private PopWindowUtil pop = null;
    private List<SuggestLabelBean.ObjBean> SuggestLabelBeans;
    /**
     * One bean reused across submit attempts; each attempt overwrites its fields before sending.
     */
    SubmitBean submitBean = new SubmitBean();

    /**
     * Updates the character counter against a fixed 140 and makes the title bar's right text
     * clickable and black only while the content is non-empty, for example "abc" shows "3/140" and
     * enables it.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String content = edit_content.getText().toString();
            countTV.setText(content.length() + "/140");

            if(edit_content.getText().toString().length() > 0){
                mTitleBuilder.setRightTextClickEnable(true);
                mTitleBuilder.setRightTextColor(ContextCompat.getColor(mContext, R.color.black_color));
            }else{
                mTitleBuilder.setRightTextClickEnable(false);
                mTitleBuilder.setRightTextColor(ContextCompat.getColor(mContext, R.color.txt_light_gray));
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Progress dialog created on first submit with images and reused afterwards.
     */
    KProgressHUD hub;
    String name;
    String type;
    String phone;
    String content;
    UserStorage userStorage;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_submit_suggestion;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        // Only the left (back) button acts, and it uses the same discard check as the hardware
        // back key.
        switch (clicked){
            case LEFT:
                checkBack();
                break;
            case RIGHT:
                break;
            case MIDDLE:
                break;
        }
    }

    @Override
    protected MinePresenter getChildPresenter() {
        return minePresenter;
    }

    @Override
    public void initInjector() {
        // Builds the Dagger component with this activity as the view, which fills minePresenter;
        // getChildPresenter hands that same instance to the base class.
        DaggerHelpCenterComponent.builder().applicationComponent(getApplicationComponent())
                .helpCenterModule(new HelpCenterModule(this)).build().inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        // The right title text starts gray and unclickable; mTextWatcher turns it on once content
        // is typed.
        mTitleBuilder.setMiddleTitleText("填写反馈信息")
                .setLeftDrawable(R.mipmap.icon_title_back_black);
        mTitleBuilder.setRightTextColor(ContextCompat.getColor(mContext, R.color.txt_light_gray));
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
        // Logged-in users get the phone field pre-filled with their stored mobile number.
        if(userStorage.isLogin()){
            mce_phone.setText(userStorage.getMobile());
        }
        // The type list is requested before the popup is built, so the popup starts with the
        // still-empty SuggestTypes and is refreshed through setDatas when the list arrives.
        minePresenter.geSuggestType();
        // Position indexes both parallel lists, so the shown text and labelCode always come from
        // the same server entry; checkRequired runs because choosing a type can complete the
        // required fields.
        popupWindow = new SelectPopupWindow(this, SuggestTypes, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_type.setText(SuggestTypes.get(position));
                labelCode = SuggestLabelBeans.get(position).getLabel_code();
                checkRequired();
                popupWindow.dismiss();

            }
        });
        // These watchers re-run checkRequired after every edit of phone, name or content.
        mce_phone.addTextChangedListener(new ContainsEmojiTextWatcher(mce_phone));
        mce_name.addTextChangedListener(new ContainsEmojiTextWatcher(mce_name));
        edit_content.addTextChangedListener(new ContainsEmojiTextWatcher(edit_content));
        submitBtn.setOnClickListener(this);
        ll_type.setOnClickListener(this);


        // 实例化PopWindowUtil
        pop = new PopWindowUtil((Activity) mContext);
        // Hides the soft keyboard whenever the image picker popup is dismissed.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getRootView().getWindowToken(), 0);
            }
        });

        screenWidth = DisplayUtil.screenWidthPx;
        screenHeight = DisplayUtil.screenWidthPx;
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // The adapter is given the same path list and refreshed with setData after each add,
        // delete or preview result.
        adapter = new GridAdapter(this, mSelectPath, screenWidth);
        adapter.setDeleteImageListener(this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getRootView().getWindowToken(), 0);

                // The position just past the last path is the add cell: with three paths, position
                // 3 opens the picker menu while 0 to 2 open the preview at that index.
                if (position == mSelectPath.size()) {
                    showMenu();
                } else {
                    Intent intent = new Intent(mContext, PreViewActivity.class);
                    intent.putStringArrayListExtra("imgurls", mSelectPath);
                    intent.putExtra("position", position);
                    // Request code 16 is matched in onActivityResult to take back the list edited
                    // in the preview.
                    startActivityForResult(intent, 16);
                }
            }
        });


        edit_content.addTextChangedListener(mTextWatcher);
    }
    LinearLayout ll_type;
    /**
     * The annotation names the storage and camera permissions tied to opening the picker; grant
     * results arrive through onRequestPermissionsResult, which forwards them to MPermissionUtils.
     */
    @Permission({Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    private void showMenu() {
        pop.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
        pop.setmSelectPath(mSelectPath);
    }


    @Override
    public void setUserInfoSuccess(Object msg) {
        // After a successful submit the success page is opened by router path, the button
        // re-enabled and this screen finished.
        RouterUtil.openActivityByRouter(mContext,"ishangzu://userinfo/submit_suggestion_success_activity");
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
        // Re-enables the submit button that onClick disabled before sending.
        submitBtn.setEnabled(true);
    }

    @Override
    public void getSuggestSuccess(Object object) {
        SuggestLabelBean suggestLabelBean = (SuggestLabelBean) object;
        // Restores the normal hint, replacing the retry hint a previous failure may have set.
        tv_type.setHint("请选择反馈问题类型");
        SuggestLabelBeans = new ArrayList<>();
        int size = suggestLabelBean.getObj().size();
        for (int i = 0; i < size; i++) {
            String content = suggestLabelBean.getObj().get(i).getLabel_name();
            String hint = suggestLabelBean.getObj().get(i).getLabel_desc();
            // Entries lacking a name or description are left out of both lists together, keeping
            // indexes aligned; a name "A" with description "B" is shown as "A(B)".
            if (StringUtils.isNotEmpty(content) && StringUtils.isNotEmpty(hint)){
                SuggestTypes.add(content+"("+hint+")");
                SuggestLabelBeans.add(suggestLabelBean.getObj().get(i));
            }

        }
        popupWindow.setDatas(SuggestTypes);
    }

    @Override
    public void getSuggestFailed() {
        tv_type.setText("");
        // This exact hint text is what onClick compares against to decide that tapping the type
        // row should reload the list.
        tv_type.setHint("加载失败，轻点重试");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PopWindowUtil.REQUEST_CAMERA:
                    // A camera photo is added only while fewer than nine paths are held and the
                    // temporary photo file exists; at nine a warning tip is shown instead.
                    if (mSelectPath.size() < 9) {
                        File fileName = new File(PopWindowUtil.TEMP_PHOTO);
                        if (fileName.exists()) {
                            mSelectPath.add(fileName.getPath());
                            adapter.setData(mSelectPath);
                        }
                    } else {
                        showTopTip("最多上传九张图片", R.mipmap.icon_warning);
                    }
                    break;
                case PopWindowUtil.REQUEST_ALBUM:
                    // Every image the picker reports as selected is appended to the current list.
                    List<ImageItem> imageList = AndroidImagePicker
                            .getInstance().getSelectedImages();
                    for (ImageItem item : imageList) {
                        mSelectPath.add(item.path);
                    }
                    adapter.setData(mSelectPath);
                    break;
                case 16:
                    mSelectPath.clear();
                    // The list returned by the preview screen replaces the current one, so the
                    // adapter is given the new reference.
                    mSelectPath = data.getStringArrayListExtra("key_selected_paths");
                    adapter.setData(mSelectPath);
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public void deleteImage(int position) {
        // Removes the path at the tapped index and redraws the grid.
        mSelectPath.remove(position);
        adapter.setData(mSelectPath);
    }


    /**
     * <p>权限申请回调方法
     *
     * @param requestCode  请求权限返回的requestCode
     * @param permissions  请求权限字符串数组
     * @param grantResults 权限申请结果数组
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //传递对应参数，完成对回调方法的模拟
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.submit_btn) {
                // The click is reported to analytics before validation, so rejected attempts are
                // counted too.
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HelpFeedback_Submit_click");
                if (checkSubmitBtn()) {
                    // The account comes from stored user data, while user_phone below is whatever
                    // was typed in the phone field.
                    submitBean.setApp_account(userStorage.getMobile());
                    submitBean.setCity_name(LocationManager.getCityName());
                    // Line breaks in the content are turned into spaces and the result trimmed
                    // before sending.
                    submitBean.setContent(StringUtils.replaceEnter2Space(edit_content.getText().toString()).trim());
                    submitBean.setLabel_first_category(labelCode);
                    // Brand and model are joined with no separator.
                    submitBean.setMobile_brand(Build.BRAND+Build.MODEL);
                    submitBean.setMobile_system(Build.VERSION.RELEASE); //设备的系统版本号
                    submitBean.setUser_name(mce_name.getText().toString().trim());
                    submitBean.setUser_phone(mce_phone.getText().toString());

                    // The offline check returns before the button is disabled, so it stays usable
                    // for a retry.
                    if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                        showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                        return;
                    }
                    // Disabled to stop repeated taps; re-enabled by the upload callbacks,
                    // setEnableRight or setUserInfoSuccess.
                    submitBtn.setEnabled(false);
                    if (hub == null) {
                        synchronized (this) {
                            if (hub == null) {
                                hub = AppCommon.createDialog(SubmitSuggestionActivity.this);
                            }
                        }
                    }

                    // With images, the dialog is shown and the feedback is sent only once the
                    // upload returns image ids; without images it is sent at once with no dialog.
                    if (mSelectPath.size() > 0) {
                        if (hub != null && !hub.isShowing()) {
                            hub.show();
                        }
                        // 上传图片
                        final WeakReference<ImageUploadManager> wr_image_upload = new WeakReference<ImageUploadManager>(new ImageUploadManager(this));
                        wr_image_upload.get().threadCompressImg(mSelectPath);
                        wr_image_upload.get().setUploadImageListener(new UploadImageListener() {
                            @Override
                            public void uploadImageSuccess(String imageIDs) {
                                // The id string from the upload goes into the bean unchanged
                                // before the presenter sends it.
                                submitBean.setImg_ids(imageIDs);
                                minePresenter.submitSuggest(submitBean);
                                if (hub != null && hub.isShowing()) {
                                    hub.dismiss();
                                }
                                submitBtn.setEnabled(true);
                            }

                            @Override
                            public void uploadImageFailed() {
                                // On upload failure nothing is sent; the dialog is closed and the
                                // button re-enabled so the user can try again.
                                if (hub != null && hub.isShowing()) {
                                    hub.dismiss();
                                }
                                showTopTip("图片上传失败,请重试", R.mipmap.icon_tipview_failed);
                                submitBtn.setEnabled(true);

                            }
                        });

                    } else {
                        minePresenter.submitSuggest(submitBean);
                    }
                }
        } else if (id == R.id.ll_type) {
                // A failed type load leaves the retry hint in place, so a tap reloads the list;
                // otherwise the popup opens with the current text preselected, unless it is
                // already showing.
                String type_hint = tv_type.getHint().toString();
                if ("加载失败，轻点重试".equals(type_hint)) {
                    minePresenter.geSuggestType();
                } else if (popupWindow.isShowing() == false) {
                    String sel = tv_type.getText().toString();
                    popupWindow.setCurrentSel(sel);
                    popupWindow.showAtLocation(getRootView(),Gravity.BOTTOM, 0, 0);
                }
        }
    }

    private boolean checkSubmitBtn() {
        // Checks run in order and stop at the first failure: phone present, phone at least 11
        // characters (10 fails, 12 passes), type chosen, trimmed content present, content
        // characters allowed, then the name.
        name = mce_name.getText().toString();
        phone = mce_phone.getText().toString();
        content = edit_content.getText().toString().trim();
        type = tv_type.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            showTopTip("请填写联系电话", R.mipmap.icon_warning);
            return false;
        } else if (phone.length()<11 ) {
            showTopTip("手机号有误", R.mipmap.icon_warning);
            return false;
        } else if (StringUtils.isEmpty(type)) {
            showTopTip("请选择问题类型", R.mipmap.icon_warning);
            return false;
        } else if (StringUtils.isEmpty(content)) {
            showTopTip("请填写问题或者意见", R.mipmap.icon_warning);
            return false;
        } else if(!content.replaceAll("\n"," ").replace("\\","").matches("[\\u4e00-\\u9fa5a-zA-Z\\，\\。\\“\\”\\：\\；\\‘\\’\\（\\）\\～\\《\\》\\<\\>\\、\\?\\/\\\\\\,\\.\"\"\\:\\;\\'\\'\\(\\)\\~\\？ \\！\\! ]+")){
            AppCommon.showDialog(mContext,"问题描述有误","• 只支持中文、英文、空格、换行符及常用标点符号，。“”：；‘’（）~《》<>、? / \\ . ！","好的",null,new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            return false;
        } else if(StringUtils.isNotEmpty(name) && !name.matches("[\\u4e00-\\u9fa5a-zA-Z\\ ]+")) {

            AppCommon.showDialog(mContext, "您的姓名有误", "• 只支持中文、英文大小写及空格", "好的", "", new DialogInterface.OnClickListener() {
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
     * Lighter check run on every edit and type choice: submit is enabled only when phone, type and
     * trimmed content are all non-empty; phone length and character rules wait for checkSubmitBtn.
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
     * Content is not trimmed here, so whitespace alone still counts as an edit; name and phone are
     * read but play no part in the decision.
     */
    private void checkBack() {
        name = mce_name.getText().toString();
        phone = mce_phone.getText().toString();
        content = edit_content.getText().toString();
        type = tv_type.getText().toString();
        // Exits at once only when the content is empty and no images are attached; otherwise the
        // confirm button of the dialog finishes the activity and cancel keeps the form.
        if (!StringUtils.isNotEmpty(content) && mSelectPath.size() <= 0) {
            finish();
        }else {
            AppCommon.showDialog(mContext, "", "确定要放弃此次编辑？", "确定", "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // An open type popup takes the back press first and is only closed; a later press goes to
        // checkBack.
        if (popupWindow.isShowing()) {

            popupWindow.dismiss();
        } else {
            checkBack();
        }
    }

    @Override
    public String getActivityTag() {
        return "HelpFeedback_page";
    }

    /**
     * Watcher shared by the phone, name and content fields; it keeps a copy of the text and cursor
     * position from before each change and calls checkRequired after it.
     */
    class ContainsEmojiTextWatcher implements TextWatcher{
        private EditText editText;

        public ContainsEmojiTextWatcher(EditText editText) {
            this.editText = editText;
        }

        private String inputAfterText;
        private int cursorPos;
        /**
         * While false, beforeTextChanged refreshes the saved text and cursor on every change.
         */
        private boolean resetText;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            if (!resetText) {
                // Cursor end position captured before the edit is applied.
                cursorPos = editText.getSelectionEnd();
                // 这里用s.toString()而不直接用s是因为如果用s，
                // 那么，inputAfterText和s在内存中指向的是同一个地址，s改变了，
                // inputAfterText也就改变了
                inputAfterText = s.toString();
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            checkRequired();
        }
    }

}
