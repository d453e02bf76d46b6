/*
 * Lists the signed-in user's houses and door locks and opens a lock with one tap. After the view
 * is built, loadListNetWork fetches houses and locks in one request and splits the result. Houses
 * go into the title and the drop-down; locks go into MyLockManageBean with any type-"0" lock at
 * the front. One lock is shown as the large single view, two or more as a list. Picking a house in
 * the drop-down reloads the locks for its contract. The contractNum field always holds the
 * contract shown, and it is sent with every open request from the single view.
 */
package wj.retroaction.app.activity.module.Unlock;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import im.yixin.sdk.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseActivity;
import wj.retroaction.app.activity.base.HttpRespData;
import wj.retroaction.app.activity.bean.LockManageBean;
import wj.retroaction.app.activity.bean.RentalContractBean;
import wj.retroaction.app.activity.bean.houseAndLockBean;
import wj.retroaction.app.activity.module.login.LoginActivity;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.ClickEventUtils;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.LoadingDataManager;
import wj.retroaction.app.activity.utils.NetworkUtils;
import wj.retroaction.app.activity.utils.PopWindowDtUtil;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;
import wj.retroaction.app.activity.widget.ExpandTabView.AdapterData;
import wj.retroaction.app.activity.widget.ExpandTabView.MyAdapter;

public class UnlockPowerDoorActivity extends BaseActivity {
    @ViewInject(R.id.bt_unlock)
    public ImageView bt_unlock;                    // 开锁按钮
    @ViewInject(R.id.image_door)
    public ImageView image_door;                    // 门的图片
    @ViewInject(R.id.roundProgressBar)
    public ImageView roundProgressBar;              // 正在开锁的动画
    @ViewInject(R.id.door_name)
    public TextView door_name;                      // 门锁的名称
    @ViewInject(R.id.iv_Electricity)   //  电量
    public TextView iv_Electricity;
    @ViewInject(R.id.iv_Percent)       // 电池
    public ImageView iv_Percent;
    @ViewInject(R.id.iv_noWifi)        // 是否断网
    public ImageView iv_noWifi;

    @ViewInject(R.id.ll_single)         // 单门锁的线性布局
    public LinearLayout ll_single;
    @ViewInject(R.id.tv_zhineng)
    public TextView tv_zhineng;
    @ViewInject(R.id.ll_like_bottom)
    public LinearLayout ll_like_bottom;

    private TextView title_text;
    private PopupWindow pop;
    private ImageView titlebar_moddle;
    private MyAdapter madapter;
    private UnlockDoorPowerAdapter adapter;
    private ListView listView, lv_user_unlockdoor_power;        // 分组
    /**
     * Entries of the house drop-down, rebuilt by getAdapterData and read by madapter; left empty
     * when there is only one house.
     */
    private ArrayList<AdapterData> listData = new ArrayList<AdapterData>();
    /**
     * Locks of the house shown, shared by httpPost, httpPostDetail and the list adapter;
     * loadListNetWork also reads its size to tell a first load from a reload.
     */
    private List<LockManageBean> MyLockManageBean;
    private List<RentalContractBean> MyRentalContract;
    /**
     * The single-lock button acts only while this is true.
     */
    private boolean isFlag = true;
    /**
     * Position last picked in the drop-down, starting at 0, handed to the password-lock screen.
     */
    private int selectNum = 0;
    private HttpUtils httpUtils;
    private RotateAnimation ra;
    /**
     * Contract number sent as contractNum by unlockDoor; set to the first house's contract after a
     * load and to the picked one after a switch.
     */
    private String contractNum;
    @ViewInject(R.id.normal)
    private RelativeLayout normal;
    private LoadingDataManager loadingBuilder;
    @ViewInject(R.id.ll_share_bottom)
    private LinearLayout ll_share_bottom;

    String uid = "";
    String token = "";
    /**
     * Last full response from httpPost, passed whole to the password-lock screen.
     */
    private houseAndLockBean houseAndLockBeans;
    /**
     * True while no locks are loaded yet, so a reload keeps the current page instead of the full
     * loading page.
     */
    private boolean isFirstLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cricle_progress);
        initView();
    }

    /**
     * Builds the title bar, the house drop-down and the bottom buttons, reads the saved uid and
     * token, then starts the first load.
     */
    private void initView() {
        httpUtils = new HttpUtils();
        // Injection has to run after setContentView and before any annotated field is used; the
        // next line already passes the injected normal layout to the loading manager.
        ViewUtils.inject(this);
        loadingBuilder = new LoadingDataManager(this, normal);
        loadingBuilder.setNothing(LoadingDataManager.NOTHING_UNCLOCK);
        // The right title icon opens the lock settings screen; the left one closes this screen.
        new TitleBuilder(this).setTitleText("智能开锁").setLeftImage(R.drawable.back)
                .setRightImage(R.mipmap.icon_double).setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(UnlockPowerDoorActivity.this, UnlockSeting.class);
                        startActivity(intent);
                    }
                })
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // 初始化列表
        final View mHeaderView = findViewById(R.id.drop_moddle);
        // The title text and arrow come from the drop-down header, not from the injected fields.
        title_text = (TextView) mHeaderView.findViewById(R.id.title_text);
        titlebar_moddle = (ImageView) mHeaderView.findViewById(R.id.titlebar_moddle);
        madapter = new MyAdapter(listData, UnlockPowerDoorActivity.this);
        View viewy = LayoutInflater.from(UnlockPowerDoorActivity.this).inflate(R.layout.poplistview, null);
        listView = (ListView) viewy.findViewById(R.id.listView);
        listView.setAdapter(madapter);
        // Full-screen popup holding the house list; the final true makes it focusable, so it takes
        // touches until dismissed.
        pop = new android.widget.PopupWindow(viewy,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        listView.setOnItemClickListener(clickListener);
        // The arrow turns to its open icon and the popup drops below the header; an analytics
        // event is logged for the tap.
        titlebar_moddle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titlebar_moddle.setImageResource(R.drawable.icon_pop_up);
                PopWindowDtUtil.PopWindowDtUtil(pop, titlebar_moddle,listView);
                pop.showAsDropDown(mHeaderView);
                MobclickAgent.onEvent(UnlockPowerDoorActivity.this, ClickEventUtils.H_ADDRESSDROPLISTCLICK);
            }
        });

        //绑定适配器
        lv_user_unlockdoor_power = (ListView) findViewById(R.id.lv_user_unlockdoor_power);
        // Created before any request, so loadListNetWork can always read its size.
        MyLockManageBean = new ArrayList<LockManageBean>();
        ll_share_bottom.setOnClickListener(new View.OnClickListener() {    //临时密码锁
            @Override
            public void onClick(View v) {
            }
        });
        // The password-lock screen gets the whole response and the picked position, and this
        // screen closes behind it.
        ll_like_bottom.setOnClickListener(new View.OnClickListener() {   //设置密码锁
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(UnlockPowerDoorActivity.this, ClickEventUtils.CODEDLOCKTAB);
                Intent intent = new Intent(UnlockPowerDoorActivity.this, UnlockDoorPasswordActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("houseAndLockBean", houseAndLockBeans);
                mBundle.putInt("selectNum", selectNum);
                intent.putExtras(mBundle);
                startActivity(intent);
                finish();
            }
        });
        // Both values fall back to an empty string when nothing is saved; httpPost and
        // httpPostDetail send these fields.
        uid = (String) SPUtils.get(UnlockPowerDoorActivity.this, "uid", "");
        token = (String) SPUtils.get(UnlockPowerDoorActivity.this, "token", "");
        // Must come last, after every view and list it touches is set up.
        loadListNetWork();
    }

    /**
     * 网络点击事件
     */
    @OnClick({R.id.settings_net, R.id.settings_net2, R.id.settings_net3, R.id.settings_net4})
    public void clickMenuButton(View view) {
        // All four retry buttons do the same thing: reload the houses and locks.
        switch (view.getId()) {
            case R.id.settings_net:
                loadListNetWork();
                break;
            case R.id.settings_net2:
                loadListNetWork();
                break;
            case R.id.settings_net3:
                loadListNetWork();
                break;
            case R.id.settings_net4:
                loadListNetWork();
                break;
        }
    }

    /**
     * Handles a pick in the house drop-down: closes the popup, shows the house name and reloads
     * the locks for its contract.
     */
    private AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            pop.dismiss();

            // The value read by getCheck is sent as the contract number, together with the entry's
            // rental type.
            String ContractNum = madapter.getData().get(position).getCheck();
            title_text.setText(madapter.getData().get(position).item_text);
            httpPostDetail(ContractNum, madapter.getData().get(position).getRentalType());// 导航栏 合同编号
            // 根据合同是否支持密码锁显示底部按钮
            if (madapter.getData().get(position).getIsPassLock() == 1) {
                ll_share_bottom.setVisibility(View.VISIBLE);
            } else {
                ll_share_bottom.setVisibility(View.GONE);
            }
            // Redraws the list at once with the previous locks; httpPostDetail fills in the new
            // ones when it answers.
            adapter.notifyDataSetChanged();
            // Stored after the reload has started; only the password-lock screen reads it.
            selectNum = position;

            MobclickAgent.onEvent(UnlockPowerDoorActivity.this,  ClickEventUtils.H_ADDRESSSELECT);
        }
    };

    /**
     * Fills the title and the drop-down from the houses; the caller must pass at least one entry,
     * since the first is read without a size check.
     */
    private void getAdapterData(List<RentalContractBean2> MyRentalContract) {
        if (MyRentalContract != null) {
            // Whether the first house supports a password lock decides if the bottom button shows.
            if (MyRentalContract.get(0).getIsPassLock() == 1) {
                ll_share_bottom.setVisibility(View.VISIBLE);
            } else {
                ll_share_bottom.setVisibility(View.GONE);
            }
            if (MyRentalContract.get(0) != null) {
                // The title joins four parts with dashes, for example premName "A", building "3",
                // unit "2", house "101" gives "A-3-2-101".
                title_text.setText(MyRentalContract.get(0).getPremName() + "-" + MyRentalContract.get(0).getBuildingName() + "-" + MyRentalContract.get(0).getUnitName() + "-" + MyRentalContract.get(0).getHouseNo());// 导航栏
            }
            // The drop-down arrow and entries appear only with two or more contracts. listData is
            // emptied first, so a reload replaces the entries.
            listData.clear();
            // Two houses give two entries and a visible arrow; one house hides the arrow and
            // leaves listData empty.
            if (MyRentalContract.size() > 1) {
                titlebar_moddle.setVisibility(View.VISIBLE);
                for (int i = 0; i < MyRentalContract.size(); i++) {
                    RentalContractBean2 bean = MyRentalContract.get(i);
                    if (bean != null) {
                        AdapterData itemData = new AdapterData(bean.getPremName(), bean.getContractNum(), bean.getIsPassLock(),bean.getRentalType());
                        listData.add(itemData);
                    }
                }
            } else {
                titlebar_moddle.setVisibility(View.GONE);
            }
        }
        // Runs even when the list is null, so the drop-down always matches listData.
        madapter.notifyDataSetChanged();
    }

    /**
     * 网络请求
     */
    private void loadListNetWork() {
        // With locks already shown, the page stays as is during the reload; with none, the loading
        // page covers it.
        if (MyLockManageBean.size() > 0) {
            isFirstLoad = false;
        } else {
            isFirstLoad = true;
        }
        if (isFirstLoad) {
            loadingBuilder.showPageLoading();
        } else {
            loadingBuilder.showPageNormal();
        }

        // With no network, the no-net page shows, and its retry buttons call back here.
        if (!NetworkUtils.isNetWorkAvailable(this)) {
            loadingBuilder.showPageNonet();
        } else {
            httpPost();
        }
    }

    /**
     * Asks for the houses and locks of the saved user; the list stays hidden until an answer comes
     * back.
     */
    public void httpPost() {
        lv_user_unlockdoor_power.setVisibility(View.GONE);
        List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
        // Sends the user's uid and token, as the detail and open requests do.
        params.add(new OkHttpClientManager.Param("uid", uid));
        params.add(new OkHttpClientManager.Param("token", token));
        OkHttpClientManager.postAsyn("https://lock-api.example/api/common/0802", params, new MyResultCallback<houseAndLockBean>() {
            @Override
            public void onError(Request request, String msg, Exception e) {
                // On error the message body is read as JSON and its code string picks the page or
                // action.
                try {
                    JSONTokener jsonParser = new JSONTokener(msg);
                    String code = ((JSONObject) jsonParser.nextValue()).getString("code");
                    // Code 1004 opens the login screen; this screen stays open behind it.
                    if (code.equals("1004")) {
                        Intent intent = new Intent();
                        intent.setClass(UnlockPowerDoorActivity.this, LoginActivity.class);
                        startActivity(intent);
                        DG_Toast.show("token无效,请重新登录");
                    } else if (code.equals("1005")) {
                        loadingBuilder.showPageNothing();
                        DG_Toast.show("无权限,请重新登录");
                    } else if (code.equals("300200")) {
                        loadingBuilder.showPageNothing();
                        lv_user_unlockdoor_power.setVisibility(View.GONE);
                        ll_share_bottom.setVisibility(View.GONE);
                    } else {
                        // Any other code shows the server-error toast and repair page, but only
                        // while the network is up.
                        if (NetworkUtils.isNetWorkAvailable(UnlockPowerDoorActivity.this)) {
                            DG_Toast.show(getResources().getString(R.string.server_error));
                            loadingBuilder.showPageRepair();
                        }
                    }
                } catch (Exception ex) {
                    // A body that is not JSON or has no code ends here and shows the error page.
                    loadingBuilder.showPageError();
                    lv_user_unlockdoor_power.setVisibility(View.GONE);
                    ll_share_bottom.setVisibility(View.GONE);
                    ex.printStackTrace();
                }
            }

            @Override
            public void onResponse(houseAndLockBean response) {
                // A null answer shows the empty page.
                if (response != null) {
                    lv_user_unlockdoor_power.setVisibility(View.VISIBLE);
                    houseAndLockBeans = response;
                    // With no houses, the empty page shows and the list stays hidden.
                    if (houseAndLockBeans.getObjHouse().size() > 0) {
                        loadingBuilder.showPageNormal();
                        // The first house's contract becomes the one used for opening until
                        // another house is picked.
                        contractNum = houseAndLockBeans.getObjHouse().get(0).getContractNum();
                        // The adapter gets the MyLockManageBean list before it is cleared and
                        // refilled below.
                        adapter = new UnlockDoorPowerAdapter(UnlockPowerDoorActivity.this, MyLockManageBean, houseAndLockBeans.getObjHouse().get(0).getContractNum());
                        lv_user_unlockdoor_power.setAdapter(adapter);
                        // Cleared so a reload replaces the locks and does not add to them.
                        MyLockManageBean.clear();
                        LockManageBean bean1 = null;
                        try {
                            // Type-"0" locks are held back and put first; others, and those with
                            // no type, keep their order. For example types "2", "0", null give
                            // "0", "2", null. If several have type "0", only the last one seen is
                            // kept.
                            for (int i = 0; i < response.getObjLock().size(); i++) {
                               if (response.getObjLock().get(i).getType() !=null){
                                   if (response.getObjLock().get(i).getType().equals("0")) {
                                       bean1 = response.getObjLock().get(i);
                                   } else {
                                       MyLockManageBean.add(response.getObjLock().get(i));
                                   }
                               }else{
                                   MyLockManageBean.add(response.getObjLock().get(i));
                               }
                            }
                            if (bean1 != null && bean1.getType() !=null) {
                                MyLockManageBean.add(0, bean1);
                            }
                            // Exactly one lock switches to the single view and binds it; otherwise
                            // the list shows.
                            if (MyLockManageBean.size() == 1) {
                                lv_user_unlockdoor_power.setVisibility(View.GONE);
                                ll_single.setVisibility(View.VISIBLE);
                                singeDataBind(MyLockManageBean.get(0));
                            } else {
                                lv_user_unlockdoor_power.setVisibility(View.VISIBLE);
                                ll_single.setVisibility(View.GONE);
                            }
                            // Called only here, after the size check above, so the first house
                            // exists.
                            getAdapterData(response.getObjHouse());
                            adapter.setcontractNum(contractNum);
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            // Any exception while sorting or binding puts the loading page back
                            // and hides the list and share button.
                            loadingBuilder.showPageLoading();
                            lv_user_unlockdoor_power.setVisibility(View.GONE);
                            ll_share_bottom.setVisibility(View.GONE);
                        }


                    } else {
                        loadingBuilder.showPageNothing();
                        lv_user_unlockdoor_power.setVisibility(View.GONE);
                        ll_share_bottom.setVisibility(View.GONE);
                    }
                } else {
                    loadingBuilder.showPageNothing();
                }
            }
        });
    }

    /**
     * 单个门锁数据绑定
     */
    private void singeDataBind(final LockManageBean bean) {

        // Type "0" shows the main-door name and picture; any other type shows the house number.
        // With no type, the name and picture are left as they were.
        if (bean.getType() !=null){
            if (bean.getType().equals("0")) {
                door_name.setText("大门");
                image_door.setImageResource(R.drawable.big_door);
            } else {
                door_name.setText(bean.getHouseNum());
                image_door.setImageResource(R.drawable.small_door);
            }
        }
        //设置wifi状态
        if (bean.getState() == 1) {
            // State 1 shows the abnormal network icon; any other value shows the normal one.
            iv_noWifi.setImageResource(R.drawable.wifi_abnormal_bak);
        } else {
            iv_noWifi.setImageResource(R.drawable.icon_wifi_normal_bak);
        }
        // 设置电池电量 为空
        if (StringUtil.isBlank(bean.getElectric())) {
            // A blank value shows as 0% with the abnormal battery icon.
            iv_Electricity.setText("0%");
            iv_Percent.setImageResource(R.drawable.icon_abnormal);
        } else {
            // A value holding the text "null" is treated the same as a blank one.
            if (bean.getElectric().contains("null")) {
                iv_Electricity.setText("0%");
                iv_Percent.setImageResource(R.drawable.icon_abnormal);
            } else {
                iv_Electricity.setText(bean.getElectric() + "%");
                // Below 10 shows the low icon, so "9" gives "9%" and low, "10" gives "10%" and
                // normal.
                if (Integer.parseInt(bean.getElectric()) < 10) {
                    iv_Percent.setImageResource(R.drawable.icon_abnormal);
                } else {
                    iv_Percent.setImageResource(R.drawable.eectricity_nomal_bak);
                }
            }
        }
        // The spinning ring stays hidden until an open request starts.
        roundProgressBar.setVisibility(View.GONE);
        // 设置连续开锁防止误纠
        bt_unlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(UnlockPowerDoorActivity.this, ClickEventUtils.LOCKBTNCLICK);
                // The button is disabled at once, so a second tap can't send a second open
                // request.
                if (isFlag) {
                    bt_unlock.setEnabled(false);
                    // State 1 refuses to open, re-enables the button and asks the user to check
                    // the battery and network.
                    if (bean.getState() == 1) {
                        bt_unlock.setEnabled(true);
                        DG_Toast.show("请检查门锁电池和网络是否正常");
                    } else {
                        // An electric value of exactly "1" also refuses to open and re-enables the
                        // button.
                        if ("1".equals(bean.getElectric())) {
                            bt_unlock.setEnabled(true);
                            DG_Toast.show("门锁电量为空，请联系客服开门");
                        } else {
                            roundProgressBar.setVisibility(View.VISIBLE);
                            // 设置进度条动画
                            LinearInterpolator interpolator = new LinearInterpolator();
                            // One turn per second about the ring's centre, with a linear pace and
                            // endless repeats.
                            ra = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                            ra.setRepeatCount(-1); // 设置该动画循环播放
                            ra.setFillAfter(false);
                            ra.setInterpolator(interpolator);
                            ra.setDuration(1000);
                            // The listener re-enables the button after the animation ends; until
                            // then it stays disabled.
                            ra.setAnimationListener(new DisplayNextView(bt_unlock, roundProgressBar));
                            // The rotation is only built here; unlockDoor attaches it to the ring
                            // when the request starts.
                            unlockDoor(bean.getChipId(), bean.getHouseNum(), bt_unlock, roundProgressBar,bean.getType(),ra);
                        }
                    }
                }
            }
        });
    }


    /**
     * 连续开锁防误差
     */
    private final class DisplayNextView implements Animation.AnimationListener {
        /**
         * The unlock button, restored once the animation ends.
         */
        ImageView ivimg;
        ImageView ivCicleimg;

        public DisplayNextView(ImageView view, ImageView circleView) {
            this.ivimg = view;
            this.ivCicleimg = circleView;
        }

        public void onAnimationStart(Animation animation) {
        }

        /**
         * The worker thread only posts; the posted Runnable runs on the UI thread and puts back
         * the lock icon and enables the button 3000 ms later.
         */
        public void onAnimationEnd(Animation animation) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        ivimg.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ivimg.setImageResource(R.drawable.icon_lock);
                                ivimg.setEnabled(true);// 恢复解锁按钮点击
                            }
                        }, 3000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }

        public void onAnimationRepeat(Animation animation) {
        }
    }


    /**
     * 开锁请求
     */
    private void unlockDoor(String chipId, final String houseNum, final ImageView view, final ImageView cricle, String type,final RotateAnimation ra) {
        // Reads uid and token again from storage; these locals hide the fields.
        String uid = (String) SPUtils.get(UnlockPowerDoorActivity.this, "uid", "");
        String token = (String) SPUtils.get(UnlockPowerDoorActivity.this, "token", "");
        // Sent as version "2.0", the same value httpPostDetail sends.
        String version="2.0";
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("action", "open");
        params.addQueryStringParameter("uid", uid);
        params.addQueryStringParameter("token", token);
        params.addQueryStringParameter("version", version);
        params.addQueryStringParameter("houseNum", houseNum);
        params.addQueryStringParameter("chipId", chipId);
        // The contract of the house shown: the first house's after a load, the one picked in the
        // drop-down afterwards (httpPostDetail).
        params.addQueryStringParameter("contractNum", contractNum);
        // Concatenating with an empty string turns a null type into the text "null".
        params.addQueryStringParameter("type", "" + type);
        // Requests that take longer than 10000 ms end in onFailure.
        httpUtils.configTimeout(10000);
        // Sends the open command and drives the button icon and ring through loading, then success
        // or failure.
        httpUtils.send(HttpRequest.HttpMethod.POST,"https://lock-api.example/api/common/0801", params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
                // Attaches the rotation to the ring; the ring was made visible just before
                // unlockDoor was called.
                cricle.setAnimation(ra);
                view.setImageResource(R.drawable.icon_lock_loading);
            }

            @Override
            public void onFailure(HttpException exception, String msg) {
                // The failed icon shows at once; 500 ms later the ring stops and hides, and a
                // toast appears.
                view.setImageResource(R.drawable.icon_lock_failed);

                    cricle.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            cricle.clearAnimation();
                            view.setImageResource(R.drawable.icon_lock_failed); // 开锁失败
                            cricle.setVisibility(View.GONE);
                            DG_Toast.show("开锁失败...");
                        }
                    }, 500);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Only result code "200" counts as opened.
                HttpRespData httpRespData = HttpRespData.createFromStr(responseInfo.result);
                // Success finishes after 500 ms: the ring stops and hides, and the success icon
                // and toast show.
                if (httpRespData.getResultCode().equals("200")) {
                    cricle.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            cricle.clearAnimation();
                            view.setImageResource(R.drawable.icon_lock_success); // 开锁成功
                            cricle.setVisibility(View.GONE);
                            DG_Toast.show("开锁成功");
                        }
                    }, 500);
                } else {
                    // Any other code waits 5000 ms before it shows the failed state.
                    cricle.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            cricle.clearAnimation();
                            view.setImageResource(R.drawable.icon_lock_failed); // 开锁失败
                            cricle.setVisibility(View.GONE);
                            DG_Toast.show("开锁失败...");
                        }
                    }, 5000);
                }
            }
        });
    }

    /**
     * Callback type for OkHttpClientManager requests in this screen, with T the type of the parsed
     * answer.
     */
    public abstract class MyResultCallback<T> extends OkHttpClientManager.ResultCallback<T> {
    }

    /**
     * 当用户选中一个合同时 ，重新获取门锁
     */
    public void httpPostDetail(final String ContractNum, String rentalType) {
        // Hides the list until the locks of the new contract come back.
        lv_user_unlockdoor_power.setVisibility(View.GONE);
        List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
        params.add(new OkHttpClientManager.Param("uid", uid));
        params.add(new OkHttpClientManager.Param("version", "2.0"));
        params.add(new OkHttpClientManager.Param("contractNum", ContractNum));
        // The rental type is sent as text, so a null value goes out as "null".
        params.add(new OkHttpClientManager.Param("rentalType", "" + rentalType));
        params.add(new OkHttpClientManager.Param("token", token));
        // Asks for the locks of one contract; the answer is a plain list of locks, not the
        // houses-and-locks object.
        OkHttpClientManager.postAsyn("https://lock-api.example/api/common/0803", params, new MyResultCallback<List<LockManageBean>>() {
            @Override
            public void onError(Request request, String msg, Exception e) {
                // On error both the list and the single view are hidden, and the previous locks
                // stay in MyLockManageBean.
                e.printStackTrace();
                lv_user_unlockdoor_power.setVisibility(View.GONE);
                ll_single.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(List<LockManageBean> LockManageBeans) {
                // Cleared before the null check, so a null answer leaves no locks.
                MyLockManageBean.clear();
                if (LockManageBeans != null) {
                    lv_user_unlockdoor_power.setVisibility(View.VISIBLE);
                    LockManageBean bean = null;
                    // Same ordering as in httpPost: the last type-"0" lock goes first, the rest
                    // keep their order.
                    for (int i = 0; i < LockManageBeans.size(); i++) {
                        if (LockManageBeans.get(i).getType() != null){
                            if (LockManageBeans.get(i).getType().equals("0")) {
                                bean = LockManageBeans.get(i);
                            } else {
                                MyLockManageBean.add(LockManageBeans.get(i));
                            }
                        }else{
                            MyLockManageBean.add(LockManageBeans.get(i));
                        }
                    }
                    if (bean != null && bean.getType() !=null) {
                        MyLockManageBean.add(0, bean);
                    }
                }

                // One lock switches to the single view and binds the first entry of the list
                // returned by the server.
                if (MyLockManageBean.size() == 1) {
                    singeDataBind(LockManageBeans.get(0));
                    lv_user_unlockdoor_power.setVisibility(View.GONE);
                    ll_single.setVisibility(View.VISIBLE);

                } else {
                    lv_user_unlockdoor_power.setVisibility(View.VISIBLE);
                    ll_single.setVisibility(View.GONE);
                }
                // Both the list rows and the single-lock view now open with the picked contract.
                contractNum = ContractNum;
                // The list rows get the picked contract too, then redraw with the new locks.
                adapter.setcontractNum(ContractNum);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
