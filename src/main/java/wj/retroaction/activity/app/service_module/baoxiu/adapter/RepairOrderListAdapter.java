/*
 * Binds repair-order records to list rows and turns button taps on each row into the matching
 * repair action. convert() first hides the three action buttons, then shows and labels them
 * according to the order's status code. SelfClickListener later works out which action to run from
 * the tapped view's id plus the button's current text, so the labels set during binding are what
 * select the action. A row shows an update badge while the local push store holds a record for its
 * order, and opening the order's detail screen deletes that record.
 */
package wj.retroaction.activity.app.service_module.baoxiu.adapter;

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
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.DBService;
import com.android.businesslibrary.bean.pushbean.PushRepairContentBean;
import com.android.businesslibrary.bean.repair.RepairOrderBean;
import com.android.businesslibrary.util.PhoneCallUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import wj.retroaction.activity.app.service_module.baoxiu.page.BaoXiuEvaluateActivity;
import wj.retroaction.activity.app.service_module.baoxiu.page.RepairOrderListActivity;
import wj.retroaction.activity.app.service_module.baoxiu.page.RepairProgressActivity;
import wj.retroaction.activity.app.service_module.baoxiu.page.RepairRepeatActivity;
import wj.retroaction.activity.app.service_module.baoxiu.presenter.RepairOrderListPresenter;
import wj.retroaction.activity.app.servicemodule.R;

/**
 * Each row is bound against the item at its position; the list passed to the constructor is handed
 * to the base adapter.
 */
public class RepairOrderListAdapter extends BaseQuickAdapter<RepairOrderBean> {

    private List<RepairOrderBean> datas = new ArrayList<>();

    /**
     * Overwritten with the item bound most recently, so it does not identify the row a user taps;
     * click handling uses the copy held by each listener instead.
     */
    private RepairOrderBean mRepairOrderBean = new RepairOrderBean();
    private RepairOrderListPresenter mRepairOrderListPresenter;
    private HashMap<String, String> mRedInfo;
    RepairOrderListActivity mRepairHistoryListActivity;
    private RepairOrderBean mRepairOrderRed;
    DBService dbService;

    /**
     * The context must be a RepairOrderListActivity, because the cast below throws
     * ClassCastException for any other context. That activity is later used as the host when the
     * detail screen is opened for a result.
     */
    public RepairOrderListAdapter(Context context, int layoutResId, List<RepairOrderBean> data
            , RepairOrderListPresenter mRepairOrderListPresenter) {
        super(layoutResId, data);
        datas = data;
        this.mRepairOrderListPresenter = mRepairOrderListPresenter;
        mRepairHistoryListActivity = (RepairOrderListActivity) context;
        // Uses the base class's mContext field rather than the context argument; the returned
        // service is shared by binding (badge lookup) and clicking (badge removal).
        dbService = DBService.getInstance(mContext);

    }

    @Override
    protected void convert(BaseViewHolder helper, RepairOrderBean item) {

        mRepairOrderBean = item;
        TextView tv_prem_name = (TextView) helper.getView(R.id.tv_prem_name);
        TextView tv_state = (TextView) helper.getView(R.id.tv_state);
        TextView tv_repair_type = (TextView) helper.getView(R.id.tv_repair_type);
        TextView tv_repair_time = (TextView) helper.getView(R.id.tv_repair_time);
        TextView tv_update_state = (TextView) helper.getView(R.id.tv_update_state);
        Button btn_operation_1 = (Button) helper.getView(R.id.btn_operation_1);
        Button btn_operation_2 = (Button) helper.getView(R.id.btn_operation_2);
        Button btn_operation_3 = (Button) helper.getView(R.id.btn_operation_3);
        ImageView iv_month = (ImageView) helper.getView(R.id.iv_month);
        RelativeLayout rl_read_detail = (RelativeLayout) helper.convertView.findViewById(R.id.rl_read_detail);
        // When the item or its status is null, no view in the row is updated.
        if (item != null && item.getOrder_status() != null) {

            // Row views are recycled, so every button is hidden first. Without this, buttons from
            // a row's earlier status would stay visible; a status code not listed below leaves all
            // three hidden.
            btn_operation_1.setVisibility(View.GONE);
            btn_operation_2.setVisibility(View.GONE);
            btn_operation_3.setVisibility(View.GONE);
            // Button texts here must equal the string literals in SelfClickListener's switch
            // statements, since a tap is dispatched by comparing the text. Labels loaded from
            // string resources only take effect if the resource text matches those literals.
            switch (item.getOrder_status()) {
                case "WAITINGORDER"://接单中
                    btn_operation_1.setVisibility(View.VISIBLE);
                    btn_operation_1.setText(mContext.getString(R.string.repair_cancel_order));
                    break;
                case "WAITINGSERVICE"://待服务
                    btn_operation_1.setVisibility(View.VISIBLE);
                    btn_operation_1.setText(mContext.getString(R.string.repair_order_check_progress));
                    // The call-master button appears only when a linkman phone is present, so a
                    // waiting-service order without one shows just the progress button.
                    if (StringUtils.isNotEmpty(item.getLinkman_phone())) {
                        btn_operation_2.setVisibility(View.VISIBLE);
                        btn_operation_2.setText(mContext.getString(R.string.repair_call_master));
                    }
                    break;
                case "STAYDISTRIBUTION"://待分配
                    btn_operation_1.setVisibility(View.VISIBLE);
                    btn_operation_2.setVisibility(View.VISIBLE);
                    btn_operation_1.setText(mContext.getString(R.string.repair_order_check_progress));
                    btn_operation_2.setText(mContext.getString(R.string.repair_hurry_order));
                    break;
                case "STAYACCEPTANCE"://待验收
                    btn_operation_1.setVisibility(View.VISIBLE);
                    btn_operation_2.setVisibility(View.VISIBLE);
                    btn_operation_3.setVisibility(View.VISIBLE);
                    btn_operation_1.setText(mContext.getString(R.string.repair_order_check_progress));
                    btn_operation_2.setText(mContext.getString(R.string.repair_order_unaccept));
                    btn_operation_3.setText(mContext.getString(R.string.repair_order_accept));
                    break;
                case "WAITINGEVALUATION"://待评价
                    btn_operation_1.setVisibility(View.VISIBLE);
                    btn_operation_2.setVisibility(View.VISIBLE);
                    btn_operation_3.setVisibility(View.VISIBLE);
                    btn_operation_1.setText("返修");
                    btn_operation_2.setText("查看进度");
                    btn_operation_3.setText("立即评价");

                    break;
                case "COMPLETE"://已完成
                    btn_operation_1.setVisibility(View.VISIBLE);
                    btn_operation_2.setVisibility(View.VISIBLE);
                    btn_operation_1.setText("返修");
                    btn_operation_2.setText("查看进度");
                    break;
                case "CANCEL"://已取消
                    btn_operation_1.setVisibility(View.VISIBLE);
                    btn_operation_1.setText("查看进度");
                    break;
            }

            tv_prem_name.setText(item.getHouse_address());
            tv_state.setText(item.getOrder_status_name());
            // Joins four fields into one line. For example, area "Kitchen", type "Plumbing",
            // project "Faucet" and reason "Leaking" give "Kitchen-Plumbing-Faucet: Leaking". A
            // null field is concatenated as the text "null".
            tv_repair_type.setText(item.getRepairs_area_name() + "-" + item.getRepairs_type_name() + "-" + item.getRepairs_project_name() + ": " + item.getRepairs_reason());
            tv_repair_time.setText(mContext.getString(R.string.repair_query_date, item.getInvited_date()));
            // Runs a database read for every bound row.
            if (isShowRed(item.getOrder_id())) {
                tv_update_state.setVisibility(View.VISIBLE);
            } else {
                tv_update_state.setVisibility(View.GONE);
            }

                // The same default drawable is passed twice, once for the placeholder and once for
                // the error image.
                GlideUtils.getInstance().LoadContextBitmap(mContext, item.getImg_src(), iv_month, R.mipmap.icon_repair_order_list_default, R.mipmap.icon_repair_order_list_default, GlideUtils.LOAD_BITMAP);


            // Each listener captures this row's item, so a tap acts on the order shown in that row
            // even after later binds change mRepairOrderBean.
            btn_operation_1.setOnClickListener(new SelfClickListener(item));
            btn_operation_2.setOnClickListener(new SelfClickListener(item));
            btn_operation_3.setOnClickListener(new SelfClickListener(item));
            rl_read_detail.setOnClickListener(new SelfClickListener(item));
        }
    }


    /**
     * Relies on ids and button text alone, so one listener class serves the three buttons and the
     * detail area.
     */
    public class SelfClickListener implements View.OnClickListener {
        RepairOrderBean mRepairOrderBean;

        public SelfClickListener(RepairOrderBean repairOrderBean) {
            mRepairOrderBean = repairOrderBean;
        }

        /**
         * Dispatches first on the view id, then on the button's current text. Text that matches no
         * case does nothing, and so does empty text.
         */
        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.btn_operation_1) {
                Button textView_1 = (Button) v;
                String desc = textView_1.getText().toString();
                if (StringUtils.isNotEmpty(desc)) {

                    // The first button can carry three labels: repair again, cancel order or check
                    // progress, depending on the status bound in convert().
                    switch (desc) {

                        case "返修"://返修
                            Intent intent = new Intent(mContext, RepairRepeatActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("update_time", mRepairOrderBean.getUpdate_time());
                            bundle.putString("order_id", mRepairOrderBean.getOrder_id());
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);

                            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RepairOrderList_Repair_click");
                            break;
                        case "取消订单":
                            // Query values are concatenated without URL encoding, so an order id
                            // or update time containing '&' or '=' would change how the router
                            // parses the query.
                            RouterUtil.openActivityByRouter(mContext, "scheme://service/repair_cancel_order_activity?type=cancel_order&order_id=" + mRepairOrderBean.getOrder_id() + "&update_time=" + mRepairOrderBean.getUpdate_time());
                            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RepairOrderList_Cancel_click");
                            break;
                        case "查看进度":
                            Intent intent2 = new Intent(mContext, RepairProgressActivity.class);
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("key_repair_order_id", mRepairOrderBean.getOrder_id());
                            intent2.putExtras(bundle2);
                            mContext.startActivity(intent2);

                            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RepairOrderList_Progress_click");
                            break;
                    }
                }
            } else if (v.getId() == R.id.btn_operation_2) {
                Button textView_2 = (Button) v;
                String desc = textView_2.getText().toString();
                if (StringUtils.isNotEmpty(desc)) {
                    switch (desc) {
                        case "查看进度":
                            Intent intent2 = new Intent(mContext, RepairProgressActivity.class);
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("key_repair_order_id", mRepairOrderBean.getOrder_id());
                            intent2.putExtras(bundle2);
                            mContext.startActivity(intent2);

                            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RepairOrderList_Reminder_click");
                            break;
                        case "联系师傅":
                            PhoneCallUtil.callPhone(mContext, mRepairOrderBean.getSupplier_person_phone());

                            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RepairOrderList_CellMaintainer_click");
                            break;
                        case "拒绝验收":
                            RouterUtil.openActivityByRouter(mContext, "scheme://service/repair_cancel_order_activity?type=un_accept&order_id=" + mRepairOrderBean.getOrder_id() + "&update_time=" + mRepairOrderBean.getUpdate_time());

                            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RepairOrderList_VerifyRefuse_click");
                            break;
                        case "催单提醒":
                            // Sends the hurry request through the presenter; no screen is opened
                            // here.
                            mRepairOrderListPresenter.hurryOrder(mRepairOrderBean.getOrder_id(), mRepairOrderBean.getUpdate_time());

                            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RepairOrderList_Reminder_click");
                            break;
                    }

                }
            } else if (v.getId() == R.id.btn_operation_3) {
                Button textView_3 = (Button) v;
                String desc = textView_3.getText().toString();
                if (StringUtils.isNotEmpty(desc)) {
                    switch (desc) {
                        case "确认验收":
                            // Passes the fixed values "Y" and an empty string to the presenter
                            // together with the order id and update time.
                            mRepairOrderListPresenter.orderAccept(mRepairOrderBean.getOrder_id(), "Y", mRepairOrderBean.getUpdate_time(), "");

                            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RepairOrderList_VerifyConfirm_click");
                            break;
                        case "立即评价":
                            Intent intent = new Intent(mContext, BaoXiuEvaluateActivity.class);
                            Bundle bundle = new Bundle();
                            // The order id travels under the key KEY_INTENT_ACTIVITY, with type 2
                            // in a separate extra.
                            bundle.putString("KEY_INTENT_ACTIVITY", mRepairOrderBean.getOrder_id());
                            bundle.putInt("type", 2);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);

                            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RepairOrderList_Evaluate_click");
                            break;
                    }

                }
            } else if (v.getId() == R.id.rl_read_detail) {
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "RepairOrderList_Order_click", mRepairOrderBean.getOrder_id());
                // Opened from the list activity with request code 100, so that activity receives
                // the detail screen's result.
                RouterUtil.openActivityByRouter(mRepairHistoryListActivity, "scheme://service/repair_order_detail_activity?" + "key_repair_order_id=" + mRepairOrderBean.getOrder_id() + "&key_repair_order_type=0", 100);
                // Removing the stored push record clears this order's badge. The badge only
                // disappears the next time the row is bound, because isShowRed() reads the store
                // at bind time.
                dbService.deletePushRepairContentBean(mRepairOrderBean.getOrder_id());

            }
        }
    }

    // True when a stored push notification refers to this order
    private boolean isShowRed(String reportId){
        // Loads every stored push record and scans them in order, so the cost grows with the
        // number of stored pushes for each row bound.
        List<PushRepairContentBean> mList = dbService.findAllPushRepairContentBean();
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                // Appending "" turns the repair id into text before comparing, so a null id
                // becomes "null". A null reportId never matches, because equals(null) returns
                // false.
                if ((mList.get(i).getRepairID() + "").equals(reportId)) {//存在该报修ID
                    return true;
                }
            }
        }
        // Reached when the store returns null, returns an empty list, or has no record matching
        // this order.
        return false;
    }

}
