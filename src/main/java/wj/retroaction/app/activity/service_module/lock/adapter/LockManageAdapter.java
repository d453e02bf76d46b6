/*
 * Binds each ObjLockBean into a RecyclerView row: door name, battery percentage with a coloured
 * progress bar, online state, and action buttons. It also answers the paint, visibility and margin
 * callbacks of a horizontal divider decoration. Button visibility depends on an ObjHouseBean
 * supplied separately through setObjHouseBean. Every clickable view shares one listener. The
 * unlock and remote-open views carry their lock bean as a tag, so the listener can tell which row
 * was clicked.
 */
package wj.retroaction.app.activity.service_module.lock.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.util.DisplayUtil;
import com.android.baselibrary.widget.ColorGradientProgressBar;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.lock.bean.ObjHouseBean;
import wj.retroaction.app.activity.service_module.lock.bean.ObjLockBean;

public class LockManageAdapter extends IshangzuRecyclerAdapter<ObjLockBean> implements FlexibleDividerDecoration.PaintProvider, FlexibleDividerDecoration.VisibilityProvider, HorizontalDividerItemDecoration.MarginProvider {
    /**
     * The context is read back with get() each time a drawable, colour or dp size is needed during
     * binding or divider drawing.
     */
    private SoftReference<Context> mContext;
    private ObjHouseBean mObjHouseBean;
    private View.OnClickListener mOnClickListener;

    public LockManageAdapter(Context context,int listitem, View.OnClickListener onClickListener) {
        // Starts with an empty list; rows appear only once data is given to the base adapter.
        super(context, listitem, new ArrayList<ObjLockBean>());
        mContext = new SoftReference<Context>(context);
        this.mOnClickListener = onClickListener;
    }

    @Override
    public void convert(BaseViewHolder helper, int position, ObjLockBean objLockBean) {

        ColorGradientProgressBar progress_bar = (ColorGradientProgressBar) helper.getView(R.id.progress_bar);
        TextView tv_isonline = (TextView) helper.getView(R.id.tv_isonline);
        TextView tv_dianliang = (TextView) helper.getView(R.id.tv_dianliang);
        ImageView iv_signal = (ImageView) helper.getView(R.id.iv_signal);
        TextView tv_do_unlock = (TextView) helper.getView(R.id.tv_do_unlock);
        TextView tv_open_remote = (TextView) helper.getView(R.id.tv_open_remote);
        TextView tv_room_num = (TextView) helper.getView(R.id.tv_room_num);
        TextView tv_electric = (TextView) helper.getView(R.id.tv_electric);

        // The tags let the shared listener recover the clicked lock; the reset-password view gets
        // no tag.
        tv_do_unlock.setTag(objLockBean);
        tv_open_remote.setTag(objLockBean);

        // Type 0 is labelled as the main door; any other type shows the room number.
        if (objLockBean.getType() == 0) {
            tv_room_num.setText("大门");

        } else {
            tv_room_num.setText("房间" + objLockBean.getRoomNum());

        }
        tv_electric.setText(objLockBean.getElectric() + "%");

        // The threshold is exclusive: a battery level of 31 gets the blue gradient, while 30 or
        // below gets the orange one.
        if (objLockBean.getElectric() > 30) {
            progress_bar.setColors(new int[]{Color.parseColor("#53C3FF"), Color.parseColor("#8AEAFF")});
        } else {
            progress_bar.setColors(new int[]{Color.parseColor("#FFAF59"), Color.parseColor("#FFE36B")});
        }
        progress_bar.setProgress(objLockBean.getElectric());

        // A battery level of 0 counts as offline even when state is not 1, so it shows the fault
        // message rather than the low-battery one.
        if (objLockBean.getState() == 1 || objLockBean.getElectric() == 0) {
            tv_isonline.setText("离线");
            tv_isonline.setBackground(ContextCompat.getDrawable(mContext.get(), R.drawable.shape_conner_bg_offline));
            iv_signal.setImageResource(R.mipmap.icon_no_sign);
            tv_dianliang.setText("门锁异常，请及时联系管家排查");
            tv_dianliang.setTextColor(Color.parseColor("#FF3366"));
        } else {
            // The low-battery warning covers levels 1 to 30; above 30 only the plain label in
            // black is shown.
            if (objLockBean.getElectric() <= 30 && objLockBean.getElectric()>0) {
                tv_dianliang.setText("电量过低，请及时更换电池");
                tv_dianliang.setTextColor(Color.parseColor("#FF3366"));
            }else{
                tv_dianliang.setText("电量");
                tv_dianliang.setTextColor(Color.parseColor("#000000"));
            }
            tv_isonline.setText("在线");
            tv_isonline.setBackground(ContextCompat.getDrawable(mContext.get(), R.drawable.shape_conner_bg_online));
            iv_signal.setImageResource(R.mipmap.icon_have_sign);
        }
        // Without a house bean this block is skipped, so these views keep whatever visibility the
        // layout or a previously bound, recycled row left them.
        if (mObjHouseBean != null) {
            // The remote button is hidden first, and only the case with remote open 1 and pass
            // lock 0 shows it again, with the reset container hidden. With remote open 1 and pass
            // lock 1, the unlock view reads as remote open and the reset container shows.
            helper.setVisible(R.id.tv_open_remote,false);
            if (mObjHouseBean.getIsRemoteOpen() == 1){
                if (mObjHouseBean.getIsPassLock() == 1) {
                    tv_do_unlock.setText("远程开门");
                    helper.setVisible(R.id.ll_reset_container, true);
                    helper.setVisible(R.id.tv_open_remote, false);
                }else{
                    helper.setVisible(R.id.ll_reset_container, false);
                    helper.setVisible(R.id.tv_open_remote, true);
                }
            } else {
                // When remote opening is off, the label changes and the reset container is shown.
                tv_do_unlock.setText("获取临时密码");
                helper.setVisible(R.id.ll_reset_container, true);
            }
        }


        // Listeners are reattached on every bind, and all three views share one listener, which
        // must tell them apart by view id.
        helper.getView(R.id.tv_reset_lock_password).setOnClickListener(mOnClickListener);
        helper.getView(R.id.tv_open_remote).setOnClickListener(mOnClickListener);

        helper.getView(R.id.tv_do_unlock).setOnClickListener(mOnClickListener);


    }
    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        // A new Paint is built per call: a 1dp stroke in the bg_gray colour.
        Paint mPaint = new Paint();
        mPaint.setColor(ContextCompat.getColor(mContext.get(), R.color.bg_gray));
        mPaint.setStrokeWidth(DisplayUtil.dp2px(mContext.get(), 1.0F));
        return mPaint;
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        // Returns true for every position, so no divider is drawn for any row whatever the paint
        // and margins.
        return true;
    }

    /**
     * Zero left and right margins make any drawn divider span the full width.
     */
    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        return 0;
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        return 0;
    }

    /**
     * Takes effect on the next bind; rows already on screen keep their current buttons until they
     * are rebound.
     */
    public void setObjHouseBean(ObjHouseBean ObjHouseBean) {
        this.mObjHouseBean = ObjHouseBean;
    }
}
