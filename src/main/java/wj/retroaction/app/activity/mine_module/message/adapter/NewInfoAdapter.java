/*
 * Binds recommended-content push notices to list rows: title, a time from
 * AppCommon.getStandardDate, synopsis and an unread marker, plus an image shown only when the item
 * has one.
 */
package wj.retroaction.app.activity.mine_module.message.adapter;

import android.view.View;
import android.widget.ImageView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.GlideUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.bean.pushbean.PushRecommendContentBean;

import java.util.List;

import wj.retroaction.app.activity.mine_module.R;

public class NewInfoAdapter extends BaseQuickAdapter<PushRecommendContentBean> {

    public NewInfoAdapter(int layoutId, List<PushRecommendContentBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PushRecommendContentBean item) {
        // The unread marker shows for every isread value except 1, and the notice time is turned
        // into a string before formatting.
        helper.setText(R.id.tv_newinfo_title, item.getTitle())
                .setText(R.id.tv_newinfo_time, AppCommon.getStandardDate(item.getNoticeTime() + ""))
                .setText(R.id.tv_newinfo_content, item.getSynopsis())
                .setVisible(R.id.iv_newinfo_isread, item.getIsread() != 1);
        ImageView img = helper.getView(R.id.iv_newinfo_img);
        // Both branches set visibility because rows are recycled, so a row that hid its image for
        // one item must show it again for the next.
        if (StringUtils.isEmpty(item.getImg())) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
            // 0 is passed for both fallback images, and the context is the base adapter's
            // mContext.
            GlideUtils.getInstance().LoadContextBitmap(mContext, item.getImg(), img, 0, 0, GlideUtils.LOAD_BITMAP);
        }
    }
}
