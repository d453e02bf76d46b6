/*
 * Collects the profile details a newly registered user supplies (avatar, nickname, gender,
 * occupation and interests) and submits them through the injected presenter. Clicks open a bottom
 * photo menu, the occupation or interest picker screens by router URL, or submit the form. Picked
 * values come back through onActivityResult and are kept both in fields and in the shared
 * supplementInfoBean. Photos from camera or gallery go through a square crop, and the cropped file
 * path is handed to the presenter's saveAvatar. On submit success the values are saved to
 * UserStorage, and the screen either closes together with LoginActivity or first fetches and shows
 * a new-user pack dialog.
 */
package com.android.businesslibrary.login.register;

import activity.app.retroaction.wj.listpopwindow.ListPopWindowFromBottom;
import activity.app.retroaction.wj.listpopwindow.PopBean;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.ActivityManager;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.GlideUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.R;
import com.android.businesslibrary.login.DaggerLoginComponent;
import com.android.businesslibrary.login.LoginActivity;
import com.android.businesslibrary.login.LoginModule;
import com.android.businesslibrary.widget.CommonDialog;
import com.android.businesslibrary.widget.newpackagelayout.NovicePacksLinerLinearlayout;
import com.example.aop.annotation.Permission;
import com.example.aop.utils.MPermissionUtils;
import com.github.mzule.activityrouter.annotation.Router;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Router("ishangzu://userinfo/register_supplement_activity")
@IshangzuApi(swipeback = true)
public class RegisterSupplementActivity extends BaseActivity<RegisterSupplementPresenter> implements View.OnClickListener, ListPopWindowFromBottom.OnPopItemClickListener, RegisterSupplementView {
    /**
     * Set by initInjector through the Dagger component; it must be set before createCameraTempFile
     * or any click handler runs.
     */
    @Inject
    RegisterSupplementPresenter mPresenter;
    ImageView iv_register_icon;
    ImageView iv_register_occupation;
    EditText et_nick_name;
    RadioButton rb_woman;
    RadioButton rb_man;
    TextView tv_register_occupation;
    TextView tv_register_hobby;
    Button btn_bind_and_register;
    /**
     * -1 means no gender chosen; onClick sets 0 for rb_woman and 1 for rb_man. Only those two
     * values are copied into the bean on submit, but submitSuccess saves the raw value, so -1 is
     * stored when nothing was picked.
     */
    private int sex = -1;
    /**
     * Camera output target; it is replaced on each take-photo choice and deleted after every crop
     * result.
     */
    private File tempFile;
    /**
     * Request codes that tell the occupation and interest picker results apart in
     * onActivityResult; camera and gallery use the literals 100 and 101, so these must not equal
     * those or Crop.REQUEST_CROP.
     */
    private final int PROFESSIONAL_REQUESTCODE = 10086;
    private final int INTERESTS_REQUESTCODE = 10010;
    /**
     * Last picked ids and names, empty until a picker returns RESULT_OK; the ids are passed back
     * into the picker URLs, and all are saved to UserStorage after a successful submit.
     */
    private String interest_tag_id = "";
    private String interest_tag_name = "";
    private String occupation_icon_url = "";
    private String occupation_tag_id = "";
    private String occupation_tag_name = "";
    /**
     * Accumulates the request fields: occupation and interest ids are set as picker results
     * arrive, the rest at submit time.
     */
    SupplementInfoBean supplementInfoBean = new SupplementInfoBean();
    private UserStorage userStorage = new UserStorage();

    @Override
    protected int getLayoutView() {
        return R.layout.activity_register_supplement;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton viewId) {
        switch (viewId) {
            default:
                break;
        }
    }

    @Override
    protected RegisterSupplementPresenter getChildPresenter() {
        return mPresenter;
    }

    @Override
    public void initInjector() {
        DaggerLoginComponent.builder()
                .applicationComponent(getApplicationComponent())
                .loginModule(new LoginModule(this))
                .build().inject(this);
        // The presenter only exists after inject, so the temp file is created here; onPopItemClick
        // replaces it before each capture.
        tempFile = mPresenter.createCameraTempFile();
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        setToolBarVisible(View.GONE);
    }

    @Override
    public void initUiAndListener() {
        initView();
        //判断editText是否有内容，从而决定按钮是否可点击
        if (et_nick_name.getText().toString().length() > 0) {
            btn_bind_and_register.setEnabled(true);
        } else {
            btn_bind_and_register.setEnabled(false);
        }
        // Registered before the placeholder text is set, so the setText below triggers it and
        // paints the placeholder grey; any picked occupation name turns the text black.
        tv_register_occupation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if ("请选择".equals(editable.toString())) {
                    tv_register_occupation.setTextColor(ContextCompat.getColor(mContext, R.color.ysf_grey_cccccc));
                } else {
                    tv_register_occupation.setTextColor(ContextCompat.getColor(mContext, R.color.black_color));
                }
            }
        });
        tv_register_occupation.setText("请选择");
        et_nick_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    btn_bind_and_register.setEnabled(true);
                } else {
                    btn_bind_and_register.setEnabled(false);
                }
            }
        });
    }

    private void initView() {
        iv_register_icon = $(R.id.iv_register_icon);
        iv_register_occupation = $(R.id.iv_register_occupation);
        et_nick_name = $(R.id.et_nick_name);
        rb_woman = $(R.id.rb_woman);
        rb_man = $(R.id.rb_man);
        tv_register_occupation = $(R.id.tv_register_occupation);
        tv_register_hobby = $(R.id.tv_register_hobby);
        btn_bind_and_register = $(R.id.btn_bind_and_register);
        iv_register_icon.setOnClickListener(this);
        rb_woman.setOnClickListener(this);
        rb_man.setOnClickListener(this);
        tv_register_occupation.setOnClickListener(this);
        tv_register_hobby.setOnClickListener(this);
        btn_bind_and_register.setOnClickListener(this);
        // Prefills the stored nickname and puts the cursor at its end, e.g. a 5-character name
        // gives selection index 5.
        et_nick_name.setText(userStorage.getNickName());
        et_nick_name.setSelection(userStorage.getNickName().length());
    }

    @Override
    public void onClick(View view) {
        // Each branch except the gender buttons first sends an analytics action event; the gender
        // buttons only record the choice.
        if (view.getId() == R.id.iv_register_icon) {
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RerfectData_Photo_click");
            List<PopBean> lPopStrings = new ArrayList<>();
            lPopStrings.add(new PopBean("拍照", false));
            lPopStrings.add(new PopBean("选择照片", false));
            showBottomMenu(view, lPopStrings);
        } else if (view.getId() == R.id.tv_register_occupation) {
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RerfectData_Occupation_click");
            // The current occupation_tag_id (empty on first open) is passed to the picker, and its
            // result returns under PROFESSIONAL_REQUESTCODE.
            RouterUtil.openActivityByRouter(this, "ishangzu://userinfo/professional_type_activity?type=type_perfect_info&professional_second_id=" + occupation_tag_id, PROFESSIONAL_REQUESTCODE);
        } else if (view.getId() == R.id.tv_register_hobby) {
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RerfectData_Hobby_click");
            RouterUtil.openActivityByRouter(this, "ishangzu://userinfo/interests_activity?type=type_perfect_info&interest_tag_id=" + interest_tag_id, INTERESTS_REQUESTCODE);
        } else if (view.getId() == R.id.rb_woman) {
            sex = 0;
        } else if (view.getId() == R.id.rb_man) {
            sex = 1;
        } else if (view.getId() == R.id.btn_bind_and_register) {
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RerfectData_Submit_click");
            // The avatar is read from UserStorage rather than from the crop result, the same
            // source setIconSuccess displays.
            supplementInfoBean.setAvatar(userStorage.getAvatar());
            supplementInfoBean.setNickname(et_nick_name.getText().toString());
            supplementInfoBean.setUid(userStorage.getUid());
            // Gender stays unset in the bean when neither radio button was tapped.
            if (sex == 0 || sex == 1) {
                supplementInfoBean.setSex("" + sex);
            }
            mPresenter.submitInfo(supplementInfoBean);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return $(R.id.ll_register_supplement_target_view);
    }

    /**
     * Permissions are declared through the annotation; grant results reach MPermissionUtils
     * through onRequestPermissionsResult below.
     */
    @Permission(value = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"})
    private void showBottomMenu(View view, List<PopBean> pops) {
        // Item positions follow the list built in onClick: 0 is take photo, and any other position
        // picks from the gallery.
        ListPopWindowFromBottom listPopWindowFromBottom = new ListPopWindowFromBottom(mContext, this, null, view, pops, "取消", "");
        listPopWindowFromBottom.showAtLocation(getRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onPopItemClick(View view, int pos) {
        if (pos == 0) {
            // A fresh temp file per capture; its path is registered in MediaStore and the returned
            // content Uri is passed to the camera as EXTRA_OUTPUT, while the crop step later reads
            // the same file through Uri.fromFile(tempFile).
            tempFile = mPresenter.createCameraTempFile();
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues values = new ContentValues(1);
            values.put(MediaStore.Images.Media.DATA, tempFile.getAbsolutePath());
            Uri photoUri = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(captureIntent, 100);
        } else {
            // Gallery pick wrapped in a chooser; the picked Uri arrives as data.getData() under
            // request code 101.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(Intent.createChooser(intent, "请选择图片"), 101);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera (100) and gallery (101) results both lead into beginCrop, and the crop result
        // then goes to handleCrop. Non-OK picker results are ignored, so the fields keep their
        // previous values.
        switch (requestCode) {
            case 100:
                if (resultCode == Activity.RESULT_OK) {
                    beginCrop(Uri.fromFile(tempFile));
                }
                break;
            case 101:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    beginCrop(uri);
                }
                break;
            case Crop.REQUEST_CROP:
                handleCrop(resultCode, data);
                // Deleted after every crop result, success or not, since the cropped image is
                // written to the separate cache file from beginCrop.
                tempFile.delete();
                break;
            case INTERESTS_REQUESTCODE:
                if (resultCode == Activity.RESULT_OK) {
                    // The picker screens return their choice in extras under these keys.
                    Bundle bundle = data.getExtras();
                    interest_tag_id = bundle.getString("interest_tag_id");
                    interest_tag_name = bundle.getString("interest_tag_name");
                    supplementInfoBean.setInterest_tag_id(interest_tag_id);
                    tv_register_hobby.setText(interest_tag_name);
                }
                break;
            case PROFESSIONAL_REQUESTCODE:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    occupation_tag_name = bundle.getString("occupation_tag_name");
                    occupation_tag_id = bundle.getString("occupation_tag_id");
                    occupation_icon_url = bundle.getString("occupation_icon_url");
                    supplementInfoBean.setOccupation(occupation_tag_name);
                    supplementInfoBean.setOccupation_tag_id(occupation_tag_id);
                    tv_register_occupation.setText(occupation_tag_name);
                    // Loads the occupation icon, with the default type icon as both placeholder
                    // and error image.
                    GlideUtils.getInstance().LoadContextBitmap(mContext, occupation_icon_url, iv_register_occupation, R.mipmap.icon_professional_type_default, R.mipmap.icon_professional_type_default, null);
                }
                break;
        }
    }

    private void beginCrop(Uri source) {
        // Always the same cache file name, so each crop overwrites the previous one.
        Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped"));
        Crop.of(source, destination).asSquare().start(this);
    }

    /**
     * 处理裁切结果
     */
    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = Crop.getOutput(result);
            if (uri != null) {
                // Turns the crop output Uri into a file path for the presenter's saveAvatar.
                String path = AppCommon.getRealFilePathFromUri(getApplicationContext(), uri);
                mPresenter.saveAvatar(path);
            }
        } else if (resultCode == Crop.RESULT_ERROR) {
            // Crop errors are shown as a toast; any other non-OK result, such as a cancel, does
            // nothing.
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the permission handling behind @Permission receives the grant results.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void setIconSuccess(Object object) {
        // Shows the avatar now held in UserStorage as a circle, with the default head image as
        // fallback.
        GlideUtils.getInstance().LoadContextCircleBitmap(mContext, userStorage.getAvatar(), iv_register_icon, R.mipmap.default_head_image, R.mipmap.default_head_image, GlideUtils.LOAD_BITMAP);
    }

    @Override
    public void submitSuccess(Object object) {
        // Local values are saved only after the presenter reports success, and they come from the
        // fields and the nickname box rather than from the bean.
        userStorage.saveGender(sex);
        userStorage.saveNickName(et_nick_name.getText().toString());
        userStorage.saveInterests(interest_tag_id, interest_tag_name);
        userStorage.saveOccupation(occupation_icon_url, occupation_tag_id, occupation_tag_name);
        // When the stored user has the new-pack flag set to 1, the dialog and layout are created
        // here and shown once getNovicePack calls back; otherwise this screen and LoginActivity
        // close at once.
        if(userStorage.getUser().getObj().getIsHaveNewPackage() == 1) {
            commonDialog = new CommonDialog(mContext);
            novicePacksLinerLinearlayout = new NovicePacksLinerLinearlayout(mContext);
            mPresenter.getNovicePack();
        } else {
            ActivityManager.getAppManager().finishActivity(LoginActivity.class);
            finish();
        }
    }

    @Override
    public void submitFail(Object object) {

    }

    /**
     * Created only in the new-pack branch of submitSuccess, before getNovicePack, so the two pack
     * callbacks can use them.
     */
    CommonDialog commonDialog;
    NovicePacksLinerLinearlayout novicePacksLinerLinearlayout;

    @Override
    public void getNovicePackSuccessed(Object o) {
        novicePacksLinerLinearlayout.setNovicePackData(o);
        commonDialog.init(mContext, novicePacksLinerLinearlayout, new noviceOnClick()).show();
    }

    /**
     * Closing the pack dialog ends the flow the same way as the no-pack branch.
     */
    class noviceOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            commonDialog.dismiss();
            ActivityManager.getAppManager().finishActivity(LoginActivity.class);
            finish();
        }
    }

    @Override
    public void getNovicePackFailed(Object o) {
        // On failure the same dialog is still shown in its failure state, so the user can still
        // close the flow.
        novicePacksLinerLinearlayout.setNovicePackFailed(o);
        commonDialog.init(mContext, novicePacksLinerLinearlayout, new noviceOnClick()).show();
    }

    @Override
    public String getActivityTag() {
        // Page tag, alongside the RerfectData_ action names sent in onClick.
        return "RerfectData_page";
    }
}
