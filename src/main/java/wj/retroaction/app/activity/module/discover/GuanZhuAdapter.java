/*
 * Binds a list of TalksBean posts to list rows, reusing each row's views through a holder kept in
 * the row view's tag. getView fills in the author, the content with an optional clickable "#tag#"
 * prefix, the time, the counts, the sex icon, the avatar, the images and the like state. It also
 * wires taps to open a tag page, a user's home page, the login screen or an image pager. A tap on
 * the like area changes the row and the bean at once, then NETORK_zan or NETWORK_deleteZan posts
 * the change, each first cancelling that post's pending requests through the tags kept in
 * postTagList.
 */
package wj.retroaction.app.activity.module.discover;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.BitmapUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jsoup.helper.StringUtil;

import wj.retroaction.app.activity.R;
import com.android.baselibrary.base.BaseApplication;
import wj.retroaction.app.activity.bean.BaseResponse;
import wj.retroaction.app.activity.bean.BaseResponseBean;
import wj.retroaction.app.activity.module.discover.bean.TalksBean;
import wj.retroaction.app.activity.module.login.LoginActivity;
import wj.retroaction.app.activity.module.mine.MyHomePage;
import wj.retroaction.app.activity.module.tagtabfragment.TagTabActivity;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.AppCommon;
import wj.retroaction.app.activity.utils.ClickEventUtils;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.DateUtils;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.StringUtils;
import wj.retroaction.app.activity.widget.MultiImageView;
import wj.retroaction.app.activity.widget.NoScrollGridView;
import wj.retroaction.app.activity.widget.activitystartanimation.ImagePagerActivity;
import wj.retroaction.app.activity.widget.activitystartanimation.widget.ImageInfo;

/**
 * The adapter reads datas directly rather than keeping its own copy, so getCount, getItem and
 * getItemId all index the list passed to the constructor.
 */
public class GuanZhuAdapter extends BaseAdapter {
    private Context context;
    private List<TalksBean> datas;
    private BitmapUtils bitmapUtils;
    private BaseApplication mApplication;
    private DisplayImageOptions options;

    private LayoutInflater mInflater;
    private DisplayImageOptions option2;
    private Dialog dialog;
    private ArrayList<ImageInfo> imgImageInfos = new ArrayList<ImageInfo>();

    /**
     * Tags of like and unlike requests sent from this adapter, each formed as the post id, an
     * underscore and a millisecond time, so cancelPostsFor can pick out one post's requests by
     * prefix.
     */
    private List<String> postTagList = new ArrayList<String>();

    /**
     * Builds the inflater and both image option sets once, so every getView call shares them;
     * datas is kept by reference, so changes to that list show up after the list view is told to
     * refresh.
     */
    public GuanZhuAdapter(Context context, List<TalksBean> datas, BaseApplication mApplication) {
        this.context = context;
        this.datas = datas;
        this.mApplication = mApplication;
        mInflater = LayoutInflater.from(context);
        bitmapUtils = new BitmapUtils(context);

        // Plain options with memory and disk caching and one drawable shown while loading and on
        // failure.
        options = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .showImageOnFail(R.drawable.ic_roud1).showImageOnLoading(R.drawable.ic_roud1).build();
        // Avatar options: the same caching, a different placeholder, and corners rounded with
        // radius 10 by RoundedBitmapDisplayer.
        option2 = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .showImageOnFail(R.drawable.ic_round).showImageOnLoading(R.drawable.ic_round)
                //设置图片圆角
                .displayer(new RoundedBitmapDisplayer(10))
                .build();
    }

    @Override
    public int getCount() {
        // A null datas would throw here; an empty list simply yields no rows.
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it moves with the row when items are inserted or
        // removed.
        return position;
    }

    /**
     * When view is non-null it was inflated here earlier and its tag already holds an
     * LJ_ViewHolder, so the code below must reset every field it uses or a recycled row could keep
     * the previous post's values.
     */
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final LJ_ViewHolder viewHolder;
        final TalksBean articleBean = (TalksBean) getItem(position);
        if (view == null) {
            // attachToRoot is false because the list attaches the returned view itself; passing
            // parent still lets the layout's own params apply.
            view = mInflater.inflate(R.layout.listview_guangchang_item, parent, false);
            viewHolder = new LJ_ViewHolder();

            viewHolder.linju_item_head = (ImageView) view.findViewById(R.id.linju_item_head);
            viewHolder.linju_item_title = (TextView) view.findViewById(R.id.linju_item_title);
            viewHolder.linju_item_sex = (ImageView) view.findViewById(R.id.linju_item_sex);
            //文章描述
            viewHolder.linju_item_content = (TextView) view.findViewById(R.id.linju_item_content);
            viewHolder.linju_item_time = (TextView) view.findViewById(R.id.linju_item_time);
            viewHolder.linju_item_num_zan = (TextView) view.findViewById(R.id.linju_item_num_zan);
            viewHolder.linju_item_num_taolun = (TextView) view.findViewById(R.id.linju_item_num_taolun);

            viewHolder.zanBtn = (ImageView) view.findViewById(R.id.zanBtn);
            viewHolder.linju_item_dantu = (ImageView) view.findViewById(R.id.linju_item_dantu);
            viewHolder.linju_item_duotu = (NoScrollGridView) view.findViewById(R.id.linju_item_duotu);

            viewHolder.zan_layout = (LinearLayout) view.findViewById(R.id.zan_layout);
            viewHolder.premName = (TextView) view.findViewById(R.id.premName);

            viewHolder.multiImageView = (MultiImageView) view.findViewById(R.id.multiImagView);

            // Storing the holder lets later calls with a recycled view skip all the findViewById
            // lookups above.
            view.setTag(viewHolder);
        } else {
            viewHolder = (LJ_ViewHolder) view.getTag();
        }

        // A null nickname sets an empty string rather than skipping, so a recycled row does not
        // keep the previous author's name.
        if (articleBean.getNickname() != null) {
            viewHolder.linju_item_title.setText(articleBean.getNickname());
        } else {
            viewHolder.linju_item_title.setText("");
        }

        // The content has three layouts: empty content with or without a tag name, content with a
        // tag name, and content without one.
        String shuoshuo = articleBean.getContent();
        if (StringUtils.isEmpty(shuoshuo)) {
            viewHolder.linju_item_content.setVisibility(View.VISIBLE);
            // With empty content and a tag name, the text becomes just "#tag#"; for tag name
            // "food" that is "#food#", and the span end of length plus 2 is 6, covering both hash
            // marks.
            if (articleBean.getTalksTagsName() != null) {
                String contentStr = "";
                if (StringUtils.isEmpty(shuoshuo)) {
                    contentStr = "#" + articleBean.getTalksTagsName() + "#";
                } else {
                    contentStr = "#" + articleBean.getTalksTagsName() + "#" + shuoshuo;
                }

                Spannable span = new SpannableString(contentStr);
                // Tapping the tag opens TagTabActivity with the tag name and the id as a string,
                // but only for a nonzero id; a zero id makes the tap do nothing.
                span.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        int tagId = articleBean.getTalksTagsId();
                        if (tagId != 0) {
                            Intent intent = new Intent(context, TagTabActivity.class);
                            intent.putExtra("tagName", articleBean.getTalksTagsName());
                            intent.putExtra("tag", tagId + "");
                            Log.v("tagId===>", tagId + "");
                            context.startActivity(intent);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(0xFFFF0000);
                        ds.setUnderlineText(false);
                    }
                }, 0, articleBean.getTalksTagsName().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                viewHolder.linju_item_content.setText(span);
                // LinkMovementMethod is what passes taps on a TextView to its ClickableSpans;
                // without it the tag would look styled but not respond.
                viewHolder.linju_item_content.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                // With no tag name, the empty content is set as is, clearing any text left in a
                // recycled row.
                viewHolder.linju_item_content.setText(articleBean.getContent());
            }
        } else {
            if (articleBean != null) {
                // With content but no tag name the content is shown as plain text; with a tag it
                // gets a clickable "#tag#" prefix.
                if (StringUtils.isNotEmpty(articleBean.getTalksTagsName())) {
                    viewHolder.linju_item_content.setVisibility(View.VISIBLE);
                    // For tag "food" and content "hi" this gives "#food#hi"; the span again runs
                    // from 0 to 6, so only "#food#" is clickable and "hi" stays plain.
                    String contentStr = "#" + articleBean.getTalksTagsName() + "#" + shuoshuo;
                    Spannable span = new SpannableString(contentStr);
                    span.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            int tagId = articleBean.getTalksTagsId();
                            if (tagId != 0) {
                                Intent intent = new Intent(context, TagTabActivity.class);
                                intent.putExtra("tagName", articleBean.getTalksTagsName());
                                intent.putExtra("tag", tagId + "");
                                Log.v("tagId===>", tagId + "");
                                context.startActivity(intent);
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(0xFFFF0000);
                            ds.setUnderlineText(false);
                        }
                    }, 0, articleBean.getTalksTagsName().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    viewHolder.linju_item_content.setText(span);
                    viewHolder.linju_item_content.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    viewHolder.linju_item_content.setVisibility(View.VISIBLE);
                    viewHolder.linju_item_content.setText(shuoshuo);
                }
            } else {
                viewHolder.linju_item_content.setVisibility(View.GONE);
            }
        }

        // createdAt is in milliseconds and is divided by 1000 before formatting, so 90000 becomes
        // 90; when it is 0 the time text is not set at all.
        if (articleBean.getCreatedAt() != 0) {
            String dateStr = DateUtils.convertTimeToFormat(articleBean.getCreatedAt() / 1000);
            viewHolder.linju_item_time.setText(dateStr);
        }

        // The count is written as a decimal string because the like click later parses this text
        // back into a number.
        viewHolder.linju_item_num_zan.setText(articleBean.getThumbupCount() + "");
        viewHolder.linju_item_sex.setVisibility(View.VISIBLE);
        // Only a sex value of 0 gets the girl drawable; every other value gets the boy drawable.
        if (articleBean.getSex() == 0) {
            viewHolder.linju_item_sex.setBackgroundResource(R.drawable.sex_girl_color);
        } else {
            viewHolder.linju_item_sex.setBackgroundResource(R.drawable.sex_boy_color);
        }

        viewHolder.linju_item_num_taolun.setText(articleBean.getCommentCount() + "");

        // The avatar URL gets a fixed suffix, is stored as the view's tag, and the placeholder is
        // shown before ImageLoader loads it with the rounded options; when the avatar is null the
        // head view is left as it was.
        if (articleBean.getAvatar() != null) {
            String headurl = articleBean.getAvatar() + "@200h_200w_1e_1c";
            viewHolder.linju_item_head.setTag(headurl);
            viewHolder.linju_item_head.setImageResource(R.drawable.ic_round);
            if (viewHolder.linju_item_head.getTag() != null && viewHolder.linju_item_head.getTag().equals(headurl)) {
                ImageLoader.getInstance().displayImage(headurl, viewHolder.linju_item_head, option2);
            }
        }

        // The zanBtn tag mirrors the icon, Integer 0 for not liked and 1 for liked; when logged
        // out the row always shows not liked, whatever the bean says.
        if (AppCommon.isLogin()) {
            if (articleBean.getIsThumbup() == 0) {
                viewHolder.zanBtn.setBackgroundResource(R.drawable.zan);
                viewHolder.zanBtn.setTag(0);
            } else {
                viewHolder.zanBtn.setBackgroundResource(R.drawable.zan_red);
                viewHolder.zanBtn.setTag(1);
            }
        } else {
            viewHolder.zanBtn.setBackgroundResource(R.drawable.zan);
            viewHolder.zanBtn.setTag(0);
        }

        // A null premName also clears the text so recycled rows stay correct.
        if (articleBean.getPremName() != null) {
            viewHolder.premName.setText(articleBean.getPremName());
        } else {
            viewHolder.premName.setText("");
        }

        /**
         * 设置图片
         */
        if (!StringUtil.isBlank(articleBean.getMainImg())) {
            // mainImg is a comma-separated list, for example "a.jpg,b.jpg" gives two entries and
            // "a.jpg" one; String.split drops trailing empty pieces but keeps an empty one between
            // two commas.
            final ArrayList<String> imgList = new ArrayList<String>();
            if (articleBean.getMainImg().contains(",")) {
                String[] imgs = articleBean.getMainImg().split(",");
                for (int i = 0; i < imgs.length; i++) {
                    imgList.add(imgs[i]);
                }

            } else {
                imgList.add(articleBean.getMainImg());
            }
            viewHolder.multiImageView.setVisibility(View.VISIBLE);
            viewHolder.multiImageView.setList(imgList);
            // The listener holds this bind's imgList, so the pager opens on this post's images at
            // the tapped index; the static imageSize is set from the tapped view's size before the
            // pager is started.
            viewHolder.multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ImagePagerActivity.imageSize = new ImageSize(view.getWidth(), view.getHeight());
                    ImagePagerActivity.startImagePagerActivity(context, imgList, position);
                }
            });
        } else {
            // isBlank is true for null, empty or whitespace-only mainImg, and then both image
            // views are hidden.
            viewHolder.linju_item_duotu.setVisibility(View.GONE);
            viewHolder.multiImageView.setVisibility(View.GONE);
        }

        final LJ_ViewHolder holder = viewHolder;
        // Logged-out taps go to LoginActivity; logged-in taps log an analytics event and open
        // MyHomePage with uid and nickname as strings, where a null nickname becomes the text
        // "null" through concatenation.
        viewHolder.linju_item_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("【OnClick】", "【OnClick】");
                if (!AppCommon.isLogin()) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                } else {

                    MobclickAgent.onEvent(context, ClickEventUtils.HEADCLICK);
                    Intent intent = new Intent(context, MyHomePage.class);
                    intent.putExtra("fuid", articleBean.getUid() + "");
                    intent.putExtra("fname", articleBean.getNickname() + "");
                    context.startActivity(intent);
                }
            }
        });

        // The row and the bean change before the request is sent: a count of "5" when not liked
        // becomes 6, with a red icon, isThumbup 1 and tag 1, while a liked count of 5 becomes 4
        // and goes back to tag 0; the callbacks below only show messages or store the like id.
        viewHolder.zan_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast holds because getView sets an Integer tag on zanBtn in every branch
                // before this listener can run.
                int zanFlag = (int) holder.zanBtn.getTag();
                if (zanFlag == 0) {
                    String text = (String) holder.linju_item_num_zan.getText();
                    int zanInt = Integer.valueOf(text) + 1;

                    holder.zanBtn.setBackgroundResource(R.drawable.zan_red);
                    holder.linju_item_num_zan.setText(zanInt + "");
                    articleBean.setThumbupCount(zanInt);
                    articleBean.setIsThumbup(1);
                    holder.zanBtn.setTag(1);
                    NETORK_zan(holder.linju_item_num_zan, holder.zanBtn, articleBean);
                } else {
                    String text = (String) holder.linju_item_num_zan.getText();
                    int zanInt = Integer.valueOf(text) - 1;

                    holder.zanBtn.setBackgroundResource(R.drawable.zan);
                    holder.linju_item_num_zan.setText(zanInt + "");
                    articleBean.setThumbupCount(zanInt);
                    articleBean.setIsThumbup(0);
                    holder.zanBtn.setTag(0);
                    NETWORK_deleteZan(holder.linju_item_num_zan, holder.zanBtn, articleBean);
                }

            }
        });
        return view;
    }

    /**
     * One holder per inflated row, stored in that row's tag and reused with the row.
     */
    private static class LJ_ViewHolder {
        public TextView linju_item_title, linju_item_content, linju_item_num_zan, linju_item_num_taolun, linju_item_time;
        public ImageView zanBtn, linju_item_head, linju_item_sex;
        private ImageView linju_item_dantu;
        private NoScrollGridView linju_item_duotu;
        private LinearLayout zan_layout;
        private TextView premName;
        private MultiImageView multiImageView;
    }

    /**
     * Matching on id plus "_" keeps post 12 from cancelling requests of post 123, since "123_..."
     * does not start with "12_".
     */
    private void cancelPostsFor(String talksId) {
        for (String item : postTagList) {
            if (item.startsWith(talksId + "_")) {
                OkHttpClientManager.cancelTag(item);
            }
        }
    }

    /**
     * Posts a like for one post with its id, the author's uid, and the current user's uid and
     * token read from SPUtils, each defaulting to an empty string; postFlag is passed as the
     * request tag so cancelPostsFor can find it later.
     */
    private void NETORK_zan(final TextView linju_item_num_zan, final ImageView zanBtn, final TalksBean articleBean) {
        // Cancels every earlier like or unlike request still pending for this post, so quick
        // repeated taps leave only the newest request running.
        cancelPostsFor(articleBean.getId() + "");
        // The request tag is the post id and the current time in milliseconds, so two taps on one
        // post in the same millisecond get the same tag.
        String postFlag = articleBean.getId() + "_" + new Date().getTime();
        // Tags are added and never removed, so the list grows by one per tap, and each later call
        // on this post cancels its tags again.
        postTagList.add(postFlag);
        String url = "https://appnew.service.example/api/common/0707";
        List<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(new OkHttpClientManager.Param("talksId", articleBean.getId() + ""));
        params.add(new OkHttpClientManager.Param("targetUid", articleBean.getUid() + ""));
        params.add(new OkHttpClientManager.Param("uid", (String) SPUtils.get(context, "uid", "")));
        params.add(new OkHttpClientManager.Param("token", (String) SPUtils.get(context, "token", "")));
        OkHttpClientManager.postAsyn(url, params, new MyResultCallback<String>() {
            @Override
            public void onError(Request request, String response, Exception e) {
                // An empty or missing error body shows a fixed message; otherwise the body is read
                // as a BaseResponse and its msg is shown, with the fixed message again if parsing
                // fails.
                if (response == null || response.length() <= 0) {
                    DG_Toast.show("点赞异常，请重试");
                } else {
                    try {
                        BaseResponse bean = JSON.parseObject(response, BaseResponse.class);
                        DG_Toast.show(bean.getMsg());
                    } catch (JSONException eu) {
                        DG_Toast.show("点赞异常，请重试");
                        eu.printStackTrace();
                    }

                }
            }

            @Override
            public void onResponse(String response) {
                // A success body has code "200"; any other code shows the server's msg in a Toast.
                if (response == null || response.length() <= 0) {
                    DG_Toast.show("点赞异常，请重试");
                } else {
                    try {
                        BaseResponseBean bean = JSON.parseObject(response, BaseResponseBean.class);
                        // On success the bean keeps the like's id from the answer, for an unlike;
                        // the row was already updated when tapped.
                        if (bean.getCode().equals("200")) {
                            String text = (String) linju_item_num_zan.getText();
                            JSONObject obj = JSON.parseObject(response).getJSONObject("obj");
                            if (obj != null) {
                                // getIntValue yields 0 when thumbupId is absent, and that value is
                                // what a later unlike would send.
                                articleBean.setThumbupId(obj.getIntValue("thumbupId"));
                            }
                        } else {
                            Toast.makeText(context, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException eu) {
                        DG_Toast.show("点赞异常，请重试");
                        eu.printStackTrace();
                    }
                }
            }
        }, postFlag);
    }

    /**
     * Posts an unlike for one post, sending the bean's thumbupId with the same uid and token
     * parameters as a like.
     */
    private void NETWORK_deleteZan(final TextView linju_item_num_zan, final ImageView zanBtn, TalksBean articleBean) {
        // Same cancel-then-tag order as liking, so a like and an unlike never run at once for
        // one post.
        cancelPostsFor(articleBean.getId() + "");
        String postFlag = articleBean.getId() + "_" + new Date().getTime();
        postTagList.add(postFlag);
        String url = "https://appnew.service.example/api/common/0708";
        List<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(new OkHttpClientManager.Param("talksId", articleBean.getId() + ""));
        // The unlike names the like by the bean's thumbupId, which a like made in this list
        // takes from its answer.
        params.add(new OkHttpClientManager.Param("thumbupId", articleBean.getThumbupId() + ""));
        params.add(new OkHttpClientManager.Param("uid", (String) SPUtils.get(context, "uid", "")));
        params.add(new OkHttpClientManager.Param("token", (String) SPUtils.get(context, "token", "")));

        OkHttpClientManager.postAsyn(url, params, new MyResultCallback<String>() {
            @Override
            public void onError(Request request, String response, Exception e) {
                // Unlike errors show the server msg only when a body parses; an empty body or a
                // parse failure shows nothing, unlike the like callbacks.
                if (response != null && response.length() > 0) {
                    try {
                        BaseResponseBean bean = JSON.parseObject(response, BaseResponseBean.class);
                        DG_Toast.show(bean.getMsg());
                    } catch (JSONException eu) {
                        eu.printStackTrace();
                    }

                }
            }

            @Override
            public void onResponse(String response) {
                // Success needs no action here, because the row and bean were already updated when
                // tapped; only a non-"200" code is reported.
                if (response != null && response.length() > 0) {
                    try {
                        BaseResponseBean bean = JSON.parseObject(response, BaseResponseBean.class);
                        if (!bean.getCode().equals("200")) {
                            Toast.makeText(context, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException eu) {
                        eu.printStackTrace();
                    }
                }
            }
        }, postFlag);
    }

    /**
     * An empty subclass used as the callback type for both requests; being non-static, each
     * instance keeps a reference to this adapter.
     */
    public abstract class MyResultCallback<T> extends OkHttpClientManager.ResultCallback<T> {
    }
}
