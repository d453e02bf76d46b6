/*
 * Lets the user pick one or more repair problems for an already chosen area, type and project,
 * with an optional free-text reason, and posts the result over EventBus. The three earlier choices
 * arrive as serializable extras, and the presenter is asked for the problem list of the project's
 * label type. The presenter answers through getRepairAreaListSuccess, which restores earlier picks
 * from a comma-separated list of types. Each item tap toggles a bean's selector flag and rechecks
 * whether submit is enabled. Submit clicks pass through AllClickSingleAspect before submitOnClick
 * validates the picks, posts a RepairTypeBean and closes the repair screens.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.base.ActivityManager;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.NoScrollListView;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.rockerhieu.emojicon.EmojiconEditText;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.EventBus;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.baoxiu.adapter.RepairContentListAdapter;
import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairAreaBean;
import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairTypeBean;
import wj.retroaction.app.activity.service_module.baoxiu.ioc.BaoXiuModule;
import wj.retroaction.app.activity.service_module.baoxiu.ioc.DaggerBaoXiuComponent;
import wj.retroaction.app.activity.service_module.baoxiu.presenter.RepairAreaPresenter;
import wj.retroaction.app.activity.service_module.baoxiu.view.IRepairAreaView;

/**
 * Selection state lives in the selector flag of each bean in mListRepair, which the adapter, the
 * submit check and both label joiners read.
 */
@IshangzuApi(
        openAnimation = -1,
        swipeback = true
)
public class RepairContentActivity extends BaseActivity<RepairAreaPresenter> implements IRepairAreaView, View.OnClickListener {
    public static final String KEY_AREA_LABEL = "key_area_label";
    public static final String KEY_TYPE_LABEL = "key_type_label";
    public static final String KEY_PROJECT_LABEL = "key_project_label";
    /**
     * Reason text from an earlier visit, prefilled into the edit box; defaults to empty.
     */
    public static final String KEY_SELECT_CONTENT = "key_select_content";
    /**
     * Comma-separated label types to preselect, for example "A,C"; defaults to empty.
     */
    public static final String KEY_SELECT_TYPE_LABEL = "key_select_type_label";

    // 点击防抖切面用的连接点
    private static JoinPoint.StaticPart onClickStaticPart = null;

    /**
     * Bound by id in initUiAndListener and null before it runs; ll_other_reason and edit_content
     * are also handed to the adapter.
     */
    Button tv_submit;
    EmojiconEditText edit_content;
    NoScrollListView lv_noscroll;
    LinearLayout ll_other_reason;
    /**
     * EventBus tag for the finished RepairTypeBean; subscribers must use the same tag to receive
     * it.
     */
    public static final String KEY_CONTENT_LABEL = "key_content_label";

    static {
        initStaticParts();
    }

    /**
     * Builds the static join-point description for onClick once, when the class loads, so a click
     * only has to create the per-call join point carrying its view.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("RepairContentActivity.java", RepairContentActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "wj.retroaction.app.activity.service_module.baoxiu.page.RepairContentActivity", "android.view.View",
                "view", "", "void"), 260);
    }

    /**
     * Builds the Dagger component with this activity as the module's view and injects
     * mRepairAreaPresenter, which initUiAndListener needs in place before it calls getTypeList.
     */
    @Override
    public void initInjector() {
        DaggerBaoXiuComponent.builder()
                .applicationComponent(getApplicationComponent())
                .baoXiuModule(new BaoXiuModule(this))
                .build()
                .inject(this);
    }

    /**
     * Set by RepairContentActivity_MembersInjector and also handed to the base class through
     * getChildPresenter.
     */
    @Inject
    RepairAreaPresenter mRepairAreaPresenter;
    private RepairContentListAdapter mRepairContentListAdapter;
    /**
     * Earlier choices read from the extras; their label types and names are copied into the posted
     * RepairTypeBean.
     */
    private RepairAreaBean mAreaLabel, mTypeLabel, mProjectLabel;
    private String mSelectTypeLabel = "";
    private String mSelectContent = "";


    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_back)
                .setMiddleTitleText("维修内容")
                .setRightText("取消");
    }

    @Override
    public void initUiAndListener() {
        tv_submit = $(R.id.tv_submit);
        edit_content = $(R.id.edit_content);
        lv_noscroll = $(R.id.lv_noscroll);
        ll_other_reason = $(R.id.ll_other_reason);
        // The empty defaults let the later length(), split and setSelection calls work when the
        // extras are missing.
        mSelectTypeLabel = getIntent().getExtras().getString(KEY_SELECT_TYPE_LABEL, "");
        mSelectContent = getIntent().getExtras().getString(KEY_SELECT_CONTENT, "");

        // mListRepair is declared further down but already exists here, because field initializers
        // run at construction. The adapter holds this same list, so later changes appear after
        // notifyDataSetChanged.
        mRepairContentListAdapter = new RepairContentListAdapter(this, mListRepair, ll_other_reason, edit_content);
        lv_noscroll.setAdapter(mRepairContentListAdapter);
        //拦截回车键，不换行
        edit_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // For IME action buttons the event is null, so those actions fall through and
                // return false for default handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
        mAreaLabel = (RepairAreaBean) getIntent().getExtras().getSerializable(KEY_AREA_LABEL);
        mTypeLabel = (RepairAreaBean) getIntent().getExtras().getSerializable(KEY_TYPE_LABEL);
        mProjectLabel = (RepairAreaBean) getIntent().getExtras().getSerializable(KEY_PROJECT_LABEL);
        lv_noscroll.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                RepairAreaBean bean = mListRepair.get(i);
                String dialogContent = bean.getDialog_content();
                // When the bean has dialog text, the toggle waits until the user confirms with the
                // first button; cancelling leaves the selection unchanged.
                if (StringUtils.isNotEmpty(dialogContent)) {
                    AppCommon.showDialog(mContext, "", dialogContent, "继续", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mListRepair.get(i).isSelector()) {
                                mListRepair.get(i).setSelector(false);
                            } else {
                                mListRepair.get(i).setSelector(true);
                            }
                            mRepairContentListAdapter.notifyDataSetChanged();
                            // Rechecking after every toggle disables submit as soon as the last
                            // picked item is cleared.
                            checkIsSelector();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    if (mListRepair.get(i).isSelector()) {
                        mListRepair.get(i).setSelector(false);
                    } else {
                        mListRepair.get(i).setSelector(true);
                    }

                    mRepairContentListAdapter.notifyDataSetChanged();

                    checkIsSelector();
                }
            }
        });
        tv_submit.setOnClickListener(this);
        edit_content.setText(mSelectContent);
        // Places the cursor after the prefilled text.
        edit_content.setSelection(mSelectContent.length());
        // mProjectLabel must be present in the extras; its label type selects the problem list the
        // presenter loads.
        mRepairAreaPresenter.getTypeList(mProjectLabel.getLabel_type());

    }

    /**
     * Shared by reference with the adapter; this class only changes it in place, never reassigns
     * it.
     */
    private List<RepairAreaBean> mListRepair = new ArrayList<>();

    @Override
    public void getRepairAreaListSuccess(List<RepairAreaBean> obj) {
        // Cleared and refilled rather than replaced, so the adapter keeps seeing the same list.
        mListRepair.clear();

        mListRepair.addAll(obj);
        // Example: saved labels "A,C" and returned types A, B, C leave A and C selected and B
        // unselected.
        if (mSelectTypeLabel.length() > 0) {
            String[] arrary = mSelectTypeLabel.split(",");
            for (int i = 0; i < mListRepair.size(); i++) {
                for (int j = 0; j < arrary.length; j++) {
                    if (mListRepair.get(i).getLabel_type().equals(arrary[j])) {
                        mListRepair.get(i).setSelector(true);
                    }
                }
            }
        }
        // With an empty result submit is still enabled, because isSelectQuestion treats an empty
        // list as answered.
        checkIsSelector();
        mRepairContentListAdapter.notifyDataSetChanged();
    }

    /**
     * tv_submit stays enabled exactly while isSelectQuestion returns true.
     */
    private void checkIsSelector() {
        if (isSelectQuestion()) {
            tv_submit.setEnabled(true);
        } else {
            tv_submit.setEnabled(false);
        }
    }

    /**
     * An empty list counts as answered, so a project with no problems can still be submitted;
     * otherwise at least one bean must be flagged.
     */
    private boolean isSelectQuestion() {
        if (mListRepair.size() == 0) {
            return true;
        } else {
            for (int i = 0; i < mListRepair.size(); i++) {
                if (mListRepair.get(i).isSelector()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Joins the names of the selected beans in list order with commas, then drops the trailing
     * comma; "Leak" and "Crack" give "Leak,Crack", and no selection gives "".
     */
    private String getSelectLabName() {
        StringBuilder stringName = new StringBuilder();
        for (int i = 0; i < mListRepair.size(); i++) {
            if (mListRepair.get(i).isSelector()) {
                stringName.append(mListRepair.get(i).getLabel_name());
                stringName.append(",");
            }
        }
        if (stringName.length() > 0) {
            stringName.deleteCharAt(stringName.length() - 1);
        }
        return stringName.toString();
    }

    /**
     * Same join over label types, in the comma form that getRepairAreaListSuccess splits
     * mSelectTypeLabel on.
     */
    private String getSelectLabType() {
        StringBuilder stringType = new StringBuilder();
        for (int i = 0; i < mListRepair.size(); i++) {
            if (mListRepair.get(i).isSelector()) {
                stringType.append(mListRepair.get(i).getLabel_type());
                stringType.append(",");
            }
        }
        if (stringType.length() > 0) {
            stringType.deleteCharAt(stringType.length() - 1);
        }
        return stringType.toString();

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_repair_content;
    }

    /**
     * Back finishes only this screen; the right-hand cancel text runs finishActivity, which also
     * closes the other repair screens.
     */
    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                finish();
                break;
            case RIGHT:
                finishActivity();
                break;
        }
    }

    /**
     * Static body that the closure calls with the activity passed in explicitly. The checks run in
     * order, and the first failure shows a tip or dialog and returns without posting.
     */
    static final void submitOnClick(RepairContentActivity activity, View view, JoinPoint point) {
        if (view.getId() == R.id.tv_submit) {
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RepairContent_Submit_Click");

            String labName = activity.getSelectLabName();
            String labType = activity.getSelectLabType();
            // A non-empty list needs at least one pick; an empty list skips this check, matching
            // isSelectQuestion.
            if (activity.mListRepair.size() > 0 && StringUtils.isEmpty(labName)) {
                activity.showTopTip("请选择维修的问题", R.mipmap.icon_warning);
                return;
            }
            // Any selected type containing QITA makes the reason required, judged after
            // replaceEnter2Space and trim, so a reason made only of whitespace is rejected.
            if (activity.getSelectLabType().contains("QITA")) {
                if (StringUtils.isEmpty(StringUtils.replaceEnter2Space(activity.edit_content.getText().toString()).trim())) {
                    activity.showTopTip("请填写其他原因", R.mipmap.icon_warning);
                    return;
                }
                // 判断是否包含emoji
                if (StringUtils.containsEmoji(StringUtils.replaceEnter2Space(activity.edit_content.getText().toString()).trim())) {

                    AppCommon.showDialog(activity.mContext, "温馨提示", "• 请勿输入emoji表情", "好的", null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    return;
                }
            }
            // mAreaLabel, mTypeLabel and mProjectLabel must all be non-null here. The reason text
            // is sent in its normalised form even when no QITA type is picked.
            RepairTypeBean repairTypeBean = new RepairTypeBean(
                    labType,
                    labName,
                    activity.mAreaLabel.getLabel_type(),
                    activity.mAreaLabel.getLabel_name(),
                    activity.mTypeLabel.getLabel_type(),
                    activity.mTypeLabel.getLabel_name(),
                    activity.mProjectLabel.getLabel_type(),
                    activity.mProjectLabel.getLabel_name(),
                    StringUtils.replaceEnter2Space(activity.edit_content.getText().toString()).trim());
            EventBus.getDefault().post(repairTypeBean, KEY_CONTENT_LABEL);
            // Closes this screen together with the other repair screens, through ActivityManager.
            activity.finishActivity();
        }
    }

    /**
     * Wraps the click as a join point plus a closure and hands both to aroundSingleClick; the
     * aspect decides whether the closure goes on to run submitOnClick. Anything thrown is rethrown
     * unchanged by sneakyThrow.
     */
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] args = {this, view, point};
            aspect.aroundSingleClick(new RepairContentClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Finishes this activity, then asks ActivityManager to finish any RepairProjectActivity,
     * RepairTypeActivity and RepairAreaActivity, in that order.
     */
    private void finishActivity() {
        ActivityManager activityManager = ActivityManager.getAppManager();
        activityManager.finishActivity(this);
        activityManager.finishActivity(RepairProjectActivity.class);
        activityManager.finishActivity(RepairTypeActivity.class);
        activityManager.finishActivity(RepairAreaActivity.class);
    }

    @Override
    protected RepairAreaPresenter getChildPresenter() {
        return mRepairAreaPresenter;
    }

    @Override
    protected View getLoadingTargetView() {
        // Root view of the layout, used as the area for the loading display.
        return findViewById(R.id.activity_repair_content);
    }

    // 不经包装地重新抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
