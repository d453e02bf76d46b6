/*
 * Lets the user type a detail address that is appended to a base address passed in under the
 * "address" parameter, which is also shown as the title. initToolBar stores that base address, and
 * initUiAndListener starts the submit button disabled and attaches the text watcher. The watcher
 * enables the button while the field has text. On submit, the text is checked against a character
 * pattern. Valid input is joined onto the base address and posted as a ComplaintAddressEvent;
 * invalid input opens an error dialog.
 */
package wj.retroaction.app.activity.service_module.complaint.page;

import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.base.ActivityManager;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.MClearEditText;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.github.mzule.activityrouter.annotation.Router;

import org.simple.eventbus.EventBus;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.complaint.bean.ComplaintSelectAddressBean;
import wj.retroaction.app.activity.service_module.complaint.event.ComplaintAddressEvent;

@IshangzuApi(openAnimation = -1)
@Router("ishangzu://service/complaint_detail_address_activity")
public class ComplaintDetailAddressActivity extends BaseActivity<BasePresenter> implements BaseView {


    /**
     * Input field for the detail part; it is assigned in initUiAndListener, and both the watcher
     * and the submit branch read it.
     */
    private MClearEditText et_detail_address;
    /**
     * Base address taken from the launching intent; the typed text is appended to it with no
     * separator.
     */
    private String mAddress;


    @Override
    protected int getLayoutView() {
        return R.layout.activity_complaint_detail_address;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                finish();
                break;
            case RIGHT:
                if (StringUtils.isNotEmpty(et_detail_address.getText().toString()) && et_detail_address.getText().toString().matches("[\u4e00-\u9fa5a-zA-Z0-9]+")) {
                    ActivityManager.getAppManager().popBackStack(ComplaintSubmitActivity.class);
                    ComplaintAddressEvent complaintAddressEvent = new ComplaintAddressEvent();
                    ComplaintSelectAddressBean.ObjBean objBean = new ComplaintSelectAddressBean.ObjBean();
                    // With mAddress "A" and input "12B" the property address becomes "A12B"; it is
                    // the only field set on the new bean.
                    objBean.setProperty_address(mAddress + et_detail_address.getText().toString());
                    complaintAddressEvent.setObjBean(objBean);
                    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "ComplaintHouse_Submit_click");
                    // The event is posted with the tag "CleanForMineRedEvent", so only subscribers
                    // registered for that tag receive it.
                    EventBus.getDefault().post(complaintAddressEvent, "CleanForMineRedEvent");
                } else {
                    // Any text that fails the pattern leaves this screen open and shows the
                    // dialog; its only button just dismisses it.
                    AppCommon.showDialog(mContext, "地址有误", "• 只支持中英文数字\n" +
                            "• 请勿输入空格", "好的", null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }

                break;
        }
    }


    @Override
    protected BasePresenter getChildPresenter() {
        // No presenter is used here, so null is returned.
        return null;
    }

    //注册eventBus
    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        // If the "address" parameter is absent, mAddress is "" and the submitted address is just
        // the typed text.
        mAddress = getParamsFromActivity("address", "");
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black).setMiddleTitleText(mAddress).setRightText("提交");
    }

    @Override
    public void initUiAndListener() {

        // The button starts disabled and grey because the field starts empty; the watcher changes
        // both together later.
        mTitleBuilder.setRightTextClickEnable(false);
        mTitleBuilder.setRightTextColor(ContextCompat.getColor(mContext, R.color.txt_light_gray));
        et_detail_address = $(R.id.et_detail_address);
        et_detail_address.addTextChangedListener(textWatcher);
    }


    /**
     * Created with the activity instance, so it already exists when initUiAndListener registers it
     * on the field.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Reads the field rather than s, and switches clickability and colour together so the
            // button's look matches whether it works.
            if (StringUtils.isNotEmpty(et_detail_address.getText().toString())) {
                mTitleBuilder.setRightTextClickEnable(true);
                mTitleBuilder.setRightTextColor(ContextCompat.getColor(mContext, R.color.black_color)); //改变字体颜色
            } else {
                mTitleBuilder.setRightTextClickEnable(false);
                mTitleBuilder.setRightTextColor(ContextCompat.getColor(mContext, R.color.txt_light_gray)); //改变字体颜色

            }
        }


        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
