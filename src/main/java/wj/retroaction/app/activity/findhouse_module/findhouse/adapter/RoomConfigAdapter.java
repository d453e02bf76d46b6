/*
 * Binds each room-configuration item to a row by setting its name and loading its icon URL into
 * the row's image view through GlideUtils.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.adapter;

import android.widget.ImageView;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.GlideUtils;
import com.android.businesslibrary.bean.findhouse.DetailRoomConfigBean;

import java.util.List;

import wj.retroaction.app.activity.findhouse_module.R;

public class RoomConfigAdapter extends BaseQuickAdapter<DetailRoomConfigBean> {

    public RoomConfigAdapter(int layoutResId, List<DetailRoomConfigBean> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailRoomConfigBean item) {
        helper.setText(R.id.tv_text,item.getName());
        ImageView iv_image=helper.getView(R.id.iv_image); //配置图标
        // mContext comes from BaseQuickAdapter. image_default_bg is passed in both drawable slots,
        // so one default image serves for both of them.
        GlideUtils.getInstance().LoadContextBitmap(mContext,item.getUrl(),iv_image,R.mipmap.image_default_bg,R.mipmap.image_default_bg,GlideUtils.LOAD_BITMAP);
    }

    public void setData() {

    }
}
