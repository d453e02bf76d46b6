/*
 * Lets a user file a complaint about a cleaning order by choosing one of two reasons, optionally
 * typing text and attaching photos, then submitting. The order id comes from the launching intent.
 * The photo paths in mSelectPath are shared by the grid adapter, the bottom popup picker, the
 * preview screen and the upload step, and each change to the list is pushed back to the adapter
 * with setData. On submit, the images are compressed and uploaded first, and only the uploaded
 * paths reach the presenter. The presenter's submitSuccess callback posts two EventBus events and
 * closes the screen.
 */
package wj.retroaction.app.activity.service_module.clean.page;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.DisplayUtil;
import com.android.baselibrary.util.KeyBoardUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.NoScrollGridView;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.event.CleanQueryRedEvent;
import com.android.businesslibrary.function.ImageUploadManager;
import com.android.businesslibrary.listener.UploadImageListener;
import com.android.businesslibrary.picture.GridAdapter;
import com.android.businesslibrary.picture.PopWindowUtil;
import com.android.businesslibrary.picture.PreViewActivity;
import com.example.aop.annotation.Permission;
import com.example.aop.utils.MPermissionUtils;
import com.pizidea.imagepicker.AndroidImagePicker;
import com.pizidea.imagepicker.bean.ImageItem;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.baoxiu.bean.CleaningEvaluateBean;
import wj.retroaction.app.activity.service_module.clean.ioc.CleanModule;
import wj.retroaction.app.activity.service_module.clean.ioc.DaggerICleanComponent;
import wj.retroaction.app.activity.service_module.clean.presenter.CleanComplaintPresenter;
import wj.retroaction.app.activity.service_module.clean.view.ICleanComplaintView;

/**
 * <p>功能描述:保洁投诉界面</p>
 */
@IshangzuApi(
        openAnimation = 4
)
public class CleanComplaintActivity extends BaseActivity<CleanComplaintPresenter> implements ICleanComplaintView, GridAdapter.DeleteImageListener, View.OnClickListener {

    /**
     * Returned by getActivityTag.
     */
    private static final String TAG = "CleanComplaint_page";

    /**
     * Intent extra key under which the caller passes the cleaning order id; it is read in
     * initToolBar.
     */
    public static final String KEY_CLEAN_ORDER_ID = "key_clean_order_id";
    private final int MAX_COUNT = 140;
    private View parentView;
    RadioGroup rgRepeatClean;
    EditText etRepeatCleanContent;
    NoScrollGridView gridView;

    Button btnRepeatCleanSubmit;
    /**
     * Reason text set by the radio group; it is null until one of the two known buttons is
     * checked, gates the submit button after activity results and makes checkBack ask for
     * confirmation.
     */
    String mReason;
    private GridAdapter adapter;
    private int screenWidth;
    /**
     * Local paths of the attached images in display order, so a grid position equals a list index.
     */
    private ArrayList<String> mSelectPath = new ArrayList<String>();
    private PopWindowUtil pop = null;

    /**
     * Order id from the intent, replaced by an empty string when the extra is absent, so
     * submitComplaint never receives null.
     */
    String mOrderId;

    @Override
    public void initInjector() {
        // Builds the component from the application component and a module bound to this activity,
        // then injects this activity, which fills mCleanComplaintPresenter.
        DaggerICleanComponent.builder()
                .applicationComponent(getApplicationComponent())
                .cleanModule(new CleanModule(this))
                .build().inject(this);
    }

    /**
     * Filled by inject in initInjector and handed to the base class through getChildPresenter.
     */
    @Inject
    CleanComplaintPresenter mCleanComplaintPresenter;

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("保洁投诉")
                .setLeftDrawable(R.mipmap.icon_back);
        // The order id is read during toolbar setup, before initUiAndListener runs.
        mOrderId = getIntent().getStringExtra(KEY_CLEAN_ORDER_ID);
        mOrderId = mOrderId == null ? "" : mOrderId;
    }

    @Override
    public void initUiAndListener() {
        rgRepeatClean = (RadioGroup) $(R.id.rg_repeat_clean);
        etRepeatCleanContent = (EditText) $(R.id.et_repeat_clean_content);
        gridView = (NoScrollGridView) $(R.id.gridView);
        btnRepeatCleanSubmit = (Button) $(R.id.btn_repeat_clean_submit);
        btnRepeatCleanSubmit.setOnClickListener(this);
        // The popup hosts the album and camera choices; whenever it is dismissed, the soft
        // keyboard is hidden using parentView's window token.
        pop = new PopWindowUtil((Activity) mContext);
        //设置popupWindow消失时事件
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //关闭输入法
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(parentView.getWindowToken(), 0);
            }
        });
        // The dismiss and item-click listeners read parentView only when they fire, which is after
        // this line has assigned it.
        parentView = getLayoutInflater().inflate(R.layout.activity_baoxiu_send, null);
        //设置全屏宽度
        screenWidth = DisplayUtil.screenWidthPx;
        gridView.setNumColumns(4);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // The adapter gets the same list object as mSelectPath and the screen width.
        adapter = new GridAdapter(this, mSelectPath, screenWidth);
        adapter.setDeleteImageListener(this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                //关闭输入法
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(parentView.getWindowToken(), 0);

                // The cell at index size() opens the picker (for example position 3 when 3 photos
                // are attached); any other cell opens the preview at that image.
                if (position == mSelectPath.size()) {

                    gotoSelectImage();


                } else {

                    Intent intent = new Intent(mContext,
                            PreViewActivity.class);
                    intent.putStringArrayListExtra("imgurls", mSelectPath);
                    intent.putExtra("position", position);
                    // Request code 16 is matched in onActivityResult, where the list returned by
                    // the preview replaces the current one.
                    startActivityForResult(intent, 16);
                }

            }


        });
        // 单选监听
        rgRepeatClean.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Here the button depends only on whether photos are attached; the reason is
                // updated just below.
                if (mSelectPath.size() > 0) {
                    btnRepeatCleanSubmit.setEnabled(true);

                } else {
                    btnRepeatCleanSubmit.setEnabled(false);

                }
                if (checkedId == R.id.rb_no_clean) {
                    mReason = "保洁未上门";


                } else if (checkedId == R.id.rb_clean_squalor) {
                    mReason = "保洁不干净";

                }
            }
        });
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * The annotation names the storage and camera permissions for this method; permission results
     * are forwarded to MPermissionUtils in onRequestPermissionsResult.
     */
    @Permission({"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.CAMERA"
    })
    private void gotoSelectImage() {


        pop.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
        // Gives the popup the live list of already selected paths.
        pop.setmSelectPath(mSelectPath);

    }

    /**
     * 返回键监听
     */
    private void checkBack() {

        // The keyboard is closed first. If text or a reason exists, confirming the dialog finishes
        // the activity and cancelling keeps the edit; with neither, the activity finishes at once.
        KeyBoardUtils.closeKeybord(etRepeatCleanContent, this);

        if (StringUtils.isNotEmpty(etRepeatCleanContent.getText().toString())
                || StringUtils.isNotEmpty(mReason)) {

            AppCommon.showDialog(mContext, "",
                    "确定取消编辑？", "确认", "取消",
                    new DialogInterface.OnClickListener() {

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
    public void onClick(View view) {
        if (view.getId() == R.id.btn_repeat_clean_submit) {
                // The text is checked with line breaks turned into spaces and trimmed, the same
                // form that is later submitted; if it contains emoji, a dialog is shown and
                // nothing is uploaded.
                if (StringUtils
                        .containsEmoji(StringUtils
                                .replaceEnter2Space(etRepeatCleanContent
                                        .getText().toString()).trim())) {
                    AppCommon.showDialog(mContext, "温馨提示", "• 请勿输入emoji表情", "好的",
                            null, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();

                                }
                            });
                    return;

                }
                // Sends an analytics action for the submit tap.
                SendGaRequectUtil.getInstance().sendAppActionRequest(
                        SendGaRequectUtil.getUid(), "CleanComplaint_Submit_click");
                final WeakReference wr_image_upload = new WeakReference<ImageUploadManager>(
                        new ImageUploadManager(this));
                ImageUploadManager image_upload = ((ImageUploadManager) wr_image_upload
                        .get());
                // Compression starts for every selected path, and the outcome arrives through the
                // listener below. On success, the returned image path string goes to the presenter
                // with the order id, the normalized text and the reason; on failure, a tip is
                // shown and nothing is submitted.
                image_upload.threadCompressImg(mSelectPath);
                image_upload.setUploadImageListener(new UploadImageListener() {

                    @Override
                    public void uploadImageSuccess(String imagePaths) {

                        mCleanComplaintPresenter.submitComplaint(mOrderId, imagePaths,
                                StringUtils.replaceEnter2Space(etRepeatCleanContent.getText().toString()).trim(),
                                mReason);
                    }

                    @Override
                    public void uploadImageFailed() {
                        showTopTip("图片上传失败",
                                R.mipmap.icon_tipview_failed);

                    }
                });


        }
    }

    @Override
    public void deleteImage(int position) {

        // The position comes from the grid and matches the list index; the adapter is refreshed
        // after removal.
        mSelectPath.remove(position);
        adapter.setData(mSelectPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Results other than OK leave the list and the button as they were.
        if (resultCode == RESULT_OK) {
            // Request code REQUEST_ALBUM returns from the image picker, whose selected images are appended to
            // the current list.
            if (requestCode == PopWindowUtil.REQUEST_ALBUM) {

                List<ImageItem> imageList = AndroidImagePicker.getInstance()
                        .getSelectedImages();

                for (ImageItem item : imageList) {

                    mSelectPath.add(item.path);
                }
                adapter.setData(mSelectPath);

            } else if (requestCode == PopWindowUtil.REQUEST_CAMERA) {// 拍照返回
                // A camera photo is added only while fewer than 9 are attached, and only if the
                // fixed temporary photo file exists.
                if (mSelectPath.size() < 9) {

                    File fileName = new File(PopWindowUtil.TEMP_PHOTO);
                    if (fileName.exists()) {
                        mSelectPath.add(fileName.getPath());
                        adapter.setData(mSelectPath);
                    }

                } else {

                    showTopTip("最多上传九张图片", R.mipmap.icon_warning);

                }

            } else if (requestCode == 16) {

                // The preview returns the whole remaining list; for example, deleting one of 3
                // photos there gives back 2 paths. The old list is emptied and mSelectPath is then
                // set to the returned list.
                mSelectPath.clear();
                mSelectPath = data
                        .getStringArrayListExtra("key_selected_paths");
                adapter.setData(mSelectPath);

            }

            // After any of the three cases, submit is enabled only with at least one photo and a
            // non-empty reason.
            if (mSelectPath.size() > 0
                    && StringUtils.isNotEmpty(mReason)) {
                btnRepeatCleanSubmit.setEnabled(true);

            } else {
                btnRepeatCleanSubmit.setEnabled(false);

            }

        }
    }

    @Override
    public void submitSuccess(CleaningEvaluateBean bean) {
        // Posts a CleanQueryRedEvent and the returned bean under their string tags, then closes
        // the screen.
        EventBus.getDefault().post(new CleanQueryRedEvent(), "CleanQueryRedEvent");
        EventBus.getDefault().post(bean, "CleaningEvaluateBean");
        finish();
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_clean_complaint;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        // Only the left title button is handled, and it routes through checkBack.
        switch (clicked) {
            case LEFT:
                checkBack();
                break;


        }
    }

    @Override
    protected CleanComplaintPresenter getChildPresenter() {
        return mCleanComplaintPresenter;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding here lets MPermissionUtils complete requests made for @Permission methods
        // such as gotoSelectImage.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public String getActivityTag() {
        return TAG;
    }
}
