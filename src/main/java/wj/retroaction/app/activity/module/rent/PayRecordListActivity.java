/*
 * Shows the payment records of one contract, whose id and address come from the launching Intent's
 * extras "id" and "address". onCreate reads these, builds the list, its footer count and the
 * adapter over the shared PayRecordList, then calls loadData. loadData GETs the records with the
 * stored uid and token and, on success, refills PayRecordList in place. A failed request, a null
 * response, a code other than "200" or an empty list all show the error layout. Tapping a record
 * opens PayRentDetailActivity with that PaymentBean, and coming back to this screen through
 * onRestart fetches the records again.
 */
package wj.retroaction.app.activity.module.rent;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseActivity;
import wj.retroaction.app.activity.module.rent.bean.PaymentBean;
import wj.retroaction.app.activity.module.rent.bean.PaymentBeanResponse;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;

public class PayRecordListActivity extends BaseActivity {
	private HttpUtils httpUtils;
	/**
	 * Contract id from the "id" extra, sent as contractId on each load.
	 */
	private String orderId;

	@ViewInject(R.id.lv_pay_Record_list)
	private ListView lv_pay_Record_list;

	private PayRecordListAdapter adapter;
	private String address;
	private List<PaymentBean> PayRecordList = new ArrayList<PaymentBean>();

	private View layout_head;
	private TextView tv_htCount;

	private Context context;

	@ViewInject(R.id.guanjia)
	private TextView guanjia;

	@ViewInject(R.id.tv_address)
	private TextView tv_address;

	@ViewInject(R.id.rl_htCount)
	private RelativeLayout rl_htCount;

	@ViewInject(R.id.listview_info_loading)
	private FrameLayout listview_info_loading;

	@ViewInject(R.id.listview_info_error)
	private FrameLayout listview_info_error;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_record_list);
		ViewUtils.inject(this);
		context = this;
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// getExtras must not return null here, so callers must put both extras on the Intent.
		orderId = bundle.getString("id");
		address = bundle.getString("address");
		// initView must come first, because loadData calls notifyDataSetChanged on the adapter
		// that initView creates.
		initView();
		loadData();
		tv_address.setText(address);
		new TitleBuilder(this).setTitleText("缴费记录").setLeftImage(R.drawable.back)
				.setLeftOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						PayRecordListActivity.this.finish();
					}
				});
		lv_pay_Record_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Skips the footer row, which sits at position PayRecordList.size().
				if (position != PayRecordList.size()) {
					PaymentBean bean = PayRecordList.get(position);
					jumpToActivity(bean);
				}
			}
		});
	}

	private void loadData() {
		PayRecordList.clear();
		// Notifies the adapter at once, so the list drops the old rows while the new request runs.
		adapter.notifyDataSetChanged();
		String token = (String) SPUtils.get(context, "token", "");
		String uid = (String) SPUtils.get(context, "uid", "");
		String loadUrl = "https://api.rental.example/api/common/1111"+"?uid="+uid+"&contractId="+orderId+"&token="+token;
        httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.GET, loadUrl, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                Log.i("info", error.toString());
                listview_info_loading.setVisibility(View.GONE);
                lv_pay_Record_list.setVisibility(View.GONE);
                listview_info_error.setVisibility(View.VISIBLE);
            }
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Clearing again here makes each reply replace the list rather than add to it. If
                // two loads overlap, the later reply's records are the ones that remain.
                PayRecordList.clear();
                Log.i("info", responseInfo.toString());
                Gson gson = new Gson();
                PaymentBeanResponse response = gson.fromJson(responseInfo.result, PaymentBeanResponse.class);
                if(response!=null) {
                	if (response.getCode().equals("200")) {
                		// Loading is hidden and the list shown for any "200" reply. If objs is
                		// empty, showFailure then hides the list again.
                		listview_info_loading.setVisibility(View.GONE);
                		lv_pay_Record_list.setVisibility(View.VISIBLE);
                		if (response.getObjs().size() > 0) {
                			// For example, 4 records gives "共4条记录".
                			tv_htCount.setText("共" + response.getObjs().size() + "条记录");
                			PayRecordList.addAll(response.getObjs());
                			adapter.notifyDataSetChanged();
                		} else {
                			showFailure();
                		}
                	} else {
                		showFailure();
                	}
                }else{
                	showFailure();
                }
            }
        });
	}

	private void initView() {
		listview_info_loading.setVisibility(View.VISIBLE);
		lv_pay_Record_list.setVisibility(View.GONE);

		layout_head = this.getLayoutInflater().inflate(
				R.layout.layout_list_fit, null);
		lv_pay_Record_list.addFooterView(layout_head);
		tv_htCount = (TextView) layout_head.findViewById(R.id.tv_htCount);
		adapter = new PayRecordListAdapter(this, PayRecordList);
		lv_pay_Record_list.setAdapter(adapter);

		// The contact line is built from two spans: the prompt in gray, followed by the steward
		// text in blue.
		String lx = "疑问请联系您的";
		String gj = "专属管家";

		SpannableString lx_s = new SpannableString(lx);
		lx_s.setSpan(new ForegroundColorSpan(Color.GRAY), 0, lx.length(),
				Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		SpannableString hf_s = new SpannableString(gj);
		hf_s.setSpan(new ForegroundColorSpan(Color.BLUE), 0, gj.length(),
				Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

		SpannableStringBuilder multiWord = new SpannableStringBuilder();
		multiWord.append(lx_s);
		multiWord.append(hf_s);

		guanjia.setText(multiWord);
		guanjia.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

	}

	private void jumpToActivity(PaymentBean bean) {
		Intent intent = new Intent(this, PayRentDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("PaymentBean", bean);
		intent.putExtras(bundle);
		this.startActivity(intent);
	}

	/**
	 * Used for failed requests and for empty or rejected replies alike, so this screen has no
	 * separate empty layout.
	 */
	private void showFailure() {
		listview_info_loading.setVisibility(View.GONE);
		lv_pay_Record_list.setVisibility(View.GONE);
		listview_info_error.setVisibility(View.VISIBLE);
	}

	/**
	 * Runs each time the activity comes back from being stopped, for example on returning from
	 * PayRentDetailActivity, and reloads the records.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		loadData();
	}
}
