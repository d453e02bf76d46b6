/*
 * Binds a list of cleaning records to the rows of a list view, one row per HouseCleanBean in the
 * list given at construction. getView reuses recycled rows through a ViewHolder stored as the
 * row's tag, then fills each row from the record at that position: a date line, the cleaner's
 * name, an evaluation label and a red marker.
 */
package wj.retroaction.app.activity.module.baojie;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.bean.HouseCleanBean;
import wj.retroaction.app.activity.utils.JsonUtil;

public class StatusCleaningListAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Held by reference, so getCount and getItem read whatever this list holds at that moment;
	 * positions must stay below its size.
	 */
	private List<HouseCleanBean> datas;

	public StatusCleaningListAdapter(Context context,
			List<HouseCleanBean> cleaningBean) {
		super();
		this.context = context;
		this.datas = cleaningBean;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public HouseCleanBean getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		// Only a fresh row is inflated and has its views looked up; a recycled row brings its
		// holder back through getTag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.icclude_cleaning, null);

			holder.tv_subhead = (TextView) convertView.findViewById(R.id.tv_subhead);
			holder.tv_people = (TextView) convertView.findViewById(R.id.tv_people);
			holder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
			holder.tv_read_tag = (TextView) convertView.findViewById(R.id.red_tag);

			// 让holder和convertView进行绑定
			convertView.setTag(holder);
		} else {
			// 取holder
			holder = (ViewHolder) convertView.getTag();
		}

			/* 对正文的布局进行赋值 */
			HouseCleanBean CleaningBean = getItem(position);

			holder.tv_subhead.setText(JsonUtil.strToDateLong(
					CleaningBean.getPredictCleanTime(), "yyyy年MM月dd日"));
			holder.tv_people.setText(CleaningBean.getCleanerName());
			if (CleaningBean.getEvaluateState() != null  ) {
				// An evaluate state of 0 shows the pending-evaluation label, and any other value
				// shows the completed label.
				if (CleaningBean.getEvaluateState() == 0) {
					holder.tv_state.setText("待评价");
				} else {
					holder.tv_state.setText("已完成");
				}
			}
			if (CleaningBean.getRemindStatus() != null  ) {
				// A remind status of 0 shows the red marker; any other value hides it with GONE,
				// so it takes no room in the row.
				if (CleaningBean.getRemindStatus() == 0) {
					holder.tv_read_tag.setVisibility(View.VISIBLE);
				} else {
					holder.tv_read_tag.setVisibility(View.GONE);
				}
			}

		return convertView;
	}

	public static class ViewHolder{
		public TextView tv_people;
		public TextView tv_state;
		public TextView tv_subhead;
		public TextView tv_read_tag;
	}
}
