/*
 * Binds online-payment push notices to list rows, writing the time, payment text, title and unread
 * marker in one chained call on the view holder.
 */
package wj.retroaction.app.activity.mine_module.message.adapter;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.businesslibrary.bean.pushbean.PushPayOnlineContentBean;

import java.util.List;

import wj.retroaction.app.activity.mine_module.R;

public class PayOnLineAdapter extends BaseQuickAdapter<PushPayOnlineContentBean> {

    public PayOnLineAdapter(int layoutId, List<PushPayOnlineContentBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PushPayOnlineContentBean item) {
        // The notice time is turned into a string because getStandardDate takes text; the unread
        // marker stays visible unless isread is exactly 1.
        helper.setText(R.id.tv_payonline_time, AppCommon.getStandardDate(item.getNoticeTime() + ""))
                .setText(R.id.tv_payonline_content, item.getPayContent())
                .setText(R.id.tv_payonline_title, item.getTitle())
                .setVisible(R.id.iv_payonline_isread, item.getIsread() != 1);
    }
}
