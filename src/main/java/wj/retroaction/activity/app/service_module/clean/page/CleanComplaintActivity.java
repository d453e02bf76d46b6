/*
 * Screen for filing a complaint about a cleaning order: the user checks a reason, may type text,
 * attaches photos and submits. Photos come back from the popup picker, the camera and the preview
 * screen through onActivityResult and collect in mSelectPath. The grid adapter shows that list,
 * and the submit button's enabled state depends on it. Submitting compresses and uploads the
 * photos through ImageUploadManager, then hands the returned image IDs, order ID, text and reason
 * to the injected presenter. gotoSelectImage and onClick run their real bodies, the static
 * *_aroundBody methods, only through the permission and single-click aspects, via the two closure
 * classes.
 */
package wj.retroaction.activity.app.service_module.clean.page;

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
import com.android.baselibrary.util.KeyBoardUtils;
import com.android.baselibrary.util.ScreenUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.NoScrollGridView;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.baselibrary.widget.toast.ToastUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.aop.CheckPermissionAspect;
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
import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.EventBus;

import wj.retroaction.activity.app.service_module.baoxiu.bean.CleaningEvaluateBean;
import wj.retroaction.activity.app.service_module.clean.ioc.CleanModule;
import wj.retroaction.activity.app.service_module.clean.ioc.DaggerICleanComponent;
import wj.retroaction.activity.app.service_module.clean.presenter.CleanComplaintPresenter;
import wj.retroaction.activity.app.service_module.clean.view.ICleanComplaintView;
import wj.retroaction.activity.app.servicemodule.R;

/**
 * 保洁投诉
 */

@IshangzuApi(openAnimation = 4)
public class CleanComplaintActivity extends BaseActivity<CleanComplaintPresenter> implements ICleanComplaintView,
        GridAdapter.DeleteImageListener, View.OnClickListener {

    private static final String TAG = "CleanComplaint_page";

    /**
     * Intent extra key for the order ID, which is read in initToolBar and sent with the complaint.
     */
    public static final String KEY_CLEAN_ORDER_ID = "key_clean_order_id";

    // AspectJ join point state
    private static Annotation ajc$anno$0;
    /**
     * Built once by ajc$preClinit: tjp_0 describes gotoSelectImage and tjp_1 describes onClick,
     * and each call makes a fresh join point from them.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    /**
     * Filled through CleanComplaintActivity_MembersInjector when initInjector runs the Dagger
     * component; used only after a successful image upload.
     */
    @Inject
    CleanComplaintPresenter mCleanComplaintPresenter;
    RadioGroup rgRepeatClean;
    EditText etRepeatCleanContent;
    NoScrollGridView gridView;
    Button btnRepeatCleanSubmit;

    /**
     * After initToolBar this is never null, because a missing extra becomes an empty string.
     */
    String mOrderId;

    private GridAdapter adapter;
    /**
     * Inflated in initUiAndListener; only its window token is used, to hide the soft keyboard.
     */
    private View parentView;
    private int screenWidth;
    private final int MAX_COUNT = 140;
    /**
     * Paths of the attached photos, shared with the grid adapter and passed to the popup; the
     * preview result replaces the list object itself.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();
    private PopWindowUtil pop = null;
    /**
     * Null until one of the two known radio buttons is checked; checkBack and the submit-enable
     * test both look at it.
     */
    String mReason;

    static {
        ajc$preClinit();
    }

    /**
     * Called from the static initializer, so both StaticParts exist before the first call to
     * gotoSelectImage or onClick.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("CleanComplaintActivity.java", CleanComplaintActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "gotoSelectImage",
                "wj.retroaction.activity.app.service_module.clean.page.CleanComplaintActivity", "", "", "", "void"),
                177);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "wj.retroaction.activity.app.service_module.clean.page.CleanComplaintActivity", "android.view.View",
                "view", "", "void"), 202);
    }

    @Override
    public void initInjector() {
        DaggerICleanComponent.builder().applicationComponent(getApplicationComponent()).cleanModule(new CleanModule
                (this)).build().inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {

        mTitleBuilder.setMiddleTitleText("保洁投诉").setLeftDrawable(R.mipmap.icon_back);

        // Reading the order ID here means it is set before any click can submit.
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

        // The popup lets the user choose where images come from; when it is dismissed, the
        // keyboard is hidden.
        pop = new PopWindowUtil((Activity) mContext);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(parentView.getWindowToken(), 0);
            }
        });

        // The dismiss listener reads parentView only when it fires, so assigning it after the
        // listener is registered still works.
        parentView = getLayoutInflater().inflate(R.layout.activity_baoxiu_send, null);
        screenWidth = ScreenUtils.getScreenWidth(this);
        gridView.setNumColumns(4);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // The adapter gets the same list instance, and later changes are pushed to it through
        // setData.
        adapter = new GridAdapter(this, mSelectPath, screenWidth);
        adapter.setDeleteImageListener(CleanComplaintActivity.this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(parentView.getWindowToken(), 0);

                // A position equal to the list size is the cell just past the last photo. With 3
                // photos, tapping position 3 opens the picker, while positions 0 to 2 open the
                // preview at that index.
                if (position == mSelectPath.size()) {
                    gotoSelectImage();
                } else {
                    Intent intent = new Intent(mContext, PreViewActivity.class);
                    intent.putStringArrayListExtra("imgurls", mSelectPath);
                    intent.putExtra("position", position);
                    // Request code 16 is handled in onActivityResult, which takes the edited list
                    // back from the preview.
                    startActivityForResult(intent, 16);
                }
            }
        });

        rgRepeatClean.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Any check change enables submit whenever at least one photo is attached;
                // onActivityResult also requires a non-empty reason.
                if (mSelectPath.size() > 0) {
                    btnRepeatCleanSubmit.setEnabled(true);
                } else {
                    btnRepeatCleanSubmit.setEnabled(false);
                }

                // Only these two button IDs set mReason; any other ID keeps the previous value.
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

    // The body runs through CheckPermissionAspect, which checks the annotated permissions first
    @Permission({"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.CAMERA"})
    private void gotoSelectImage() {
        // Wraps this activity and a new join point in a closure and gives it to
        // CheckPermissionAspect with the Permission annotation, so the popup opens only if the
        // aspect proceeds into gotoSelectImage_aroundBody0.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            CheckPermissionAspect aspect = CheckPermissionAspect.aspectOf();
            Object[] state = {this, point};
            ProceedingJoinPoint proceedingPoint = new CleanComplaintActivity$AjcClosure1(state)
                    .linkClosureAndJoinPoint(69648);
            // The annotation is read by reflection on the first call, cached in the static field,
            // and reused on later calls.
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = CleanComplaintActivity.class.getDeclaredMethod("gotoSelectImage")
                        .getAnnotation(Permission.class);
                ajc$anno$0 = annotation;
            }
            aspect.aroundJoinPoint(proceedingPoint, (Permission) annotation);
        } catch (Throwable thrown) {
            // rethrow lets checked throwables from the aspect propagate without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Real body of gotoSelectImage: shows the popup at the bottom of the root view, then passes it
     * the current path list.
     */
    static final void gotoSelectImage_aroundBody0(CleanComplaintActivity activity, JoinPoint point) {
        activity.pop.showAtLocation(activity.getRootView(), Gravity.BOTTOM, 0, 0);
        activity.pop.setmSelectPath(activity.mSelectPath);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_clean_complaint;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {

        // Only the left (back) title button is handled; the others do nothing.
        switch (clicked) {
            case LEFT:
                checkBack();
                break;
            default:
                break;
        }
    }

    /**
     * 判断是否修改过内容 修改过 弹出是否放弃编辑
     */
    private void checkBack() {

        // The keyboard is closed before the check, so it does not stay over the dialog or the
        // closing screen.
        KeyBoardUtils.closeKeybord(etRepeatCleanContent, CleanComplaintActivity.this);
        // Asks for confirmation only when text was typed or a reason was checked; attached photos
        // alone let the screen close at once. The dialog listener passed here finishes the
        // activity.
        if (StringUtils.isNotEmpty(etRepeatCleanContent.getText().toString()) || StringUtils.isNotEmpty(mReason)) {
            AppCommon.showDialog(mContext, "", "确定取消编辑？", "确认", "取消", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    finish();
                }
            });
        } else {
            finish();
        }
    }

    /**
     * Real body of onClick, reached only through AllClickSingleAspect; only the submit button does
     * anything. It logs an analytics action, then compresses and uploads the selected paths with a
     * new ImageUploadManager.
     */
    static final void onClick_aroundBody2(final CleanComplaintActivity activity, View view, JoinPoint point) {
        if (view.getId() == R.id.btn_repeat_clean_submit) {
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),
                    "CleanComplaint_Submit_click");
            final WeakReference<ImageUploadManager> wr_image_upload = new WeakReference<ImageUploadManager>
                    (new ImageUploadManager(activity));

            wr_image_upload.get().threadCompressImg(activity.mSelectPath);
            wr_image_upload.get().setUploadImageListener(new UploadImageListener() {

                @Override
                public void uploadImageSuccess(String imageIDs) {

                    // The text and reason are read when the upload succeeds, not at click time, so
                    // edits made while uploading are what get sent along with the returned image
                    // IDs.
                    activity.mCleanComplaintPresenter.submitComplaint(activity.mOrderId, imageIDs,
                            activity.etRepeatCleanContent.getText().toString(), activity.mReason);
                }

                @Override
                public void uploadImageFailed() {

                    // On upload failure only a toast is shown and the presenter is not called.
                    ToastUtil.showToast("图片上传失败");
                }
            });
        }
    }

    // The body runs through AllClickSingleAspect, which filters repeated clicks
    @Override
    public void onClick(View view) {
        // The state order {this, view, point} must match the casts in
        // CleanComplaintActivity$AjcClosure3.run.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundSingleClick(new CleanComplaintActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void deleteImage(int position) {

        // Removes by the index the adapter reports, then pushes the shortened list back to the
        // adapter.
        mSelectPath.remove(position);
        adapter.setData(mSelectPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled result leaves the list and the button
        // unchanged.
        if (resultCode == RESULT_OK) {
            // Request code 2 is the gallery picker: every image selected in the AndroidImagePicker
            // singleton is appended, with no limit on the count.
            if (requestCode == 2) {
                List<ImageItem> imageList = AndroidImagePicker.getInstance().getSelectedImages();
                for (ImageItem item : imageList) {
                    mSelectPath.add(item.path);
                }
                adapter.setData(mSelectPath);
            } else if (requestCode == 1) {
                // Request code 1 is the camera: the photo saved at PopWindowUtil.TEMP_PHOTO is
                // added only if the file exists and fewer than 9 paths are held. With 9 paths,
                // only the toast is shown.
                if (mSelectPath.size() < 9) {
                    File fileName = new File(PopWindowUtil.TEMP_PHOTO);
                    if (fileName.exists()) {
                        mSelectPath.add(fileName.getPath());
                        adapter.setData(mSelectPath);
                    }
                } else {
                    ToastUtil.showToast("最多上传九张图片");
                }
            } else if (requestCode == 16) {
                // Request code 16 is the preview: the old list is cleared and then replaced by the
                // list returned under key_selected_paths.
                mSelectPath.clear();
                mSelectPath = data.getStringArrayListExtra("key_selected_paths");
                adapter.setData(mSelectPath);
            }
            // After every OK result, submit is enabled only with at least one photo and a
            // non-empty reason. For example, 2 photos with no reason leaves it disabled.
            if (mSelectPath.size() > 0 && StringUtils.isNotEmpty(mReason)) {
                btnRepeatCleanSubmit.setEnabled(true);
            } else {
                btnRepeatCleanSubmit.setEnabled(false);
            }
        }
    }

    @Override
    public void submitSuccess(CleaningEvaluateBean bean) {

        // Both posts are tagged with their class's simple name, and the screen closes only after
        // both are sent.
        EventBus.getDefault().post(new CleanQueryRedEvent(), CleanQueryRedEvent.class.getSimpleName());
        EventBus.getDefault().post(bean, CleaningEvaluateBean.class.getSimpleName());
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results to MPermissionUtils after the superclass handling.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public String getActivityTag() {
        return TAG;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so any Throwable is thrown without a throws clause; the
        // RuntimeException return type lets callers write "throw rethrow(t)".
        throw (T) thrown;
    }
}
