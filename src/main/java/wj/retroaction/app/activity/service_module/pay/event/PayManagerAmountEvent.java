/*
 * Carries one selection change from the bill list to the current-bill screen. The subscriber
 * tagged with TAG replaces its bill list with payBillListBeans, then adds money to its running
 * total when select is true or subtracts it when select is false.
 */
package wj.retroaction.app.activity.service_module.pay.event;

import java.util.List;

import wj.retroaction.app.activity.service_module.pay.bean.PayBillListBean;

/**
 * 类功能:管理界面选中金额的更改
 *
 */

public class PayManagerAmountEvent {
    public static final String TAG = "PayManagerAmountEvent";

    private boolean select;// 是否选中true False没有选中
    private double money;// 金额
    private List<PayBillListBean> payBillListBeans;// 数据集合

    public List<PayBillListBean> getPayBillListBeans() {
        return payBillListBeans;
    }

    public void setPayBillListBeans(List<PayBillListBean> payBillListBeans) {
        this.payBillListBeans = payBillListBeans;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

}
