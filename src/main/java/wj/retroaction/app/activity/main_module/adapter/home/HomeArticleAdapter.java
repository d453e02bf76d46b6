/*
 * Binds home article cards, each showing a title and a rounded image and opening the item's banner
 * target when tapped. The constructor stamps every bean with its list index and records the last
 * index. convert uses those stamps to give only the first card a leading margin and only the last
 * card a trailing one. Each bind also installs a listener from HomeArticleAdapter$1 that carries
 * this adapter and the bound item.
 */
package wj.retroaction.app.activity.main_module.adapter.home;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.DisplayUtil;
import com.android.baselibrary.util.GlideUtils;

import java.util.List;

import wj.retroaction.app.activity.findhouse_module.R;
import wj.retroaction.app.activity.main_module.bean.home.RecommendBannerBean;

public class HomeArticleAdapter extends BaseQuickAdapter<RecommendBannerBean> {
    /**
     * Index of the last item. It stays 0 for a null or empty list and is 0 for a single item,
     * where the first-card branch wins, so that card gets only a left margin.
     */
    private int mEndPosition;

    public HomeArticleAdapter(int layoutResId, List<RecommendBannerBean> data) {
        super(layoutResId, data);
        // Mutates the passed beans. Positions are set only here, and convert relies on these
        // stamps rather than on the holder's position.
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
        LinearLayout ll_home_article = helper.getView(R.id.ll_home_article);
        RecyclerView.LayoutParams layoutParams;
        // Example with three items: the positions are 0, 1 and 2 and mEndPosition is 2, so the
        // cards get a 15dp left margin, no margins, and a 15dp right margin. The cast requires
        // ll_home_article's parent to be the RecyclerView.
        if (item.getPosition() == 0) {
            layoutParams = (RecyclerView.LayoutParams) ll_home_article.getLayoutParams();
            layoutParams.setMargins(DisplayUtil.dp2px(mContext, 15), 0, 0, 0);
            ll_home_article.setLayoutParams(layoutParams);
        } else if (item.getPosition() == mEndPosition) {
            layoutParams = (RecyclerView.LayoutParams) ll_home_article.getLayoutParams();
            layoutParams.setMargins(0, 0, DisplayUtil.dp2px(mContext, 15), 0);
            ll_home_article.setLayoutParams(layoutParams);
        } else {
            // Resetting to zero is needed because a recycled view keeps any margin it was given
            // while showing an edge item.
            layoutParams = (RecyclerView.LayoutParams) ll_home_article.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            ll_home_article.setLayoutParams(layoutParams);
        }
        TextView tv_home_recommend_price = helper.getView(R.id.tv_home_article);
        ImageView iv_image = helper.getView(R.id.iv_home_article);
        tv_home_recommend_price.setText(item.getTitle());
        GlideUtils.getInstance().LoadContextRoundAndCenterCropBitmapUp(mContext, item.getImg(), iv_image, R.mipmap.ic_default_article, R.mipmap.ic_default_article, GlideUtils.LOAD_BITMAP, 4);

        // A new listener on every bind replaces the one left on a recycled view, so a tap acts on
        // the item shown now.
        helper.convertView.setOnClickListener(new HomeArticleAdapter$1(this, item));
    }
}
