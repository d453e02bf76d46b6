/*
 * Loads the fee records of one contract and lists them, opening a detail screen for the record
 * tapped. onCreate binds the views, then initView builds the adapter and loading-page manager and
 * reads the contract id. onCreate then calls loadData, which either shows the no-network page or
 * posts the id to the server. The asynchronous callback swaps in the returned records and shows
 * the normal page, or else shows an empty, error or repair page, and the four retry buttons run
 * loadData again.
 */
package wj.retroaction.app.activity.module.mine.Contract;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import butterknife.OnClick;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseActivity;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.LoadingDataManager;
import wj.retroaction.app.activity.utils.NetworkUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;

public class FeiYongQueryActivity extends BaseActivity {

    public String contractId;
    private LoadingDataManager loadingBuilder;
    /**
     * While true, a failed request that reaches the end of onError shows the error page.
     */
    private boolean isFirstLoad = true;

    @Bind(R.id.normal)
    ListView normal;
    FeiYongAdapter adapter;
    List<TradeListBean> tradeList = new ArrayList<TradeListBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feiyong_query_layout);
        ButterKnife.bind(this);
        initView();
        loadData();
    }

    private void initView() {
        adapter = new FeiYongAdapter(this, tradeList);
        loadingBuilder = new LoadingDataManager(this, normal);
        // The caller must supply "contractId", since toString is called on the extra directly.
        contractId = getIntent().getStringExtra("contractId").toString();

        normal.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(FeiYongQueryActivity.this, FeiYongDetailActivity.class);
                // The tapped record is passed whole to the detail screen under the key that screen
                // reads back.
                intent.putExtra("feiyong_detial", tradeList.get(position));
                startActivity(intent);
            }
        });

        normal.setAdapter(adapter);
        new TitleBuilder(this)
                .setTitleText("费用明细")
                .setLeftImage(R.drawable.back)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .build();

    }

    private void loadData() {
        // Checking the network first avoids a request when there is none and shows the no-network
        // page instead; the retry buttons come back here too.
        if (!NetworkUtils.isNetWorkAvailable(this)) {
            loadingBuilder.showPageNonet();
        } else {
            httpPost();
        }
    }

    public void httpPost() {

        List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
        Log.e("test", "*****contractId=" + contractId);
        params.add(new OkHttpClientManager.Param("contractId", contractId));
        OkHttpClientManager.postAsyn("http://app.example/api/common/1406", params,
                new MyResultCallback<FeiyongQueryBean>() {

                    @Override
                    public void onError(Request request, String responseInfo, Exception e) {
                        e.printStackTrace();
                        try {

                            // A non-empty body is parsed as a JSON object and its "code" field is
                            // shown, so a body {"code":"500"} gives the toast "服务器错误500"; a body
                            // that is not a JSON object, or one without "code", throws and falls
                            // into the catch below.
                            if (responseInfo != null && responseInfo.length() > 0) {
                                JSONTokener jsonParser = new JSONTokener(responseInfo);
                                JSONObject client = (JSONObject) jsonParser.nextValue();
                                String errorMsg = client.getString("code");
                                DG_Toast.show("服务器错误" + errorMsg);
                            } else {
                                // An empty body while the network is up is treated as a server
                                // fault: the repair page is shown and the method returns before
                                // the error page can replace it; with no network it falls through
                                // to the error page.
                                if (NetworkUtils.isNetWorkAvailable(FeiYongQueryActivity.this)) {
                                    DG_Toast.show(getResources().getString(R.string.server_error));
                                    loadingBuilder.showPageRepair();
                                    return;
                                }
                            }

                        } catch (Exception e1) {
                            DG_Toast.show("数据异常，请重试");
                            e1.printStackTrace();
                        }
                        if (isFirstLoad) {
                            loadingBuilder.showPageError();
                        }
                    }

                    @Override
                    public void onResponse(FeiyongQueryBean response) {

                        if (response != null) {
                            loadingBuilder.showPageNormal();
                            // tradeList is pointed at the new records, so the item click handler
                            // indexes the same list that was just passed to the adapter.
                            tradeList = response.getTradeList();
                            adapter.setData(response.getTradeList());
                        } else {
                            loadingBuilder.showPageNothing();
                        }
                    }
                });
    }

    @OnClick({R.id.settings_net, R.id.settings_net2, R.id.settings_net3, R.id.settings_net4})
    public void clickMenuButton(View v) {

        // Every bound id reaches loadData, so each retry button rechecks the network before
        // requesting again.
        switch (v.getId()) {
            case R.id.settings_net:
            case R.id.settings_net2:
            case R.id.settings_net3:
            case R.id.settings_net4:
                loadData();
                break;
        }
    }

}
