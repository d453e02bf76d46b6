/*
 * Runs the repair request form. It loads the user's contract addresses through the injected
 * presenter, prefills address, name and phone, and lets the user choose area, type, project,
 * problem description, expected visit date and photos before submitting. Choices come back through
 * activity results and EventBus subscribers; these update mRepairCheckNullBean and the matching
 * fields, and checkIsCanSubmit then turns the submit button on or off from that bean. Clicks and
 * photo picking go through AspectJ around advice: onClick and gotoSelectImage build a join point
 * and a closure, and proceeding from the advice calls the static onClickBody or
 * gotoSelectImageBody. After a successful submit the form resets to the first address and the
 * stored name and phone.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.businessbean.RepairQueryDialogBean;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.BeanToMapUtil;
import com.android.baselibrary.util.DisplayUtil;
import com.android.baselibrary.util.GetTimeUtil;
import com.android.baselibrary.util.PhoneCallUtil;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.NoScrollGridView;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.DBService;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.aop.CheckPermissionAspect;
import com.android.businesslibrary.event.RepairForMineRedEvent;
import com.android.businesslibrary.event.RepairOrderRedEvent;
import com.android.businesslibrary.function.ImageUploadManager;
import com.android.businesslibrary.listener.UploadImageListener;
import com.android.businesslibrary.picture.GridAdapter;
import com.android.businesslibrary.picture.PopWindowUtil;
import com.android.businesslibrary.picture.PreViewActivity;
import com.android.businesslibrary.util.redpoint.RedPointUtils;
import com.android.businesslibrary.widget.DialogUsingHelp;
import com.example.aop.annotation.Permission;
import com.example.aop.utils.MPermissionUtils;
import com.github.mzule.activityrouter.annotation.Router;
import com.pizidea.imagepicker.AndroidImagePicker;
import com.pizidea.imagepicker.bean.ImageItem;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.baoxiu.bean.AddressListBean;
import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairAreaBean;
import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairCheckNullBean;
import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairSubmitBean;
import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairTypeBean;
import wj.retroaction.app.activity.service_module.baoxiu.bean.Response_BaoXiuContent;
import wj.retroaction.app.activity.service_module.baoxiu.ioc.BaoXiuModule;
import wj.retroaction.app.activity.service_module.baoxiu.ioc.DaggerBaoXiuComponent;
import wj.retroaction.app.activity.service_module.baoxiu.presenter.BaoXiuSubmitPresenter;
import wj.retroaction.app.activity.service_module.baoxiu.view.BaoXiuSubmitView;

/**
 * 微修
 */

@IshangzuApi(openAnimation = 4, closAnimatione = 4, swipeback = true)
@Router("ishangzu://service/repair_submit_activity")
public class RepairSubmitActivity extends BaseActivity<BaoXiuSubmitPresenter> implements BaoXiuSubmitView, GridAdapter.DeleteImageListener,
        DatePickPopupWindow.GetTimeListener, View.OnClickListener {
    // 切面织入所用的连接点与权限注解缓存
    private static Annotation permissionAnnotation;
    /**
     * Static join point descriptions, built once by the static block and reused by every call of
     * gotoSelectImage and onClick.
     */
    private static JoinPoint.StaticPart gotoSelectImagePart;
    private static JoinPoint.StaticPart onClickPart;

    /**
     * Set by the Dagger component in initInjector. Supplies the uid, real name and mobile used to
     * prefill the form and to key the help dialog preference.
     */
    @Inject
    UserStorage mUserStorage;
    @Inject
    BaoXiuSubmitPresenter mBaoXiuSubmitPresenter;

    EditText et_repair_address;
    LinearLayout ll_repair_address;
    EditText et_repair_name;
    EditText et_repair_phone;
    EditText et_repair_area;
    EditText et_repair_type;
    EditText et_repair_project;
    EditText et_repair_reason;
    EditText et_repair_expect_time;
    TextView tv_repair_expect_time_tip;
    NoScrollGridView gv_repair_image_submit;
    TextView tv_repair_servicename;
    Button tv_submit;
    ImageView iv_repair_adress_rightarrow;
    View view_red;
    /**
     * Latest content response from the presenter; cleanData reads the default first address back
     * from it.
     */
    Response_BaoXiuContent mResponse_baoXiuContent;

    private GridAdapter mGridAdapter;
    /**
     * Local paths of the chosen photos, in grid order. It is shared with the grid adapter and the
     * photo popup, and it is replaced by a new list when the preview screen returns.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();
    private View parentView;
    private PopWindowUtil pop = null;
    private int screenWidth;
    private AddressListBean mAddressListBean;
    /**
     * Request payload, filled only at submit time from the check bean and the name and phone
     * fields.
     */
    RepairSubmitBean mRepairSubmitBean = new RepairSubmitBean();
    /**
     * Mirrors the values the form needs. Text watchers, result handlers and subscribers write into
     * it, and checkIsCanSubmit inspects it.
     */
    RepairCheckNullBean mRepairCheckNullBean = new RepairCheckNullBean();
    private DBService mDBService;
    String mImgIDs = "";
    /**
     * Free text of the problem from the latest label selection. It is sent as the request content
     * and passed back to the description screen.
     */
    String mContent = "";
    /**
     * Loaded by isShowDialog and reused by setSP, so setSP adds the current uid to the stored map
     * and keeps the entries of other users.
     */
    private RepairQueryDialogBean mRepairQueryInfo;
    private HashMap<String, Boolean> mUserInfo;

    static {
        initJoinPoints();
    }

    /**
     * Builds the static parts that describe gotoSelectImage and onClick for the advice. The
     * signature strings name the real methods, including the View parameter of onClick.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("RepairSubmitActivity.java", RepairSubmitActivity.class);
        gotoSelectImagePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "gotoSelectImage",
                        "wj.retroaction.app.activity.service_module.baoxiu.page.RepairSubmitActivity", "", "", "", "void"), 255);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "wj.retroaction.app.activity.service_module.baoxiu.page.RepairSubmitActivity", "android.view.View",
                        "view", "", "void"), 289);
    }

    @Override
    public void initInjector() {
        // Injects the user storage and presenter, then registers for the EventBus tags of the
        // @Subscriber methods below; onDestroy undoes the registration.
        DaggerBaoXiuComponent.builder().applicationComponent(getApplicationComponent())
                .baoXiuModule(new BaoXiuModule(this))
                .build()
                .inject(this);
        EventBus.getDefault().register(this);
        mDBService = DBService.getInstance(mContext);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        setToolBarVisible(View.GONE);
    }

    @Override
    public void initUiAndListener() {
        et_repair_address = (EditText) $(R.id.et_repair_address);
        ll_repair_address = (LinearLayout) $(R.id.ll_repair_address);
        et_repair_name = (EditText) $(R.id.et_repair_name);
        et_repair_phone = (EditText) $(R.id.et_repair_phone);
        et_repair_area = (EditText) $(R.id.et_repair_area);
        et_repair_type = (EditText) $(R.id.et_repair_type);
        et_repair_project = (EditText) $(R.id.et_repair_project);
        et_repair_reason = (EditText) $(R.id.et_repair_reason);
        et_repair_expect_time = (EditText) $(R.id.et_repair_expect_time);
        tv_repair_expect_time_tip = (TextView) $(R.id.tv_repair_expect_time_tip);
        gv_repair_image_submit = (NoScrollGridView) $(R.id.gv_repair_image_submit);
        tv_repair_servicename = (TextView) $(R.id.tv_repair_servicename);
        tv_submit = (Button) $(R.id.tv_submit);
        iv_repair_adress_rightarrow = (ImageView) $(R.id.iv_repair_adress_rightarrow);
        view_red = $(R.id.view_red);

        // Both the rows and the edit texts inside them get this activity as listener, so a tap on
        // either one reaches the same branch in onClickBody.
        $(R.id.iv_back).setOnClickListener(this);
        $(R.id.iv_repair_help).setOnClickListener(this);
        $(R.id.iv_repair_history).setOnClickListener(this);
        $(R.id.ll_repair_address).setOnClickListener(this);
        $(R.id.ll_repair_area).setOnClickListener(this);
        $(R.id.ll_repair_type).setOnClickListener(this);
        $(R.id.ll_repair_project).setOnClickListener(this);
        $(R.id.ll_repair_reason).setOnClickListener(this);
        $(R.id.ll_repair_expect_time).setOnClickListener(this);
        $(R.id.tv_repair_servicename).setOnClickListener(this);
        $(R.id.et_repair_address).setOnClickListener(this);
        $(R.id.et_repair_area).setOnClickListener(this);
        $(R.id.et_repair_expect_time).setOnClickListener(this);
        $(R.id.et_repair_type).setOnClickListener(this);
        $(R.id.et_repair_project).setOnClickListener(this);
        $(R.id.et_repair_reason).setOnClickListener(this);
        $(R.id.tv_submit).setOnClickListener(this);

        // Submit starts disabled and is enabled only by checkIsCanSubmit.
        tv_submit.setEnabled(false);
        screenWidth = DisplayUtil.screenWidthPx;
        isShowRed();
        pop = new PopWindowUtil((Activity) mContext);
        pop.setOnDismissListener(getOnDismissListener());
        // The adapter is built on mSelectPath, and deleteImage removes entries from that same list
        // before rebinding.
        mGridAdapter = new GridAdapter(this, mSelectPath, screenWidth);
        mGridAdapter.setDeleteImageListener(this);
        gv_repair_image_submit.setAdapter(mGridAdapter);
        gv_repair_image_submit.setOnItemClickListener(getOnItemClickListener());

        et_repair_name.addTextChangedListener(mTextWatcherName);
        et_repair_phone.addTextChangedListener(mTextWatcherPhone);
        // A transparent selector removes the grid's default press highlight.
        gv_repair_image_submit.setSelector(new ColorDrawable(0));
        // The check must run before setSP, because setSP marks the current user as having seen the
        // dialog; swapping the two calls would suppress the dialog on a first visit.
        if (isShowDialog()) {
            showHelpDialog();
        }
        setSP();
        // Requests the repair content; the view callback initPageDate applies a
        // Response_BaoXiuContent to the form.
        mBaoXiuSubmitPresenter.getBaoXiuContent();
    }

    /**
     * GridView选择照片的点击事件
     */
    private AdapterView.OnItemClickListener getOnItemClickListener() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The keyboard is hidden before the picker popup or the preview opens.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getRootView().getWindowToken(), 0);
                // A position equal to the number of paths is the cell after the last photo, and it
                // opens the picker; with 3 photos, positions 0 to 2 open the preview and position
                // 3 opens the picker.
                if (position == mSelectPath.size()) {
                    gotoSelectImage();
                } else {
                    Intent intent = new Intent(mContext, PreViewActivity.class);
                    intent.putStringArrayListExtra("imgurls", mSelectPath);
                    intent.putExtra("position", position);
                    // Request code 0x10 is matched in onActivityResult, which takes the preview's
                    // returned list as the new mSelectPath.
                    startActivityForResult(intent, 0x10);
                }
            }
        };
    }

    /**
     * The storage and camera permissions are declared here. The method does not open the popup
     * itself; it hands a proceeding join point and this annotation to CheckPermissionAspect, and
     * proceeding reaches gotoSelectImageBody.
     */
    @Permission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    private void gotoSelectImage() {
        try {
            // 经权限检查切面执行选图逻辑
            JoinPoint point = Factory.makeJP(gotoSelectImagePart, this, this);
            CheckPermissionAspect aspect = CheckPermissionAspect.aspectOf();
            // The slot order matches GotoSelectImageClosure: activity first, then join point.
            Object[] state = {this, point};
            ProceedingJoinPoint proceedingPoint = new GotoSelectImageClosure(state).linkClosureAndJoinPoint(69648);
            // The Permission annotation is read by reflection only on the first call and is kept
            // in a static field for later calls.
            Annotation annotation = permissionAnnotation;
            if (annotation == null) {
                annotation = RepairSubmitActivity.class.getDeclaredMethod("gotoSelectImage")
                        .getAnnotation(Permission.class);
                permissionAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingPoint, (Permission) annotation);
        } catch (Throwable throwable) {
            // Any throwable from the advice is thrown again unchanged, whether checked or not.
            throw rethrow(throwable);
        }
    }

    /**
     * Shows the photo popup at the bottom of the root view and hands it the current path list. The
     * list is passed on every call because onActivityResult can replace mSelectPath with a new
     * list object.
     */
    static final void gotoSelectImageBody(RepairSubmitActivity activity, JoinPoint point) {
        activity.pop.showAtLocation(activity.getRootView(), Gravity.BOTTOM, 0, 0);
        activity.pop.setmSelectPath(activity.mSelectPath);
    }

    private void isShowRed() {
        boolean showRed = RedPointUtils.isHaveRepairRedPoint();
        if (showRed) {
            view_red.setVisibility(View.GONE);
        } else {
            view_red.setVisibility(View.GONE);
        }
    }

    /*订单消息状态更新*/
    @Subscriber(tag = "RepairOrderRedEvent")
    private void updateRed(RepairOrderRedEvent event) {
        // Refreshes the badge and requests the repair content again when an order update is
        // posted.
        isShowRed();
        mBaoXiuSubmitPresenter.getBaoXiuContent();
    }

    @Subscriber(tag = "RepairForMineRedEvent")
    private void showRed(RepairForMineRedEvent event) {
        isShowRed();
    }

    /**
     * 弹窗关闭时隐藏输入法
     */
    @NonNull
    private PopupWindow.OnDismissListener getOnDismissListener() {
        return new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getRootView().getWindowToken(), 0);
            }
        };
    }

    /**
     * Each click becomes a join point that carries the view and is passed to AllClickSingleAspect.
     * onClickBody runs only when that advice proceeds through OnClickClosure.
     */
    @Override
    public void onClick(View view) {
        try {
            // 经防重复点击切面执行点击逻辑
            JoinPoint point = Factory.makeJP(onClickPart, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // The slot order matches OnClickClosure: activity, view, join point.
            Object[] state = {this, view, point};
            aspect.aroundSingleClick(new OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Dispatches on the id of the clicked view. It is static because it is reached through the
     * closure, so it works on the passed activity.
     */
    static final void onClickBody(final RepairSubmitActivity activity, View view, JoinPoint point) {
        if (view.getId() == R.id.iv_back) {
            // Back asks for confirmation only when the user has entered something; see
            // isShowBackDialog.
            activity.isShowBackDialog();
        } else if (view.getId() == R.id.iv_repair_help) {
            activity.showHelpDialog();
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Repair_Help_click");
        } else if (view.getId() == R.id.iv_repair_history) {//订单列表
            // Opening the order list hides the badge, clears the stored order-red flag and posts
            // RepairForMineRedEvent, which this activity also receives in showRed.
            activity.view_red.setVisibility(View.GONE);
            SPUtils.putObject("sp_repair_order_red", null);
            EventBus.getDefault().post(new RepairForMineRedEvent(), "RepairForMineRedEvent");
            activity.openActivity(RepairOrderListActivity.class);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Repair_OrderList_click");
        } else if (view.getId() == R.id.et_repair_address || view.getId() == R.id.ll_repair_address) {//合同选择
            // The contract screen gets the current address and the full content response. It is
            // started with request code 0xc9, which onActivityResult reads as a contract
            // selection.
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_select_contract_id", activity.mAddressListBean);
            bundle.putSerializable("key_select_contract_bean", activity.mResponse_baoXiuContent);
            activity.openActivity(RepairContractListActivity.class,bundle, 0xc9);
        } else if (view.getId() == R.id.et_repair_area || view.getId() == R.id.ll_repair_area) {//维修区域选择
            Bundle bundle = new Bundle();
            // Passes the current area type; the screen is started with 0xc9, the same request code
            // as the contract picker.
            bundle.putString("key_area", activity.mRepairCheckNullBean.getArea_label_type());
            activity.openActivity(RepairAreaActivity.class, bundle, 0xc9);
        } else if (view.getId() == R.id.et_repair_type || view.getId() == R.id.ll_repair_type) {//维修类型选择
            // Type, project and description all depend on a chosen area. Each first checks the
            // area name and shows a warning tip instead of opening its screen when the name is
            // empty.
            if (StringUtils.isEmpty(activity.mRepairCheckNullBean.getArea_label_name())) {
                activity.showTopTip("请先选择维修区域", R.mipmap.icon_warning);
                return;
            }
            RepairAreaBean areaBean = new RepairAreaBean(activity.mRepairCheckNullBean.getArea_label_type(), activity.mRepairCheckNullBean
                    .getArea_label_name());
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_area_label", areaBean);
            activity.openActivity(RepairTypeActivity.class, bundle);
        } else if (view.getId() == R.id.et_repair_project || view.getId() == R.id.ll_repair_project) {//维修项目选择
            if (StringUtils.isEmpty(activity.mRepairCheckNullBean.getArea_label_name())) {
                activity.showTopTip("请先选择维修区域", R.mipmap.icon_warning);
                return;
            }
            RepairAreaBean areaBean = new RepairAreaBean(activity.mRepairCheckNullBean.getArea_label_type(), activity.mRepairCheckNullBean
                    .getArea_label_name());
            // The project screen also gets the chosen type, so both the area pair and the type
            // pair are sent.
            RepairAreaBean typeBean = new RepairAreaBean(activity.mRepairCheckNullBean.getType_label_type(), activity.mRepairCheckNullBean
                    .getType_label_name());
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_area_label", areaBean);
            bundle.putSerializable("key_type_label", typeBean);
            activity.openActivity(RepairProjectActivity.class, bundle);
        } else if (view.getId() == R.id.et_repair_reason || view.getId() == R.id.ll_repair_reason) {//问题描述选择
            if (StringUtils.isEmpty(activity.mRepairCheckNullBean.getArea_label_name())) {
                activity.showTopTip("请先选择维修区域", R.mipmap.icon_warning);
                return;
            }
            RepairAreaBean areaBean = new RepairAreaBean(activity.mRepairCheckNullBean.getArea_label_type(), activity.mRepairCheckNullBean
                    .getArea_label_name());
            RepairAreaBean typeBean = new RepairAreaBean(activity.mRepairCheckNullBean.getType_label_type(), activity.mRepairCheckNullBean
                    .getType_label_name());
            // The description screen gets the whole chain of area, type and project, plus the
            // current question types and free text.
            RepairAreaBean projectBean = new RepairAreaBean(activity.mRepairCheckNullBean.getProject_label_type(), activity.mRepairCheckNullBean
                    .getProject_label_name());
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_area_label", areaBean);
            bundle.putSerializable("key_type_label", typeBean);
            bundle.putSerializable("key_project_label", projectBean);
            bundle.putString("key_select_type_label", activity.mRepairCheckNullBean.getQuestion_label_type());
            bundle.putString("key_select_content", activity.mContent);
            activity.openActivity(RepairContentActivity.class, bundle);
        } else if (view.getId() == R.id.et_repair_expect_time || view.getId() == R.id.ll_repair_expect_time) {//期望上门时间选择
            // The picker reports the chosen date through getTimeString, because this activity is
            // passed as its listener.
            DatePickPopupWindow datePickPopupWindow = new DatePickPopupWindow(activity.mContext, activity.getRootView(), activity);
            datePickPopupWindow.showPop();
        } else if (view.getId() == R.id.tv_repair_servicename) {//电话
            // Dials the employee phone of the current address, which initPageDate, a contract
            // result or getSelectContract has set.
            PhoneCallUtil.callPhone(activity.mContext, activity.mAddressListBean.getEmployeePhone());
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Repair_CellButler_click");
        } else if (view.getId() == R.id.tv_submit) {
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Repair_Submit_click");
            // The payload comes from the check bean, except name and phone, which are read
            // straight from the fields.
            activity.mRepairSubmitBean.setContent(activity.mContent);
            activity.mRepairSubmitBean.setContract_id(activity.mRepairCheckNullBean.getContract_id());
            activity.mRepairSubmitBean.setInvited_date(activity.mRepairCheckNullBean.getInvited_date());
            activity.mRepairSubmitBean.setLabel_names(activity.mRepairCheckNullBean.getQuestion_label_name());
            activity.mRepairSubmitBean.setLabel_types(activity.mRepairCheckNullBean.getQuestion_label_type());
            activity.mRepairSubmitBean.setLinkman_name(activity.et_repair_name.getText().toString());
            activity.mRepairSubmitBean.setLinkman_phone(activity.et_repair_phone.getText().toString());
            activity.mRepairSubmitBean.setRepairs_area(activity.mRepairCheckNullBean.getArea_label_type());
            activity.mRepairSubmitBean.setRepairs_type(activity.mRepairCheckNullBean.getType_label_type());
            activity.mRepairSubmitBean.setRepairs_project(activity.mRepairCheckNullBean.getProject_label_type());
            // With photos, the images are compressed and uploaded first, and the request is sent
            // only from the success callback with the returned image ids. A failed upload shows a
            // tip and sends nothing. Without photos the request is sent at once.
            if (activity.mSelectPath.size() > 0) {
                WeakReference<ImageUploadManager> wr_image_upload = new WeakReference<>(new ImageUploadManager(activity));
                wr_image_upload.get().threadCompressImg(activity.mSelectPath);
                wr_image_upload.get().setUploadImageListener(new UploadImageListener() {
                    @Override
                    public void uploadImageSuccess(String ids) {
                        activity.mRepairSubmitBean.setImg_ids(ids);
                        activity.mBaoXiuSubmitPresenter.sendRepairContent(activity.mRepairSubmitBean);
                    }

                    @Override
                    public void uploadImageFailed() {
                        activity.showTopTip("图片上传失败", R.mipmap.icon_tipview_failed);
                    }
                });
            } else {
                activity.mBaoXiuSubmitPresenter.sendRepairContent(activity.mRepairSubmitBean);
            }
        }
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void dimissProgress() {
    }

    /**
     * Each edit copies the name into the check bean and rechecks the submit button; the phone
     * watcher below does the same for the phone.
     */
    private final TextWatcher mTextWatcherName = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mRepairCheckNullBean.setLinkman_name(s.toString());
            checkIsCanSubmit();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private final TextWatcher mTextWatcherPhone = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mRepairCheckNullBean.setLinkman_phone(s.toString());
            checkIsCanSubmit();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public void openDetailActivity(int order_id) {
    }

    @Override
    public void initPageDate(final Response_BaoXiuContent bean) {
        mResponse_baoXiuContent = bean;
        // The first entry of the address list is the default contract, so the list must hold at
        // least one entry.
        String address = initBaoXiuTitleText(bean.getObj().getAddressList().get(0));
        et_repair_address.setText(address);
        mRepairCheckNullBean.setAddress(address);
        // The service name is shown only when both the employee name and the employee phone are
        // present.
        if (StringUtils.isNotEmpty(bean.getObj().getAddressList().get(0).getEmployeeName()) && StringUtils.isNotEmpty(bean.getObj().getAddressList()
                .get(0).getEmployeePhone())) {
            tv_repair_servicename.setText(bean.getObj().getAddressList().get(0).getEmployeeName());
        }
        mAddressListBean = bean.getObj().getAddressList().get(0);
        mRepairCheckNullBean.setContract_id(mAddressListBean.getContractId());
        // With exactly one address there is nothing to choose, so the arrow is hidden and both
        // address views are disabled.
        if (bean.getObj().getAddressList().size() == 1) {
            iv_repair_adress_rightarrow.setVisibility(View.GONE);
            et_repair_address.setEnabled(false);
            ll_repair_address.setEnabled(false);
        }
        // Setting these fields fires the text watchers, which copy the stored real name and mobile
        // into the check bean.
        et_repair_name.setText(mUserStorage.getRealName());
        et_repair_phone.setText(mUserStorage.getMobile());
    }

    @Override
    public void finishPage(String order_id) {
        // After a successful submit the order list opens, and this form is reset for a new request
        // instead of being closed.
        openActivity(RepairOrderListActivity.class);
        cleanData();
    }

    @Override
    public void deleteImage(int position) {
        // Removes the path at the adapter position and rebinds, so grid positions stay in line
        // with mSelectPath.
        mSelectPath.remove(position);
        mGridAdapter.setData(mSelectPath);
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.sv_normal);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled screen leaves the form unchanged.
        if (resultCode == RESULT_OK) {
            checkIsCanSubmit();
            switch (requestCode) {
                case 0xc9:
                    // The chosen address replaces the current one, and its contract id goes into
                    // the check bean.
                    mAddressListBean = (AddressListBean) data.getExtras().getSerializable("key_select_contract_id");
                    mRepairCheckNullBean.setContract_id(mAddressListBean.getContractId());
                    et_repair_address.setText(initBaoXiuTitleText(mAddressListBean));
                    break;
                case PopWindowUtil.REQUEST_CAMERA:
                    // Camera shots are capped at nine paths: with 9 already chosen the tip is
                    // shown and the shot is dropped. The shot is added only if
                    // PopWindowUtil.TEMP_PHOTO is set and the file exists.
                    if (mSelectPath.size() < 9) {
                        if (StringUtils.isNotEmpty(PopWindowUtil.TEMP_PHOTO)) {
                            File fileName = new File(PopWindowUtil.TEMP_PHOTO);
                            if (fileName.exists()) {
                                mSelectPath.add(fileName.getPath());
                                mGridAdapter.setData(mSelectPath);
                            }
                        }
                    } else {
                        showTopTip("最多上传九张图片", R.mipmap.icon_warning);
                    }
                    break;
                case PopWindowUtil.REQUEST_ALBUM:
                    // Album picks come from the picker singleton's selected images and are
                    // appended in order.
                    List<ImageItem> imageList = AndroidImagePicker.getInstance().getSelectedImages();
                    for (ImageItem item : imageList) {
                        mSelectPath.add(item.path);
                    }
                    mGridAdapter.setData(mSelectPath);
                    break;
                case 0x10:
                    mSelectPath.clear();
                    // The preview returns the remaining list, which becomes mSelectPath, so the
                    // adapter is bound to the new list.
                    mSelectPath = data.getStringArrayListExtra("key_selected_paths");
                    mGridAdapter.setData(mSelectPath);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in initInjector.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public synchronized void completeCompress(File files, List<String> faildFileList) {

    }

    @Override
    public void completeUpload(String string, int pos) {
    }

    @Override
    protected int getLayoutView() {
        return R.layout.repair_activity;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        // The toolbar's left button follows the same confirmation rule as the back icon.
        switch (clicked) {
            case LEFT:
                isShowBackDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected BaoXiuSubmitPresenter getChildPresenter() {
        return mBaoXiuSubmitPresenter;
    }

    /**
     * 类型选择回调
     *
     * @param repairTypeBean 获得维修问题等
     */
    @Subscriber(tag = "key_content_label")
    private void getEventRepair(RepairTypeBean repairTypeBean) {
        // One RepairTypeBean carries the whole label chain; its area, type, project and question
        // names and types are copied into the check bean and the fields.
        mContent = repairTypeBean.getQuestion_content();
        mRepairCheckNullBean.setProject_label_name(repairTypeBean.getProject_label_name());
        mRepairCheckNullBean.setProject_label_type(repairTypeBean.getProject_label_type());
        mRepairCheckNullBean.setArea_label_name(repairTypeBean.getArea_label_name());
        mRepairCheckNullBean.setArea_label_type(repairTypeBean.getArea_label_type());
        mRepairCheckNullBean.setType_label_name(repairTypeBean.getType_label_name());
        mRepairCheckNullBean.setType_label_type(repairTypeBean.getType_label_type());
        mRepairCheckNullBean.setQuestion_label_name(repairTypeBean.getQuestion_label_name());
        mRepairCheckNullBean.setQuestion_label_type(repairTypeBean.getQuestion_label_type());
        et_repair_area.setText(repairTypeBean.getArea_label_name());
        et_repair_type.setText(repairTypeBean.getType_label_name());
        et_repair_project.setText(repairTypeBean.getProject_label_name());
        // The description shows the question label, then a comma and the free text when there is
        // any; label Leak with content under sink gives Leak,under sink.
        if (StringUtils.isNotEmpty(repairTypeBean.getQuestion_content())) {
            et_repair_reason.setText(repairTypeBean.getQuestion_label_name() + "," + repairTypeBean.getQuestion_content());
        } else {
            et_repair_reason.setText(repairTypeBean.getQuestion_label_name());
        }
        checkIsCanSubmit();
    }

    @Subscriber(tag = "key_select_contract")
    private void getSelectContract(AddressListBean mAddressListBean) {
        // A null bean is ignored. Otherwise the contract id, address text and service name follow
        // the new address.
        if (mAddressListBean != null) {
            this.mAddressListBean = mAddressListBean;
            mRepairCheckNullBean.setContract_id(mAddressListBean.getContractId());
            et_repair_address.setText(initBaoXiuTitleText(mAddressListBean));
            tv_repair_servicename.setText(mAddressListBean.getEmployeeName());
        }
    }

    //检查所有数据是否完整可以提交
    private void checkIsCanSubmit() {
        // Called after the text watchers, the label and date selections, activity results and a
        // reset.
        if (BeanToMapUtil.checkFieldValueNull(mRepairCheckNullBean)) {
            tv_submit.setEnabled(false);
        } else {
            tv_submit.setEnabled(true);
        }
    }

    @Override
    public void onReloadClicked() {
        // A retry from the loading view requests the content again.
        mBaoXiuSubmitPresenter.getBaoXiuContent();
    }

    /**
     * 获得时间选择器的时间
     */
    @Override
    public void getTimeString(String date) {
        try {
            // The date arrives as yyyy/MM/dd. A planEndDate of 0 skips the lease check; any other
            // value is multiplied by 1000 before the comparison, so 86400 becomes 86400000.
            long expect = GetTimeUtil.string2LongTime(date, "yyyy/MM/dd");
            if (mAddressListBean.getPlanEndDate() != 0 && expect > mAddressListBean.getPlanEndDate() * 1000L) {
                showTopTip("期望上门时间超过租期", R.mipmap.icon_warning);
                // A date after the lease end shows a tip and returns before the field or the check
                // bean is set.
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        et_repair_expect_time.setText(date);
        tv_repair_expect_time_tip.setVisibility(View.VISIBLE);
        mRepairCheckNullBean.setInvited_date(date);
        checkIsCanSubmit();
    }

    private String initBaoXiuTitleText(AddressListBean addressBean) {
        // Builds the address line from premise, building, unit and house number, each passed
        // through StringUtils.filterNull. A hyphen and the room number are added only when a room
        // is given; parts A, 3, empty and 101 with room 2 give A3101-2.
        String premiseName = StringUtils.filterNull(addressBean.getPremName());
        String buildingName = StringUtils.filterNull(addressBean.getBuildingName());
        String unitName = "";
        unitName += StringUtils.filterNull(addressBean.getUnitName());
        String houseNumStr = StringUtils.filterNull(addressBean.getHouseNo());
        String roomNumStr = StringUtils.filterNull(addressBean.getRoomNum());
        String houseNameText = premiseName + buildingName + unitName + houseNumStr;
        if (StringUtils.isNotEmpty(roomNumStr)) {
            houseNameText += "-" + roomNumStr;
        }
        return houseNameText;
    }

    private boolean isShowDialog() {
        // Returns false only when the stored preference maps the current uid to true. A missing
        // preference, a missing map, or a missing or false entry for the uid all show the dialog.
        mRepairQueryInfo = SPUtils.getObject("sp_repair_query_come", RepairQueryDialogBean.class);
        if (mRepairQueryInfo == null) {
            return true;
        }
        mUserInfo = mRepairQueryInfo.getUserComeInfo();
        if (mUserInfo == null) {
            return true;
        } else {
            if (mUserInfo.get(mUserStorage.getUid()) == null) {
                return true;
            }
            if (mUserInfo.get(mUserStorage.getUid())) {
                return false;
            } else {
                return true;
            }
        }
    }

    private void setSP() {
        // Records the current uid as having visited and saves the preference, creating the bean
        // and the map when none were stored. This is what lets the help dialog appear once per
        // uid.
        if (mUserInfo == null) {
            mUserInfo = new HashMap<String, Boolean>();
        }
        mUserInfo.put(mUserStorage.getUid(), true);
        if (mRepairQueryInfo == null) {
            mRepairQueryInfo = new RepairQueryDialogBean();
        }
        mRepairQueryInfo.setUserComeInfo(mUserInfo);
        SPUtils.putObject("sp_repair_query_come", mRepairQueryInfo);
    }

    private void showHelpDialog() {
        // Builds the help dialog from one title and four content strings; the help icon opens it
        // too.
        DialogUsingHelp dialog = new DialogUsingHelp(this, R.style.dialog);
        List<CharSequence> contents = new ArrayList<>();
        contents.add(getString(R.string.repair_query_dialog_content1));
        contents.add(getString(R.string.repair_query_dialog_content2));
        contents.add(getString(R.string.repair_query_dialog_content3));
        contents.add(getString(R.string.repair_query_dialog_content4));
        dialog.setContent(getString(R.string.repair_query_dialog_title), contents);
        dialog.show();
    }

    private void cleanData() {
        // Clearing name and phone here fires the watchers, which write empty values into the old
        // check bean before it is replaced.
        et_repair_phone.setText("");
        et_repair_name.setText("");
        et_repair_area.setText("");
        et_repair_type.setText("");
        et_repair_project.setText("");
        et_repair_reason.setText("");
        et_repair_expect_time.setText("");
        tv_repair_expect_time_tip.setVisibility(View.GONE);
        mSelectPath.clear();
        mGridAdapter.notifyDataSetChanged();
        // The check bean is replaced before name and phone are set again, because those setText
        // calls fire the watchers, which write into whichever bean the field holds at that moment.
        mRepairCheckNullBean = new RepairCheckNullBean();
        // The default contract and address are taken again from the first entry of the stored
        // response.
        mRepairCheckNullBean.setContract_id(mResponse_baoXiuContent.getObj().getAddressList().get(0).getContractId());
        mRepairCheckNullBean.setAddress(initBaoXiuTitleText(mResponse_baoXiuContent.getObj().getAddressList().get(0)));
        mAddressListBean = mResponse_baoXiuContent.getObj().getAddressList().get(0);
        mRepairSubmitBean = new RepairSubmitBean();
        et_repair_name.setText(mUserStorage.getRealName());
        et_repair_phone.setText(mUserStorage.getMobile());
        String address = initBaoXiuTitleText(mResponse_baoXiuContent.getObj().getAddressList().get(0));
        et_repair_address.setText(address);
        if (StringUtils.isNotEmpty(mAddressListBean.getEmployeeName()) && StringUtils.isNotEmpty(mAddressListBean.getEmployeePhone())) {
            tv_repair_servicename.setText(mAddressListBean.getEmployeeName());
        }
        checkIsCanSubmit();
    }

    private void isShowBackDialog() {
        // Asks before leaving when any label type, the visit date or a photo is set; name, phone
        // and address do not count.
        if (StringUtils.isNotEmpty(mRepairCheckNullBean.getArea_label_type())) {
            showBackDialog();
        } else if (StringUtils.isNotEmpty(mRepairCheckNullBean.getType_label_type())) {
            showBackDialog();
        } else if (StringUtils.isNotEmpty(mRepairCheckNullBean.getProject_label_type())) {
            showBackDialog();
        } else if (StringUtils.isNotEmpty(mRepairCheckNullBean.getQuestion_label_type())) {
            showBackDialog();
        } else if (StringUtils.isNotEmpty(mRepairCheckNullBean.getInvited_date())) {
            showBackDialog();
        } else if (mSelectPath.size() > 0) {
            showBackDialog();
        } else {
            finish();
        }
    }

    private void showBackDialog() {
        // Confirming finishes the activity; only the confirm button gets a listener here.
        AppCommon.showDialog(mContext, "", "确定要放弃此次提交？", "确定", "取消", new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands permission results to MPermissionUtils after the base handling.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public String getActivityTag() {
        return "Repair_page";
    }

    /**
     * Throws the given throwable as the unchecked type parameter, so checked exceptions pass
     * through without wrapping. The RuntimeException return type only lets callers write throw
     * rethrow(...); the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
