package wj.retroaction.app.activity.module.pay.taobao;

/** The Alipay SDK's answer taken apart (see com.android.businesslibrary.pay.taobao.PayResult). */
public class PayResult extends com.android.businesslibrary.pay.taobao.PayResult {

    /**
     * This only forwards the raw string; all parsing is done by the library class.
     */
    public PayResult(String rawResult) {
        super(rawResult);
    }
}
