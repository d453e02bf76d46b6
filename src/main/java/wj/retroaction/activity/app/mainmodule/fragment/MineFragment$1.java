/*
 * Handles taps on MineFragment's first item grid (nsgvZukeService). onItemClick does not act
 * directly: it packs the listener, its arguments and a join point into a closure and hands it to
 * SingleClickAspect.aroundSingleClick, which decides whether the closure runs. When it runs,
 * handleItemClick maps the tapped position to a service, reports a named action event and opens
 * the screen. Most entries open through the fragment's openHasAuthActivity, so a certification
 * check comes first.
 */
package wj.retroaction.activity.app.mainmodule.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.LogUtils;
import com.android.businesslibrary.LocationManager;
import com.android.businesslibrary.aop.SingleClickAspect;
import com.android.businesslibrary.webview.WebNormalActivity;
import com.example.aop.annotation.SingleClick;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class MineFragment$1 implements AdapterView.OnItemClickListener {
    /**
     * Set once by ajc$preClinit and reused by every join point that onItemClick builds.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * handleItemClick reaches the fragment's context, user storage and openHasAuthActivity through
     * this field.
     */
    final MineFragment this$0;

    static {
        // Runs in the static initializer, so ajc$tjp_0 is set before any instance can take a
        // click.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MineFragment.java", MineFragment$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "wj.retroaction.activity.app.mainmodule.fragment.MineFragment$1", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 178);
    }

    MineFragment$1(MineFragment this$0) {
        this.this$0 = this$0;
    }

    // Item click handling body, run by the single-click aspect around onItemClick
    static final void handleItemClick(MineFragment$1 listener, AdapterView adapterView, View view, int position, long id, JoinPoint joinPoint) {
        LogUtils.e("asdasd", position + "");
        // Positions are indexes into the list from MinePresenter.initServiceData, so reordering
        // that list changes which service each case opens. MineFragment swaps items 1, 3 and 6 in
        // place, which keeps these indexes stable.
        switch (position) {
            case 0:
                SendGaRequectUtil.getInstance().sendAppActionRequest(listener.this$0.mUserStorage.getUid(), "Mind_PayRent_click");
                listener.this$0.openHasAuthActivity("scheme://service/activity_rent_main");
                return;
            case 1:
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Mind_Repair_click");
                listener.this$0.openHasAuthActivity("scheme://service/repair_submit_activity");
                return;
            case 2:
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Mind_DoorLock_click");
                listener.this$0.openHasAuthActivity("scheme://service/unlock_main_activity");
                return;
            case 3:
                SendGaRequectUtil.getInstance().sendAppActionRequest(listener.this$0.mUserStorage.getUid(), "Mind_Clean_click");
                listener.this$0.openHasAuthActivity("scheme://service/clean_activity");
                return;
            case 4:
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Mind_RentContract_click");
                listener.this$0.openHasAuthActivity("scheme://service/contract_activity");
                return;
            case 5:
                // The notice page address carries the current city code and is shown in
                // WebNormalActivity with sharing off, without going through openHasAuthActivity.
                String infoUrl = "http://www.rental-portal.example/data/stayInfo" + "?city=" + LocationManager.getCityCode();
                SendGaRequectUtil.getInstance().sendAppActionRequest(listener.this$0.mUserStorage.getUid(), "Mind_AdmissionNotice_click");
                Intent intent = new Intent(listener.this$0.mContext, WebNormalActivity.class);
                intent.putExtra("url", infoUrl);
                intent.putExtra("show_share_tag", false);
                intent.putExtra("title_tag", "乐居入住须知");
                listener.this$0.startActivity(intent);
                return;
            case 6:
                // Also skips the certification check; here the event is reported after navigation
                // rather than before.
                RouterUtil.openActivityByRouter(listener.this$0.mContext, "scheme://service/complaint_home_activity", true);
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Mind_RentalComplain_click");
                return;
            case 7:
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Mind_Butler_click");
                listener.this$0.openHasAuthActivity("scheme://service/my_housekeeper_activity");
                return;
            default:
                return;
        }
    }

    @SingleClick
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{adapterView, view, Conversions.intObject(position), Conversions.longObject(id)});
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // MineFragment$1$AjcClosure1.run reads these slots in this order: listener, view
            // group, view, position, id, join point.
            Object[] args = new Object[]{this, adapterView, view, Conversions.intObject(position), Conversions.longObject(id), makeJP};
            // If the aspect never calls the closure, handleItemClick does not run and the tap has
            // no effect.
            aspect.aroundSingleClick(new MineFragment$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Any Throwable from the aspect or the body propagates unchanged, including checked
            // ones that onItemClick cannot declare.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The cast to the type variable is unchecked after erasure, so the original throwable is
     * thrown as it is. The RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
