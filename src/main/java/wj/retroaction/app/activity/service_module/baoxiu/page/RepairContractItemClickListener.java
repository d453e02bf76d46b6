/*
 * Item-touch listener for the contract list that sends each tap through AllClickSingleAspect. When
 * the aspect proceeds, the tap stores the chosen address on the owning activity, marks its
 * contract as current in the adapter, posts it under KEY_SELECT_CONTRACT and finishes the
 * activity. It reads and writes the activity's package-visible fields directly.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.listener.OnItemClickListener;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.EventBus;


class RepairContractItemClickListener extends OnItemClickListener {
	// 点击防抖切面用的连接点
	private static JoinPoint.StaticPart itemClickStaticPart = null;
	final RepairContractListActivity activity;

	static{
	    initStaticParts();
	}

	/**
	 * Creates the static join-point description for SimpleOnItemClick once, at class load; each
	 * tap only builds the per-call part.
	 */
	private static void initStaticParts() {
		Factory factory = new Factory("RepairContractItemClickListener.java", RepairContractItemClickListener.class);
		itemClickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "SimpleOnItemClick",
				"wj.retroaction.app.activity.service_module.baoxiu.page.RepairContractItemClickListener",
				"com.android.baselibrary.recycleradapter.BaseQuickAdapter:android.view.View:int",
				"adapter:view:position", "", "void"), 76);
	}

	RepairContractItemClickListener(RepairContractListActivity activity) {
		this.activity = activity;
	}

	/**
	 * The position indexes the response's address list, the list the adapter was built from, so
	 * rows and entries must stay in the same order.
	 */
	static final void simpleOnItemClickBody(RepairContractItemClickListener listener, BaseQuickAdapter adapter,
			View view, int position, JoinPoint point) {
		RepairContractListActivity activity = listener.activity;
		activity.mAddressListBean = activity.mResponse_baoXiuContent.getObj().getAddressList().get(position);
		activity.mRepairContractAdapter.setCurrnetContractID(activity.mAddressListBean.getContractId());
		// Subscribers must listen on the KEY_SELECT_CONTRACT tag; the activity closes right after
		// posting.
		EventBus.getDefault().post(activity.mAddressListBean, RepairContractListActivity.KEY_SELECT_CONTRACT);
		activity.finish();
	}

	/**
	 * The position is boxed with Conversions.intObject because the join-point arguments and the
	 * closure state are Object arrays; anything thrown leaves unchanged through sneakyThrow.
	 */
	@Override
	public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
		try {
			JoinPoint point = Factory.makeJP(itemClickStaticPart, this, this,
					new Object[]{adapter, view, Conversions.intObject(position)});
			AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
			Object[] args = {this, adapter, view, Conversions.intObject(position), point};
			aspect.aroundSingleClick(new RepairContractItemClickClosure(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	// 不经包装地重新抛出受检异常
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
