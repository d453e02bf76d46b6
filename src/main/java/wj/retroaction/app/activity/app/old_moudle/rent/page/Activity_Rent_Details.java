/*
 * Shows the details of one rent payment record. init looks up the text views and sets a title bar
 * whose back image closes the screen. It then reads the Bean_History_Rent3 passed under the extra
 * key "Bean_History_Rent3", falling back to an empty bean, and setValue copies its fields into the
 * views. onResume and onPause start and end a "PayOnlineDetail_page" timer on two statistics
 * singletons, so only the time the page is in front is measured.
 */
package wj.retroaction.app.activity.app.old_moudle.rent.page;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.statistics.NewSendGaRequectUtil;
import com.android.baselibrary.statistics.SendGaRequectUtil;

import wj.retroaction.app.activity.app.R;
import wj.retroaction.app.activity.app.old_moudle.base.DG_BaseActivity;
import wj.retroaction.app.activity.app.old_moudle.base.Digua;
import wj.retroaction.app.activity.app.old_moudle.other.TitleBuilderOld;
import wj.retroaction.app.activity.app.old_moudle.rent.bean.Bean_History_Rent3;

@Digua(swipeback = true)
public class Activity_Rent_Details extends DG_BaseActivity {
    TextView houseName;//租赁地址
    TextView type;//业务类型
    TextView price;//金额
    TextView orderNo;//订单号
    TextView date;//缴费时间
    TextView payType;//缴费方式
    TextView zhouqi;//租期
    /**
     * Starts as an empty bean and is replaced in init before setValue reads it.
     */
    private Bean_History_Rent3 item = new Bean_History_Rent3();

    @Override
    protected int getLayoutView() {
        return R.layout.activity_rent3_details_result;
    }

    @Override
    protected void setButterKnife() {
        ButterKnife.bind(this);
    }

    @Override
    public void init() {

        houseName = (TextView) $(R.id.houseName);
        type = (TextView) $(R.id.type);
        price = (TextView) $(R.id.price);
        orderNo = (TextView) $(R.id.orderNo);
        date = (TextView) $(R.id.date);
        houseName = (TextView) $(R.id.houseName);
        payType = (TextView) $(R.id.payType);
        zhouqi = (TextView) $(R.id.zhouqi);
        context = this;
        new TitleBuilderOld(this).setTitleText("缴费明细").setLeftImage(R.mipmap.icon_title_back_black).setLeftOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });


        Intent intent = this.getIntent();
        // The key must match the one Activity_Rent_HistoryList puts in its bundle; a missing extra
        // yields an empty bean, so setValue still has an object to read.
        item = intent.getSerializableExtra("Bean_History_Rent3") == null ? new Bean_History_Rent3() : (Bean_History_Rent3) intent.getSerializableExtra("Bean_History_Rent3");
        setValue();
    }

    private void setValue() {
        // The amount is turned into text with String.valueOf and appended after the yuan sign, so
        // it shows however that type prints.
        price.setText("￥" + String.valueOf(item.getAmount()));//金额
        // The pay time is converted to a Long before AppCommon formats it as a date.
        date.setText(AppCommon.getDateStrYMD4(Long.valueOf(item.getPayTime())));//缴费日期
        orderNo.setText(item.getOrderNo());//单号
        payType.setText(item.getPayWayDesc());//支付方式

        // Null parts become empty strings so the joined address never contains the word "null".
        String premName = item.getPremName() == null ? "" : item.getPremName();//小区名称
        String buildingName = item.getBuildingName() == null ? "" : item.getBuildingName();//楼栋名称
        String unitName = item.getUnitName() == null ? "" : item.getUnitName();//单元名称
        String houseNo = item.getHouseNo() == null ? "" : item.getHouseNo();//房产编号
        // For example, premises "A", building "3", unit "2", house "101" and room "B" give
        // "A3-2-101 B"; with every part null the text is "-- ".
        String hourseNameString = premName + buildingName + "-" + unitName + "-" + houseNo
                + " " + (item.getRoomNum() == null ? "" : item.getRoomNum());//租赁地址
        houseName.setText(hourseNameString);
        type.setText(AppCommon.checkNull(item.getBusinessTypeDesc()));

        // The rent period reads as start date, the character 至, then end date.
        String temp = AppCommon.getDateStrYMD(item.getRentStartDate()) + "至"
                + AppCommon.getDateStrYMD(item.getRentEndDate());
        zhouqi.setText(temp);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with startTimer in onResume, so each visible stretch of the page is timed once.
        SendGaRequectUtil.getInstance().endTimer();
        NewSendGaRequectUtil.getInstance().endTimer();
    }


    @Override
    protected void onResume() {
        super.onResume();
        SendGaRequectUtil.getInstance().startTimer("PayOnlineDetail_page");
        NewSendGaRequectUtil.getInstance().startTimer("PayOnlineDetail_page");
    }
}
