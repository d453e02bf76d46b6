/*
 * Loads paged lists of the user's collected houses and collected activities, changes whether an
 * item is collected, and sends each outcome to the injected view. Each request hands a service
 * Observable, a loading-mode string and a BaseCallBack to BasePresenter.requestDate. The callback
 * then ends in exactly one of three branches: onSuccess, onFaild or onNetWorkError. initAdapter
 * builds the recycler adapter that binds HouseCollectBean rows, turning each bean's type fields
 * into labels and a description line. getView returns the same view object, so the base class and
 * these callbacks work on one shared view.
 */
package wj.retroaction.app.activity.mine_module.collect.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.GlideUtils;
import com.android.baselibrary.util.NetWorkUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;
import com.android.businesslibrary.bean.findhouse.SetHouseCollectBean;

import java.util.List;

import javax.inject.Inject;

import wj.retroaction.app.activity.mine_module.R;
import wj.retroaction.app.activity.mine_module.collect.bean.ActionCollectObjectBean;
import wj.retroaction.app.activity.mine_module.collect.bean.HouseCollectBean;
import wj.retroaction.app.activity.mine_module.collect.bean.HouseCollectObjectBean;
import wj.retroaction.app.activity.mine_module.collect.retrofit.MyCollectService;
import wj.retroaction.app.activity.mine_module.collect.view.IHouseCollectView;
import wj.retroaction.app.activity.mine_module.collect.view.IMyHouseCollectView;

/**
 * 我的房源收藏 Presenter
 */
public class MyHouseCollectPresenter extends BasePresenter {
    /**
     * Receives every result. getActionCollectList casts it to IHouseCollectView, so that path
     * needs an object that implements both view interfaces, or the cast throws ClassCastException.
     */
    IMyHouseCollectView iHouseCollectView;
    MyCollectService mineService;

    /**
     * The injection factory supplies both arguments.
     */
    @Inject
    MyHouseCollectPresenter(IMyHouseCollectView iHouseCollectView, MyCollectService mineService) {
        this.iHouseCollectView = iHouseCollectView;
        this.mineService = mineService;
    }


    /**
     * Page 1 counts as the first load and every other page number as a later one. showLoading
     * picks the "PAGE_LOADING" mode when true and passes null when false. It must not be null,
     * because the ternary unboxes it.
     */
    public void getHouseCollectList(final int page, int size, Boolean showLoading) {
        requestDate(mineService.getHouseCollectList(page, size), showLoading ? "PAGE_LOADING" : null, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                HouseCollectObjectBean houseCollectObjectBean = (HouseCollectObjectBean) obj;
                // A non-empty list is handed to the view, then refreshView puts the content back
                // in place of any loading, empty or error view.
                if (houseCollectObjectBean.getObj() != null && houseCollectObjectBean.getObj().size() > 0) {
                    iHouseCollectView.getHouseListSuccess(houseCollectObjectBean.getObj());
                    iHouseCollectView.refreshView();
                } else {
                    // An empty or null first page shows the empty-state view. On later pages a
                    // non-null empty list is still passed on, so the view appends zero rows. A
                    // null list on a later page shows the error tip instead.
                    if (page == 1) {
                        iHouseCollectView.showEmptyView("没有房源收藏哦", R.mipmap.icon_no_date_baoxiu);
                    } else {
                        if (houseCollectObjectBean.getObj() != null) {
                            iHouseCollectView.getHouseListSuccess(houseCollectObjectBean.getObj());
                            iHouseCollectView.refreshView();
                        } else {
                            iHouseCollectView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                        }
                    }
                }
            }

            @Override
            public void onFaild(Object obj) {
                // The view is notified before the message is chosen. The server's msg is used when
                // it is non-empty, and the generic error text otherwise.
                iHouseCollectView.getHouseListFailed(obj);
                // The cast assumes the failure payload is a BaseBean or null. A null payload falls
                // through to the generic text.
                BaseBean baseBean = (BaseBean) obj;
                // A first-page failure replaces the screen with the error view. Later pages only
                // show a top tip, so rows already loaded stay visible.
                if (page == 1) {
                    iHouseCollectView.showNetError(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.ic_system_error);
                } else {
                    iHouseCollectView.showTopTip(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.icon_tipview_failed);
                }
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                iHouseCollectView.getHouseListFailed(errorMsg);
                if (page == 1) {
                    // The connectivity check separates no network, which shows the default
                    // network-error view, from a connected request that still failed, which shows
                    // the system-error view.
                    if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                        iHouseCollectView.showNetError();
                    } else {
                        iHouseCollectView.showNetError("对不起，出错了", R.mipmap.ic_system_error);
                    }
                } else {
                    iHouseCollectView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                }
            }
        });
    }

    /**
     * Unlike the house list, isRefresh rather than the page number chooses first-load handling.
     * The loading mode is "PAGE_LOADING" or "DIALOG_LOADING", never null. showLoading must not be
     * null.
     */
    public void getActionCollectList(final int page, int size, final boolean isRefresh, Boolean showLoading){
        // This local shadows the field for every callback branch below.
        final IHouseCollectView iHouseCollectView = (IHouseCollectView) this.iHouseCollectView;
        requestDate(mineService.getActionCollectList(page,size), showLoading?"PAGE_LOADING":"DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object t) {
                ActionCollectObjectBean mineFragmentBean = (ActionCollectObjectBean) t;
                // A non-empty list is delivered and the content view restored, whatever isRefresh
                // is.
                if(mineFragmentBean.getObj()!=null&&mineFragmentBean.getObj().size()>0){
                    iHouseCollectView.getActionListSuccess(mineFragmentBean.getObj());
                    iHouseCollectView.refreshView();
                }else{
                    // On a refresh, an empty or null result shows the empty-state view.
                    if(isRefresh){
                        iHouseCollectView.showEmptyView("没有活动收藏哦", R.mipmap.icon_no_date_baoxiu);
                    }else{
                        if(mineFragmentBean.getObj()!=null){
                            iHouseCollectView.getActionListSuccess(mineFragmentBean.getObj());
                            iHouseCollectView.refreshView();
                        }else{
                            // A null list on a load-more closes the refresh indicator, shows a
                            // toast and calls setPageSubTract. The failure branches below repeat
                            // these three steps for every non-refresh load.
                            iHouseCollectView.closeReFresh();
                            iHouseCollectView.showToast("对不起，出错了");
                            iHouseCollectView.setPageSubTract();
                        }
                    }
                }
            }

            @Override
            public void onFaild(Object t) {
                // getListFailed runs first on every failure. The error view or toast follows.
                iHouseCollectView.getListFailed();
                BaseBean baseBean = (BaseBean) t;
                if (isRefresh) {
                    iHouseCollectView.showNetError(baseBean != null && ! TextUtils
                            .isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.ic_system_error);
                } else {
                    iHouseCollectView.closeReFresh();
                    iHouseCollectView.showToast(baseBean != null&&!TextUtils.isEmpty(baseBean.getMsg())?baseBean.getMsg():"对不起，出错了");
                    iHouseCollectView.setPageSubTract();
                }

            }

            @Override
            public void onNetWorkError(String msg) {
                iHouseCollectView.getListFailed();
                if(isRefresh){
                    // On a refresh, a missing connection shows the default network-error view, and
                    // any other network error shows the system-error view.
                    if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                        iHouseCollectView.showNetError();
                    }else{
                        iHouseCollectView.showNetError("对不起，出错了", R.mipmap.ic_system_error);
                    }
                }else {
                    iHouseCollectView.closeReFresh();
                    iHouseCollectView.showToast("网络去火星了");
                    iHouseCollectView.setPageSubTract();
                }

            }
        });
    }


    /**
     * listitem is the row layout passed to the adapter. Each bind finds the six views by id and
     * fills them from one HouseCollectBean.
     */
    public IshangzuRecyclerAdapter initAdapter(Context mContext, int listitem, List<HouseCollectBean> mDatas) {
        return new IshangzuRecyclerAdapter<HouseCollectBean>(mContext, listitem, mDatas) {
            @Override
            public void convert(final BaseViewHolder holder, final int position, HouseCollectBean item) {
                ImageView iv_image =(ImageView) holder.itemView.findViewById(R.id.iv_image);
                TextView tv_house_leixing2 = (TextView) holder.itemView.findViewById(R.id.tv_house_leixing2);
                TextView tv_house_address = (TextView) holder.itemView.findViewById(R.id.tv_house_address);
                TextView tv_house_rent = (TextView) holder.itemView.findViewById(R.id.tv_house_rent);
                TextView tv_house_leixing = (TextView) holder.itemView.findViewById(R.id.tv_house_leixing);
                TextView tv_house_desc = (TextView) holder.itemView.findViewById(R.id.tv_house_desc);

                // The same placeholder image is used while loading and on error.
                GlideUtils.getInstance().LoadContextBitmap2(mContext, item.getIndexImg(), iv_image, R.mipmap.default_liebiao_image, R.mipmap.default_liebiao_image, GlideUtils.LOAD_BITMAP);
                // Rows are recycled, and some branches below hide this badge. Making it visible
                // again here stops a reused row from keeping an earlier row's hidden state.
                tv_house_leixing2.setVisibility(View.VISIBLE);
                // The "SHARE" branch labels the row 合租 and shows the room number and room size in
                // the address line.
                if(StringUtils .filterNull(item.getHouseDetail()).equals("SHARE")){
                    // For example, premName "P", roomNum "3" and size "12" give "P · 房间3 · 12㎡".
                    tv_house_address.setText(StringUtils.filterNull(item.getPremName())+" · 房间"+ StringUtils.filterNull(item.getRoomNum())+" · " + StringUtils.filterNull(item.getSize()) + "㎡");
                    tv_house_rent.setText("￥" + StringUtils.filterNull(item.getPrice()));
                    tv_house_leixing.setText("合租");
                    // "MANAGE" shows 服务公寓, "BRAND" shows 品牌公寓, and any other or empty
                    // apartmentType hides the badge.
                    if(StringUtils.isNotEmpty(item.getApartmentType())&&item.getApartmentType().equals("MANAGE")) {
                        tv_house_leixing2.setText("服务公寓");
                    }else  if(StringUtils.isNotEmpty(item.getApartmentType())&&item.getApartmentType().equals("BRAND")){
                        tv_house_leixing2.setText("品牌公寓");
                        tv_house_desc.setText(item.getRooms()  + "室" +
                                 item.getHall()   + "厅" +
                                 item.getToilet()   + "卫  | " +
                                 item.getTotalSize() + " | " +
                                 StringUtils.filterNull(item.getDirection()));
                    }else{
                        tv_house_leixing2.setVisibility(View.GONE);
                    }
                    // The description uses totalSize with no unit. fitmentType, when present, is
                    // joined straight onto direction with no separator: rooms 2, hall 1, toilet 1,
                    // totalSize 30, direction "D" and fitment "F" give "2室1厅1卫  | 30 | DF".
                    if(StringUtils.isNotEmpty(item.getFitmentType())){
                        tv_house_desc.setText(item.getRooms()  + "室" +
                                 item.getHall()   + "厅" +
                                 item.getToilet()   + "卫  | " +
                                 item.getTotalSize() + " | " +
                                 StringUtils.filterNull(item.getDirection())+ item.getFitmentType());
                    }else{
                        tv_house_desc.setText(item.getRooms()  + "室" +
                                 item.getHall()   + "厅" +
                                 item.getToilet()   + "卫  | " +
                                 item.getTotalSize() + " | " +
                                 StringUtils.filterNull(item.getDirection()));
                    }

                }else{
                    // Every houseDetail other than "SHARE" is labelled 整租 and shows only premName
                    // in the address line.
                    tv_house_leixing2.setVisibility(View.VISIBLE);
                    tv_house_address.setText(StringUtils.filterNull(item.getPremName()));
                    tv_house_rent.setText("￥" + StringUtils.filterNull(item.getPrice()));
                    tv_house_leixing.setText("整租");
                    // "NORMAL" hides the badge before apartmentType is looked at. Otherwise
                    // "MANAGE" or "BRAND" choose the label, and anything else hides it.
                    if(StringUtils.filterNull(item.getHouseDetail()).equals("NORMAL")){
                        tv_house_leixing2.setVisibility(View.GONE);
                    }else  if(StringUtils.filterNull(item.getApartmentType()).equals("MANAGE")){
                        tv_house_leixing2.setText("服务公寓");
                    }else  if(StringUtils.isNotEmpty(item.getApartmentType())&&item.getApartmentType().equals("BRAND")){
                        tv_house_leixing2.setText("品牌公寓");
                    }else{
                        tv_house_leixing2.setVisibility(View.GONE);
                    }
                    // Here the size field is followed by ㎡. For example, 1, 1, 1, size 40 and
                    // direction "D" give "1室1厅1卫  | 40㎡ | D".
                    if(StringUtils.isNotEmpty(item.getFitmentType())){
                        tv_house_desc.setText(item.getRooms()  + "室" +
                                 item.getHall()   + "厅" +
                                 item.getToilet()   + "卫  | " +
                                 item.getSize() + "㎡ | " +
                                 StringUtils.filterNull(item.getDirection())+ item.getFitmentType());
                    }else{
                        tv_house_desc.setText(item.getRooms()  + "室" +
                                 item.getHall()   + "厅" +
                                 item.getToilet()   + "卫  | " +
                                 item.getSize() + "㎡ | " +
                                 StringUtils.filterNull(item.getDirection()));
                    }
                }
            }
        };
    }

    /**
     * @param activityId    活动Id
     * @param houseDetail   房源Id
     * @param love          是否收藏
     * @param projectType   是否是活动 1为活动；2为房源
     */
    public void setCollect(String activityId, String houseDetail, int love, String projectType) {
        // Uses the dialog loading mode. On success the view gets the raw response object, but only
        // when the bean and its obj are non-null; in any other case the view is not called.
        requestDate(mineService.setCollect(activityId, houseDetail, love, projectType), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                SetHouseCollectBean setHouseCollectBean = (SetHouseCollectBean) obj;
                if (setHouseCollectBean != null && setHouseCollectBean.getObj() != null) {
                    iHouseCollectView.setCollect(obj);
                }
            }

            @Override
            public void onFaild(Object obj) {
                // The tip is shown only for a non-null bean, with whatever msg it carries.
                // setCollectFailed is called on every failure, so the view can restore its
                // collected state.
                BaseBean baseBean = (BaseBean) obj;
                if (baseBean != null) {
                    iHouseCollectView.showTopTip(baseBean.getMsg(), R.mipmap.icon_tipview_failed);
                }
                iHouseCollectView.setCollectFailed(obj);
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                // A network error always shows the connection tip, then passes the error text to
                // setCollectFailed.
                iHouseCollectView.showTopTip("请检查网络是否连接", R.mipmap.icon_tipview_failed);
                iHouseCollectView.setCollectFailed(errorMsg);
            }
        });
    }

    /**
     * The base class reaches the view through this method.
     */
    @Override
    protected BaseView getView() {
        return iHouseCollectView;
    }
}
