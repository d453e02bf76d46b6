/*
 * Builds the rows of a settings list from a list of SystemItem. getView inflates a row layout only
 * when no recycled view is given, and keeps its child views in a ViewHolder stored as the view's
 * tag. Each row gets an optional left icon, its subhead and caption, and its divider lines. A row
 * shows either a right arrow or a checkbox, and the checkbox is tied to the "pi_allow_privacy"
 * preference. Clicks on a row and on its checkbox are handled according to the item's page value
 * and its position in the list.
 */
package wj.retroaction.app.activity.module.message.SystemManage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.bean.SystemItem;
import wj.retroaction.app.activity.module.discover.SubmitTopicActivity;
import wj.retroaction.app.activity.module.login.LoginActivity;
import wj.retroaction.app.activity.module.message.ImShieldListActivity;
import wj.retroaction.app.activity.module.message.aboutMeActivity;
import wj.retroaction.app.activity.utils.ClickEventUtils;
import wj.retroaction.app.activity.utils.SPUtils;

/**
 * The backing list is held by reference, so a caller can add rows to it and then call
 * notifyDataSetChanged, as SystemPrivacyActivity does.
 */
public class SystemItemAdapter extends BaseAdapter {
	private Context context;
	private List<SystemItem> datas;

	public SystemItemAdapter(Context context, List<SystemItem> datas) {
		this.context = context;
		this.datas = datas;
	}

	@Override
	public int getCount() {

		return datas.size();
	}

	@Override
	public SystemItem getItem(int position) {

		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The child views are looked up once per inflated row; a recycled row gives back the same
		// holder through getTag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_system, null);
			holder.v_divider = convertView.findViewById(R.id.v_divider);
			holder.ll_content = convertView.findViewById(R.id.ll_content);
			holder.iv_left = (ImageView) convertView.findViewById(R.id.iv_left);
			holder.tv_subhead = (TextView) convertView
					.findViewById(R.id.tv_subhead);
			holder.tv_caption = (TextView) convertView
					.findViewById(R.id.tv_caption);
			holder.vi_linel = convertView.findViewById(R.id.vi_linel);
			holder.vi_lines = convertView.findViewById(R.id.vi_lines);
			holder.rightarrow = convertView.findViewById(R.id.rightarrow);
			holder.checkbox = (CheckBox) convertView.findViewById(R.id.check_top);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final SystemItem item = getItem(position);
		// Each branch sets visibility both ways because a recycled row may still carry the state
		// of the item it showed before.
		if (item.isShowLeftImage()) {
			holder.iv_left.setImageResource(item.getLeftImg());
			holder.iv_left.setVisibility(View.VISIBLE);
		} else {
			holder.iv_left.setVisibility(View.GONE);
		}
		// A row whose subhead contains this phrase swaps the arrow for a checkbox; its checked
		// state is read from "pi_allow_privacy", which defaults to false when nothing is stored.
		if (item.getSubhead().contains("允许陌生人")){
			holder.rightarrow.setVisibility(View.GONE);
			holder.checkbox.setVisibility(View.VISIBLE);
			if((Boolean)SPUtils.get(context,"pi_allow_privacy",false)){
				holder.checkbox.setChecked(true);
			} else {
				holder.checkbox.setChecked(false);
			}
		}else {
			holder.rightarrow.setVisibility(View.VISIBLE);
			holder.checkbox.setVisibility(View.GONE);
		}

		holder.tv_subhead.setText(item.getSubhead());
		holder.tv_caption.setText(item.getCaption());
		// When isShowBootemDivider is true, vi_lines is shown and vi_linel is hidden; otherwise it
		// is the reverse.
		if (item.isShowBootemDivider()) {
			holder.vi_linel.setVisibility(View.GONE);
			holder.vi_lines.setVisibility(View.VISIBLE);
		} else {
			holder.vi_linel.setVisibility(View.VISIBLE);
			holder.vi_lines.setVisibility(View.GONE);
		}

		final ViewHolder holder1 = holder;
		// The click has already toggled the checkbox when onClick runs, so isChecked is the new
		// state. It is stored only for an item with page 2 at position 0; a checkbox click on any
		// other row writes nothing.
		holder.checkbox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (item.getPage() == 2 && position == 0){
					if(holder1.checkbox.isChecked()){
						SPUtils.put(context,"pi_allow_privacy",true);
					}else {
						SPUtils.put(context,"pi_allow_privacy",false);
					}
				}
			}
		});

		holder.v_divider
				.setVisibility(item.isShowTopDivider() ? View.VISIBLE
						: View.GONE);
		// Only page 1 items react to a row click, and the position picks the screen. Position 0
		// opens the shield list, or the login screen first, position 1 opens SubmitTopicActivity
		// as feedback, and position 2 opens the about page. The casts to Activity for the
		// transition need context to be an Activity.
		holder.ll_content.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (item.getPage() == 1) {
					if (position == 0) {
						MobclickAgent.onEvent(context, ClickEventUtils.INTIMITYSETCLICK);

						// No stored uid reads as the empty default, which sends the user to log in
						// instead of opening the list.
						if (SPUtils.get(context, "uid","").toString().isEmpty()) {
							Intent intent = new Intent();
							intent.setClass(context, LoginActivity.class);
							context.startActivity(intent);
						} else {
							MobclickAgent.onEvent(context, ClickEventUtils.SHIELDLISTCLICK);

							Intent intent = new Intent();
							intent.setClass(context,
									ImShieldListActivity.class);
							context.startActivity(intent);
							((Activity) context).overridePendingTransition(
									R.anim.activity_open_enter,
									R.anim.out_from_left);
						}

					} else if (position == 1) {
						MobclickAgent.onEvent(context, ClickEventUtils.FEEDBACKCLICK);

						Intent intent = new Intent(context, SubmitTopicActivity.class);
						intent.putExtra("key_enter_submit", 1);
						intent.putExtra("key_fankui","fankui");
						context.startActivity(intent);

						((Activity) context).overridePendingTransition(
								R.anim.activity_open_enter,
								R.anim.out_from_left);
					} else if(position == 2){
						MobclickAgent.onEvent(context, ClickEventUtils.ABOUTUSCLICK);

						Intent intent = new Intent();
						intent.setClass(context, aboutMeActivity.class);
						context.startActivity(intent);
						((Activity) context).overridePendingTransition(
								R.anim.activity_open_enter,
								R.anim.out_from_left);
					}
				}

			}
		});

		return convertView;
	}

	/**
	 * Caches one row's child views so that rebinding a recycled row skips findViewById.
	 */
	public static class ViewHolder {
		public View v_divider;
		public View ll_content;
		public ImageView iv_left;
		public TextView tv_subhead;
		public TextView tv_caption;
		public View vi_linel;
		public View vi_lines;
		public View rightarrow;
		public CheckBox checkbox;
	}
}
