/*
 * Lets a user report a problem with a house. The presenter loads a list of feedback reasons, and
 * getLabelOnSuccess turns them into tags. Picking a tag stores its label code. The title's submit
 * button sends that code through the presenter, along with the typed text, the house id, the city
 * and stored user details. The presenter answers through the view callbacks: success shows a tip,
 * clears the input, hides the keyboard and closes the page after a delay, while failure shows the
 * server's message or a fallback tip. FankuiLabelBeans and the tag adapter must keep the same
 * order, since a tag position is used as an index into the label list.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.LocationManager;
import com.android.businesslibrary.widget.dropdownmenu.FlowTagLayout;
import com.android.businesslibrary.widget.dropdownmenu.OnTagSelectListener;
import com.android.businesslibrary.widget.dropdownmenu.TagAdapter;
import com.rockerhieu.emojicon.EmojiconEditText;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import wj.retroaction.app.activity.findhouse_module.R;
import wj.retroaction.app.activity.findhouse_module.findhouse.bean.FankuiBean;
import wj.retroaction.app.activity.findhouse_module.findhouse.ioc.DaggerFindHouseComponent;
import wj.retroaction.app.activity.findhouse_module.findhouse.ioc.FindHouseModule;
import wj.retroaction.app.activity.findhouse_module.findhouse.presenter.FindHouseFanKuiPresenter;
import wj.retroaction.app.activity.findhouse_module.findhouse.view.IFindHouseFanKuiView;

/**
 * 反馈房源
 */

@IshangzuApi(openAnimation = 4)
public class FindHouseFanKuiActivity extends BaseActivity<FindHouseFanKuiPresenter> implements IFindHouseFanKuiView {

    /**
     * Tag group of feedback reasons; child position i matches index i in FankuiLabelBeans.
     */
    FlowTagLayout complaint;

    EmojiconEditText emojiconEditText;

    TextView tv_fankui_count;
    /**
     * Stays null until initInjector has run; getChildPresenter hands this same instance to the
     * base class.
     */
    @Inject
    FindHouseFanKuiPresenter findHouseFanKuiPresenter;

    /**
     * Created directly rather than injected; the submit handler reads the real name and mobile
     * number from it.
     */
    UserStorage mUserStorage = new UserStorage();
    /**
     * Null until the first successful label load; read by the tag listener using the tapped
     * position.
     */
    private List<FankuiBean.ObjBean> FankuiLabelBeans;
    TagAdapter<String> tagAdapter;

    PopupWindow pop;

    /**
     * Code of the most recently selected reason; it is not cleared when the selection becomes
     * empty.
     */
    String labelCode;

    // 延迟时间
    private int DELAYTIME=1000;

    @Override
    protected int getLayoutView() {
        return R.layout.findhouse_fankui_layout;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                finish();
                break;
        }
    }

    @Override
    protected FindHouseFanKuiPresenter getChildPresenter() {
        return findHouseFanKuiPresenter;
    }

    @Override
    public void initInjector() {
        // Sets findHouseFanKuiPresenter, which initUiAndListener, the submit handler and
        // onReloadClicked all call directly.
        DaggerFindHouseComponent.builder()
                .applicationComponent(getApplicationComponent())
                .findHouseModule(new FindHouseModule(this))
                .build().inject(this);

    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("反馈房源")
                .setLeftDrawable(R.mipmap.icon_title_back_black)
                .setRightTextColor(ContextCompat.getColor(mContext, R.color.color_black))
                .setRightText("提交")
                .setLeftRightSize(12f)
                .setRightTextOrImageListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //姓名
                        String name = mUserStorage.getRealName();
                        // A missing real name is sent as an empty string rather than null.
                        if (StringUtils.isEmpty(name)) {
                            name = "";
                        }

                        // Both checks are needed because labelCode keeps its old value after a tag
                        // is deselected, so the layout is also asked whether a tag is still
                        // selected.
                        if (StringUtils.isNotEmpty(labelCode) && complaint.getIsChildViewIsSelect()) {

                            // The house id comes from the "houseId" extra of the launching intent;
                            // the mobile number is passed twice, as the second and last arguments.
                            Bundle bundle = getIntent().getExtras();
                            findHouseFanKuiPresenter.sendFanKuiInfo(
                                    bundle.getString("houseId").toString(),//房源编号
                                    mUserStorage.getMobile(),
                                    LocationManager.getCityName(),//城市
                                    emojiconEditText.getText().toString(),//反馈的内容
                                    labelCode,//标签ID
                                    name,
                                    mUserStorage.getMobile());
                        } else {
                            showTopTip("请选择一个原因", R.mipmap.icon_warning);
                        }
                    }
                });
    }

    @Override
    public void initUiAndListener() {

        complaint = $(R.id.complaint);
        emojiconEditText = $(R.id.eet_fankui_content);
        tv_fankui_count = $(R.id.tv_fankui_count);

        //获取标签
        findHouseFanKuiPresenter.getFanKuiLabel();
        //展示标签
        tagAdapter = new TagAdapter<String>(this);
        // The adapter starts empty and is filled only when the label request returns, so the tags
        // appear asynchronously.
        complaint.setAdapter(tagAdapter);
        complaint.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);

        //输入框数量显示
        emojiconEditText.addTextChangedListener(new emojiconEditTextListener());

        //获取标签ID
        complaint.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList, int position) {
                // An empty list means the tap cleared the selection; labelCode is then left
                // unchanged.
                if (selectedList != null && selectedList.size() > 0) {
                    // For example, tapping the third tag gives position 2, which reads
                    // FankuiLabelBeans.get(2), because getLabelOnSuccess adds names in list order.
                    labelCode = FankuiLabelBeans.get(position).getLabel_code();

                }
            }
        });
    }


    @Override
    public void fanKuiOnSuccess(Object obj) {
        showTopTip("感谢反馈", R.mipmap.icon_tipview_success);
        // The success tip stays visible while onfinsh waits DELAYTIME (1000 ms) before finishing.
        onfinsh();
    }

    @Override
    public void fanKuiOnFailed(String Errorinfo) {

        // The server's message is preferred; a null or empty one falls back to a generic retry
        // tip.
        if ((StringUtils.isNotEmpty(Errorinfo))) {
            showTopTip(Errorinfo, R.mipmap.icon_tipview_failed);
        } else {
            showTopTip("提交失败,请重试", R.mipmap.icon_tipview_failed);
        }
    }

    @Override
    public void getLabelOnSuccess(Object obj) {
        FankuiBean fankuiBean = (FankuiBean) obj;
        FankuiLabelBeans = fankuiBean.getObj();

        List<String> data = new ArrayList<String>();
        // Builds one display name per label in list order, so three labels become tags 0 to 2,
        // matching list indexes 0 to 2.
        for (int i = 0; i < FankuiLabelBeans.size(); i++) {
            data.add(FankuiLabelBeans.get(i).getLabel_name());
        }
        tagAdapter.onlyAddAll(data);
    }

    @Override
    public void getLabelOnFailed(String info) {
        // The error view's reload action leads to onReloadClicked, which repeats the label
        // request.
        showNetError();
    }

    private void showPopWin() {
        final View view = getLayoutInflater().inflate(R.layout.findhouse_fankui_thanks, null);
        pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        pop.showAtLocation(view, Gravity.CENTER, 0, 0);


    }

    /**
     * Clears the input and dismisses the keyboard, then posts a task on the current thread's
     * looper that runs after DELAYTIME ms and closes pop and the activity.
     */
    private void onfinsh() {
        emojiconEditText.setText("");
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(emojiconEditText, InputMethodManager.SHOW_FORCED);
        imm.hideSoftInputFromWindow(emojiconEditText.getWindowToken(), 0);
        //延迟关闭弹窗并结束页面
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // pop is set only by showPopWin, so it may be null here.
                if (pop != null && pop.isShowing())
                    pop.dismiss();
                finish();
            }
        }, DELAYTIME);
    }

    class emojiconEditTextListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Typing 25 characters shows "25/140"; this listener only displays the count and does
            // not shorten the text.
            long num = charSequence.length();
            tv_fankui_count.setText(num + "/140");

        }

        @Override
        public void afterTextChanged(Editable editable) {
        }


    }

    @Override
    protected View getLoadingTargetView() {
        // Returned to the base class as the target view for loading.
        return findViewById(R.id.ll_target);
    }

    @Override
    public void onReloadClicked() {
        // On success, the label list is reloaded and the adapter is filled again through
        // getLabelOnSuccess.
        findHouseFanKuiPresenter.getFanKuiLabel();
    }
}
