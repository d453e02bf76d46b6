/*
 * Binds top-level CommentBean items to rows inflated from listview_item_comment_linju. Each row
 * shows an avatar loaded through Glide, the nickname, a time string from DateUtils, and the
 * comment text with emotion handling from StringUtils. A comment with a target nickname is drawn
 * as a reply inside huifu_container with an HTML-colored prefix; otherwise the plain content view
 * is used. Tapping the avatar opens LoginActivity when no one is logged in, or MyHomePage for the
 * comment's author. setDatas refreshes the list view, while BindData only swaps the list.
 */
package wj.retroaction.app.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.lidroid.xutils.BitmapUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rockerhieu.emojicon.EmojiconTextView;

import java.util.List;

import org.jsoup.helper.StringUtil;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.bean.CommentBean;
import wj.retroaction.app.activity.module.login.LoginActivity;
import wj.retroaction.app.activity.module.mine.MyHomePage;
import wj.retroaction.app.activity.utils.AppCommon;
import wj.retroaction.app.activity.utils.DateUtils;
import wj.retroaction.app.activity.utils.GlideRoundTransform;
import wj.retroaction.app.activity.utils.StringUtils;

/**
 * 类说明：一级评论适配器
 */
public class TopicCommentAdapter extends BaseAdapter {

	private Context context;
	private List<CommentBean> datas;
	private LayoutInflater mInflater;
	private ImageLoader imageLoader;
	private TopicCommentListAdapter adapter;
	private EditText et;
	private BitmapUtils bitmapUtils;

	public TopicCommentAdapter(Context context, List<CommentBean> datas, EditText et) {
		this.context = context;
		this.datas = datas;
		this.et = et;
		mInflater = LayoutInflater.from(context);
		bitmapUtils = new BitmapUtils(context);
		imageLoader = ImageLoader.getInstance();
	}

	/**
	 * Replaces the list and notifies, so the list view rebinds every visible row.
	 */
	public void setDatas(List<CommentBean> datas) {
		this.datas = datas;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		// The list must be non-null, because the list view calls this on every layout pass.
		return this.datas.size();
	}

	/**
	 * Only replaces the list. The caller must call notifyDataSetChanged before the list view lays
	 * out again, or it shows stale rows or complains that the count changed without notice.
	 */
	public void BindData(List<CommentBean> datas) {
		this.datas = datas;
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids are not stable across data changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The item is final so the click listener below can capture it.
		final CommentBean articleBean = (CommentBean) getItem(position);
		LJ_ViewHolder viewHolder = null;
		if (convertView == null) {
			// Passing the parent with attach set to false gives the row layout params from the
			// list without adding it to the list.
			convertView = mInflater.inflate(R.layout.listview_item_comment_linju, parent, false);
			viewHolder = new LJ_ViewHolder();
			viewHolder.pinglun_linju_item_head = (ImageView) convertView.findViewById(R.id.pinglun_linju_item_head);
			viewHolder.linju_pinglun_item_nickname = (TextView) convertView.findViewById(R.id.linju_pinglun_item_nickname);
			viewHolder.linju_pinglun_item_time = (TextView) convertView.findViewById(R.id.linju_pinglun_item_time);
			viewHolder.linju_pinglun_item_content = (EmojiconTextView) convertView.findViewById(R.id.linju_pinglun_item_content);
			viewHolder.huifu_container = (FrameLayout) convertView.findViewById(R.id.huifu_container);
			viewHolder.comment_self = (TextView) convertView.findViewById(R.id.comment_self);
			viewHolder.comment_other = (TextView) convertView.findViewById(R.id.comment_other);
			viewHolder.huifu_content = (EmojiconTextView) convertView.findViewById(R.id.comment);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (LJ_ViewHolder) convertView.getTag();
		}
		// icon_guanjia is shown until the avatar loads, and the GlideRoundTransform built with
		// context and 10 is applied to the loaded bitmap.
		Glide.with(context).load(articleBean.getAvatar()).placeholder(R.drawable.icon_guanjia).transform(new BitmapTransformation[]{new GlideRoundTransform(context, 10)}).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.pinglun_linju_item_head);
		// A fresh listener is set on every bind, so a recycled row always opens the current item's
		// author. Login is checked when the tap happens, not when the row is bound.
		viewHolder.pinglun_linju_item_head.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!AppCommon.isLogin()) {
					Intent intent = new Intent(context, LoginActivity.class);
					context.startActivity(intent);
				}else {
					Intent intent = new Intent(context, MyHomePage.class);
					// The uid and nickname are passed as strings built by concatenating with an
					// empty string.
					intent.putExtra("fuid", "" + articleBean.getUid());
					intent.putExtra("fname", "" + articleBean.getNickname());
					context.startActivity(intent);
				}
			}
		});
		viewHolder.linju_pinglun_item_nickname.setText(articleBean.getNickname());
		// The millisecond time is divided by 1000 and round-tripped through a string, so 12345678
		// becomes "12345" and then 12345L; DateUtils receives whole seconds.
		String date = articleBean.getCreatedAt()/1000 + "";
		String dateStr = DateUtils.convertTimeToFormat(Long.parseLong(date));
		viewHolder.linju_pinglun_item_time.setText(dateStr);
		SpannableStringBuilder multiWord = new SpannableStringBuilder();
		// Null or blank content leaves the builder empty, so the views below get empty text.
		if (!StringUtil.isBlank(articleBean.getContent())) {
			multiWord.append(articleBean.getContent());
		}else {
			multiWord.append("");
		}
		// A non-blank target nickname marks this comment as a reply, so the plain content view is
		// hidden and the reply container is shown.
		if (!StringUtil.isBlank(articleBean.getTargetNickname())){
			viewHolder.linju_pinglun_item_content.setVisibility(View.GONE);
			viewHolder.huifu_container.setVisibility(View.VISIBLE);
			viewHolder.comment_other.setText(articleBean.getTargetNickname());
			// Builds "回复 ", then the target nickname followed by " : " in color #5087d2, then the
			// string form of the emotion-processed content. Html.fromHtml turns this into styled
			// text.
			String content = "<span style=\"font-size: 14sp;\">回复 </span><font size=\"14sp\" color=\"#5087d2\">"+ articleBean.getTargetNickname()+" : "+"</font><span style=\"font-size: 14sp;\">"+StringUtils.getEmotionContent(context, viewHolder.huifu_content, multiWord)+"</span>";
			viewHolder.huifu_content.setText(Html.fromHtml(content));
		}else {
			// Not a reply: the plain content view is shown and the reply container hidden.
			viewHolder.linju_pinglun_item_content.setVisibility(View.VISIBLE);
			viewHolder.huifu_container.setVisibility(View.GONE);
			if (multiWord != null) {
				viewHolder.linju_pinglun_item_content.setText(StringUtils.getEmotionContent(context, viewHolder.linju_pinglun_item_content, multiWord));
			} else {
				viewHolder.linju_pinglun_item_content.setText("");
			}
		}


		return convertView;
	}

	/**
	 * Child views found once per inflated row; kept in the row's tag.
	 */
	private static class LJ_ViewHolder {
		public ImageView pinglun_linju_item_head;
		public TextView linju_pinglun_item_nickname;
		public TextView linju_pinglun_item_time;
		public EmojiconTextView linju_pinglun_item_content;
		public TextView comment_other, comment_self;
		public FrameLayout huifu_container;
		public EmojiconTextView huifu_content;
	}

}
