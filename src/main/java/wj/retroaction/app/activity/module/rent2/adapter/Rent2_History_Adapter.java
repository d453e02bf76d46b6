/*
 * Supplies rent payment history rows to an AdapterView. getView reuses a recycled row or inflates
 * a new one, and keeps that row's four TextViews in a ViewHolder stored as the view's tag. It then
 * fills the date, amount, address and rental period from the item at that position.
 */
package wj.retroaction.app.activity.module.rent2.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.module.rent2.bean.Bean_History_Rent2;
import wj.retroaction.app.activity.utils.AppCommon;

/**
 * 租赁缴费历史的适配器
 */
public class Rent2_History_Adapter extends BaseAdapter {
	private ViewHolder holder;
	private List<Bean_History_Rent2> datas;
	private Context context;

	/**
	 * Keeps the caller's list itself, not a copy, so later changes to it appear once the list
	 * redraws; a null list makes getCount throw.
	 */
	public Rent2_History_Adapter(Context context, List<Bean_History_Rent2> cleaningBean) {
		this.context = context;
		datas = cleaningBean;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Bean_History_Rent2 item = (Bean_History_Rent2) getItem(position);
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.listview_item_rent2_history, null);
			holder.date = (TextView) convertView.findViewById(R.id.date);
			holder.money = (TextView) convertView.findViewById(R.id.money);
			holder.address = (TextView) convertView.findViewById(R.id.address);
			holder.cycle = (TextView) convertView.findViewById(R.id.cycle);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Pay time gets no empty-value substitute, unlike the text fields below, so every item
		// must carry one.
		holder.date.setText(AppCommon.getDateStr(item.getPayTime().getTime()));
		holder.money.setText(item.getAmount()+"元");
		
		
		String premName = item.getPremName()==null?"":item.getPremName();
		String buildingName = item.getBuildingName()==null?"":item.getBuildingName();
		String unitName = item.getUnitName()==null?"":item.getUnitName();
		String houseNo = item.getHouseNo()==null?"":item.getHouseNo();
		String roomNum = item.getRoomNum()==null?"":item.getRoomNum();
		
		
		// Missing parts become empty strings: premName "A", buildingName "B", unitName "2",
		// houseNo "301" and a null roomNum give "AB-2-301 " with a trailing space.
		String hourseName = premName+buildingName+"-"+unitName+"-"+houseNo+" "+roomNum;
		holder.address.setText(hourseName);
		
		String startTime = item.getRentStartDate()==null?"":item.getRentStartDate();
		String endTime = item.getRentEndDate()==null?"":item.getRentEndDate();
		// Start and end dates are shown exactly as returned, joined by 至; a null one leaves that
		// side blank.
		holder.cycle.setText(startTime+"至"+endTime);
		
		return convertView;
	}

	public static class ViewHolder {
		public TextView date; // 日期
		public TextView money; // 金额
		public TextView address; // 地址
		public TextView cycle; // 周期
	}
}
