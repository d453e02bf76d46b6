/*
 * Shows an introduction page for the feature whose code arrives as "key_enter_guide", and lets the
 * user either verify their identity or browse housing. initView reads that code and the login
 * object saved under "sp_login_object", hides buttons based on the saved flags, and fills the
 * title, text and image for the code. A tap on button_zuke opens AuthenticationActivity with the
 * same code, and a tap on button_ruzhu opens HouseResActivity with HomeFragment.HOUSE_RES_URL. The
 * running instance is kept in a static field so that AuthenticationActivity can close this page
 * after a successful verification.
 */
package wj.retroaction.app.activity.module.authguide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseActivity;
import com.android.baselibrary.base.BaseApplication;
import wj.retroaction.app.activity.module.home.HomeFragment;
import wj.retroaction.app.activity.module.login.LoginResponse;
import wj.retroaction.app.activity.module.rent3.page.Activity_Rent3_HistoryList;
import wj.retroaction.app.activity.module.webview.HouseResActivity;
import wj.retroaction.app.activity.module.webview.WebViewActivity;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;

/**
 * 这里是引导身份验证的页面
 * 此页面接收一个参数 key_enter_guide，表示验证后跳转到哪个页面的编码。
 * 1 房租缴费
 * 2 保洁
 * 3 智能开锁(门)
 * 4 保修
 * 5 合同列表
 * <p/>
 * 此页面中如果跳转到身份验证页面，还要把这个值传过去
 */
public class AuthGuideActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.image_guide)
    ImageView image_guide;
    @ViewInject(R.id.description)
    TextView description;
    @ViewInject(R.id.button_ruzhu)
    Button button_ruzhu;
    @ViewInject(R.id.button_zuke)
    Button button_zuke;

    private TitleBuilder titleBuilder;
    /**
     * Feature code read from the intent; Bundle.getInt gives 0 when the key is absent, and then no
     * switch case in initView matches, so the title, text and image stay as the layout defines
     * them.
     */
    int command;


    /**
     * Copied from the saved login object; both flags stay 0 when nothing is saved, and then both
     * buttons remain visible.
     */
    private int isCer = 0;//是否认证
    private int isRenter = 0;//是否是租客

    /**
     * Set in onCreate and, after a successful submit, finished and cleared by
     * AuthenticationActivity.
     */
    static AuthGuideActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_guide);
        ViewUtils.inject(this);
        initView();
        // Assigned only after the views are injected and set up, so a holder of this reference
        // finds a fully built page.
        instance = this;
    }

    private void initView() {

        // 解析intent
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                command = bundle.getInt("key_enter_guide");
            }
        }
        // AuthenticationActivity rewrites this same key after a successful verification, so a
        // later visit reflects the new flags.
        LoginResponse loginResponse = (LoginResponse) SPUtils.readObject(BaseApplication.context, "sp_login_object");
        if (loginResponse != null) {
            isRenter = loginResponse.getIsRenter();
            isCer = loginResponse.getIsCer();
            if (isRenter == 1) {
                //是租客，隐藏入住按钮
                button_ruzhu.setVisibility(View.GONE);
            }
        }

        titleBuilder = new TitleBuilder(this)
                .setLeftImage(R.drawable.back)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AuthGuideActivity.this.finish();
                    }
                });

        // Codes 1 to 5 each set their own title, description and image; only code 1 adds anything
        // further.
        switch (command) {
            case 1:// 房租缴费
                titleBuilder.setTitleText("房租缴费");
                description.setText(R.string.guide_fangzu);
                image_guide.setImageResource(R.mipmap.guide_fangzu);
                // Only a verified user gets the history icon at the top right, which opens
                // Activity_Rent3_HistoryList.
                if (isCer == 1) {
                    titleBuilder.setRightImage(R.drawable.icon_pay_history).setRightOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 租金缴费历史记录
                            Intent intent = new Intent(AuthGuideActivity.this, Activity_Rent3_HistoryList.class);
                            startActivity(intent);
                        }
                    });
                }
                break;
            case 2:
                titleBuilder.setTitleText("保洁服务");
                description.setText(R.string.guide_baojie);
                image_guide.setImageResource(R.mipmap.guide_baojie);
                break;
            case 3:
                titleBuilder.setTitleText("智能开锁");
                description.setText(R.string.guide_kaisuo);
                image_guide.setImageResource(R.mipmap.guide_kaisuo);
                break;
            case 4:
                titleBuilder.setTitleText("报修服务");
                description.setText(R.string.guide_baoxiu);
                image_guide.setImageResource(R.mipmap.guide_baojie);
                break;
            case 5:
                titleBuilder.setTitleText("合同列表");
                description.setText(R.string.guide_ht);
                image_guide.setImageResource(R.mipmap.guide_baojie);
                break;
        }

        // A verified user has no path to AuthenticationActivity from this page; if isRenter is
        // also 1, both buttons end up hidden.
        if (isCer == 1) {
            button_zuke.setVisibility(View.GONE);
        }

        // Both buttons share onClick below, which tells them apart by view id.
        button_ruzhu.setOnClickListener(this);
        button_zuke.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_zuke:
                Bundle bundle = new Bundle();
                // Passes the feature code on, so that AuthenticationActivity can open the matching
                // page after verification.
                bundle.putInt("key_enter_guide", command);
                openActivity(AuthenticationActivity.class, bundle);
                break;
            case R.id.button_ruzhu:
                Intent intent = new Intent(this, HouseResActivity.class);
                intent.putExtra(WebViewActivity.KEY_WEBVIEW_URL, HomeFragment.HOUSE_RES_URL);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


}
