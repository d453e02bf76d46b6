/*
 * Shows and edits the signed-in user's profile. initInjector fills mUserStorage and mMinePresenter
 * through Dagger and makes a camera temp file. initUiAndListener binds the rows, sets up the
 * birthday picker and calls initData, which paints every field from UserStorage; initData runs
 * again on onResume and when the presenter reports success. Each click passes through
 * AllClickSingleAspect before onClick_aroundBody0 routes it by view id. The sex and avatar rows
 * share one bottom menu, and clickBottomMenu tells onPopItemClick which one is open. A new avatar
 * goes from camera or gallery through onActivityResult, then Crop, handleCrop and finally the
 * presenter's saveAvatar.
 */
package wj.retroaction.app.activity.mine_module.userinfo.page;

import activity.app.retroaction.wj.listpopwindow.ListPopWindowFromBottom;
import activity.app.retroaction.wj.listpopwindow.PopBean;

import android.Manifest;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.GlideUtils;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.aop.CheckPermissionAspect;
import com.bigkoo.pickerview.TimePickerView;
import com.example.aop.annotation.Permission;
import com.example.aop.utils.MPermissionUtils;
import com.github.mzule.activityrouter.annotation.Router;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.qiyukf.unicorn.api.Unicorn;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.lang.annotation.Annotation;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.mine_module.R;
import wj.retroaction.app.activity.mine_module.userinfo.ioc.DaggerUserInfoComponent;
import wj.retroaction.app.activity.mine_module.userinfo.ioc.UserInfoModule;
import wj.retroaction.app.activity.mine_module.userinfo.presenter.UserInfoPresenter;
import wj.retroaction.app.activity.mine_module.userinfo.view.UserInfoView;

@Router("ishangzu://userinfo/userinfo_activity")
@IshangzuApi(openAnimation = 4, swipeback = false)
public class UserInfoActivity extends BaseActivity<UserInfoPresenter> implements View.OnClickListener, ListPopWindowFromBottom.OnPopItemClickListener, UserInfoView, TimePickerView.OnTimeSelectListener {

    /**
     * Returned by getActivityTag.
     */
    private static final String TAG = "MindData_page";

    /**
     * Holds the Permission annotation of showBottomMenu after the first reflective lookup, so
     * later calls skip getDeclaredMethod.
     */
    private static Annotation ajc$anno$0;
    /**
     * Static join point descriptors for onClick and showBottomMenu, set once by ajc$preClinit from
     * the static initializer before any instance can use them.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    @Inject
    UserStorage mUserStorage;

    @Inject
    UserInfoPresenter mMinePresenter;

    ImageView im_circleImage;
    RelativeLayout logout;
    RelativeLayout rl_avatar, rl_nick_name, rl_birthday, rl_occupation, rl_interest, rl_authentication, rl_sex;

    ImageView iv_avatar_right_arrow, iv_occupation;

    LinearLayout ll_avatar;

    TextView tv_nick_name, tv_birthday, tv_occupation, tv_interest, tv_authentication, tv_sex;

    ListPopWindowFromBottom popWindow;

    /**
     * Target file for the camera; replaced each time the photo option is picked, read for request
     * code 100 and deleted after any crop result.
     */
    private File tempFile;

    private TimePickerView pvTime;

    /**
     * Which row opened the shared bottom menu: 0 for sex, 1 for avatar, -1 before either.
     * onPopItemClick treats every value other than 0 as the avatar menu.
     */
    private int clickBottomMenu = -1;

    static {
        ajc$preClinit();
    }

    // Join point descriptors used by the woven aspects
    private static void ajc$preClinit() {
        // Descriptors name the method, declaring type, parameter types and names, and return type
        // that the aspects receive through the join point.
        Factory factory = new Factory("UserInfoActivity.java", UserInfoActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "wj.retroaction.app.activity.mine_module.userinfo.page.UserInfoActivity", "android.view.View", "view",
                "", "void"), 230);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showBottomMenu",
                "wj.retroaction.app.activity.mine_module.userinfo.page.UserInfoActivity",
                "android.view.View:java.util.List", "view:pops", "", "void"), 287);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("个人信息")
                .setLeftDrawable(R.mipmap.icon_title_back_black);
    }

    @Override
    public void initInjector() {
        // UserInfoModule gets this activity as its view. inject fills both @Inject fields, and
        // this must come before the next line, which dereferences mMinePresenter.
        DaggerUserInfoComponent.builder().applicationComponent(getApplicationComponent())
                .userInfoModule(new UserInfoModule(this))
                .build()
                .inject(this);

        tempFile = mMinePresenter.createCameraTempFile();
    }

    @Override
    public void initUiAndListener() {
        im_circleImage = (ImageView) $(R.id.im_circleImage);
        rl_avatar = (RelativeLayout) $(R.id.rl_avatar);
        iv_avatar_right_arrow = (ImageView) $(R.id.iv_avatar_right_arrow);
        ll_avatar = (LinearLayout) $(R.id.ll_avatar);
        tv_nick_name = (TextView) $(R.id.tv_nick_name);
        rl_nick_name = (RelativeLayout) $(R.id.rl_nick_name);
        tv_sex = (TextView) $(R.id.tv_sex);
        rl_sex = (RelativeLayout) $(R.id.rl_sex);
        tv_birthday = (TextView) $(R.id.tv_birthday);
        rl_birthday = (RelativeLayout) $(R.id.rl_birthday);
        tv_occupation = (TextView) $(R.id.tv_occupation);
        rl_occupation = (RelativeLayout) $(R.id.rl_occupation);
        iv_occupation = (ImageView) $(R.id.iv_occupation);
        tv_interest = (TextView) $(R.id.tv_interest);
        rl_interest = (RelativeLayout) $(R.id.rl_interest);
        tv_authentication = (TextView) $(R.id.tv_authentication);
        rl_authentication = (RelativeLayout) $(R.id.rl_authentication);
        logout = (RelativeLayout) $(R.id.logout);

        rl_avatar.setOnClickListener(this);
        rl_nick_name.setOnClickListener(this);
        rl_sex.setOnClickListener(this);
        rl_birthday.setOnClickListener(this);
        rl_occupation.setOnClickListener(this);
        rl_interest.setOnClickListener(this);
        rl_authentication.setOnClickListener(this);
        logout.setOnClickListener(this);

        // Years run from 1955 through the current year. Later dates within the current year can
        // still be picked, and onTimeSelect rejects them.
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        //时间选择器 ，自定义范围
        pvTime.setRange(1955, year);
        // Today is only the default; the birthday click handler moves the picker to the stored
        // birthday when one parses.
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //监听确定选择按钮
        pvTime.setOnTimeSelectListener(this);

        // initData reads mUserStorage, so it relies on initInjector having already filled the
        // field.
        initData();
    }

    private void initData() {

        GlideUtils.getInstance().LoadContextCircleBitmap(mContext, mUserStorage.getAvatar(), im_circleImage, R.mipmap.default_head_image, R.mipmap.default_head_image);

        tv_nick_name.setText(mUserStorage.getNickName());

        setSex(mUserStorage.getSex());

        setText(tv_birthday, mUserStorage.getBirthDay());
        setText(tv_occupation, mUserStorage.getOccupationName());
        // The occupation icon is shown only when an occupation id exists; otherwise it is hidden
        // and no image is loaded.
        if (StringUtils.isEmpty(mUserStorage.getOccupationId())) {
            iv_occupation.setVisibility(View.GONE);
        } else {
            iv_occupation.setVisibility(View.VISIBLE);
            GlideUtils.getInstance().LoadContextBitmapCache(mContext, mUserStorage.getOccupationImg(), iv_occupation, R.mipmap.icon_professional_type_default, R.mipmap.icon_professional_type_default, GlideUtils.LOAD_BITMAP);
        }
        setText(tv_interest, mUserStorage.getInterestsName());
        // Only isCer == 1 counts as authenticated; every other value gets the unauthenticated text
        // and color.
        if (mUserStorage.getIsCer() == 1) {
            tv_authentication.setText("已认证");
            tv_authentication.setTextColor(getResources().getColor(R.color.black_color));
        } else {
            tv_authentication.setText("未认证");
            tv_authentication.setTextColor(getResources().getColor(R.color.no_rent));
        }
    }

    /**
     * Empty values (per StringUtils.isEmpty) show the placeholder text in the grey default color;
     * any other value is shown as-is in black.
     */
    private void setText(TextView textView, String stringText) {
        if (StringUtils.isEmpty(stringText)) {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.praise_item_selector_default));
            textView.setText("请选择");
        } else {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.black_color));
            textView.setText(stringText);
        }
    }

    /**
     * Sex codes: 1 and 0 each show a label in black, and any other value, such as -1, falls back
     * to the grey placeholder.
     */
    private void setSex(int sex) {

        if (sex == 1) {
            tv_sex.setText("男");
            tv_sex.setTextColor(ContextCompat.getColor(mContext, R.color.black_color));
        } else if (sex == 0) {
            tv_sex.setText("女");
            tv_sex.setTextColor(ContextCompat.getColor(mContext, R.color.black_color));
        } else {
            tv_sex.setText("请选择");
            tv_sex.setTextColor(ContextCompat.getColor(mContext, R.color.praise_item_selector_default));
        }
    }

    /**
     * Body of onClick, reached only when AllClickSingleAspect proceeds. It is static, so the
     * activity arrives as a parameter. Each branch sends an analytics event; the authentication
     * branch sends it after navigating rather than before.
     */
    static final void onClick_aroundBody0(UserInfoActivity activity, View v, JoinPoint point) {

        if (v.getId() == R.id.rl_nick_name) {
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "MindData_NickName_click");
            Bundle bundle = new Bundle();
            bundle.putString("KEY_INTENT_ACTIVITY", activity.mUserStorage.getNickName());
            activity.openActivity(SetNickNameActivity.class, bundle);
        } else if (v.getId() == R.id.rl_sex) {
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "MindData_Sex_click");
            // Set before the menu opens so onPopItemClick reads position 0 as the first entry,
            // saved as gender 1, and position 1 as gender 0.
            activity.clickBottomMenu = 0;
            List<PopBean> pops = new ArrayList<>();
            pops.add(new PopBean("男", false));
            pops.add(new PopBean("女", false));
            activity.showBottomMenu(v, pops);

        } else if (v.getId() == R.id.rl_birthday) {
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "MindData_Birthday_click");
            // Same pattern that onTimeSelect writes. If the stored text fails to parse, the
            // exception is logged and date stays today.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");//设置日期格式
            Date date = new Date();
            try {
                if (StringUtils.isNotEmpty(activity.mUserStorage.getBirthDay())) {
                    date = sdf.parse(activity.mUserStorage.getBirthDay());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                activity.pvTime.setTime(date);
            }
            activity.pvTime.show();

        } else if (v.getId() == R.id.rl_occupation) {
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "MindData_Occupation_click");
            // The occupation id is appended raw to the route query, so an empty id gives an empty
            // parameter value.
            RouterUtil.openActivityByRouter(activity.mContext, "ishangzu://userinfo/professional_type_activity?type=type_user_info&professional_second_id=" + activity.mUserStorage.getOccupationId());
        } else if (v.getId() == R.id.rl_interest) {
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "MindData_Hobby_click");
            RouterUtil.openActivityByRouter(activity.mContext, "ishangzu://userinfo/interests_activity?type=type_user_info&interest_tag_id=" + activity.mUserStorage.getInterestsId());
        } else if (v.getId() == R.id.rl_authentication) {

            // Authenticated users (isCer == 1) see their identity info; everyone else is routed to
            // the renter authentication screen.
            if (activity.mUserStorage.getIsCer() == 1) {
                activity.openActivity(IdentityInfonActivity.class);
            } else {
                RouterUtil.openActivityByRouter(activity.mContext, "ishangzu://userinfo/renter_auth_activity");
            }

            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "MindData_IdentityBinding_click");
        } else if (v.getId() == R.id.logout) {
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "MindData_Quit_click");
            // Logout waits for confirmation in showDialog.
            activity.showDialog();

        } else if (v.getId() == R.id.rl_avatar) {
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "MindData_Photo_click");
            // Marks the avatar menu: position 0 opens the camera, and any other position opens the
            // gallery picker.
            activity.clickBottomMenu = 1;
            List<PopBean> pops = new ArrayList<>();
            pops.add(new PopBean("拍照", false));
            pops.add(new PopBean("选择照片", false));
            activity.showBottomMenu(v, pops);
        }
    }

    // The click body runs through AllClickSingleAspect
    @Override
    public void onClick(View view) {
        try {
            // Packs this, the view and the join point into the closure's state. Whether the body
            // runs at all is decided by aroundSingleClick.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundSingleClick(new UserInfoActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Any throwable from the aspect or body is rethrown unchanged, checked ones included,
            // without a throws clause.
            throw rethrow$(undeclared$);
        }
    }

    // The menu is shown only after CheckPermissionAspect has checked the annotated permissions
    @Permission({Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    private void showBottomMenu(View view, List<PopBean> pops) {
        try {
            // Same closure pattern as onClick, but CheckPermissionAspect also receives the
            // Permission annotation listing storage and camera permissions.
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, view, pops);
            CheckPermissionAspect aspect = CheckPermissionAspect.aspectOf();
            Object[] state = {this, view, pops, point};
            ProceedingJoinPoint proceedingJoinPoint = new UserInfoActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            // The first call fetches the annotation by reflection; the result is cached in the
            // static field for later calls.
            if (annotation == null) {
                annotation = UserInfoActivity.class.getDeclaredMethod("showBottomMenu", View.class, List.class)
                        .getAnnotation(Permission.class);
                ajc$anno$0 = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (Permission) annotation);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void showBottomMenu_aroundBody2(UserInfoActivity activity, View view, List pops, JoinPoint point) {

        // A fresh popup is built on every call, replacing the previous reference. The activity is
        // the item listener, so picks reach onPopItemClick.
        activity.popWindow = new ListPopWindowFromBottom(activity.mContext, activity, null, view, pops, "取消", "");

        // Anchored to the root view, at the bottom and centered horizontally, with no offset.
        activity.popWindow.showAtLocation(activity.getRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    @Override
    public void onPopItemClick(View view, int position) {

        // Sex menu: calls presenter.cancelRequest before saving, and shows the HUD that
        // setSexSuccess dismisses. Position 0 saves 1; any other position saves 0.
        if (clickBottomMenu == 0) {
            mMinePresenter.cancelRequest();
            if (position == 0) {
                showHud();
                mMinePresenter.saveGender(1);
            } else {
                showHud();
                mMinePresenter.saveGender(0);
            }
        } else {
            if (position == 0) {
                // A new temp file is made for each capture. Its path is inserted into MediaStore
                // as DATA, and the returned Uri becomes EXTRA_OUTPUT, so the camera writes there.
                // Request code 100 is handled in onActivityResult.
                tempFile = mMinePresenter.createCameraTempFile();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                ContentValues values = new ContentValues(1);
                values.put(MediaStore.Images.Media.DATA, tempFile.getAbsolutePath());
                Uri imageUri = mContext.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent, 100);
            } else {
                // Gallery pick through a chooser; request code 101 takes the picked Uri straight
                // to cropping.
                startActivityForResult(Intent.createChooser(
                        new Intent(Intent.ACTION_PICK,
                                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), "请选择图片"),
                        101);
            }
        }
    }

    KProgressHUD hud;

    /**
     * Created lazily once, with cancelling turned off. It is shown only if it isn't already
     * showing, so repeated saves don't stack dialogs.
     */
    private void showHud() {
        if (hud == null) {
            hud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            hud.setCancellable(false);
        }
        if (hud != null && !hud.isShowing()) {
            hud.show();
        }
    }

    @Override
    public void setUserInfoSuccess(Object msg) {
        // Repaints every field from UserStorage instead of using msg.
        initData();
    }

    @Override
    public void setBirthdaySuccess(String dateString) {
        // Shows the string passed in without reading it back from storage.
        setText(tv_birthday, dateString);
    }

    @Override
    public void setSexSuccess(int sexNumber) {
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
        // The HUD is dismissed in either case; -1 only skips updating the sex label.
        if (sexNumber != -1) {
            setSex(sexNumber);
        }
    }

    @Override
    public void getNovicePackSuccessed(Object object) {

    }

    @Override
    public void getNovicePackFailed(Object object) {

    }

    @Override
    public void showAuthWarning() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Repaints on every resume, so edits made on other screens, such as the nickname or
        // interests, appear when the user returns.
        initData();
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_userinfo;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        // Only the left button is handled; it closes the screen.
        switch (clicked) {
            case LEFT:
                finish();
                break;
        }
    }

    @Override
    protected UserInfoPresenter getChildPresenter() {
        return mMinePresenter;
    }

    @Override
    public void onTimeSelect(Date date) {

        // Future dates are refused with a tip. Otherwise the date is formatted as yyyy/MM/dd, the
        // same pattern the birthday click parses.
        if (date.getTime() > System.currentTimeMillis()) {
            showTopTip("生日不能大于当前时间", R.mipmap.icon_warning);
        } else {
            String dateString = AppCommon.getDateStrFormat(date.getTime(), "yyyy/MM/dd");
            mMinePresenter.setBirthday(dateString);
        }
    }

    private void beginCrop(Uri source) {

        // Every crop writes to the same cache file named "cropped", overwriting the previous
        // result, and is forced to a square.
        Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped"));
        Crop.of(source, destination).asSquare().start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // 100 means camera, 101 means gallery, and Crop.REQUEST_CROP returns from the cropper.
        // Canceled picks fall through without cropping.
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    // Crops from the temp file path rather than the MediaStore Uri handed to the
                    // camera.
                    Uri imageUri = Uri.fromFile(tempFile);
                    beginCrop(imageUri);
                }
                break;
            case 101:
                if (resultCode == RESULT_OK) {
                    Uri imageUri = result.getData();
                    beginCrop(imageUri);
                }
                break;
            case Crop.REQUEST_CROP:
                handleCrop(resultCode, result);
                // Runs after every crop result, success or not, including crops that started from
                // the gallery.
                tempFile.delete();
                break;
        }
    }

    private void handleCrop(int resultCode, Intent result) {
        // RESULT_OK resolves the output Uri to a file path and saves it as the avatar;
        // Crop.RESULT_ERROR shows the error message; any other code does nothing.
        if (resultCode == RESULT_OK) {
            Uri uri = Crop.getOutput(result);
            if (uri != null) {
                String cropImagePath = AppCommon.getRealFilePathFromUri(getApplicationContext(), uri);
                mMinePresenter.saveAvatar(cropImagePath);
            }
        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    public void showDialog() {
        // Confirming clears UserStorage, logs out of Unicorn, resets SP_IM_KEFU to 0 and finishes
        // the activity; the other button only closes the dialog.
        AppCommon.showDialog(mContext, "提示", "确定要退出吗？", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                dialogInterface.dismiss();
                mUserStorage.logout();
                Unicorn.logout();
                SPUtils.put("SP_IM_KEFU", 0);
                finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results also go to MPermissionUtils, alongside the default handling.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public String getActivityTag() {
        return TAG;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is inferred as RuntimeException at call sites, so a checked throwable passes through
        // undeclared. The RuntimeException return type lets callers write throw rethrow$(...).
        throw (T) thrown;
    }
}
