/*
 * Binds repair orders into list rows and turns taps on a row's buttons into actions that depend on
 * the order's status. convert shows one to three action buttons, with labels chosen by status, and
 * gives each button and the detail area a new SelfClickListener holding that row's order. A tap
 * first builds a join point and passes through the single-click aspect inside a
 * SelfClickAroundClosure. When the aspect lets the closure run, handleClick reads which view was
 * tapped and the button's current label. It then opens a page, calls the presenter or places a
 * phone call, and sends an analytics event.
 */
package wj.retroaction.app.activity.service_module.baoxiu.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.GlideUtils;
import com.android.baselibrary.util.PhoneCallUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.DBService;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.bean.repair.RepairOrderBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.baoxiu.page.BaoXiuEvaluateActivity;
import wj.retroaction.app.activity.service_module.baoxiu.page.RepairOrderListActivity;
import wj.retroaction.app.activity.service_module.baoxiu.page.RepairProgressActivity;
import wj.retroaction.app.activity.service_module.baoxiu.page.RepairRepeatActivity;
import wj.retroaction.app.activity.service_module.baoxiu.presenter.RepairOrderListPresenter;

/**
 * 维修历史列表适配器
 */

public class RepairOrderListAdapter extends BaseQuickAdapter<RepairOrderBean> {
    private List<RepairOrderBean> datas = new ArrayList<>();
    private RepairOrderBean mRepairOrderBean = new RepairOrderBean();

    private RepairOrderListPresenter mRepairOrderListPresenter;
    private RepairOrderBean mRepairOrderRed;
    // 维修历史列表页
    RepairOrderListActivity mRepairHistoryListActivity;
    private HashMap<String, String> mRedInfo;
    DBService dbService;
    /**
     * The context is cast to RepairOrderListActivity with no check, so passing any other Context
     * throws ClassCastException here. The activity is kept so the detail page can later be started
     * from it.
     */
    public RepairOrderListAdapter(Context context, int layoutResId, List<RepairOrderBean> data,
                                  RepairOrderListPresenter mRepairOrderListPresenter) {
        super(layoutResId, data);
        this.datas = data;
        this.mRepairOrderListPresenter = mRepairOrderListPresenter;
        mRepairHistoryListActivity = (RepairOrderListActivity)context;
        dbService = DBService.getInstance(mContext);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairOrderBean item) {
        mRepairOrderBean = item;

        TextView tv_prem_name = helper.getView(R.id.tv_prem_name);
        TextView tv_state = helper.getView(R.id.tv_state);
        TextView tv_repair_type = helper.getView(R.id.tv_repair_type);
        TextView tv_repair_time = helper.getView(R.id.tv_repair_time);
        Button btn_operation_1 = helper.getView(R.id.btn_operation_1);
        Button btn_operation_2 = helper.getView(R.id.btn_operation_2);
        Button btn_operation_3 = helper.getView(R.id.btn_operation_3);
        ImageView iv_month = helper.getView(R.id.iv_month);
        RelativeLayout rl_read_detail = (RelativeLayout) helper.convertView.findViewById(R.id.rl_read_detail);


        // A null item or a null status skips the whole block, so the row keeps the texts, buttons
        // and listeners from whatever it last showed.
        if (item != null && item.getOrder_status() != null) {

            // All three buttons are hidden before the switch and only the ones this status needs
            // are shown again; without this, a reused row would keep buttons left over from
            // another order's status.
            btn_operation_1.setVisibility(View.GONE);
            btn_operation_2.setVisibility(View.GONE);
            btn_operation_3.setVisibility(View.GONE);

            // 根据订单状态刷新按钮
            switch (item.getOrder_status()) {
                // 待接单: 取消
                case "WAITINGORDER":
                    btn_operation_1.setVisibility(View.VISIBLE);
                    btn_operation_1.setText(mContext.getString(R.string.repair_cancel_order));
                    break;
                // 待分配: 查看进度 + 催单
                case "STAYDISTRIBUTION":
                    btn_operation_1.setVisibility(View.VISIBLE);
                    btn_operation_2.setVisibility(View.VISIBLE);
                    btn_operation_1.setText(mContext.getString(R.string.repair_order_check_progress));
                    btn_operation_2.setText(mContext.getString(R.string.repair_hurry_order));
                    break;
                // 待服务: 查看进度 + 联系师傅
                case "WAITINGSERVICE":
                    btn_operation_1.setVisibility(View.VISIBLE);
                    btn_operation_1.setText(mContext.getString(R.string.repair_order_check_progress));
                    // The contact button appears only when the link phone is non-empty; otherwise
                    // this status shows just the progress button.
                    if (StringUtils.isNotEmpty(item.getLinkman_phone())) {
                        btn_operation_2.setVisibility(View.VISIBLE);
                        btn_operation_2.setText(mContext.getString(R.string.repair_call_master));
                    }
                    break;
                // 待验收: 查看进度 + 拒绝验收 + 确认验收
                case "STAYACCEPTANCE":
                    btn_operation_1.setVisibility(View.VISIBLE);
                    btn_operation_2.setVisibility(View.VISIBLE);
                    btn_operation_3.setVisibility(View.VISIBLE);
                    btn_operation_1.setText(mContext.getString(R.string.repair_order_check_progress));
                    btn_operation_2.setText(mContext.getString(R.string.repair_order_unaccept));
                    btn_operation_3.setText(mContext.getString(R.string.repair_order_accept));
                    break;
                // 待评价: 返修 + 查看进度 + 立即评价
                case "WAITINGEVALUATION":
                    btn_operation_1.setVisibility(View.VISIBLE);
                    btn_operation_2.setVisibility(View.VISIBLE);
                    btn_operation_3.setVisibility(View.VISIBLE);
                    // These labels are literal strings that match handleClick's cases directly;
                    // for example, 返修 on button 1 opens the re-repair page.
                    btn_operation_1.setText("返修");
                    btn_operation_2.setText("查看进度");
                    btn_operation_3.setText("立即评价");
                    break;
                // 已完成: 返修 + 查看进度
                case "COMPLETE":
                    btn_operation_1.setVisibility(View.VISIBLE);
                    btn_operation_2.setVisibility(View.VISIBLE);
                    btn_operation_1.setText("返修");
                    btn_operation_2.setText("查看进度");
                    break;
                // 已取消: 查看进度
                case "CANCEL":
                    btn_operation_1.setVisibility(View.VISIBLE);
                    btn_operation_1.setText("查看进度");
                    break;

            }

            tv_prem_name.setText(item.getHouse_address());
            tv_state.setText(item.getOrder_status_name());
            // Joins area, type and project with hyphens and puts the reason after a colon. For
            // example, area A, type B, project C and reason D give "A-B-C: D". Through string
            // concatenation, any null part prints as "null".
            tv_repair_type.setText(item.getRepairs_area_name() + "-" + item.getRepairs_type_name() + "-" + item.getRepairs_project_name() + ": " + item.getRepairs_reason());
            // The invited date fills the format argument of the repair_query_date string.
            tv_repair_time.setText(mContext.getString(R.string.repair_query_date, item.getInvited_date()));
            // Loads the order image into iv_month, using the same default icon as both the
            // placeholder and the error image.
            GlideUtils.getInstance().LoadContextBitmap(mContext, item.getImg_src(), iv_month, R.mipmap.icon_repair_order_list_default, R.mipmap.icon_repair_order_list_default, GlideUtils.LOAD_BITMAP);

            // Each view gets its own listener bound to this row's item. A click therefore acts on
            // the order the row showed when it was last bound.
            btn_operation_1.setOnClickListener(new SelfClickListener(item));
            btn_operation_2.setOnClickListener(new SelfClickListener(item));
            btn_operation_3.setOnClickListener(new SelfClickListener(item));
            rl_read_detail.setOnClickListener(new SelfClickListener(item));
        }
    }

    /**
     * Holds one order. onClick only wraps the tap in a join point for the aspect; the real
     * dispatch is handleClick, which is reached through SelfClickAroundClosure.
     */
    public class SelfClickListener implements View.OnClickListener {
        private JoinPoint.StaticPart onClickStaticPart;

        RepairOrderBean mRepairOrderBean;

        {
            // An inner class can't hold static members (Java 8), so each listener describes
            // onClick once, and every click's join point is built from that.
            initStaticParts();
        }

        /**
         * Describes onClick, with its single View parameter v and void return, as a
         * method-execution static part. Every join point built in onClick is based on it.
         */
        private void initStaticParts() {
            Factory factory = new Factory("RepairOrderListAdapter.java", SelfClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.service_module.baoxiu.adapter.RepairOrderListAdapter$SelfClickListener", "android.view.View", "v", "", "void"), 153);
        }

        public SelfClickListener(RepairOrderBean repairOrderBean) {
            mRepairOrderBean = repairOrderBean;
        }

        /**
         * Dispatches first on the tapped view's id and then on the button's current text, so one
         * button position does different things for different statuses. Empty text, or a label
         * with no matching case, does nothing.
         */
        final void handleClick(SelfClickListener listener, View v, JoinPoint point) {
            RepairOrderListAdapter adapter = listener.adapter();
            if (v.getId() == R.id.btn_operation_1) {
                Button textView = (Button) v;
                String desc = textView.getText().toString();
                if (StringUtils.isNotEmpty(desc)) {
                    switch (desc) {
                        // 返修
                        case "返修":
                            // The re-repair page receives update_time and order_id as Bundle
                            // extras.
                            Intent intent = new Intent(adapter.mContext, RepairRepeatActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("update_time", listener.mRepairOrderBean.getUpdate_time());
                            bundle.putString("order_id", listener.mRepairOrderBean.getOrder_id());
                            intent.putExtras(bundle);
                            adapter.mContext.startActivity(intent);
                            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RepairOrderList_Repair_click");
                            break;
                        // 查看进度
                        case "查看进度":
                            // The progress page is keyed by order id alone.
                            intent = new Intent(adapter.mContext, RepairProgressActivity.class);
                            bundle = new Bundle();
                            bundle.putString("key_repair_order_id", listener.mRepairOrderBean.getOrder_id());
                            intent.putExtras(bundle);
                            adapter.mContext.startActivity(intent);
                            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RepairOrderList_Progress_click");
                            break;
                        // 取消订单 -- key: order_id update_time
                        case "取消订单":
                            // Cancelling opens a router URI with type=cancel_order, with order_id
                            // and update_time appended as query values.
                            RouterUtil.openActivityByRouter(adapter.mContext, "ishangzu://service/repair_cancel_order_activity?type=" + "cancel_order" + "&" + "order_id=" + listener.mRepairOrderBean.getOrder_id() + "&update_time=" + listener.mRepairOrderBean.getUpdate_time());
                            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RepairOrderList_Cancel_click");
                            break;
                    }
                }
            } else if (v.getId() == R.id.btn_operation_2) {
                Button textView = (Button) v;
                String desc = textView.getText().toString();
                if (StringUtils.isNotEmpty(desc)) {
                    switch (desc) {
                        // 催单提醒 -- key: order_id update_time
                        case "催单提醒":
                            // Hurrying an order goes through the presenter with the order id and
                            // update time instead of opening a page.
                            adapter.mRepairOrderListPresenter.hurryOrder(listener.mRepairOrderBean.getOrder_id(), listener.mRepairOrderBean.getUpdate_time());
                            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RepairOrderList_Reminder_click");
                            break;
                        // 查看进度
                        case "查看进度":
                            Intent intent = new Intent(adapter.mContext, RepairProgressActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("key_repair_order_id", listener.mRepairOrderBean.getOrder_id());
                            intent.putExtras(bundle);
                            adapter.mContext.startActivity(intent);
                            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RepairOrderList_Progress_click");
                            break;
                        // 拒绝验收 -- key: order_id update_time
                        case "拒绝验收":
                            // Refusing acceptance opens the same router page as cancelling; only
                            // type=un_accept tells the two apart.
                            RouterUtil.openActivityByRouter(adapter.mContext, "ishangzu://service/repair_cancel_order_activity?type=" + "un_accept" + "&" + "order_id=" + listener.mRepairOrderBean.getOrder_id() + "&update_time=" + listener.mRepairOrderBean.getUpdate_time());
                            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RepairOrderList_VerifyRefuse_click");
                            break;
                        // 拨打维修师傅电话
                    case "联系师傅":
                            // Dials the order's supplier_person_phone.
                            PhoneCallUtil.callPhone(adapter.mContext, listener.mRepairOrderBean.getSupplier_person_phone());
                            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RepairOrderList_CellMaintainer_click");
                        break;
                    }
                }
            } else if (v.getId() == R.id.btn_operation_3) {
                Button textView = (Button) v;
                String desc = textView.getText().toString();
                if (StringUtils.isNotEmpty(desc)) {
                    switch (desc) {
                        // 确认验收 -- key: order_id update_time
                        case "确认验收":
                            // Confirms acceptance through the presenter, passing the order id,
                            // "Y", the update time and an empty string.
                            adapter.mRepairOrderListPresenter.orderAccept(listener.mRepairOrderBean.getOrder_id(), "Y", listener.mRepairOrderBean.getUpdate_time(), "");
                            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RepairOrderList_VerifyConfirm_click");
                            break;
                        // 立即评价 -- key: order_id  type:2
                        case "立即评价":
                            Intent intent = new Intent(adapter.mContext, BaoXiuEvaluateActivity.class);
                            Bundle bundle = new Bundle();
                            // The evaluate page receives the order id under KEY_INTENT_ACTIVITY
                            // and an int type of 2.
                            bundle.putString("KEY_INTENT_ACTIVITY", listener.mRepairOrderBean.getOrder_id());
                            bundle.putInt("type", 2);
                            intent.putExtras(bundle);
                            adapter.mContext.startActivity(intent);
                            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RepairOrderList_Evaluate_click");
                            break;
                        }
                }
            } else if (v.getId() ==R.id.rl_read_detail) {
                    // A tap on the row body logs the order id first and then opens the detail page
                    // with request code 100. It starts from the list activity rather than from
                    // mContext.
                    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RepairOrderList_Order_click", listener.mRepairOrderBean.getOrder_id());
                    // 详情
                    RouterUtil.openActivityByRouter(adapter.mRepairHistoryListActivity, "ishangzu://service/repair_order_detail_activity?key_repair_order_id=" + listener.mRepairOrderBean.getOrder_id() + "&key_repair_order_type=" + "0", 100);
                }
            }

        @Override
        public void onClick(View v) {
            try {
                // The join point uses this listener as both this and target, and the view as the
                // argument. run in SelfClickAroundClosure reads the state array by position
                // (listener, view, join point), so changing this order means changing both places.
                JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
                AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
                Object[] state = {this, v, point};
                // the single-click aspect decides whether handleClick runs
                aspect.aroundSingleClick(new SelfClickAroundClosure(state).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // Any Throwable, checked or unchecked, goes through rethrow, so callers receive
                // the original exception object unwrapped.
                throw rethrow(throwable);
            }
        }

        /**
         * The unchecked cast to the inferred type parameter lets a checked Throwable be thrown
         * without declaring it. The method never returns; its RuntimeException return type only
         * lets callers write throw rethrow(...).
         */
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Gives handleClick the enclosing adapter, from which it reads mContext, the presenter and
         * the list activity.
         */
        private RepairOrderListAdapter adapter() {
            return RepairOrderListAdapter.this;
        }
    }
}
