/*
 * Lets the user pick one or more repair problems and optionally type a reason, then reports the
 * choice and closes the repair flow. initUiAndListener reads the earlier selections and three
 * RepairAreaBean labels from the intent extras, binds an adapter over mListRepair and asks
 * mRepairAreaPresenter for the problem list of the chosen project. getRepairAreaListSuccess fills
 * mListRepair and re-marks earlier picks. Each list tap toggles a flag on a bean and re-runs
 * checkIsSelector, which enables or disables submit. A submit tap passes through
 * AllClickSingleAspect before onClickBody validates, posts a RepairTypeBean on EventBus and
 * finishes this screen and three earlier ones.
 */
package wj.retroaction.activity.app.service_module.baoxiu.page;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.baselibrary.base.ActivityManager;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.NoScrollListView;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.baselibrary.widget.toast.ToastUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.rockerhieu.emojicon.EmojiconEditText;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.EventBus;

import wj.retroaction.activity.app.service_module.baoxiu.adapter.RepairContentListAdapter;
import wj.retroaction.activity.app.service_module.baoxiu.bean.RepairAreaBean;
import wj.retroaction.activity.app.service_module.baoxiu.bean.RepairTypeBean;
import wj.retroaction.activity.app.service_module.baoxiu.ioc.BaoXiuModule;
import wj.retroaction.activity.app.service_module.baoxiu.ioc.DaggerBaoXiuComponent;
import wj.retroaction.activity.app.service_module.baoxiu.presenter.RepairAreaPresenter;
import wj.retroaction.activity.app.service_module.baoxiu.view.IRepairAreaView;
import wj.retroaction.activity.app.servicemodule.R;

/**
 * 报修页面
 */
@IshangzuApi(openAnimation = -1, swipeback = true)
public class RepairContentActivity extends BaseActivity<RepairAreaPresenter> implements IRepairAreaView, View.OnClickListener {

    /**
     * Extras key for a comma-separated list of label types picked earlier; matching entries are
     * pre-selected when the list arrives.
     */
    public static final String KEY_SELECT_TYPE_LABEL = "key_select_type_label";
    /**
     * Extras key for text shown in the reason field on entry, with the cursor placed after it.
     */
    public static final String KEY_SELECT_CONTENT = "key_select_content";
    /**
     * Extras key for the project RepairAreaBean; its label type is the argument of the list
     * request, and its type and name go into the posted RepairTypeBean.
     */
    public static final String KEY_PROJECT_LABEL = "key_project_label";
    /**
     * Extras keys for the area and type RepairAreaBean objects, whose types and names are copied
     * into the submitted RepairTypeBean.
     */
    public static final String KEY_AREA_LABEL = "key_area_label";
    public static final String KEY_TYPE_LABEL = "key_type_label";
    /**
     * EventBus tag under which the finished RepairTypeBean is posted on submit.
     */
    public static final String KEY_CONTENT_LABEL = "key_content_label";

    Button tv_submit;
    EmojiconEditText edit_content;
    NoScrollListView lv_noscroll;
    LinearLayout ll_other_reason;
    /**
     * Filled by the Dagger component built in initInjector; initUiAndListener calls it, so
     * injection must already have happened by then.
     */
    @Inject
    RepairAreaPresenter mRepairAreaPresenter;

    private RepairContentListAdapter mRepairContentListAdapter;
    private String mSelectTypeLabel = "";//已选择的label type
    private String mSelectContent = "";//已填写的内容
    /**
     * Backing list for the adapter; it is changed in place and followed by notifyDataSetChanged,
     * so replace its contents rather than the reference.
     */
    private List<RepairAreaBean> mListRepair = new ArrayList<>();
    private RepairAreaBean mTypeLabel;
    private RepairAreaBean mProjectLabel;
    private RepairAreaBean mAreaLabel;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_repair_content;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.activity_repair_content);
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        // The left button closes only this screen; the right text button also closes the earlier
        // screens of the flow through finishActivity.
        switch (clicked) {
            case LEFT:
                finish();
                break;
            case RIGHT:
                finishActivity();
                break;
            default:
                break;
        }
    }

    /**
     * Closes this screen and, through ActivityManager, RepairProjectActivity, RepairTypeActivity
     * and RepairAreaActivity; used by the right title button and after a successful submit.
     */
    private void finishActivity() {
        ActivityManager activityManager = ActivityManager.getAppManager();
        activityManager.finishActivity(this);
        activityManager.finishActivity(RepairProjectActivity.class);
        activityManager.finishActivity(RepairTypeActivity.class);
        activityManager.finishActivity(RepairAreaActivity.class);
    }

    @Override
    public void initInjector() {
        // Builds the Dagger component with a BaoXiuModule bound to this activity and injects
        // mRepairAreaPresenter.
        DaggerBaoXiuComponent.builder()
                .applicationComponent(getApplicationComponent())
                .baoXiuModule(new BaoXiuModule(this))
                .build().inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_back)
                .setMiddleTitleText("维修内容")
                .setRightText("取消");
    }

    @Override
    public void initUiAndListener() {
        tv_submit = (Button) $(R.id.tv_submit);
        edit_content = (EmojiconEditText) $(R.id.edit_content);
        lv_noscroll = (NoScrollListView) $(R.id.lv_noscroll);
        ll_other_reason = (LinearLayout) $(R.id.ll_other_reason);

        mSelectTypeLabel = getIntent().getExtras().getString(KEY_SELECT_TYPE_LABEL, "");//被选中的label type
        mSelectContent = getIntent().getExtras().getString(KEY_SELECT_CONTENT, "");

        mRepairContentListAdapter = new RepairContentListAdapter(this, mListRepair, ll_other_reason, edit_content);
        lv_noscroll.setAdapter(mRepairContentListAdapter);

        edit_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Swallows Enter so the reason field never gets a line break; event can be null
                // for some editor actions, so it is checked first.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });

        // These three beans are dereferenced later (the project bean below, all three in
        // onClickBody), so the caller must supply all three extras.
        mAreaLabel = (RepairAreaBean) getIntent().getExtras().getSerializable(KEY_AREA_LABEL);
        mTypeLabel = (RepairAreaBean) getIntent().getExtras().getSerializable(KEY_TYPE_LABEL);
        mProjectLabel = (RepairAreaBean) getIntent().getExtras().getSerializable(KEY_PROJECT_LABEL);

        lv_noscroll.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Toggles the tapped entry, redraws the list, then recomputes whether submit may
                // be pressed.
                if (mListRepair.get(i).isSelector()) {
                    mListRepair.get(i).setSelector(false);
                } else {
                    mListRepair.get(i).setSelector(true);
                }
                mRepairContentListAdapter.notifyDataSetChanged();
                checkIsSelector();
            }
        });

        tv_submit.setOnClickListener(this);


        edit_content.setText(mSelectContent);
        edit_content.setSelection(mSelectContent.length());//光标移到最后

        // Requests problem labels for the chosen project; the list is handled in
        // getRepairAreaListSuccess.
        mRepairAreaPresenter.getTypeList(mProjectLabel.getLabel_type());
    }

    @Override
    public void getRepairAreaListSuccess(List<RepairAreaBean> obj) {
        // Contents are replaced in place so the adapter, which was given this same list, sees the
        // new entries.
        mListRepair.clear();
        mListRepair.addAll(obj);

        // Pre-selects entries whose label type appears in the earlier selection, e.g. "A,C" splits
        // to [A, C] and marks only entries of those two types; it only sets flags and never clears
        // one already true in the incoming beans.
        if (mSelectTypeLabel.length() > 0) {
            String arrary[] = mSelectTypeLabel.split(",");
            for (int i = 0; i < mListRepair.size(); i++) {
                for (int j = 0; j < arrary.length; j++) {
                    if (mListRepair.get(i).getLabel_type().equals(arrary[j])) {
                        mListRepair.get(i).setSelector(true);
                    }
                }
            }
        }

        // Button state is computed after pre-selection, so returning with earlier picks enables
        // submit at once.
        checkIsSelector();
        mRepairContentListAdapter.notifyDataSetChanged();
    }

    private void checkIsSelector() {
        if (isSelectQuestion()) {
            tv_submit.setEnabled(true);
        } else {
            tv_submit.setEnabled(false);
        }
    }

    /**
     * 获取选中的label的名称
     */
    private String getSelectLabName() {
        // Joins the names of selected entries with commas and drops the trailing comma, e.g. X and
        // Z selected out of X, Y, Z gives "X,Z"; nothing selected gives an empty string.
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
     * 获取选中的label的类型
     */
    private String getSelectLabType() {
        // Same join as getSelectLabName but over label types, in list order, so the two strings
        // line up position by position.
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

    /**
     * 是否选择问题类型
     */
    private boolean isSelectQuestion() {
        // An empty list counts as selected, so submit stays enabled when the project has no
        // problem labels; otherwise at least one entry must be flagged.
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

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Holds the submit logic; it is static and takes the activity, so the closure can call it
     * while it still reaches private members. Any view id other than tv_submit does nothing.
     */
    static final void onClickBody(RepairContentActivity activity, View view, JoinPoint point) {
        if (view.getId() == R.id.tv_submit) {

            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RepairContent_Submit_Click");

            String labName = activity.getSelectLabName();
            String labType = activity.getSelectLabType();

            // A selection is required only when labels exist; with an empty list the submit goes
            // ahead with no labels.
            if (activity.mListRepair.size() > 0 && StringUtils.isEmpty(labName)) {
                ToastUtil.showToast("请选择维修的问题");
                return;
            }

            // Any selected type string containing QITA requires non-empty reason text.
            if (activity.getSelectLabType().contains("QITA") && StringUtils.isEmpty(activity.edit_content.getText().toString())) {
                ToastUtil.showToast("请填写其他原因");
                return;
            }

            // Combines the selected labels, the three incoming beans and the reason text into one
            // event object.
            RepairTypeBean repairTypeBean = new RepairTypeBean(labType, labName,
                    activity.mAreaLabel.getLabel_type(), activity.mAreaLabel.getLabel_name(),
                    activity.mTypeLabel.getLabel_type(), activity.mTypeLabel.getLabel_name(),
                    activity.mProjectLabel.getLabel_type(), activity.mProjectLabel.getLabel_name(),
                    activity.edit_content.getText().toString());

            // Subscribers for KEY_CONTENT_LABEL receive the bean, then the whole flow is closed.
            EventBus.getDefault().post(repairTypeBean, KEY_CONTENT_LABEL);
            activity.finishActivity();
        }
    }

    /**
     * 点击事件交给AllClickSingleAspect处理，防止重复点击
     */
    @Override
    public void onClick(View view) {
        // Packs the activity, view and a JoinPoint for this click into a closure; onClickBody runs
        // only when the aspect calls that closure's run.
        try {
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundSingleClick(new RepairContentActivityOnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable from the aspect is rethrown unchanged, checked or not.
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to T is unchecked, so a checked throwable escapes without a throws clause; the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Describes onClick's execution and is set once in initJoinPoints; it is declared above the
     * static block so its null initializer runs first and does not overwrite that value.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RepairContentActivity.java", RepairContentActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.activity.app.service_module.baoxiu.page.RepairContentActivity", "android.view.View", "view", "", "void"), 236);
    }

}
