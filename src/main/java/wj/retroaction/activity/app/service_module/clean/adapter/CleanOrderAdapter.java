/*
 * Binds each cleaning order to a list row and handles the row's taps. convert fills in the texts
 * and uses the order status to choose whether the second and third buttons appear and what they
 * say. It then gives each of the four tappable views its own CleanOrderClick. A tap goes through
 * the single-click aspect, which may run onClick_aroundBody0 through the closure class. That body
 * branches on the view id and on the same status to open a page, dial a number or call the
 * presenter, so its branches must stay in step with the labels chosen in convert.
 */
package wj.retroaction.activity.app.service_module.clean.adapter;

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
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.bean.clean.CleanOrderBean;
import com.android.businesslibrary.util.PhoneCallUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.activity.app.service_module.baoxiu.page.BaoXiuEvaluateActivity;
import wj.retroaction.activity.app.service_module.clean.page.CleanComplaintActivity;
import wj.retroaction.activity.app.service_module.clean.page.CleanOrderActivity;
import wj.retroaction.activity.app.service_module.clean.page.CleanProgressActivity;
import wj.retroaction.activity.app.service_module.clean.presenter.CleanOrderPresenter;
import wj.retroaction.activity.app.servicemodule.R;

public class CleanOrderAdapter extends BaseQuickAdapter<CleanOrderBean> {
    private CleanOrderActivity mCleanOrderActivity;
    private CleanOrderPresenter mCleanOrderPresenter;
    private List<CleanOrderBean> datas = new ArrayList<CleanOrderBean>();
    private UserStorage mUserStorage;

    public CleanOrderAdapter(Context context, int layoutResId, List<CleanOrderBean> data, CleanOrderPresenter cleanOrderPresenter, UserStorage userStorage) {
        super(layoutResId, data);
        // The context is cast to CleanOrderActivity, so any other Context fails here with a
        // ClassCastException. The activity is later passed, with request code 100, to the router
        // for the detail page.
        mCleanOrderActivity = (CleanOrderActivity)context;
        datas = data;
        mCleanOrderPresenter = cleanOrderPresenter;
        mUserStorage = userStorage;
    }

    @Override
    protected void convert(BaseViewHolder helper, CleanOrderBean item) {
        TextView tv_prem_name = (TextView) helper.convertView.findViewById(R.id.tv_prem_name);
        TextView tv_state = (TextView) helper.convertView.findViewById(R.id.tv_state);
        TextView tv_clean_type = (TextView) helper.convertView.findViewById(R.id.tv_clean_type);
        TextView tv_clean_time = (TextView) helper.convertView.findViewById(R.id.tv_clean_time);
        Button btn_operation_1 = (Button) helper.convertView.findViewById(R.id.btn_operation_1);
        Button btn_operation_2 = (Button) helper.convertView.findViewById(R.id.btn_operation_2);
        Button btn_operation_3 = (Button) helper.convertView.findViewById(R.id.btn_operation_3);
        ImageView iv_month = (ImageView) helper.convertView.findViewById(R.id.iv_month);
        RelativeLayout rl_read_detail = (RelativeLayout) helper.convertView.findViewById(R.id.rl_read_detail);
        // A null item leaves the row as it was last bound and attaches no new listeners.
        if (null != item) {
            tv_prem_name.setText(item.getPremName());
            tv_state.setText(item.getOrder_status_desc());
            // The type description fills the clean_query_type format string. The date line is
            // rewritten only when a cleaning date exists, and the date is reformatted with the
            // pattern yyyy/MM/dd.
            tv_clean_type.setText(mContext.getString(R.string.clean_query_type, item.getCleaning_type_desc()));
            if (StringUtils.isNotEmpty(item.getCleaning_date())) {
                tv_clean_time.setText(mContext.getString(R.string.clean_query_date, AppCommon.stringToDateString(item.getCleaning_date(), "yyyy/MM/dd")));
            }
            // The order's picture address is loaded into iv_month, with default_clean_order_month
            // passed in both image-resource arguments.
            GlideUtils.getInstance().LoadContextBitmap(mContext, item.getPic_address(), iv_month, R.mipmap.default_clean_order_month, R.mipmap.default_clean_order_month, GlideUtils.LOAD_BITMAP);
            // The first button's visibility is never set in convert. Only buttons 2 and 3 depend
            // on the status, and both are hidden when the status is null.
            if (item.getOrder_status() != null) {
                switch (item.getOrder_status()) {
                    case "STAYCONFIRM":
                    case "STAYDISTRIBUTION":
                        //待业主确认/待分配时隐藏其余按钮
                        btn_operation_2.setVisibility(View.GONE);
                        btn_operation_3.setVisibility(View.GONE);
                        break;
                    case "SERVICE":
                        //已分配清洁工之后/业主已确定
                        if (!StringUtils.isEmpty(item.getSupplier_person_phone())) {
                            btn_operation_2.setVisibility(View.VISIBLE);
                            btn_operation_2.setText(mContext.getString(R.string.clean_call_clean));
                        } else {
                            btn_operation_2.setVisibility(View.GONE);
                        }
                        btn_operation_3.setVisibility(View.VISIBLE);
                        btn_operation_3.setText(mContext.getString(R.string.clean_affirm));
                        break;
                    case "EVALUATE":
                        //待评价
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
                        //已完成
                        if (item.getIs_complaint() != null && item.getIs_complaint().equals("Y")) {
                            btn_operation_2.setVisibility(View.VISIBLE);
                            btn_operation_2.setText(mContext.getString(R.string.clean_query_complaint));
                        } else {
                            btn_operation_2.setVisibility(View.GONE);
                        }
                        btn_operation_3.setVisibility(View.GONE);
                        break;
                    case "CANCEL":
                        //已取消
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
                btn_operation_2.setVisibility(View.GONE);
                btn_operation_3.setVisibility(View.GONE);
            }
            //各按钮及详情点击
            btn_operation_1.setOnClickListener(new CleanOrderClick(item, this));
            btn_operation_2.setOnClickListener(new CleanOrderClick(item, this));
            btn_operation_3.setOnClickListener(new CleanOrderClick(item, this));
            rl_read_detail.setOnClickListener(new CleanOrderClick(item, this));
        }
    }

    /**
     * Listener that keeps the order it was created for and reaches the adapter's context,
     * presenter and activity through the enclosing instance.
     */
    public class CleanOrderClick implements View.OnClickListener {
        /**
         * Static description of onClick's execution. It is built once when the class loads and is
         * combined with each click's target and view into a JoinPoint.
         */
        private static JoinPoint.StaticPart onClickJoinPoint = null;
        private CleanOrderBean mCleanOrderBean;
        private WeakReference<CleanOrderAdapter> weakReference;

        static {
            initJoinPoints();
        }

        /**
         * Builds the static part from onClick's signature: declared on CleanOrderClick, one View
         * parameter named v, void return. The aspect can read this signature through the join
         * point.
         */
        private static void initJoinPoints() {
            Factory factory = new Factory("CleanOrderAdapter.java", CleanOrderClick.class);
            onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                    "wj.retroaction.activity.app.service_module.clean.adapter.CleanOrderAdapter$CleanOrderClick",
                    "android.view.View", "v", "", "void"), 149);
        }

        public CleanOrderClick(CleanOrderBean cleanOrderBean, CleanOrderAdapter cleanOrderAdapter) {
            mCleanOrderBean = cleanOrderBean;
            weakReference = new WeakReference<CleanOrderAdapter>(cleanOrderAdapter);
        }

        /**
         * The actual click logic, reached only when the aspect proceeds through the closure. Each
         * branch starts a page, a call or a presenter request, then reports a named action event
         * with the current uid through SendGaRequectUtil.
         */
        static final void onClick_aroundBody0(CleanOrderClick click, View v, JoinPoint point) {
            if (null == click.mCleanOrderBean) {
                return;
            }
            if (v.getId() == R.id.btn_operation_1) {
                //进度
                Intent intent = new Intent(click.outerAdapter().mContext, CleanProgressActivity.class);
                intent.putExtra("key_clean_order_id", click.mCleanOrderBean.getOrder_id());
                click.outerAdapter().mContext.startActivity(intent);
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),
                    "CleanOrderList_Progress_click");
            } else if (v.getId() == R.id.btn_operation_2) {
                //投诉/联系清洁工/联系管家  --取决于订单状态
                if (null != click.mCleanOrderBean.getOrder_status()) {
                    if (click.mCleanOrderBean.getOrder_status().equals("SERVICE")) {
                        PhoneCallUtil.callPhone(click.outerAdapter().mContext, click.mCleanOrderBean.getSupplier_person_phone());
                        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),
                            "CleanOrderList_CellCleaner_click");
                    } else if (click.mCleanOrderBean.getOrder_status().equals("CANCEL")) {
                        PhoneCallUtil.callPhone(click.outerAdapter().mContext, click.mCleanOrderBean.getService_phone());
                        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),
                            "CleanOrderList_CellButler_click");
                    } else {
                        //投诉
                        Intent intent = new Intent(click.outerAdapter().mContext, CleanComplaintActivity.class);
                        intent.putExtra("key_clean_order_id", click.mCleanOrderBean.getOrder_id());
                        click.outerAdapter().mContext.startActivity(intent);
                        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),
                            "CleanOrderList_Complaint_click");
                    }
                }
            } else if (v.getId() == R.id.btn_operation_3) {
                //确认到访/评价
                if (null != click.mCleanOrderBean.getOrder_status()) {
                    if (click.mCleanOrderBean.getOrder_status().equals("SERVICE")) {
                        //确认到访
                        click.outerAdapter().mCleanOrderPresenter.loadAffirmCome(click.mCleanOrderBean.getOrder_id());
                        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),
                            "CleanOrderList_Confirm_click");
                    } else {
                        //评价
                        Intent intent = new Intent(click.outerAdapter().mContext, BaoXiuEvaluateActivity.class);
                        // The evaluation page gets its arguments in a Bundle: the order id under
                        // KEY_INTENT_ACTIVITY, and TYPE set to 1.
                        Bundle bundle = new Bundle();
                        bundle.putString("KEY_INTENT_ACTIVITY", click.mCleanOrderBean.getOrder_id());
                        bundle.putInt("TYPE", 1);
                        intent.putExtras(bundle);
                        click.outerAdapter().mContext.startActivity(intent);
                        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),
                            "CleanOrderList_Evaluate_click");
                    }
                }
            } else if (v.getId() == R.id.rl_read_detail) {
                //查看详情
                String url = "scheme://service/clean_order_detail_activity?key_clean_order_id="
                    + click.mCleanOrderBean.getOrder_id() + "&key_clean_order_type=0";
                // The route carries the order id and key_clean_order_type=0 as query parameters;
                // for example, order 42 gives ...?key_clean_order_id=42&key_clean_order_type=0.
                // The activity opens it with request code 100, and the event sent afterwards also
                // records the order id.
                RouterUtil.openActivityByRouter(click.outerAdapter().mCleanOrderActivity, url, 100);
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),
                    "CleanOrderList_Order_click", click.mCleanOrderBean.getOrder_id());
            }
        }

        //经防重复点击切面执行点击逻辑
        @Override
        public void onClick(View v) {
            try {
                // The join point pairs the static part with this listener as both this and target,
                // and the clicked view as the argument.
                JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
                AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
                // The closure's run reads these back by index and casts them, so this order
                // (listener, view, join point) must match the casts there.
                Object[] state = {this, v, point};
                aspect.aroundSingleClick(new CleanOrderAdapter$CleanOrderClick$AjcClosure1(state)
                    .linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // rethrow never returns normally; writing throw in front only lets onClick end
                // here without a return value.
                throw rethrow(throwable);
            }
        }

        //切面抛出的异常原样抛出
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to the inferred type parameter is unchecked. It lets a checked Throwable
            // leave onClick, which declares none, without being wrapped.
            throw (T) thrown;
        }

        /**
         * Gives the static click body access to the enclosing adapter through this listener.
         */
        private CleanOrderAdapter outerAdapter() {
            return CleanOrderAdapter.this;
        }
    }
}
