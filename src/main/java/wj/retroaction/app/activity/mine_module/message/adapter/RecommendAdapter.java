/*
 * Binds recommended push content to rows of a recycler list, writing the title, synopsis and
 * formatted time and a red dot for unread items. It then loads a rounded-corner cover image, with
 * the same placeholder used while loading and on failure.
 */
package wj.retroaction.app.activity.mine_module.message.adapter;

import android.content.Context;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.GlideUtils;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;
import com.android.baselibrary.widget.RoundImageView;
import com.android.businesslibrary.bean.pushbean.PushRecommendContentBean;

import java.util.List;

import wj.retroaction.app.activity.mine_module.R;

/**
 * 推送消息中心--推荐消息
 */
public class RecommendAdapter extends IshangzuRecyclerAdapter<PushRecommendContentBean> {

    /**
     * Held by a plain reference, so the context stays alive as long as this adapter does; it is
     * used for image loading.
     */
    Context context;
    List<PushRecommendContentBean> mDatas;

    public RecommendAdapter(Context context, int listitem, List<PushRecommendContentBean> mDatas) {
        super(context, listitem, mDatas);
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    public void convert(BaseViewHolder holder, int position, PushRecommendContentBean item) {
        holder.setText(R.id.tv_recommend_title, item.getTitle());
        holder.setText(R.id.tv_recommend_des, item.getSynopsis());
        // If the notice time is text that is not a number, Long.valueOf throws, and with no catch
        // here the exception leaves convert.
        holder.setText(R.id.tv_recommend_time, AppCommon.formatTime(Long.valueOf(item.getNoticeTime())));
        //是否已读（0未读,1已读）
        holder.setVisible(R.id.iv_recommend_red_point, item.getIsread() == 0);

        RoundImageView imageView = holder.getView(R.id.iv_recommend_icon);
        // The corner radius is set before the load starts, so the loaded image is drawn rounded.
        imageView.setRectAdius(5f);
        GlideUtils.getInstance().LoadContextBitmapCache(context, item.getImg(), imageView, R.mipmap.default_liebiao_image, R.mipmap.default_liebiao_image, GlideUtils.LOAD_BITMAP);
    }
}
