/*
 * Binds article notifications to rows of a recycler list: each row gets the notice title, a
 * content line that starts with the author, a formatted time, the article title and a rounded
 * thumbnail. The context is held through a SoftReference and is only read when the image load
 * starts. All binding runs inside one try block, so an item that throws partway stops binding for
 * that row, and the later views keep whatever they showed before.
 */
package wj.retroaction.app.activity.mine_module.message.adapter;

import android.content.Context;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.GlideUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;
import com.android.baselibrary.widget.RoundImageView;
import com.android.businesslibrary.bean.pushbean.ArticleNotificationBean;
import com.android.businesslibrary.widget.emoji.EmojiUtil;
import com.igexin.sdk.GTServiceManager;

import java.lang.ref.SoftReference;
import java.util.List;

import wj.retroaction.app.activity.mine_module.R;

public class ArticleNotificationAdapter extends IshangzuRecyclerAdapter<ArticleNotificationBean> {

    /**
     * Holds the same list that was passed to the base adapter.
     */
    List<ArticleNotificationBean> mDatas;
    private SoftReference<Context> mSoftReference;

    public ArticleNotificationAdapter(Context context, int listitem, List<ArticleNotificationBean> mDatas) {
        super(context, listitem, mDatas);
        this.mDatas = mDatas;
        mSoftReference = new SoftReference<>(context);
    }

    @Override
    public void convert(BaseViewHolder holder, int position, ArticleNotificationBean item) {

        try {
            holder.setText(R.id.tv_article_notification_title, item.getHead());

            // The empty defaults keep missing fields out of the concatenation; for an author A and
            // an empty content the line is just A.
            String author = "";
            String authorContent = "";
            if (StringUtils.isNotEmpty(item.getAnswer_author())) {
                author = item.getAnswer_author();
            }
            if (StringUtils.isNotEmpty(item.getContent())) {
                authorContent = item.getContent();
            }
            String content = author + authorContent;

            // The author is passed on its own together with R.color.black, so EmojiUtil can style
            // that prefix apart from the rest; the context comes from the push SDK's
            // GTServiceManager, not from the adapter.
            holder.setText(R.id.tv_article_notification_content, EmojiUtil.handlerTextToEmojiSpannable(content, GTServiceManager.context, author, R.color.black));
            // If the notice time is text that is not a number, Long.valueOf throws, and the catch
            // ends binding for this row before the article title and image are set.
            holder.setText(R.id.tv_article_notification_time, AppCommon.formatTime(Long.valueOf(item.getNoticeTime())));
            holder.setText(R.id.tv_article_notification_article_title, item.getArticle_title());

            RoundImageView ivImage = holder.getView(R.id.iv_article_notification_icon);
            ivImage.setRectAdius(5f);
            // If the soft reference has been cleared, the loader receives a null context; the same
            // placeholder is used while loading and on failure.
            GlideUtils.getInstance().LoadContextBitmapCache(mSoftReference.get(), item.getImg_src(), ivImage, R.mipmap.default_liebiao_image, R.mipmap.default_liebiao_image, GlideUtils.LOAD_BITMAP);


        } catch (Exception e) {
            e.getStackTrace();
        }
    }
}
