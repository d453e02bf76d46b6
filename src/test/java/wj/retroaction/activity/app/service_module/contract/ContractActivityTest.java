/*
 * Runs the contract screens against the stub server: the list, a contract's detail with its tabs
 * and its pages screen, a pending contract that hands off to the web signing page, and the renter
 * presenter's failure path. Start, started, click, waitUntil, layout and withText come from
 * ServiceScreens. Two tests start from the list screen, and the presenter test builds its
 * presenter straight from the generated factory.
 */
package wj.retroaction.activity.app.service_module.contract;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.dagger.component.ApplicationComponent;
import com.android.businesslibrary.webview.WebNormalSignActivity;

import org.junit.Test;

import java.lang.reflect.Proxy;

import dagger.internal.MembersInjectors;

import server.StubServer;
import wj.retroaction.activity.app.service_module.contract.page.ContractPDFActivity;
import wj.retroaction.activity.app.service_module.contract.presenter.RenterInfoPresenter_Factory;
import wj.retroaction.activity.app.service_module.contract.retrofit.ContractService;
import wj.retroaction.activity.app.service_module.contract.view.RenterInfoView;
import wj.retroaction.activity.app.servicemodule.R;
import wj.retroaction.app.activity.service_module.ServiceScreens;

import static org.junit.Assert.assertEquals;

/** The older tree's contracts: a contract's card opens its tabs (basic information, renter, fees) and its pages. */
public class ContractActivityTest extends ServiceScreens {

    @Test
    public void aContractShowsItsTabsAndPages() throws Exception {
        ContractActivity contracts = start(new Intent(app, ContractActivity.class));
        // The list fills in asynchronously, so the test waits for the room text before clicking.
        // The click goes to the estate label's parent rather than to the label itself.
        waitUntil(() -> shows(contracts, "3幢 2单元  501"));
        click((View) withText(contracts.getWindow().getDecorView(), "城西花园").getParent());
        ContractDetailActivity detail = start(started());
        waitUntil(() -> shows(detail, "城西花园 3幢 2单元  501室") && shows(detail, "张三"));

        // Tapping the fees tab shows its paid amount and moves the pager to index 2, the third
        // tab.
        click(withText(detail.getWindow().getDecorView(), "应付款项"));
        waitUntil(() -> shows(detail, "已付1500.0元"));
        assertEquals(2, detail.viewPager.getCurrentItem());

        // The title bar's right icon opens the pages screen, which must hold three child views in
        // its content layout.
        click(detail.findViewById(com.android.baselibrary.R.id.title_right_iv));
        ContractPDFActivity pages = start(started());
        assertEquals(3, ((LinearLayout) pages.findViewById(R.id.ll_contract_read_content)).getChildCount());
    }

    @Test
    public void aPendingContractOpensItsSigningPage() throws Exception {
        ContractActivity contracts = start(new Intent(app, ContractActivity.class));
        waitUntil(() -> shows(contracts, "江南公寓"));
        click((View) withText(contracts.getWindow().getDecorView(), "江南公寓").getParent());
        Intent sign = started();
        assertEquals(WebNormalSignActivity.class.getName(), sign.getComponent().getClassName());
        // The signing URL is the stub server's base URL plus the sign path, with the contract id
        // C1002 as a query parameter.
        assertEquals(StubServer.url() + "contract/sign?contractId=C1002", sign.getStringExtra("url"));
    }

    @Test
    public void aFailedRenterLoadIsToldToItsView() throws Exception {
        boolean[] failed = {false};
        // A dynamic proxy takes the view's place. It records whether getRenterInfoFailed was
        // called and answers null to every method, so only that callback is observed.
        RenterInfoView view = (RenterInfoView) Proxy.newProxyInstance(RenterInfoView.class.getClassLoader(), new Class<?>[]{RenterInfoView.class},
                (proxy, method, args) -> { failed[0] |= method.getName().equals("getRenterInfoFailed"); return null; });
        ApplicationComponent component = BaseApplication.getInstance().getApplicationComponent();
        // The factory takes providers: a no-op members injector, the proxy view, and a service
        // built from the application component's request helper and Retrofit. Asking for C404 is
        // the failure case the test then waits to see reach the view.
        RenterInfoPresenter_Factory.create(MembersInjectors.noOp(), () -> view,
                () -> new ContractService(component.getRequestHelper(), component.getRetrofit())).get().getRenterInfo("C404");
        waitUntil(() -> failed[0]);
    }

    /**
     * Lays the screen out before searching its whole decor view for the text, and returns false
     * while no view shows it.
     */
    private static boolean shows(Activity screen, String text) {
        layout(screen);
        return withText(screen.getWindow().getDecorView(), text) != null;
    }
}
