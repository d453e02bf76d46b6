/*
 * Binds community push notices to list rows through BaseQuickAdapter's convert hook. Each row gets
 * its titles, type, a time from AppCommon.getStandardDate and an unread marker, and shows a cover
 * image only when the item has one.
 */
package wj.retroaction.app.activity.mine_module.message.adapter;

import android.view.View;
import android.widget.ImageView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.GlideUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.bean.pushbean.PushCommunityContentBean;

import java.util.List;

import wj.retroaction.app.activity.mine_module.R;

public class CommunityAdapter extends BaseQuickAdapter<PushCommunityContentBean> {

    public CommunityAdapter(int layoutId, List<PushCommunityContentBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PushCommunityContentBean item) {

        helper.setText(R.id.tv_community_maintitle, item.getMainTitle())
                .setText(R.id.tv_community_title, item.getTitle())
                .setText(R.id.tv_community_type, item.getType())
                .setVisible(R.id.iv_community_isread, item.getIsread() != 1)//是否已读
                .setText(R.id.tv_community_time, AppCommon.getStandardDate(item.getNoticeTime() + ""));
        ImageView img = helper.getView(R.id.iv_community_img);
        // Visibility is set in both branches because rows are recycled; without setting VISIBLE, a
        // row that once hid its image would stay hidden for the next item.
        if (StringUtils.isEmpty(item.getMainImg())) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
            // mContext comes from the base adapter, and 0 is passed for both fallback images.
            GlideUtils.getInstance().LoadContextBitmap(mContext, item.getMainImg(), img, 0, 0, GlideUtils.LOAD_BITMAP);
        }
    }

}
