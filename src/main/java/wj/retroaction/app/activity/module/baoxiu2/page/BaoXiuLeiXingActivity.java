/*
 * Lets the user pick an entry from a dictionary list fetched by an HTTP POST and returns the
 * choice to the caller. onCreate reads the current name and code from the intent and builds a
 * LieXingListAdapter told the current name. It wires item clicks to store the tapped entry and
 * leave, then starts getHttpData. getHttpData drives LoadingDataManager through loading,
 * no-network, error or normal states and swaps the fetched list into the adapter. onBackPressed
 * always puts currentName and currentCode into a RESULT_OK result, so leaving by any route returns
 * whatever selection is current.
 */
package wj.retroaction.app.activity.module.baoxiu2.page;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseActivity;
import wj.retroaction.app.activity.bean.BaseResponse;
import wj.retroaction.app.activity.module.baoxiu2.adapter.LieXingListAdapter;
import wj.retroaction.app.activity.module.mine.tag.DictionaryBean;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.LoadingDataManager;
import wj.retroaction.app.activity.utils.NetworkUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;

public class BaoXiuLeiXingActivity extends BaseActivity
{
    /**
     * Reassigned to the response list in onResponse and handed to the adapter, so positions in the
     * click handler index the same list the adapter shows.
     */
    private List<DictionaryBean> mDatas = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private LieXingListAdapter mListAdapter;
    private LoadingDataManager loadingBuilder;
    private View normal;

    /**
     * Start from the intent extras, which are null when absent, and are overwritten only by an
     * item click.
     */
    private String currentName;
    private String currentCode;

    /**
     * The same keys name both the incoming extras and the result extras.
     */
    public static final String CURRENT_NAME_KEY = "current_name_key";
    public static final String CURRENT_CODE_KEY = "current_code_key";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.baoxiuleixing);

        if (getIntent() != null)
        {
            currentName = getIntent().getStringExtra(CURRENT_NAME_KEY);
            currentCode = getIntent().getStringExtra(CURRENT_CODE_KEY);
        }
        normal = findViewById(R.id.normal);
        loadingBuilder = new LoadingDataManager(this, normal);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);


        // Created with the still-empty list so the RecyclerView has an adapter before the request
        // returns.
        mListAdapter = new LieXingListAdapter(this, mDatas, currentName);
        mListAdapter.setOnItemClickListener(new LieXingListAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {


                currentName = mDatas.get(position).getName();
                currentCode = mDatas.get(position).getCode();

                // Updates the adapter's marked entry and redraws before the screen closes.
                mListAdapter.setCurrentName(currentName);

                mListAdapter.notifyDataSetChanged();

                // Leaving through onBackPressed is what delivers the new selection as the result.
                onBackPressed();
            }

            @Override
            public void onItemLongClick(View view, int position)
            {

            }
        });

        new TitleBuilder(BaoXiuLeiXingActivity.this).setTitleText("报修类型").setLeftImage(R.drawable.back).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mRecyclerView.setAdapter(mListAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new ListItemDecoration(this,
                LinearLayoutManager.VERTICAL));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Runs after the adapter is attached, so a response refreshes the visible list directly.
        getHttpData();

    }


    @Override
    public void onBackPressed()
    {

        Log.e("test", "*******onBackPressed**********");
        Intent intent = new Intent();
        intent.putExtra(CURRENT_NAME_KEY, currentName);
        intent.putExtra(CURRENT_CODE_KEY, currentCode);
        // RESULT_OK is set even if nothing was tapped, so the caller receives the initial values
        // back.
        setResult(RESULT_OK, intent);
        finish();
        super.onBackPressed();
    }

    public void getHttpData()
    {

        // The loading state is replaced either at once by no-network or later by the callback's
        // error or normal state.
        loadingBuilder.showPageLoading();

        if (!NetworkUtils.isNetWorkAvailable(this))
        { // 网络错误
            loadingBuilder.showPageNonet();
            return;
        }
        else
        {
            String url = "http://app.example/api/common/0101";
            // 参数
            List<OkHttpClientManager.Param> params = new ArrayList<>();
            // The single request parameter is code "008".
            params.add(new OkHttpClientManager.Param("code", "008"));

            OkHttpClientManager.postAsyn(url, params,
                    new MyResultCallback<List<DictionaryBean>>()
                    {

                        @Override
                        public void onError(Request request, String msg, Exception e)
                        {
                            // A non-empty msg is parsed as a BaseResponse to toast the server's
                            // message. A JSON parse failure is only printed, and the error page is
                            // still shown.
                            if (msg != null && msg.length() > 0)
                            {
                                try
                                {
                                    BaseResponse bean = JSON.parseObject(msg, BaseResponse.class);
                                    if (bean != null)
                                    {
                                        DG_Toast.show(bean.getMsg());
                                    }
                                }
                                catch (JSONException eu)
                                {
                                    eu.printStackTrace();
                                }
                            }
                            e.printStackTrace();
                            loadingBuilder.showPageError();
                        }

                        @Override
                        public void onResponse(List<DictionaryBean> response)
                        {
                            // Normal state is shown even for a null response, in which case the
                            // list keeps its previous contents.
                            loadingBuilder.showPageNormal();

                            if (response != null)
                            {
                                // Empties the list object the adapter held until now, before the
                                // field points at the new response list.
                                mDatas.clear();

                                mDatas = response;
                                mListAdapter.setDatas(mDatas);
                                mListAdapter.notifyDataSetChanged();

                            }
                        }
                    });
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }
}
