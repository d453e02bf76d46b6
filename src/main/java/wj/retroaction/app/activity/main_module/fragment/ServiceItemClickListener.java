/*
 * Handles taps on MineFragment's service grid. onItemClick wraps each tap in a join point and a
 * ServiceItemClickClosure for SingleClickAspect; when the aspect proceeds, handleItemClick sends a
 * tracking action and opens the matching screen. Positions 0 to 4 and 6 go through
 * MineFragment.openHasAuthActivity, so they need a cached login and a completed identity binding.
 * Position 5 opens its screen directly, and position 7 opens a web activity.
 */
package wj.retroaction.app.activity.main_module.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.LogUtils;
import com.android.baselibrary.util.SPUtils;
import com.android.businesslibrary.LocationManager;
import com.android.businesslibrary.aop.SingleClickAspect;
import com.android.businesslibrary.webview.WebNormalActivity;
import com.example.aop.annotation.SingleClick;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class ServiceItemClickListener implements AdapterView.OnItemClickListener{
    /**
     * Static description of the onItemClick execution, built once at class load and shared by
     * every instance.
     */
    private static JoinPoint.StaticPart itemClickStaticPart;
    final MineFragment fragment;

    static {
        initStaticParts();
    }

    // AspectJ join point describing onItemClick(AdapterView, View, int, long)
    private static void initStaticParts() {
        Factory factory = new Factory("MineFragment.java", ServiceItemClickListener.class);
        itemClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick",
                        "wj.retroaction.app.activity.main_module.fragment.ServiceItemClickListener",
                        "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 191);
    }

    ServiceItemClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Positions 0 to 7 follow the order of the service data from the presenter; 3 and 4 are the
     * entries that MineFragment rebuilds with red points. Any other position only logs.
     */
    static final void handleItemClick(ServiceItemClickListener listener, AdapterView parent, View view, int position,
            long id, JoinPoint point) {
        LogUtils.e("asdasd", position + "");

        switch (position) {
            // The tracking action is sent before the auth check, so it is counted even when the
            // login screen or the binding dialog opens instead.
            case 0: {
                //租赁合同
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Mind_RentContract_click");
                listener.fragment.openHasAuthActivity("ishangzu://service/service_compact_manage_activity");

                break;
            }
            case 1: {
                //智能门锁
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Mind_DoorLock_click");
                listener.fragment.openHasAuthActivity("ishangzu://service/lock_main_activity");
                // Written after the call, whatever its outcome. MineFragment.isShowNewTag reads
                // this flag and, once it is true, builds its entry without the new tag.
                SPUtils.put("sp_new_tag_contract",true);
                break;
            }
            case 2: {
                //租金缴纳
                SendGaRequectUtil.getInstance().sendAppActionRequest(listener.fragment.mUserStorage.getUid(), "Mind_PayRent_click");
                listener.fragment.openHasAuthActivity("ishangzu://service/pay_manage_activity");

                break;
            }
            case 3: {
                //预约维修
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Mind_Repair_click");

                listener.fragment.openHasAuthActivity("ishangzu://service/repair_submit_activity");
                break;
            }
            case 4: {
                //保洁
                SendGaRequectUtil.getInstance().sendAppActionRequest(listener.fragment.mUserStorage.getUid(), "Mind_Clean_click");

                listener.fragment.openHasAuthActivity("ishangzu://service/clean_activity");

                break;
            }
            // Unlike the other router entries, this one skips the login and binding check in
            // openHasAuthActivity.
            case 5: {
                //租管投诉
                RouterUtil.openActivityByRouter(listener.fragment.mContext, "ishangzu://service/complaint_home_activity", true);
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Mind_RentalComplain_click");
                break;
            }
            case 6: {
                //管家
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Mind_Butler_click");
                listener.fragment.openHasAuthActivity("ishangzu://service/my_housekeeper_activity");
                break;
            }
            case 7: {
                //入住须知
                String url = "http://www.rental.example/data/stayInfo?city=" + LocationManager.getCityCode();
                SendGaRequectUtil.getInstance().sendAppActionRequest(listener.fragment.mUserStorage.getUid(), "Mind_AdmissionNotice_click");
                Intent intent = new Intent(listener.fragment.mContext, WebNormalActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("show_share_tag", false);
                intent.putExtra("title_tag", "乐居入住须知");
                // Started through the fragment, with the URL, a share flag set to false and a
                // title as extras.
                listener.fragment.startActivity(intent);

                break;
            }
        }
    }

    // Item clicks run through the single-click aspect, which calls handleItemClick
    @SingleClick
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            JoinPoint point = Factory.makeJP(itemClickStaticPart, this, this,
                    new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The index order must match ServiceItemClickClosure.run: listener, parent, view,
            // boxed position, boxed id, join point.
            Object[] state = {this, parent, view, Conversions.intObject(position), Conversions.longObject(id), point};
            aspect.aroundSingleClick(new ServiceItemClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any Throwable from the aspect unwrapped, checked ones included, because
            // rethrow's type parameter resolves to an unchecked type.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
