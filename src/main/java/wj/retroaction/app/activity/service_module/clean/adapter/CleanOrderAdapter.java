/*
 * Binds each cleaning order in the list to a row showing premises, status, cleaning type, date and
 * picture. The order status decides which of the second and third action buttons appear and what
 * they say. Every clickable view in the row gets its own CleanOrderClick that carries the order.
 * Its onClick goes through the single-click aspect, which is handed a CleanOrderClickClosure that
 * calls back into handleClick. handleClick repeats the status tests of convert to map each button
 * to a phone call, a page launch, a presenter request or a router jump, so the two status switches
 * must change together.
 */
package wj.retroaction.app.activity.service_module.clean.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.GlideUtils;
import com.android.baselibrary.util.PhoneCallUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.bean.clean.CleanOrderBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.baoxiu.page.BaoXiuEvaluateActivity;
import wj.retroaction.app.activity.service_module.clean.page.CleanComplaintActivity;
import wj.retroaction.app.activity.service_module.clean.page.CleanOrderActivity;
import wj.retroaction.app.activity.service_module.clean.page.CleanProgressActivity;
import wj.retroaction.app.activity.service_module.clean.presenter.CleanOrderPresenter;

public class CleanOrderAdapter extends BaseQuickAdapter<CleanOrderBean> {
    //防重复点击切面使用的连接点
    private static final JoinPoint.StaticPart CLICK_JOIN_POINT;

    static {
        // Builds the static join point once, when the class loads. It describes
        // CleanOrderClick.onClick(View) to AllClickSingleAspect, and each click pairs it with the
        // clicked view in Factory.makeJP.
        Factory factory = new Factory("CleanOrderAdapter.java", CleanOrderClick.class);
        CLICK_JOIN_POINT = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.service_module.clean.adapter.CleanOrderAdapter$CleanOrderClick", "android.view.View", "v", "", "void"), 149);
    }

    private List<CleanOrderBean> datas = new ArrayList<>();
    private CleanOrderPresenter mCleanOrderPresenter;
    private UserStorage mUserStorage;
    private CleanOrderActivity mCleanOrderActivity;

    public CleanOrderAdapter(Context context, int layoutResId, List<CleanOrderBean> data, CleanOrderPresenter cleanOrderPresenter, UserStorage mUserStorage) {
        super(layoutResId, data);
        // The context must be a CleanOrderActivity, or this cast throws ClassCastException. The
        // activity is kept for the router jump to the detail page, which is given this activity
        // and request code 100.
        mCleanOrderActivity = (CleanOrderActivity) context;
        this.datas = data;
        this.mCleanOrderPresenter = cleanOrderPresenter;
        this.mUserStorage = mUserStorage;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CleanOrderBean item) {
        // Views are looked up through convertView on each bind rather than cached. All nine ids
        // must exist in the layout passed as layoutResId, or the setText and setVisibility calls
        // below throw NullPointerException.
        TextView tv_prem_name = helper.convertView.findViewById(R.id.tv_prem_name);
        TextView tv_state = helper.convertView.findViewById(R.id.tv_state);
        TextView tv_clean_type = helper.convertView.findViewById(R.id.tv_clean_type);
        TextView tv_clean_time = helper.convertView.findViewById(R.id.tv_clean_time);
        Button btn_operation_1 = helper.convertView.findViewById(R.id.btn_operation_1);
        Button btn_operation_2 = helper.convertView.findViewById(R.id.btn_operation_2);
        Button btn_operation_3 = helper.convertView.findViewById(R.id.btn_operation_3);
        ImageView iv_month = helper.convertView.findViewById(R.id.iv_month);
        RelativeLayout rl_read_detail = helper.convertView.findViewById(R.id.rl_read_detail);
        // A null item leaves the row as it was last bound, listeners included.
        if (item != null) {
            tv_prem_name.setText(item.getPremName());
            tv_state.setText(item.getOrder_status_desc());
            // The cleaning type description fills the argument of the clean_query_type format
            // string.
            tv_clean_type.setText(mContext.getString(R.string.clean_query_type, item.getCleaning_type_desc()));
            // With no cleaning date the time text is cleared, so a recycled row does not keep the
            // date of an earlier order.
            if (StringUtils.isNotEmpty(item.getCleaning_date())) {
                // The raw date string is reformatted by AppCommon.stringToDateString to the
                // yyyy/MM/dd pattern before it goes into clean_query_date.
                tv_clean_time.setText(mContext.getString(R.string.clean_query_date, AppCommon.stringToDateString(item.getCleaning_date(), "yyyy/MM/dd")));
            } else {
                tv_clean_time.setText("");
            }
            // Loads the order picture into iv_month, passing default_clean_order_month for both
            // default image arguments.
            GlideUtils.getInstance().LoadContextBitmap(mContext, item.getPic_address(), iv_month, R.mipmap.default_clean_order_month, R.mipmap.default_clean_order_month, GlideUtils.LOAD_BITMAP);
            if (item.getOrder_status() != null) {
                // Button 1 is never hidden or relabelled here, so it keeps its layout visibility
                // for every status; only buttons 2 and 3 vary. Example: a SERVICE order with a
                // supplier phone shows the call-cleaner and confirm buttons, while one without a
                // phone shows only confirm.
                switch (item.getOrder_status()) {
                    // Orders still waiting for confirmation or for assignment offer no action
                    // beyond button 1.
                    case "STAYCONFIRM":
                    case "STAYDISTRIBUTION":
                        btn_operation_2.setVisibility(View.GONE);
                        btn_operation_3.setVisibility(View.GONE);
                        break;
                    case "SERVICE":
                        if (!StringUtils.isEmpty(item.getSupplier_person_phone())) {
                            btn_operation_2.setVisibility(View.VISIBLE);
                            btn_operation_2.setText(mContext.getString(R.string.clean_call_clean));
                        } else {
                            btn_operation_2.setVisibility(View.GONE);
                        }
                        btn_operation_3.setVisibility(View.VISIBLE);
                        btn_operation_3.setText(mContext.getString(R.string.clean_affirm));
                        break;
                    // In EVALUATE, button 2 appears only when is_complaint is exactly "Y", and
                    // button 3 asks for a review. COMPLETE below differs only in hiding button 3.
                    case "EVALUATE":
                        if (item.getIs_complaint() != null && item.getIs_complaint().equals("Y")) {
                            btn_operation_2.setVisibility(View.VISIBLE);
                            btn_operation_2.setText(mContext.getString(R.string.clean_query_complaint));
                        } else {
                            btn_operation_2.setVisibility(View.GONE);
                        }
                        btn_operation_3.setVisibility(View.VISIBLE);
                        btn_operation_3.setText(mContext.getString(R.string.clean_query_comment));
                        break;
                    case "COMPLETE":
                        if (item.getIs_complaint() != null && item.getIs_complaint().equals("Y")) {
                            btn_operation_2.setVisibility(View.VISIBLE);
                            btn_operation_2.setText(mContext.getString(R.string.clean_query_complaint));
                        } else {
                            btn_operation_2.setVisibility(View.GONE);
                        }
                        btn_operation_3.setVisibility(View.GONE);
                        break;
                    case "CANCEL":
                        // A cancelled order offers a call to the service phone through button 2
                        // when one is present.
                        if (!StringUtils.isEmpty(item.getService_phone())) {
                            btn_operation_2.setVisibility(View.VISIBLE);
                            btn_operation_2.setText(mContext.getString(R.string.clean_call_steward));
                        } else {
                            btn_operation_2.setVisibility(View.GONE);
                        }
                        btn_operation_3.setVisibility(View.GONE);
                        break;
                }
            } else {
                // With no status, handleClick cannot map button 2 or 3 to any action, so both are
                // hidden.
                btn_operation_2.setVisibility(View.GONE);
                btn_operation_3.setVisibility(View.GONE);
            }
            // Each bind makes fresh listeners holding the current item, replacing those a recycled
            // row had, so a click acts on the order now shown. The four separate instances share
            // one handleClick, which tells the views apart by id.
            btn_operation_1.setOnClickListener(new CleanOrderClick(item, this));
            btn_operation_2.setOnClickListener(new CleanOrderClick(item, this));
            btn_operation_3.setOnClickListener(new CleanOrderClick(item, this));
            rl_read_detail.setOnClickListener(new CleanOrderClick(item, this));
        }
    }

    /**
     * 订单条目按钮点击事件
     */
    public class CleanOrderClick implements View.OnClickListener {
        /**
         * The order this row was bound with; read on every click and never changed after
         * construction.
         */
        private CleanOrderBean mCleanOrderBean;
        private WeakReference<CleanOrderAdapter> weakReference;

        public CleanOrderClick(CleanOrderBean cleanOrderBean, CleanOrderAdapter cleanOrderAdapter) {
            mCleanOrderBean = cleanOrderBean;
            this.weakReference = new WeakReference<CleanOrderAdapter>(cleanOrderAdapter);
        }

        //点击经防重复点击切面转发到 handleClick
        @Override
        public void onClick(View v) {
            try {
                // The join point pairs the static description with this listener as both this and
                // target, and the clicked view as the argument.
                JoinPoint point = Factory.makeJP(CLICK_JOIN_POINT, this, this, v);
                AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
                // The order of this array is fixed: CleanOrderClickClosure reads the listener from
                // index 0 and the view from index 1, and index 2 holds the join point.
                Object[] state = {this, v, point};
                // handleClick runs only if the aspect calls the closure's run.
                aspect.aroundSingleClick(new CleanOrderClickClosure(state).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // Any Throwable, checked ones included, leaves onClick unchanged through rethrow
                // instead of being wrapped.
                throw rethrow(throwable);
            }
        }

        /**
         * Package-private so the closure in the same package can call it. It does nothing when the
         * row had no order. Each branch opens a screen or acts, then sends an action event with a
         * fixed name to SendGaRequectUtil under the current uid.
         */
        void handleClick(View v) {
            if (mCleanOrderBean != null) {
                if (v.getId() == R.id.btn_operation_1) {
                    Intent intent = new Intent(mContext, CleanProgressActivity.class);
                    // The order id travels as the key_clean_order_id extra, the same key the
                    // complaint page and the router query use.
                    intent.putExtra("key_clean_order_id", mCleanOrderBean.getOrder_id());
                    mContext.startActivity(intent);
                    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "CleanOrderList_Progress_click");
                } else if (v.getId() == R.id.btn_operation_2) {
                    // Button 2 follows convert: SERVICE calls the cleaner and CANCEL calls the
                    // service phone. The other statuses for which convert shows it, EVALUATE and
                    // COMPLETE, open the complaint page.
                    if (mCleanOrderBean.getOrder_status() != null) {
                        if (mCleanOrderBean.getOrder_status().equals("SERVICE")) {
                            //联系保洁员
                            PhoneCallUtil.callPhone(mContext, mCleanOrderBean.getSupplier_person_phone());
                            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "CleanOrderList_CellCleaner_click");
                        } else if (mCleanOrderBean.getOrder_status().equals("CANCEL")) {
                            //联系管家
                            PhoneCallUtil.callPhone(mContext, mCleanOrderBean.getService_phone());
                            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "CleanOrderList_CellButler_click");
                        } else {
                            //投诉
                            Intent intent = new Intent(mContext, CleanComplaintActivity.class);
                            intent.putExtra("key_clean_order_id", mCleanOrderBean.getOrder_id());
                            mContext.startActivity(intent);
                            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "CleanOrderList_Complaint_click");
                        }
                    }
                } else if (v.getId() == R.id.btn_operation_3) {
                    // convert shows button 3 only for SERVICE and EVALUATE, so the else branch
                    // serves EVALUATE. It opens the evaluation page with the order id under
                    // KEY_INTENT_ACTIVITY and TYPE set to 1.
                    if (mCleanOrderBean.getOrder_status() != null) {
                        if (mCleanOrderBean.getOrder_status().equals("SERVICE")) {
                            //确认上门
                            mCleanOrderPresenter.loadAffirmCome(mCleanOrderBean.getOrder_id());
                            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "CleanOrderList_Confirm_click");
                        } else {
                            //评价
                            Intent intent = new Intent(mContext, BaoXiuEvaluateActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("KEY_INTENT_ACTIVITY", mCleanOrderBean.getOrder_id());
                            bundle.putInt("TYPE", 1);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "CleanOrderList_Evaluate_click");
                        }
                    }
                } else if (v.getId() == R.id.rl_read_detail) {
                    //清洁订单详情
                    RouterUtil.openActivityByRouter(mCleanOrderActivity, "ishangzu://service/clean_order_detail_activity" + "?key_clean_order_id=" + mCleanOrderBean.getOrder_id()+"&key_clean_order_type="+0, 100);
                    // The router call above opens the detail page through the activity kept at
                    // construction, with the order id, key_clean_order_type 0 and request code
                    // 100. Unlike the other events, this one also carries the order id.
                    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "CleanOrderList_Order_click", mCleanOrderBean.getOrder_id());
                }
            }
        }

        /**
         * Throws thrown without checking. The cast to T is erased, so Java lets a checked
         * Throwable pass without a throws clause. The RuntimeException return type lets callers
         * write throw rethrow(...), so the catch block ends there.
         */
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
