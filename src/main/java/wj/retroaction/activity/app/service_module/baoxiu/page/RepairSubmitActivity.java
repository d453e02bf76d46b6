/*
 * Drives a repair-request form: the presenter loads the tenant's addresses into initPageDate, and
 * the first entry is prefilled as the default. Choices made on other screens come back through
 * onActivityResult or EventBus subscribers, and the date comes from a popup callback. Each choice
 * is written into mRepairCheckNullBean, and checkIsCanSubmit then enables or disables the submit
 * button from that bean. On submit, the collected values are copied into mRepairSubmitBean, any
 * images are compressed and uploaded first, and the presenter sends the request. A successful send
 * opens the order list and resets the form for another request.
 */
package wj.retroaction.activity.app.service_module.baoxiu.page;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import com.android.baselibrary.util.GetTimeUtil;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.util.ScreenUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.NoScrollGridView;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.baselibrary.widget.toast.ToastUtil;
import com.android.businesslibrary.DBService;
import com.android.businesslibrary.event.RepairForMineRedEvent;
import com.android.businesslibrary.event.RepairOrderRedEvent;
import com.android.businesslibrary.function.ImageUploadManager;
import com.android.businesslibrary.listener.UploadImageListener;
import com.android.businesslibrary.picture.GridAdapter;
import com.android.businesslibrary.picture.PopWindowUtil;
import com.android.businesslibrary.picture.PreViewActivity;
import com.android.businesslibrary.util.PhoneCallUtil;
import com.android.businesslibrary.util.redpoint.RedPointUtils;
import com.android.businesslibrary.widget.CleanServiceDialog;
import com.example.aop.annotation.Permission;
import com.example.aop.utils.MPermissionUtils;
import com.github.mzule.activityrouter.annotation.Router;
import com.pizidea.imagepicker.AndroidImagePicker;
import com.pizidea.imagepicker.bean.ImageItem;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import wj.retroaction.activity.app.service_module.baoxiu.bean.AddressListBean;
import wj.retroaction.activity.app.service_module.baoxiu.bean.RepairAreaBean;
import wj.retroaction.activity.app.service_module.baoxiu.bean.RepairCheckNullBean;
import wj.retroaction.activity.app.service_module.baoxiu.bean.RepairSubmitBean;
import wj.retroaction.activity.app.service_module.baoxiu.bean.RepairTypeBean;
import wj.retroaction.activity.app.service_module.baoxiu.bean.Response_BaoXiuContent;
import wj.retroaction.activity.app.service_module.baoxiu.ioc.BaoXiuModule;
import wj.retroaction.activity.app.service_module.baoxiu.ioc.DaggerBaoXiuComponent;
import wj.retroaction.activity.app.service_module.baoxiu.presenter.BaoXiuSubmitPresenter;
import wj.retroaction.activity.app.service_module.baoxiu.view.BaoXiuSubmitView;
import wj.retroaction.activity.app.servicemodule.R;

/**
 * Acts as the presenter's view and as the callback target for the image grid's delete action, the
 * date popup's picked time and every click registered in initUiAndListener.
 */
@Router("scheme://service/repair_submit_activity")
@IshangzuApi(swipeback = true, openAnimation = 4, closAnimatione = 4)
public class RepairSubmitActivity extends BaseActivity<BaoXiuSubmitPresenter> implements BaoXiuSubmitView, GridAdapter.DeleteImageListener, DatePickPopupWindow.GetTimeListener, View.OnClickListener {
    EditText et_repair_address;
    LinearLayout ll_repair_address;
    ImageView iv_repair_adress_rightarrow;
    EditText et_repair_name;
    EditText et_repair_phone;
    EditText et_repair_area;
    EditText et_repair_type;
    EditText et_repair_project;
    EditText et_repair_reason;
    EditText et_repair_expect_time;
    private GridAdapter mGridAdapter;
    /**
     * Holds the image paths shared by the grid adapter, the picker popup and the preview screen;
     * when this reference is reassigned, the adapter must be handed the new list through setData.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();
    NoScrollGridView gv_repair_image_submit;
    TextView tv_repair_servicename;
    TextView tv_repair_expect_time_tip;
    Button tv_submit;
    /**
     * Screen width in pixels, read once and passed to GridAdapter so it can size the image cells.
     */
    private int screenWidth;
    View view_red;
    private DBService mDBService;
    /**
     * Maps a user id to whether that user has already seen the help dialog; isShowDialog loads it
     * and setSP adds the current user and saves it.
     */
    private HashMap<String, Boolean> mUserInfo;
    /**
     * Persisted wrapper around mUserInfo, stored under the "sp_repair_query_come" key.
     */
    private RepairQueryDialogBean mRepairQueryInfo;
    private PopWindowUtil pop = null;
    /**
     * Kept from the last load so that cleanData can restore the first address after a submit.
     */
    Response_BaoXiuContent mResponse_baoXiuContent;
    /**
     * Filled only when submit is clicked, and replaced with a fresh instance by cleanData.
     */
    RepairSubmitBean mRepairSubmitBean = new RepairSubmitBean();

    @Inject
    BaoXiuSubmitPresenter mBaoXiuSubmitPresenter;
    @Inject
    UserStorage mUserStorage;

    /**
     * Collects every field the form requires; checkIsCanSubmit inspects this bean rather than the
     * views.
     */
    RepairCheckNullBean mRepairCheckNullBean = new RepairCheckNullBean();
    String mImgIDs = "";
    /**
     * Free-text part of the fault description, received with the label event, then sent with the
     * request and handed back to the content screen.
     */
    String mContent = "";

    @Override
    public void initInjector() {
        // Injection must run before the presenter is used; registering here lets the @Subscriber
        // methods receive events, and onDestroy unregisters.
        DaggerBaoXiuComponent.builder().applicationComponent(getApplicationComponent()).baoXiuModule(new BaoXiuModule(this)).build().inject(this);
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
        ll_repair_address = $(R.id.ll_repair_address);
        et_repair_name = (EditText) $(R.id.et_repair_name);
        et_repair_phone = (EditText) $(R.id.et_repair_phone);
        et_repair_area = (EditText) $(R.id.et_repair_area);
        et_repair_type = (EditText) $(R.id.et_repair_type);
        et_repair_project = (EditText) $(R.id.et_repair_project);
        et_repair_reason = (EditText) $(R.id.et_repair_reason);
        et_repair_expect_time = (EditText) $(R.id.et_repair_expect_time);
        tv_repair_expect_time_tip = $(R.id.tv_repair_expect_time_tip);
        gv_repair_image_submit = $(R.id.gv_repair_image_submit);
        tv_repair_servicename = $(R.id.tv_repair_servicename);
        tv_submit = $(R.id.tv_submit);
        iv_repair_adress_rightarrow = $(R.id.iv_repair_adress_rightarrow);
        view_red = $(R.id.view_red);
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
        // Submit starts disabled and is enabled only by checkIsCanSubmit once the required fields
        // are filled.
        tv_submit.setEnabled(false);
        screenWidth = ScreenUtils.getScreenWidth(this);
        isShowRed();
        pop = new PopWindowUtil((Activity) mContext);
        // Closing the image popup also hides the soft keyboard, so the keyboard does not stay open
        // over the form.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getRootView().getWindowToken(), 0);
            }
        });
        mGridAdapter = new GridAdapter(this, mSelectPath, screenWidth);
        mGridAdapter.setDeleteImageListener(this);
        gv_repair_image_submit.setAdapter(mGridAdapter);
        gv_repair_image_submit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getRootView().getWindowToken(), 0);
                // A position equal to the path count lies past the last image, so it is treated as
                // the add-image slot; any lower position previews the existing images from that
                // index.
                if (arg2 == mSelectPath.size()) {
                    gotoSelectImage();
                } else {
                    Intent intent = new Intent(mContext, PreViewActivity.class);
                    intent.putStringArrayListExtra("imgurls", mSelectPath);
                    intent.putExtra("position", arg2);
                    // Request code 16 makes onActivityResult replace the whole path list with the
                    // one the preview screen returns.
                    startActivityForResult(intent, 16);
                }
            }
        });
        // The watchers copy name and phone into the check bean on every change, including text set
        // by code.
        et_repair_name.addTextChangedListener(mTextWatcherName);
        et_repair_phone.addTextChangedListener(mTextWatcherPhone);
        gv_repair_image_submit.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // isShowDialog must run before setSP: it reads the stored flag, and setSP then marks the
        // current user as having seen the dialog, so it appears only on that user's first visit.
        if (isShowDialog()) {
            showHelpDialog();
        }
        setSP();
        // Starts the content load; the result arrives in initPageDate.
        mBaoXiuSubmitPresenter.getBaoXiuContent();
    }

    /**
     * The annotation gates this call on storage and camera permissions; permission results reach
     * it through onRequestPermissionsResult below.
     */
    @Permission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    private void gotoSelectImage() {
        pop.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
        // Hands the popup the same list object, so photos it adds or counts refer to the form's
        // current images.
        pop.setmSelectPath(mSelectPath);
    }

    /**
     * Shows the red dot next to the history icon whenever RedPointUtils reports a pending repair
     * red point.
     */
    private void isShowRed() {
        boolean showRed = RedPointUtils.isHaveRepairRedPoint();
        if (showRed == true) {
            view_red.setVisibility(View.VISIBLE);
        } else {
            view_red.setVisibility(View.GONE);
        }
    }

    /**
     * A new order red point also reloads the page content, so the addresses and prefilled contact
     * details are refreshed.
     */
    @Subscriber(tag = "RepairOrderRedEvent")
    private void updateRed(RepairOrderRedEvent event) {
        isShowRed();
        mBaoXiuSubmitPresenter.getBaoXiuContent();
    }

    @Subscriber(tag = "RepairForMineRedEvent")
    private void showRed(RepairForMineRedEvent event) {
        isShowRed();
    }

    /**
     * Dispatches on the view id; each selection field reacts the same way whether its row or its
     * EditText is tapped.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            isShowBackDialog();
        } else if (id == R.id.iv_repair_help) {
            showHelpDialog();
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Repair_Help_click");
        } else if (id == R.id.iv_repair_history) {
            view_red.setVisibility(View.GONE);
            // Clears the stored red flag before posting the event, so that subscribers such as
            // showRed find no red point when they recheck it.
            SPUtils.putObject("sp_repair_order_red", null);
            EventBus.getDefault().post(new RepairForMineRedEvent(), "RepairForMineRedEvent");
            openActivity(RepairOrderListActivity.class);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Repair_OrderList_click");
        } else if (id == R.id.et_repair_address || id == R.id.ll_repair_address) {
            Bundle mBundle = new Bundle();
            // Sends both the current address and the full loaded content to the contract list;
            // request code 201 routes its result to the contract branch of onActivityResult.
            mBundle.putSerializable("key_select_contract_id", mAddressListBean);
            mBundle.putSerializable("key_select_contract_bean", mResponse_baoXiuContent);
            openActivity(RepairContractListActivity.class, mBundle, 201);
        } else if (id == R.id.et_repair_area || id == R.id.ll_repair_area) {
            Bundle mBundle = new Bundle();
            mBundle.putString("key_area", mRepairCheckNullBean.getArea_label_type());
            openActivity(RepairAreaActivity.class, mBundle, 201);
        } else if (id == R.id.et_repair_type || id == R.id.ll_repair_type) {
            // Type, project and reason all need an area first, because each screen is opened with
            // the chosen area's label.
            if (StringUtils.isEmpty(mRepairCheckNullBean.getArea_label_name())) {
                ToastUtil.showToast("请先选择维修区域");
                return;
            }
            // RepairAreaBean is used only as a type-and-name pair here, carrying the chosen area
            // label to the next screen.
            RepairAreaBean mRepairAreaBean = new RepairAreaBean(mRepairCheckNullBean.getArea_label_type(), mRepairCheckNullBean.getArea_label_name());
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("key_area_label", mRepairAreaBean);
            openActivity(RepairTypeActivity.class, mBundle);
        } else if (id == R.id.et_repair_project || id == R.id.ll_repair_project) {
            if (StringUtils.isEmpty(mRepairCheckNullBean.getArea_label_name())) {
                ToastUtil.showToast("请先选择维修区域");
                return;
            }
            RepairAreaBean mRepairAreaBean = new RepairAreaBean(mRepairCheckNullBean.getArea_label_type(), mRepairCheckNullBean.getArea_label_name());
            // The same pair class carries the type label, so the project screen receives both the
            // area and the type that were chosen.
            RepairAreaBean mRepairTypeBean = new RepairAreaBean(mRepairCheckNullBean.getType_label_type(), mRepairCheckNullBean.getType_label_name());
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("key_area_label", mRepairAreaBean);
            mBundle.putSerializable("key_type_label", mRepairTypeBean);
            openActivity(RepairProjectActivity.class, mBundle);
        } else if (id == R.id.et_repair_reason || id == R.id.ll_repair_reason) {
            if (StringUtils.isEmpty(mRepairCheckNullBean.getArea_label_name())) {
                ToastUtil.showToast("请先选择维修区域");
                return;
            }
            RepairAreaBean mRepairAreaBean = new RepairAreaBean(mRepairCheckNullBean.getArea_label_type(), mRepairCheckNullBean.getArea_label_name());
            RepairAreaBean mRepairTypeBean = new RepairAreaBean(mRepairCheckNullBean.getType_label_type(), mRepairCheckNullBean.getType_label_name());
            RepairAreaBean mRepairProjectBean = new RepairAreaBean(mRepairCheckNullBean.getProject_label_type(), mRepairCheckNullBean.getProject_label_name());
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("key_area_label", mRepairAreaBean);
            mBundle.putSerializable("key_type_label", mRepairTypeBean);
            mBundle.putSerializable("key_project_label", mRepairProjectBean);
            // Passes the question types and free text already chosen, so the content screen can
            // start from the current selection.
            mBundle.putString("key_select_type_label", mRepairCheckNullBean.getQuestion_label_type());
            mBundle.putString("key_select_content", mContent);
            openActivity(RepairContentActivity.class, mBundle);
        } else if (id == R.id.et_repair_expect_time || id == R.id.ll_repair_expect_time) {
            // The popup reports the chosen day back through getTimeString.
            DatePickPopupWindow popupWindow = new DatePickPopupWindow(mContext, getRootView(), this);
            popupWindow.showPop();
        } else if (id == R.id.tv_repair_servicename) {
            PhoneCallUtil.callPhone(mContext, mAddressListBean.getEmployeePhone());
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Repair_CellButler_click");
        } else if (id == R.id.tv_submit) {
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Repair_Submit_click");
            // Builds the request from the check bean plus the live name and phone text, at the
            // moment submit is clicked.
            mRepairSubmitBean.setContent(mContent);
            mRepairSubmitBean.setContract_id(mRepairCheckNullBean.getContract_id());
            mRepairSubmitBean.setInvited_date(mRepairCheckNullBean.getInvited_date());
            mRepairSubmitBean.setLabel_names(mRepairCheckNullBean.getQuestion_label_name());
            mRepairSubmitBean.setLabel_types(mRepairCheckNullBean.getQuestion_label_type());
            mRepairSubmitBean.setLinkman_name(et_repair_name.getText().toString());
            mRepairSubmitBean.setLinkman_phone(et_repair_phone.getText().toString());
            mRepairSubmitBean.setRepairs_area(mRepairCheckNullBean.getArea_label_type());
            mRepairSubmitBean.setRepairs_type(mRepairCheckNullBean.getType_label_type());
            mRepairSubmitBean.setRepairs_project(mRepairCheckNullBean.getProject_label_type());
            // With images, the request is sent only from the upload success callback, carrying the
            // returned image ids; on failure the user sees a toast and nothing is sent.
            if (mSelectPath.size() > 0) {
                WeakReference<ImageUploadManager> wr_image_upload = new WeakReference<>(new ImageUploadManager(this));
                wr_image_upload.get().threadCompressImg(mSelectPath);
                wr_image_upload.get().setUploadImageListener(new UploadImageListener() {
                    @Override
                    public void uploadImageSuccess(String mImageIDs) {
                        mRepairSubmitBean.setImg_ids(mImageIDs);
                        mBaoXiuSubmitPresenter.sendRepairContent(mRepairSubmitBean);
                    }

                    @Override
                    public void uploadImageFailed() {
                        ToastUtil.showToast("图片上传失败");
                    }
                });
            } else {
                // Without images, the request is sent at once and no image ids are set.
                mBaoXiuSubmitPresenter.sendRepairContent(mRepairSubmitBean);
            }
        }
    }

    /**
     * Records the current user id as true in the map loaded by isShowDialog and saves it; for
     * example, a stored map {A: true} becomes {A: true, B: true} when user B opens the page.
     */
    private void setSP() {
        if (mUserInfo == null) {
            mUserInfo = new HashMap<>();
        }
        mUserInfo.put(mUserStorage.getUid(), true);
        if (mRepairQueryInfo == null) {
            mRepairQueryInfo = new RepairQueryDialogBean();
        }
        mRepairQueryInfo.setUserComeInfo(mUserInfo);
        SPUtils.putObject("sp_repair_query_come", mRepairQueryInfo);
    }

    /**
     * Joins the address parts in order, each passed through StringUtils.filterNull; for example,
     * parts "P", "B1", "U2", "301" with room "A" give "PB1U2301-A", and with an empty room they
     * give "PB1U2301".
     */
    private String initBaoXiuTitleText(AddressListBean mAddressListBean) {
        String premName = StringUtils.filterNull(mAddressListBean.getPremName());
        String buildingName = StringUtils.filterNull(mAddressListBean.getBuildingName());
        String unitName = StringUtils.filterNull(mAddressListBean.getUnitName());
        String houseNo = StringUtils.filterNull(mAddressListBean.getHouseNo());
        String roomNum = StringUtils.filterNull(mAddressListBean.getRoomNum());
        String address;
        if (StringUtils.isNotEmpty(roomNum)) {
            address = premName + buildingName + unitName + houseNo + "-" + roomNum;
        } else {
            address = premName + buildingName + unitName + houseNo;
        }
        return address;
    }

    /**
     * The address currently selected, which supplies the butler's phone and the lease end date; it
     * is set by initPageDate, the 201 result, the contract event and cleanData.
     */
    private AddressListBean mAddressListBean;

    @Override
    public void initPageDate(Response_BaoXiuContent bean) {
        mResponse_baoXiuContent = bean;
        String address = initBaoXiuTitleText(bean.getObj().getAddressList().get(0));
        et_repair_address.setText(address);
        mRepairCheckNullBean.setAddress(address);
        if (StringUtils.isNotEmpty(bean.getObj().getAddressList().get(0).getEmployeeName()) && StringUtils.isNotEmpty(bean.getObj().getAddressList().get(0).getEmployeePhone())) {
            tv_repair_servicename.setText(bean.getObj().getAddressList().get(0).getEmployeeName());
        }
        mAddressListBean = bean.getObj().getAddressList().get(0);
        mRepairCheckNullBean.setContract_id(mAddressListBean.getContractId());
        if (bean.getObj().getAddressList().size() == 1) {
            iv_repair_adress_rightarrow.setVisibility(View.GONE);
            et_repair_address.setEnabled(false);
            ll_repair_address.setEnabled(false);
        }
        et_repair_name.setText(mUserStorage.getRealName());
        et_repair_phone.setText(mUserStorage.getMobile());
    }

    @Override
    public void finishPage(String order_id) {
        openActivity(RepairOrderListActivity.class);
        cleanData();

    }

    @Override
    public void openDetailActivity(int repair_state) {

    }

    @Override
    public void showProgress() {
    }

    @Override
    public void dimissProgress() {
    }

    @Override
    public synchronized void completeCompress(File out, List<String> strings) {

    }

    @Override
    public void completeUpload(String path, int isSuccess) {
    }

    /**
     * Called by the grid adapter when an image is removed; the adapter is given the list again so
     * it redraws.
     */
    @Override
    public void deleteImage(int position) {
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
        if (resultCode == RESULT_OK) {
            checkIsCanSubmit();
            switch (requestCode) {
                // Code 1 carries a camera shot saved at PopWindowUtil.TEMP_PHOTO. It is added only
                // while fewer than nine images are held and the file exists; with nine images
                // already held, the user sees a toast instead.
                case 1:
                    if (mSelectPath.size() < 9) {
                        if (StringUtils.isNotEmpty(PopWindowUtil.TEMP_PHOTO)) {
                            File fileName = new File(PopWindowUtil.TEMP_PHOTO);
                            if (fileName.exists()) {
                                mSelectPath.add(fileName.getPath());
                                mGridAdapter.setData(mSelectPath);
                            }
                        }
                    } else {
                        ToastUtil.showToast("最多上传九张图片");
                    }
                    break;
                // Code 2 appends every image currently selected in the picker, in the picker's
                // order.
                case 2:
                    List<ImageItem> imageList = AndroidImagePicker.getInstance().getSelectedImages();
                    for (ImageItem item : imageList) {
                        mSelectPath.add(item.path);
                    }
                    mGridAdapter.setData(mSelectPath);
                    break;
                // Code 16 swaps in the list returned by the preview screen, and the adapter is
                // pointed at that new list.
                case 16:
                    mSelectPath.clear();
                    mSelectPath = data.getStringArrayListExtra("key_selected_paths");
                    mGridAdapter.setData(mSelectPath);
                    break;
                // Code 201 carries the chosen contract; the contract id and the address text are
                // updated, and the butler name stays as it was.
                case 201:
                    mAddressListBean = (AddressListBean) data.getExtras().getSerializable("key_select_contract_id");
                    mRepairCheckNullBean.setContract_id(mAddressListBean.getContractId());
                    et_repair_address.setText(initBaoXiuTitleText(mAddressListBean));
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base class tears down, so no event reaches this activity after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutView() {
        return R.layout.repair_activity;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        // A left title tap follows the same confirm-before-leaving path as the back icon.
        switch (clicked) {
            case LEFT:
                isShowBackDialog();
                break;
        }
    }

    @Subscriber(tag = "key_content_label")
    private void getEventRepair(RepairTypeBean mRepairAreaBean) {
        mContent = mRepairAreaBean.getQuestion_content();
        mRepairCheckNullBean.setProject_label_name(mRepairAreaBean.getProject_label_name());
        mRepairCheckNullBean.setProject_label_type(mRepairAreaBean.getProject_label_type());
        mRepairCheckNullBean.setArea_label_name(mRepairAreaBean.getArea_label_name());
        mRepairCheckNullBean.setArea_label_type(mRepairAreaBean.getArea_label_type());
        mRepairCheckNullBean.setType_label_name(mRepairAreaBean.getType_label_name());
        mRepairCheckNullBean.setType_label_type(mRepairAreaBean.getType_label_type());
        mRepairCheckNullBean.setQuestion_label_name(mRepairAreaBean.getQuestion_label_name());
        mRepairCheckNullBean.setQuestion_label_type(mRepairAreaBean.getQuestion_label_type());
        et_repair_area.setText(mRepairAreaBean.getArea_label_name());
        et_repair_type.setText(mRepairAreaBean.getType_label_name());
        et_repair_project.setText(mRepairAreaBean.getProject_label_name());
        if (StringUtils.isNotEmpty(mRepairAreaBean.getQuestion_content())) {
            et_repair_reason.setText(mRepairAreaBean.getQuestion_label_name() + "," + mRepairAreaBean.getQuestion_content());
        } else {
            et_repair_reason.setText(mRepairAreaBean.getQuestion_label_name());
        }
        checkIsCanSubmit();
    }

    @Subscriber(tag = "key_select_contract")
    private void getSelectContract(AddressListBean mAddressListBean) {
        if (mAddressListBean != null) {
            this.mAddressListBean = mAddressListBean;
            mRepairCheckNullBean.setContract_id(mAddressListBean.getContractId());
            et_repair_address.setText(initBaoXiuTitleText(mAddressListBean));
            tv_repair_servicename.setText(mAddressListBean.getEmployeeName());
        }
    }

    /**
     * Submit is enabled exactly when checkFieldValueNull returns false for the check bean, so
     * every change to that bean needs a call here for the button to stay current.
     */
    private void checkIsCanSubmit() {
        if (BeanToMapUtil.checkFieldValueNull(mRepairCheckNullBean)) {
            tv_submit.setEnabled(false);
        } else {
            tv_submit.setEnabled(true);
        }
    }

    @Override
    public String getActivityTag() {
        return "Repair_page";
    }

    @Override
    public void onReloadClicked() {
        mBaoXiuSubmitPresenter.getBaoXiuContent();
    }

    @Override
    public void getTimeString(String selectTime) {
        try {
            long select = GetTimeUtil.string2LongTime(selectTime, "yyyy/MM/dd");
            if (mAddressListBean.getPlanEndDate() != 0 && select > mAddressListBean.getPlanEndDate() * 1000L) {
                ToastUtil.showToast("期望上门时间超过租期");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        et_repair_expect_time.setText(selectTime);
        tv_repair_expect_time_tip.setVisibility(View.VISIBLE);
        mRepairCheckNullBean.setInvited_date(selectTime);
        checkIsCanSubmit();
    }

    /**
     * Returns true when nothing is stored, when the stored map is missing, or when the current uid
     * is absent or false. It also loads mRepairQueryInfo and mUserInfo, which setSP then updates.
     */
    private boolean isShowDialog() {
        boolean shwoDialog;
        mRepairQueryInfo = SPUtils.getObject("sp_repair_query_come", RepairQueryDialogBean.class);
        if (mRepairQueryInfo == null) {
            shwoDialog = true;
        } else {
            mUserInfo = mRepairQueryInfo.getUserComeInfo();
            if (mUserInfo == null) {
                shwoDialog = true;
            } else {
                shwoDialog = mUserInfo.get(mUserStorage.getUid()) == null ? true : !mUserInfo.get(mUserStorage.getUid());
            }
        }
        return shwoDialog;
    }

    /**
     * Builds the help dialog from a title and four content strings in the dialog style.
     */
    private void showHelpDialog() {
        CleanServiceDialog dialog = new CleanServiceDialog(this, R.style.dialog);
        dialog.setContent(getString(R.string.repair_query_dialog_title), getString(R.string.repair_query_dialog_content1), getString(R.string.repair_query_dialog_content2), getString(R.string.repair_query_dialog_content3), getString(R.string.repair_query_dialog_content4));
        dialog.show();
    }

    /**
     * Clearing name and phone here writes empty values into the old check bean, which is then
     * replaced. Name and phone are refilled only after the new bean exists, so the watchers write
     * them into the new one.
     */
    private void cleanData() {
        et_repair_phone.setText("");
        et_repair_name.setText("");
        et_repair_area.setText("");
        et_repair_type.setText("");
        et_repair_project.setText("");
        et_repair_reason.setText("");
        et_repair_expect_time.setText("");
        tv_repair_expect_time_tip.setVisibility(View.GONE);
        mSelectPath.clear();
        // notifyDataSetChanged is enough here because the adapter still holds this same list
        // object.
        mGridAdapter.notifyDataSetChanged();
        // The new check bean gets back only the first address's contract and text; every other
        // field starts empty, which disables submit again.
        mRepairCheckNullBean = new RepairCheckNullBean();
        mRepairCheckNullBean.setContract_id(mResponse_baoXiuContent.getObj().getAddressList().get(0).getContractId());
        mRepairCheckNullBean.setAddress(initBaoXiuTitleText(mResponse_baoXiuContent.getObj().getAddressList().get(0)));
        mAddressListBean = mResponse_baoXiuContent.getObj().getAddressList().get(0);
        mRepairSubmitBean = new RepairSubmitBean();
        et_repair_name.setText(mUserStorage.getRealName());
        et_repair_phone.setText(mUserStorage.getMobile());
        checkIsCanSubmit();
    }

    /**
     * Asks for confirmation when any label, the expected date or an image is set; name and phone
     * are not counted, since they are prefilled.
     */
    private void isShowBackDialog() {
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
        // Only the positive button finishes the activity; the form is left untouched.
        AppCommon.showDialog(mContext, "", "确定要放弃此次提交？", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
    }

    /**
     * Runs on every change to the name field, so the check bean and the button state follow each
     * keystroke.
     */
    private TextWatcher mTextWatcherName = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mRepairCheckNullBean.setLinkman_name(s.toString());
            checkIsCanSubmit();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Same as the name watcher, but for the phone number field.
     */
    private TextWatcher mTextWatcherPhone = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mRepairCheckNullBean.setLinkman_phone(s.toString());
            checkIsCanSubmit();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
