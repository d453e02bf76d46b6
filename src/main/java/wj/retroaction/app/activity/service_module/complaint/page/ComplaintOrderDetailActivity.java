/*
 * Shows one complaint order's details: status text and icon, address, contact, phone, content,
 * order number, creation time, type and a horizontal strip of photos. On setup it reads order_id
 * from the launch parameters, binds the views, builds the popup menu and asks the presenter to
 * load the detail. Results come back through showComplaintDetail and closeRefresh.
 * Pull-to-refresh, the popup's refresh entry and the reload button all reload the same order id.
 * Menu clicks go through AllClickSingleAspect, which decides whether onClick_aroundBody0 runs; the
 * right title button toggles the popup.
 */
package wj.retroaction.app.activity.service_module.complaint.page;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.PhoneCallUtil;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.github.mzule.activityrouter.annotation.Router;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.baoxiu.adapter.RepairDetailImageAdapter;
import wj.retroaction.app.activity.service_module.baoxiu.page.PopWinWhiteMenu;
import wj.retroaction.app.activity.service_module.complaint.bean.ComplaintOrderDetailBean;
import wj.retroaction.app.activity.service_module.complaint.ioc.ComplaintModule;
import wj.retroaction.app.activity.service_module.complaint.ioc.DaggerIComplaintComponent;
import wj.retroaction.app.activity.service_module.complaint.presenter.ComplaintOrderDetailPresenter;
import wj.retroaction.app.activity.service_module.complaint.view.IComplaintOrderDetailView;

/**
 * 投诉详情
 */
@IshangzuApi(openAnimation = -1)
@Router("ishangzu://service/complaint_order_detail_activity")
public class ComplaintOrderDetailActivity extends BaseActivity<ComplaintOrderDetailPresenter> implements IComplaintOrderDetailView,
        View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Static descriptor of onClick's execution, built once in the static initializer and reused by
     * every onClick call to make its join point.
     */
    private static JoinPoint.StaticPart onClickPoint = null;
    /**
     * Set by Dagger in initInjector; every load request goes through it, so it must be set before
     * initUiAndListener uses it.
     */
    @Inject
    ComplaintOrderDetailPresenter mComplaintPresenter;
    /**
     * Created once in initUiAndListener. The right title button shows or dismisses it, and both
     * menu actions in onClick_aroundBody0 dismiss it before acting.
     */
    private PopWinWhiteMenu mPopWinWhiteMenu;
    /** The photo strip's tap listener; each load replaces it, so a tap opens the pager once. */
    private ComplaintOrderDetailActivity$1 mImageClickListener;
    /**
     * Taken from the order_id launch parameter, with an empty default; every load request sends
     * it.
     */
    private String mOrderId;
    private SwipeRefreshLayout swipeLayout;
    private ImageView iv_complaint_state;
    private TextView tv_complaint_state;
    private TextView tv_order_desc;
    private TextView tv_tenement_address;
    private TextView tv_complaint_contact;
    private TextView tv_complaint_phone;
    private TextView tv_complaint_content;
    private RecyclerView rv_complaint_detail;
    private TextView tv_order_no;
    private TextView tv_complaint_create_time;
    private TextView tv_complaint_type;
    /**
     * Sent to the presenter as its second argument only by onRefresh. The first load and
     * onReloadClicked pass true directly.
     */
    private Boolean mRefresh = true;

    static {
        // Runs when the class loads, so onClickPoint is set before onClick builds its first join
        // point.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ComplaintOrderDetailActivity.java", ComplaintOrderDetailActivity.class);
        // The signature strings name onClick, its declaring class, its View parameter v and its
        // void return, so they must change if onClick's signature changes.
        onClickPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "wj.retroaction.app.activity.service_module.complaint.page.ComplaintOrderDetailActivity",
                "android.view.View", "v", "", "void"), 141);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_complaint_detail;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                finish();
                break;
            case RIGHT:
                // The popup is anchored to the title's right image.
                View view = mTitleBuilder.getRightImageView();
                // A tap on the menu button while the popup is open only closes it and sends no
                // statistics event.
                if (mPopWinWhiteMenu != null && mPopWinWhiteMenu.isShowing()) {
                    mPopWinWhiteMenu.dismiss();
                    return;
                }
                // Screen coordinates of the button place the popup so its bottom edge lines up
                // with the button's bottom. Example: a button at y 100 with height 48 and a popup
                // height of 20 gives y 128.
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                mPopWinWhiteMenu.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] + view.getHeight() - (mPopWinWhiteMenu.getHeight()));
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "ComplaintDetail_More_click");
                break;
        }
    }

    @Override
    public void initInjector() {
        DaggerIComplaintComponent.builder()
                .applicationComponent(getApplicationComponent())
                .complaintModule(new ComplaintModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black)
                .setMiddleTitleText("投诉详情")
                .setRightImageRes(R.drawable.icon_right_menu);
    }

    @Override
    public void initUiAndListener() {
        // Must be read before the load below, since the load sends it.
        mOrderId = getParamsFromActivity("order_id", "");
        findView();
        mPopWinWhiteMenu = new PopWinWhiteMenu(this, this);
        // The first load passes true, unlike pull-to-refresh, which passes false.
        mComplaintPresenter.loadComplaintDetail(mOrderId, true);
    }

    @Override
    protected ComplaintOrderDetailPresenter getChildPresenter() {
        return mComplaintPresenter;
    }

    /**
     * Binds every view that showComplaintDetail writes to, so it must run before any load result
     * arrives; it also registers this activity as the swipe layout's refresh listener.
     */
    private void findView() {
        iv_complaint_state = $(R.id.iv_complaint_state);
        tv_complaint_state = $(R.id.tv_complaint_state);
        tv_order_desc = $(R.id.tv_order_desc);
        tv_tenement_address = $(R.id.tv_tenement_address);
        tv_complaint_contact = $(R.id.tv_complaint_contact);
        tv_complaint_phone = $(R.id.tv_complaint_phone);
        tv_complaint_content = $(R.id.tv_complaint_content);
        rv_complaint_detail = $(R.id.rv_complaint_detail);
        tv_order_no = $(R.id.tv_order_no);
        tv_complaint_create_time = $(R.id.tv_complaint_create_time);
        tv_complaint_type = $(R.id.tv_complaint_type);
        swipeLayout = $(R.id.swipeLayout);
        swipeLayout.setOnRefreshListener(this);
    }

    /**
     * Body of onClick, reached only when the single-click aspect lets the call proceed. Any view
     * other than the two menu entries falls through with no effect.
     */
    static final void onClick_aroundBody0(ComplaintOrderDetailActivity ajc$this, View v, JoinPoint point) {
        if (v.getId() == R.id.tv_right_menu_refresh) {
            // 刷新
            ajc$this.mPopWinWhiteMenu.dismiss();
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "ComplaintDetail_Renovate_click");
            // Reuses the pull-to-refresh path, so a menu refresh also sends false to the
            // presenter.
            ajc$this.onRefresh();
        } else if (v.getId() == R.id.tv_right_menu_service) {
            // 拨打客服
            ajc$this.mPopWinWhiteMenu.dismiss();
            PhoneCallUtil.callPhone(ajc$this.mContext, "400-000-0000");
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "ComplaintDetail_CallService_click");
        }
    }

    @Override
    public void onClick(View v) {
        // 经单击切面处理，防止重复点击
        try {
            // The join point comes from the static descriptor. The array order must match the
            // casts in ComplaintOrderDetailActivity$AjcClosure1.run: activity, view, join point.
            JoinPoint point = Factory.makeJP(onClickPoint, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] os = {this, v, point};
            aspect.aroundSingleClick(new ComplaintOrderDetailActivity$AjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // rethrow$ passes the Throwable on without wrapping it; the throw keyword only ends
            // the block for Java's flow rules.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the same order but passes false instead of the true used by the
        // first load.
        mRefresh = false;
        mComplaintPresenter.loadComplaintDetail(mOrderId, mRefresh);
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.rl_container);
    }

    @Override
    public void onReloadClicked() {
        // Base handling runs first; then the order is fetched again with true, as on the first
        // load.
        super.onReloadClicked();
        mComplaintPresenter.loadComplaintDetail(mOrderId, true);
    }

    @Override
    public void showComplaintDetail(ComplaintOrderDetailBean.ObjBean objBean) {
        // Resets the flag after each detail is shown.
        mRefresh = false;
        tv_complaint_state.setText(objBean.getFollow_status_name());
        tv_order_desc.setText(objBean.getFollow_status_desc());
        tv_tenement_address.setText(getString(R.string.complaint_tenement_address, objBean.getProperty_address()));
        tv_complaint_contact.setText(getString(R.string.complaint_contact, objBean.getUser_name()));
        tv_complaint_phone.setText(getString(R.string.complaint_phone, objBean.getUser_phone()));
        tv_complaint_content.setText(objBean.getContent());
        tv_order_no.setText(getString(R.string.complaint_order_no, objBean.getOrder_no()));
        // create_time is converted by AppCommon.stringToSecondString into the yyyy/MM/dd HH:mm
        // form before it is inserted into the string resource.
        tv_complaint_create_time.setText(getString(R.string.complaint_create_time, AppCommon.stringToSecondString(objBean.getCreate_time(), "yyyy/MM/dd HH:mm")));
        tv_complaint_type.setText(getString(R.string.complaint_tenement_type, objBean.getFirst_category_name()));
        // Only the three listed status codes change the icon; any other value leaves the previous
        // icon in place. A null status throws NullPointerException, because a switch on a null
        // String does.
        switch (objBean.getFollow_status()) {
            case "UNHANDLE": // 未处理
                iv_complaint_state.setImageResource(R.mipmap.clean_order_accept_normal);
                break;
            case "HANDLEING": // 处理中
                iv_complaint_state.setImageResource(R.mipmap.clean_order_service_normal);
                break;
            case "HANDLED": // 已处理
                iv_complaint_state.setImageResource(R.mipmap.clean_order_complete_normal);
                break;
        }
        // A null or empty photo list hides the strip. Otherwise a new layout manager, adapter and
        // tap listener are built on every show, so a refresh replaces them rather than adding to
        // them.
        if (objBean.getImg_srcs() != null && objBean.getImg_srcs().size() > 0) {
            rv_complaint_detail.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_complaint_detail.setLayoutManager(linearLayoutManager);
            RepairDetailImageAdapter mRepairDetailImageAdapter = new RepairDetailImageAdapter(R.layout.item_repair_detail_image, objBean.getImg_srcs());
            rv_complaint_detail.setAdapter(mRepairDetailImageAdapter);
            if (mImageClickListener != null) {
                rv_complaint_detail.removeOnItemTouchListener(mImageClickListener);
            }
            // The listener captures this load's objBean, so taps index into the photos currently
            // shown.
            mImageClickListener = new ComplaintOrderDetailActivity$1(this, objBean);
            rv_complaint_detail.addOnItemTouchListener(mImageClickListener);
        } else {
            rv_complaint_detail.setVisibility(View.GONE);
        }
    }

    @Override
    public void closeRefresh() {
        swipeLayout.setRefreshing(false);
    }

    @Override
    public String getActivityTag() {
        return "ComplaintDetail_page";
    }

    /**
     * The generic cast lets checked Throwables leave onClick without being declared; the method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
