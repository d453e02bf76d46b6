/*
 * Renders each rental contract as a list row showing an address built from its location parts, a
 * colour-coded status and the contract number, with three buttons that open the contract's detail,
 * tenant and fee screens. getView recycles row views through a ViewHolder kept in the view's tag
 * and writes the built address back into the item. It then hands the contract number, id, address
 * and item to one ClickListener shared by the row's three buttons, which picks the target screen
 * from the clicked view's id.
 */
package wj.retroaction.app.activity.module.mine.Contract;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.bean.RentalContractBean;
import wj.retroaction.app.activity.bean.RentalContractBean3;
import wj.retroaction.app.activity.utils.StringUtils;

public class ContractListAdapter extends BaseAdapter {
    private Context context;
    private List<RentalContractBean3> datas;


    public ContractListAdapter(Context context, List<RentalContractBean3> datas) {

        this.context = context;
        this.datas = datas;
    }


    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public RentalContractBean3 getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        RentalContractBean3 item = getItem(position);
        // A null convertView means no recycled row is available, so a fresh row is inflated and
        // its views are looked up once and cached in the holder; otherwise the cached holder is
        // taken back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_contract_list, null);
            holder.tv_adress_name = (TextView) convertView.findViewById(R.id.tv_adress_name);
            holder.tv_contract_state = (TextView) convertView.findViewById(R.id.tv_contract_state);
            holder.tv_contract_num = (TextView) convertView.findViewById(R.id.tv_contract_num);
            holder.basicinfo = (TextView) convertView.findViewById(R.id.basicinfo);
            holder.zukeinfo = (TextView) convertView.findViewById(R.id.zukeinfo);
            holder.feiyonginfo = (TextView) convertView.findViewById(R.id.feiyonginfo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Empty parts are skipped together with their separator: premName "A", buildingName "3",
        // unitName "2", houseNo "101" and roomNum "B" give "A-3-2单元-101B", while only premName "A"
        // gives "A-".
        StringBuilder stringBuilder = new StringBuilder();
        if (StringUtils.isNotEmpty(item.getPremName())) {
            stringBuilder.append(item.getPremName() + "-");
        }
        if (StringUtils.isNotEmpty(item.getBuildingName())) {
            stringBuilder.append(item.getBuildingName() + "-");
        }
        if (StringUtils.isNotEmpty(item.getUnitName())) {
            stringBuilder.append(item.getUnitName() + "单元-");
        }
        if (StringUtils.isNotEmpty(item.getHouseNo())) {
            stringBuilder.append(item.getHouseNo());
        }
        if (StringUtils.isNotEmpty(item.getRoomNum())) {
            stringBuilder.append(item.getRoomNum());
        }
        holder.tv_adress_name.setText(stringBuilder.toString());
        // Stores the built address on the item before the listener below reads it back with
        // getAddress, so the tenant screen receives the same text that is shown in the row.
        item.setAddress(stringBuilder.toString());
        holder.tv_contract_state.setText(item.getEndTypeDesc());
        // Both branches set a colour because a recycled row may still carry the colour of the
        // contract it showed before; "EFFECTIVE" gets red and every other end type gets grey.
        if(item.getEndType().equals("EFFECTIVE")){//执行中
            holder.tv_contract_state.setTextColor(context.getResources().getColor(R.color.red));
        }else{
            holder.tv_contract_state.setTextColor(context.getResources().getColor(R.color.txt2_gray));
        }
        // A missing contract number is shown as an empty string.
        holder.tv_contract_num.setText(item.getContractNum() != null ? item.getContractNum() : "");
        // A new listener is built on each bind, so a recycled row's buttons act on the contract it
        // shows now rather than the one it held earlier.
        ClickListener clickListener = new ClickListener(item.getContractNum(), "" + item.getContractId(), item.getAddress(), item);
        holder.basicinfo.setOnClickListener(clickListener);
        holder.zukeinfo.setOnClickListener(clickListener);
        holder.feiyonginfo.setOnClickListener(clickListener);
        return convertView;
    }

    private String getPayState(RentalContractBean bean) {
        String state = null;
        if (bean.getEndTypeDesc() != null) {
            state = bean.getEndTypeDesc();
        }
        return state;
    }


    /**
     * Caches a row's child views so findViewById runs only when the row is first inflated.
     */
    public static class ViewHolder {
        public TextView tv_contract_rent;//  租金
        public TextView tv_contract_state;//合同状态
        public TextView tv_contract_num;//合同编号
        public TextView tv_adress_name;//地址信息
        public TextView tv_contract_sptime;//起租日

        public TextView basicinfo;//基本信息
        public TextView zukeinfo;//所有租客
        public TextView feiyonginfo;//费用信息

    }

    /**
     * Non-static so it can use the adapter's context to start activities.
     */
    public class ClickListener implements View.OnClickListener {
        String number;
        String contractId;
        String address;
        RentalContractBean3 bean;

        public ClickListener(String numnber, String contractId, String address, RentalContractBean3 bean) {
            this.number = numnber;
            this.contractId = contractId;
            this.address = address;
            this.bean = bean;
        }

        @Override
        public void onClick(View view) {
            Intent intent;
            // The basic-info button passes the contract number and the whole item, the tenant
            // button passes the id and address, and the fee button passes only the id; any other
            // view id does nothing.
            switch (view.getId()) {
                case R.id.basicinfo:
                    intent = new Intent(context, ContractDetailActivity.class);
                    intent.putExtra("contractNum", number);
                    intent.putExtra("rentalContractBean", bean);
                    context.startActivity(intent);
                    break;
                case R.id.zukeinfo:

                    intent = new Intent(context, LeaseholderInfoActivity.class);
                    intent.putExtra("contractId", contractId);
                    intent.putExtra("address", address);
                    context.startActivity(intent);

                    break;
                case R.id.feiyonginfo:
                    intent = new Intent(context, FeiYongQueryActivity.class);
                    intent.putExtra("contractId", contractId);
                    context.startActivity(intent);
                    break;
            }
        }
    }

}
