/*
 * Displays one row per door lock under a rental contract, with its name, door icon, Wi-Fi state
 * and battery level. Each row also has two buttons. One opens ResetUnlockActivity to change the
 * password. The other POSTs the lock's chipId to the server and shows the returned temporary
 * password in a CustomDialog. Both click listeners find their row through the position stored in
 * the view's tag, so getView must refresh that tag every time a row is bound. The contract number,
 * the password flag and the stored uid and token are shared by all rows.
 */
package wj.retroaction.app.activity.module.Unlock;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import wj.retroaction.app.activity.widget.CustomDialog;

public class UnlockDoorPasswordAdapter extends BaseAdapter {
    private List<LockManageBean> datas;
    private Context context;
    private HttpUtils httpUtils;
    /**
     * Compared with "N" in getView. When it matches, the password-reset controls are hidden on
     * every row, whatever the door type.
     */
    private String isHavePassWord;
    /**
     * These two fields are filled once in the constructor. getInterimPass declares locals with the
     * same names and reads SPUtils again on each request, so those locals, not these fields, reach
     * the request.
     */
    String uid = "";
    String token = "";

    public UnlockDoorPasswordAdapter(Context context, List<LockManageBean> datas, String contractNum, String isHavePassWord) {
        this.context = context;
        this.datas = datas;
        this.contractNum = contractNum;
        imageLoader = ImageLoader.getInstance();
        httpUtils = new HttpUtils();
        uid = (String) SPUtils.get(context, "uid", "");
        token = (String) SPUtils.get(context, "token", "");
        this.isHavePassWord = isHavePassWord;
        Log.e("test","****************isHavePassWord="+isHavePassWord);
    }

    /**
     * The reset listener reads contractNum only when it is clicked, so a new value set here
     * reaches rows that are already on screen without rebinding them.
     */
    public void setcontractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    private String contractNum;
    /**
     * Both listeners overwrite this with the clicked row's bean just before they use it, so it
     * only ever holds the most recently clicked row.
     */
    private LockManageBean item;

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public LockManageBean getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever the list changes.
        return position;
    }

    //缓存
    private ImageLoader imageLoader;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final LockManageBean itemNew = getItem(position);
        ViewHolder holder;
        // Listeners are attached only when a row is first inflated. A recycled row keeps them and
        // learns its new position from the tags set below.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_unlock_password_door, null);
            holder.door_name = (TextView) convertView.findViewById(R.id.door_name);
            holder.image_door = (ImageView) convertView.findViewById(R.id.image_door);
            holder.iv_noWifi = (ImageView) convertView.findViewById(R.id.iv_noWifi);
            holder.iv_Percent = (ImageView) convertView.findViewById(R.id.iv_Percent);
            holder.iv_Electricity = (TextView) convertView.findViewById(R.id.iv_Electricity);
            holder.iv_password_update = (ImageView) convertView.findViewById(R.id.iv_password_update);
            holder.iv_Temporary = (ImageView) convertView.findViewById(R.id.iv_Temporary);
            holder.tv_password_update = (TextView) convertView.findViewById(R.id.tv_password_update);
            holder.iv_password_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //修改密码
                    item = getItem((Integer) v.getTag());
                    Intent intent = new Intent(context, ResetUnlockActivity.class);

                    intent.putExtra("type", "" + item.getType());
                    intent.putExtra("contractNum", "" + contractNum);
                    context.startActivity(intent);

                }
            });
            // holder is assigned in both branches, so the anonymous listener cannot capture it
            // directly and needs this final copy. It points to the holder of the view being built.
            final ViewHolder holder1 = holder;
            holder.iv_Temporary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //临时密码

                    item = getItem((Integer) v.getTag());
                    getInterimPass(item.getChipId(), holder1.iv_Temporary);
                    MobclickAgent.onEvent(context, ClickEventUtils.ONCEPASSWRODGET);
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The tags must be reset on every bind. Without this, a recycled row's buttons would act
        // on the position it showed before.
        holder.iv_password_update.setTag(position);
        holder.iv_Temporary.setTag(position);
        // Type "0" gets the main-gate label and icon and shows the reset controls. Any other
        // non-null type shows getHouseNum with the small icon and hides them. A null type changes
        // none of these, so a recycled row keeps whatever it showed last.
        if (itemNew.getType() != null) {
            if (StringUtils.isNotEmpty(itemNew.getType()) && itemNew.getType().equals("0")) {
                holder.door_name.setText("大门");
                holder.image_door.setImageResource(R.drawable.big_door);

                holder.tv_password_update.setVisibility(View.VISIBLE);
                holder.iv_password_update.setVisibility(View.VISIBLE);
            } else {
                holder.door_name.setText(itemNew.getHouseNum());
                holder.image_door.setImageResource(R.drawable.small_door);
                holder.tv_password_update.setVisibility(View.GONE);
                holder.iv_password_update.setVisibility(View.GONE);
            }
        }
        // This runs after the type branch, so "N" overrides the visibility that branch set, even
        // for type "0".
        if (isHavePassWord.equals("N")) {
            holder.iv_password_update.setVisibility(View.GONE);
            holder.tv_password_update.setVisibility(View.GONE);
        }

        // Only state 1 shows the abnormal Wi-Fi icon. Every other value shows the normal one.
        if (itemNew.getState() == 1) {
            holder.iv_noWifi.setImageResource(R.drawable.wifi_abnormal_bak);
        } else {
            holder.iv_noWifi.setImageResource(R.drawable.icon_wifi_normal_bak);
        }

        // Example: "7" displays "7%" with the low icon because 7 < 10, and "45" displays "45%"
        // with the normal icon. A blank value, or any text containing "null", displays "0%" with
        // the low icon.
        if (!StringUtil.isBlank(itemNew.getElectric())) {
            if (!itemNew.getElectric().contains("null")) {
                holder.iv_Electricity.setText(itemNew.getElectric() + "%");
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


    public static class ViewHolder {
        public TextView door_name, tv_password_update;
        public ImageView image_door, iv_noWifi, iv_Percent, iv_password_update, iv_Temporary;
        public TextView iv_Electricity;
    }

    /**
     * Sends uid, token, version "2.0" and chipId as query parameters of a POST. A response whose
     * result code is exactly "200" opens the dialog with getResultps. Any other code does nothing
     * visible, and a transport failure shows a toast.
     */
    private void getInterimPass(String chipId, View view) {

        String uid = (String) SPUtils.get(context, "uid", "");
        String token = (String) SPUtils.get(context, "token", "");
        String version = "2.0";

        RequestParams params = new RequestParams();
        params.addQueryStringParameter("uid", uid);
        params.addQueryStringParameter("token", token);
        params.addQueryStringParameter("version", version);
        params.addQueryStringParameter("chipId", chipId);

        // The timeout is 10000 ms, and it is set on the adapter's single HttpUtils, so it also
        // applies to every later request that instance sends.
        httpUtils.configTimeout(10000);

        httpUtils.send(HttpRequest.HttpMethod.POST,
                "http://api.example/api/common/0805",
                params,
                new RequestCallBack<String>() {


                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        DG_Toast.show("请求失败...");
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // The body is parsed only on success. The password text comes from
                        // getResultps of the parsed response.
                        HttpRespData httpRespData = HttpRespData.createFromStr(responseInfo.result);
                        if (httpRespData.getResultCode().equals("200")) {
                            showAlertDialog(view, httpRespData.getResultps());
                        }
                    }
                });
    }

    //显示密码
    public void showAlertDialog(View view, String code) {
        // The dialog has an empty title, the password as its message, and one confirm button that
        // only dismisses it.
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setMessage(code);
        builder.setTitle("");
        builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
