/*
 * Shows a paged, pull-to-refresh list of articles with like and unlike buttons, acting as the view
 * for Presenter_YueDu. Every load calls presenter.loadArticleList with the recycler's current page
 * and pageSize. Results come back through showArticleList, which hands them to the adapter
 * together with that page. Like taps flow from the adapter through like/dislike to the presenter;
 * the success callbacks update the item's ObjBean, repaint its row in place, show a tip and patch
 * the page-1 cache in SPUtils. EventBus events for a city refresh, login and logout reload from
 * page 1, and a like event syncs one row.
 */
package wj.retroaction.app.activity.discovery_module.community.page;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allenliu.badgeview.BadgeFactory;
import com.allenliu.badgeview.BadgeView;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseFragment;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.userinfo.LogoutEvent;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.widget.MRecylcer.mrecyclerview.IshangzuRecycler;
import com.android.baselibrary.widget.TipTextView;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.event.LoginSuccessEvent;
import com.android.businesslibrary.util.redpoint.RedPointUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.discovery_module.community.adapter.DiscoveryListAdapter;
import wj.retroaction.app.activity.discovery_module.community.bean.LikeBean;
import wj.retroaction.app.activity.discovery_module.community.bean.Response_YueDu;
import wj.retroaction.app.activity.discovery_module.community.bean.Response_YueDu.ObjBean;
import wj.retroaction.app.activity.discovery_module.community.ioc.DaggerComponent_Community;
import wj.retroaction.app.activity.discovery_module.community.ioc.Module_Community;
import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_YueDu;
import wj.retroaction.app.activity.discovery_module.community.view.View_YueDu;
import wj.retroaction.app.activity.discovery_module.R;

@IshangzuApi(swipeback = false)
public class DiscovererFragment extends BaseFragment<Presenter_YueDu> implements View_YueDu
        , IshangzuRecycler.LoadingListener, IshangzuRecycler.ReloadOnClick, DiscoveryListAdapter.ILikeOrDislike {

    /**
     * Returned by getActivityTag as this page's tag.
     */
    public static final String TAG = "ArticleList_page";

    /**
     * Filled by DiscovererFragment_MembersInjector when initInjector calls the component's inject;
     * initUiAndListener still checks it for null before the first load.
     */
    @Inject
    Presenter_YueDu presenter;

    @Inject
    UserStorage userStorage;

    /**
     * Found in initView; its current page is the paging cursor passed to every load and read again
     * by showArticleList and updateCache.
     */
    IshangzuRecycler discover_list;

    /**
     * Tip banner shared by showTips and the like/unlike success paths for a short icon-and-text
     * message.
     */
    private TipTextView ttv_read_more;

    /**
     * Built in initAdapter over datas; its getDatas list is indexed by the same position that the
     * like callbacks carry.
     */
    DiscoveryListAdapter mAdapter;

    Context mContext;

    private View rootView;
    /**
     * Message icon area in the title bar; opens the message screen on click and hosts the red-dot
     * badge.
     */
    LinearLayout ll_discoverer_titlebar_iv_right;
    /**
     * Small circle that isShowMsgRed binds to or unbinds from the message icon.
     */
    BadgeView badgeView;

    /**
     * Must run before anything touches these views, which is why initUiAndListener calls it first.
     */
    private void initView(View rootView) {
        ttv_read_more = (TipTextView) rootView.findViewById(R.id.ttv_read_more);
        discover_list = (IshangzuRecycler)rootView.findViewById(R.id.discover_ishangzurecycler);
        ll_discoverer_titlebar_iv_right = (LinearLayout) rootView.findViewById(R.id.ll_discoverer_titlebar_iv_right);
    }

    /**
     * Every load asks for this many items per page.
     */
    private int pageSize = 10;
    /**
     * Backing list handed to the adapter when it is created.
     */
    List<ObjBean> datas = new ArrayList<>();
    private long time = 0L;

    @Override
    public void initInjector() {
        // Builds the community component with this fragment as the module's view; inject then
        // fills presenter and userStorage.
        DaggerComponent_Community.builder().applicationComponent(getApplicationComponent()).module_Community(new Module_Community(this)).build().inject(this);
        // Registration happens here and again in every onResume, and onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_discoverer;
    }

    @Override
    public void initUiAndListener(View view) {
        // Order matters: views are looked up first, and the adapter must exist before the recycler
        // receives it and before setLikeListener at the end.
        initView(view);
        mContext = getContext();
        ButterKnife.bind(this, view);
        initAdapter();
        discover_list.setPullRefreshEnabled(true);
        discover_list.setLoadingMoreEnabled(true);
        discover_list.setReloadOnClickListener(this);
        discover_list.setLoadingListener(this);
        discover_list.setLayoutManager(new LinearLayoutManager(mContext));
        discover_list.setAnimAdapter(mAdapter, 3);
        if(presenter != null){
            // Initial load for the recycler's current page; the items arrive through
            // showArticleList.
            presenter.loadArticleList(discover_list.getCurrentPage(), pageSize);
        }

            // Creates a 5 by 5 circle for the top-right corner, but it is only attached when
            // isShowMsgRed finds a message red point.
            badgeView = BadgeFactory.createCircle(getActivity())
                    .setBadgeGravity(Gravity.TOP | Gravity.RIGHT)
                    .setBadgeBackground(getResources().getColor(R.color.zise_normal))
                    .setWidthAndHeight(5, 5);

        // The click goes through MessageClickListener, which routes it through a single-click
        // aspect before opening the message screen.
        ll_discoverer_titlebar_iv_right.setOnClickListener(new MessageClickListener(this));

        mAdapter.setLikeListener(this);

    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        setToolBarVisible(View.GONE);
    }

    @Override
    public void showArticleList(List<ObjBean> articleList) {
        // The current page is passed along with the items, and the adapter decides how they merge
        // into the list.
        mAdapter.addData(articleList, discover_list.getCurrentPage());
    }

    @Override
    public void showArticleListFailed(Object object) {
        // Shows a failure tip with the failure icon and reports the failure to the recycler
        // through accessFailure.
        showTips("网络去火星了！", R.mipmap.icon_tipview_failed);
        discover_list.accessFailure();
    }

    @Override
    public void completeFlush() {

    }

    @Override
    public void likeSuccess(Object t, int position) {

        // t is cast to LikeBean. The row at position gets the server's thumbupId as a string and
        // the new count, is marked liked with "1", is repainted, and the same ObjBean is written
        // into the page-1 cache. For example, liking item 2 edits getDatas().get(2) and repaints
        // list row 3, because row 0 is the header.
        LikeBean bean = (LikeBean) t;

        //切换图标、数字、thumbupId、IsThumbup
        ObjBean objBean = mAdapter.getDatas().get(position);
        objBean.setThumbupId(bean.getObj().getThumbupId() + "");
        objBean.setIsThumbup("1");
        objBean.setThumbupCountString(bean.getObj().getThumbupCountString());
        updateItem(position, objBean);
        ttv_read_more.setText("点赞成功");
        Drawable nav_up = ContextCompat.getDrawable(mContext, R.mipmap.icon_read_more_success_like);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        ttv_read_more.setCompoundDrawables(nav_up, null, null, null);
        ttv_read_more.showTips();
        updateCache(objBean, position);

    }

    @Override
    public void likeFailed(Object t, int p) {
        // Passing null to updateItem leaves the icon and count unchanged and only re-enables the
        // icon. A String result gets a generic network tip, and a BaseBean result shows the
        // server's message.
        updateItem(p, null);
        if(t instanceof  String){
            showTips("网络去火星了", R.mipmap.icon_tipview_failed);
        }else if(t instanceof BaseBean){
            LikeBean likeBean = (LikeBean) t;
            showTips(likeBean.getMsg(), R.mipmap.icon_tipview_failed);
        }

    }

    @Override
    public void disLikeSuccess(Object t, int position) {
        // Mirror of likeSuccess: it clears thumbupId, sets the flag to "0" and takes the new
        // count, then shows its own tip text with the same success icon.
        LikeBean likeBean = (LikeBean) t;
        ObjBean objBean = mAdapter.getDatas().get(position);
        objBean.setThumbupId("");
        objBean.setIsThumbup("0");
        objBean.setThumbupCountString(likeBean.getObj().getThumbupCountString());
        updateItem(position, objBean);
        ttv_read_more.setText("取消成功");
        Drawable nav_up = ContextCompat.getDrawable(mContext, R.mipmap.icon_read_more_success_like);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        ttv_read_more.setCompoundDrawables(nav_up, null, null, null);
        ttv_read_more.showTips();
        updateCache(objBean, position);

    }

    @Override
    public void disLikeFailed(Object t, int p) {
        // Same handling as likeFailed: restore the row, then choose the tip by the result's type.
        updateItem(p, null);
        if(t instanceof  String){
            showTips("网络去火星了", R.mipmap.icon_tipview_failed);
        }else if(t instanceof BaseBean){
            LikeBean likeBean = (LikeBean) t;
            showTips(likeBean.getMsg(), R.mipmap.icon_tipview_failed);
        }

    }

    @Override
    public void setPageSubTract() {

    }

    @Override
    protected View getLoadingTargetView() {
        // Loading and error overlays cover the fl_content container.
        return getRootView().findViewById(R.id.fl_content);
    }

    @Override
    public void onReloadClicked() {
        super.onReloadClicked();
        // Resets to page 1 before reloading, so the list starts over.
        discover_list.setCurrentPage(1);
        presenter.loadArticleList(discover_list.getCurrentPage(), pageSize);
    }

    @Override
    public void networkErrorLoadmore() {

    }

    @Subscriber(tag = "ACTION_CITY_ALL_FLUSH")
    public void refreshDate(String temp) {
        // Any post with this tag resets to page 1 and reloads; the String payload is not used.
        discover_list.setCurrentPage(1);
        presenter.loadArticleList(discover_list.getCurrentPage(), pageSize);
    }

    @Subscriber(tag = "LIKETAG")
    public void refreshLike(ObjBean item) {
        // Syncs like state posted from elsewhere. item.getPosition() must be a valid index into
        // the adapter's data, and the count, thumbupId and flag are copied onto that entry before
        // the row is repainted.
        int p = item.getPosition();
        ObjBean objBean = mAdapter.getDatas().get(p);
        objBean.setThumbupCountString(item.getThumbupCountString());
        objBean.setThumbupId(item.getThumbupId());
        objBean.setIsThumbup(item.getIsThumbup());
        updateItem(p, objBean);
    }

    @Subscriber(tag = "LoginSuccess")
    public void refreshLogin(LoginSuccessEvent loginSuccessEvent) {

        // Login and logout both reload from page 1, in the same way as the city refresh.
        discover_list.setCurrentPage(1);
        presenter.loadArticleList(discover_list.getCurrentPage(), pageSize);
    }

    @Subscriber(tag = "LogoutEvent")
    public void refreshLogout(LogoutEvent logoutEvent) {
        discover_list.setCurrentPage(1);
        presenter.loadArticleList(discover_list.getCurrentPage(), pageSize);
    }

    @Override
    public void onDestroy() {
        Log.e("fragment3", getClass().getSimpleName() + "onDestroy");
        // Unregisters from EventBus before the base teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public String getActivityTag() {
        return TAG;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("fragment3", getClass().getSimpleName() + "onViewCreated");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("fragment3", getClass().getSimpleName() + "onDestroyView");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        Log.e("fragment3", getClass().getSimpleName() + isVisibleToUser);

    }

    private void isShowMsgRed(){
        // Attaches the badge when RedPointUtils reports a message red point and removes it
        // otherwise; because onResume calls this, the dot is recomputed each time the page
        // returns.
        if (RedPointUtils.isHaveMessageRedPoint())
            badgeView.bind(ll_discoverer_titlebar_iv_right);
        else
            badgeView.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        isShowMsgRed();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * 显示一个带图文本
     *
     * @param s
     */
    private void showTips(String s, int img) {
        ttv_read_more.setText(s);
        Drawable nav_up = ContextCompat.getDrawable(mContext, img);
        // setCompoundDrawables draws only drawables whose bounds are set, so the bounds are sized
        // to the drawable's minimum size first.
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        ttv_read_more.setCompoundDrawables(nav_up, null, null, null);
        ttv_read_more.showTips();
    }

    private void updateCache(ObjBean item, int p) {

        // The cache under sp_discoverer is touched only while the current page is 1. The entry at
        // p is replaced by a remove and an add at the same index, and the object is then written
        // back; if no cache exists, nothing happens.
        if (discover_list.getCurrentPage() == 1) {
            Response_YueDu cacheBean = SPUtils.getObject("sp_discoverer", Response_YueDu.class);
            //缓存存在
            if (cacheBean != null) {
                cacheBean.getObj().remove(p);
                cacheBean.getObj().add(p, item);
                SPUtils.putObject("sp_discoverer", cacheBean);
            }
        }
    }

    @Override
    public void reloadOnClick(View view) {
        // The footer switches to loading at once, and the same page is requested one second later
        // on a Handler bound to the calling thread's looper.
        discover_list.setFootViewState(IshangzuRecycler.STATE_LOADING);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                presenter.loadArticleList(discover_list.getCurrentPage(), pageSize);

            }
        }, 1000);
    }

    @Override
    public void onRefresh() {
        // Does not reset the page itself; whatever the recycler's current page is after one second
        // is what gets requested.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                presenter.loadArticleList(discover_list.getCurrentPage(), pageSize);
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        // Requests the recycler's current page immediately, without the delay that refresh uses.
        presenter.loadArticleList(discover_list.getCurrentPage(), pageSize);
    }

    private void initAdapter() {
        mAdapter = new DiscoveryListAdapter(this, R.layout.rv_list_item_article_listitem, datas);
    }


    private void updateItem(int p, ObjBean bean) {
        // Repaints one row directly instead of notifying the adapter. With a bean, the count text
        // and the empty or solid like icon follow isThumbup, where "0" means not liked. With null,
        // the icon is only re-enabled, which the failure paths rely on.
        View view = discover_list.getLinearLayoutManagerItemView(p + 1);//这里注意，因为第一个view是headview
        ImageView img = (ImageView) view.findViewById(R.id.iv_discoverer_like);
        TextView text = (TextView)view.findViewById(R.id.tv_discoverer_like);

        if (bean!=null){

            text.setText(bean.getThumbupCountString());

            if ("0".equals(bean.getIsThumbup())) {
                img.setImageResource(R.mipmap.icon_discoverer_like_empty);
            } else {
                img.setImageResource(R.mipmap.icon_discoverer_like_solid);
            }
        }



        img.setEnabled(true);

    }

    @Override
    public void like(String refId, String pos, int p) {
        // The adapter's callbacks go straight to the presenter, keeping the list position p so the
        // result callbacks can find the row again.
        presenter.like(refId, pos, p);
    }

    @Override
    public void dislike(String refId, String pos, String thumbupId, int p) {
        presenter.disLike(refId, pos, thumbupId, p);
    }
}
