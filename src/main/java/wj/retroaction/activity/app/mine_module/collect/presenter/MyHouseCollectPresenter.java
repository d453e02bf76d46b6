/*
 * Loads the user's paged house and activity favorites through MyCollectService, sets or clears a
 * single favorite, and builds the recycler adapter that draws one house favorite row. Each request
 * goes through the inherited requestDate with a loading style and a BaseCallBack, and the list
 * callbacks report back only through the injected IHouseCollectView, which getView also hands to
 * the base presenter. The two list loaders follow one pattern: a non-empty page is delivered and
 * the view refreshed. Empty, null, failed and offline results are split between a full-screen
 * state for the first load and a toast for later pages.
 */
package wj.retroaction.activity.app.mine_module.collect.presenter;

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
import com.android.baselibrary.widget.toast.ToastUtil;
import com.android.businesslibrary.bean.findhouse.SetHouseCollectBean;

import java.util.List;

import javax.inject.Inject;

import wj.retroaction.activity.app.mine_module.collect.bean.ActionCollectObjectBean;
import wj.retroaction.activity.app.mine_module.collect.bean.HouseCollectBean;
import wj.retroaction.activity.app.mine_module.collect.bean.HouseCollectObjectBean;
import wj.retroaction.activity.app.mine_module.collect.retrofit.MyCollectService;
import wj.retroaction.activity.app.mine_module.collect.view.IHouseCollectView;
import wj.retroaction.activity.app.minemodule.R;

public class MyHouseCollectPresenter extends BasePresenter {



    /**
     * Receives list data, empty and error states, and favorite results from the callbacks below.
     */
    IHouseCollectView iHouseCollectView;
    /**
     * Builds the request objects that are handed to requestDate.
     */
    MyCollectService mineService;

    /**
     * Both collaborators are supplied through this injectable constructor and are not replaced
     * afterwards.
     */
    @Inject
    MyHouseCollectPresenter(IHouseCollectView iHouseCollectView, MyCollectService mineService) {
        this.iHouseCollectView = iHouseCollectView;
        this.mineService = mineService;
    }

    /**
     * Requests one page of house favorites, and page 1 is treated as the first load when deciding
     * how empty or failed results are shown. showLoading picks "PAGE_LOADING" when true and
     * "DIALOG_LOADING" when false.
     */
    public void getHouseCollectList(final int page, int size, Boolean showLoading){
        requestDate(mineService.getHouseCollectList(page,size), showLoading?"PAGE_LOADING":"DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object t) {
                HouseCollectObjectBean mineFragmentBean = (HouseCollectObjectBean) t;
                // A page with at least one item is delivered and the list refreshed; a null obj or
                // an empty list falls through to the branches below.
                if(mineFragmentBean.getObj()!=null&&mineFragmentBean.getObj().size()>0){
                    iHouseCollectView.getHouseListSuccess(mineFragmentBean.getObj());
                    iHouseCollectView.refreshView();
                }else{
                    // An empty first page means there are no house favorites at all, so the
                    // empty-state view with its own text and icon is shown instead of a list.
                    if(page==1){
                        iHouseCollectView.showEmptyView("没有房源收藏哦", R.mipmap.icon_no_date_baoxiu);
                    }else{
                        // On a later page an empty but non-null list is still delivered and
                        // refreshed, so only a null obj counts as an error here.
                        if(mineFragmentBean.getObj()!=null){
                            iHouseCollectView.getHouseListSuccess(mineFragmentBean.getObj());
                            iHouseCollectView.refreshView();
                        }else{
                            // Closes the refresh indicator and reports through a toast, so pages
                            // already loaded stay on screen; setState(3) is the view's own state
                            // value.
                            iHouseCollectView.closeReFresh();
                            iHouseCollectView.showToast("对不起，出错了");
                            iHouseCollectView.setState(3);
                        }
                    }
                }
            }

            @Override
            public void onFaild(Object t) {
                // getListFailed runs for every failure, before the first-page check.
                iHouseCollectView.getListFailed();
                // The server msg is used only when the bean is non-null and msg is non-empty,
                // otherwise the generic error text is used. For example, a bean whose msg is empty
                // on page 2 toasts the generic text. Page 1 shows that text on the full-screen
                // error with the system-error icon.
                BaseBean baseBean = (BaseBean) t;
                if (page == 1) {
                    iHouseCollectView.showNetError(baseBean != null && ! TextUtils
                            .isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.ic_system_error);
                } else {
                    iHouseCollectView.closeReFresh();
                    iHouseCollectView.showToast(baseBean != null&&!TextUtils.isEmpty(baseBean.getMsg())?baseBean.getMsg():"对不起，出错了");
                    iHouseCollectView.setState(3);
                }

            }

            @Override
            public void onNetWorkError(String msg) {
                iHouseCollectView.getListFailed();
                if(page==1){
                    // On the first page a missing connection gets the view's default offline
                    // screen, while a device that is connected but still failed gets the generic
                    // system-error screen.
                    if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                        iHouseCollectView.showNetError();
                    }else{
                        iHouseCollectView.showNetError("对不起，出错了", R.mipmap.ic_system_error);
                    }
                }else {
                    // Later pages only toast a network message and keep the loaded list visible.
                    iHouseCollectView.closeReFresh();
                    iHouseCollectView.showToast("网络去火星了");
                    iHouseCollectView.setState(3);
                }
                
            }
        });
    }

    /**
     * Same flow as getHouseCollectList, but for activity favorites. The first-load decision comes
     * from isRefresh instead of page == 1. Later-page failures call setPageSubTract instead of
     * setState(3). Here page is only forwarded to the request.
     */
    public void getActionCollectList(final int page, int size, final boolean isRefresh, Boolean showLoading){
        requestDate(mineService.getActionCollectList(page,size), showLoading?"PAGE_LOADING":"DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object t) {
                ActionCollectObjectBean mineFragmentBean = (ActionCollectObjectBean) t;
                if(mineFragmentBean.getObj()!=null&&mineFragmentBean.getObj().size()>0){
                    iHouseCollectView.getActionListSuccess(mineFragmentBean.getObj());
                    iHouseCollectView.refreshView();
                }else{
                    // With isRefresh true, an empty or null result shows the activity empty-state
                    // view whatever page was requested.
                    if(isRefresh){
                        iHouseCollectView.showEmptyView("没有活动收藏哦", R.mipmap.icon_no_date_baoxiu);
                    }else{
                        // As with houses, an empty non-null page is still delivered when loading
                        // more, and only a null obj is reported as an error.
                        if(mineFragmentBean.getObj()!=null){
                            iHouseCollectView.getActionListSuccess(mineFragmentBean.getObj());
                            iHouseCollectView.refreshView();
                        }else{
                            iHouseCollectView.closeReFresh();
                            iHouseCollectView.showToast("对不起，出错了");
                            iHouseCollectView.setPageSubTract();
                        }
                    }
                }
            }

            @Override
            public void onFaild(Object t) {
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
                // Same connectivity split as the house list, keyed on isRefresh rather than the
                // page number.
                if(isRefresh){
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
     * Returns an adapter whose convert fills one row per HouseCollectBean. houseDetail "SHARE"
     * selects the shared-rent layout, and any other value selects the whole-rent layout. Each
     * branch sets the address, price, rent-type label, the optional apartment-kind label and the
     * description line.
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

                GlideUtils.getInstance().LoadContextBitmap2(mContext, item.getIndexImg(), iv_image, R.mipmap.default_liebiao_image, R.mipmap.default_liebiao_image, GlideUtils.LOAD_BITMAP);
                // Rows are recycled and may still carry GONE from a previous item. The second
                // label is therefore made visible first and hidden again only by the branches that
                // need that.
                tv_house_leixing2.setVisibility(View.VISIBLE);
                if(StringUtils .filterNull(item.getHouseDetail()).equals("SHARE")){
                    // The shared-rent address joins getPremName, the room number and the area. For
                    // example, premName A, roomNum 3 and size 15 give "A · 房间3 · 15㎡".
                    tv_house_address.setText(StringUtils.filterNull(item.getPremName())+" · 房间"+ StringUtils.filterNull(item.getRoomNum())+" · " + StringUtils.filterNull(item.getSize()) + "㎡");
                    tv_house_rent.setText("￥" + StringUtils.filterNull(item.getPrice()));
                    tv_house_leixing.setText("合租");
                    // The second label names the apartment kind: MANAGE and BRAND each get their
                    // own text, and any other or empty apartmentType hides the label.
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
                    // Shared rows describe the whole flat with getTotalSize and no unit, and a
                    // non-empty fitmentType is appended right after the direction. For example,
                    // rooms 3, hall 1, toilet 2 and totalSize 120 give "3室1厅2卫  | 120 | " followed
                    // by the direction and then the fitment type.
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
                    // Whole-rent rows use only the premises name as the address, and the
                    // description uses the room's own getSize with a ㎡ unit.
                    tv_house_leixing2.setVisibility(View.VISIBLE);
                    tv_house_address.setText(StringUtils.filterNull(item.getPremName()));
                    tv_house_rent.setText("￥" + StringUtils.filterNull(item.getPrice()));
                    tv_house_leixing.setText("整租");
                    // NORMAL hides the second label before apartmentType is looked at, so a NORMAL
                    // house never shows an apartment kind.
                    if(StringUtils.filterNull(item.getHouseDetail()).equals("NORMAL")){
                        tv_house_leixing2.setVisibility(View.GONE);
                    }else  if(StringUtils.filterNull(item.getApartmentType()).equals("MANAGE")){
                        tv_house_leixing2.setText("服务公寓");
                    }else  if(StringUtils.isNotEmpty(item.getApartmentType())&&item.getApartmentType().equals("BRAND")){
                        tv_house_leixing2.setText("品牌公寓");
                    }else{
                        tv_house_leixing2.setVisibility(View.GONE);
                    }
                    // For example, rooms 1, hall 0, toilet 1 and size 40 give "1室0厅1卫  | 40㎡ | "
                    // followed by the direction and any fitmentType.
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

    @Override
    protected BaseView getView() {
        // Gives the base presenter the same view the callbacks report to.
        return iHouseCollectView;
    }


    /**
     * Sets or clears one favorite. activityId, houseDetail, love and projectType are passed
     * unchanged to the service, and the request always uses the dialog loader.
     */
    public void setCollect(String activityId,String houseDetail,int love,String projectType){
        requestDate(mineService.setCollect(activityId, houseDetail, love, projectType), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object t) {
                SetHouseCollectBean userLikeListBean = (SetHouseCollectBean)t;
                // Only a response with a non-null obj counts as success, and then the whole
                // response object, not obj, goes to the view; otherwise the view is told nothing.
                if(userLikeListBean!=null&&userLikeListBean.getObj()!=null){
                    iHouseCollectView.setCollect(t);
                }

            }

            @Override
            public void onFaild(Object t) {
                // setCollectFailed runs whether or not a message could be toasted, so the view
                // always hears about the failure.
                BaseBean baseBean=(BaseBean)t;
                if(baseBean!=null){
                    iHouseCollectView.showToast(baseBean.getMsg());
                }
                iHouseCollectView.setCollectFailed(t);
            }

            @Override
            public void onNetWorkError(String msg) {
                // Network errors toast through ToastUtil rather than the view, then pass the
                // callback's msg string, not a bean, to setCollectFailed.
                ToastUtil.showToast("请检查网络是否连接");
                iHouseCollectView.setCollectFailed(msg);

            }
        });
    }

}
