/*
 * Shows the signed-in user's rent contracts in a list, fetched by GET from the contracts endpoint
 * with the uid and token read through SPUtils. initView builds the list, its footer count row and
 * the adapter over the shared payContractList, then starts loadData. The request callback switches
 * between the loading, error, empty and list layouts and fills payContractList in place, so the
 * adapter sees the new rows. Tapping a contract opens PayRentActivity for a result, and any result
 * coming back resets the screen to loading and fetches again. Tapping the error layout also
 * retries.
 */
package wj.retroaction.app.activity.module.rent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseActivity;
import wj.retroaction.app.activity.module.rent.bean.PaymentBean;
import wj.retroaction.app.activity.module.rent.bean.PaymentBeanResponse;
import wj.retroaction.app.activity.utils.ImageUtil;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;

public class PayContractListActivity extends BaseActivity {
	private HttpUtils httpUtils;

	@ViewInject(R.id.lv_pay_contract_list)
	private ListView lv_pay_contract_list;

	private PayContractListAdapter adapter;

	/**
	 * Shared with the adapter by reference, and loadData clears and refills this same list.
	 * Assigning a new list here would leave the adapter showing the old one.
	 */
	private List<PaymentBean> payContractList = new ArrayList<PaymentBean>();

	/**
	 * Footer row added below the contracts; tv_htCount inside it shows how many contracts came
	 * back.
	 */
	private View layout_head;
	private TextView tv_htCount;

	private Context context;

	@ViewInject(R.id.rl_htCount)
	private RelativeLayout rl_htCount;

	@ViewInject(R.id.listview_info_loading)
	private FrameLayout listview_info_loading;

	@ViewInject(R.id.listview_info_error)
	private FrameLayout listview_info_error;

	@ViewInject(R.id.listview_info_no)
	private FrameLayout listview_info_no;

	@ViewInject(R.id.icon_net_load_nox)
	private ImageView icon_net_load_no;

	@ViewInject(R.id.icon_net_load_error)
	private ImageView icon_net_load_error;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_contract_list);
		// Injection must run before initView, which uses the @ViewInject fields at once.
		ViewUtils.inject(this);
		context = this;
		initView();
		new TitleBuilder(this).setTitleText("合同列表").setLeftImage(R.drawable.back)
				.setLeftOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						PayContractListActivity.this.finish();
					}
				});
	}

	private void initView() {
		this.icon_net_load_error.setImageBitmap(ImageUtil.readBitMap(this,
				R.drawable.icon_net_load_error));
		this.icon_net_load_no.setImageBitmap(ImageUtil.readBitMap(this,
				R.drawable.icon_net_load_error));
		// Start in the loading state; loadData's callback then shows the list, the error layout or
		// the empty layout.
		listview_info_loading.setVisibility(View.VISIBLE);
		lv_pay_contract_list.setVisibility(View.GONE);

		layout_head = this.getLayoutInflater().inflate(
				R.layout.layout_list_fit, null);
		// With the footer added, its row sits at position payContractList.size(), just after the
		// last contract.
		lv_pay_contract_list.addFooterView(layout_head);
		tv_htCount = (TextView) layout_head.findViewById(R.id.tv_htCount);
		adapter = new PayContractListAdapter(this, payContractList);
		lv_pay_contract_list.setAdapter(adapter);
		lv_pay_contract_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Skips the footer: with 3 contracts the footer is at position 3, one past the
				// last index in the list.
				if (position != payContractList.size()) {
					PaymentBean bean = payContractList.get(position);
					jumpToActivity(bean);
				}
			}
		});
		loadData();
	}

	/**
	 * Only the error layout is bound, so a tap there re-sends the request.
	 */
	@OnClick({ R.id.listview_info_error })
	public void clickMenuButton(View view) {
		switch (view.getId()) {
		case R.id.listview_info_error:
			loadData();
			break;
		}
	}

	private void loadData() {
		// Cleared before the request so the success path appends a fresh set instead of adding to
		// rows from an earlier load.
		payContractList.clear();
		String token = (String) SPUtils.get(context, "token", "");
		String uid = (String) SPUtils.get(context, "uid", "");

		String loadUrl = "https://api.rental.example/api/common/1110"
				+ "?&uid=" + uid + "&token=" + token;

		httpUtils = new HttpUtils();
		// Sets this request's cache expiry to 0, so a repeated GET on the same URL is not answered
		// from the xUtils HTTP cache.
		httpUtils.configCurrentHttpCacheExpiry(0);
		httpUtils.send(HttpRequest.HttpMethod.GET, loadUrl,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException error, String msg) {
						Log.i("info", error.toString());
						listview_info_loading.setVisibility(View.GONE);
						lv_pay_contract_list.setVisibility(View.GONE);
						listview_info_error.setVisibility(View.VISIBLE);
						listview_info_no.setVisibility(View.GONE);
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						Log.i("info", responseInfo.toString());
						listview_info_loading.setVisibility(View.GONE);
						lv_pay_contract_list.setVisibility(View.VISIBLE);
						listview_info_error.setVisibility(View.GONE);
						Gson gson = new Gson();
						PaymentBeanResponse response = gson.fromJson(
								responseInfo.result, PaymentBeanResponse.class);
						if (response != null) {
							// A null response, a code other than "200" or an empty objs list all
							// end in the empty-data layout. The error layout is used only by
							// onFailure.
							if (response.getCode().equals("200")) {
								if (response.getObjs().size() > 0) {
									// For example, 3 contracts gives "共3份合同".
									tv_htCount.setText("共" + response.getObjs().size() + "份合同");
									payContractList.addAll(response.getObjs());
									adapter.notifyDataSetChanged();
								} else {
									listview_info_loading.setVisibility(View.GONE);
									lv_pay_contract_list.setVisibility(View.GONE);
									listview_info_no.setVisibility(View.VISIBLE);
									listview_info_error.setVisibility(View.GONE);
								}
							} else {
								listview_info_loading.setVisibility(View.GONE);
								lv_pay_contract_list.setVisibility(View.GONE);
								listview_info_no.setVisibility(View.VISIBLE);
								listview_info_error.setVisibility(View.GONE);
							}
						} else {
							listview_info_loading.setVisibility(View.GONE);
							lv_pay_contract_list.setVisibility(View.GONE);
							listview_info_no.setVisibility(View.VISIBLE);
							listview_info_error.setVisibility(View.GONE);
						}

					}
				});
	}

	private void jumpToActivity(PaymentBean bean) {
		Intent intent = new Intent(this, PayRentActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("PaymentBean", bean);
		intent.putExtras(bundle);
		// Uses request code 1; onActivityResult reloads for any request code and any result code.
		this.startActivityForResult(intent, 1);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Back to the loading state so the list stays hidden until the new reply arrives. loadData
		// is asynchronous, so the size logged below is read after the clear and before any reply,
		// which gives 0.
		listview_info_loading.setVisibility(View.VISIBLE);
		lv_pay_contract_list.setVisibility(View.GONE);
		listview_info_error.setVisibility(View.GONE);
		loadData();
		Log.e("【合同列表=>>】", "重新刷新 " + payContractList.size());
	}
}
