/*
 * Binds each room-configuration row: the item's name is written into the text view, and its URL is
 * loaded into the image view through the shared GlideUtils instance.
 */
package wj.retroaction.activity.app.findhouse_module.adapter;

import android.widget.ImageView;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.GlideUtils;
import com.android.businesslibrary.bean.findhouse.DetailRoomConfigBean;

import java.util.List;

import wj.retroaction.activity.app.findhousemodule.R;

public class RoomConfigAdapter extends BaseQuickAdapter<DetailRoomConfigBean> {
    public RoomConfigAdapter(int layoutResId, List<DetailRoomConfigBean> datas) {
        super(layoutResId, datas);

    }

    public void setData() {

    }

    @Override
    protected void convert(BaseViewHolder helper, DetailRoomConfigBean item) {
        //设置数据
        helper.setText(R.id.tv_text, item.getName());

        ImageView iv_image = helper.getView(R.id.iv_image);
        // mContext is inherited from BaseQuickAdapter, since it is not declared here; the same
        // default image resource is passed in both image-resource arguments.
        GlideUtils.getInstance().LoadContextBitmap(mContext, item.getUrl(), iv_image, R.mipmap.image_default_bg, R.mipmap.image_default_bg, GlideUtils.LOAD_BITMAP);
    }
}
