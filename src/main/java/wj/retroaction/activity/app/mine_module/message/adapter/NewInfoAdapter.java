/*
 * Binds push news notices into list rows: title, synopsis and formatted notice time go into text
 * views, an unread marker shows unless isread equals 1, and the image is loaded through GlideUtils
 * only when its string is non-empty.
 */
package wj.retroaction.activity.app.mine_module.message.adapter;

import android.view.View;
import android.widget.ImageView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.GlideUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.bean.pushbean.PushNewInfoContentBean;

import java.util.List;

import wj.retroaction.activity.app.minemodule.R;

public class NewInfoAdapter extends BaseQuickAdapter<PushNewInfoContentBean> {
    public NewInfoAdapter(int layoutId, List<PushNewInfoContentBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PushNewInfoContentBean item) {
        helper.setText(R.id.tv_newinfo_title,item.getTitle())
              .setText(R.id.tv_newinfo_time, AppCommon.getStandardDate(item.getNoticeTime()+""))
              .setText(R.id.tv_newinfo_content,item.getSynopsis())
                .setVisible(R.id.iv_newinfo_isread,item.getIsread()!=1)
                ;
        ImageView imageView=helper.getView(R.id.iv_newinfo_img);
        // Both branches set visibility so a recycled row never keeps the state left by the item it
        // showed before.
        if (StringUtils.isEmpty(item.getImg())){
            imageView.setVisibility(View.GONE);
        }else {
            imageView.setVisibility(View.VISIBLE);
            GlideUtils.getInstance().LoadContextBitmap(mContext,item.getImg(),imageView,0,0,GlideUtils.LOAD_BITMAP);
        }
    }
}
