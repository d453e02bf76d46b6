/*
 * Empty marker posted under TAG; both fragments here reload their bill lists when it arrives.
 */
package wj.retroaction.app.activity.service_module.pay.event;

/**
 * 类功能描述:通知付款界面刷新账单数据的事件
 *
 */
public class PayMangerEvent {
    public static final String TAG = "PayMangerEvent";
}
