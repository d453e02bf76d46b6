/*
 * Binds each string of the list, taken as an image address, into the row's image view through the
 * shared Glide helper.
 */
package wj.retroaction.app.activity.service_module.baoxiu.adapter;

import android.widget.ImageView;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.GlideUtils;

import java.util.List;

import wj.retroaction.app.activity.service_module.R;

/**
 * The photo strip of a repair or complaint detail: one picture per address.
 */
public class RepairDetailImageAdapter extends BaseQuickAdapter<String> {

    public RepairDetailImageAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView image = helper.getView(R.id.iv_repair_detail_image);
        // The default icon is passed for both of the helper's image arguments, so whichever one it
        // falls back to, the cell shows the same picture.
        GlideUtils.getInstance().LoadContextBitmap(mContext, item, image, R.mipmap.icon_repair_order_list_default,
                R.mipmap.icon_repair_order_list_default, GlideUtils.LOAD_BITMAP);
    }
}
