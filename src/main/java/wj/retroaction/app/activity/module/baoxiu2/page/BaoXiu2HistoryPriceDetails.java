/*
 * Shows a cost breakdown for one history entry. init reads a BaoXiuHistoryFollowList passed in the
 * launching intent under "price_date". It copies that entry's part cost list into mListDate, which
 * backs a BaoXiu2PriceDetailsAdapter on the NoScrollListView. showTotalPrice sums pcs × price over
 * the same list into the total TextView. Both injected views are used inside init, so they must
 * already be bound when it runs.
 */
package wj.retroaction.app.activity.module.baoxiu2.page;

import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.framework.DG_BaseActivity;
import wj.retroaction.app.activity.base.framework.Digua;
import wj.retroaction.app.activity.module.baoxiu2.adapter.BaoXiu2PriceDetailsAdapter;
import wj.retroaction.app.activity.module.baoxiu2.bean.BaoXiu2PriceListItem;
import wj.retroaction.app.activity.module.baoxiu2.bean.BaoXiuHistoryFollowList;
import wj.retroaction.app.activity.utils.TitleBuilder;
import wj.retroaction.app.activity.widget.NoScrollListView;

@Digua(
		swipeback = true,
		view = R.layout.activity_baoxiu2_price_details)
public class BaoXiu2HistoryPriceDetails extends DG_BaseActivity {

	@ViewInject(R.id.listview)
	private NoScrollListView listview;

	@ViewInject(R.id.total)
	private TextView total;

	private BaoXiu2PriceDetailsAdapter adapter;
	private List<BaoXiu2PriceListItem> mListDate = new ArrayList<>();
	/**
	 * Accumulated by showTotalPrice without being reset, so the displayed sum is only correct for
	 * a single call.
	 */
	private int totalPrice = 0;

	@Override
	public void init() {

		new TitleBuilder(BaoXiu2HistoryPriceDetails.this).setTitleText("费用明细清单")
				.setLeftImage(R.drawable.back).setLeftOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});

		BaoXiuHistoryFollowList price_date = (BaoXiuHistoryFollowList) getIntent()
				.getSerializableExtra("price_date");
		// Without the extra, the list stays empty and the total text is never set.
		if (price_date != null) {
			List<BaoXiu2PriceListItem> date = price_date.getPartCostsList();
			if (date != null) {
				mListDate.addAll(date);
			}

			// Also runs when the list is null, in which case it shows "0元".
			showTotalPrice(date);
		}

		adapter = new BaoXiu2PriceDetailsAdapter(this, mListDate);
		listview.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Example: items (pcs 2, price 30) and (pcs 1, price 15) give 60 + 15, displayed as "75元".
	 */
	private void showTotalPrice(List<BaoXiu2PriceListItem> list) {
		if (list != null) {
			for (BaoXiu2PriceListItem item : list) {
				int num = item.getPcs();
				int price = item.getPrice();
				// Plain int arithmetic, so a product or running sum beyond Integer.MAX_VALUE
				// wraps.
				int sum = num * price;
				totalPrice += sum;
			}
		}
		total.setText(totalPrice + "元");
	}
}
