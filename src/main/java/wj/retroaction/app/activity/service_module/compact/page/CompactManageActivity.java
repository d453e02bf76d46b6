/*
 * Shows a pull-to-refresh list of contracts fetched through CompactPresenter, and sends each
 * tapped row somewhere based on its sign status: a web signing or reading page, Alipay, a wait
 * dialog, or the contract detail screen. The presenter reports back through getListSuccess, which
 * hands the rows to the adapter. Pull-to-refresh, the reload button, a tagged event-bus refresh
 * and an OK return from the signing page all request the list again. Web pages are opened with
 * request code 100, which onActivityResult watches to reload the list and, when signing succeeded,
 * to mark the user as a renter. The presenter and UserStorage are injected in initInjector and
 * must be set before initUiAndListener asks for the first list.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.InstallUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;
import com.android.baselibrary.widget.MRecylcer.mrecyclerview.IshangzuRecycler;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.webview.WebNormalSignActivity;
import com.github.mzule.activityrouter.annotation.Router;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.compact.adapter.CompactManageAdapter;
import wj.retroaction.app.activity.service_module.compact.bean.CompactBean;
import wj.retroaction.app.activity.service_module.compact.event.CompactRefreshEvent;
import wj.retroaction.app.activity.service_module.compact.ioc.CompactModule;
import wj.retroaction.app.activity.service_module.compact.ioc.DaggerCompactComponent;
import wj.retroaction.app.activity.service_module.compact.presenter.CompactPresenter;
import wj.retroaction.app.activity.service_module.compact.view.ICompactManageView;

/**
 * 合同管理，包含待生成的控制
 */
@Router("ishangzu://service/service_compact_manage_activity")
@IshangzuApi(openAnimation = -1, swipeback = false)
public class CompactManageActivity extends BaseActivity<CompactPresenter> implements ICompactManageView, IshangzuRecycler.LoadingListener {

    /**
     * Returned by getActivityTag as this page's identifier.
     */
    private static final String TAG = "RentContract_Page";
    IshangzuRecycler isz_recycler;
    CompactManageAdapter mCompactManageAdapter;
    @Inject
    CompactPresenter mCompactPresenter;
    @Inject
    UserStorage mUserStorage;
    List<CompactBean> mCompactBeanList = new ArrayList<>();
    /**
     * True until the first list arrives. Every list request passes it to the presenter and
     * getListSuccess clears it, so only requests made before the first successful load carry true.
     */
    private boolean isFirstIn = true;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_compact_manage;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                finish();
                break;
        }
    }

    @Override
    public void initInjector() {
        DaggerCompactComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .compactModule(new CompactModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder
                .setMiddleTitleText("合同管理")
                .setLeftDrawable(R.mipmap.icon_title_back_black);

    }

    @Override
    public void initUiAndListener() {
        isz_recycler = (IshangzuRecycler) $(R.id.isz_recycler);
        // Only pull-to-refresh is enabled and load-more is switched off, so the list is fetched
        // whole rather than page by page.
        isz_recycler.setPullRefreshEnabled(true);
        isz_recycler.setLoadingMoreEnabled(false);
        isz_recycler.setLoadingListener(this);
        isz_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built over mCompactBeanList, and the click handler below uses the clicked
        // position as an index into that same list.
        mCompactManageAdapter = new CompactManageAdapter(this, R.layout.compact_manage_item_layout, mCompactBeanList);
        isz_recycler.setAdapter(mCompactManageAdapter);
        // The adapter acts as paint, visibility and margin provider, so it decides each row's
        // divider.
        isz_recycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).paintProvider(mCompactManageAdapter).visibilityProvider(mCompactManageAdapter).marginProvider(mCompactManageAdapter).build());
        View foot_view = LayoutInflater.from(mContext).inflate(R.layout.not_loading, null);
        isz_recycler.addFootView(foot_view);
        // First load, sent with isFirstIn still true.
        mCompactPresenter.getCompactList(isFirstIn);
        mCompactManageAdapter.setOnItemClickListener(new IshangzuRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CompactBean compactBean = mCompactBeanList.get(position);
                switch (compactBean.getSignStatus()) {
                    case 0://去待签字
                        //判断url跳转的方式
                        //支付宝小程序的签约跳转
                        if (compactBean.getPayment_type() != null && compactBean.getPayment_type().equals("NETWORKBANK")) {
                            jumpToAlipay(compactBean.getBankUrl());
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", compactBean.getBankUrl());
                            // Request code 100 is the one onActivityResult checks, so an OK return
                            // from this page reloads the list.
                            openActivity(WebNormalSignActivity.class, bundle, 100);
                        }
                        break;
                    case 1://去待阅读
                        //判断url跳转的方式
                        //支付宝小程序的签约跳转
                        if (compactBean.getPayment_type() != null && compactBean.getPayment_type().equals("NETWORKBANK")) {
                            // The reading case opens the contract URL, while the signing case
                            // above opens the bank URL.
                            jumpToAlipay(compactBean.getContractUrl());
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", compactBean.getContractUrl());
                            openActivity(WebNormalSignActivity.class, bundle, 100);
                        }

                        break;
                    case 2://待生成状态
                        /**
                         * 弹出框提示用户正在修改中，待修改完成后重新刷新签约
                         */
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, 5);
                        builder.setMessage("合同正在修改中，请耐心等待");
                        builder.setIcon(R.mipmap.ic_launcher);
                        builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        AlertDialog alertDialog = builder.create();
                        // Outside taps don't close the dialog, so the button is the only way out.
                        // The isFinishing check keeps it from being shown on an activity that is
                        // closing.
                        alertDialog.setCanceledOnTouchOutside(false);
                        if (!isFinishing()) {
                            alertDialog.show();
                        }
                        break;
                    case 3://签约完成
                        // The contract id goes into the route's query string for the detail screen
                        // to read.
                        RouterUtil.openActivityByRouter(mContext, "ishangzu://service/service_compact_detail_activity?contractId=" + compactBean.getContractId());
                        break;
                    default:
                        break;
                }
                //每次点击查看详情都要上传统计
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RentContract_Contract_click");
            }
        });
    }

    @Override
    public void getListSuccess(List<CompactBean> listBeen) {
        // From here on, every request sends false.
        isFirstIn = false;
        mCompactManageAdapter.addData(listBeen, isz_recycler.getCurrentPage());
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Any event posted with the tag CompactRefreshEvent reloads the list through the same path as
     * pull-to-refresh.
     */
    @Subscriber(tag = "CompactRefreshEvent")
    public void refresh(CompactRefreshEvent event) {
        onRefresh();
    }

    @Override
    public void getListFailed() {
    }

    @Override
    public void onRefresh() {
        // Reloads the whole list; nothing pages here.
        mCompactPresenter.getCompactList(isFirstIn);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onReloadClicked() {
        // The reload button sends the same request as pull-to-refresh.
        mCompactPresenter.getCompactList(isFirstIn);
    }

    @Override
    protected CompactPresenter getChildPresenter() {
        return mCompactPresenter;
    }

    @Override
    protected View getLoadingTargetView() {
        return getContentView();
    }

    /**
     * Opens an intent-scheme URL in the installed Alipay app. If Alipay is missing, or the URL
     * can't be parsed, it shows the same not-installed tip and starts nothing.
     */
    private void jumpToAlipay(String url) {
        boolean aliPayInstalled = InstallUtils.checkAliPayInstalled(getApplicationContext());
        if (aliPayInstalled) {
            try {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                // Clearing the component and selector and adding BROWSABLE means the activity is
                // resolved from the URL's action and data, not from a component named in the URL.
                intent.setComponent(null);
                intent.setSelector(null);
                intent.addCategory("android.intent.category.BROWSABLE");
                startActivity(intent);
            } catch (URISyntaxException e) {
                showTopTip(getString(R.string.no_install_alipay), R.mipmap.icon_warning);
            }
        } else {
            showTopTip(getString(R.string.no_install_alipay), R.mipmap.icon_warning);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns are ignored, and only request code 100 is handled.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // The list reloads on every OK return from the signing page, whether or not
                    // any extra data came back.
                    mCompactPresenter.getCompactList(isFirstIn);
                    if (data != null) {
                        String sign_success = data.getStringExtra("sign_success");
                        // Only the exact string "true" in the sign_success extra counts as a
                        // completed signing.
                        if (StringUtils.filterNull(sign_success).equals("true")) {
                            mUserStorage.setIsRenter(1);
                            // After setting the local renter flag to 1, it asks the presenter for
                            // renter status, using the stored ID card number and mobile and
                            // passing an empty first argument.
                            mCompactPresenter.getServiceIsRenter("", mUserStorage.getIdCardNum(), mUserStorage.getMobile());
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public String getActivityTag() {
        return TAG;
    }
}
