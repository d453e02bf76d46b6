/*
 * Lists the door locks of a contract and lets the user open one remotely. getView binds each
 * LockManageBean to a recycled row and wires the unlock button only when a row is inflated, so the
 * button's tag carries the current position for the listener. A tap checks the lock's network
 * state and battery, then shows a spinning ring and calls unlockDoor. unlockDoor POSTs an open
 * request whose callbacks stop the ring after 500 ms and show the success or failure icon. When
 * the spin animation reports its end, DisplayNextView restores the idle lock icon and re-enables
 * the button 3 seconds later.
 */
package wj.retroaction.app.activity.module.Unlock;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.SoundPool;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import im.yixin.sdk.util.StringUtil;

import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.HttpRespData;
import wj.retroaction.app.activity.bean.LockManageBean;
import wj.retroaction.app.activity.utils.ClickEventUtils;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.StringUtils;

public class UnlockDoorPowerAdapter extends BaseAdapter {
    private Context context;
    private List<LockManageBean> datas;
    private HttpUtils httpUtils;
    private ImageLoader imageLoader;
    /**
     * Last tapped lock, shared by all rows and overwritten on every tap.
     */
    private LockManageBean item;
    /**
     * Read when a request is built, so a value set through setcontractNum applies to later taps.
     */
    private String contractNum;
    private ImageView clickImage;
    /**
     * Each tap that reaches the request path replaces this with a new animation.
     */
    private RotateAnimation ra;
    private int progress = 0;

    /**
     * Loaded once in the constructor; unlockDoor reads its own fresh copies from SPUtils instead.
     */
    String uid = "";
    String token = "";

    public UnlockDoorPowerAdapter(Context context, List<LockManageBean> datas, String contractNum) {
        this.context = context;
        this.datas = datas;
        this.contractNum = contractNum;
        httpUtils = new HttpUtils();
        imageLoader = ImageLoader.getInstance();
        // SPUtils returns the given default "" when the key is absent, so the cast yields a String
        // either way.
        uid = (String) SPUtils.get(context, "uid", "");
        token = (String) SPUtils.get(context, "token", "");
    }

    public void setcontractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public LockManageBean getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final LockManageBean itemNew = getItem(position);
        final ViewHolder holder;
        // The listener is built only for a newly inflated row and reused when the row is recycled,
        // which is why it resolves the item from the button's tag and not from the position
        // captured here.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_unlock_power_door, null);

            holder.door_name = ((TextView) convertView.findViewById(R.id.door_name));

            holder.image_door = (ImageView) convertView.findViewById(R.id.image_door);
            holder.iv_noWifi = (ImageView) convertView.findViewById(R.id.iv_noWifi);
            holder.iv_Percent = (ImageView) convertView.findViewById(R.id.iv_Percent);
            holder.iv_Electricity = (TextView) convertView.findViewById(R.id.iv_Electricity);

            holder.bt_unlock = (ImageView) convertView.findViewById(R.id.bt_unlock);
            holder.roundProgressBar = (ImageView) convertView.findViewById(R.id.roundProgressBar);
            holder.roundProgressBar.setVisibility(View.GONE);
            holder.bt_unlock.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    item = getItem((Integer) v.getTag());
                    // Disabling at once blocks repeat taps; the two early-out branches re-enable
                    // it, while the request path relies on DisplayNextView to do so.
                    holder.bt_unlock.setEnabled(false);
                    // State 1 is the same case that shows the abnormal wifi icon in the row, so no
                    // request is sent.
                    if (item.getState() == 1) {
                        holder.bt_unlock.setEnabled(true);
                        DG_Toast.show("门锁网络异常，请用密码开锁");
                    } else {
                        // Only the exact string "1" is refused here, while the row shows its
                        // warning icon for anything below 10. For example, "5" gets the warning
                        // icon but still sends a request.
                        if ("1".equals(item.getElectric())) {
                            holder.bt_unlock.setEnabled(true);
                            DG_Toast.show("门锁电量为空，请联系客服开门");

                        } else {
                            holder.roundProgressBar.setVisibility(View.VISIBLE);
                            LinearInterpolator polator2 = new LinearInterpolator();
                            // Rotates about the view's centre, one full turn per 1000 ms,
                            // repeating until cleared.
                            ra = new RotateAnimation(0.0F, 360.0F,
                                    Animation.RELATIVE_TO_SELF, 0.5f,
                                    Animation.RELATIVE_TO_SELF, 0.5f);
                            ra.setRepeatCount(Animation.INFINITE);
                            ra.setFillAfter(false);
                            ra.setInterpolator(polator2);
                            ra.setDuration(1000);
                            ra.setAnimationListener(new DisplayNextView(holder.bt_unlock, holder.roundProgressBar));
                            // The holder's views come from this row's closure, so the callbacks
                            // update this row's widgets even if it is rebound to another position
                            // meanwhile.
                            unlockDoor(item.getChipId(), item.getHouseNum(), holder.bt_unlock, holder.roundProgressBar, item.getType(), ra);

                            MobclickAgent.onEvent(context, ClickEventUtils.LOCKBTNCLICK);
                        }
                    }
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reset on every bind so a recycled button points at the item now shown.
        holder.bt_unlock.setTag(position);
        //设置图标
        if (itemNew.getType() != null) {
            if (StringUtils.isNotEmpty(itemNew.getType()) && itemNew.getType().equals("0")) {
                holder.door_name.setText("大门");
                holder.image_door.setImageResource(R.drawable.big_door);
            } else {
                holder.door_name.setText(itemNew.getHouseNum());
                holder.image_door.setImageResource(R.drawable.small_door);
            }
        }
        if (itemNew.getState() == 1) {
            holder.iv_noWifi.setImageResource(R.drawable.wifi_abnormal_bak);
        } else {
            holder.iv_noWifi.setImageResource(R.drawable.icon_wifi_normal_bak);
        }
        // A blank value, or one containing "null", shows 0% with the warning icon.
        if (!StringUtil.isBlank(itemNew.getElectric())) {
            if (!itemNew.getElectric().contains("null")) {
                holder.iv_Electricity.setText(itemNew.getElectric() + "%");
                // Threshold example: "9" shows the warning icon and "10" the normal one.
                if (Integer.parseInt(itemNew.getElectric()) < 10) {
                    holder.iv_Percent.setImageResource(R.drawable.icon_abnormal);
                } else {
                    holder.iv_Percent.setImageResource(R.drawable.eectricity_nomal_bak);
                }
            } else {
                holder.iv_Electricity.setText("0%");
                holder.iv_Percent.setImageResource(R.drawable.icon_abnormal);
            }
        } else {
            holder.iv_Electricity.setText("0%");
            holder.iv_Percent.setImageResource(R.drawable.icon_abnormal);
        }
        return convertView;
    }

    /**
     * Sends the open command as query parameters on a POST. Any response body is judged by its
     * result code, and transport errors go to onFailure.
     */
    private void unlockDoor(String chipId, String houseNum, final ImageView view, final ImageView cricle, final String type, final RotateAnimation ra) {
        final String uid = (String) SPUtils.get(context, "uid", "");
        final String token = (String) SPUtils.get(context, "token", "");
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("action", "open");
        params.addQueryStringParameter("uid", uid);
        params.addQueryStringParameter("token", token);
        params.addQueryStringParameter("houseNum", houseNum);
        params.addQueryStringParameter("chipId", chipId);
        params.addQueryStringParameter("contractNum", contractNum);
        // Prefixing "" turns a null type into the text "null" rather than failing.
        params.addQueryStringParameter("type", "" + type);
        // Sets a 10-second timeout on the adapter's shared HttpUtils, so it also applies to later
        // requests.
        httpUtils.configTimeout(10000);

        httpUtils.send(HttpRequest.HttpMethod.POST,
                "https://lockservice.example/api/common/0801", params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Runs before the request goes out: attaches the spinning ring and swaps
                        // the button to the loading icon.
                        cricle.setAnimation(ra);
                        view.setImageResource(R.drawable.icon_lock_loading);
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // The 500 ms delay keeps the ring visible briefly before it is removed and
                        // the failed icon shown.
                        cricle.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                DG_Toast.show("开锁失败...");
                                cricle.clearAnimation();
                                cricle.setVisibility(View.GONE);
                                view.setImageResource(R.drawable.icon_lock_failed);
                            }
                        }, 500);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // Only a result code equal to the string "200" counts as opened.
                        HttpRespData httpRespData = HttpRespData.createFromStr(responseInfo.result);
                        if (httpRespData.getResultCode().equals("200")) {
                            cricle.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    DG_Toast.show("开锁成功");
                                    cricle.clearAnimation();
                                    cricle.setVisibility(View.GONE);
                                    view.setImageResource(R.drawable.icon_lock_success);
                                }
                            }, 500);

                        } else {
                            // Unlike the success path, this toast appears immediately; only the
                            // view reset waits 500 ms.
                            DG_Toast.show("开锁失败...");
                            cricle.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    cricle.clearAnimation();
                                    cricle.setVisibility(View.GONE);
                                    view.setImageResource(R.drawable.icon_lock_failed);
                                }
                            }, 500);

                        }
                    }
                });
    }

    /**
     * Listens to the ring's rotate animation and, once it ends, returns the button to its idle,
     * tappable state.
     */
    private final class DisplayNextView implements Animation.AnimationListener {
        ImageView ivimg;
        ImageView ivCicleimg;

        public DisplayNextView(ImageView ivImg, ImageView ivCicleImg) {
            this.ivimg = ivImg;
            this.ivCicleimg = ivCicleImg;
        }

        public void onAnimationStart(Animation animation) {
        }

        public void onAnimationEnd(Animation animation) {
            // The thread only schedules work; postDelayed runs the reset on the view's UI thread
            // 3000 ms later.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        ivimg.postDelayed(new Runnable() {
                            public void run() {
                                // On the request path, this is where the button becomes tappable
                                // again.
                                ivimg.setImageResource(R.drawable.icon_lock);
                                ivimg.setEnabled(true);
                            }
                        }, 3000);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }

        public void onAnimationRepeat(Animation animation) {
        }
    }

    AnimatorSet animSet;
    ObjectAnimator anim2;

    /**
     * Holds a row's views so findViewById runs only when the row is inflated; getView stores it as
     * the row's tag.
     */
    public static class ViewHolder {
        public TextView door_name;
        public ImageView image_door;
        public ImageView iv_noWifi;
        public ImageView iv_Percent;
        public TextView iv_Electricity;
        public ImageView bt_unlock;
        public ImageView roundProgressBar;
    }

    private int soundId;
    private SoundPool sp;
}
