/*
 * Lets the user type the detailed part of a complaint address under a title that shows the address
 * received as the "address" extra. The Submit title button stays disabled and grey while the field
 * is empty, and the text watcher toggles it on each edit. When Submit is pressed, the input is
 * validated. On success, ActivityManager's popBackStack is called with ComplaintSubmitActivity, an
 * analytics action is sent, and a ComplaintAddressEvent carrying the joined address is posted on
 * EventBus.
 */
package wj.retroaction.activity.app.service_module.complaint.page;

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

import wj.retroaction.activity.app.service_module.complaint.bean.ComplaintSelectAddressBean;
import wj.retroaction.activity.app.service_module.complaint.event.ComplaintAddressEvent;
import wj.retroaction.activity.app.servicemodule.R;

@Router("scheme://service/complaint_detail_address_activity")
@IshangzuApi(openAnimation = -1)
public class ComplaintDetailAddressActivity extends BaseActivity<BasePresenter> implements BaseView
        {

    /**
     * Prefix read from the "address" extra, with an empty default; it is shown as the title and
     * prepended to the typed detail on submit.
     */
    private String mAddress;//地址
    private MClearEditText et_detail_address;


    @Override
    protected int getLayoutView() {
        return R.layout.activity_complaint_detail_address;
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mAddress = getParamsFromActivity("address", "");
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black).
                setMiddleTitleText(mAddress).setRightText("提交");

    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {

        switch (clicked) {
            case LEFT:
                finish();
                break;
            case RIGHT:
                // Rejects empty input, or any input containing a character outside the CJK
                // ideograph range U+4E00 to U+9FA5, ASCII letters and digits. Because matches()
                // requires the whole string to fit the pattern, a single space or punctuation mark
                // fails: "Block3" passes, but "Block 3" does not. The dialog tells the user the
                // rule.
                if (!StringUtils.isNotEmpty(et_detail_address.getText().toString()) ||
                        !et_detail_address.getText().toString().matches("[\u4E00-\u9FA5a-zA-Z0-9]+")) {

                    AppCommon.showDialog(mContext, "地址有误", "• 只支持中英文数字\n• 请勿输入空格",
                            "好的", null, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    // Returning here keeps the user on this screen with the input intact, and no
                    // event is posted.
                    return;
                }

                // This runs before the event is built and posted, so those steps happen after the
                // back-stack call returns.
                ActivityManager.getAppManager().
                        popBackStack(ComplaintSubmitActivity.class);
                ComplaintAddressEvent complaintAddressEvent = new ComplaintAddressEvent();
                ComplaintSelectAddressBean.ObjBean objBean = new ComplaintSelectAddressBean.ObjBean();
                // Plain concatenation with no separator: an address of "GardenCourt" and an input
                // of "Block3" give the property_address "GardenCourtBlock3". Only the typed part
                // was validated.
                objBean.setProperty_address(mAddress+et_detail_address.getText().toString());
                complaintAddressEvent.setObjBean(objBean);
                SendGaRequectUtil.getInstance().
                        sendAppActionRequest(SendGaRequectUtil.getUid(),
                                "ComplaintHouse_Submit_click");
                // Posted under the tag "CleanForMineRedEvent", so only subscribers registered with
                // that tag and a ComplaintAddressEvent parameter receive it, because this EventBus
                // matches on both tag and type.
                EventBus.getDefault().post(complaintAddressEvent,
                        "CleanForMineRedEvent");

                break;
            default:
                break;
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Left empty because this screen is not among IComplaintComponent's inject targets.
     */
    @Override
    public void initInjector() {

    }

    @Override
    public void initUiAndListener() {
        // The watcher has not run before the first edit, so the empty-field look of the Submit
        // button is set here.
        mTitleBuilder.setRightTextClickEnable(false);
        mTitleBuilder.setRightTextColor(ContextCompat.getColor(mContext, R.color.txt_light_gray));
        et_detail_address = (MClearEditText)$(R.id.et_detail_address);
        et_detail_address.addTextChangedListener(textWatcher);
    }

    /**
     * Reads the field itself rather than s, enabling Submit in black when the field has text and
     * disabling it in light grey otherwise. Checking the content against the allowed characters
     * waits until Submit is clicked.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (StringUtils.isNotEmpty(et_detail_address.getText().toString())) {
                mTitleBuilder.setRightTextClickEnable(true);
                mTitleBuilder.setRightTextColor(ContextCompat.getColor(mContext, R.color.black_color));
            } else {
                mTitleBuilder.setRightTextClickEnable(false);
                mTitleBuilder.setRightTextColor(ContextCompat.getColor(mContext, R.color.txt_light_gray));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
