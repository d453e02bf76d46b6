/*
 * Binds home discount-house cards, each showing a rounded image and opening the item's banner
 * target when tapped. The constructor stamps every bean with its list index and keeps the last
 * index. convert reads those stamps to set margins: 20dp at the outer edges, plus a 10dp left gap
 * on every card after the first. Each bind attaches a listener from HomeDisCountHouseAdapter$1
 * that holds this adapter and the item.
 */
package wj.retroaction.app.activity.main_module.adapter.home;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.DisplayUtil;
import com.android.baselibrary.util.GlideUtils;

import java.util.List;

import wj.retroaction.app.activity.findhouse_module.R;
import wj.retroaction.app.activity.main_module.bean.home.RecommendBannerBean;

public class HomeDisCountHouseAdapter extends BaseQuickAdapter<RecommendBannerBean> {
    /**
     * Index of the last item. It stays 0 for a null or empty list; a single item then takes the
     * first-card branch and gets only the 20dp left margin.
     */
    private int mEndPosition;

    public HomeDisCountHouseAdapter(int layoutResId, List<RecommendBannerBean> data) {
        super(layoutResId, data);
        // Writes positions into the caller's beans once. convert compares these stamps rather than
        // the holder's position.
        for (int i = 0; data != null && i < data.size(); i++) {
            RecommendBannerBean recommendBannerBean = data.get(i);
            recommendBannerBean.setPosition(i);
        }
        if (data != null && data.size() > 0) {
            mEndPosition = data.size() - 1;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendBannerBean item) {
        LinearLayout ll_home_discount = helper.getView(R.id.ll_home_discount);
        ImageView iv_image = helper.getView(R.id.iv_home_discount_house);
        RecyclerView.LayoutParams layoutParams;
        // Example with three items (mEndPosition 2): the cards get 20dp left; then 10dp left; then
        // 10dp left and 20dp right. The cast needs ll_home_discount's parent to be the
        // RecyclerView.
        if (item.getPosition() == 0) {
            layoutParams = (RecyclerView.LayoutParams) ll_home_discount.getLayoutParams();
            layoutParams.setMargins(DisplayUtil.dp2px(mContext, 20), 0, 0, 0);
            ll_home_discount.setLayoutParams(layoutParams);
        } else if (item.getPosition() == mEndPosition) {
            layoutParams = (RecyclerView.LayoutParams) ll_home_discount.getLayoutParams();
            layoutParams.setMargins(DisplayUtil.dp2px(mContext, 10), 0, DisplayUtil.dp2px(mContext, 20), 0);
            ll_home_discount.setLayoutParams(layoutParams);
        } else {
            // Every branch sets all four margins, so a recycled view never keeps a margin from an
            // edge item it showed before.
            layoutParams = (RecyclerView.LayoutParams) ll_home_discount.getLayoutParams();
            layoutParams.setMargins(DisplayUtil.dp2px(mContext, 10), 0, 0, 0);
            ll_home_discount.setLayoutParams(layoutParams);
        }
        GlideUtils.getInstance().LoadContextRoundAndCeterCropBitmapDefault(mContext, item.getImg(), iv_image, R.mipmap.ic_default_discount_house, R.mipmap.ic_default_discount_house, GlideUtils.LOAD_BITMAP, 4);
        // A fresh listener per bind replaces the previous one on the recycled view, so a tap acts
        // on the item now shown.
        helper.convertView.setOnClickListener(new HomeDisCountHouseAdapter$1(this, item));
    }

}
