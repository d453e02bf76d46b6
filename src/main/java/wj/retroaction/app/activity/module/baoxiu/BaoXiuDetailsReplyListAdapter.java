/*
 * Fills the rows of a repair-detail reply list, one per RepairsFollowBean, with the reply text,
 * the service person, and the reply's creation time split into a date line and a time line. Rows
 * are recycled through a holder kept in each view's tag. The two private formatters turn the same
 * millisecond value into both lines.
 */
package wj.retroaction.app.activity.module.baoxiu;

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
import wj.retroaction.app.activity.bean.RepairsFollowBean;

/**
* 报修详情界面客服回复列表的适配adapter 
*/
public class BaoXiuDetailsReplyListAdapter extends BaseAdapter {


	private LayoutInflater mInflater;
	private Context context;
	private List<RepairsFollowBean> baoxiuKeFuList;

	public BaoXiuDetailsReplyListAdapter(Context context,List<RepairsFollowBean> baoxiuKeFuList) {
		mInflater = LayoutInflater.from(context);
		this.context = context;
		this.baoxiuKeFuList=baoxiuKeFuList;
	}

	@Override
	public int getCount() {
		return baoxiuKeFuList.size();
	}

	@Override
	public Object getItem(int position) {
		return baoxiuKeFuList.get(position);
	
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RepairsFollowBean repairsBean = (RepairsFollowBean) getItem(position);
		BaoXiuListItemKefuViewHolder holder;
		if (convertView == null) {
			holder = new BaoXiuListItemKefuViewHolder();
			// Passing the parent with attach set to false applies the row layout's parameters
			// without adding the row, because the list view attaches the returned row itself.
			convertView = mInflater.inflate(
					R.layout.listview_item_baoxiu_details_reply, parent, false);
			
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.kefu = (TextView) convertView.findViewById(R.id.kefu);
			holder.year = (TextView) convertView.findViewById(R.id.year);
			holder.day = (TextView) convertView.findViewById(R.id.day);
	
			convertView.setTag(holder);
		} else {
			holder = (BaoXiuListItemKefuViewHolder) convertView.getTag();
		}
		
		holder.title.setText(repairsBean.getResponseContent());
		holder.kefu.setText(repairsBean.getServiceMan());
	
		// The create time is rounded to a whole millisecond count before formatting; a value of
		// 86400000 gives 1970-01-02 here and 00:00:00 on the next line when the device zone is
		// UTC.
		holder.year.setText(toYear(Math.round(repairsBean.getCreateTime()) ));
		holder.day.setText(toDay(Math.round(repairsBean.getCreateTime()) ));
		return convertView;
	}
	
	/**
	 * Builds a new SimpleDateFormat on each call with the device's default locale and time zone,
	 * so the shown date and time shift with that zone.
	 */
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


	
	public static class BaoXiuListItemKefuViewHolder {
		public TextView title;
		public TextView kefu;
		public TextView year;
		public TextView day;
		
	}
	
	

}
