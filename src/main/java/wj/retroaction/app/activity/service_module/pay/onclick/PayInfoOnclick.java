/*
 * Toggles whether one payable item in a bill is selected when its tick image is clicked, then
 * broadcasts the result. The constructor captures the item, its index in mDatas, the owning bill's
 * index in mBillList, the image and both lists. onClick builds a join point and hands a closure to
 * AllClickSingleAspect; the closure calls onClick_aroundBody0, which logs an analytics action,
 * flips is_select, swaps the image, writes mDatas back into the bill and posts a
 * PayManagerAmountEvent on the default EventBus.
 */
package wj.retroaction.app.activity.service_module.pay.onclick;

import android.view.View;
import android.widget.ImageView;

import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.EventBus;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.pay.bean.PayBillInfoBean;
import wj.retroaction.app.activity.service_module.pay.bean.PayBillListBean;
import wj.retroaction.app.activity.service_module.pay.event.PayManagerAmountEvent;

public class PayInfoOnclick implements View.OnClickListener {
    /**
     * Describes the onClick execution join point; the static initializer fills it once, before any
     * instance exists, so onClick can pass it to makeJP.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    private PayBillInfoBean item;
    private int position;
    private int mListPosition;
    private ImageView iv_pay_select;
    private List<PayBillListBean> mBillList;
    private List<PayBillInfoBean> mDatas;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("PayInfoOnclick.java", PayInfoOnclick.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "wj.retroaction.app.activity.service_module.pay.onclick.PayInfoOnclick", "android.view.View", "v", "",
                        "void"), 51);
    }

    public PayInfoOnclick(List<PayBillListBean> billList, PayBillInfoBean item, int position, int listPosition, ImageView iv_pay_select, List<PayBillInfoBean> datas) {
        this.item = item;
        this.position = position;
        this.mListPosition = listPosition;
        this.iv_pay_select = iv_pay_select;
        this.mBillList = billList;
        this.mDatas = datas;
    }

    static final void onClick_aroundBody0(PayInfoOnclick self, View v, JoinPoint point) {
        // Nothing happens if the item, image or either list is null, position is negative, or
        // mDatas is empty.
        if (self.item != null && self.position >= 0 && self.iv_pay_select != null && self.mBillList != null && self.mDatas != null && self.mDatas.size() != 0) {
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),
                    "PayOnline_Choice_click", self.mDatas.get(self.position).getMoney_type_name());
            // The current state is read from item, while the new state is written to the mDatas
            // element at position.
            if (self.item.isIs_select()) {
                self.mDatas.get(self.position).setIs_select(false);
                self.iv_pay_select.setImageResource(R.mipmap.ic_pay_manager_un_select);
            } else {
                self.mDatas.get(self.position).setIs_select(true);
                self.iv_pay_select.setImageResource(R.mipmap.ic_pay_manager_select);
            }
            PayManagerAmountEvent payManagerAmountEvent = new PayManagerAmountEvent();
            // The event carries this item's receivable amount together with its new selected flag.
            payManagerAmountEvent.setMoney(self.item.getReceivable_money());
            payManagerAmountEvent.setSelect(self.mDatas.get(self.position).isIs_select());
            // The changed mDatas becomes the receivable list of the bill at mListPosition before
            // the whole bill list is attached to the event.
            self.mBillList.get(self.mListPosition).setReceivable_list(self.mDatas);
            payManagerAmountEvent.setPayBillListBeans(self.mBillList);
            EventBus.getDefault().post(payManagerAmountEvent, "PayManagerAmountEvent");
        }
    }

    // The click is routed through the single-click aspect, which decides whether the body runs.
    @Override
    public void onClick(View v) {
        try {
            // The join point records this listener as both the executing object and the target,
            // with v as its only argument.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // The order listener, view, join point must match the indexes AjcClosure1.run reads
            // from its state.
            Object[] args = {this, v, point};
            aspect.aroundSingleClick(new PayInfoOnclick$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets any throwable from the advice, checked or not, propagate
     * unchanged without a throws clause; nothing is ever returned.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
