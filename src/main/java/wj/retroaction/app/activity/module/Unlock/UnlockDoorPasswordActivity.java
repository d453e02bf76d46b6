/*
 * Shows the door locks of a rented house and lets the user switch between houses. onCreate reads
 * uid and token from shared preferences. initView then orders the locks passed in the Intent's
 * houseAndLockBean so that any type "0" lock comes first in MyLockManageBean, binds them to
 * UnlockDoorPasswordAdapter, and fills the house drop-down. getAdapterData and each drop-down pick
 * call httpPostDetail, which posts uid, contract number, rental type and token, then rebuilds
 * MyLockManageBean from the reply using the same ordering. Status panels under loading_data
 * (loading, no data, error) are toggled around each request.
 */
package wj.retroaction.app.activity.module.Unlock;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseActivity;
import wj.retroaction.app.activity.bean.LockManageBean;
import wj.retroaction.app.activity.bean.RentalContractBean;
import wj.retroaction.app.activity.bean.houseAndLockBean;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.ClickEventUtils;
import wj.retroaction.app.activity.utils.PopWindowDtUtil;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.StringUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;
import wj.retroaction.app.activity.widget.ExpandTabView.AdapterData;
import wj.retroaction.app.activity.widget.ExpandTabView.MyAdapter;

// 智能开锁详情
public class UnlockDoorPasswordActivity extends BaseActivity {
    private ListView listView, lv_user_unlockdoor_password;
    /**
     * Rows of the house drop-down, each holding the display address, contract number, pass-lock
     * flag and rental type. It is filled only in getAdapterData, and only when there are two or
     * more houses.
     */
    private ArrayList<AdapterData> listData = new ArrayList<AdapterData>();
    private ArrayList<View> mViewArray = new ArrayList<View>();
    private PopupWindow pop;
    private MyAdapter madapter;
    private List<RentalContractBean> MyRentalContract;
    private TextView title_text;
    private ImageView titlebar_moddle;
    private UnlockDoorPasswordAdapter adapter;

    String uid = "";
    String token = "";

    /**
     * Status panels shown inside loading_data; httpPostDetail and its callbacks switch which one
     * is visible.
     */
    private RelativeLayout listview_info_no, listview_info_nowifi, listview_info_error, listview_info_defaut, listview_info_loading;

    private List<LockManageBean> MyLockManageBean;
    /**
     * Index into the house list, taken from the Intent extra "selectNum" and 1 when the extra is
     * absent. It picks both the initial title and the first request.
     */
    private int selectNum;

    @ViewInject(R.id.ll_comment_bottom)
    public LinearLayout ll_comment_bottom;

    @ViewInject(R.id.tv_mima)
    public TextView tv_mima;
    private LinearLayout loading_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlock_door);
        // uid and token are read before initView because httpPostDetail, reached from initView,
        // sends both; each defaults to "" when not stored.
        uid = (String) SPUtils.get(this, "uid", "");
        token = (String) SPUtils.get(this, "token", "");
        initView();
    }

    private void initView() {

        // Must run before ll_comment_bottom and tv_mima are used, since xUtils fills the
        // @ViewInject fields here.
        ViewUtils.inject(this);

        new TitleBuilder(this).setTitleText("智能开锁").setLeftImage(R.drawable.back)
                .setRightImage(R.mipmap.icon_double).setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //智能开锁设置界面
                Intent intent = new Intent(UnlockDoorPasswordActivity.this, UnlockSeting.class);
                startActivity(intent);
            }
        }).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        final View mHeaderView = findViewById(R.id.drop_moddle);
        title_text = (TextView) mHeaderView.findViewById(R.id.title_text);
        titlebar_moddle = (ImageView) mHeaderView.findViewById(R.id.titlebar_moddle);

        madapter = new MyAdapter(listData, this);

        LayoutInflater inflater = LayoutInflater.from(this);
        final View viewy = inflater.inflate(R.layout.poplistview, null);
        listView = (ListView) viewy.findViewById(R.id.listView);

        listView.setAdapter(madapter);
        listView.setOnItemClickListener(clickListener);
        // Focusable full-screen popup holding the house list. It is shown under the header when
        // the arrow is tapped and dismissed when a house is picked.
        pop = new PopupWindow(viewy, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);

        titlebar_moddle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switch the arrow icon to its open state, then let PopWindowDtUtil prepare the
                // popup with the arrow and list before it is shown below the header.
                titlebar_moddle.setImageResource(R.drawable.icon_pop_up);
                PopWindowDtUtil.PopWindowDtUtil(pop, titlebar_moddle, listView);
                pop.showAsDropDown(mHeaderView);

                MobclickAgent.onEvent(UnlockDoorPasswordActivity.this, ClickEventUtils.H_ADDRESSDROPLISTCLICK);
            }

        });

        // The extra carries both the locks (getObjLock) and the houses (getObjHouse). When it is
        // null the no-data panel is shown and no request is made.
        houseAndLockBean mPerson = (houseAndLockBean) getIntent().getSerializableExtra("houseAndLockBean");
        selectNum = getIntent().getIntExtra("selectNum", 1);
        lv_user_unlockdoor_password = (ListView) findViewById(R.id.lv_user_unlockdoor_password);
        MyLockManageBean = new ArrayList<LockManageBean>();
        loading_data = (LinearLayout) findViewById(R.id.ll_loading);
        listview_info_no = (RelativeLayout) findViewById(R.id.listview_info_no);
        listview_info_nowifi = (RelativeLayout) findViewById(R.id.listview_info_nowifi);
        listview_info_error = (RelativeLayout) findViewById(R.id.listview_info_error);
        listview_info_defaut = (RelativeLayout) findViewById(R.id.listview_info_defaut);
        listview_info_loading = (RelativeLayout) findViewById(R.id.listview_info_loading);

        LockManageBean bean = null;
        if (mPerson != null) {
            // Locks with type "0" are held back while all others keep their order; when several
            // have type "0" only the last is kept. Example: types null, "1", "0" give the order
            // lock3, lock1, lock2.
            for (int i = 0; i < mPerson.getObjLock().size(); i++) {
                if (mPerson.getObjLock().get(i).getType() != null) {
                    if (StringUtils.isNotEmpty(mPerson.getObjLock().get(i).getType()) && mPerson.getObjLock().get(i).getType().equals("0")) {
                        bean = mPerson.getObjLock().get(i);
                    } else {
                        MyLockManageBean.add(mPerson.getObjLock().get(i));
                    }

                } else {
                    MyLockManageBean.add(mPerson.getObjLock().get(i));
                }
            }

            // 大门（type 为 "0"）排在列表首位
            if (bean != null && bean.getType() != null) {
                MyLockManageBean.add(0, bean);
            }
            // With at least one house, the lock adapter is built from the house at selectNum; with
            // none, the no-data panel is shown instead.
            if (mPerson.getObjHouse().size() > 0) {
                adapter = new UnlockDoorPasswordAdapter(this, MyLockManageBean, mPerson.getObjHouse().get(selectNum).getContractNum(),
                        mPerson.getObjHouse().get(selectNum).getIsHavePassWord());
                lv_user_unlockdoor_password.setAdapter(adapter);
                getAdapterData(mPerson.getObjHouse());
            } else {
                loading_data.setVisibility(View.VISIBLE);
                listview_info_no.setVisibility(View.VISIBLE);
            }
        } else {
            loading_data.setVisibility(View.VISIBLE);
            listview_info_no.setVisibility(View.VISIBLE);
        }

        ll_comment_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(UnlockDoorPasswordActivity.this, UnlockPowerDoorActivity.class);
                startActivity(intent);
                // Finishing here means pressing back on the power-door screen does not return to
                // this one.
                finish();

            }
        });

    }

    private AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            pop.dismiss();
            // The row's check value carries the contract number, so picking a house reloads the
            // locks for that contract and rental type, then sets the title to the row text.
            String ContractNum = madapter.getData().get(position).getCheck();
            httpPostDetail(ContractNum, madapter.getData().get(position).getRentalType());

            title_text.setText(madapter.getData().get(position).item_text);

            MobclickAgent.onEvent(UnlockDoorPasswordActivity.this, ClickEventUtils.H_ADDRESSSELECT);

        }
    };

    /**
     * Sets the title to the selected house address, joined as estate-building-unit-house number
     * (for example "A-3-2-101"). It shows the drop-down arrow only when more than one house
     * exists, then requests the locks for the selected house.
     */
    private void getAdapterData(List<RentalContractBean2> MyRentalContract) {
        if (MyRentalContract != null) {
            if (MyRentalContract.get(selectNum) != null) {
                title_text.setText(MyRentalContract.get(selectNum).getPremName() + "-" + MyRentalContract.get(selectNum).getBuildingName() + "-" + MyRentalContract.get(selectNum).getUnitName() + "-" + MyRentalContract.get(selectNum).getHouseNo());
            } else {
                title_text.setText(MyRentalContract.get(selectNum).getPremName() + "-" + MyRentalContract.get(0).getBuildingName() + "-" + MyRentalContract.get(0).getUnitName() + "-" + MyRentalContract.get(0).getHouseNo());
            }
            if (MyRentalContract.size() > 1) {
                titlebar_moddle.setVisibility(View.VISIBLE);
                for (int i = 0; i < MyRentalContract.size(); i++) {
                    RentalContractBean2 bean = MyRentalContract.get(i);
                    if (bean != null) {
                        AdapterData itemData = new AdapterData(bean.getPremName() + "-" + bean.getBuildingName() + "-" + bean.getUnitName() + "-" + bean.getHouseNo(), bean.getContractNum(), bean.getIsPassLock(), bean.getRentalType());
                        listData.add(itemData);
                    }
                }
            } else {
                titlebar_moddle.setVisibility(View.GONE);
            }
        }
        // The refresh runs even when listData was not filled, so the drop-down always reflects
        // listData.
        madapter.notifyDataSetChanged();
        httpPostDetail(MyRentalContract.get(selectNum).getContractNum(), MyRentalContract.get(selectNum).getRentalType());
    }

    public void httpPostDetail(String ContractNum, String rentalType) {
        // The lock list is hidden and the loading panel shown until one of the callbacks runs.
        lv_user_unlockdoor_password.setVisibility(View.GONE);
        loading_data.setVisibility(View.VISIBLE);
        listview_info_loading.setVisibility(View.VISIBLE);
        List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
        params.add(new OkHttpClientManager.Param("uid", uid));
        params.add(new OkHttpClientManager.Param("contractNum", ContractNum));

        // Concatenating with "" turns a null rental type into the string "null" rather than a null
        // parameter value.
        params.add(new OkHttpClientManager.Param("rentalType", "" + rentalType));
        params.add(new OkHttpClientManager.Param("token", token));

        OkHttpClientManager.postAsyn("http://api.example/api/common/0803", params, new MyResultCallback<List<LockManageBean>>() {
            @Override
            public void onError(Request request, String msg, Exception e) {
                // On failure only the error panel is made visible among the status panels;
                // loading_data is left shown so that panel can be seen.
                e.printStackTrace();
                listview_info_loading.setVisibility(View.GONE);
                listview_info_no.setVisibility(View.GONE);
                listview_info_nowifi.setVisibility(View.GONE);
                listview_info_error.setVisibility(View.VISIBLE);
                lv_user_unlockdoor_password.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(List<LockManageBean> LockManageBeans) {
                // The list is cleared first, so a reply replaces the locks of the previous house
                // instead of appending to them.
                MyLockManageBean.clear();
                if (LockManageBeans != null) {
                    LockManageBean bean = null;
                    lv_user_unlockdoor_password.setVisibility(View.VISIBLE);
                    loading_data.setVisibility(View.GONE);
                    for (int i = 0; i < LockManageBeans.size(); i++) {
                        if (LockManageBeans.get(i).getType() != null) {
                            if (StringUtils.isNotEmpty(LockManageBeans.get(i).getType()) && LockManageBeans.get(i).getType().equals("0")) {
                                bean = LockManageBeans.get(i);
                            } else {
                                MyLockManageBean.add(LockManageBeans.get(i));
                            }

                        } else {
                            MyLockManageBean.add(LockManageBeans.get(i));
                        }

                    }

                    // Same ordering as in initView: the type "0" lock is moved to the front.
                    if (bean != null && bean.getType() != null) {
                        MyLockManageBean.add(0, bean);
                    }
                } else {
                    // A null reply shows the no-data panel; loading_data stays visible to host it.
                    listview_info_loading.setVisibility(View.GONE);
                    listview_info_no.setVisibility(View.VISIBLE);
                    listview_info_nowifi.setVisibility(View.GONE);
                    listview_info_error.setVisibility(View.GONE);
                    lv_user_unlockdoor_password.setVisibility(View.GONE);

                }
                // adapter was created in initView with MyLockManageBean and is refreshed for both
                // a filled and a null reply.
                adapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Adds no members; the anonymous callback in httpPostDetail extends it with
     * List<LockManageBean> as its type argument.
     */
    public abstract class MyResultCallback<T> extends OkHttpClientManager.ResultCallback<T> {

    }
}
