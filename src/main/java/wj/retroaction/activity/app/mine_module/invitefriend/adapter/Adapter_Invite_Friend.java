/*
 * Adapter that binds each InviteFriendBean to a row showing the friend's nickname, a formatted
 * join date and an avatar loaded through GlideUtils, and gives the row's gift button an
 * InviteFriendClickListener. The presenter passed in is kept so that listener can ask it to load
 * the gift list for the clicked friend.
 */
package wj.retroaction.activity.app.mine_module.invitefriend.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.activity.app.mine_module.invitefriend.bean.InviteFriendBean;
import wj.retroaction.activity.app.mine_module.invitefriend.presenter.InviteFriendPresenter;
import wj.retroaction.activity.app.minemodule.R;

public class Adapter_Invite_Friend extends BaseQuickAdapter<InviteFriendBean> {
    private List<InviteFriendBean> datas = new ArrayList<>();
    InviteFriendPresenter mInviteFriendPresenter;

    public Adapter_Invite_Friend(int layoutResId, List<InviteFriendBean> data,InviteFriendPresenter inviteFriendPresenter) {
        super(layoutResId,data);
        this.datas=data;
        mInviteFriendPresenter=inviteFriendPresenter;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final InviteFriendBean item) {
        ImageView avatarIv=(ImageView)helper.convertView.findViewById(R.id.avatar_iv);
        TextView nickName=(TextView)helper.convertView.findViewById(R.id.nickname_tv);
        TextView createTimeTv=(TextView)helper.convertView.findViewById(R.id.create_time_tv);
        Button couponDeScTv=(Button)helper.convertView.findViewById(R.id.read_gift_btn);
        nickName.setText(item.getNickname());
        // The creation time is turned into a Long, formatted with the pattern yyyy年M月d日 and placed
        // into the create_time string resource; mContext here is the base adapter's field, since
        // this class declares none.
        createTimeTv.setText(mContext.getString(R.string.create_time,
                AppCommon.getDateStrFormat(Long.valueOf(item.getCreateAt()),"yyyy年M月d日")));
        GlideUtils.getInstance().LoadContextBitmap(mContext,item.getAvatar(),
                avatarIv, R.mipmap.user_default_picture,R.mipmap.user_default_picture,
                GlideUtils.LOAD_BITMAP);
        couponDeScTv.setOnClickListener(new InviteFriendClickListener(this,item));
    }

}
