/*
 * Handles a tap on a row of the contract address list in RepairContractListActivity.
 * SimpleOnItemClick builds a JoinPoint and hands a RepairContractItemClickClosure to
 * AllClickSingleAspect. itemClickBody, reached through that closure, reads the tapped
 * AddressListBean from the outer activity's response, marks its contract id in the adapter, posts
 * it on EventBus and closes the screen. It reads and writes the activity's package-private fields
 * directly.
 */
package wj.retroaction.activity.app.service_module.baoxiu.page;

import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.listener.OnItemClickListener;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.EventBus;

import wj.retroaction.activity.app.service_module.baoxiu.bean.AddressListBean;

class RepairContractItemClick extends OnItemClickListener {
    final RepairContractListActivity outer;

    RepairContractItemClick(RepairContractListActivity outer) {
        this.outer = outer;
    }

    static final void itemClickBody(RepairContractItemClick listener, BaseQuickAdapter adapter, View view, int position, JoinPoint point) {
        // position indexes the same address list the adapter was built from, so the tapped row and
        // the bean match.
        listener.outer.mAddressListBean = (AddressListBean) listener.outer.mResponse_baoXiuContent.getObj().getAddressList().get(position);
        listener.outer.mRepairContractAdapter.setCurrnetContractID(listener.outer.mAddressListBean.getContractId());
        // Subscribers for KEY_SELECT_CONTRACT receive the chosen address before the screen closes.
        EventBus.getDefault().post(listener.outer.mAddressListBean, RepairContractListActivity.KEY_SELECT_CONTRACT);
        listener.outer.finish();
    }

    /**
     * 点击事件交给AllClickSingleAspect处理，防止重复点击
     */
    @Override
    public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // The int position is boxed with Conversions.intObject so it fits the Object arrays of
            // the join point and the closure state.
            JoinPoint point = Factory.makeJP(onItemClickJoinPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] state = {this, adapter, view, Conversions.intObject(position), point};
            aspect.aroundSingleClick(new RepairContractItemClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Declared before the static block so the assignment in initJoinPoints is not overwritten by
     * this null initializer.
     */
    private static JoinPoint.StaticPart onItemClickJoinPoint = null;
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory = new Factory("RepairContractListActivity.java", RepairContractItemClick.class);
        onItemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "SimpleOnItemClick", "wj.retroaction.activity.app.service_module.baoxiu.page.RepairContractListActivity$1", "com.android.baselibrary.recycleradapter.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 76);
    }
}
