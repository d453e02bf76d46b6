/*
 * Shows the stored community push notices, newest first, or an empty view when there are none.
 * initUiAndListener reads the rows from the database into pushCommunityBeanList, attaches the
 * click listener and calls initData, which builds the layout manager and adapter over that shared
 * list. A tagged bus event reloads the list in place and refreshes the adapter, while onNewIntent
 * builds a fresh adapter. Each of these paths ends in isEmpty, which switches between the list and
 * the empty view. initUiAndListener must run first, because the other methods use rv_community,
 * empty_view and adapter, which it sets up.
 */
package wj.retroaction.app.activity.mine_module.message.page;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.DBService;
import com.android.businesslibrary.bean.pushbean.PushCommunityContentBean;
import com.android.businesslibrary.push.PushBeanEvent;
import com.github.mzule.activityrouter.annotation.Router;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.mine_module.message.adapter.CommunityAdapter;
import wj.retroaction.app.activity.mine_module.R;

@IshangzuApi(openAnimation = 4)
@Router("scheme://userinfo/community_activity")
public class CommunityActivity extends BaseActivity<BasePresenter> {


    @Inject
    UserStorage mUserStorage;
    RecyclerView rv_community  ;
    LinearLayoutManager mLayoutManager;
    /**
     * Holds the most recent database query in reversed order; it is replaced by a new list on each
     * reload.
     */
    List<PushCommunityContentBean> beanList;
    /**
     * Created once and only ever filled or cleared in place, never reassigned, so every adapter
     * built in initData gets this same list object.
     */
    List<PushCommunityContentBean> pushCommunityBeanList  = new ArrayList<>();
    CommunityAdapter adapter;//适配器
    View empty_view;

    @Override
    public void initInjector()
    {



    }

    @Override
    protected boolean useEventBus()
    {
        return true;
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder)
    {
        mTitleBuilder
                .setLeftDrawable(R.mipmap.icon_title_back_black)
                .setMiddleTitleText("活动消息");
    }


    @Override
    public void initUiAndListener()
    {
       rv_community = $(R.id.rv_community);
        empty_view=$(R.id.empty_view);

        //数据库获取数据
        beanList= DBService.getInstance(mContext).findAllPushCommunityContentBean();
        if (null!=beanList&&beanList.size()>0){
            // The database result is reversed so the newest entries come first; the click listener
            // relies on beanList and pushCommunityBeanList keeping the same order.
            Collections.reverse( beanList);
            pushCommunityBeanList.addAll(beanList);
        }
        // The listener keeps a reference to this activity so it can read both lists and mContext
        // when a row is tapped.
        rv_community.addOnItemTouchListener(new CommunityActivity$1(this));
        initData();
    }
    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        // Builds a new adapter over the same list, which redraws the rows but does not reload the
        // database.
        initData();

    }
    private void initData() {
        mLayoutManager=new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_community.setLayoutManager(mLayoutManager);
        rv_community.setHasFixedSize(true);
        // A new adapter is created on each call, so a new intent also resets the layout manager
        // and scroll state.
        adapter=new CommunityAdapter(R.layout.item_community,pushCommunityBeanList);
        rv_community.setAdapter(adapter);
        isEmpty();
    }

    @Subscriber(tag = "PushBeanEvent")
    public void receivePushBeanEvent(PushBeanEvent event){
        // Reloads from the database. When the query comes back empty, the old rows stay and the
        // list is not cleared.
        beanList= DBService.getInstance(mContext).findAllPushCommunityContentBean();
        // Both the null case and the empty case skip the reverse and the refill.
        if (null!=beanList&&beanList.size()>0){
            Collections.reverse( beanList);
            pushCommunityBeanList.clear();
            pushCommunityBeanList.addAll(beanList);

        }
        adapter.notifyDataSetChanged();
        isEmpty();
    }
    @Override
    protected int getLayoutView()
    {
        return R.layout.activity_community;
    }
    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        // Only the left title button is handled; any other button does nothing.
        switch (clicked){
            case LEFT:
                finish();
                break;
        }
    }
    /**
     * Toggles between the list and the empty view; a null list counts as empty.
     */
    private void isEmpty(){
        if (null==pushCommunityBeanList||pushCommunityBeanList.size()==0){
            rv_community.setVisibility(View.GONE);
            empty_view.setVisibility(View.VISIBLE);
        }else {
            rv_community.setVisibility(View.VISIBLE);
            empty_view.setVisibility(View.GONE);
        }
    }
}
