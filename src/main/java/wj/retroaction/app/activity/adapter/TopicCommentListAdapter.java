/*
 * Renders reply lines for comments. Each row is inflated from
 * listview_item_comment_linju_listcomment and shows one EmojiconTextView built from a
 * CommentBean's comment title and content. The title is split on "回复" into the replier and the
 * replied-to name. The names are colored with color_huifu, "回复", the colon and the content are
 * black, and the five pieces are joined in that order. BindData swaps the list without notifying,
 * so the caller triggers the redraw.
 */
package wj.retroaction.app.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rockerhieu.emojicon.EmojiconTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.bean.CommentBean;

/**
 * 类说明：列表评论适配器
 */
public class TopicCommentListAdapter extends BaseAdapter {

	private Context context;
	private List<CommentBean> datas;
	private LayoutInflater mInflater;
	private ImageLoader imageLoader;
	private BitmapUtils bitmapUtils;

	public TopicCommentListAdapter(Context context, List<CommentBean> mdatas) {
		this.context = context;
		this.datas = mdatas;
		mInflater = LayoutInflater.from(context);
		bitmapUtils = new BitmapUtils(context);
		imageLoader  = ImageLoader.getInstance();
	}

	@Override
	public int getCount() {
		// The list must be non-null, because the list view calls this on every layout pass.
		return this.datas.size();
	}

	/**
	 * Does not notify, so the caller must call notifyDataSetChanged after this before the list
	 * view next lays out.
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentBean articleBean = (CommentBean) getItem(position);
		PL_ViewHolder viewHolder = null;
		// A row is inflated only when no recycled view is offered, and the holder tag lets reused
		// rows skip the view lookups.
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.listview_item_comment_linju_listcomment, parent,
					false);
			viewHolder = new PL_ViewHolder();
			viewHolder.comment_title = (TextView) convertView.findViewById(R.id.comment_self);
			viewHolder.comment=(EmojiconTextView)convertView.findViewById(R.id.comment);
			viewHolder.comment_other = (TextView) convertView.findViewById(R.id.comment_other);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (PL_ViewHolder) convertView.getTag();
		}
		String title = "";
		String hf = "回复";
		String trag = ":";
		String content = articleBean.getContent();
		String other = "";
		// Example: "A回复B" gives title "A" and other "B", shown as "A回复B:" plus the content. A
		// title without "回复" goes wholly to other, giving "回复X:" plus the content. With "A回复B回复C"
		// only "A" and "B" are used.
		if (articleBean.getCommentTitle().contains("回复")) {
			String[] titles = articleBean.getCommentTitle().split("回复");
			title = titles[0];
			other = titles[1];
		}else {
			other = articleBean.getCommentTitle();
		}

		SpannableString title_s = new SpannableString(title);

		// 0x11 is Spanned.SPAN_INCLUSIVE_INCLUSIVE, and each span covers its whole piece.
		title_s.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_huifu)), 0, title.length(), 0x11);

		SpannableString hf_s = new SpannableString(hf);

		hf_s.setSpan(new ForegroundColorSpan(Color.BLACK), 0, hf.length(), 0x11);

		SpannableString other_s = new SpannableString(other);

		other_s.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_huifu)), 0, other.length(), 0x11);

		SpannableString trag_s = new SpannableString(trag);

		// The colon piece is colored black like "回复" and the content, so only the two names stand
		// out.
		trag_s.setSpan(new ForegroundColorSpan(Color.BLACK), 0, trag_s.length(), 0x11);

		SpannableString content_s = new SpannableString(content);

		content_s.setSpan(new ForegroundColorSpan(Color.BLACK), 0, content.length(), 0x11);

		SpannableStringBuilder multiWord = new SpannableStringBuilder();
		multiWord.append(title_s);
		multiWord.append(hf_s);
		multiWord.append(other_s);
		multiWord.append(trag_s);
		multiWord.append(content_s);
		// Only the comment view is set. The text is fully rebuilt on every bind, so a recycled row
		// keeps nothing from its previous item.
		viewHolder.comment.setText(multiWord);

		return convertView;
	}

	/**
	 * Formats a millisecond time as year-month-day with the default locale and time zone.
	 */
	private String toYear(Long millSec) {
		SimpleDateFormat sdf = null;
		String format = "yyyy-MM-dd";
		sdf = new SimpleDateFormat(format);
		Date date = new Date(millSec);
		return sdf.format(date);
	}

	/**
	 * Formats a millisecond time as hours, minutes and seconds on a 24-hour clock.
	 */
	private String toDay(Long millSec) {
		SimpleDateFormat sdf = null;
		String format = "HH:mm:ss";
		sdf = new SimpleDateFormat(format);
		Date date = new Date(millSec);
		return sdf.format(date);
	}

	/**
	 * Child views found once per inflated row.
	 */
	private static class PL_ViewHolder {
		public TextView comment_title;
		public EmojiconTextView comment_line,comment;
		public TextView comment_other;
	}

}
