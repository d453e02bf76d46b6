/*
 * Binds service notices to rows of a recycler list; the notice code decides how the thumbnail is
 * scaled, which placeholder it falls back to, and which label comes before the number. The context
 * sits behind a SoftReference and is only read when the image load starts. Codes 18 and 19 label
 * the number as an order number and 14 as a contract number; any other code keeps the generic list
 * placeholder and sets no label.
 */
package wj.retroaction.app.activity.mine_module.message.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.GlideUtils;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;
import com.android.baselibrary.widget.RoundImageView;
import com.android.businesslibrary.bean.pushbean.ServiceNotificationBean;

import java.lang.ref.SoftReference;
import java.util.List;

import wj.retroaction.app.activity.mine_module.R;

public class ServiceNotificationAdapter extends IshangzuRecyclerAdapter<ServiceNotificationBean> {

    List<ServiceNotificationBean> mDatas;
    private SoftReference<Context> mSoftReference;

    public ServiceNotificationAdapter(Context context, int listitem, List<ServiceNotificationBean> mDatas) {
        super(context, listitem, mDatas);
        this.mDatas = mDatas;
        mSoftReference = new SoftReference<>(context);
    }

    @Override
    public void convert(BaseViewHolder holder, int position, ServiceNotificationBean item) {

        holder.setText(R.id.tv_service_notification_title, item.getHead());
        holder.setText(R.id.tv_service_notification_content, item.getContent());
        // If the notice time is text that is not a number, Long.valueOf throws, and the exception
        // leaves convert before the image is bound.
        holder.setText(R.id.tv_service_notification_time, AppCommon.formatTime(Long.valueOf(item.getNoticeTime())));


        RoundImageView ivImage = holder.getView(R.id.iv_service_notification_icon);
        ivImage.setRectAdius(5f);


        // The placeholder used for every code other than 18, 19 and 14.
        int defaultIcon = R.mipmap.default_liebiao_image;

        // The scale type and label are only set in these branches, so for any other code a
        // recycled row keeps the scale type and label from the item it showed before.
        if (item.getNoticeCode() == 18) {
            ivImage.setScaleType(ImageView.ScaleType.FIT_XY);
            defaultIcon = R.mipmap.default_clean_order_month;
            holder.setText(R.id.tv_service_notification_order_head, "订单编号:");
        } else if (item.getNoticeCode() == 19) {//19.维修通知
            ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            defaultIcon = R.mipmap.icon_repair_default;
            holder.setText(R.id.tv_service_notification_order_head, "订单编号:");
        } else if (item.getNoticeCode() == 14) {//14.合同签约 合同编号
            ivImage.setScaleType(ImageView.ScaleType.FIT_XY);
            // Contract notices reuse the repair placeholder but stretch it with FIT_XY.
            defaultIcon = R.mipmap.icon_repair_default;
            holder.setText(R.id.tv_service_notification_order_head, "合同编号:");
        }
        // The number is written for every code, even when no label branch ran.
        holder.setText(R.id.tv_service_notification_order_id, item.getOrder_no());
        // The chosen resource serves as both placeholder and error image; a cleared soft reference
        // hands the loader a null context.
        GlideUtils.getInstance().LoadContextBitmapCache(mSoftReference.get(), item.getImg_src(), ivImage, defaultIcon, defaultIcon, GlideUtils.LOAD_BITMAP);
    }


}
