/*
 * Binds push community notices into list rows: main title, title and type go into text views, the
 * notice time is formatted by AppCommon.getStandardDate, an unread marker is shown unless isread
 * equals 1, and the main image is loaded through GlideUtils only when its string is non-empty.
 */
package wj.retroaction.activity.app.mine_module.message.adapter;

import android.view.View;
import android.widget.ImageView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.GlideUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.bean.pushbean.PushCommunityContentBean;

import java.util.List;

import wj.retroaction.activity.app.minemodule.R;

public class CommunityAdapter extends BaseQuickAdapter<PushCommunityContentBean> {
    public CommunityAdapter(int layoutId, List<PushCommunityContentBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PushCommunityContentBean item) {
        helper.setText(R.id.tv_community_maintitle,item.getMainTitle())
              .setText(R.id.tv_community_title,item.getTitle())
             .setText(R.id.tv_community_type,item.getType())
                .setVisible(R.id.iv_community_isread,item.getIsread()!=1)
                .setText(R.id.tv_community_time, AppCommon.getStandardDate(item.getNoticeTime()+""));
        ImageView imageView=helper.getView(R.id.iv_community_img);
        // Visibility is set in both branches because rows are recycled; without setting VISIBLE
        // again, a row that earlier hid its image would stay hidden for an item that has one.
        if (StringUtils.isEmpty(item.getMainImg())){
            imageView.setVisibility(View.GONE);
        }else {
            imageView.setVisibility(View.VISIBLE);
            GlideUtils.getInstance().LoadContextBitmap(mContext,item.getMainImg(),imageView,0,0,GlideUtils.LOAD_BITMAP);
        }
    }
}
