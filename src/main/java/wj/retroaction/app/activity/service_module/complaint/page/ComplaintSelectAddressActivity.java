/*
 * Shows the list of addresses passed in as a JSON "address" route parameter, and lets the user
 * pick one or jump to the search page. A tap marks only that entry as selected, sends an analytics
 * action, posts a ComplaintAddressEvent carrying the chosen entry on the default EventBus and
 * closes the page. The page has no presenter or injection: getChildPresenter returns null and
 * initInjector is empty. useEventBus returns true. The city name from the "city_name" parameter is
 * passed on to the search page.
 */
package wj.retroaction.app.activity.service_module.complaint.page;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.JsonUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;
import com.android.baselibrary.widget.MRecylcer.mrecyclerview.IshangzuRecycler;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.github.mzule.activityrouter.annotation.Router;
import com.google.gson.stream.MalformedJsonException;

import java.util.List;

import org.simple.eventbus.EventBus;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.complaint.adapter.ComplaintSelectAddressAdapter;
import wj.retroaction.app.activity.service_module.complaint.bean.ComplaintSelectAddressBean;
import wj.retroaction.app.activity.service_module.complaint.event.ComplaintAddressEvent;

//选择地址页
@IshangzuApi(openAnimation = -1)
@Router("ishangzu://service/complaint_select_address_activity")
public class ComplaintSelectAddressActivity extends BaseActivity<BasePresenter> implements BaseView {

    private IshangzuRecycler rv_complaint_address_list;
    private ComplaintSelectAddressAdapter mAdapter;

    String mCity;//城市名称
    private TextView tv_search_address;

    /**
     * Entries parsed from the "address" parameter. The field stays null when the parameter is
     * empty or the JSON cannot be parsed.
     */
    private List<ComplaintSelectAddressBean.ObjBean> mAddressList;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_complaint_select_address;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:

                finish();

                break;
            case MIDDLE:

                break;
            case RIGHT:

                break;
        }
    }

    @Override
    protected BasePresenter getChildPresenter() {
        return null;
    }

    @Override
    public void initInjector() {

    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder
                .setLeftDrawable(R.mipmap.icon_title_back_black)
                .setMiddleTitleText("选择物业地址");

    }

    @Override
    public void initUiAndListener() {
        mCity = getParamsFromActivity("city_name", "");
        // The JSON is parsed only when the parameter is non-empty. A MalformedJsonException is
        // printed and swallowed, which leaves mAddressList null.
        if (!StringUtils.isEmpty(getParamsFromActivity("address", ""))) {

            ComplaintSelectAddressBean complaintAddressBean = null;
            try {
                complaintAddressBean = JsonUtil.jsonToBean(getParamsFromActivity("address", ""), ComplaintSelectAddressBean.class);
            } catch (MalformedJsonException e) {
                e.printStackTrace();
            }
            if (null != complaintAddressBean) {
                mAddressList = complaintAddressBean.getObj();
            }

        }

        rv_complaint_address_list = $(R.id.rv_complaint_address_list);
        tv_search_address = $(R.id.tv_search_address);
        tv_search_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends the city under the "city" key that ComplaintSearchAddressActivity reads.
                // The value is appended to the route unencoded.
                RouterUtil.openActivityByRouter(mContext, "ishangzu://service/complaint_search_address_activity?city=" + mCity);
            }
        });
        // The adapter is given the mAddressList reference itself. The click handler later changes
        // the selector flags on these same objects and then calls notifyDataSetChanged, so the
        // flag changes are redrawn.
        mAdapter = new ComplaintSelectAddressAdapter(this,
                R.layout.repair_content_list_item, mAddressList);

        rv_complaint_address_list.setPullRefreshEnabled(false);
        // Refresh and load-more are both off, because the whole list arrives with the launching
        // route.
        rv_complaint_address_list.setLoadingMoreEnabled(false);

        rv_complaint_address_list.setLayoutManager(new LinearLayoutManager(mContext));
        rv_complaint_address_list.setAnimAdapter(mAdapter, 3);

        mAdapter.setOnItemClickListener(new IshangzuRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Every flag is cleared before the tapped one is set, so at most one entry shows
                // as selected.
                for (int i = 0; i < mAddressList.size(); i++) {

                    mAddressList.get(i).setSelector(false);

                }
                mAddressList.get(position).setSelector(true);
                mAdapter.notifyDataSetChanged();


                ComplaintAddressEvent complaintAddressEvent = new ComplaintAddressEvent();
                complaintAddressEvent.setObjBean(mAddressList.get(position));

                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "ComplaintHouse_MyHouse_click");

                // The event is posted with the tag "CleanForMineRedEvent", so only subscribers
                // registered for that tag receive it.
                EventBus.getDefault().post(complaintAddressEvent, "CleanForMineRedEvent");

                // The page closes right after posting, so the chosen address goes back to other
                // pages only through the event.
                finish();
            }
        });
    }

    /**
     * Returns a fixed page tag string to the base activity.
     */
    @Override
    public String getActivityTag() {

        return "ComplaintHouse_page";
    }
}
