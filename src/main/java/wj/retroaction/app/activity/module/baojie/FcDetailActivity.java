/*
 * Shows one fixed cleaning order and lets the user rate it once. On creation it binds the views,
 * reads the order id from the launching intent, reads uid and token from SPUtils, and posts a
 * fetch whose result decides what is shown. An unrated order shows the star and checkbox form; a
 * rated one shows a read-only evaluation list. Submitting checks the rating and complaint boxes,
 * posts them, and on success rebuilds the evaluation list from the form's own values instead of
 * fetching again. userItems and userItemspj back the two adapters, getState holds the latest
 * rating, and m_checkState holds the last collected complaint string.
 */
package wj.retroaction.app.activity.module.baojie;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import im.yixin.sdk.util.StringUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseActivity;
import wj.retroaction.app.activity.base.HttpRespData;
import wj.retroaction.app.activity.bean.CleanItem;
import wj.retroaction.app.activity.bean.HouseCleanBean;
import wj.retroaction.app.activity.module.login.LoginActivity;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.AppCommon;
import wj.retroaction.app.activity.utils.ClickEventUtils;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.EmojiUtil;
import wj.retroaction.app.activity.utils.JsonUtil;
import wj.retroaction.app.activity.utils.LoadingDataManager;
import wj.retroaction.app.activity.utils.NetworkUtils;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;
import wj.retroaction.app.activity.widget.WrapHeightListView;

/**
 * 保洁评价详情
 */

public class FcDetailActivity extends BaseActivity implements TextWatcher {
    /**
     * Container handed to LoadingDataManager, which swaps the page between loading, normal,
     * no-network, repair and error states.
     */
    @ViewInject(R.id.normal)
    private LinearLayout normal;
    private LoadingDataManager loadingBuilder;
    /**
     * lv_system_seting lists the order rows; lv_clean_pj lists the evaluation rows and carries a
     * footer with the free-text comment.
     */
    private WrapHeightListView lv_system_seting;
    private WrapHeightListView lv_clean_pj;
	
	private TextView title_text,title_text2;
    private TextView rightText;
    /**
     * Each adapter wraps the list below it, so any change to a list must be followed by that
     * adapter's notifyDataSetChanged.
     */
    private CleanItemAdapter adapter;
    private CleanItemAdapter adapterpj;
    private List<CleanItem> userItems;
    private List<CleanItem> userItemspj;

    @ViewInject(R.id.rb_evaluation_edite)
    private RatingBar rb_evaluation_edite;
    /**
     * Latest value from the rating bar; 0 means not rated yet, which httpPostSave rejects.
     */
    private float getState = 0;

    @ViewInject(R.id.Submit)
    private LinearLayout Submit;

    @ViewInject(R.id.btn_clean_Opinion)
    private Button btn_clean_Opinion;

    @ViewInject(R.id.et_clean_Opinion)
    private EditText et_clean_Opinion;

    @ViewInject(R.id.cb_cleaning_state1)
    private CheckBox cb_cleaning_state1;

    @ViewInject(R.id.cb_cleaning_state2)
    private CheckBox cb_cleaning_state2;

    @ViewInject(R.id.cb_cleaning_state3)
    private CheckBox cb_cleaning_state3;

    @ViewInject(R.id.check)
    private LinearLayout check;

    private String houseCleanId;
    /**
     * checkState is the value sent on submit; m_checkState is written by getChecked and read back
     * by rloadItempj.
     */
    private String checkState;
    private String m_checkState;

    private boolean FIRSH_LOAD = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fc_detail);
        // Must run after setContentView, because the ViewInject fields are looked up in the
        // inflated layout and initView uses them right away.
        ViewUtils.inject(this);
        initView();
    }

    private void initView() {
        /** 修饰头设置 */
        new TitleBuilder(this).setTitleText("固定保洁详情").setLeftImage(R.drawable.back).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FcDetailActivity.this.finish();
            }
        });

        /** 页面加载设置 */
        loadingBuilder = new LoadingDataManager(this, normal);
        // Header include holding the status titles; only title_text is used, so title_text2 is
        // hidden.
        View mHeaderView = findViewById(R.id.clean_moddle);
        title_text = (TextView) mHeaderView.findViewById(R.id.title_text);
		title_text2 = (TextView) mHeaderView.findViewById(R.id.title_text2);
		title_text2.setVisibility(View.GONE);

        lv_system_seting = (WrapHeightListView) findViewById(R.id.lv_clean_contart);
        userItems = new ArrayList<CleanItem>();
        adapter = new CleanItemAdapter(FcDetailActivity.this, userItems);
        lv_system_seting.setAdapter(adapter);

        userItemspj = new ArrayList<CleanItem>();
        lv_clean_pj = (WrapHeightListView) findViewById(R.id.lv_clean_pj);
        adapterpj = new CleanItemAdapter(FcDetailActivity.this, userItemspj);
        lv_clean_pj.setAdapter(adapterpj);
        // The footer is inflated with no parent and added to lv_clean_pj; its rightText shows the
        // user's comment.
        View mfoot = getLayoutInflater().inflate(R.layout.include_fc_bottom, null);
        lv_clean_pj.addFooterView(mfoot);
        rightText = (TextView) mfoot.findViewById(R.id.rightText);

        Intent intent = getIntent();
        // getExtras() must not be null, so the caller has to supply an "id" extra or this line
        // throws.
        houseCleanId = intent.getExtras().getString("id");

        rb_evaluation_edite.setRating(0);
        check.setVisibility(View.VISIBLE);
        et_clean_Opinion.addTextChangedListener(this);

        /** 控制选择差评项目的显示隐藏 */
        if (getState >= 3) {
            check.setVisibility(View.GONE);
        } else if (getState == 0) {
            check.setVisibility(View.GONE);
        } else {
            check.setVisibility(View.VISIBLE);
        }

        rb_evaluation_edite.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                getState = rating;
                // A rating of 3 or more clears and hides the complaint boxes, so reasons cannot go
                // out with a good rating; for example 3.0 clears them, while 2.0 shows the panel.
                if (rating >= 3) {
                    closeCheck();
                    check.setVisibility(View.GONE);
                } else {
                    check.setVisibility(View.VISIBLE);
                }
            }
        });
        // Defaults are empty strings; both values are sent with the save request.
        uid = (String) SPUtils.get(this, "uid", "");
        token = (String) SPUtils.get(this, "token", "");
        btn_clean_Opinion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The double-click guard keeps one tap from posting the evaluation twice.
                if (!AppCommon.isFastDoubleClick()) {
                    MobclickAgent.onEvent(FcDetailActivity.this, ClickEventUtils.CommitButtn);
                    httpPostSave();
                }
            }
        });
        loadData();
    }

    /**
     * Each of the four retry views triggers the same reload.
     */
    @OnClick({R.id.settings_net, R.id.settings_net2, R.id.settings_net3, R.id.settings_net4})
    public void clickMenuButton(View view) {
        switch (view.getId()) {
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
            default:
                break;
        }
    }

    /**
     * Appends rows without clearing userItems; httpPost treats a non-empty userItems as a page
     * that has already loaded.
     */
    private void setItem(HouseCleanBean HouseCleanBeanObj) {
        if (HouseCleanBeanObj != null) {
            userItems.add(new CleanItem(false, true, false, "订单编号", HouseCleanBeanObj.getOrderNo(), 1));
            userItems.add(new CleanItem(false, true, false, "物业地址", HouseCleanBeanObj.getHouseAddress(), 1));
            // The cleaning-time row is added only when a time is present; JsonUtil.strToDateLong
            // formats it with the given pattern.
            if(HouseCleanBeanObj.getPredictCleanTime()!=null&&HouseCleanBeanObj.getPredictCleanTime().toString()!="null"){
                userItems.add(new CleanItem(false, true, false, "保洁时间",JsonUtil.strToDateLong(HouseCleanBeanObj.getPredictCleanTime(), "yyyy年MM月dd日 HH:mm"), 1));
            }
            userItems.add(new CleanItem(false, false, false, "保洁阿姨", HouseCleanBeanObj.getCleanerName(), 1));
        } else {
            userItems.add(new CleanItem(false, true, false, "订单编号", "", 1));
            userItems.add(new CleanItem(false, true, false, "物业地址", "", 1));
            userItems.add(new CleanItem(false, true, false, "保洁时间", "", 1));
            userItems.add(new CleanItem(false, false, false, "保洁阿姨", "", 1));
        }
        adapter.notifyDataSetChanged();
    }
	
	/**
	 * Builds the read-only evaluation rows from server data; the rating row sets the third flag
	 * and passes the level as its last argument.
	 */
	private void setItempj(HouseCleanBean HouseCleanBeanObj) {
        if (HouseCleanBeanObj != null) {
			if(HouseCleanBeanObj.getEvaluateTime()!=null&& HouseCleanBeanObj.getEvaluateTime().toString() != "null") {
				userItemspj.add(new CleanItem(false, true, false, "评价时间", JsonUtil.strToDateLong( HouseCleanBeanObj.getEvaluateTime(), "yyyy年MM月dd日 HH:mm"), 1));
			}
			if(HouseCleanBeanObj.getEvaluateLevel() != null){
				userItemspj.add(new CleanItem(false, true, true, "您的打分", "",HouseCleanBeanObj.getEvaluateLevel()));
			}

			// Stored complaint codes are turned into labels by getcheckValue; a blank result still
			// adds the row with an empty value.
			if(!StringUtil.isBlank(HouseCleanBeanObj.getEvaluateResult())) {
				userItemspj.add(new CleanItem(false, true, false, "差评重点",getcheckValue(HouseCleanBeanObj.getEvaluateResult()), 1));
			}else{
				userItemspj.add(new CleanItem(false, true, false, "差评重点","", 1));
			}
			rightText.setText(HouseCleanBeanObj.getEvaluateDesc());
        } else {
			userItemspj.add(new CleanItem(false, true, false, "订单时间", "", 1));
			userItemspj.add(new CleanItem(false, true, false, "您的打分", "", 1));
			userItemspj.add(new CleanItem(false, true, false, "差评重点","",1));
            rightText.setText("");
        }
        adapterpj.notifyDataSetChanged();
    }

	/**
	 * Runs after a successful save and replaces, not appends, the evaluation rows with the form's
	 * values. The date is today's, to the day only.
	 */
	private void rloadItempj() {
			Date date = new Date();
			DateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
			String time = format.format(date);
			userItemspj.clear();
			userItemspj.add(new CleanItem(false, true, false, "评价时间", time, 1));
			// The float rating is cut to an int, so 4.5 shows as 4, matching what httpPostSave
			// sent.
			userItemspj.add(new CleanItem(false, true, true, "您的打分", "",(int)getState));
			if(!StringUtil.isBlank(m_checkState)) {
				userItemspj.add(new CleanItem(false, true, false, "差评重点",getcheckValue(m_checkState),1));
			}else{
				userItemspj.add(new CleanItem(false, true, false, "差评重点","",1));
			}
			rightText.setText(et_clean_Opinion.getText());
			adapterpj.notifyDataSetChanged();
    }

	/**
	 * Replaces code digits with labels and keeps the commas, so "1,3" becomes "卫生间脏,客厅乱". No label
	 * contains a digit, so the order of the replacements does not matter.
	 */
	private String getcheckValue(String sourceStr){
		sourceStr = sourceStr.replace("0","");
		sourceStr = sourceStr.replace("1","卫生间脏");
		sourceStr = sourceStr.replace("2","厨房脏");
		sourceStr = sourceStr.replace("3","客厅乱");
		return sourceStr;
	}

    /**
     * The single entry point for the first load and every retry.
     */
    private void loadData() {
        httpPost();
    }
	
	private boolean isFirstLoad = true;

    /**
     * With no order rows yet it shows the full-page loader; otherwise it keeps the page normal for
     * a quiet refresh. Without a network it shows the no-network page and sends nothing.
     */
    public void httpPost() {
		if (userItems.size()>0){
			isFirstLoad = false;
		}else {
			isFirstLoad = true;
		}
		if (isFirstLoad){
			loadingBuilder.showPageLoading();
		}else {
			loadingBuilder.showPageNormal();
		}
		if (!NetworkUtils.isNetWorkAvailable(this)) {
			loadingBuilder.showPageNonet();
		} else {
            net_post();
        }
    }

    private void net_post() {
        List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
        params.add(new OkHttpClientManager.Param("houseCleanId", "" + houseCleanId));
		
        OkHttpClientManager.postAsyn("http://api.example/api/common/1102", params, new MyResultCallback<HouseCleanBean>() {
                @Override
                public void onError(Request request, String msg, Exception e) {
                    e.printStackTrace();
                    try {
                        if (msg != null && msg.length() > 0) {
                            JSONTokener jsonParser = new JSONTokener(msg);
                            // A msg that is not a JSON object makes this cast or the parse throw;
                            // the catch toasts and the error page follows.
                            JSONObject object = (JSONObject) jsonParser.nextValue();
                            String code = object.getString("code");
                            if (code.equals("1004")) {
                                Intent intent = new Intent();
								intent.setClass(FcDetailActivity.this, LoginActivity.class);
                                startActivity(intent);
                                DG_Toast.show("token无效,请重新登录");
                            } else if (code.equals("1005")) {
                                DG_Toast.show("无权限,请重新登录");
                            } else {
                                DG_Toast.show("数据异常，请重试");
                            }
                        } else {
							// An empty msg while the network is up shows the repair page and
							// returns early; with no network it falls through to the error page.
							boolean netFlg = NetworkUtils.isNetWorkAvailable(FcDetailActivity.this);
							if (netFlg) {
								DG_Toast.show(FcDetailActivity.this.getResources().getString(R.string.server_error));
								loadingBuilder.showPageRepair();
                                return;
                            }
                        }
                    } catch (Exception e1) {
                        DG_Toast.show("数据异常，请重试");
                        e1.printStackTrace();
                    }
					loadingBuilder.showPageError();
                }

                @Override
                public void onResponse(HouseCleanBean response) {
					// A null response is ignored, so the page stays in the state httpPost set.
					if (response != null){
						handle(response);
					}
                }
            });
    }

    /**
     * The rating is checked first, then reasons are required for ratings of 2 or less; for example
     * rating 2 with no boxes ticked only shows the reason toast and posts nothing.
     */
    public void httpPostSave() {
        // Also stores the string in m_checkState, so rloadItempj later shows exactly what was
        // sent.
        checkState = getChecked();
        if (getState<=0) {
            DG_Toast.show("请给本次保洁评个星吧！");
        } else if (getState<=2&&checkState==null ) {
            DG_Toast.show("请给个差评原因吧");
        } else {
            List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
            params.add(new OkHttpClientManager.Param("uid", "" + uid));
            params.add(new OkHttpClientManager.Param("token", token));
            params.add(new OkHttpClientManager.Param("houseCleanId", houseCleanId));
            params.add(new OkHttpClientManager.Param("version", "2.4.1"));
            // The rating is sent as a truncated int, for example 4.5 goes as "4".
            params.add(new OkHttpClientManager.Param("evaluateLevel", String.valueOf((int)getState)));
            params.add(new OkHttpClientManager.Param("evaluateResult", checkState));
            params.add(new OkHttpClientManager.Param("evaluateDesc", et_clean_Opinion.getText().toString()));
            OkHttpClientManager.postAsyn("https://api.example/api/common/1103", params, new MyResultCallback<String>() {
                    @Override
                    public void onError(Request request, String msg, Exception e) {
                        e.printStackTrace();
                        if (FIRSH_LOAD) {
							
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        // Only a result code of "200" counts as success; it switches to the
                        // read-only layout and fills it locally.
                        HttpRespData httpRespData = HttpRespData.createFromStr(response);
                        if (httpRespData.getResultCode().equals("200")) {
							Submit.setVisibility(View.GONE);
							lv_clean_pj.setVisibility(View.VISIBLE);
							btn_clean_Opinion.setVisibility(View.GONE);
							title_text.setText("评价成功，谢谢您的配合");
							rloadItempj();
                            DG_Toast.show("评价完成，感谢您的配合！");
                        } else {
                            DG_Toast.show("评价失败，请稍后重试！");
                        }
                    }
                });
        }
    }

    /**
     * A null evaluateState skips everything and leaves the loading state as it was. State 0 means
     * not yet rated and shows the form; any other value shows both lists read-only.
     */
    public void handle(HouseCleanBean HouseCleanBeanObj) {
		if (HouseCleanBeanObj.getEvaluateState() != null && HouseCleanBeanObj.getEvaluateState().toString() != "null") {
			loadingBuilder.showPageNormal();
			if (HouseCleanBeanObj.getEvaluateState() == 0) {
				setItem(HouseCleanBeanObj);
				title_text.setText("打扫完毕，期待您的评价");
				Submit.setVisibility(View.VISIBLE);
				lv_clean_pj.setVisibility(View.GONE);
				btn_clean_Opinion.setVisibility(View.VISIBLE);
			} else {
				Submit.setVisibility(View.GONE);
				lv_clean_pj.setVisibility(View.VISIBLE);
				btn_clean_Opinion.setVisibility(View.GONE);
				title_text.setText("评价成功，谢谢您的配合");
				setItem(HouseCleanBeanObj);
				setItempj(HouseCleanBeanObj);
			}
		}
	}

    /**
     * Joins the ticked codes in fixed 1,2,3 order whatever order they were ticked in, for example
     * boxes 1 and 3 give "1,3"; with none ticked it returns null.
     */
    private String getChecked() {
        String checkstate = null;
        if (cb_cleaning_state1.isChecked()) {
            checkstate = (checkstate == null) ? "1" : (checkstate + ",1");
        }
        if (cb_cleaning_state2.isChecked()) {
            checkstate = (checkstate == null) ? "2" : (checkstate + ",2");
        }
        if (cb_cleaning_state3.isChecked()) {
            checkstate = (checkstate == null) ? "3" : (checkstate + ",3");
        }
		m_checkState = checkstate;
        return checkstate;
    }

    private void closeCheck() {
        cb_cleaning_state2.setChecked(false);
        cb_cleaning_state1.setChecked(false);
        cb_cleaning_state3.setChecked(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * The last filtered text; it stops the loop below, because setText fires afterTextChanged
     * again and the second pass sees the same string.
     */
    private String tmp = null;

    @Override
    public void afterTextChanged(Editable s) {
        String str = s.toString();
        if (!str.equals(tmp)) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < str.length(); i++) {
                // Drops every char that EmojiUtil flags and keeps the rest in their order.
                if (!EmojiUtil.isEmojiCharacter(str.charAt(i))) {
                    sb.append(str.charAt(i));
                }
            }
            tmp = sb.toString();
            et_clean_Opinion.setText(tmp);
            et_clean_Opinion.invalidate();
            // setText puts the caret back at the start, so it is moved to the end; an edit in the
            // middle therefore jumps the caret to the end.
            et_clean_Opinion.setSelection(et_clean_Opinion.length());
        }
    }

    /**
     * Filled from SPUtils in initView and sent with the save request.
     */
    String uid = "";
    String token = "";

}
