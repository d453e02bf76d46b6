/*
 * Adapts a list of repair records to the repair-history list, one row per RepairsBean. Each row
 * shows a prefixed repair code, the customer's need, the creation date and time, and a status
 * text, while the red marker stays hidden. A row is inflated once and then reused through a holder
 * tagged onto the view. toYear and toDay format the same millisecond timestamp into two separate
 * lines.
 */
package wj.retroaction.app.activity.module.baoxiu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.bean.RepairsBean;

/**
* 报修记录界面拿到数据适配adapter 
*/
@SuppressLint("SimpleDateFormat")
public class BaoXiuListAdapter extends BaseAdapter {


	private LayoutInflater mInflater;
	private Context context;
	/**
	 * Kept by reference; getCount and getItem read it directly, so it must not be null when the
	 * list asks for rows.
	 */
	private List<RepairsBean> baoxiuList;

	public BaoXiuListAdapter(Context context,List<RepairsBean> baoxiuList) {
		mInflater = LayoutInflater.from(context);
		this.context = context;
		this.baoxiuList=baoxiuList;
	}

	@Override
	public int getCount() {
		return baoxiuList.size();
	}

	@Override
	public Object getItem(int position) {
		return baoxiuList.get(position);
	
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast holds because the list is typed to RepairsBean, so every element is one.
		RepairsBean repairsBean = (RepairsBean) getItem(position);
		BaoXiuListItemViewHolder holder;
		if (convertView == null) {
			holder = new BaoXiuListItemViewHolder();
			convertView = mInflater.inflate(
					R.layout.listview_item_baoxiu, parent, false);
			
			holder.baoxiu_list_item_code = (TextView) convertView.findViewById(R.id.baoxiu_list_item_code);
			holder.baoxiu_list_item_content = (TextView) convertView.findViewById(R.id.baoxiu_list_item_content);
			holder.baoxiu_list_item_year = (TextView) convertView.findViewById(R.id.baoxiu_list_item_year);
			holder.baoxiu_list_item_day = (TextView) convertView.findViewById(R.id.baoxiu_list_item_day);
			holder.baoxiu_list_item_status= (TextView) convertView.findViewById(R.id.baoxiu_list_item_status);
			holder.red_tag= (TextView) convertView.findViewById(R.id.red_tag);
			
			convertView.setTag(holder);
		} else {
			holder = (BaoXiuListItemViewHolder) convertView.getTag();
		}
		
		holder.baoxiu_list_item_code.setText("报修编号： "+repairsBean.getCode());
		holder.baoxiu_list_item_content.setText(repairsBean.getCustromNeed());
		// The create time goes through Long.valueOf and is read as epoch milliseconds; for 0 the
		// row shows 1970-01-01 here and 00:00:00 on the next line in a UTC device zone.
		holder.baoxiu_list_item_year.setText(toYear(Long.valueOf(repairsBean.getCreateTime()) ));
		holder.baoxiu_list_item_day.setText(toDay(Long.valueOf(repairsBean.getCreateTime()) ));
		// A missing status description sets an empty string, so a recycled row does not keep the
		// status text it showed before.
		if(repairsBean.getStatesDesc()!=null)
		holder.baoxiu_list_item_status.setText(repairsBean.getStatesDesc() );
		else 
			holder.baoxiu_list_item_status.setText(""  );
		// INVISIBLE hides the marker but keeps its space, so every row keeps the same layout.
		holder.red_tag.setVisibility(View.INVISIBLE);
		
		return convertView;
	}
	
	private String toYear(Long millSec){
		String format = "yyyy-MM-dd";
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		Date date = new Date(millSec);
		return sdf.format(date);
	}

	private String toDay(Long millSec){
		String format = "HH:mm:ss";
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		Date date = new Date(millSec);
		return sdf.format(date);
	}


	
	public static class BaoXiuListItemViewHolder {
		public TextView baoxiu_list_item_code;
		public TextView baoxiu_list_item_content;
		public TextView baoxiu_list_item_year;
		public TextView baoxiu_list_item_day;
		public TextView baoxiu_list_item_status;
		public TextView red_tag;
		
	}
	
	

}
