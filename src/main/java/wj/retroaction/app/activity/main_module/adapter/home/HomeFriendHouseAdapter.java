/*
 * Binds home friend-house cards, each showing the item's title in the address text view, a rounded
 * image, and a tap that opens the banner target. The constructor stamps every bean with its list
 * index and stores the last index. convert uses those stamps so that only the first card gets a
 * 15dp left margin and only the last gets a 15dp right margin. Each bind attaches a listener from
 * HomeFriendHouseAdapter$1 holding this adapter and the item.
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

public class HomeFriendHouseAdapter extends BaseQuickAdapter<RecommendBannerBean> {
    /**
     * Index of the last item. It stays 0 for a null or empty list; with one item, the first-card
     * branch wins and the card gets no right margin.
     */
    private int mEndPosition;

    public HomeFriendHouseAdapter(int layoutResId, List<RecommendBannerBean> data) {
        super(layoutResId, data);
        // Mutates the caller's beans. Positions are stamped only here, and convert uses them
        // instead of the holder's position.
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
        LinearLayout ll_home_friend = helper.getView(R.id.ll_home_friend);
        TextView tv_home_friend_house_address = helper.getView(R.id.tv_home_friend_house_address);
        ImageView iv_image = helper.getView(R.id.iv_home_friend_house);
        RecyclerView.LayoutParams layoutParams;
        // Example with three items (mEndPosition 2): the cards get 15dp left, no margins, then
        // 15dp right. The cast requires ll_home_friend's parent to be the RecyclerView.
        if (item.getPosition() == 0) {
            layoutParams = (RecyclerView.LayoutParams) ll_home_friend.getLayoutParams();
            layoutParams.setMargins(DisplayUtil.dp2px(mContext, 15), 0, 0, 0);
            ll_home_friend.setLayoutParams(layoutParams);
        } else if (item.getPosition() == mEndPosition) {
            layoutParams = (RecyclerView.LayoutParams) ll_home_friend.getLayoutParams();
            layoutParams.setMargins(0, 0, DisplayUtil.dp2px(mContext, 15), 0);
            ll_home_friend.setLayoutParams(layoutParams);
        } else {
            // The zero reset clears margins that a recycled view kept from an edge item it showed
            // earlier.
            layoutParams = (RecyclerView.LayoutParams) ll_home_friend.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            ll_home_friend.setLayoutParams(layoutParams);
        }
        tv_home_friend_house_address.setText(item.getTitle());
        GlideUtils.getInstance().LoadContextRoundAndCenterCropBitmapUp(mContext, item.getImg(), iv_image, R.mipmap.ic_default_friend_house, R.mipmap.ic_default_friend_house, GlideUtils.LOAD_BITMAP, 4);
        // A new listener per bind replaces the previous one on the recycled view, so a tap uses
        // the item shown now.
        helper.convertView.setOnClickListener(new HomeFriendHouseAdapter$1(this, item));
    }

}
