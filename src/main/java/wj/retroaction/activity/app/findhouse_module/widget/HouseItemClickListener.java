/*
 * Handles taps on house rows in the map panel's list, sending each tap through
 * AllClickSingleAspect before acting on it. SimpleOnItemClick boxes its arguments into
 * HouseItemClickListener$AjcClosure1, links it to a proceeding join point and hands that to the
 * aspect. When the aspect proceeds, simpleOnItemClickBody opens the house detail page by router
 * and reports the click. The body reads the owning layout's context and houstList, so the position
 * must index the same list the adapter shows.
 */
package wj.retroaction.activity.app.findhouse_module.widget;

import android.view.View;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.listener.OnItemClickListener;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class HouseItemClickListener extends OnItemClickListener {

	 /**
	  * Created once for the class in the static block and shared by all instances.
	  */
	 private static JoinPoint.StaticPart itemClickJoinPoint = null;
	    static {
	        initJoinPoints();
	    }
	private static void initJoinPoints() {
		Factory factory = new Factory("MapPopwinLayout.java", HouseItemClickListener.class);
		itemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "SimpleOnItemClick",
				"wj.retroaction.activity.app.findhouse_module.widget.HouseItemClickListener", "com.android.baselibrary.recycleradapter.BaseQuickAdapter:android.view.View:int",
				"adapter:view:position", "", "void"), 173);
	}
	    final MapPopwinLayout layout;

	    HouseItemClickListener(MapPopwinLayout layout) {
	        this.layout = layout;
	    }

		// 点击经由防重复点击切面执行
		@Override
		public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
			try {
				// The position is boxed twice, once as closure state and once as a join point
				// argument, so the aspect can read the arguments while the closure keeps its own
				// copy.
				HouseItemClickListener$AjcClosure1 closure = new HouseItemClickListener$AjcClosure1(new Object[]{this, adapter, view, Conversions.intObject(position),
						Factory.makeJP(itemClickJoinPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)})});
				AllClickSingleAspect aspectOf = AllClickSingleAspect.aspectOf();
				ProceedingJoinPoint joinPoint = closure.linkClosureAndJoinPoint(69648);
				// The body runs only if the aspect proceeds on this join point.
				aspectOf.aroundSingleClick(joinPoint);
			} catch (Throwable throwable) {
				throw rethrow(throwable);
			}
		}

		/**
		 * The house at position is looked up three times; a position outside houstList makes get
		 * throw before anything is opened or reported.
		 */
		static final void simpleOnItemClickBody(HouseItemClickListener houseItemClickListener, BaseQuickAdapter adapter, View view, int position, JoinPoint point) {
			//房源点击
			RouterUtil.openActivityByRouter(houseItemClickListener.layout.mContext, "scheme://findhouse/findhouse_detail_activity?id=" + houseItemClickListener.layout.houstList.get(position).getId() + "&houseDetail=" + houseItemClickListener.layout.houstList.get(position).getRentType());

			// Sends the click as the HouseMap_House_click action for the current uid, with the
			// house id as its value.
			SendGaRequectUtil.getInstance()
					.sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseMap_House_click", houseItemClickListener.layout.houstList.get(position).getId());
		}

		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
