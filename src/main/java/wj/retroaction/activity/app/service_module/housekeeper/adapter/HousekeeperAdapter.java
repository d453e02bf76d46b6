/*
 * Binds each housekeeper entry into a list row. It shows the service name after regex extraction
 * and lists the property addresses one per line. The area's height depends on how many addresses
 * there are. The complaint button logs an analytics event, then opens the complaint form through a
 * router scheme that carries the extracted name and the phone number. The call button dials the
 * number, and it is disabled when the number is empty.
 */
package wj.retroaction.activity.app.service_module.housekeeper.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.ScreenUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.util.PhoneCallUtil;

import java.util.List;

import wj.retroaction.activity.app.service_module.housekeeper.bean.HousekeeperBean;
import wj.retroaction.activity.app.servicemodule.R;

public class HousekeeperAdapter extends BaseQuickAdapter<HousekeeperBean.ObjBean> {
    public HousekeeperAdapter(int layoutResId, List<HousekeeperBean.ObjBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HousekeeperBean.ObjBean item) {
        LinearLayout ll_area = (LinearLayout) helper.convertView.findViewById(R.id.ll_area);
        TextView call = (TextView) helper.convertView.findViewById(R.id.tv_housekeeper_call);
        TextView complaint = (TextView) helper.convertView.findViewById(R.id.tv_housekeeper_complaint);

        helper.setText(R.id.tv_housekeeper_nickname, StringUtils.extractMessageByRegular(item.getService_name()));

        String area = "";
        final String phoneNum;

        List<String> areaList = item.getProperty_addresses();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_area.getLayoutParams();
        // With fewer than three addresses, the area is fixed at 80 dp (converted to pixels). With
        // three or more, it wraps its content and grows.
        if (areaList.size() < 3) {
            params.height = ScreenUtil.dip2px(mContext, 80.0f);
            ll_area.setLayoutParams(params);
        } else {
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            ll_area.setLayoutParams(params);
        }

        phoneNum = item.getService_phone();
        // Joins the addresses with newlines and adds none after the last one, so [A, B, C] becomes
        // A\nB\nC. An empty list leaves the text empty.
        for (int i = 0; i < areaList.size(); i++) {
            if (i == areaList.size() - 1) {
                area += areaList.get(i);
            } else {
                area += areaList.get(i) + "\n";
            }
        }
        helper.setText(R.id.tv_housekeeper_area, area);

        complaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "MyButler_Complaint_click", "tel:" + item.getService_phone());
                RouterUtil.openActivityByRouter(mContext, "scheme://service/complaint_submit_activity?type=1" + "&title=管家服务&butler_name=" + StringUtils.extractMessageByRegular(item.getService_name()) + "&butler_phone=" + item.getService_phone(), true);
            }
        });

        // phoneNum is a final local so the anonymous listener can capture it. When the number is
        // empty, the button is disabled and gets no new listener.
        if (StringUtils.isNotEmpty(phoneNum)) {
            call.setEnabled(true);
            call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhoneCallUtil.callPhone(mContext, phoneNum);
                    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "MyButler_Call_click");
                }
            });
        } else {
            call.setEnabled(false);
        }

    }
}
