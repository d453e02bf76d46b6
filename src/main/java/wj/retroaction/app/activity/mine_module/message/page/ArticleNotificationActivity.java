/*
 * Shows the user's stored interaction notifications in a list, in the reverse of the order the
 * local database returns them. initUiAndListener clears the article red point, builds the adapter
 * and recycler, loads rows, and binds clicks that open the article and send an analytics action.
 * The list is reloaded from the database on a new intent and on each "article_tag" event. tempList
 * and mListInfoItem hold the same rows in the same order, so an adapter position also indexes
 * tempList.
 */
package wj.retroaction.app.activity.mine_module.message.page;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;
import com.android.baselibrary.widget.MRecylcer.mrecyclerview.IshangzuRecycler;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.DBService;
import com.android.businesslibrary.bean.pushbean.ArticleNotificationBean;
import com.android.businesslibrary.bean.pushbean.PushNotificationEventBean;
import com.android.businesslibrary.util.redpoint.RedPointUtils;
import com.github.mzule.activityrouter.annotation.Router;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.mine_module.R;
import wj.retroaction.app.activity.mine_module.message.adapter.ArticleNotificationAdapter;

/**
 * <b>描述: </b><br>推送的互动通知页面<br>
 */
@IshangzuApi(openAnimation = -1)
@Router("ishangzu://userinfo/article_notification_activity")
public class ArticleNotificationActivity extends BaseActivity {

    IshangzuRecycler iszRecycler;
    /**
     * 适配器
     */
    ArticleNotificationAdapter mAdapter;

    /**
     * 数据源集合
     */
    List<ArticleNotificationBean> mListInfoItem;

    UserStorage userStorage = new UserStorage();


    /**
     * Holds the last database read, reversed, so the click handler can map a row position to its
     * bean.
     */
    List<ArticleNotificationBean> tempList;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_article_notification;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {

            case LEFT: {
                finish();
                break;
            }
        }
    }

    @Override
    protected BasePresenter getChildPresenter() {
        return null;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("互动提醒").setLeftDrawable(R.mipmap.icon_title_back_black);
    }

    @Override
    public void initUiAndListener() {
        // Clears the badge as soon as the page opens, since the user is now viewing these
        // notifications.
        RedPointUtils.setArticleRedPoint(userStorage.getUid(),false);
        iszRecycler = (IshangzuRecycler) findViewById(R.id.isz_recycler);
        // Order matters: the recycler needs mAdapter, and initData fills the list the adapter
        // wraps.
        initAdapter();
        initRecyclerView();
        initData();

        mAdapter.setOnItemClickListener(new IshangzuRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                RouterUtil.openActivityByRouter(mContext, "ishangzu://discover/read_more_activity?id=" + tempList.get(position).getArticle_id());

                // The remark depends on the header text: one containing "回复" gives
                // "revert;taskId:<id>", one containing "入选" gives "show;taskId:<id>", and any
                // other leaves it empty. "回复" is checked first, so it wins if both appear.
                String remark = "";
                    if (tempList.get(position).getHead().contains("回复")) {
                        remark = "revert;taskId:" + tempList.get(position).getTaskId();
                    } else if (tempList.get(position).getHead().contains("入选")) {
                        remark = "show;taskId:" + tempList.get(position).getTaskId();
                    }
                    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "InteractRemind_Remind_click", remark);

            }
        });
    }

    private void initAdapter() {
        mListInfoItem = new ArrayList<>();
        mAdapter = new ArticleNotificationAdapter(mContext, R.layout.item_article_notification, mListInfoItem);
    }

    private void initRecyclerView() {
        // Every row comes from one local database read, so pull-to-refresh and load-more stay off.
        iszRecycler.setPullRefreshEnabled(false);
        iszRecycler.setLoadingMoreEnabled(false);


        iszRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        iszRecycler.setAnimAdapter(mAdapter, 3);
        iszRecycler.setFooterViewColor(R.color.choose_eara_item_press_color);
    }

    @Override
    protected void onDestroy() {
        // Clears the badge again on close, so it stays off after the user leaves the page.
        RedPointUtils.setArticleRedPoint(userStorage.getUid(),false);
        super.onDestroy();
    }

    /**
     * 数据初始化
     */
    private void initData() {
        // Refills the same list object the adapter was given, instead of swapping in a new one, so
        // notifyDataSetChanged shows the new rows.
        mListInfoItem.clear();
        tempList = DBService.getInstance(mContext).findAllPushInteractiveBean();
        Collections.reverse(tempList);//降序
        mListInfoItem.addAll(tempList);
        mAdapter.notifyDataSetChanged();
        // An empty result shows the "暂无消息" placeholder inside the loading target view.
        if (mListInfoItem == null || mListInfoItem.size() == 0) {
            showEmptyView("暂无消息", R.mipmap.icon_no_date_baoxiu);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // When an existing instance gets a new intent instead of being recreated, the table is
        // read again to pick up newly stored notifications.
        super.onNewIntent(intent);
        initData();
    }

    @Override
    protected boolean useEventBus() {
        // The two "article_tag" subscribers below depend on this returning true.
        return true;
    }

    /**
     * Both subscribers share this tag, so each event reloads the list twice. Only the other
     * subscriber also clears the badge.
     */
    @Subscriber(tag = "article_tag")
    private void refreshData(PushNotificationEventBean eventBean) {

        initData();
    }


    @Override
    protected View getLoadingTargetView() {
        // Loading and empty views are drawn into this container.
        return findViewById(R.id.article_notification_target);
    }

    @Override
    public void showEmptyView(String msg, int icon) {
        super.showEmptyView(msg, icon);
    }

    @Subscriber(tag = "article_tag")
    public void ArticleShowPoint(PushNotificationEventBean event) {

        RedPointUtils.setArticleRedPoint(userStorage.getUid(),false);
        initData();
    }

    @Override
    public String getActivityTag() {
        return "InteractRemind_Page";
    }
}
