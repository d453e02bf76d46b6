/*
 * Runs the complaint form screen: it fills fields from route parameters, the located city and the
 * stored user, lets the user pick a city, an address and photos, and submits through the
 * presenter. Text changes in six fields drive setSubmitEnable, and a submit tap runs checkFormat,
 * builds a ComplaintSubmitParamBean and, when photos are attached, uploads them before submitting.
 * Clicks and the photo picker go through AspectJ around advice: onClick and gotoSelectImage hand
 * closures to AllClickSingleAspect and CheckPermissionAspect, and those closures call the static
 * onClickBody and gotoSelectImageBody. Chosen addresses come back as a ComplaintAddressEvent on
 * the event bus, and photo lists come back through onActivityResult.
 */
package wj.retroaction.activity.app.service_module.complaint.page;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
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

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.JsonUtil;
import com.android.baselibrary.util.ScreenUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.MClearEditText;
import com.android.baselibrary.widget.NoScrollGridView;
import com.android.baselibrary.widget.SelectPopupWindow;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.LocationManager;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.aop.CheckPermissionAspect;
import com.android.businesslibrary.function.ImageUploadManager;
import com.android.businesslibrary.listener.UploadImageListener;
import com.android.businesslibrary.picture.GridAdapter;
import com.android.businesslibrary.picture.PopWindowUtil;
import com.android.businesslibrary.picture.PreViewActivity;
import com.example.aop.annotation.Permission;
import com.example.aop.utils.MPermissionUtils;
import com.github.mzule.activityrouter.annotation.Router;
import com.pizidea.imagepicker.AndroidImagePicker;
import com.pizidea.imagepicker.bean.ImageItem;
import com.rockerhieu.emojicon.EmojiconEditText;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.Subscriber;

import wj.retroaction.activity.app.service_module.complaint.bean.ComplaintSelectAddressBean;
import wj.retroaction.activity.app.service_module.complaint.bean.ComplaintSubmitParamBean;
import wj.retroaction.activity.app.service_module.complaint.event.ComplaintAddressEvent;
import wj.retroaction.activity.app.service_module.complaint.ioc.ComplaintModule;
import wj.retroaction.activity.app.service_module.complaint.ioc.DaggerIComplaintComponent;
import wj.retroaction.activity.app.service_module.complaint.presenter.ComplaintSubmitPresenter;
import wj.retroaction.activity.app.service_module.complaint.view.IComplaintSubmitView;
import wj.retroaction.activity.app.servicemodule.R;

/**
 * Reached through the router with an integer "type" parameter. A type of 1, or a label code of
 * ZZTS_GJFW, turns the form into a butler complaint.
 */
@IshangzuApi(openAnimation = -1)
@Router(value = "scheme://service/complaint_submit_activity", intParams = "type")
public class ComplaintSubmitActivity extends BaseActivity<ComplaintSubmitPresenter> implements IComplaintSubmitView, View
        .OnClickListener, GridAdapter.DeleteImageListener {

    private TitleBuilder titleBuilder;

    private EditText et_complaint_city;
    private EditText et_property_address;
    private LinearLayout ll_complaint_address;
    private MClearEditText et_user_name;
    private MClearEditText et_user_phone;
    private MClearEditText et_butler_name; // 管家姓名输入框
    private MClearEditText et_butler_phone; // 管家手机号输入框
    private EmojiconEditText et_complaint_reason;
    private NoScrollGridView gv_complaint_image_submit;
    private Button btn_complaint_submit;
    private LinearLayout ll_complaint_city;
    private LinearLayout ll_butler;

    /**
     * The city currently chosen. initCitys sets it first, the city popup changes it, and it is
     * sent both with the address lookup and with the submitted complaint.
     */
    private String mCityName;
    /**
     * Index of mCityName in mCityList, used to ignore a tap on the city that is already selected.
     * initCitys only ever picks a name from the list, so after init it is a real index.
     */
    private int mCityPosition;
    /**
     * 管家服务label_code
     */
    private final String mGjfwLabelCode = "ZZTS_GJFW";

    // 城市选择popupwindow
    private SelectPopupWindow mSelectPopupWindow;

    /**
     * Bottom popup for choosing a photo source; gotoSelectImageBody gives it mSelectPath each time
     * it is shown.
     */
    private PopWindowUtil pop = null;

    /**
     * Fixed-size list from Arrays.asList: the popup can only offer these four cities, and
     * initCitys falls back to the first of them.
     */
    private List<String> mCityList = Arrays.asList("杭州", "上海", "南京", "苏州");

    private int screenWidth;

    /**
     * 0 unless the route passes "type"; 1 marks a butler complaint.
     */
    private int mType = 0;
    private String mTitle = "";
    private String mButlerPhone;
    private String mButlerName;
    /**
     * Both contract ids stay null until updateAddress receives an address event, and they are
     * submitted as they stand.
     */
    private String mApartmentContractId;
    private String mHouseContractId;
    private String mLabelCode;

    private GridAdapter mGridAdapter;
    /**
     * Local paths of the attached photos. The same list object is handed to GridAdapter and to the
     * popup, so changes here show up there once setData is called.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();

    @Override
    protected int getLayoutView() {
        return R.layout.activity_complaint_submit;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton titleName) {
        switch (titleName) {
            case LEFT:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Filled by initInjector; it is also returned from getChildPresenter and used by onClickBody
     * for the address lookup and the submit.
     */
    @Inject
    ComplaintSubmitPresenter mComplaintSubmitPresenter;
    @Inject
    UserStorage mUserStorage;

    @Override
    public void initInjector() {
        // Fills the @Inject fields. mUserStorage is read in initUiAndListener, so injection has to
        // happen before that method runs.
        DaggerIComplaintComponent.builder().applicationComponent(getApplicationComponent()).complaintModule
                (new ComplaintModule(this)).build().inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black).setMiddleTitleText(mTitle);
        // Kept because initUiAndListener sets the title again once the route parameters have been
        // read, so this method has to run before that one.
        titleBuilder = mTitleBuilder;
    }

    @Override
    public void initUiAndListener() {
        // Route parameters, each with a default, so a bare route opens a plain complaint with an
        // empty label code and empty butler fields.
        mType = (int) getParamsFromActivity("type", 0);
        mTitle = (String) getParamsFromActivity("title", "填写投诉");
        mLabelCode = (String) getParamsFromActivity("label_code", "");
        mButlerName = (String) getParamsFromActivity("butler_name", "");
        mButlerPhone = (String) getParamsFromActivity("butler_phone", "");
        // mTitle was still empty when initToolBar ran, so the real title is applied here.
        titleBuilder.setMiddleTitleText(mTitle);

        et_complaint_city = $(R.id.et_complaint_city);
        ll_complaint_city = $(R.id.ll_complaint_city);
        ll_complaint_address = $(R.id.ll_complaint_address);
        // 关联地址
        et_property_address = $(R.id.et_property_address);
        et_user_name = $(R.id.et_user_name);
        et_user_phone = $(R.id.et_user_phone);
        et_butler_name = $(R.id.et_butler_name);
        et_butler_phone = $(R.id.et_butler_phone);
        et_complaint_reason = $(R.id.et_complaint_reason);
        gv_complaint_image_submit = $(R.id.gv_complaint_image_submit);
        btn_complaint_submit = $(R.id.btn_complaint_submit);
        ll_butler = $(R.id.ll_butler);

        // initCitys has to run before indexOf; otherwise mCityName would still be null and the
        // index would be -1.
        initCitys();
        mCityPosition = mCityList.indexOf(mCityName);

        et_complaint_city.setText(mCityName);

        et_user_phone.setText(mUserStorage.getMobile());
        // For a certified user whose real name is stored, the name is filled in and locked so it
        // cannot be edited.
        if (mUserStorage.getIsCer() == 1 && StringUtils.isNotEmpty(mUserStorage.getRealName())) {
            et_user_name.setText(mUserStorage.getRealName());
            et_user_name.setFocusable(false);
            et_user_name.setEnabled(false);
            // Moves the cursor to the end of the prefilled phone number.
            et_user_phone.setSelection(et_user_phone.getText().toString().length());
        }

        // 管家投诉展示管家号码输入框
        if (mType == 1 || mLabelCode.equals(mGjfwLabelCode)) {
            ll_butler.setVisibility(View.VISIBLE);
            et_butler_name.setText(mButlerName);
            et_butler_phone.setText(mButlerPhone);
        }

        et_complaint_city.setOnClickListener(this);
        et_property_address.setOnClickListener(this);
        ll_complaint_city.setOnClickListener(this);
        btn_complaint_submit.setOnClickListener(this);
        ll_complaint_address.setOnClickListener(this);

        // Each watched field re-evaluates the submit button. The butler name is not watched
        // because it is optional.
        et_complaint_city.addTextChangedListener(textWatcher);
        et_property_address.addTextChangedListener(textWatcher);
        et_user_phone.addTextChangedListener(textWatcher);
        et_butler_phone.addTextChangedListener(textWatcher);
        et_user_name.addTextChangedListener(textWatcher);
        et_complaint_reason.addTextChangedListener(textWatcher);

        mSelectPopupWindow = new SelectPopupWindow(this, mCityList, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores -1, out-of-range positions and a tap on the current city. A real change
                // clears the address, and through the watcher that disables submit until an
                // address is picked for the new city.
                if (position != -1 && position < mCityList.size() && position != mCityPosition) {
                    et_complaint_city.setText(mCityList.get(position));
                    mCityName = mCityList.get(position);
                    et_property_address.setText("");
                    mCityPosition = position;
                }
                mSelectPopupWindow.dismiss();
            }
        });
        // Highlights the initial city in the popup.
        mSelectPopupWindow.setCurrentSel(mCityName);

        initUploadImage();
    }

    @Override
    protected ComplaintSubmitPresenter getChildPresenter() {
        return mComplaintSubmitPresenter;
    }

    private void initCitys() {
        // Example: if the location resolves to a city in mCityList, that city is used; a city
        // outside the list, or no location at all, falls back to 杭州.
        if (LocationManager.getCurrentLocation() != null && LocationManager.getCurrentLocation().getCity() != null) {
            String locationName = LocationManager.getCityName3(LocationManager.getCurrentLocation().getCity());
            if (mCityList.contains(locationName)) {
                mCityName = locationName;
            } else {
                mCityName = "杭州";
            }
        } else {
            mCityName = "杭州";
        }
    }

    private void initUploadImage() {
        // The mContext cast means this screen has to run with an Activity context.
        pop = new PopWindowUtil((Activity) mContext);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Hides the keyboard whenever the photo popup closes.
                imm.hideSoftInputFromWindow(getRootView().getWindowToken(), 0); //强制隐藏键盘
            }
        });

        screenWidth = ScreenUtils.getScreenWidth(this);
        // The adapter gets the shared mSelectPath list and the screen width for sizing its cells.
        mGridAdapter = new GridAdapter(this, mSelectPath, screenWidth);
        mGridAdapter.setDeleteImageListener(this);
        gv_complaint_image_submit.setAdapter(mGridAdapter);

        gv_complaint_image_submit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getRootView().getWindowToken(), 0); //强制隐藏键盘

                // The cell at index size() is the add cell. Example: with 3 photos, taps on 0–2
                // open a preview and a tap on 3 opens the picker. The preview returns with request
                // 16, and that result replaces the list.
                if (position == mSelectPath.size()) {
                    gotoSelectImage();
                } else {
                    Intent intent = new Intent(mContext, PreViewActivity.class);
                    intent.putStringArrayListExtra("imgurls", mSelectPath);
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 16);
                }
            }
        });
    }

    // 经权限检查切面后执行 gotoSelectImageBody
    @Permission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest
            .permission.CAMERA})
    private void gotoSelectImage() {
        try {
            // The join point describes this call. CheckPermissionAspect gets a closure over (this,
            // joinPoint) plus the Permission annotation, and the picker opens only if the aspect
            // proceeds that closure.
            JoinPoint joinPoint = Factory.makeJP(gotoSelectImageJp, this, this);
            CheckPermissionAspect aspect = CheckPermissionAspect.aspectOf();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new GotoSelectImageClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = gotoSelectImageAnnotation;
            // The annotation is looked up by reflection on the first call and cached in the static
            // field.
            if (annotation == null) {
                annotation = ComplaintSubmitActivity.class.getDeclaredMethod("gotoSelectImage")
                        .getAnnotation(Permission.class);
                gotoSelectImageAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (Permission) annotation);
        } catch (Throwable throwable) {
            // Rethrows whatever the advice threw, checked exceptions included, without wrapping
            // it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Target of GotoSelectImageClosure: shows the source popup at the bottom and passes it the
     * current photo list.
     */
    static final void gotoSelectImageBody(ComplaintSubmitActivity activity, JoinPoint joinPoint) {
        activity.pop.showAtLocation(activity.getRootView(), Gravity.BOTTOM, 0, 0);
        activity.pop.setmSelectPath(activity.mSelectPath);
    }

    @Override
    public void submitSuccess(String order_id) {
        // Closes the form, then opens the success page with the returned order id and the
        // complaint type.
        finish();
        RouterUtil.openActivityByRouter(mContext, "scheme://service/complaint_success_activity?order_id=" + order_id
                + "&type=" + mType);
    }

    @Override
    public void getAddressSuccess(ComplaintSelectAddressBean addressBean) {
        // Example: a null bean, a null obj or an empty obj list opens the address search page for
        // mCityName. Otherwise the whole bean is sent to the selection page as URL-encoded JSON.
        if (addressBean == null || addressBean.getObj() == null || addressBean.getObj().size() <= 0) {
            RouterUtil.openActivityByRouter(mContext, "scheme://service/complaint_search_address_activity?city=" +
                    mCityName);
        } else {
            RouterUtil.openActivityByRouter(mContext, "scheme://service/complaint_select_address_activity?address=" +
                    Uri.encode(JsonUtil.beanToJson(addressBean)) + "&city_name=" + mCityName);
        }
    }

    @Override
    protected boolean useEventBus() {
        // Enables the event bus so updateAddress receives address events.
        return true;
    }

    /**
     * Shared by every instance; the annotation is filled lazily in gotoSelectImage, and the two
     * static parts are built by the static block.
     */
    private static Annotation gotoSelectImageAnnotation;
    private static final JoinPoint.StaticPart gotoSelectImageJp;
    private static final JoinPoint.StaticPart onClickJp;

    static {
        // Builds the static join-point parts that describe the two advised methods,
        // gotoSelectImage with no arguments and onClick with one View argument.
        Factory factory = new Factory("ComplaintSubmitActivity.java", ComplaintSubmitActivity.class);

        gotoSelectImageJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "gotoSelectImage",
                        "wj.retroaction.activity.app.service_module.complaint.page.ComplaintSubmitActivity", "", "", "",
                        "void"), 283);

        onClickJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "wj.retroaction.activity.app.service_module.complaint.page.ComplaintSubmitActivity", "android.view.View", "v", "",
                        "void"), 311);

    }

    // 经防重复点击切面后执行 onClickBody
    @Override
    public void onClick(View v) {
        try {
            // AllClickSingleAspect gets a closure over (this, v, joinPoint); the click is handled
            // only when the aspect proceeds it, and then OnClickClosure calls onClickBody.
            JoinPoint joinPoint = Factory.makeJP(onClickJp, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.aroundSingleClick(new OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Target of OnClickClosure. Here v is the activity and selectImage is the clicked view; the
     * branch is chosen by the view id.
     */
    static final void onClickBody(final ComplaintSubmitActivity v, View selectImage, JoinPoint joinPoint) {
        if (selectImage.getId() == R.id.ll_complaint_city || selectImage.getId() == R.id.et_complaint_city) {
            InputMethodManager imm = (InputMethodManager) v.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getRootView().getWindowToken(), 0); //强制隐藏键盘
            // Does not show the popup again if it is already open, and re-syncs the highlighted
            // city with the text in the field before showing it.
            if (!v.mSelectPopupWindow.isShowing()) {
                v.mSelectPopupWindow.setCurrentSel(v.et_complaint_city.getText().toString());
                v.mSelectPopupWindow.showAtLocation(v.getRootView(), Gravity.BOTTOM, 0, 0);
            }
        } else if (selectImage.getId() == R.id.ll_complaint_address || selectImage.getId() == R.id.et_property_address) {
            // The presenter looks up addresses for the city, and the result arrives in
            // getAddressSuccess.
            v.mComplaintSubmitPresenter.getResidentialAddress(v.mCityName);
        } else if (selectImage.getId() == R.id.btn_complaint_submit) {
            // The analytics event is sent on every submit tap, before validation.
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),"ComplaintEditor_Submit_click");
            // checkFormat shows the first problem it finds, and nothing is sent unless every check
            // passes.
            if (v.checkFormat()) {
                final ComplaintSubmitParamBean paramBean = new ComplaintSubmitParamBean();
                paramBean.setApartment_contract_id(v.mApartmentContractId);
                paramBean.setHouse_contract_id(v.mHouseContractId);
                paramBean.setCity_name(v.mCityName);
                paramBean.setApp_account(v.mUserStorage.getMobile());
                // Line breaks become spaces, so "a\nb" is sent as "a b".
                paramBean.setContent(v.et_complaint_reason.getText().toString().trim().replaceAll("\n", " "));
                paramBean.setUser_name(v.et_user_name.getText().toString().trim());
                paramBean.setUser_phone(v.et_user_phone.getText().toString());
                paramBean.setProperty_address(v.et_property_address.getText().toString());
                paramBean.setLabel_first_category(v.mLabelCode);
                // Butler complaints are sent as GJTS with the butler name and phone; all others
                // are sent as ZZTS without them.
                if (v.mType == 1 || (v.mLabelCode).equals(v.mGjfwLabelCode)) {
                    paramBean.setServer_manage_name(v.et_butler_name.getText().toString().trim());
                    paramBean.setServer_manage_phone(v.et_butler_phone.getText().toString());
                    paramBean.setType("GJTS");
                } else {
                    paramBean.setType("ZZTS");
                }

                // With photos, submitComplaint runs only in the upload success callback, with the
                // returned image ids. On failure the user only sees a tip and nothing is sent.
                // Without photos, the form is submitted at once.
                if (v.mSelectPath.size() > 0) {
                    WeakReference<ImageUploadManager> wr_image_upload = new WeakReference(new ImageUploadManager(v));
                    wr_image_upload.get().threadCompressImg(v.mSelectPath);
                    wr_image_upload.get().setUploadImageListener(new UploadImageListener() {
                        @Override
                        public void uploadImageSuccess(String imageIDs) {
                            paramBean.setImg_ids(imageIDs);
                            v.mComplaintSubmitPresenter.submitComplaint(paramBean);
                        }

                        @Override
                        public void uploadImageFailed() {
                            v.showTopTip("图片上传失败，请重试", R.mipmap.icon_tipview_failed);
                        }
                    });
                } else {
                    v.mComplaintSubmitPresenter.submitComplaint(paramBean);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results leave the photo list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Camera result: the photo at PopWindowUtil.TEMP_PHOTO is added if the file
                // exists. Example: with 9 photos already attached, the tip is shown and nothing is
                // added.
                case 1:
                    if (mSelectPath.size() < 9) {
                        if (StringUtils.isNotEmpty(PopWindowUtil.TEMP_PHOTO)) {
                            final File fileName = new File(PopWindowUtil.TEMP_PHOTO);
                            if (fileName.exists()) {
                                mSelectPath.add(fileName.getPath());
                                mGridAdapter.setData(mSelectPath);
                            }
                        }
                    } else {
                        showTopTip("最多上传九张图片", R.mipmap.icon_warning);
                    }
                    break;
                case 2:
                    // Gallery result: every image selected in the picker singleton is appended to
                    // the list.
                    List<ImageItem> imageList = AndroidImagePicker.getInstance().getSelectedImages();
                    for (ImageItem imageItem : imageList) {
                        mSelectPath.add(imageItem.path);
                    }
                    mGridAdapter.setData(mSelectPath);
                    break;
                case 16:
                    // Preview result: the list returned under key_selected_paths replaces the
                    // current one, and the adapter is given the new list.
                    mSelectPath.clear();
                    mSelectPath = data.getStringArrayListExtra("key_selected_paths");
                    mGridAdapter.setData(mSelectPath);
                    break;
            }
        }
    }

    /**
     * Checks the form in a fixed order and stops at the first failure, showing a tip or dialog and
     * returning false: name, phone, butler name, then description.
     */
    private boolean checkFormat() {
        boolean isValid = true;
        if (et_user_name.getText().toString().trim().length() <= 0) {
            showTopTip("很抱歉，未读取到您的姓名", R.mipmap.icon_warning);
            isValid = false;
        } else if (!et_user_name.getText().toString().trim().matches("[\u4e00-\u9fa5a-zA-Z ]+")) {
            AppCommon.showDialog(mContext, "您的姓名有误", "• 只支持中文、英文大小写及空格", "好的", null, new DialogInterface
                    .OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            isValid = false;
        } else if (et_user_phone.getText().toString().length() != 11 || ((mType == 1 || mLabelCode.equals(mGjfwLabelCode)) &&
                et_user_phone.getText().toString().length() != 11)) {
            showTopTip("手机号有误", R.mipmap.icon_warning);
            isValid = false;
        } else if (StringUtils.isNotEmpty(et_butler_name.getText().toString().trim()) && !et_butler_name.getText()
                .toString().trim().matches("[\u4e00-\u9fa5a-zA-Z ()（）]+")) {
            AppCommon.showDialog(mContext, "管家姓名有误", "• 只支持中文、英文大小写及空格", "好的", null, new DialogInterface
                    .OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            isValid = false;
        } else if (et_complaint_reason.getText().toString().trim().length() <= 0) {
            showTopTip("很抱歉，未读取到问题描述", R.mipmap.icon_warning);
            isValid = false;
        } else if (!et_complaint_reason.getText().toString().trim().replaceAll("\n", " ").replace("\\", "").matches
                ("[\u4e00-\u9fa5a-zA-Z，。“”：；‘’（）～《》<>、?/\\,.\"\":;''()~？ ！! ]+")) {
            AppCommon.showDialog(mContext, "问题描述有误", "• 只支持中文、英文、空格、换行符及常用标点符号，。“”：；‘’（）~《》<>、? / \\ . ！", "好的", null,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            isValid = false;
        }
        return isValid;
    }

    @Override
    public void deleteImage(int position) {
        // Called by GridAdapter with the index of the deleted cell.
        mSelectPath.remove(position);
        mGridAdapter.setData(mSelectPath);
    }

    /**
     * Shared by all six watched fields; each edit re-runs setSubmitEnable.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            setSubmitEnable();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes permission results on to MPermissionUtils as well as to the base class.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Enables submit only when city, address, user name, user phone and description are all
     * non-empty, and for butler complaints the butler phone as well. Example: type 1 with
     * everything filled except the butler phone leaves the button disabled.
     */
    private void setSubmitEnable() {
        String city = et_complaint_city.getText().toString();
        String address = et_property_address.getText().toString();
        String username = et_user_name.getText().toString();
        String userPhone = et_user_phone.getText().toString();
        String butlerPhone = et_butler_phone.getText().toString();
        String reason = et_complaint_reason.getText().toString();
        if (StringUtils.isNotEmpty(city) && StringUtils.isNotEmpty(address) && StringUtils.isNotEmpty(username) &&
                StringUtils.isNotEmpty(userPhone) && StringUtils.isNotEmpty(reason)) {
            if ((mType == 1 || mLabelCode.equals(mGjfwLabelCode)) && StringUtils.isEmpty(butlerPhone)) {
                btn_complaint_submit.setEnabled(false);
            } else {
                btn_complaint_submit.setEnabled(true);
            }
        } else {
            btn_complaint_submit.setEnabled(false);
        }
    }

    /**
     * Receives the address chosen on the address pages: it fills the address and stores both
     * contract ids for the submit. A null event or a null obj bean is ignored.
     */
    @Subscriber(tag = "CleanForMineRedEvent")
    private void updateAddress(ComplaintAddressEvent bean) {
        if (bean != null && bean.getObjBean() != null) {
            et_property_address.setText(bean.getObjBean().getProperty_address());
            mApartmentContractId = bean.getObjBean().getApartment_contract_id();
            mHouseContractId = bean.getObjBean().getHouse_contract_id();
        }
    }

    @Override
    public String getActivityTag() {
        // Tag that identifies this page.
        return "ComplaintEditor_page";
    }

    // 将受检异常原样抛出，无需声明
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
