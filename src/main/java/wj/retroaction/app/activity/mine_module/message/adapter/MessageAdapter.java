/*
 * Binds each MessageBean to a message-centre row in one chained call on the view holder: a local
 * icon resource, title, abstract, time text, and a tag marker that shows only when isTag is true.
 */
package wj.retroaction.app.activity.mine_module.message.adapter;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;

import java.util.List;

import wj.retroaction.app.activity.mine_module.R;
import wj.retroaction.app.activity.mine_module.message.bean.MessageBean;

public class MessageAdapter extends BaseQuickAdapter<MessageBean> {

    public MessageAdapter(int layoutId, List<MessageBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        // Visibility is set on every bind, so a recycled row never keeps an earlier item's tag.
        helper.setImageResource(R.id.iv_message_icon, item.getIconRes())
                .setText(R.id.tv_message_title, item.getTitle())
                .setText(R.id.tv_message_abstract, item.getMsg_abstract())
                .setText(R.id.tv_message_time, item.getTime())
                .setVisible(R.id.iv_message_tag, item.isTag());

    }

}
