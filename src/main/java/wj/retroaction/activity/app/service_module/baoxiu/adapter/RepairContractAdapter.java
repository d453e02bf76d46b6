/*
 * Lists contract addresses and marks the row whose contract id equals currnetContractID with the
 * selected icon, giving every other row the unselected icon. setCurrnetContractID moves the mark
 * and rebinds all rows. The adapter also supplies divider paint, visibility and margins for a
 * horizontal divider decoration. Row text is an address built by joining the premises, building,
 * unit, house number and room.
 */
package wj.retroaction.activity.app.service_module.baoxiu.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;

import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.StringUtils;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import wj.retroaction.activity.app.service_module.baoxiu.bean.AddressListBean;
import wj.retroaction.activity.app.servicemodule.R;

public class RepairContractAdapter extends BaseQuickAdapter<AddressListBean> implements FlexibleDividerDecoration.PaintProvider, FlexibleDividerDecoration.VisibilityProvider, HorizontalDividerItemDecoration.MarginProvider {

    /**
     * Id of the contract to mark. It defaults to empty and is matched with equals, so no row is
     * marked unless some contract id equals it.
     */
    String currnetContractID="";

    public RepairContractAdapter(int layoutResId,String currnetContractID, List<AddressListBean> data) {
        super(layoutResId, data);
        this.currnetContractID=currnetContractID;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean item) {
        // getContractId() is the receiver of equals, so each bean needs a non-null id. Both
        // branches set an image so that a reused holder never keeps the previous row's icon.
        if(item.getContractId().equals(currnetContractID)){
            helper.setImageResource(R.id.iv_contract_list_right,R.mipmap.icon_repeat_repair_select);
        }else{
            helper.setImageResource(R.id.iv_contract_list_right,R.mipmap.icon_repeat_repair_unselect);
        }
        helper.setText(R.id.tv_contract_name,initBaoXiuTitleText(item));
    }


    /**
     * notifyDataSetChanged rebinds every row, which clears the old mark and sets the new one in a
     * single pass.
     */
    public void setCurrnetContractID(String currnetContractID) {
        this.currnetContractID = currnetContractID;
        notifyDataSetChanged();
    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        Paint paint=new Paint();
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
        // Dividers here are inset 20 on the left and flush on the right.
        return 20;
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        return 0;
    }


    private String initBaoXiuTitleText(AddressListBean addressListBean){
        // Each part goes through filterNull before it is joined.
        String premNameString = StringUtils.filterNull(addressListBean.getPremName());
        String buildingNameString = StringUtils.filterNull(addressListBean.getBuildingName());
        String unitNameString = "";
        unitNameString += StringUtils.filterNull(addressListBean.getUnitName());
        String houseNo = StringUtils.filterNull(addressListBean.getHouseNo());
        String roomNum = StringUtils.filterNull(addressListBean.getRoomNum());

        String address;
        // With premises "A", building "B", unit "C", house "101" and room "2" the result is
        // "ABC101-2". With an empty room it is "ABC101", with no dash.
        if (StringUtils.isNotEmpty(roomNum)) {
            address = premNameString + buildingNameString + unitNameString + houseNo + "-" + roomNum;
        } else {
            address = premNameString + buildingNameString + unitNameString + houseNo;
        }
        return address;
    }

}
