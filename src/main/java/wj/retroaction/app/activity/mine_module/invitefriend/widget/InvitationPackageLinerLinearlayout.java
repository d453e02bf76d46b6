/*
 * Builds a view that shows which gifts arrived because a named friend joined: it inflates a
 * layout, writes the friend's name into a header and fills a vertical RecyclerView with one row
 * per gift. Only the three-argument constructor runs init, so views created from XML through the
 * two AttributeSet constructors get no content, and their view fields stay null. When more than
 * four gifts are present the list height is capped, so longer lists scroll inside a fixed area.
 */
package wj.retroaction.app.activity.mine_module.invitefriend.widget;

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
import com.android.baselibrary.util.DisplayUtil;
import com.android.baselibrary.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.app.activity.mine_module.R;
import wj.retroaction.app.activity.mine_module.invitefriend.bean.InviteFriendGiftBean;

public class InvitationPackageLinerLinearlayout extends LinearLayout {

    private Context mContext;
    private View mainView;
    private RecyclerView list;
    private TextView friends;

    private DialogAdapter dialogAdapter;
    private String friendsName;

    /**
     * Starts as an empty list, but init replaces it with the caller's own list, which the row
     * adapter then reads as well.
     */
    private ArrayList<InviteFriendGiftBean> datas = new ArrayList<>();
    public InvitationPackageLinerLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InvitationPackageLinerLinearlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public InvitationPackageLinerLinearlayout(Context context, String friendsName, ArrayList<InviteFriendGiftBean> datas) {
        super(context);
        init(context, friendsName, datas);
    }

    private void init(Context mContext, String friendsName, ArrayList<InviteFriendGiftBean> datas) {
        this.mContext = mContext;
        this.friendsName = friendsName;
        this.datas = datas;
        // Inflated with a null parent, so the layout root's own LayoutParams are not applied; the
        // inflated view then becomes a child of this LinearLayout.
        mainView = LayoutInflater.from(mContext).inflate(R.layout.invitationpackagelinerlinearlayout, null);
        addView(mainView);
        // Must run before the header text and list setup, because both use the views it looks up.
        initView();
        // For a friend name N the header reads "N"的加入，, with the name wrapped in quotes.
        friends.setText("\"" + friendsName + "\"的加入，");

        // The cast only holds if the RecyclerView's parent in the inflated layout is a
        // LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) list.getLayoutParams();
        // With five or more gifts the list is fixed at 120dp tall; with four or fewer it keeps the
        // height given by the layout.
        if (datas.size() > 4) {
            params.height = DisplayUtil.dp2px(mContext, 120);
            list.setLayoutParams(params);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(layoutManager);
        // The adapter wraps the same datas list that init received, so each gift becomes exactly
        // one row.
        list.setAdapter(new DialogAdapter(R.layout.item_invitationpackagelinerlinearlayout, datas));
    }

    private void initView() {
        list = mainView.findViewById(R.id.rv_coupons_friends_list);
        friends = mainView.findViewById(R.id.tv_friends_name_invitation);
    }

    /**
     * Binds one gift per row: batch name, count and price, each looked up from the row's
     * convertView.
     */
    class DialogAdapter extends BaseQuickAdapter<InviteFriendGiftBean> {

        public DialogAdapter(int layoutResId, List<InviteFriendGiftBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, InviteFriendGiftBean item) {
            TextView name = helper.convertView.findViewById(R.id.tv_item_coupon_name_invitation);
            TextView num = helper.convertView.findViewById(R.id.tv_item_coupon_num_invitation);
            TextView price = helper.convertView.findViewById(R.id.tv_item_coupon_price_invitation);
            name.setText(item.getBatchName());
            // The count gets the 张 unit appended, so a count of 3 shows as 3张.
            num.setText(item.getNum() + "张");
            // The price text goes through StringUtils.subZeroAndDot and is then followed by 元*.
            price.setText(StringUtils.subZeroAndDot(item.getPrice())+"元*");
        }
    }
}
