/*
 * Shows one cleaning record and lets the user rate it. onCreate reads the record id from the
 * launching Intent and the stored uid and token. httpPost then fetches the record, and handle
 * fills the read-only fields and chooses between the rating form and the finished-rating panel by
 * the record's evaluation state. Submitting runs httpPostSave, which sends the star level, the
 * ticked problem boxes from getChecked and the typed opinion; on a "200" result code the form is
 * swapped for the display panel, filled from local input. afterTextChanged strips emoji from the
 * opinion box as the user types.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.squareup.okhttp.Request;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseActivity;
import wj.retroaction.app.activity.base.HttpRespData;
import wj.retroaction.app.activity.bean.HouseCleanBean;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.EmojiUtil;
import wj.retroaction.app.activity.utils.JsonUtil;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;

public class CleaningDetailActivity extends BaseActivity implements TextWatcher {
	@ViewInject(R.id.baojie_detail_info_no)
	private FrameLayout baojie_detail_info_no;
	@ViewInject(R.id.sl_baojie)
	private ScrollView sl_baojie;
	@ViewInject(R.id.ll_Display)
	private LinearLayout ll_Display;
	@ViewInject(R.id.rb_evaluation)
	private RatingBar rb_evaluation;
	@ViewInject(R.id.tv_cleaning_people)
	private TextView tv_cleaning_people;
	@ViewInject(R.id.tv_cleaning_date)
	private TextView tv_cleaning_date;
	@ViewInject(R.id.tv_Message_Content)
	private TextView tv_Message_Content;
	@ViewInject(R.id.Submit)
	private LinearLayout Submit;
	@ViewInject(R.id.rb_evaluation_edite)
	private RatingBar rb_evaluation_edite;
	@ViewInject(R.id.et_clean_Opinion)
	private EditText et_clean_Opinion;
	@ViewInject(R.id.btn_clean_Opinion)
	private Button btn_clean_Opinion;
	@ViewInject(R.id.check)
	private LinearLayout check;
	@ViewInject(R.id.cb_cleaning_state1)
	private CheckBox cb_cleaning_state1;
	@ViewInject(R.id.cb_cleaning_state2)
	private CheckBox cb_cleaning_state2;
	@ViewInject(R.id.cb_cleaning_state3)
	private CheckBox cb_cleaning_state3;
	@ViewInject(R.id.tv_Evaluation_title_timeContent)
	private TextView tv_Evaluation_time;
	private String houseCleanId;
	/**
	 * Star level picked in the edit bar, starting at 5 to match rb_evaluation_edite's initial
	 * rating; it decides whether the problem tick boxes show and is cast to int when sent, so a
	 * fractional rating such as 4.5 would be sent as "4".
	 */
	private float getState = 5;
	private String checkState;
	private boolean FIRSH_LOAD = true;
	private HttpUtils httpUtils;
	/**
	 * Last emoji-filtered opinion text written back by afterTextChanged; it starts null, so the
	 * first edit is always filtered.
	 */
	private String tmp =null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cleaning_details);
		ViewUtils.inject(this);
		new TitleBuilder(this).setTitleText("保洁详情").setLeftImage(R.drawable.back).setLeftOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		rb_evaluation_edite.setRating(5);
		check.setVisibility(View.VISIBLE);
		et_clean_Opinion.addTextChangedListener(this);
		httpUtils = new HttpUtils();
		Intent intent = getIntent();
		// The "id" extra is required, since a null from getExtras() throws here;
		// CleaningListActivity2 puts the record id under this key.
		houseCleanId = intent.getExtras().getString("id");
		// Since getState starts at 5, the tick boxes end up hidden despite the line above; they
		// appear only when a rating below 5 is chosen.
		if (getState == 5) {
			check.setVisibility(View.GONE);
		} else {
			check.setVisibility(View.VISIBLE);
		}
		rb_evaluation_edite.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
				getState = rating;
				// A full five-star rating hides the problem boxes and any lower rating shows them;
				// boxes ticked earlier stay checked while hidden and are still read by getChecked.
				if (rating >= 5) {
					check.setVisibility(View.GONE);
				} else {
					check.setVisibility(View.VISIBLE);
				}
			}
		});
		// uid and token must be read before loadData at the end of onCreate, because httpPost puts
		// both fields into its request.
		uid = (String) SPUtils.get(this, "uid", "");
		token = (String) SPUtils.get(this, "token", "");
		btn_clean_Opinion.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				httpPostSave();
			}
		});
		loadData();

	}

	/**
	 * Tapping the no-data frame, which is shown after a failed load or save, retries the detail
	 * fetch.
	 */
	@OnClick(R.id.baojie_detail_info_no)
	public void clickMenuButton(View view) {
		switch (view.getId()) {
		case R.id.baojie_detail_info_no:
			loadData();
			break;
		default:
			break;
		}
	}

	private void loadData() {
		httpPost();
	}
	String uid = "", token = "";

	/**
	 * Posts the record id, uid, a fixed version string and token. A failure shows the no-data
	 * frame in place of the scroll view, while a null response leaves both views unchanged.
	 */
	public void httpPost() {
		List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
		params.add(new OkHttpClientManager.Param("houseCleanId", "" + houseCleanId));
		params.add(new OkHttpClientManager.Param("uid", uid));// uid
		params.add(new OkHttpClientManager.Param("version", "2.4.1"));
		params.add(new OkHttpClientManager.Param("token", token));
		OkHttpClientManager.postAsyn("https://app.example/api/common/1102", params, new MyResultCallback<HouseCleanBean>() {
			@Override
			public void onError(Request request, String msg, Exception e) {
				e.printStackTrace();
				baojie_detail_info_no.setVisibility(View.VISIBLE);
				sl_baojie.setVisibility(View.GONE);
			}

			@Override
			public void onResponse(HouseCleanBean response) {
				if (response != null) {
					baojie_detail_info_no.setVisibility(View.GONE);
					sl_baojie.setVisibility(View.VISIBLE);
					handle(response);
				}
			}
		});
	}

	/**
	 * checkState is null when no box is ticked. The star level is truncated to an int, and the
	 * opinion is sent as shown in the box, already emoji-filtered.
	 */
	public void httpPostSave() {
		checkState = getChecked();
		List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
		params.add(new OkHttpClientManager.Param("uid", "" + uid));// uid
		params.add(new OkHttpClientManager.Param("token", token));
		params.add(new OkHttpClientManager.Param("houseCleanId", houseCleanId));
		params.add(new OkHttpClientManager.Param("version", "2.4.1"));
		params.add(new OkHttpClientManager.Param("evaluateLevel", String.valueOf((int) getState)));// 评价级别
		params.add(new OkHttpClientManager.Param("evaluateResult", checkState));// 评价
		params.add(new OkHttpClientManager.Param("evaluateDesc", et_clean_Opinion.getText().toString()));// 评语

		OkHttpClientManager.postAsyn("https://app.example/api/common/1103", params, new MyResultCallback<String>() {
			@Override
			public void onError(Request request, String msg, Exception e) {
				e.printStackTrace();
				baojie_detail_info_no.setVisibility(View.VISIBLE);
				sl_baojie.setVisibility(View.GONE);
				if (FIRSH_LOAD) {
					baojie_detail_info_no.setVisibility(View.VISIBLE);
					sl_baojie.setVisibility(View.GONE);
				}
			}

			@Override
			public void onResponse(String response) {
				// Only a result code of "200" counts as saved. The display panel is then filled
				// from local state rather than from a fresh fetch, and the time shown is the
				// device's current clock time.
				HttpRespData httpRespData = HttpRespData.createFromStr(response);
				if (httpRespData.getResultCode().equals("200")) {
					Submit.setVisibility(View.GONE);
					ll_Display.setVisibility(View.VISIBLE);
					rb_evaluation.setRating((int) getState);
					tv_Message_Content.setText(et_clean_Opinion.getText().toString());
					Date date = new Date();
					DateFormat format = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
					String time = format.format(date);
					tv_Evaluation_time.setText(time);
				} else {
					// Any other result code shows a toast and the no-data frame, which also hides
					// the filled form.
					DG_Toast.show("请求失败");
					baojie_detail_info_no.setVisibility(View.VISIBLE);
					sl_baojie.setVisibility(View.GONE);
				}
			}
		});
	}

	/**
	 * Each optional field is written only when it is non-null and its string form is not the
	 * literal "null"; a missing evaluation state leaves both the form and the display panel in
	 * their layout defaults. State 0 means not yet rated, so the form shows; any other value shows
	 * the stored rating.
	 */
	public void handle(HouseCleanBean bean) {
		if (bean.getEvaluateState() != null) {
			if (!"null".equals(bean.getEvaluateState().toString())) {
				if (bean.getEvaluateState() == 0) {
					Submit.setVisibility(View.VISIBLE);
					ll_Display.setVisibility(View.GONE);
				} else {
					Submit.setVisibility(View.GONE);
					ll_Display.setVisibility(View.VISIBLE);
				}
			}
		}
		if (bean.getPredictCleanTime() != null) {
			if (!"null".equals(bean.getPredictCleanTime().toString())) {
				// JsonUtil.strToDateLong formats the expected clean time with a year-month-day
				// pattern.
				tv_cleaning_date.setText(JsonUtil.strToDateLong(bean.getPredictCleanTime(), "yyyy年MM月dd日"));
			}
		}
		tv_cleaning_people.setText(bean.getCleanerName());
		if (bean.getEvaluateLevel() != null) {
			// The stored level is truncated to a whole star before display.
			rb_evaluation.setRating(bean.getEvaluateLevel().intValue());
		}
		tv_Message_Content.setText(bean.getEvaluateDesc());
		if (bean.getEvaluateTime() != null) {
			if (!"null".equals(bean.getEvaluateTime().toString())) {
				tv_Evaluation_time.setText(JsonUtil.strToDateLong(bean.getEvaluateTime(), "yyyy年MM月dd日"));
			}
		}
	}

	/**
	 * 获取多选框勾选的state
	 */
	private String getChecked() {
		// Builds a comma-joined list of the ticked box numbers in order 1, 2, 3: boxes 1 and 3
		// give "1,3", only box 2 gives "2", and nothing ticked gives null. Box 1, when ticked,
		// always starts the list.
		int i = 0;
		String checkstate = null;
		if (cb_cleaning_state1.isChecked()) {
			if (i == 0) {
				checkstate = "1";
			} else {
				checkstate = checkstate + ",1";
			}
		}
		if (cb_cleaning_state2.isChecked()) {
			if (checkstate == null) {
				checkstate = "2";
			} else {
				checkstate = checkstate + ",2";
			}
		}
		if (cb_cleaning_state3.isChecked()) {
			if (checkstate == null) {
				checkstate = "3";
			} else {
				checkstate = checkstate + ",3";
			}
		}
		return checkstate;
	}

	// 过滤输入中的表情字符
	@Override
	public void afterTextChanged(Editable s) {
		// Rebuilds the text without the characters EmojiUtil flags and writes it back, then moves
		// the cursor to the end. setText fires this listener again, but the second call sees text
		// equal to tmp and stops, so there is no loop; for example, "ab" followed by an emoji
		// becomes "ab".
		String str = s.toString();  
        if(!str.equals(tmp)){  
            StringBuffer sb = new StringBuffer();  
            for(int i = 0; i< str.length(); i++){  
                if(!EmojiUtil.isEmojiCharacter(str.charAt(i))){  
                    sb.append(str.charAt(i));  
                }  
            }  
            tmp = sb.toString();  
            et_clean_Opinion.setText(tmp);
            et_clean_Opinion.invalidate();  
            et_clean_Opinion.setSelection(et_clean_Opinion.length());  
        } 
	}

	/**
	 * beforeTextChanged and onTextChanged are left empty; only afterTextChanged is used.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
