/*
 * An activity built on BaseActivity for the widget tests. Its title bar has middle text, a left
 * drawable and right text. Its loading target is an IshangzuRecycler, created on first request and
 * added to the root view at a height of 800 px. initUiAndListener binds string rows into the popup
 * item layout on that list. Every callback from the title, the list's refresh, load-more and
 * footer reload, and the page's error reload increments a public counter or records the button, so
 * a test can check what the list asked for.
 */
package com.android.baselibrary.widget;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.baselibrary.R;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;
import com.android.baselibrary.widget.MRecylcer.mrecyclerview.IshangzuRecycler;
import com.android.baselibrary.widget.title.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list screen set up the way the app's list screens are (title with back, a paged list that is
 * the loading target), recording what the list asks of it.
 */
public class ListScreen extends BaseActivity<BasePresenter> implements IshangzuRecycler.LoadingListener, IshangzuRecycler.ReloadOnClick {

    public IshangzuRecycler list;
    public IshangzuRecyclerAdapter<String> adapter;
    /**
     * One counter each for pull refresh, load more, the footer's reload tap and the page's error
     * reload.
     */
    public int refreshes, loadMores, footReloads, pageReloads;
    /**
     * Every title button the screen receives, in click order.
     */
    public List<TitleBuilder.TitleButton> titleClicks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate, because the views built there take their styling
        // from it.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.widget_select_popup;
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void initToolBar(TitleBuilder titleBuilder) {
        titleBuilder.setMiddleTitleText("我的收藏").setLeftDrawable(R.drawable.widget_ic_clear).setRightText("编辑");
    }

    /**
     * Exposes the base class's title builder so tests can reach the title views.
     */
    public TitleBuilder title() {
        return mTitleBuilder;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton titleButton) {
        titleClicks.add(titleButton);
        // Recorded first, then passed on so the base class still handles the click.
        super.onTitleClickListen(titleButton);
    }

    @Override
    protected View getLoadingTargetView() {
        // Created once on first call; later calls return the same list. initUiAndListener uses
        // list without a null check, so this method must have run before it.
        if (list == null) {
            list = new IshangzuRecycler(this);
            ((ViewGroup) getRootView()).addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 800));
        }
        return list;
    }

    @Override
    public void initUiAndListener() {
        adapter = new IshangzuRecyclerAdapter<String>(this, R.layout.widget_select_popup_item) {
            @Override
            public void convert(BaseViewHolder holder, int position, String item) {
                ((TextView) holder.getView(R.id.select_popup_item_text)).setText(item);
            }
        };
        list.setPullRefreshEnabled(true);
        list.setLoadingMoreEnabled(true);
        list.setReloadOnClickListener(this);
        list.setLoadingListener(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAnimAdapter(adapter, 3);
    }

    @Override
    public void onReloadClicked() {
        pageReloads++;
    }

    @Override
    public void reloadOnClick(View v) {
        footReloads++;
    }

    @Override
    public void onRefresh() {
        refreshes++;
    }

    @Override
    public void onLoadMore() {
        loadMores++;
    }

    /**
     * Builds count labels numbered from from; for example, rows(10, 3) gives 房源10, 房源11 and 房源12.
     */
    public static List<String> rows(int from, int count) {
        List<String> rows = new ArrayList<>();
        for (int i = from; i < from + count; i++) {
            rows.add("房源" + i);
        }
        return rows;
    }
}
