/*
 * Shows a list of housekeepers loaded by the injected presenter, or an empty-state panel with a
 * phone number that can be called. initInjector builds the Dagger component with this activity as
 * the view and must run before initUiAndListener, which uses housekeeperPresenter.
 * initUiAndListener wires up the list, starts the load and shows a help dialog on the first visit
 * only. Results arrive through getHousekeeperListSuccess or contract, which switch between the two
 * panels. Clicks go through AllClickSingleAspect: onClick packs its state into a closure, and the
 * aspect's around advice decides whether onClickBody runs.
 */
package wj.retroaction.activity.app.service_module.housekeeper.page;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.util.PhoneCallUtil;
import com.android.businesslibrary.widget.CleanServiceDialog;
import com.github.mzule.activityrouter.annotation.Router;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.activity.app.service_module.housekeeper.adapter.HousekeeperAdapter;
import wj.retroaction.activity.app.service_module.housekeeper.bean.HousekeeperBean;
import wj.retroaction.activity.app.service_module.housekeeper.ioc.DaggerIHousekeeperComponent;
import wj.retroaction.activity.app.service_module.housekeeper.ioc.HousekeeperModule;
import wj.retroaction.activity.app.service_module.housekeeper.presenter.HousekeeperPresenter;
import wj.retroaction.activity.app.service_module.housekeeper.view.IHousekeeperView;
import wj.retroaction.activity.app.servicemodule.R;

@IshangzuApi(openAnimation = -1)
@Router("scheme://service/my_housekeeper_activity")
public class MyHousekeeperActivity extends BaseActivity<HousekeeperPresenter > implements IHousekeeperView, View.OnClickListener {
    /**
     * Returned by getActivityTag as this screen's tag.
     */
    private static final String TAG = "MyButler_page";
    /**
     * Set once by the static initializer and shared by every instance; onClick needs it to be
     * non-null to build each join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    @Inject
    HousekeeperPresenter housekeeperPresenter;

    /**
     * The view fields are assigned in initView, so they stay null until initUiAndListener runs;
     * the result callbacks rely on them being set.
     */
    LinearLayout ll_has_housekeeper;
    LinearLayout ll_no_housekeeper;
    TextView tv_no_housekeeper_phone;
    RecyclerView rv_housekeeper_list;
    /**
     * Built in code rather than inflated from a layout, and added to the adapter once as a footer
     * below the list.
     */
    TextView no_more;
    /**
     * Passed to the adapter at construction; a successful load appends to this list before
     * notifying the adapter.
     */
    List<HousekeeperBean.ObjBean> datas = new ArrayList<>();
    HousekeeperAdapter adapter;

    static {
        initStaticParts();
    }

    // Join point description used when routing onClick through AllClickSingleAspect
    private static void initStaticParts() {
        Factory factory = new Factory("MyHousekeeperActivity.java", MyHousekeeperActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "wj.retroaction.activity.app.service_module.housekeeper.page.MyHousekeeperActivity",
                "android.view.View", "view", "", "void"), 180);
    }

    @Override
    public void initInjector() {
        // Passing this activity to the module makes every IHousekeeperView request in the graph
        // resolve to it; inject then fills housekeeperPresenter.
        DaggerIHousekeeperComponent.builder()
                .applicationComponent(getApplicationComponent())
                .housekeeperModule(new HousekeeperModule(this))
                .build().inject(this);
    }
    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        // The left back icon and right help icon set here are the buttons handled in
        // onTitleClickListen.
        mTitleBuilder.setMiddleTitleText("我的管家").setLeftDrawable(R
                .mipmap.icon_title_back_black).setRightImageRes(R.drawable.icon_right_help_selector);
    }
    @Override
    public void initUiAndListener() {
        initView();
        // The adapter and footer are set up before the load starts, because
        // getHousekeeperListSuccess uses the adapter.
        adapter = new HousekeeperAdapter(R.layout.item_housekeeper,datas);
        adapter.addFooterView(no_more);
        rv_housekeeper_list.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        //设置适配器
        rv_housekeeper_list.setAdapter(adapter);
        housekeeperPresenter.getHousekeeper();
        // The default of true makes a missing key count as a first visit. For example, on a fresh
        // install get returns true, the dialog shows and false is stored, so later visits skip it.
        // The title's right button can still open the dialog.
        boolean isShow= (boolean) SPUtils.get("sp_my_housekeeper_come",true);
        if(isShow){
            showHelpDialog();
            SPUtils.put("sp_my_housekeeper_come",false);
        }
    }
    @Override
    protected int getLayoutView() {
        return R.layout.activity_housekeeper;
    }
    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        // LEFT closes the screen, and RIGHT shows the help dialog and reports the help-click event
        // with the current uid. Any other button is ignored.
        switch (clicked) {
            case LEFT:
                finish();
                break;
            case RIGHT:
                showHelpDialog();
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),"MyButler_Help_click");
                break;
            default:
                break;
        }
    }
    private void initView() {
        // The footer is built before the layout views are looked up. The top margin of 10 is in
        // raw pixels, because setMargins takes pixel values.
        no_more = new TextView(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity= Gravity.CENTER;
        params.setMargins(0,10,0,0);
        no_more.setText("没有更多了");
        no_more.setLayoutParams(params);
        ll_has_housekeeper = (LinearLayout) $(R.id.ll_has_housekeeper);
        ll_no_housekeeper = (LinearLayout) $(R.id.ll_no_housekeeper);
        tv_no_housekeeper_phone = (TextView) $(R.id.tv_no_housekeeper_phone);
        rv_housekeeper_list = (RecyclerView) $(R.id.rv_housekeeper_list);
        rv_housekeeper_list.setLayoutManager(new LinearLayoutManager(mContext));
        // Only this view gets the activity as its click listener, which is why onClickBody checks
        // just this id.
        tv_no_housekeeper_phone.setOnClickListener(this);
    }
    @Override
    public void getHousekeeperListSuccess(Object bean) {
        // The cast assumes the result is a HousekeeperBean; any other type throws
        // ClassCastException.
        HousekeeperBean housekeeperBean = (HousekeeperBean) bean ;
        // The list shows only when code is 200 and obj holds at least one item. Any other code, a
        // null obj or an empty obj shows the empty-state panel; for example, code 200 with an
        // empty obj shows the no-housekeeper panel.
        if(housekeeperBean.getCode()==200 && housekeeperBean.getObj()!=null && housekeeperBean.getObj().size()!=0){
            ll_has_housekeeper.setVisibility(View.VISIBLE);
            ll_no_housekeeper.setVisibility(View.GONE);
            datas.addAll(housekeeperBean.getObj());
            adapter.dataAdded();
            adapter.notifyDataSetChanged();
        }else{
            ll_no_housekeeper.setVisibility(View.VISIBLE);
            ll_has_housekeeper.setVisibility(View.GONE);
        }
    }
    @Override
    public void getHousekeeperListFailed(Object bean) {
    }

    @Override
    public void contract(Object object) {
        ll_no_housekeeper.setVisibility(View.VISIBLE);
        ll_has_housekeeper.setVisibility(View.GONE);
    }
    @Override
    protected View getLoadingTargetView() {
        return $(R.id.ll_targetview);
    }

    private void showHelpDialog() {
        CleanServiceDialog dialog = new CleanServiceDialog(this, R.style.dialog);
        dialog.setContent("您的管家是谁？",getString(R.string.my_housekeeper_help_text),"","","");
        dialog.show();
    }

    /**
     * Holds the real click logic, and is static so the closure can call it with the captured
     * activity. It dials whatever text the empty-state phone view shows at the moment of the
     * click. Clicks on other views do nothing.
     */
    static final void onClickBody(MyHousekeeperActivity activity, View v, JoinPoint point) {
        if (v.getId() == R.id.tv_no_housekeeper_phone) {
            PhoneCallUtil.callPhone(activity.mContext, activity.tv_no_housekeeper_phone.getText().toString());
        }
    }

    @Override public void onClick(View v) {
        try {
            // A fresh join point is built from the shared static part on every click. The aspect
            // receives a closure instead of a direct call, so onClickBody runs only if the advice
            // proceeds.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // This order of activity, view and join point must match the casts in
            // MyHousekeeperActivityOnClickClosure.run.
            Object[] state = {this, v, point};
            aspect.aroundSingleClick(new MyHousekeeperActivityOnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // aroundSingleClick can throw any Throwable, and sneakyThrow passes it on without
            // wrapping, so checked exceptions escape onClick even though it declares none.
            throw sneakyThrow(thrown);
        }
    }
    @Override
    public void onReloadClicked() {
        // After the base reload handling runs, the presenter is asked for the list again.
        super.onReloadClicked();
        housekeeperPresenter.getHousekeeper();
    }
    @Override
    public String getActivityTag() {
        return TAG;
    }

    // Rethrows any throwable unchecked
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is unchecked and throws the original object unchanged.
        // The RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
