/*
 * Binds a list of CleanItem rows to an adapter-backed list view, inflating item_clean only when no
 * recycled row is supplied and caching its child views in a ViewHolder kept as the row's tag. Each
 * getView call fills both texts, shows the rating bar only for items that ask for stars, and sets
 * the dividers from the item's flags.
 */
package wj.retroaction.app.activity.module.baojie;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.bean.CleanItem;

public class CleanItemAdapter extends BaseAdapter {
	private Context context;
	private List<CleanItem> datas;

	public CleanItemAdapter(Context context, List<CleanItem> datas) {
		this.context = context;
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public CleanItem getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id follows the slot and not the item when the list
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			// Children are looked up once here; a recycled row reuses the holder from its tag.
			convertView = View.inflate(context, R.layout.item_clean, null);
			holder.v_divider = convertView.findViewById(R.id.v_divider);
			holder.ll_content = convertView.findViewById(R.id.ll_content);
			holder.tv_left = (TextView) convertView.findViewById(R.id.tv_left);
			holder.rightText = (TextView) convertView.findViewById(R.id.rightText);
			holder.RatingBar = (RatingBar) convertView.findViewById(R.id.rb_evaluation);
			holder.vi_linel=convertView.findViewById(R.id.vi_linel);
			holder.vi_lines=convertView.findViewById(R.id.vi_lines);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		CleanItem item = getItem(position);
		holder.tv_left.setText(item.getLeftText());
		holder.rightText.setText(item.getRightText());
		if (item.isShowStart()) {
			holder.RatingBar.setVisibility(View.VISIBLE);
			// The level's string form must parse as a float; for example "4.5" shows four and a
			// half stars.
			holder.RatingBar.setRating(Float.parseFloat(item.getEvaluateLevel().toString()));
		} else {
			holder.RatingBar.setVisibility(View.GONE);
		}
		// Exactly one of the two bottom lines is visible: vi_lines when the flag is set, otherwise
		// vi_linel.
		if (item.isShowBootemDivider()) {
			holder.vi_linel.setVisibility(View.GONE);
			holder.vi_lines.setVisibility(View.VISIBLE);
		} else {
			holder.vi_linel.setVisibility(View.VISIBLE);
			holder.vi_lines.setVisibility(View.GONE);
		}
		holder.v_divider.setVisibility(item.isShowTopDivider() ? View.VISIBLE : View.GONE);
		return convertView;
	}
	
	public static class ViewHolder {
		public View v_divider;
		public View ll_content;
		public TextView tv_left;
		public TextView rightText;
		public RatingBar RatingBar;
		public View vi_linel;
		public View vi_lines;
	}
}
