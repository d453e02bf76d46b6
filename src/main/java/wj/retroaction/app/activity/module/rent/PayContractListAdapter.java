/*
 * Binds each PaymentBean in the list it is given to an item_contract_list2 row showing the
 * address, the rent amount and a payment status line. getView reuses rows through a ViewHolder
 * kept in the view tag. It picks the status text from payType, isPayoff and amountTime, using isYq
 * and daysBetween to spot an overdue payment and count its days.
 */
package wj.retroaction.app.activity.module.rent;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.ParseException;
import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.module.rent.bean.PaymentBean;

public class PayContractListAdapter extends BaseAdapter {

	private Context context;
	/**
	 * This is the activity's own list, read on every call, so changes show once
	 * notifyDataSetChanged is called.
	 */
	private List<PaymentBean> datas;

	public PayContractListAdapter(Context context,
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
		// Inflate and look up the three TextViews only for a new row; a recycled row gets them
		// back from its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_contract_list2,
					null);
			holder.tv_contract_address = (TextView) convertView.findViewById(R.id.tv_contract_address);
			holder.tv_contract_last = (TextView) convertView
					.findViewById(R.id.tv_contract_last);
			holder.tv_Rent = (TextView) convertView
					.findViewById(R.id.tv_Rent);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		PaymentBean paymentBean = (PaymentBean) getItem(position);
		String roomNum;
		// A null roomNum is shown as nothing, rather than as the text "null" that string
		// concatenation would produce.
		if (paymentBean.getRoomNum() == null) {
			roomNum = "";
		} else {
			roomNum = paymentBean.getRoomNum();
		}
		holder.tv_contract_address.setText(paymentBean.getPremName()+"*幢*单元"
				+ paymentBean.getHouseNo() +"室" +roomNum);
		// Payment type 2 always shows the amount and the days to the next payment, whatever
		// isPayoff or amountTime hold.
		if(paymentBean.getPayType()!=2){
			// An isPayoff value other than 0 means fully paid. The rent amount is then cleared, so
			// a recycled view does not keep an earlier row's amount.
			if(paymentBean.getIsPayoff()==0){
				if(paymentBean.getAmountTime()!=null){
					// The row counts as overdue only when the due time has already passed. A null
					// amountTime, or a due time not yet reached, falls back to the
					// days-to-next-payment text.
					if(isYq(paymentBean.getAmountTime())){
						try {
							// For example, a due time 36 hours ago gives 1 day, and less than 24
							// hours overdue gives 0.
							int tx=daysBetween(paymentBean.getAmountTime(),System.currentTimeMillis());
							holder.tv_contract_last.setText("您已逾期缴费"+tx+"天，请立即缴费");
							holder.tv_Rent.setText(paymentBean.getCurrentAmount()+"元");
						} catch (ParseException e) {
							e.printStackTrace();
						}
					}else{
						holder.tv_Rent.setText(paymentBean.getCurrentAmount()+"元");
						holder.tv_contract_last.setText("距离下次支付还有" + paymentBean.getDays() + "天");
					}
				}else{
					holder.tv_Rent.setText(paymentBean.getCurrentAmount()+"元");
					holder.tv_contract_last.setText("距离下次支付还有" + paymentBean.getDays() + "天");
				}
			}else{
				holder.tv_Rent.setText("");
				holder.tv_contract_last.setText("租金已全部付清，可联系管家续约");
			}
		}else{
			holder.tv_Rent.setText(paymentBean.getCurrentAmount()+"元");
			holder.tv_contract_last.setText("距离下次支付还有" + paymentBean.getDays() + "天");
		}
		return convertView;
	}

	/**
	 * True when the current time is strictly after amountTime; equal times count as not overdue.
	 */
	private Boolean isYq(Long amountTime) {
		long d=System.currentTimeMillis()-amountTime;
		if(d>0){
			return true;
		}else{
			return false;
		}

	}

	public static class ViewHolder {
		public TextView tv_contract_address;
		public TextView tv_contract_last;
		public TextView tv_Rent;
	}


	/**
	 * 计算两个时间差，返回的是的天数
	 *
	 * @param smdate
	 *            时间1
	 * @param bdate
	 *            时间2
	 * @return 相差天数
	 * @throws ParseException
	 *             转换异常
	 */
	public int daysBetween(long smdate, long bdate) throws ParseException {
		// The millisecond difference is divided by 86,400,000 and truncated toward zero, so 2.5
		// days apart gives 2, and a bdate before smdate gives a negative count.
		long between_days = (bdate - smdate) / (1000 * 3600 * 24);
		// Integer.parseInt of the decimal string narrows the long to an int; a count outside the
		// int range throws NumberFormatException.
		return Integer.parseInt(String.valueOf(between_days));
	}
}
