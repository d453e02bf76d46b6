/*
 * Shows the smart-lock page. It loads the user's houses with their locks, switches house through a
 * bottom popup, and offers remote opening, temporary passwords and password reset per lock.
 * Requests go to the injected LockManagePresenter, and results return through the view callbacks
 * below, which update mObjHouseBean, mPosition and the adapter. Clicks from the address row and
 * the adapter's lock buttons pass through AllClickSingleAspect via a ClickClosure into
 * onClickBody. A failed open check raises a dialog whose buttons use three separate listener
 * classes that read this activity's state.
 */
package wj.retroaction.app.activity.service_module.lock.page;

import activity.app.retroaction.wj.listpopwindow.ListPopWindowFromBottom;
import activity.app.retroaction.wj.listpopwindow.PopBean;

import android.app.Dialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.widget.DialogUtil;
import com.android.baselibrary.widget.MRecylcer.mrecyclerview.IshangzuRecycler;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.github.mzule.activityrouter.annotation.Router;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.lock.adapter.LockManageAdapter;
import wj.retroaction.app.activity.service_module.lock.bean.HouseAndLockBean;
import wj.retroaction.app.activity.service_module.lock.bean.LockManageBaseBean;
import wj.retroaction.app.activity.service_module.lock.bean.ObjHouseBean;
import wj.retroaction.app.activity.service_module.lock.bean.ObjLockBean;
import wj.retroaction.app.activity.service_module.lock.ioc.DaggerLockComponent;
import wj.retroaction.app.activity.service_module.lock.ioc.LockModule;
import wj.retroaction.app.activity.service_module.lock.presenter.LockManagePresenter;
import wj.retroaction.app.activity.service_module.lock.view.ILockManageView;

/**
 * 功能：智能门锁首页
 */

@IshangzuApi(openAnimation = -1, swipeback = false)
@Router("ishangzu://service/lock_main_activity")
public class LockManageActivity extends BaseActivity<LockManagePresenter> implements ILockManageView, View.OnClickListener, ListPopWindowFromBottom.OnPopItemClickListener {
    /**
     * Set by initJoinPoints in the static block below. That block must stay after this
     * declaration, or the null initializer would overwrite it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    /**
     * Filled by initInjector. initUiAndListener and the callbacks below dereference it.
     */
    @Inject
    LockManagePresenter mLockManagePresenter;
    LockManageAdapter mLockManageAdapter;
    IshangzuRecycler isz_recycler;
    ImageView iv_right_arrow;
    SwipeRefreshLayout spl_layout;
    RelativeLayout rl_address;
    TextView tv_address;
    /**
     * Houses from the last address-list response, in response order. Popup positions and mPosition
     * index into this list.
     */
    List<ObjHouseBean> mObjHouseBeanList = new ArrayList<>();
    /**
     * Popup titles, appended in the same order as mObjHouseBeanList so that a chosen position maps
     * to the same house.
     */
    List<PopBean> pops = new ArrayList<>();
    /**
     * Index of the house whose locks were last requested. The success callback selects that house,
     * and the error callback points it back at the house still shown.
     */
    int mPosition = 0;

    /**
     * Set by showLock: firstDoor when any lock has type 0, secondDoor when any lock has another
     * type.
     */
    private boolean firstDoor = false, secondDoor = false;
    /**
     * Sent to the reset-password page. It is -1 until showLock first sees locks.
     */
    private int doorType = -1;

    /**
     * The house currently shown. It is null until getAddressListSuccess runs, which onRefresh
     * checks for.
     */
    ObjHouseBean mObjHouseBean;

    static{initJoinPoints();}

    private static void initJoinPoints() {
        Factory factory = new Factory("LockManageActivity.java", LockManageActivity.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.service_module.lock.page.LockManageActivity", "android.view.View", "view", "", "void"), 278);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_lockmanage_layout;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        // Only the left title button is handled; other buttons do nothing.
        switch (clicked) {
            case LEFT:
                finish();
                break;
        }
    }

    @Override
    public void initInjector() {
        // Builds the Dagger component with a LockModule for this activity and injects
        // mLockManagePresenter.
        DaggerLockComponent.builder().applicationComponent(getApplicationComponent()).lockModule(new LockModule(this)).build().inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("智能门锁")
                .setLeftDrawable(R.mipmap.icon_title_back_black);
    }

    @Override
    public void initUiAndListener() {
        isz_recycler = $(R.id.isz_recycler);
        iv_right_arrow = $(R.id.iv_right_arrow);
        spl_layout = $(R.id.spl_layout);

        isz_recycler.setPullRefreshEnabled(false);
        isz_recycler.setLoadingMoreEnabled(false);
        isz_recycler.setLayoutManager(new LinearLayoutManager(mContext));

        rl_address = $(R.id.rl_address);
        rl_address.setOnClickListener(this);
        tv_address = $(R.id.tv_address);

        // The adapter gets this activity as its click listener, so lock buttons reach onClickBody
        // carrying their ObjLockBean as the view tag.
        mLockManageAdapter = new LockManageAdapter(this, R.layout.item_lockmanage_layout, this);

        isz_recycler.setAdapter(mLockManageAdapter);
        isz_recycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).paintProvider(mLockManageAdapter).visibilityProvider(mLockManageAdapter).marginProvider(mLockManageAdapter).build());
        // Swipe refresh stays off until getAddressListSuccess enables it, so no pull can fire
        // before a house exists.
        spl_layout.setEnabled(false);
        spl_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no house selected, the spinner is stopped at once and no request is sent.
                if (mObjHouseBean != null) {
                    mLockManagePresenter.getLockByContractNum(mObjHouseBean.getContractNum(), mObjHouseBean.getRentalType());
                } else {
                    spl_layout.setRefreshing(false);
                }
            }
        });

        // The first request of the page. Its result arrives in getAddressListSuccess or
        // getAddressListError.
        mLockManagePresenter.getAddresslist();
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.ll_container);
    }

    @Override
    protected LockManagePresenter getChildPresenter() {
        return mLockManagePresenter;
    }

    @Override
    public void onReloadClicked() {
        // A non-empty house list means the address step succeeded, so only the current house's
        // locks are reloaded; otherwise the address list is requested again.
        if (mObjHouseBeanList.size() > 0) {
            mLockManagePresenter.getLockByContractNum(mObjHouseBean.getContractNum(), mObjHouseBean.getRentalType());
        } else {
            mLockManagePresenter.getAddresslist();
        }
    }

    @Override
    public void getAddressListSuccess(Object obj) {
        spl_layout.setEnabled(true);
        rl_address.setVisibility(View.VISIBLE);
        // The response carries both the houses and a lock list, so the locks are shown without a
        // second request.
        HouseAndLockBean houseAndLockBean = (HouseAndLockBean) obj;
        mObjHouseBeanList.clear();
        List<ObjLockBean> listObject = houseAndLockBean.getObjLock();
        mObjHouseBeanList.addAll(houseAndLockBean.getObjHouse());
        // The presenter calls this only with at least one house. The first house is always the
        // initial selection.
        mObjHouseBean = mObjHouseBeanList.get(0);
        // With one house, the arrow is hidden and the address row disabled so the popup cannot
        // open; pops still gets that house's title.
        if (houseAndLockBean.getObjHouse().size() == 1) {
            ObjHouseBean bean = houseAndLockBean.getObjHouse().get(0);
            tv_address.setText(bean.getPropertyAddress());
            iv_right_arrow.setVisibility(View.GONE);
            rl_address.setEnabled(false);
            pops.add(new PopBean(bean.getPropertyAddress(),false));
        } else {
            for (int i = 0; i < houseAndLockBean.getObjHouse().size(); i++) {
                ObjHouseBean bean = houseAndLockBean.getObjHouse().get(i);
                if (i == 0) {
                    pops.add(new PopBean(bean.getPropertyAddress(),false));
                } else {
                    pops.add(new PopBean(bean.getPropertyAddress(),false));
                }
            }
            // With several houses, the title shows the first entry, matching mObjHouseBean.
            tv_address.setText(pops.get(0).getTitle());
        }
        mLockManageAdapter.setObjHouseBean(mObjHouseBean);
        showLock(listObject);
    }

    @Override
    public void getAddressListError() {
        rl_address.setVisibility(View.GONE);
    }

    @Override
    public void getLockListByContractNumSuccess(Object obj) {
        spl_layout.setRefreshing(false);
        // The guard leaves the title unchanged if pops holds no entry at mPosition.
        if (mPosition < pops.size()) {
            tv_address.setText(pops.get(mPosition).getTitle());
        }
        // mPosition was set in onPopItemClick before the request, so the house switch only takes
        // effect once its locks have arrived.
        mObjHouseBean = mObjHouseBeanList.get(mPosition);
        mLockManageAdapter.setObjHouseBean(mObjHouseBean);
        LockManageBaseBean lockManageBaseBean = (LockManageBaseBean) obj;
        List<ObjLockBean> objLockBeanList = lockManageBaseBean.getObj();
        showLock(objLockBeanList);
    }

    @Override
    public void getLockListByContractNumError() {
        spl_layout.setRefreshing(false);
        mPosition = mObjHouseBeanList.indexOf(mObjHouseBean);
    }

    @Override
    public void getLockPassWordSuccess(Object obj) {
        // Shows a fixed heading followed by the result's string form.
        DialogUtil.showNormalDialog(mContext, "临时密码\n\n" + obj);
    }

    @Override
    public void getLockPassWordError() {

    }

    @Override
    public void openDoorSuccess() {
        showTopTip("开门成功", R.mipmap.icon_tipview_success);
    }

    @Override
    public void openDoorFailed() {

    }

    private void showLock(List<ObjLockBean> listObject) {
        // The flags are cleared first so a house with no locks does not inherit the previous
        // house's flags.
        firstDoor=false;secondDoor=false;
        if (listObject != null && listObject.size() > 0) {
            for (int i = 0; i < listObject.size(); i++) {
                ObjLockBean objLockBean = listObject.get(i);
                // type 为 0 的锁移到列表最前
                if (objLockBean.getType() == 0) {
                    // Removing at i and inserting at 0 shifts earlier items by one, so index i+1
                    // is still the next unseen item. The list is reordered in place. Example:
                    // types [A=1, B=0, C=0] end as [C, B, A], so type-0 locks come first in
                    // reverse order.
                    listObject.remove(i);
                    listObject.add(0, objLockBean);
                    firstDoor=true;
                } else {
                    secondDoor=true;
                }
            }
        }
        // Both kinds give 1, only non-zero types give 2, and only type 0 gives 3. With no locks,
        // no branch matches and doorType keeps its previous value.
        if(firstDoor && secondDoor){
            doorType=1;
        }
        if(firstDoor==false && secondDoor){
            doorType=2;
        }
        if(firstDoor && secondDoor==false){
            doorType=3;
        }

        mLockManageAdapter.addData(listObject, 1);
    }

    //点击的实际处理，由切面经闭包调用
    static final void onClickBody(LockManageActivity activity, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.tv_reset_lock_password) {
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),"DoorLock_ResetPassword_click");
            // The reset page receives the current house's rental type and contract number, plus
            // doorType, as router query parameters.
            RouterUtil.openActivityByRouter(activity.mContext, "ishangzu://service/service_reset_password_activity?" +
                    "rentalType=" + activity.mObjHouseBean.getRentalType() +
                    "&contractNum=" + activity.mObjHouseBean.getContractNum() +
                    "&doorType=" + activity.doorType);
        } else if (view.getId() == R.id.tv_do_unlock) {
            TextView textView = (TextView) view;
            // The same tv_do_unlock view acts as an open button or a temporary-password button,
            // depending on its current text.
            String text = textView.getText().toString();
            ObjLockBean objLockBean = (ObjLockBean) view.getTag();
            if ("远程开门".equals(text)) {
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),"DoorLock_OpenDoor_click");
                // Opening is requested only when the lock state is 0 and electric is above 0;
                // otherwise the error dialog is shown.
                if (objLockBean.getState() == 0 && objLockBean.getElectric() > 0) {
                    activity.mLockManagePresenter.openDoor("open", objLockBean.getHouseNum(), objLockBean.getChipId(), activity.mObjHouseBean.getContractNum(), objLockBean.getType() + "");
                } else {
                    activity.showLockError(objLockBean);
                }
            } else if ("获取临时密码".equals(text)) {
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),"DoorLock_GetTemporaryPassword_click");
                activity.mLockManagePresenter.getLockPassword(objLockBean.getId(), objLockBean.getChipId());
            }
        } else if (view.getId() == R.id.tv_open_remote) {
            ObjLockBean objLockBean = (ObjLockBean) view.getTag();
            // Same check as above, but here the click is logged only when the request is sent.
            if (objLockBean.getState() == 0 && objLockBean.getElectric() > 0) {
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),"DoorLock_OpenDoor_click");
                activity.mLockManagePresenter.openDoor("open", objLockBean.getHouseNum(), objLockBean.getChipId(), activity.mObjHouseBean.getContractNum(), objLockBean.getType() + "");
            } else {
                activity.showLockError(objLockBean);
            }
        } else if (view.getId() == R.id.rl_address) {
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),"DoorLock_Address_click");
            activity.showBottomMenu(view, activity.pops);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // The state order this, view, joinPoint must match the casts in ClickClosure.run.
            aspect.aroundSingleClick(new ClickClosure(new Object[]{
                    this, view, joinPoint
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void onPopItemClick(View view, int position) {
        // position indexes mObjHouseBeanList, relying on pops having been built in the same order.
        ObjHouseBean objHouseBean = mObjHouseBeanList.get(position);
        // Picking the house that is already shown sends no request and leaves mPosition as it is.
        if (!objHouseBean.getContractNum().equals(mObjHouseBean.getContractNum())) {
            // Set before the request so that getLockListByContractNumSuccess knows which house to
            // show.
            mPosition = position;
            spl_layout.setRefreshing(true);
            mLockManagePresenter.getLockByContractNum(objHouseBean.getContractNum(), objHouseBean.getRentalType());
        }
    }

    private void showBottomMenu(View view, List<PopBean> pops) {
        // This activity is the item listener, so a choice comes back in onPopItemClick.
        ListPopWindowFromBottom popWindow = new ListPopWindowFromBottom(mContext, this, null, view, pops, "取消", "选择您的物业地址");
        popWindow.showAtLocation(getRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void showLockError(ObjLockBean objLockBean) {
        // One dialog per failed open check. Its close, contact-service and temporary-password
        // listeners all receive it so each can dismiss it.
        final Dialog noticeDialog = new Dialog(mContext, R.style.common_dialog);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.lock_error_dialog, null);
        ImageView imageClose = (ImageView) v.findViewById(R.id.update_id_close);
        imageClose.setOnClickListener(new DismissDialogListener(this, noticeDialog));
        noticeDialog.setContentView(v);
        noticeDialog.setCancelable(true);
        noticeDialog.show();
        TextView tv_contact_service = (TextView) v.findViewById(R.id.tv_contact_service);
        TextView tv_get_password = (TextView) v.findViewById(R.id.tv_get_password);
        tv_contact_service.setOnClickListener(new CallServiceListener(this, noticeDialog));
        tv_get_password.setOnClickListener(new TempPasswordListener(this, noticeDialog, objLockBean));
    }

    /**获取当前activity的tag值*/
    @Override
    public String getActivityTag() {
        return "DoorLock_page";
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
