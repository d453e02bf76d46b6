/*
 * Shows the leaseholder and the first occupant for one contract, using the "contractId" and
 * "address" extras from the launching intent. onCreate injects the views, builds the title bar and
 * the list, then calls loadData. loadData picks a loading or normal page and, when a network is
 * available, httpPost sends the contract id. On success, the asynchronous callback refills
 * MyinfoItems through setItem and keeps the parsed bean in chenzuren. The bottom button opens
 * either a read-only occupant screen or the edit screen, and a RESULT_OK return from the edit
 * screen with request code 11 triggers a reload.
 */
package wj.retroaction.app.activity.module.mine.Contract;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.squareup.okhttp.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseActivity;
import wj.retroaction.app.activity.module.mine.MyinfoItem;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.LoadingDataManager;
import wj.retroaction.app.activity.utils.NetworkUtils;
import wj.retroaction.app.activity.utils.StringUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;
import wj.retroaction.app.activity.widget.WrapHeightListView;

public class LeaseholderInfoActivity extends BaseActivity {

	// 合同id
	public String contractId;

	private WrapHeightListView lv_contract_detail;

	private LeaseholderinfoAdapter adapter;
	private LoadingDataManager loadingBuilder;
	@ViewInject(R.id.normal)
	private View normal;

	/**
	 * Replaced once in initView before the adapter is built, and the adapter keeps that instance,
	 * so every later update must clear and refill this list in place rather than assign a new one.
	 */
	private List<MyinfoItem> MyinfoItems = new ArrayList<MyinfoItem>();
	/**
	 * Recomputed by loadData from whether rows are already shown. On error, only a first load
	 * switches to the error page, so rows from an earlier success stay visible after a failed
	 * refresh.
	 */
	private boolean isFirstLoad = true;
	/**
	 * Last successful response. It is null until the first success, and while it is null the
	 * bottom button does nothing.
	 */
	private ZuKeInfoBean chenzuren;
	public String address;
	@ViewInject(R.id.btn_out)
	private View btn_out;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zukeinfo_layout);
		ViewUtils.inject(this);
		initView();
		loadData();
	}

	private void initView() {
		loadingBuilder = new LoadingDataManager(this, normal);
		new TitleBuilder(this).setTitleText("租客信息").setLeftImage(R.drawable.back).setLeftOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		}).build();

		Intent intent = getIntent();
		// getStringExtra returns null for a missing extra, so the caller must supply both
		// "contractId" and "address" or toString throws here.
		contractId = intent.getStringExtra("contractId").toString();
		address = intent.getStringExtra("address").toString();
		lv_contract_detail = (WrapHeightListView) findViewById(R.id.lv_contract_detail);
		MyinfoItems = new ArrayList<MyinfoItem>();
		adapter = new LeaseholderinfoAdapter(this, MyinfoItems);
		lv_contract_detail.setAdapter(adapter);

	}

	/**
	 * 点击
	 *
	 * @param view
	 */
	@OnClick({R.id.btn_out, R.id.settings_net, R.id.settings_net2, R.id.settings_net3, R.id.settings_net4})
	public void clickMenuButton(View view) {
		switch (view.getId()) {
			case R.id.btn_out:
				// chenzuren is set only after a successful response; until then there is nothing
				// to view or edit. Status 0 means under review, and an occupant under review can
				// only be viewed, not edited.
				if (chenzuren == null) {
					break;
				}
				if ((chenzuren.getLivingCustomerList().size() > 0) && (chenzuren.getLivingCustomerList().get(0).getStatus() == 0)) {
					//入住人审核中
					Intent intent = new Intent(LeaseholderInfoActivity.this, RuZhuRenInfoActivity.class);
					intent.putExtra("zukeinfo", (Serializable) (chenzuren.getLivingCustomerList().get(0)));
					startActivity(intent);
				} else {
					Intent intent = new Intent(LeaseholderInfoActivity.this, EditZukeInfoActivity.class);
					intent.putExtra("zukeinfo", chenzuren);
					intent.putExtra("address", address);
					intent.putExtra("contractId", contractId);
					startActivityForResult(intent, 11);
				}
				break;
			// All four retry views share the same action, which is a full reload.
			case R.id.settings_net:
				loadData();
				break;
			case R.id.settings_net2:
				loadData();
				break;
			case R.id.settings_net3:
				loadData();
				break;
			case R.id.settings_net4:
				loadData();
				break;
		}

	}

	/**
	 * 加载数据
	 */
	private void loadData() {
		// An empty list means nothing has been shown yet, so the full-page loading state is used;
		// otherwise the current rows stay on screen while the refresh runs.
		if (MyinfoItems.size() > 0) {
			isFirstLoad = false;
		} else {
			isFirstLoad = true;
		}
		if (isFirstLoad) {
			loadingBuilder.showPageLoading();
		} else {
			loadingBuilder.showPageNormal();
		}
		// Without a network, the no-network page replaces whichever state was chosen above and no
		// request is sent.
		if (!NetworkUtils.isNetWorkAvailable(this)) {
			loadingBuilder.showPageNonet();
		} else {
			httpPost();
		}
	}

	public void httpPost() {
		final List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
		params.add(new OkHttpClientManager.Param("contractId", contractId));
		OkHttpClientManager.postAsyn("http://appnew.example/api/common/0320", params, new MyResultCallback<ZuKeInfoBean>() {

			@Override
			public void onError(Request request, String msg, Exception e) {
				// A non-empty msg is parsed as a JSON object and its "code" field is shown in a
				// toast. An empty msg while the network is up shows the server-error toast and the
				// repair page, then returns early. Any parse failure lands in the catch with a
				// generic retry toast.
				try {
					if (null != msg && msg.length() > 0) {
						JSONTokener jsonParser = new JSONTokener(msg);
						JSONObject person = (JSONObject) jsonParser.nextValue();
						String code = person.getString("code");
						DG_Toast.show("服务器错误" + code);

					} else {
						if (NetworkUtils.isNetWorkAvailable(LeaseholderInfoActivity.this)) {
							DG_Toast.show(getResources().getString(R.string.server_error));
							loadingBuilder.showPageRepair();
							return;
						}
					}
				} catch (Exception ex) {
					DG_Toast.show("数据异常，请重试");
					ex.printStackTrace();
				}
				// Reached after a server code was shown, after a parse failure, or when msg is
				// empty and the network has dropped.
				if (isFirstLoad) {
					loadingBuilder.showPageError();
				}
				e.printStackTrace();
			}

			@Override
			public void onResponse(ZuKeInfoBean response) {
				// A null body shows the empty page and leaves chenzuren at its previous value.
				if ((response == null)) {
					loadingBuilder.showPageNothing();
				} else {
					loadingBuilder.showPageNormal();
					// setItem runs before chenzuren is assigned, so if building the rows throws,
					// the button keeps acting on the previous response.
					setItem(response);
					chenzuren = response;
				}
			}

		});
	}

	/**
	 * 设置列表数值
	 */
	private void setItem(ZuKeInfoBean response) {
		// Rebuilds all rows from scratch: a leaseholder header and four rows, then an occupant
		// header and four rows, ten in total. Header rows are the ones with the second flag true,
		// and the adapter recognises them by their exact left text.
		MyinfoItems.clear();
		MyinfoItems.add(new MyinfoItem(false, true, true, false, "", "承租人信息", "", "", R.drawable.push_icon_app_small_1, 3));

		MyinfoItems.add(new MyinfoItem(false, false, true, false, "", "姓名", response.getName() + "", "", R.drawable.push_icon_app_small_1, 3));
		MyinfoItems.add(new MyinfoItem(false, false, true, false, "", "联系电话", response.getPhone() + "", "", R.drawable.push_icon_app_small_1, 3));
		MyinfoItems.add(new MyinfoItem(false, false, true, false, "", "证件类型", response.getCardTypeDesc() + "", "", R.drawable.push_icon_app_small_1, 3));
		// Masks the ID number by keeping its first character and last three around twelve
		// asterisks, whatever its length. For example, "A1234567XYZ" becomes "A************XYZ".
		// The number must be non-null and at least three characters long for the substrings to
		// work.
		String sfz = response.getIdcardNum().substring(0, 1) + "************" + response.getIdcardNum().substring(response.getIdcardNum().length() - 3, response.getIdcardNum().length());
		MyinfoItems.add(new MyinfoItem(false, false, true, false, "", "证件号", sfz + "", "", R.drawable.push_icon_app_small_1, 3));

		LivingCustomerListBean zuKeInfoBean = null;
		// Only the first living customer is shown. The button stays visible when there is no
		// occupant or the status is 0 or 2 (under review or failed, per getState), and it is
		// hidden for any other status, including 1 (approved).
		if (response.getLivingCustomerList().size() > 0) {
			zuKeInfoBean = response.getLivingCustomerList().get(0);
			if ((zuKeInfoBean.getStatus() == 0) || (zuKeInfoBean.getStatus() == 2)) {
				btn_out.setVisibility(View.VISIBLE);
			} else {
				btn_out.setVisibility(View.GONE);
			}
		} else {
			btn_out.setVisibility(View.VISIBLE);
		}
		if (zuKeInfoBean != null) {
			// The header's subhead carries the status text, which the adapter matches to pick the
			// status colour.
			MyinfoItems.add(new MyinfoItem(false, true, true, false, "", "入住人信息", getState(zuKeInfoBean.getStatus()) + "", "", R.drawable.push_icon_app_small_1, 3));
			// Empty occupant fields become empty strings, so a null value never shows as the text
			// "null".
			if (StringUtils.isNotEmpty(zuKeInfoBean.getName())) {
				MyinfoItems.add(new MyinfoItem(false, false, true, false, "", "姓名", zuKeInfoBean.getName() + "", "", R.drawable.push_icon_app_small_1, 3));
			} else {
				MyinfoItems.add(new MyinfoItem(false, false, true, false, "", "姓名", "", "", R.drawable.push_icon_app_small_1, 3));
			}
			if (StringUtils.isNotEmpty(zuKeInfoBean.getPhone())) {
				MyinfoItems.add(new MyinfoItem(false, false, true, false, "", "联系电话", zuKeInfoBean.getPhone() + "", "", R.drawable.push_icon_app_small_1, 3));
			} else {
				MyinfoItems.add(new MyinfoItem(false, false, true, false, "", "联系电话", "", "", R.drawable.push_icon_app_small_1, 3));
			}
			if (StringUtils.isNotEmpty(zuKeInfoBean.getCardTypeDesc())) {
				MyinfoItems.add(new MyinfoItem(false, false, true, false, "", "证件类型", zuKeInfoBean.getCardTypeDesc() + "", "", R.drawable.push_icon_app_small_1, 3));
			} else {
				MyinfoItems.add(new MyinfoItem(false, false, true, false, "", "证件类型", "", "", R.drawable.push_icon_app_small_1, 3));
			}
			if (StringUtils.isNotEmpty(zuKeInfoBean.getIdcardNum())) {
				String sfz2 = zuKeInfoBean.getIdcardNum().substring(0, 1) + "************" + zuKeInfoBean.getIdcardNum().substring(zuKeInfoBean.getIdcardNum().length() - 3, zuKeInfoBean.getIdcardNum().length());
				MyinfoItems.add(new MyinfoItem(false, false, true, false, "", "证件号", sfz2 + "", "", R.drawable.push_icon_app_small_1, 3));
			} else {
				MyinfoItems.add(new MyinfoItem(false, false, true, false, "", "证件号", "", "", R.drawable.push_icon_app_small_1, 3));
			}
		} else {
			// With no occupant, blank rows keep the same layout, so the list always has ten rows.
			MyinfoItems.add(new MyinfoItem(false, true, true, false, "", "入住人信息", "", "", R.drawable.push_icon_app_small_1, 3));
			MyinfoItems.add(new MyinfoItem(false, false, true, false, "", "姓名", "", "", R.drawable.push_icon_app_small_1, 3));
			MyinfoItems.add(new MyinfoItem(false, false, true, false, "", "联系电话", "", "", R.drawable.push_icon_app_small_1, 3));
			MyinfoItems.add(new MyinfoItem(false, false, true, false, "", "证件类型", "", "", R.drawable.push_icon_app_small_1, 3));
			MyinfoItems.add(new MyinfoItem(false, false, true, false, "", "证件号", "", "", R.drawable.push_icon_app_small_1, 3));
		}

		adapter.notifyDataSetChanged();
	}

	/**
	 * Status codes other than 0, 1 and 2 give an empty string, which matches none of the adapter's
	 * status colours.
	 */
	private String getState(int state) {
		String s = "";
		switch (state) {
			case 0:
				s = "审核中";
				break;
			case 1:
				s = "审核通过";
				break;
			case 2:
				s = "审核失败";
				break;
			default:
				break;
		}
		return s;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK return for request 11 reloads; a cancelled edit leaves the list
		// untouched.
		switch (resultCode) {
			case RESULT_OK:
				switch (requestCode) {
					case 11:
						loadData();
						break;
				}
				break;
		}
	}
}
