/*
 * Binds invited-friend items to list rows showing the nickname, the creation date and an avatar
 * loaded through GlideUtils, with a default picture for both placeholder and error. Each row's
 * button asks the shared InviteFriendPresenter to load the gift list for that friend and sends a
 * click event with the package id. The adapter does no loading itself; it only forwards the row's
 * identifiers to the presenter.
 */
package wj.retroaction.app.activity.mine_module.invitefriend.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.app.activity.mine_module.R;
import wj.retroaction.app.activity.mine_module.invitefriend.bean.InviteFriendBean;
import wj.retroaction.app.activity.mine_module.invitefriend.presenter.InviteFriendPresenter;

public class Adapter_Invite_Friend extends BaseQuickAdapter<InviteFriendBean> {
    private List<InviteFriendBean> datas = new ArrayList<>();
    InviteFriendPresenter mInviteFriendPresenter;

    /**
     * The presenter is stored so row buttons can start the gift list load. The list passed in
     * replaces the empty list from the declaration.
     */
    public Adapter_Invite_Friend(int layoutId, List<InviteFriendBean> datas, InviteFriendPresenter inviteFriendPresenter) {
        super(layoutId, datas);
        this.datas = datas;
        mInviteFriendPresenter = inviteFriendPresenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteFriendBean item) {
        ImageView avatarIv = (ImageView) helper.convertView.findViewById(R.id.avatar_iv);
        TextView nickName = (TextView) helper.convertView.findViewById(R.id.nickname_tv);
        TextView createTimeTv = (TextView) helper.convertView.findViewById(R.id.create_time_tv);

        Button couponDeScTv = (Button) helper.convertView.findViewById(R.id.read_gift_btn);
        nickName.setText(item.getNickname());
        // Long.valueOf turns createAt into a long, so the value must be parseable as one. It is
        // then formatted with the year-month-day pattern and inserted into the create_time string
        // resource, using the mContext inherited from the base adapter.
        createTimeTv.setText(mContext.getString(R.string.create_time, AppCommon.getDateStrFormat(Long.valueOf(item.getCreateAt()), "yyyy年M月d日")));
        GlideUtils.getInstance().LoadContextBitmap(mContext, item.getAvatar(), avatarIv, R.mipmap.user_default_picture, R.mipmap.user_default_picture, GlideUtils.LOAD_BITMAP);
        // The listener is rebound on every bind, so a recycled row passes its current item's
        // package id, friend uid and nickname to the presenter. The package id is also turned into
        // a string for the click event.
        couponDeScTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mInviteFriendPresenter.loadInviteFriendBringAboutGiftList(item.getPackageId(),item.getFuid(),item.getNickname());
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),"InviteFriends_CheckGift_click",item.getPackageId()+"");

            }
        });
    }
}
