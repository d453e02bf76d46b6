/*
 * Switches a screen between its normal content view and several state panels: loading, empty, no
 * network, error, repair and userover. Both constructors look up the same ids, one across the
 * whole activity and the other inside a given view. Each show method then sets all eight views, so
 * the result never depends on the state before it. The state methods show loading_linearlayout and
 * one panel and hide the content. showPageNormal hides them all and shows the content.
 */
package wj.retroaction.app.activity.old_moudle.other;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import wj.retroaction.app.activity.R;

/**
 * 显示页面状态管理:loading（加载），normal（正常），nonet（无网），nothing（有页面，但没有数据），error（服务器异常）
 * 调用方法为：loadingDataManager.showPageNothing();   显示相应状态的页面
 *
 * @param nothing rootView中内嵌显示<include layout=R.layout.activity_loading_data.xml" /> 的线性布局LinearLayout
 * @param normal  rootView中内嵌显示<include layout=R.layout.activity_loading_data.xml" /> 的数据显示界面
 */
public class LoadingDataManager {
    private View normal;
    private LinearLayout nonet;
    private LinearLayout loading;
    private LinearLayout repair;
    private LinearLayout nothing;
    private LinearLayout error;
    private LinearLayout userover;
    private LinearLayout loading_linearlayout;
    private Activity context;
    private ImageView settings_net;
    private View view;
    private AlphaAnimation aa;

    /**
     * Changed through setNothing; none of the show methods read it.
     */
    public int NOTHING_PAGE=4;
    public final static int NOTHING_RENT=3;//没租赁的空页面

    /**
     * The activity must already have its layout set with these ids, or the lookups return null and
     * the show methods throw NullPointerException.
     */
    public LoadingDataManager(Activity context,View normal) {
        this.normal=normal;
        this.context = context;
        loading_linearlayout = (LinearLayout) context.findViewById(R.id.loading_linearlayout);
        loading = (LinearLayout) context.findViewById(R.id.loading);
        nothing = (LinearLayout) context.findViewById(R.id.nothing);
        nonet = (LinearLayout) context.findViewById(R.id.nonet);
        settings_net = (ImageView) context.findViewById(R.id.settings_net);
        error = (LinearLayout) context.findViewById(R.id.error);
        repair = (LinearLayout) context.findViewById(R.id.repair);
        userover = (LinearLayout) context.findViewById(R.id.userover);
        init();
    }
    /**
     * Only stores the value; nothing on screen changes.
     */
    public void setNothing(int NOTHING_PAGE){
        this.NOTHING_PAGE=NOTHING_PAGE;
    }
    /**
     * Searches only inside the given view, for layouts that are not the activity's content. The
     * activity is kept only as the context.
     */
    public LoadingDataManager(View view, View normal, Activity activity) {
        this.normal=normal;
        this.context = activity;
        loading_linearlayout = (LinearLayout) view
                .findViewById(R.id.loading_linearlayout);
        loading = (LinearLayout) view.findViewById(R.id.loading);
        nothing = (LinearLayout) view.findViewById(R.id.nothing);
        nonet = (LinearLayout) view.findViewById(R.id.nonet);
        settings_net = (ImageView) view.findViewById(R.id.settings_net);
        error = (LinearLayout) view.findViewById(R.id.error);
        repair = (LinearLayout) view.findViewById(R.id.repair);
        userover = (LinearLayout) view.findViewById(R.id.userover);
        init();
    }


    private void init() {

    }

    public void showPageLoading() {
        // Each call sets every view explicitly, so show methods can be called in any order. Like
        // any view change, it must run on the main thread.
        loading_linearlayout.setVisibility(View.VISIBLE);
        loading.setVisibility(View.VISIBLE);
        normal.setVisibility(View.GONE);
        nothing.setVisibility(View.GONE);
        error.setVisibility(View.GONE);
        nonet.setVisibility(View.GONE);
        repair.setVisibility(View.GONE);
        userover.setVisibility(View.GONE);
    }

    /**
     * The Context argument is not read; the result is the same as showPageLoading().
     */
    public void showPageLoading(Context context) {
        loading_linearlayout.setVisibility(View.VISIBLE);
        loading.setVisibility(View.VISIBLE);
        normal.setVisibility(View.GONE);
        nothing.setVisibility(View.GONE);
        error.setVisibility(View.GONE);
        nonet.setVisibility(View.GONE);
        repair.setVisibility(View.GONE);
        userover.setVisibility(View.GONE);
    }
    public void showPageNormal() {
        // Only the normal state hides loading_linearlayout as well as every panel.
        loading_linearlayout.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
        normal.setVisibility(View.VISIBLE);
        nothing.setVisibility(View.GONE);
        error.setVisibility(View.GONE);
        nonet.setVisibility(View.GONE);
        repair.setVisibility(View.GONE);
        userover.setVisibility(View.GONE);
    }

    public void showPageNothing() {
        // Shows the container with the empty-data panel and hides the content.
        loading_linearlayout.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
        normal.setVisibility(View.GONE);
        nothing.setVisibility(View.VISIBLE);
        error.setVisibility(View.GONE);
        nonet.setVisibility(View.GONE);
        repair.setVisibility(View.GONE);
        userover.setVisibility(View.GONE);
    }

    public void showPageError() {
        // Shows the container with the error panel only.
        loading_linearlayout.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
        normal.setVisibility(View.GONE);
        nothing.setVisibility(View.GONE);
        error.setVisibility(View.VISIBLE);
        nonet.setVisibility(View.GONE);
        repair.setVisibility(View.GONE);
        userover.setVisibility(View.GONE);
    }
    public void showPageUserOver() {
        // Shows the container with the userover panel only.
        loading_linearlayout.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
        normal.setVisibility(View.GONE);
        nothing.setVisibility(View.GONE);
        error.setVisibility(View.GONE);
        nonet.setVisibility(View.GONE);
        repair.setVisibility(View.GONE);
        userover.setVisibility(View.VISIBLE);
    }
    public void showPageNonet() {
        // Shows the container with the no-network panel only.
        loading_linearlayout.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
        normal.setVisibility(View.GONE);
        nothing.setVisibility(View.GONE);
        error.setVisibility(View.GONE);
        nonet.setVisibility(View.VISIBLE);
        repair.setVisibility(View.GONE);
        userover.setVisibility(View.GONE);
    }

    public void showPageRepair() {
        // Shows the container with the repair panel only.
        loading_linearlayout.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
        normal.setVisibility(View.GONE);
        nothing.setVisibility(View.GONE);
        error.setVisibility(View.GONE);
        nonet.setVisibility(View.GONE);
        repair.setVisibility(View.VISIBLE);
        userover.setVisibility(View.GONE);
    }

}
