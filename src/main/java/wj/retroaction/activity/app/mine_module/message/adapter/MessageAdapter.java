/*
 * Binds MessageBean entries into message rows, setting an icon resource, title, abstract, time
 * text and the visibility of a tag marker from each bean.
 */
package wj.retroaction.activity.app.mine_module.message.adapter;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;

import java.util.List;

import wj.retroaction.activity.app.mine_module.message.bean.MessageBean;
import wj.retroaction.activity.app.minemodule.R;

/**
 * 消息适配器
 */
public class MessageAdapter extends BaseQuickAdapter<MessageBean>{
    public MessageAdapter(int layoutId, List<MessageBean> datas) {
        super(layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        // The calls are chained because each setter on the holder returns it; the tag marker is
        // visible exactly when isTag returns true.
        helper.setImageResource(R.id.iv_message_icon,item.getIconRes())
                .setText(R.id.tv_message_title,item.getTitle())
                .setText(R.id.tv_message_abstract,item.getMsg_abstract())
                .setText(R.id.tv_message_time,item.getTime())
                .setVisible(R.id.iv_message_tag,item.isTag());

    }
}
