/*
 * Binds each home feature bean to a row. Each row gets the feature name, a circular icon loaded
 * through GlideUtils with a default image for the placeholder and error cases, and a click
 * listener that holds this adapter and the bean.
 */
package wj.retroaction.app.activity.main_module.adapter.home;

import android.widget.ImageView;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.GlideUtils;

import java.util.List;

import wj.retroaction.app.activity.findhouse_module.R;
import wj.retroaction.app.activity.main_module.bean.home.ModuleFeatureBean;

public class HomeFunctionAdapter extends BaseQuickAdapter<ModuleFeatureBean> {

    public HomeFunctionAdapter(int layoutResId, List<ModuleFeatureBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ModuleFeatureBean item) {
        helper.setText(R.id.tv_home_function, item.getFeature_name());
        ImageView iv_image = helper.getView(R.id.iv_home_function);
        GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getFeature_icon(), iv_image,
                R.mipmap.ic_default_function,
                R.mipmap.ic_default_function);

        // A new listener is set on every bind and replaces the one left from the view's previous
        // item, so a recycled row clicks through to the bean it now shows.
        helper.convertView.setOnClickListener(new HomeFunctionAdapter$1(this, item));
    }
}
