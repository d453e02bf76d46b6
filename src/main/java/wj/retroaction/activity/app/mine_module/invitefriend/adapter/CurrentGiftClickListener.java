/*
 * Click handler for a coupon row that opens a non-cancelable dialog with the coupon's batch name
 * and usage description, then logs a statistics event. onClick does not run this work itself. It
 * builds a JoinPoint from the static part prepared at class load and wraps the listener, view and
 * JoinPoint in a CurrentGiftClickClosure. AllClickSingleAspect's around advice then reaches
 * onClick_aroundBody0 through that closure. The dialog is kept on the adapter, so all rows share
 * one instance.
 */
package wj.retroaction.activity.app.mine_module.invitefriend.adapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.activity.app.mine_module.invitefriend.bean.CouponBean;
import wj.retroaction.activity.app.minemodule.R;

class CurrentGiftClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final CouponBean item;
    final Adapter_Current_Gift adapter;

    static {
        ajc$preClinit();
    }

    /**
     * This runs once from the static block and describes onClick as a method-execution join point;
     * ajc$tjp_0 must be set before the first click builds its JoinPoint.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("Adapter_Current_Gift.java", CurrentGiftClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "wj.retroaction.activity.app.mine_module.invitefriend.adapter.CurrentGiftClickListener",
                "android.view.View", "v", "", "void"), 56);
    }

    CurrentGiftClickListener(Adapter_Current_Gift adapter,CouponBean item) {
        this.adapter=adapter;
        this.item=item;
    }

    static final void onClick_aroundBody0(CurrentGiftClickListener listener, View v, JoinPoint point) {
        View view= LayoutInflater.from(listener.adapter.mContext).inflate(R.layout.dialog_current_gift_use_desc, null);
        final TextView tv_title=(TextView)view.findViewById(R.id.tv_title);
        final TextView tv_content=(TextView)view.findViewById(R.id.tv_content);
        tv_title.setText(listener.item.getBatchName());
        tv_content.setText(listener.item.getUseDesc());
        view.findViewById(R.id.iv_coupon_close).setOnClickListener(new UseDescCloseClickListener(listener));
        // Because the Dialog is created only when the adapter has none, later clicks reuse it and
        // just swap its content view.
        if(listener.adapter.alertDialog==null){
            listener.adapter.alertDialog = new Dialog(listener.adapter.mContext,R.style.dialog);
        }
        listener.adapter.alertDialog.setContentView(view);
        // With cancelable off, the back key does not close the dialog, so the close icon's
        // UseDescCloseClickListener is the way to dismiss it.
        listener.adapter.alertDialog.setCancelable(false);
        listener.adapter.alertDialog.show();

        //当前礼券
        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "InviteFriends_Coupon_click", listener.item.getBatch_id());
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundSingleClick(new CurrentGiftClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
