/*
 * Shows recommended houses row by row, with price, district, title and a rounded image. The
 * constructor stamps each bean with its list index and records the last index. convert uses those
 * values to give the first item a 15 dp left margin and the last item a 15 dp right margin. Every
 * other item gets no margin.
 */
package wj.retroaction.app.activity.main_module.adapter.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.DisplayUtil;
import com.android.baselibrary.util.GlideUtils;
import com.android.baselibrary.util.StringUtils;

import java.util.List;

import wj.retroaction.app.activity.findhouse_module.R;
import wj.retroaction.app.activity.main_module.bean.home.RecommendHouseBean;

public class HomeRecommendHouseAdapter extends BaseQuickAdapter<RecommendHouseBean> {

    /**
     * Index of the last item at construction; it stays 0 for a null or empty list.
     */
    private int mEndPosition;

    public HomeRecommendHouseAdapter(int layoutResId, List<RecommendHouseBean> data) {
        super(layoutResId, data);
        // Writing the index into each bean lets convert find the edge items from the bean alone,
        // without the holder's adapter position.
        for (int i = 0; data != null && i < data.size(); i++) {
            RecommendHouseBean recommendHouseBean = data.get(i);
            recommendHouseBean.setPosition(i);
        }
        if (data != null && data.size() > 0) {
            mEndPosition = data.size() - 1;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final RecommendHouseBean item) {
        LinearLayout ll_home_recommend = helper.getView(R.id.ll_home_recommend);
        TextView tv_home_recommend_price = helper.getView(R.id.tv_home_recommend_price);
        TextView tv_home_recommend_price_unit = helper.getView(R.id.tv_home_recommend_price_unit);
        TextView tv_home_recommend_address = helper.getView(R.id.tv_home_recommend_address);
        TextView tv_home_recommend_detail = helper.getView(R.id.tv_home_recommend_detail);
        ImageView iv_image = helper.getView(R.id.iv_home_recommend_house);


        // Example: with three items, index 0 gets the left margin, index 2 the right margin and
        // index 1 none. A single item is both first and last, but the first branch wins, so it
        // gets only the left margin.
        if (item.getPosition() == 0) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) ll_home_recommend.getLayoutParams();
            lp.setMargins(DisplayUtil.dp2px(mContext, 15), 0, 0, 0);
            ll_home_recommend.setLayoutParams(lp);
        } else if (item.getPosition() == mEndPosition) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) ll_home_recommend.getLayoutParams();
            lp.setMargins(0, 0, DisplayUtil.dp2px(mContext, 15), 0);
            ll_home_recommend.setLayoutParams(lp);
        } else {
            // Margins are cleared here because a recycled view may still carry an edge margin from
            // an earlier item.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) ll_home_recommend.getLayoutParams();
            lp.setMargins(0, 0, 0, 0);
            ll_home_recommend.setLayoutParams(lp);
        }

        // With no price the old price text is cleared, so a recycled view shows no stale
        // value. The unit is made INVISIBLE, not GONE, so the layout keeps its space.
        if (StringUtils.isNotEmpty(item.getPrice())) {
            tv_home_recommend_price.setText(item.getPrice());
            tv_home_recommend_price_unit.setVisibility(View.VISIBLE);
        } else {
            tv_home_recommend_price.setText("");
            tv_home_recommend_price_unit.setVisibility(View.INVISIBLE);
        }

        // District and title are set on every bind, so a recycled view shows no stale text.
        tv_home_recommend_address.setText(item.getDistrictName());
        tv_home_recommend_detail.setText(item.getTitle());

        GlideUtils.getInstance().LoadContextRoundAndCenterCropBitmapUp(mContext, item.getIndexImg(), iv_image,
                R.mipmap.ic_default_recommend_house,
                R.mipmap.ic_default_recommend_house,
                GlideUtils.LOAD_BITMAP,
                4);

        // A fresh listener replaces the previous one on each bind, so a recycled row opens its
        // current house.
        helper.convertView.setOnClickListener(new HomeRecommendHouseAdapter$1(this, item));

    }
}
