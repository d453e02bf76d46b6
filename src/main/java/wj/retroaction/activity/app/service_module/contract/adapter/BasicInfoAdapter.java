/*
 * Binds BasicInfoBean rows of a contract's basic information: the title and content text, either a
 * bottom spacer or a divider line, and an optional right icon. Rows whose right resource is not -1
 * get click listeners on both the content and the icon, and both listeners lead to callPhone.
 * callPhone does not dial itself; it passes a closure and the method's own @Permission annotation
 * to CheckPermissionAspect. The dialing and an analytics event happen in callPhone_aroundBody0.
 */
package wj.retroaction.activity.app.service_module.contract.adapter;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.DisplayUtil;
import com.android.businesslibrary.aop.CheckPermissionAspect;
import com.android.businesslibrary.util.PhoneCallUtil;
import com.example.aop.annotation.Permission;

import java.lang.annotation.Annotation;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.activity.app.service_module.contract.bean.BasicInfoBean;
import wj.retroaction.activity.app.servicemodule.R;

public class BasicInfoAdapter extends BaseQuickAdapter<BasicInfoBean> {
    private static JoinPoint.StaticPart callPhonePoint = null;
    private static Annotation permissionAnnotation;
    static {
        Factory factory = new Factory("BasicInfoAdapter.java", BasicInfoAdapter.class);
        callPhonePoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "callPhone", "wj.retroaction.activity.app.service_module.contract.adapter.BasicInfoAdapter", "wj.retroaction.activity.app.service_module.contract.bean.BasicInfoBean", "item", "", "void"), 79);
    }
    public BasicInfoAdapter(int layoutResId, List<BasicInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BasicInfoBean item) {
        TextView title = (TextView) helper.convertView.findViewById(R.id.tv_basic_info_title);
        final TextView content = (TextView) helper.convertView.findViewById(R.id.tv_basic_info_content);
        final ImageView iv_right_img = (ImageView) helper.convertView.findViewById(R.id.iv_right_img);
        final View line = helper.convertView.findViewById(R.id.view_line);
        final View view_margin_bottom = helper.convertView.findViewById(R.id.view_margin_bottom);

        title.setText(item.getTitle());
        content.setText(item.getContent());
        // A positive padding swaps the divider for a spacer of that many dp. For example, 10 gives
        // a spacer height of DisplayUtil.dp2px(mContext, 10) pixels. Zero or a negative value
        // hides the spacer and shows the divider. Both branches set the visibility of both views,
        // so a reused row never keeps the other branch's state.
        if (item.getPaddingBottom() > 0) {
            line.setVisibility(View.GONE);
            view_margin_bottom.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view_margin_bottom.getLayoutParams(); //取控件当前的布局参数
            linearParams.height = DisplayUtil.dp2px(mContext, item.getPaddingBottom());
            view_margin_bottom.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
        } else {
            view_margin_bottom.setVisibility(View.GONE);
            line.setVisibility(View.VISIBLE);
        }

        // A right resource of -1 means no icon: the icon is hidden and no listeners are attached
        // in this pass.
        if (item.getRightRes() != -1) {
            iv_right_img.setVisibility(View.VISIBLE);

            content.setOnClickListener(new BasicInfoAdapter$1(this, item));
            iv_right_img.setOnClickListener(new BasicInfoAdapter$2(this, item));
        } else {
            iv_right_img.setVisibility(View.GONE);
        }
    }


    // The call runs through CheckPermissionAspect with this method's @Permission annotation.
    @Permission(Manifest.permission.CALL_PHONE)
    final void callPhone(BasicInfoBean item) {
        try {
            JoinPoint point = Factory.makeJP(callPhonePoint, this, this, item);
            CheckPermissionAspect aspect = CheckPermissionAspect.aspectOf();
            Object[] os = {this, item, point};
            ProceedingJoinPoint closurePoint = new BasicInfoAdapter$AjcClosure1(os).linkClosureAndJoinPoint(69648);
            // Reflection runs only while the cache is null; later calls reuse the stored
            // annotation.
            Annotation annotation = permissionAnnotation;
            if (annotation == null) {
                annotation = BasicInfoAdapter.class.getDeclaredMethod("callPhone", BasicInfoBean.class)
                        .getAnnotation(Permission.class);
                permissionAnnotation = annotation;
            }
            aspect.aroundJoinPoint(closurePoint, (Permission) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The body that runs when the aspect proceeds. It dials the item's service phone using the
     * adapter's context, then records a fixed analytics action for the current user id.
     */
    static final void callPhone_aroundBody0(BasicInfoAdapter adapter, BasicInfoBean item, JoinPoint point) {
        PhoneCallUtil.callPhone(adapter.mContext, item.getServicePhone());
        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),
                "RentContractDetail_HousekeeperTEL_click");
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
