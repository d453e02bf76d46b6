/*
 * Shows one complaint order's details: initUiAndListener reads the order id from the route, binds
 * the views and asks the presenter to load the order, and the presenter answers through
 * showComplaintDetail and closeRefresh. The same load is repeated by pull-to-refresh, by the popup
 * menu's refresh item and by the base class's reload action, which differ only in the boolean they
 * pass along. The title's right icon toggles a popup menu whose items either reload or dial the
 * service line, and each of these clicks also sends an analytics event. Attached images appear in
 * a horizontal list, and tapping one opens a full-screen pager.
 */
package wj.retroaction.activity.app.service_module.complaint.page;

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
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.listener.OnItemClickListener;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.picture.ImagePagerActivity;
import com.android.businesslibrary.util.PhoneCallUtil;
import com.github.mzule.activityrouter.annotation.Router;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import javax.inject.Inject;

import wj.retroaction.activity.app.service_module.baoxiu.adapter.RepairDetailImageAdapter;
import wj.retroaction.activity.app.service_module.baoxiu.page.PopWinWhiteMenu;
import wj.retroaction.activity.app.service_module.complaint.bean.ComplaintOrderDetailBean;
import wj.retroaction.activity.app.service_module.complaint.ioc.ComplaintModule;
import wj.retroaction.activity.app.service_module.complaint.ioc.DaggerIComplaintComponent;
import wj.retroaction.activity.app.service_module.complaint.presenter.ComplaintOrderDetailPresenter;
import wj.retroaction.activity.app.service_module.complaint.view.IComplaintOrderDetailView;
import wj.retroaction.activity.app.servicemodule.R;

/**
 * 投诉详情
 */
@IshangzuApi(openAnimation = -1)
@Router("scheme://service/complaint_order_detail_activity")
public class ComplaintOrderDetailActivity extends BaseActivity<ComplaintOrderDetailPresenter> implements IComplaintOrderDetailView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Filled by the component built in initInjector; initUiAndListener calls it at once, so
     * injection has to happen before that.
     */
    @Inject
    ComplaintOrderDetailPresenter mComplaintPresenter;
    /**
     * Taken from the "order_id" parameter, which the complaint list screen appends to this
     * activity's router URL; every load passes it to the presenter.
     */
    private String mOrderId;
    private TextView tv_complaint_state;
    private TextView tv_order_desc;
    private TextView tv_tenement_address;
    private TextView tv_complaint_contact;
    private TextView tv_complaint_phone;
    /**
     * 投诉内容
     */
    private TextView tv_complaint_content;
    private RecyclerView rv_complaint_detail;

    private TextView tv_order_no;
    private TextView tv_complaint_create_time;
    private TextView tv_complaint_type;
    /**
     * Created in initUiAndListener with this activity as its click listener, so its menu item
     * clicks arrive in onClick.
     */
    private PopWinWhiteMenu mPopWinWhiteMenu;
    /**
     * Starts true and is set to false by a refresh or once a detail has been shown; onRefresh
     * passes its value to the presenter.
     */
    private Boolean mRefresh = true;
    private ImageView iv_complaint_state;
    private SwipeRefreshLayout swipeLayout;
    /**
     * Kept so the next showComplaintDetail can detach the old listener before it adds a fresh one.
     */
    private OnItemClickListener mImageItemClickListener;


    @Override
    protected int getLayoutView() {
        return R.layout.activity_complaint_detail;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        // LEFT closes the screen; RIGHT toggles the popup menu, dismissing it if it is showing and
        // otherwise opening it under the icon.
        switch (clicked) {
            case LEFT:
                finish();
                break;
            case RIGHT:
                // The right image is the anchor, and its screen coordinates place the menu.
                View view = mTitleBuilder.getRightImageView();
                if (mPopWinWhiteMenu != null && mPopWinWhiteMenu.isShowing()) {
                    mPopWinWhiteMenu.dismiss();
                } else {
                    int[] pos = new int[2];
                    view.getLocationOnScreen(pos);
                    // The y offset is the icon's bottom edge minus the menu's reported height: for
                    // an icon at y 100 that is 48 tall and a menu that reports 20, the menu is
                    // placed at y 128.
                    mPopWinWhiteMenu.showAtLocation(view, Gravity.NO_GRAVITY, pos[0], pos[1] + view.getHeight() - mPopWinWhiteMenu.getHeight());
                    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "ComplaintDetail_More_click");
                }
                break;
        }
    }

    @Override
    public void initInjector() {
        // Builds the complaint component from the shared application component and a module that
        // holds this view, then injects mComplaintPresenter.
        DaggerIComplaintComponent
                .builder()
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
        mOrderId = getParamsFromActivity("order_id", "");
        // The views must be bound before the first load, because the presenter's callbacks write
        // into them.
        findView();
        mPopWinWhiteMenu = new PopWinWhiteMenu(this, this);
        // The first load passes true, unlike the swipe refresh, which passes false; the presenter
        // decides what the flag does.
        mComplaintPresenter.loadComplaintDetail(mOrderId, true);
    }

    @Override
    protected ComplaintOrderDetailPresenter getChildPresenter() {
        return mComplaintPresenter;
    }

    @Override
    public void onClick(View v) {
        // Both menu items dismiss the popup first; the refresh item reuses onRefresh, so it
        // behaves exactly like a swipe.
        if (v.getId() == R.id.tv_right_menu_refresh) {
            mPopWinWhiteMenu.dismiss();
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "ComplaintDetail_Renovate_click");
            onRefresh();
        } else if (v.getId() == R.id.tv_right_menu_service) {
            mPopWinWhiteMenu.dismiss();
            // Dials a fixed service number through PhoneCallUtil.
            PhoneCallUtil.callPhone(mContext, "400-555-0100");
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "ComplaintDetail_CallService_click");
        }
    }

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
        // Registers this activity, so a swipe calls onRefresh.
        swipeLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // A refresh always sends false, whatever the field held before.
        mRefresh = false;
        mComplaintPresenter.loadComplaintDetail(mOrderId, mRefresh);
    }

    @Override
    protected View getLoadingTargetView() {
        // Gives the base class the container it uses as its loading target.
        return findViewById(R.id.rl_container);
    }

    @Override
    public void onReloadClicked() {
        // The base class's reload handling runs first, then the detail is fetched again with true,
        // as on the first load.
        super.onReloadClicked();
        mComplaintPresenter.loadComplaintDetail(mOrderId, true);
    }

    /**
     * Called by the presenter with the loaded order, and called again on each refresh; the image
     * adapter and its tap listener are rebuilt every time.
     */
    @Override
    public void showComplaintDetail(final ComplaintOrderDetailBean.ObjBean objBean) {
        mRefresh = false;
        tv_complaint_state.setText(objBean.getFollow_status_name());
        tv_order_desc.setText(objBean.getFollow_status_desc());
        tv_tenement_address.setText(getString(R.string.complaint_tenement_address, objBean.getProperty_address()));
        tv_complaint_contact.setText(getString(R.string.complaint_contact, objBean.getUser_name()));
        tv_complaint_phone.setText(getString(R.string.complaint_phone, objBean.getUser_phone()));
        tv_complaint_content.setText(objBean.getContent());
        tv_order_no.setText(getString(R.string.complaint_order_no, objBean.getOrder_no()));
        tv_complaint_create_time.setText(getString(R.string.complaint_create_time, AppCommon.stringToSecondString(objBean.getCreate_time(), "yyyy/MM/dd HH:mm")));
        tv_complaint_type.setText(getString(R.string.complaint_tenement_type, objBean.getFirst_category_name()));
        // Only the three known status codes change the icon; any other value leaves the image as
        // it was.
        switch (objBean.getFollow_status()) {
            case "UNHANDLE"://待处理
                iv_complaint_state.setImageResource(R.mipmap.clean_order_accept_normal);
                break;
            case "HANDLEING"://处理中
                iv_complaint_state.setImageResource(R.mipmap.clean_order_service_normal);
                break;
            case "HANDLED"://已处理
                iv_complaint_state.setImageResource(R.mipmap.clean_order_complete_normal);
                break;
        }
        // A null or empty image list hides the list.
        if (objBean.getImg_srcs() != null && objBean.getImg_srcs().size() > 0) {
            rv_complaint_detail.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_complaint_detail.setLayoutManager(linearLayoutManager);
            // A new adapter is built on every showing and replaces the list from any previous
            // load.
            RepairDetailImageAdapter mRepairDetailImageAdapter = new RepairDetailImageAdapter(R.layout.item_repair_detail_image, objBean.getImg_srcs());
            rv_complaint_detail.setAdapter(mRepairDetailImageAdapter);
            // The touch listener from the previous showing is removed before a new one is added,
            // so one tap opens a single pager.
            if (mImageItemClickListener != null) {
                rv_complaint_detail.removeOnItemTouchListener(mImageItemClickListener);
            }
            mImageItemClickListener = new OnItemClickListener() {
                @Override
                public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped thumbnail's size is stored in a static field of the pager before
                    // the pager starts, and the pager opens at the tapped position over the full
                    // image list.
                    ImagePagerActivity.imageSize = new ImageSize(view.getWidth(), view.getHeight());
                    ImagePagerActivity.startImagePagerActivity(mContext, objBean.getImg_srcs(), position);
                }
            };
            rv_complaint_detail.addOnItemTouchListener(mImageItemClickListener);
        } else {
            rv_complaint_detail.setVisibility(View.GONE);
        }
    }

    @Override
    public void closeRefresh() {
        // Called by the presenter to stop the swipe spinner once a load ends.
        swipeLayout.setRefreshing(false);
    }

    @Override
    public String getActivityTag() {
        // The tag follows the same ComplaintDetail_ naming as the analytics events sent above.
        return "ComplaintDetail_page";
    }
}
