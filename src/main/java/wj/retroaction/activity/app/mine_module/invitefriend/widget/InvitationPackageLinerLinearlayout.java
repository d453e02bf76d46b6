/*
 * A LinearLayout that lists the gifts earned when one friend joined. The three-argument
 * constructor stores the friend name and gift list, inflates a child layout, writes the quoted
 * name into a header TextView and fills a vertical RecyclerView with one row per gift through the
 * inner DialogAdapter. Only that constructor inflates content; the two constructors taking an
 * AttributeSet just call the superclass.
 */
package wj.retroaction.activity.app.mine_module.invitefriend.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.ScreenUtil;
import com.android.baselibrary.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.activity.app.mine_module.invitefriend.bean.InviteFriendGiftBean;
import wj.retroaction.activity.app.minemodule.R;

public class InvitationPackageLinerLinearlayout extends LinearLayout {

    private Context mContext;
    private View mainView;
    private TextView friends;
    private RecyclerView list;
    private ArrayList<InviteFriendGiftBean> datas=new ArrayList<>();
    private String friendsName;
    private DialogAdapter dialogAdapter;

    public InvitationPackageLinerLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public InvitationPackageLinerLinearlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public InvitationPackageLinerLinearlayout(Context context, String friendsName, ArrayList<InviteFriendGiftBean> datas) {
        super(context);
        init(context,friendsName,datas);
    }

    /**
     * Must run after super(context) so addView has a constructed parent, and before any other use
     * of friends or list, which stay null until initView runs here.
     */
    private void init(Context context, String friendsName, ArrayList<InviteFriendGiftBean> datas) {
        this.mContext=context;
        this. friendsName=friendsName;
        this.datas=datas;
        // Inflating with a null root ignores the inflated root's layout_* attributes, and addView
        // then attaches it with default LinearLayout parameters.
        mainView = LayoutInflater.from(mContext).inflate(R.layout.invitationpackagelinerlinearlayout, null);
        addView(mainView);
        initView();
        // The name is wrapped in double quotes and followed by a fixed suffix; a null name is
        // printed as the text null.
        friends.setText("\""+friendsName+"\""+"的加入，");
        // The cast assumes the RecyclerView's parent in the inflated layout is a LinearLayout,
        // otherwise a ClassCastException is thrown here.
        LinearLayout.LayoutParams params= (LayoutParams) list.getLayoutParams();
        // With more than four gifts the list height is capped at 120dp so the rows scroll inside
        // it; for example five gifts get dip2px(context, 120) pixels, while zero to four keep the
        // height from the layout file.
        if (datas.size()>4){
            params.height=ScreenUtil.dip2px(context,120);
            list.setLayoutParams(params);
        }
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(layoutManager);
        // The adapter receives the same list reference held in datas, so both see the same gift
        // entries.
        dialogAdapter=new DialogAdapter(R.layout.item_invitationpackagelinerlinearlayout,datas);
        list.setAdapter(dialogAdapter);

    }

    private void initView() {
        list= (RecyclerView) mainView.findViewById(R.id.rv_coupons_friends_list);
        friends= (TextView) mainView.findViewById(R.id.tv_friends_name_invitation);
    }

    class DialogAdapter extends BaseQuickAdapter<InviteFriendGiftBean> {

        public DialogAdapter(int layoutResId, List<InviteFriendGiftBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, InviteFriendGiftBean item) {
            // Views are looked up by id on every bind rather than cached in the holder.
            TextView name= (TextView) helper.convertView.findViewById(R.id.tv_item_coupon_name_invitation);
            TextView num= (TextView) helper.convertView.findViewById(R.id.tv_item_coupon_num_invitation);
            TextView price= (TextView) helper.convertView.findViewById(R.id.tv_item_coupon_price_invitation);
            name.setText(item.getBatchName());
            // The count and the price each get a fixed unit suffix, with the price first passed
            // through StringUtils.subZeroAndDot.
            num.setText(item.getNum()+"张");
            price.setText(StringUtils.subZeroAndDot(item.getPrice())+"元*");
        }

    }

}
