/*
 * Profile screen listing avatar, nickname, gender and birthday rows built from the injected
 * UserStorage, plus an identity-certification entry and a logout button. Clicks and the bottom
 * menu are not handled directly: each goes through an AspectJ advice with a closure whose run
 * calls the matching static body method. The shared clickBottomMenu flag tells onPopItemClick
 * whether the open menu is the gender choice or the avatar source. Gender and birthday changes
 * replace fixed list rows and are saved through the presenter. Avatar changes run camera or
 * gallery, then crop, then presenter.saveAvatar, chained through onActivityResult request codes.
 */
package wj.retroaction.activity.app.mine_module.userinfo.page;

import activity.app.retroaction.wj.listpopwindow.ListPopWindowFromBottom;
import activity.app.retroaction.wj.listpopwindow.PopBean;

import android.Manifest;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.widget.RoundImageView;
import com.android.baselibrary.widget.headimage.ClipImageActivity;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.aop.CheckPermissionAspect;
import com.android.businesslibrary.bean.ListItemInfo;
import com.bigkoo.pickerview.TimePickerView;
import com.example.aop.annotation.Permission;
import com.example.aop.utils.MPermissionUtils;
import com.github.mzule.activityrouter.annotation.Router;
import com.qiyukf.unicorn.api.Unicorn;
import com.soundcloud.android.crop.Crop;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.activity.app.mine_module.accountsecurity.adapter.ListQuickAdapter;
import wj.retroaction.activity.app.mine_module.userinfo.ioc.DaggerUserInfoComponent;
import wj.retroaction.activity.app.mine_module.userinfo.ioc.UserInfoModule;
import wj.retroaction.activity.app.mine_module.userinfo.presenter.UserInfoPresenter;
import wj.retroaction.activity.app.mine_module.userinfo.view.UserInfoView;
import wj.retroaction.activity.app.minemodule.R;

@Router("scheme://userinfo/userinfo_activity")
@IshangzuApi(openAnimation = 4, swipeback = false)
public class UserInfoActivity extends BaseActivity<UserInfoPresenter> implements View.OnClickListener, ListPopWindowFromBottom.OnPopItemClickListener, UserInfoView, TimePickerView.OnTimeSelectListener {
    private static final String TAG = "MindData_page";
    // cached @Permission annotation of showBottomMenu
    private static Annotation permissionAnnotation;
    /**
     * Static join-point descriptions for onClick and showBottomMenu, built once by initJoinPoints
     * when the class loads.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    private static JoinPoint.StaticPart showBottomMenuJoinPoint = null;
    /**
     * Filled by initInjector; almost every other method reads it, so it must be injected before
     * the UI is set up.
     */
    @Inject
    UserStorage mUserStorage;
    @Inject
    UserInfoPresenter mMinePresenter;
    RecyclerView rv_list;
    RelativeLayout zeke_renzheng;
    RelativeLayout logout;
    TextView yanzheng;
    private List<ListItemInfo> mListInfoItem = new ArrayList<>();
    private ListQuickAdapter mQuickAdapter;
    /**
     * Camera output file; it is replaced before each capture and deleted once cropping returns.
     */
    private File tempFile;
    /**
     * Birthday picker, created in initUiAndListener; the list click handler resets its date before
     * showing it.
     */
    TimePickerView pvTime;
    /**
     * Set from the clicked view when the avatar menu opens.
     */
    RoundImageView im_circleImage;

    static {
        initJoinPoints();
    }

    /**
     * Each static part names the method, its declaring type, its parameter types and names, and
     * its void return, so advice can inspect the intercepted call.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("UserInfoActivity.java", UserInfoActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "wj.retroaction.activity.app.mine_module.userinfo.page.UserInfoActivity", "android.view.View", "view",
                "", "void"), 215);
        showBottomMenuJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showBottomMenu",
                "wj.retroaction.activity.app.mine_module.userinfo.page.UserInfoActivity",
                "android.view.View:java.util.List", "view:pops", "", "void"), 237);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder
                .setMiddleTitleText("个人信息")
                .setLeftDrawable(R.mipmap.icon_title_back_black);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_userinfo;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton id) {
        switch (id) {
            case LEFT:
                finish();
                break;
        }
    }

    @Override
    public void initInjector() {
        // The Dagger component fills mUserStorage and mMinePresenter here; the temp file is
        // created right after because it needs the presenter.
        DaggerUserInfoComponent.builder().applicationComponent(getApplicationComponent()).userInfoModule(new UserInfoModule(this)).build().inject(this);
        tempFile = mMinePresenter.createCameraTempFile();

    }

    @Override
    public void initUiAndListener() {
        rv_list = (RecyclerView) $(R.id.rv_list);
        yanzheng = (TextView) $(R.id.yanzheng);
        zeke_renzheng = (RelativeLayout) $(R.id.zeke_renzheng);
        logout = (RelativeLayout) $(R.id.logout);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(manager);
        mQuickAdapter = new ListQuickAdapter(R.layout.item_userinfo, mListInfoItem, this);
        // Row taps go to ItemClickListener, which routes them through the click aspect before
        // acting on this activity.
        rv_list.addOnItemTouchListener(new ItemClickListener(this));
        rv_list.setAdapter(mQuickAdapter);
        //分割线
        rv_list.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .paintProvider(mQuickAdapter)
                .visibilityProvider(mQuickAdapter)
                .marginProvider(mQuickAdapter)
                .build());
        logout.setOnClickListener(this);
        zeke_renzheng.setOnClickListener(this);
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Birthdays can be chosen from 1955 up to the current year; onTimeSelect still rejects
        // dates later than now within that year.
        pvTime.setRange(1955, year);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(this);
        // An isCer value of 1 shows the certified label in black; any other value shows the
        // uncertified label in the no_rent colour.
        if (mUserStorage.getIsCer() == 1) {
            yanzheng.setText("已认证");
            yanzheng.setTextColor(getResources().getColor(R.color.black_color));
        } else {
            yanzheng.setText("未认证");
            yanzheng.setTextColor(getResources().getColor(R.color.no_rent));
        }
        initData();
    }

    /**
     * Rebuilds the four rows in fixed order: 0 avatar, 1 nickname, 2 gender, 3 birthday.
     * ItemClickListener, onPopItemClick and onTimeSelect rely on these indices, so reordering rows
     * breaks them. Clearing first keeps repeated calls from duplicating rows.
     */
    private void initData() {
        mListInfoItem.clear();
        mListInfoItem.add(new ListItemInfo(false, false, false, true, false, mUserStorage.getAvatar(), "头像", "", "", R.mipmap.icon_my_message, 2));
        mListInfoItem.add(new ListItemInfo(false, false, false, false, true, "", "昵称", mUserStorage.getNickName(), "", R.mipmap.icon_action, 2));
        // A sex of 1 shows 男 and 0 shows 女; any other value leaves the gender text empty.
        if (mUserStorage.getSex() == 1) {
            mListInfoItem.add(new ListItemInfo(false, false, false, false, true, "", "性别", "男", "", R.mipmap.icon_youhui_card, 2));
        } else if (mUserStorage.getSex() == 0) {
            mListInfoItem.add(new ListItemInfo(false, false, false, false, true, "", "性别", "女", "", R.mipmap.icon_youhui_card, 2));
        } else {
            mListInfoItem.add(new ListItemInfo(false, false, false, false, true, "", "性别", "", "", R.mipmap.icon_youhui_card, 2));
        }
        mListInfoItem.add(new ListItemInfo(false, false, true, false, true, "", "生日", mUserStorage.getBirthDay(), "", R.mipmap.icon_mysafe_count, 2));
        mQuickAdapter.notifyDataSetChanged();
    }

    /**
     * Dispatches on the view id. For the certification entry, the target screen depends on isCer
     * and a statistics event is sent either way.
     */
    static final void onClickBody(UserInfoActivity activity, View view, JoinPoint point) {
        if (view.getId() == R.id.zeke_renzheng) {
            if (activity.mUserStorage.getIsCer() == 1) {
                activity.openActivity(IdentityInfonActivity.class);
            } else {
                activity.openActivity(RenterAuthActivity.class);
            }
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "MindData_IdentityBinding_click");
        } else if (view.getId() == R.id.logout) {
            activity.showDialog();
        } else if (view.getId() == R.id.im_circleImage) {
            // View.findViewById returns the view itself when its own id matches, so this stores
            // the clicked avatar view.
            activity.im_circleImage = (RoundImageView) view.findViewById(R.id.im_circleImage);
            // 1 marks the avatar menu, so onPopItemClick treats index 0 as camera and any other
            // index as gallery.
            activity.clickBottomMenu = 1;
            List<PopBean> pops = new ArrayList<>();
            pops.add(new PopBean("拍照", false));
            pops.add(new PopBean("选择照片", false));
            activity.showBottomMenu(view, pops);
        }
    }

    /**
     * Builds the join point and hands an OnClickClosure to AllClickSingleAspect; onClickBody runs
     * only if that advice proceeds the closure.
     */
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] os = {this, view, point};
            aspect.aroundSingleClick(new OnClickClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Which bottom menu is open: -1 before any menu, 0 for gender, 1 for avatar. onPopItemClick
     * treats any value other than 0 as the avatar menu.
     */
    int clickBottomMenu = -1;

    /**
     * The gender menu from ItemClickListener and the avatar menu both pass through this permission
     * check before the popup appears.
     */
    @Permission(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    final void showBottomMenu(View view, List<PopBean> pops) {
        try {
            JoinPoint point = Factory.makeJP(showBottomMenuJoinPoint, this, this, view, pops);
            CheckPermissionAspect aspect = CheckPermissionAspect.aspectOf();
            Object[] os = {this, view, pops, point};
            ProceedingJoinPoint proceedingPoint = new ShowBottomMenuClosure(os).linkClosureAndJoinPoint(69648);
            // The annotation is looked up by reflection only on the first call and then cached.
            // The lookup needs the exact (View, List) signature; if the method is renamed or its
            // parameters change, it throws NoSuchMethodException, which is rethrown.
            Annotation annotation = permissionAnnotation;
            if (annotation == null) {
                annotation = UserInfoActivity.class.getDeclaredMethod("showBottomMenu", View.class, List.class)
                        .getAnnotation(Permission.class);
                permissionAnnotation = annotation;
            }
            // The aspect receives the closure and the required permissions; the popup is shown
            // only if it proceeds the closure.
            aspect.aroundJoinPoint(proceedingPoint, (Permission) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void showBottomMenuBody(UserInfoActivity activity, View view, List<PopBean> pops, JoinPoint point) {
        // The activity is passed as the item listener, so a choice in the popup comes back to
        // onPopItemClick.
        ListPopWindowFromBottom popWindow = new ListPopWindowFromBottom(activity.mContext, activity, null, view, pops, "取消", "");
        popWindow.showAtLocation(activity.getRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Handles a choice from whichever bottom menu clickBottomMenu says is open.
     */
    @Override
    public void onPopItemClick(View view, int position) {
        if (clickBottomMenu == 0) {
            // Any pending presenter request is cancelled before the new gender is saved.
            mMinePresenter.cancelRequest();
            // Index 0 is 男 and saves 1; any other index is 女 and saves 0, matching the mapping in
            // initData. Row 2 is replaced in place so the list shows the choice at once.
            if (position == 0) {
                mListInfoItem.remove(2);
                mListInfoItem.add(2, new ListItemInfo(false, false, false, false, true, "", "性别", "男", "", R.mipmap.icon_youhui_card, 2));
                mMinePresenter.saveGender(1);
            } else {
                mListInfoItem.remove(2);
                mListInfoItem.add(2, new ListItemInfo(false, false, false, false, true, "", "性别", "女", "", R.mipmap.icon_youhui_card, 2));
                mMinePresenter.saveGender(0);
            }
            mQuickAdapter.notifyDataSetChanged();
        } else {
            if (position == 0) {
                // A fresh file is registered in MediaStore so the camera writes to it;
                // onActivityResult then crops that same file under request 100.
                tempFile = mMinePresenter.createCameraTempFile();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//开启系统相机的Action
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, tempFile.getAbsolutePath());
                Uri uri = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, 100);
            } else {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // The gallery chooser returns under request 101 with the picked image's URI.
                startActivityForResult(Intent.createChooser(intent, "请选择图片"), 101);
            }
        }
    }

    @Override
    public void setUserInfoSuccess(Object object) {
        // Rebuilds the rows from storage after a successful save.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The clear is repeated inside initData. The certification label only ever switches to
        // certified here, when isRenter is 1; it is never reset to uncertified.
        mListInfoItem.clear();
        initData();
        if (mUserStorage.getIsRenter() == 1) {
            yanzheng.setText("已认证");
            yanzheng.setTextColor(getResources().getColor(R.color.black_color));
        }
    }

    @Override
    public void getNovicePackSuccessed(Object object) {

    }

    @Override
    public void getNovicePackFailed(Object object) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 crops the camera file, 101 crops the gallery URI, and only a successful
        // result starts cropping. The crop result always deletes the temp camera file, whether or
        // not cropping succeeded.
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    Uri cropImageUri = Uri.fromFile(tempFile);
                    beginCrop(cropImageUri);
                }
                break;
            case 101:
                if (resultCode == RESULT_OK) {
                    Uri cropImageUri = data.getData();
                    beginCrop(cropImageUri);
                }
                break;
            case Crop.REQUEST_CROP:
                handleCrop(resultCode, data);
                tempFile.delete();
                break;
        }
    }

    /**
     * The crop result always goes to the same "cropped" file in the cache dir, overwriting the
     * previous one. The square crop returns under Crop.REQUEST_CROP.
     */
    private void beginCrop(Uri source) {
        Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped"));
        Crop.of(source, destination).asSquare().start(this);
    }

    /**
     * On success, the cropped URI is resolved to a file path and uploaded as the avatar. A crop
     * error shows its message; cancellation does nothing.
     */
    private void handleCrop(int resultCode, Intent result) {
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

    /**
     * A null URI is ignored; otherwise the clip screen starts with request code 102.
     */
    public void gotoClipActivity(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity.class);
        intent.setData(uri);
        startActivityForResult(intent, 102);
    }

    @Override
    public void onTimeSelect(Date date) {
        // A future date only shows a toast, and neither the list nor storage changes.
        if (date.getTime() > System.currentTimeMillis()) {
            showToast("生日不能大于当前时间");
        } else {
            // Row 3 is replaced with the formatted date before the presenter saves it, so the list
            // updates even before the save completes.
            String dateStr = AppCommon.getDateStrYMD2(date.getTime());
            mListInfoItem.remove(3);
            mListInfoItem.add(3, new ListItemInfo(false, false, true, false, true, "", "生日", dateStr, "", R.mipmap.icon_mysafe_count, 2));
            mQuickAdapter.notifyDataSetChanged();
            mMinePresenter.setBirthday(dateStr);
        }
    }

    /**
     * On confirm, the dialog clears the stored login, logs out of Unicorn, resets SP_IM_KEFU to 0
     * and closes the screen; cancel only dismisses it.
     */
    public void showDialog() {
        AppCommon.showDialog(mContext, "提示", "是否要注销登录？", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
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
        // The grant results go to MPermissionUtils as well as to the base class.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    public String getActivityTag() {
        return TAG;
    }

    // rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets checked exceptions from the aspects escape onClick and
        // showBottomMenu undeclared.
        throw (T) thrown;
    }

}
