/*
 * Collects a complaint form (city, property address, tenant name and phone, optional butler name
 * and phone, a description and picked images) and submits it through ComplaintSubmitPresenter.
 * Router parameters read in initUiAndListener decide the title, the label code and whether butler
 * mode is on (type 1 or label code ZZTS_GJFW), which shows the butler fields, makes the butler
 * phone required and sends type GJTS instead of ZZTS. Each text edit re-runs setSubmitEnable; each
 * click goes through AllClickSingleAspect to onClickBody, and the add-image cell goes through
 * CheckPermissionAspect to gotoSelectImageBody. mSelectPath is shared by the grid adapter, the
 * picker popup, camera, album and preview results, and the upload step. Images are uploaded first
 * and their ids attached before submitComplaint; the presenter answers through submitSuccess and
 * getAddressSuccess, and a chosen address comes back over the event bus into updateAddress.
 */
package wj.retroaction.app.activity.service_module.complaint.page;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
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
import com.android.baselibrary.util.DisplayUtil;
import com.android.baselibrary.util.JsonUtil;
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

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.complaint.bean.ComplaintSelectAddressBean;
import wj.retroaction.app.activity.service_module.complaint.bean.ComplaintSubmitParamBean;
import wj.retroaction.app.activity.service_module.complaint.event.ComplaintAddressEvent;
import wj.retroaction.app.activity.service_module.complaint.ioc.ComplaintModule;
import wj.retroaction.app.activity.service_module.complaint.ioc.DaggerIComplaintComponent;
import wj.retroaction.app.activity.service_module.complaint.presenter.ComplaintSubmitPresenter;
import wj.retroaction.app.activity.service_module.complaint.view.IComplaintSubmitView;

@IshangzuApi(openAnimation = -1)
@Router(value = "ishangzu://service/complaint_submit_activity",intParams = "type")
public class ComplaintSubmitActivity extends BaseActivity<ComplaintSubmitPresenter> implements IComplaintSubmitView, View.OnClickListener, GridAdapter.DeleteImageListener {

    //AspectJ 连接点信息：gotoSelectImage 与 onClick
    private static final JoinPoint.StaticPart GOTO_SELECT_IMAGE_PART;
    private static final JoinPoint.StaticPart ON_CLICK_PART;
    //gotoSelectImage 上的 @Permission 注解缓存
    private static Annotation permissionAnnotation;

    static {
        // The join-point descriptors are built once when the class loads and reused for every
        // gotoSelectImage and onClick call; the first makeMethodSig argument is the modifier flags
        // as a string, 2 for private and 1 for public as in java.lang.reflect.Modifier.
        Factory factory = new Factory("ComplaintSubmitActivity.java", ComplaintSubmitActivity.class);
        GOTO_SELECT_IMAGE_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "gotoSelectImage",
                        "wj.retroaction.app.activity.service_module.complaint.page.ComplaintSubmitActivity", "", "", "", "void"),
                283);
        ON_CLICK_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "wj.retroaction.app.activity.service_module.complaint.page.ComplaintSubmitActivity",
                        "android.view.View", "v", "", "void"), 311);
    }

    private LinearLayout ll_complaint_city, ll_complaint_address;
    private EditText et_complaint_city;
    private EditText et_property_address;//物业地址
    private MClearEditText et_user_name;//租客姓名
    private MClearEditText et_user_phone;//租客电话
    private MClearEditText et_butler_name;//管家姓名
    private MClearEditText et_butler_phone;//管家电话
    private EmojiconEditText et_complaint_reason;
    private NoScrollGridView gv_complaint_image_submit;
    private Button btn_complaint_submit;
    private PopWindowUtil pop = null;//打开选择图片窗口
    /**
     * Fixed-size list whose order gives the positions used by the city popup and mCityPosition.
     */
    private List<String> mCityList = Arrays.asList("杭州", "上海", "南京", "苏州");
    /**
     * Also the city sent with address lookups and with the submission; replaced whenever the popup
     * picks a different city.
     */
    private String mCityName;//默认为杭州, 或者定位城市
    /**
     * The popup position of mCityName, set with it in initUiAndListener; a choice at the same
     * position changes nothing.
     */
    private int mCityPosition;
    @Inject
    ComplaintSubmitPresenter mComplaintSubmitPresenter;
    /**
     * Filled only by updateAddress, so they stay null until an address event arrives.
     */
    private String mApartmentContractId, mHouseContractId;//公寓合同id，房屋合同id
    private int mType = 0;//0,投诉  1,管家服务投诉
    private String mTitle = "";
    private SelectPopupWindow mSelectPopupWindow;
    /**
     * Given by reference to the grid adapter and the picker popup; onActivityResult for the
     * preview replaces the whole object, so every holder is handed the new list again.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();//选中的图片路径
    private GridAdapter mGridAdapter;
    private int screenWidth;
    /**
     * Defaults to the empty string, so the equals checks against mGjfwLabelCode never see null.
     */
    private String mLabelCode;//投诉分类code
    private String mButlerName, mButlerPhone;//管家姓名和电话
    private LinearLayout ll_butler;//管家姓名和电话
    private final String mGjfwLabelCode = "ZZTS_GJFW";//管家服务
    /**
     * Kept so initUiAndListener can set the title after the title parameter is read;
     * initUiAndListener dereferences it, so initToolBar must have run first.
     */
    private TitleBuilder titleBuilder;
    @Inject
    UserStorage mUserStorage;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_complaint_submit;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        // Only the left back button is handled; any other title button does nothing.
        switch (clicked) {
            case LEFT:
                finish();
                break;
        }
    }

    @Override
    public void initInjector() {
        // Builds the Dagger component with a module holding this view and fills the @Inject fields
        // mComplaintSubmitPresenter and mUserStorage; getChildPresenter and initUiAndListener read
        // them afterwards.
        DaggerIComplaintComponent.builder().applicationComponent(getApplicationComponent()).complaintModule(new ComplaintModule(this)).build().inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black)
                .setMiddleTitleText(mTitle);
        titleBuilder = mTitleBuilder;
    }

    @Override
    public void initUiAndListener() {
        // Each parameter has a default, so opening the page with no parameters gives a plain
        // complaint (type 0) with no label code and no butler details.
        mType = getParamsFromActivity("type", 0);
        mTitle = getParamsFromActivity("title", "填写投诉");
        mLabelCode = getParamsFromActivity("label_code", "");
        mButlerName = getParamsFromActivity("butler_name", "");
        mButlerPhone = getParamsFromActivity("butler_phone", "");
        titleBuilder.setMiddleTitleText(mTitle);
        et_complaint_city = $(R.id.et_complaint_city);
        ll_complaint_city = $(R.id.ll_complaint_city);
        ll_complaint_address = $(R.id.ll_complaint_address);
        et_property_address = $(R.id.et_property_address);
        et_user_name = $(R.id.et_user_name);
        et_user_phone = $(R.id.et_user_phone);
        et_butler_name = $(R.id.et_butler_name);
        et_butler_phone = $(R.id.et_butler_phone);
        et_complaint_reason = $(R.id.et_complaint_reason);
        gv_complaint_image_submit = $(R.id.gv_complaint_image_submit);
        btn_complaint_submit = $(R.id.btn_complaint_submit);
        ll_butler = $(R.id.ll_butler);//管家姓名和电话
        // initCitys must run first so mCityName is set; it only ever picks a member of mCityList,
        // so indexOf always finds a position from 0 to 3.
        initCitys();
        mCityPosition = mCityList.indexOf(mCityName);
        et_complaint_city.setText(mCityName);

        et_user_phone.setText(mUserStorage.getMobile());
        //已认证
        if (mUserStorage.getIsCer() == 1) {
            if(StringUtils.isNotEmpty(mUserStorage.getRealName())){
                et_user_name.setText(mUserStorage.getRealName());
                et_user_name.setFocusable(false);//不可编辑
                et_user_name.setEnabled(false);
                et_user_phone.setSelection(et_user_phone.getText().toString().length());//光标放在最尾部
            }
        }

        // Butler mode shows the butler row and prefills it from the router parameters.
        if (mType == 1 || mLabelCode.equals(mGjfwLabelCode)) {//管家投诉
            ll_butler.setVisibility(View.VISIBLE);
            et_butler_name.setText(mButlerName);
            et_butler_phone.setText(mButlerPhone);
        }

        // All five views share onClick, which tells them apart by view id.
        et_complaint_city.setOnClickListener(this);
        et_property_address.setOnClickListener(this);
        ll_complaint_city.setOnClickListener(this);
        btn_complaint_submit.setOnClickListener(this);
        ll_complaint_address.setOnClickListener(this);

        // The butler name is not watched because setSubmitEnable does not need it; the butler
        // phone is watched because butler mode requires it.
        et_complaint_city.addTextChangedListener(textWatcher);
        et_property_address.addTextChangedListener(textWatcher);
        et_user_phone.addTextChangedListener(textWatcher);
        et_butler_phone.addTextChangedListener(textWatcher);
        et_user_name.addTextChangedListener(textWatcher);
        et_complaint_reason.addTextChangedListener(textWatcher);

        // An index of -1 or past the list end is ignored, and choosing the current city changes
        // nothing. A new city clears the address because addresses are looked up per city. For
        // example, with mCityPosition 0, tapping 1 sets the city text and mCityName to the second
        // entry, empties the address (so the watcher disables submit) and stores 1.
        mSelectPopupWindow = new SelectPopupWindow(this, mCityList, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position != -1 && position < mCityList.size()) {
                    if (position != mCityPosition) {
                        et_complaint_city.setText(mCityList.get(position));//切换城市
                        mCityName = mCityList.get(position);
                        et_property_address.setText("");
                        mCityPosition = position;
                    }
                }
                // The popup closes on every tap, whether or not the city changed.
                mSelectPopupWindow.dismiss();
            }
        });
        mSelectPopupWindow.setCurrentSel(mCityName);
        initUploadImage();
    }

    @Override
    protected ComplaintSubmitPresenter getChildPresenter() {
        return mComplaintSubmitPresenter;
    }

    /**
     * 定位城市
     */
    private void initCitys() {
        // A located city counts only when its name, as normalized by getCityName3, is in
        // mCityList; a missing location, a missing city or an unsupported city all fall back to
        // 杭州.
        if (LocationManager.getCurrentLocation() != null&&LocationManager.getCurrentLocation().getCity()!=null) {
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
        //创建图片选择器
        pop = new PopWindowUtil((Activity) mContext);
        // Closing the picker popup also hides the soft keyboard.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getRootView().getWindowToken(), 0);
            }
        });
        //屏幕宽度
        screenWidth = DisplayUtil.screenWidthPx;
        //初始化图片选择的Adapter
        mGridAdapter = new GridAdapter(this, mSelectPath, screenWidth);
        //设置删除图片接口监听
        mGridAdapter.setDeleteImageListener(this);
        gv_complaint_image_submit.setAdapter(mGridAdapter);
        //设置添加图片和预览图片监听
        gv_complaint_image_submit.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getRootView().getWindowToken(), 0);
                // 判断是否是最后一个Item或者其他Item
                if (position == mSelectPath.size()) {
                    gotoSelectImage();
                } else {
                    //点击item跳转到图片预览页面
                    Intent intent = new Intent(mContext, PreViewActivity.class);
                    intent.putStringArrayListExtra("imgurls", mSelectPath);
                    intent.putExtra("position", position);
                    // Request code 0x10 is the one onActivityResult maps to the preview's result.
                    startActivityForResult(intent, 0x10);
                }
            }
        });
    }

    //经 CheckPermissionAspect 检查权限后执行 gotoSelectImageBody
    @Permission({
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA})
    private void gotoSelectImage() {
        try {
            // Builds the join point and a closure whose state is {this, point}, the order
            // GotoSelectImageClosure.run reads them in. The @Permission annotation is found by
            // reflection on the first call and then reused from the static field; the aspect gets
            // both and decides whether the body runs.
            JoinPoint point = Factory.makeJP(GOTO_SELECT_IMAGE_PART, this, this);
            CheckPermissionAspect aspect = CheckPermissionAspect.aspectOf();
            Object[] state = {this, point};
            ProceedingJoinPoint proceedingPoint = new GotoSelectImageClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = permissionAnnotation;
            if (annotation == null) {
                annotation = ComplaintSubmitActivity.class.getDeclaredMethod("gotoSelectImage")
                        .getAnnotation(Permission.class);
                permissionAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingPoint, (Permission) annotation);
        } catch (Throwable throwable) {
            // Any Throwable from the aspect, checked ones included, is rethrown unchanged.
            throw ComplaintSubmitActivity.<RuntimeException>rethrow(throwable);
        }
    }

    static final void gotoSelectImageBody(ComplaintSubmitActivity activity, JoinPoint point) {
        // Shows the picker popup at the bottom of the page and hands it the current selection
        // list.
        activity.pop.showAtLocation(activity.getRootView(), Gravity.BOTTOM, 0, 0);
        activity.pop.setmSelectPath(activity.mSelectPath);
    }

    @Override
    public void submitSuccess(String order_id) {
        // Closes this form first, then opens the success page with the new order id and the
        // complaint type.
        finish();
        RouterUtil.openActivityByRouter(mContext, "ishangzu://service/complaint_success_activity"+"?order_id=" + order_id+"&type=" + mType);
    }

    @Override
    public void getAddressSuccess(ComplaintSelectAddressBean address) {
        // A non-empty address list opens the select page with the whole bean as URI-encoded JSON;
        // a null bean, a null list or an empty list opens the search page for the current city.
        if (address != null && address.getObj() != null && address.getObj().size() > 0) {
            RouterUtil.openActivityByRouter(mContext, "ishangzu://service/complaint_select_address_activity"+"?address=" + Uri.encode(JsonUtil.beanToJson(address)) + "&city_name=" + mCityName);
        } else {
            RouterUtil.openActivityByRouter(mContext, "ishangzu://service/complaint_search_address_activity" + "?city=" + mCityName);
        }
    }

    @Override
    protected boolean useEventBus() {
        // Opts this page into the event bus, which updateAddress relies on.
        return true;
    }

    /**
     * Dispatches by view id. The city views hide the keyboard and open the city popup with the
     * shown city preselected, unless it is already open. The address views ask the presenter for
     * addresses in the current city, answered through getAddressSuccess. The submit button
     * validates, builds the request and either uploads images first or submits at once.
     */
    static final void onClickBody(final ComplaintSubmitActivity activity, View v, JoinPoint point) {
        if (v.getId() == R.id.ll_complaint_city || v.getId() == R.id.et_complaint_city) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getRootView().getWindowToken(), 0);
            if (!activity.mSelectPopupWindow.isShowing()) {
                activity.mSelectPopupWindow.setCurrentSel(activity.et_complaint_city.getText().toString());
                activity.mSelectPopupWindow.showAtLocation(activity.getRootView(), Gravity.BOTTOM, 0, 0);
            }
        } else if (v.getId() == R.id.ll_complaint_address || v.getId() == R.id.et_property_address) {
            activity.mComplaintSubmitPresenter.getResidentialAddress(activity.mCityName);
        } else if (v.getId() == R.id.btn_complaint_submit) {
            // The analytics event is sent on every tap, before validation and even if it fails.
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),"ComplaintEditor_Submit_click");
            if (activity.checkFormat()) {
                final ComplaintSubmitParamBean paramBean = new ComplaintSubmitParamBean();
                paramBean.setApartment_contract_id(activity.mApartmentContractId);
                paramBean.setHouse_contract_id(activity.mHouseContractId);
                paramBean.setCity_name(activity.mCityName);
                paramBean.setApp_account(activity.mUserStorage.getMobile());
                // The content gets the same newline-to-space and trim applied as in checkFormat,
                // so what was checked is what is sent.
                paramBean.setContent(StringUtils.replaceEnter2Space(activity.et_complaint_reason.getText().toString()).trim());
                paramBean.setUser_name(activity.et_user_name.getText().toString().trim());
                paramBean.setUser_phone(activity.et_user_phone.getText().toString());
                paramBean.setProperty_address(activity.et_property_address.getText().toString());
                paramBean.setLabel_first_category(activity.mLabelCode);


                // The butler fields and the GJTS type are sent only in butler mode; otherwise the
                // type is ZZTS and the butler fields are left unset.
                if (activity.mType == 1 || activity.mLabelCode.equals(activity.mGjfwLabelCode)) {
                    paramBean.setServer_manage_name(activity.et_butler_name.getText().toString().trim());
                    paramBean.setServer_manage_phone(activity.et_butler_phone.getText().toString());
                    paramBean.setType("GJTS");//投诉类型：管家投诉
                } else {
                    paramBean.setType("ZZTS");
                }

                // With images, submission waits for the upload: success attaches the returned ids
                // and submits, while failure only shows a tip and submits nothing.
                if (activity.mSelectPath.size() > 0) {
                    final WeakReference<ImageUploadManager> wr_image_upload = new WeakReference<>(new ImageUploadManager(activity));
                    wr_image_upload.get().threadCompressImg(activity.mSelectPath);
                    wr_image_upload.get().setUploadImageListener(new UploadImageListener() {
                        @Override
                        public void uploadImageSuccess(String imageIds) {
                            paramBean.setImg_ids(imageIds);
                            activity.mComplaintSubmitPresenter.submitComplaint(paramBean);
                        }

                        @Override
                        public void uploadImageFailed() {
                            activity.showTopTip("图片上传失败，请重试", R.mipmap.icon_tipview_failed);
                        }
                    });
                } else {
                    activity.mComplaintSubmitPresenter.submitComplaint(paramBean);
                }
            }
        }
    }

    //经 AllClickSingleAspect 防重复点击后执行 onClickBody
    @Override
    public void onClick(View v) {
        // Builds the join point and a closure whose state is {this, v, point}, matching the
        // indices OnClickClosure.run reads; AllClickSingleAspect decides whether onClickBody runs
        // for this tap.
        try {
            JoinPoint point = Factory.makeJP(ON_CLICK_PART, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.aroundSingleClick(new OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw ComplaintSubmitActivity.<RuntimeException>rethrow(throwable);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the selection unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PopWindowUtil.REQUEST_ALBUM:
                    //图片选择器返回的结果
                    List<ImageItem> selectedImages = AndroidImagePicker.getInstance().getSelectedImages();
                    for (ImageItem imageItem : selectedImages) {
                        mSelectPath.add(imageItem.path);
                    }
                    mGridAdapter.setData(mSelectPath);
                    break;
                case PopWindowUtil.REQUEST_CAMERA:
                    //添加图片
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
                case 0x10:
                    //预览图片返回的结果
                    mSelectPath.clear();
                    mSelectPath = data.getStringArrayListExtra("key_selected_paths");
                    mGridAdapter.setData(mSelectPath);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Checks run in order and the first failure shows its message and stops: empty name, a name
     * with anything but CJK ideographs, Latin letters or spaces, a phone length other than 11 (the
     * butler phone too in butler mode), a butler name with other characters (parentheses, ASCII or
     * full-width, are allowed there), an empty description, then emoji. For example, in normal
     * mode with an 11-character phone and an empty butler phone, the length test passes because
     * the first part of the or is true.
     */
    private boolean checkFormat() {
        boolean check = true;
        if (et_user_name.getText().toString().trim().length() <= 0) {
            showTopTip("很抱歉，未读取到您的姓名", R.mipmap.icon_warning);
            check = false;
        } else if (!et_user_name.getText().toString().trim().matches("[\\u4e00-\\u9fa5a-zA-Z ]+")) {
            AppCommon.showDialog(mContext, "您的姓名有误", "• 只支持中文、英文大小写及空格", "好的", null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            check = false;
        } else if (et_user_phone.getText().toString().length() == 11 && ((mType != 1 && !mLabelCode.equals(mGjfwLabelCode)) || et_butler_phone.getText().toString().length() == 11)) {
            if (StringUtils.isNotEmpty(et_butler_name.getText().toString().trim()) && !et_butler_name.getText().toString().trim().matches("[\\u4e00-\\u9fa5a-zA-Z ()（）]+")) {
                AppCommon.showDialog(mContext, "管家姓名有误", "• 只支持中文、英文大小写及空格", "好的", null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                check = false;
            } else if (StringUtils.replaceEnter2Space(et_complaint_reason.getText().toString()).trim().length() <= 0) {
                showTopTip("很抱歉，未读取到问题描述", R.mipmap.icon_warning);
                check = false;
            } else if(StringUtils.containsEmoji(StringUtils.replaceEnter2Space(et_complaint_reason.getText().toString()).trim())){//判断不含表情
                AppCommon.showDialog(mContext, "温馨提示", "• 请勿输入emoji表情", "好的", null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                check = false;
            }

        } else {
            showTopTip("手机号有误", R.mipmap.icon_warning);
            check = false;
        }
        return check;
    }

    /**
     * Every change in a watched field recomputes the submit button state; the before and after
     * callbacks do nothing.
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
    public void deleteImage(int position) {
        // The position comes from the adapter's delete callback, and setData refreshes the grid
        // from the same list.
        mSelectPath.remove(position);
        mGridAdapter.setData(mSelectPath);
    }

    @Override
    public String getActivityTag() {
        return "ComplaintEditor_page";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 设置可提交属性
     */
    private void setSubmitEnable() {
        // Submit is enabled only when city, address, name, phone and description are non-empty
        // and, in butler mode, the butler phone too. The raw text is tested untrimmed, so
        // whitespace-only input counts as filled; checkFormat rejects a blank name or description
        // later.
        String city = et_complaint_city.getText().toString();
        String address = et_property_address.getText().toString();
        String user_name = et_user_name.getText().toString();
        String user_phone = et_user_phone.getText().toString();
        String butler_phone = et_butler_phone.getText().toString();
        String et_complaint_content = et_complaint_reason.getText().toString();
        //判断必传参数信息是否为空
        if (StringUtils.isNotEmpty(city) && StringUtils.isNotEmpty(address) && StringUtils.isNotEmpty(user_name) && StringUtils.isNotEmpty(user_phone) && StringUtils.isNotEmpty(et_complaint_content)) {
            if (mType == 1 || mLabelCode.equals(mGjfwLabelCode)) {
                if (StringUtils.isEmpty(butler_phone)) {
                    btn_complaint_submit.setEnabled(false);
                    return;
                }
            }
            btn_complaint_submit.setEnabled(true);
        } else {
            btn_complaint_submit.setEnabled(false);
        }
    }

    //选择地址后回填物业地址及合同id
    @Subscriber(tag = "CleanForMineRedEvent")
    private void updateAddress(ComplaintAddressEvent bean) {
        // Nothing changes for a null event or one with a null address object; setting the address
        // text also triggers the watcher, and the contract ids are kept for the submission.
        if (bean != null && bean.getObjBean() != null) {
            et_property_address.setText(bean.getObjBean().getProperty_address());
            mApartmentContractId = bean.getObjBean().getApartment_contract_id();
            mHouseContractId = bean.getObjBean().getHouse_contract_id();
        }
    }

    //将受检异常原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original throwable, checked or
        // not, propagates as it is; the return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
