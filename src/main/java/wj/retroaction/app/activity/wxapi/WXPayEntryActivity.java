package wj.retroaction.app.activity.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.util.EventBusUtil;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.widget.toast.ToastUtil;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.zenlefen.WeChatApiModule;

import wj.retroaction.app.activity.service_module.pay.event.PayCancelEvent;

/**
 * The screen the WeChat app opens with the answer of a WeChat Pay request (the SDK looks for
 * this class by name). The rent confirmation page stored the order as "db_order_id" before it
 * asked WeChat to pay: a paid answer opens the result page, which asks the server whether the
 * order is paid; any other answer cancels the order. A payment the React Native side asked for
 * goes to its module.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final int TYPE_PAY = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that a later getIntent sees the newest answer rather than the first.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // a payment the React Native side asked for is answered to its module
        WeChatApiModule.handleIntent(intent);
        // When handleIntent returns false the screen closes here; otherwise onResp closes it.
        if (!BaseApplication.getInstance().getWeChatApi().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only answers of this type are acted on. Any other type just closes the screen.
        if (resp.getType() == TYPE_PAY) {
            // If nothing is stored, the id is empty in both the route and the cancel event.
            String orderId = String.valueOf(SPUtils.get("db_order_id", ""));
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                RouterUtil.openActivityByRouter(this, "scheme://service/pay_result_activity?extra_order_id=" + orderId);
            } else {
                EventBusUtil.postEventByEventBus(new PayCancelEvent(orderId), PayCancelEvent.TAG);
                // A user cancel and any other failure post the same cancel event and differ only
                // in the toast.
                ToastUtil.showToast(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "取消支付" : "支付失败");
            }
        }
        finish();
    }
}
