/*
 * Binds each PaymentBean in the list it is given to an item_pay_record_list row with the payment
 * time, the rent period and the amount paid. Rows are reused through a ViewHolder stored in the
 * view tag.
 */
package wj.retroaction.app.activity.module.rent;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.module.rent.bean.PaymentBean;
import wj.retroaction.app.activity.utils.AppCommon;

public class PayRecordListAdapter extends BaseAdapter {

	private Context context;
	private List<PaymentBean> datas;

	public PayRecordListAdapter(Context context,
			List<PaymentBean> paymentBean) {
		this.context = context;
		this.datas = paymentBean;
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
		ViewHolder holder = null;
		// Only a new row is inflated and looked up; a recycled row returns its holder from the
		// tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_pay_record_list,
					null);
			holder.tv_pay_record_time = (TextView) convertView
					.findViewById(R.id.tv_pay_record_time);
			holder.tv_pay_rent_cycle = (TextView) convertView
					.findViewById(R.id.tv_pay_rent_cycle);
			holder.tv_pay_count = (TextView) convertView
					.findViewById(R.id.tv_pay_count);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		PaymentBean paymentBean = (PaymentBean) getItem(position);
		// Nothing is filled unless payTime is set. Within that, the period and the amount are each
		// filled only when their own values are non-null.
		if (paymentBean != null && paymentBean.getPayTime() != null) {
			holder.tv_pay_record_time.setText(AppCommon.transferLongToDate(
					"yyyy年MM月dd日   HH:mm:ss", paymentBean.getPayTime()));
			if (paymentBean.getRentStartDate() != null
					&& paymentBean.getRentEndDate() != null) {
				// The period is the start and end dates, each formatted date-only, joined by "-".
				holder.tv_pay_rent_cycle.setText(AppCommon.transferLongToDate(
						"yyyy年MM月dd日", paymentBean.getRentStartDate())
						+ "-"
						+ AppCommon.transferLongToDate("yyyy年MM月dd日",
								paymentBean.getRentEndDate()));
			}
			if (paymentBean.getPrice() != null) {
				holder.tv_pay_count.setText(paymentBean.getPrice().toString() + "元");
			}
		}
		return convertView;
	}

	public static class ViewHolder {
		public TextView tv_pay_record_time;
		public TextView tv_pay_rent_cycle;
		public TextView tv_pay_count;
	}
}
