/*
 * Lists contracts as rows, each with a title built from its address parts and a select or unselect
 * icon. The selected row is the one whose contract id equals currnetContractID, and
 * setCurrnetContractID changes that id and rebinds all rows. The adapter also supplies the paint,
 * visibility and margins for a horizontal divider decoration.
 */
package wj.retroaction.app.activity.service_module.baoxiu.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;

import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.StringUtils;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.baoxiu.bean.AddressListBean;

public class RepairContractAdapter extends BaseQuickAdapter<AddressListBean> implements FlexibleDividerDecoration.PaintProvider, FlexibleDividerDecoration.VisibilityProvider, HorizontalDividerItemDecoration.MarginProvider {
    /**
     * Starts empty and is overwritten by the constructor; convert compares each item's id against
     * it.
     */
    String currnetContractID = "";

    public RepairContractAdapter(int layoutResId, String currnetContractID, List<AddressListBean> data) {
        super(layoutResId, data);
        this.currnetContractID = currnetContractID;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean item) {
        // The item's id is the receiver of equals, so a null currnetContractID matches no row and
        // every row shows the unselect icon.
        if (item.getContractId().equals(currnetContractID)) {
            helper.setImageResource(R.id.iv_contract_list_right, R.mipmap.icon_repeat_repair_select);
        } else {
            helper.setImageResource(R.id.iv_contract_list_right, R.mipmap.icon_repeat_repair_unselect);
        }
        helper.setText(R.id.tv_contract_name, initBaoXiuTitleText(item));
    }

    public void setCurrnetContractID(String currnetContractID) {
        this.currnetContractID = currnetContractID;
        notifyDataSetChanged();
    }


    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        Paint paint = new Paint();
        paint.setColor(BaseApplication.getInstance().getContext().getResources().getColor(R.color.bg_gray));
        paint.setStrokeWidth(2);
        return paint;
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        return false;
    }

    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        return 20;
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        return 0;
    }

    /**
     * 初始化报修标题文本.
     */
    private String initBaoXiuTitleText(AddressListBean addressListBean) {
        String premName = StringUtils.filterNull(addressListBean.getPremName());
        String buildingName = StringUtils.filterNull(addressListBean.getBuildingName());
        String unitName = "" + StringUtils.filterNull(addressListBean.getUnitName());
        String houseNo = StringUtils.filterNull(addressListBean.getHouseNo());
        String roomNum = StringUtils.filterNull(addressListBean.getRoomNum());
        String address;
        // Parts are joined with no separator, and the room number is added after a dash only when
        // present. Example: Park, B2, U1, 301 and room 2 give ParkB2U1301-2; with no room number
        // the title is ParkB2U1301.
        if (StringUtils.isNotEmpty(roomNum)) {
            address = premName + buildingName + unitName + houseNo + "-" + roomNum;
        } else {
            address = premName + buildingName + unitName + houseNo;
        }
        return address;
    }
}
