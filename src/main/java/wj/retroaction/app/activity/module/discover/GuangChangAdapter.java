/*
 * Binds a list of TalksBean posts to list rows. getView inflates a row or reuses one through the
 * LJ_ViewHolder kept in its tag, then fills it: nickname, content with an optional clickable red
 * "#tag#" prefix, time, like and comment counts, sex icon, avatar, the premName text and an image
 * grid. Taps open other activities: the content opens TopicDetailsActivity with the bean
 * serialized, the avatar opens MyHomePage or LoginActivity, and the tag opens TagTabActivity. A
 * like tap goes through ItemZanClickListener, which updates the bean and the row's views, posts
 * the bean on EventBus, then calls the shared CirclePresenter. When isDetailActivity is true, the
 * context is cast to TopicDetailsActivity for the comment and delete buttons.
 */
package wj.retroaction.app.activity.module.discover;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.rockerhieu.emojicon.EmojiconTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.helper.StringUtil;
import org.simple.eventbus.EventBus;

import wj.retroaction.app.activity.R;
import com.android.baselibrary.base.BaseApplication;
import wj.retroaction.app.activity.module.discover.bean.TalksBean;
import wj.retroaction.app.activity.module.discover.presenter.CirclePresenter;
import wj.retroaction.app.activity.module.login.LoginActivity;
import wj.retroaction.app.activity.module.mine.MyHomePage;
import wj.retroaction.app.activity.module.tagtabfragment.TagTabActivity;
import wj.retroaction.app.activity.utils.AppCommon;
import wj.retroaction.app.activity.utils.BOOM_ImageOption;
import wj.retroaction.app.activity.utils.ClickEventUtils;
import wj.retroaction.app.activity.utils.DateUtils;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.StringUtils;
import wj.retroaction.app.activity.widget.MultiImageView;
import wj.retroaction.app.activity.widget.activitystartanimation.ImagePagerActivity;

public class GuangChangAdapter extends BaseAdapter {

    private Context context;
    private List<TalksBean> datas;
    private LayoutInflater mInflater;
    /**
     * Read only inside getView, so rows already bound keep their old listeners and delete
     * visibility until they are bound again.
     */
    private boolean isDetailActivity = false;
    /**
     * One presenter per adapter, shared by every row's like listener for addFavort and
     * deleteFavort.
     */
    CirclePresenter mPresenter;

    /**
     * The list reference is stored as given, so later changes made by the caller show up once the
     * list is redrawn.
     */
    public GuangChangAdapter(Context context, List<TalksBean> datas) {
        this.context = context;
        this.datas = datas;
        this.mInflater = LayoutInflater.from(context);
        mPresenter = new CirclePresenter();
    }

    public void isDetailActivity(boolean isDetailActivity) {
        this.isDetailActivity = isDetailActivity;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot, not the post, when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LJ_ViewHolder linjuHolder;
        final TalksBean articleBean = (TalksBean) getItem(position);
        // Inflated with the parent for layout params but not attached, since the ListView attaches
        // rows itself; the holder stored in the tag lets reused rows skip every findViewById.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.listview_guangchang_item,
                    parent, false);
            linjuHolder = new LJ_ViewHolder();
            linjuHolder.linju_item_head = (ImageView) convertView
                    .findViewById(R.id.linju_item_head);
            linjuHolder.linju_item_title = (TextView) convertView
                    .findViewById(R.id.linju_item_title);
            linjuHolder.linju_item_sex = (ImageView) convertView
                    .findViewById(R.id.linju_item_sex);
            linjuHolder.linju_item_content = (EmojiconTextView) convertView
                    .findViewById(R.id.linju_item_content);
            linjuHolder.linju_item_time = (TextView) convertView
                    .findViewById(R.id.linju_item_time);
            linjuHolder.linju_item_num_zan = (TextView) convertView
                    .findViewById(R.id.linju_item_num_zan);
            linjuHolder.linju_item_num_taolun = (TextView) convertView
                    .findViewById(R.id.linju_item_num_taolun);
            linjuHolder.zanBtn = (ImageView) convertView
                    .findViewById(R.id.zanBtn);
            linjuHolder.zan_layout = (LinearLayout) convertView
                    .findViewById(R.id.zan_layout);
            linjuHolder.pinlun_layout = (LinearLayout) convertView
                    .findViewById(R.id.pinglun_layout);
            linjuHolder.delete_layout = (LinearLayout) convertView
                    .findViewById(R.id.delete_layout);
            linjuHolder.premName = (TextView) convertView
                    .findViewById(R.id.premName);
            linjuHolder.line = convertView.findViewById(R.id.line);
            linjuHolder.multiImageView = (MultiImageView) convertView.findViewById(R.id.multiImagView);
            convertView.setTag(linjuHolder);
        } else {
            linjuHolder = (LJ_ViewHolder) convertView.getTag();
        }

        // The separator line is hidden only above the first row.
        if (position == 0) {
            linjuHolder.line.setVisibility(View.GONE);
        } else {
            linjuHolder.line.setVisibility(View.VISIBLE);
        }

        // Each field is set in both branches because a recycled row still holds the previous
        // post's values.
        if (articleBean.getNickname() != null) {
            linjuHolder.linju_item_title.setText(articleBean.getNickname());
        } else {
            linjuHolder.linju_item_title.setText("");
        }
        String shuoshuo = articleBean.getContent();

        // With empty content the row shows only the tag, e.g. tag name "fun" becomes "#fun#".
        if (StringUtils.isEmpty(shuoshuo)) {
            linjuHolder.linju_item_content.setVisibility(View.VISIBLE);
            if (articleBean != null) {
                if (articleBean.getTalksTagsName() != null) {
                    String contentStr;
                    if(StringUtils.isEmpty(shuoshuo)){
                        contentStr = "#" + articleBean.getTalksTagsName() + "#";
                    }else {
                        contentStr = "#" + articleBean.getTalksTagsName() + "#" + shuoshuo;
                    }

                    Spannable span = new SpannableString(contentStr);
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.RED);
                            ds.setUnderlineText(false); //去掉下划线
                        }

                        @Override
                        public void onClick(View widget) {
                            Integer tagId = articleBean.getTalksTagsId();
                            // In this branch the tag tap checks no login and opens TagTabActivity
                            // only when the id is non-null.
                            if (tagId != null) {
                                Intent intent = new Intent(context, TagTabActivity.class);
                                intent.putExtra("tag", "" + tagId);
                                intent.putExtra("tagName",articleBean.getTalksTagsName());
                                context.startActivity(intent);
                            }
                        }
                    };

                    // The span covers the name plus its two '#' marks: for "fun" it spans 0 to 5,
                    // "#fun#", so any text that follows is not clickable.
                    span.setSpan(clickableSpan, 0, articleBean.getTalksTagsName().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    linjuHolder.linju_item_content.setText(span);
                    // LinkMovementMethod is what routes taps on the text to the ClickableSpan;
                    // without it onClick never fires.
                    linjuHolder.linju_item_content.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    // No tag name, so the content is shown as plain text.
                    linjuHolder.linju_item_content.setText(articleBean.getContent());
                }

            } else {
                linjuHolder.linju_item_content.setText(articleBean.getContent());
            }
        } else {
            if (articleBean != null) {
                //如果标签的名称不为空
                if (!StringUtil.isBlank(articleBean.getTalksTagsName())) {
                    //"#哈哈#文字"
                    String contentStr = "#" + articleBean.getTalksTagsName() + "#" + shuoshuo;
                    // For tag "fun" and content "hi" the string is "#fun#hi"; only "#fun#" gets
                    // the span.
                    Spannable span = new SpannableString(contentStr);
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.RED);     //设置文字颜色
                            ds.setUnderlineText(false); //去掉下划线
                        }

                        @Override
                        public void onClick(View widget) {
                            //判断是否登陆
                            String uid = (String) SPUtils.get(context, "uid", "");
                            // Login here is judged by the stored "uid" preference; an empty value
                            // sends the user to LoginActivity instead.
                            if (StringUtils.isEmpty(uid)) {
                                Intent intent = new Intent(context, LoginActivity.class);
                                context.startActivity(intent);
                            } else {
                                int tagId = articleBean.getTalksTagsId();
                                // A tag id of 0 opens nothing.
                                if (tagId != 0) {
                                    Intent intent = new Intent(context, TagTabActivity.class);
                                    intent.putExtra("tag", "" + tagId);
                                    intent.putExtra("tagName",articleBean.getTalksTagsName());
                                    context.startActivity(intent);
                                }
                            }
                        }
                    };

                    span.setSpan(clickableSpan, 0, articleBean.getTalksTagsName().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    linjuHolder.linju_item_content.setText(span);
                    linjuHolder.linju_item_content.setMovementMethod(LinkMovementMethod.getInstance());
                } else {

                    linjuHolder.linju_item_content.setVisibility(View.VISIBLE);
                    // Posts with content but no tag show the content unchanged.
                    linjuHolder.linju_item_content.setText(shuoshuo);
                }
            } else {

                linjuHolder.linju_item_content.setVisibility(View.VISIBLE);
            }

        }

        // The listener is replaced on each bind so a reused row always opens the post it currently
        // shows.
        linjuHolder.linju_item_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TopicDetailsActivity.class);
                intent.putExtra("INTENT_LINJU_DETAILS_UID", articleBean.getUid());
                intent.putExtra("INTENT_LINJU_DETAILS_ID", articleBean.getId());
                intent.putExtra("INTENT_DETAILS_FLAG", "guangchang");
                Bundle bundle = new Bundle();
                // putSerializable requires TalksBean to be Serializable; the detail screen gets
                // the whole bean plus its uid and id.
                bundle.putSerializable("talksBean", articleBean);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });



        // A createdAt of 0 is treated as missing and the time text is not set; otherwise
        // milliseconds become seconds, e.g. 1500000000000 becomes 1500000000.
        if (articleBean.getCreatedAt() != 0) {
            String dateStr = DateUtils.convertTimeToFormat(articleBean.getCreatedAt() / 1000);
            linjuHolder.linju_item_time.setText(dateStr);
        }


        linjuHolder.linju_item_num_zan.setText(articleBean.getThumbupCount() + "");
        linjuHolder.linju_item_sex.setVisibility(View.VISIBLE);
        // Sex 0 gets the girl icon; any other value gets the boy icon.
        if (articleBean.getSex() == 0) {
            linjuHolder.linju_item_sex.setBackgroundResource(R.drawable.sex_girl_color);
        } else {

            linjuHolder.linju_item_sex.setBackgroundResource(R.drawable.sex_boy_color);
        }

        linjuHolder.linju_item_num_taolun.setText(articleBean.getCommentCount() + "");

        if(articleBean.getAvatar()!=null){
            // A fixed suffix is appended to the avatar URL before loading.
            String headurl = articleBean.getAvatar()+"@200h_200w_1e_1c";
            // The tag records which URL this view is meant to show, and the placeholder is set
            // before the load starts.
            linjuHolder.linju_item_head.setTag(headurl);
            linjuHolder.linju_item_head.setImageResource(R.drawable.ic_round);
            if (linjuHolder.linju_item_head.getTag() != null
                    && linjuHolder.linju_item_head.getTag().equals(headurl)) {
                ImageLoader.getInstance().displayImage(headurl,
                        linjuHolder.linju_item_head, BOOM_ImageOption.getCircle20ImgOptions());
            }
        } else {
            // With no avatar, any pending load on this reused view is cancelled so an earlier
            // row's image cannot arrive later.
            ImageLoader.getInstance().cancelDisplayTask(linjuHolder.linju_item_head);
            linjuHolder.linju_item_head.setTag(null);
            linjuHolder.linju_item_head.setImageResource(R.drawable.ic_round);
        }


        //点击头像
        linjuHolder.linju_item_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This check uses AppCommon.isLogin, while the tag and like taps read the "uid"
                // preference.
                if (!AppCommon.isLogin()) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                } else {
                    MobclickAgent.onEvent(context, ClickEventUtils.HEADCLICK);
                    Intent intent = new Intent(context, MyHomePage.class);
                    intent.putExtra("fuid", "" + articleBean.getUid());
                    intent.putExtra("fname", "" + articleBean.getNickname());
                    context.startActivity(intent);
                }
            }
        });

        if (AppCommon.isLogin()) {
            // The red icon needs a login, a non-zero isThumbup and a non-zero count; anything else
            // shows the plain icon.
            if (articleBean.getIsThumbup() == 0 || articleBean.getThumbupCount() == 0) {
                linjuHolder.zanBtn.setBackgroundResource(R.drawable.zan);
            } else {
                linjuHolder.zanBtn.setBackgroundResource(R.drawable.zan_red);
            }
        } else {
            linjuHolder.zanBtn.setBackgroundResource(R.drawable.zan);
        }

        if (articleBean.getPremName() != null) {
            linjuHolder.premName.setText(articleBean.getPremName());
        } else {
            linjuHolder.premName.setText("");
        }


        // mainImg holds one URL or a comma-separated list, e.g. "a.jpg,b.jpg" gives two entries;
        // split drops trailing empty parts, so "a.jpg," gives one.
        if(!StringUtil.isBlank(articleBean.getMainImg())){
            // Final so the item listener below can capture this row's list.
            final ArrayList<String> imgList = new ArrayList<>();
            if(articleBean.getMainImg().contains(",")){
                String[] imgs = articleBean.getMainImg().split(",");
                for(int i=0; i<imgs.length; i++){
                    imgList.add(imgs[i]);
                }
            }else{
                imgList.add(articleBean.getMainImg());
            }
            linjuHolder.multiImageView.setVisibility(View.VISIBLE);
            linjuHolder.multiImageView.setList(imgList);
            linjuHolder.multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The tapped cell's size is handed to ImagePagerActivity through a static
                    // field before it starts.
                    ImagePagerActivity.imageSize = new ImageSize(view.getWidth(), view.getHeight());
                    ImagePagerActivity.startImagePagerActivity(context, imgList, position);
                }
            });
        }else{
            linjuHolder.multiImageView.setVisibility(View.GONE);
        }


        // The same bean fills both bean parameters, and the row's count view and button are passed
        // so the listener updates them directly.
        linjuHolder.zan_layout.setOnClickListener(new ItemZanClickListener(articleBean, position, linjuHolder.linju_item_num_zan, linjuHolder.zanBtn, articleBean));
        if (isDetailActivity) {
            //点评
            linjuHolder.pinlun_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When isDetailActivity is true, the context must be a TopicDetailsActivity,
                    // or this cast throws ClassCastException.
                    TopicDetailsActivity activity = (TopicDetailsActivity) context;
                    activity.pinglun_click();
                }
            });

            String uid = (String) SPUtils.get(BaseApplication.context, "uid", "");
            if (!StringUtils.isEmpty(uid)) {
                // Delete is shown when the stored uid, parsed as an int, equals the post's uid; a
                // non-numeric stored uid makes parseInt throw NumberFormatException.
                if (articleBean.getUid() == (Integer.parseInt(uid))) {
                    linjuHolder.delete_layout.setVisibility(View.VISIBLE);
                }
            } else {
                linjuHolder.delete_layout.setVisibility(View.GONE);
            }

            linjuHolder.delete_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TopicDetailsActivity activity = (TopicDetailsActivity) context;
                    activity.delete_topic();
                }
            });
        } else {
            linjuHolder.delete_layout.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds the last like view tapped by a logged-in user.
     */
    public View mClickView;               //点击的view

    /**
     * Handles one row's like tap by toggling the bean's like state, changing the shown count by
     * one and swapping the icon. It then posts the bean on EventBus and sends the change to the
     * presenter. The UI and bean change before the presenter call.
     */
    private class ItemZanClickListener implements View.OnClickListener {
        TalksBean talksBean;
        int position;
        TextView textview;
        ImageView zanBtn;
        TalksBean articleBean;

        public ItemZanClickListener(TalksBean talksBean, int position, TextView textview, ImageView zanBtn, TalksBean articleBean) {
            this.talksBean = talksBean;
            this.position = position;
            this.textview = textview;
            this.zanBtn = zanBtn;
            this.articleBean = articleBean;
        }

        @Override
        public void onClick(View v) {
            MobclickAgent.onEvent(context, ClickEventUtils.LIKECLICK);


            // An empty stored uid means not logged in, so nothing is toggled and LoginActivity
            // opens.
            String uid = (String) SPUtils.get(context, "uid", "");
            if (StringUtils.isEmpty(uid)) {// 跳到登录界面
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
            } else {
                mClickView = v;
                // The bean's flag decides the direction: 0 adds a like, any other value removes
                // one.
                int zanFlag = talksBean.getIsThumbup();  //点赞状态
                if (zanFlag == 0) {
                    //一开始没点过赞,现在点赞
                    int zanNum = Integer.valueOf(textview.getText().toString());
                    int zanNum_after = zanNum + 1;
                    articleBean.setThumbupCount(zanNum_after);
                    articleBean.setIsThumbup(1);
                    textview.setText(zanNum_after + "");
                    // Posted after the bean is updated, so subscribers to "tag_zan" see the new
                    // count and flag.
                    EventBus.getDefault().post(talksBean, "tag_zan");
                    zanBtn.setBackgroundResource(R.drawable.zan_red);
                    mPresenter.addFavort(talksBean, position);
                } else {
                    //一开始已经点过赞了,现在点赞是取消
                    int zanNum = Integer.valueOf(textview.getText().toString());
                    int zanNum_after = zanNum - 1;
                    // The count never goes below zero: "0" gives -1, which is reset to 0.
                    if (zanNum_after <= 0) {
                        zanNum_after = 0;
                    }
                    articleBean.setThumbupCount(zanNum_after);
                    articleBean.setIsThumbup(0);
                    textview.setText(zanNum_after + "");
                    zanBtn.setBackgroundResource(R.drawable.zan);
                    // Subscribers to "tag_delete_zan" receive the bean with the like already
                    // removed.
                    EventBus.getDefault().post(talksBean, "tag_delete_zan");
                    mPresenter.deleteFavort(talksBean, position);
                }
            }
        }
    }


    /**
     * Caches the row's child views in the row's tag so getView finds them once per inflated row.
     */
    private static class LJ_ViewHolder {
        public ImageView linju_item_head;
        public TextView linju_item_title;
        public ImageView linju_item_sex;
        public EmojiconTextView linju_item_content;
        public TextView linju_item_time;
        public TextView linju_item_num_zan;
        public TextView linju_item_num_taolun;
        public ImageView zanBtn;
        private LinearLayout zan_layout;
        private LinearLayout pinlun_layout;
        private LinearLayout delete_layout;
        private TextView premName;
        private MultiImageView multiImageView;//九宫格图片控件
        public View line;
    }
}
