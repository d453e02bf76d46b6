/*
 * Adapter that renders each blocked user from the list shared with ImShieldListActivity and lets
 * the user lift the block. getView fills a recycled row with avatar, nickname, gender icon and a
 * second name. It wires the remove icon to store the clicked user's id in beblackuid and call
 * releaseShield. releaseShield posts that id with the stored uid and token. On a 200 result code
 * it resets that user's local tip setting and broadcasts SHIELDLISTREFRESH, so the activity
 * reloads page 1 instead of the adapter editing its own list.
 */
package wj.retroaction.app.activity.module.message;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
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

import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.HttpRespData;
import wj.retroaction.app.activity.bean.FriendBean;
import wj.retroaction.app.activity.utils.BOOM_ImageOption;
import wj.retroaction.app.activity.utils.ClickEventUtils;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.SPUtils;

public class ShieldListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Same list object the activity mutates; the adapter never copies or modifies it, so its
     * current size drives getCount.
     */
    private List<FriendBean> friendBeanList;
    private ImageLoader imageLoader;
    /**
     * Id of the user being unblocked. The click handler sets it, and both the request builder and
     * the success callback read it.
     */
    private String beblackuid;
    private HttpUtils httpUtils;
    String uid = "";
    String token = "";
    public static final String SHIELDLISTREFRESH = "shieldlistRefresh";
    public ShieldListAdapter(Context context, List<FriendBean>
            friendBeanList) {
        this.mContext = context;
        this.friendBeanList = friendBeanList;
        imageLoader = ImageLoader
                .getInstance();
        // Credentials are read once at construction and reused by every unblock request.
        uid = (String) SPUtils.get(mContext, "uid", "");
        token = (String) SPUtils.get(mContext, "token", "");
    }

    @Override
    public int getCount() {
        return friendBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return friendBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across reloads.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final FriendBean friendBean = friendBeanList.get(position);
        Im_Friend_ViewHolder viewHolder;
        // A row is inflated and its child views cached in a holder only when no recycled view is
        // offered; recycled rows take the holder back from their tag.
        if (convertView == null) {
            viewHolder = new Im_Friend_ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.listview_item_shieldlist, null);
            viewHolder.img = (ImageView) convertView.findViewById(R.id.img);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.title2 = (TextView) convertView.findViewById(R.id.title2);
            viewHolder.sex = (ImageView) convertView.findViewById(R.id.sex);
            viewHolder.bt_out = (ImageView) convertView.findViewById(R.id.bt_out);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Im_Friend_ViewHolder) convertView.getTag();
        }

        imageLoader.displayImage(friendBean.getAvatar(),
                viewHolder.img,
                BOOM_ImageOption.getCircle20FriendImgOptions()
        );

        viewHolder.title.setText(friendBean.getNickname());

        // A null gender hides the icon, 0 selects the girl icon and any other value the boy icon.
        // Visibility is set in both branches because a recycled row may still carry the previous
        // user's state.
        if (friendBean.getGender() != null) {
            viewHolder.sex.setVisibility(View.VISIBLE);
            if (friendBean.getGender() == 0) {
                viewHolder.sex
                        .setBackgroundResource(R.drawable.icon_friend_gril);
            } else {
                viewHolder.sex
                        .setBackgroundResource(R.drawable.icon_friend_boy);
            }

        } else {
            viewHolder.sex.setVisibility(View.GONE);
        }

        // A fresh listener is set on each bind, so a recycled row always unblocks the user it
        // currently shows.
        viewHolder.bt_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(mContext, ClickEventUtils.SHIELDCANCEL);
                beblackuid = friendBean.getId() + "";
                releaseShield();
            }
        });

        viewHolder.title2.setText(friendBean.getPremName());

        return convertView;
    }

    //解除屏蔽
    private void releaseShield() {

        // A new HttpUtils is created per request, with a 10000 ms timeout set before sending.
        httpUtils = new HttpUtils();

        RequestParams params = new RequestParams();
        params.addQueryStringParameter("uid", uid);
        params.addQueryStringParameter("token", token);
        params.addQueryStringParameter("version", "2.4.1");

        // The blocked user's id is sent as becareuid, taken from the field the click handler has
        // just set.
        params.addQueryStringParameter("becareuid", beblackuid);

        httpUtils.configTimeout(10000);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://appnew.example/api/common/0611", params,
                new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        Log.i("info", msg);
                        // A failure only shows a retry toast and leaves the list unchanged.
                        DG_Toast.show("解除失败，请重试...");
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {

                        Log.i("info", responseInfo.result);

                        HttpRespData httpRespData = HttpRespData.createFromStr(responseInfo.result);
                        // Any other result code is ignored: no toast and no refresh.
                        if (httpRespData.getResultCode().equals("200")) {
                            DG_Toast.show("解除成功！");
                            //本地缓存保存设置
                            SPUtils.put(mContext, beblackuid + "IS_closetip", false);
                            //解除成功后发送广播
                            Intent intent = new Intent(
                                    SHIELDLISTREFRESH);
                            // Only after a 200 result is the flag stored under the id plus
                            // IS_closetip set to false and the refresh broadcast sent, so the
                            // activity reloads page 1.
                            mContext.sendBroadcast(intent);
                        }
                    }
                });
    }

    /**
     * Holds a row's child views so getView can skip findViewById on recycled rows.
     */
    private static class Im_Friend_ViewHolder {
        public ImageView img;
        public TextView title;
        public ImageView sex;
        public ImageView bt_out;
        public TextView title2;
    }
}
