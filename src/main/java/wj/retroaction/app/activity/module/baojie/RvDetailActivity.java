/*
 * Shows one cleaning booking fetched by its id and lets the user cancel or delete it. The id
 * arrives in the launch extras and is posted to a detail endpoint. setItem then fills a status
 * header, four label-value rows in CleanItemAdapter, a description footer and a horizontal strip
 * of photo thumbnails. The single action button serves as both cancel and delete, chosen by its
 * text, which setItem and a successful cancel switch to 删除. Confirming the dialog fires the
 * matching post, and its callbacks close the loading dialog stored in the shared dialog field.
 */
package wj.retroaction.app.activity.module.baojie;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseActivity;
import wj.retroaction.app.activity.bean.AppHouseCleanBean;
import wj.retroaction.app.activity.bean.CleanItem;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.AppCommon;
import wj.retroaction.app.activity.utils.BOOM_ImageOption;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.JsonUtil;
import wj.retroaction.app.activity.utils.LoadingDataBuilder;
import wj.retroaction.app.activity.utils.NetworkUtils;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;
import wj.retroaction.app.activity.utils.visbleLoding;
import wj.retroaction.app.activity.widget.WrapHeightListView;
import wj.retroaction.app.activity.widget.activitystartanimation.ImagePagerActivity;

public class RvDetailActivity extends BaseActivity {
    @ViewInject(R.id.content)
    private LinearLayout content;
    @ViewInject(R.id.btn_clean_Opinion)
    private Button btn_clean_Opinion;

    private CleanItemAdapter adapter;
    private WrapHeightListView lv_clean_contart;
    /**
     * Booking id read from the launch extras; it is sent as the id parameter of the detail, cancel
     * and delete posts.
     */
    private String houseCleanId;
    private LoadingDataBuilder loading;
    private Dialog dialog;
    /**
     * Backing list shared with the adapter; setItem appends rows to it and then notifies the
     * adapter.
     */
    private List<CleanItem> userItems;
    private TextView title_text;
    private TextView title_text2;
    private TextView tv_left;
    private TextView rightText;
    private String m_type;
    private View v_middle;
    private LinearLayout scroll_view;
    private HorizontalScrollView Hscroll_view;
    String uid = "";
    String token = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs after setContentView so the annotated fields resolve before initView
        // touches content and the button.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rv_detail);
        ViewUtils.inject(this);
        initView();
    }
    private void initView() {
                // The back arrow sends a cleanRefresh broadcast before finishing, so any receiver
                // registered for that action can reload.
                new TitleBuilder(this)
                        .setTitleText("预约保洁详情")
                        .setLeftImage(R.drawable.back)
                        .setLeftOnClickListener(new View.OnClickListener() {


                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent("cleanRefresh");
                                sendBroadcast(intent);

                                finish();
                            }
                        });

                loading = new LoadingDataBuilder(this);
                // Details stay hidden until setItem shows them, leaving only the loading builder's
                // views visible meanwhile.
                content.setVisibility(View.GONE);

        View mHeaderView = findViewById(R.id.clean_moddle);
        title_text = (TextView) mHeaderView.findViewById(R.id.title_text);
        title_text2 = (TextView) mHeaderView.findViewById(R.id.title_text2);
        uid = (String) SPUtils.get(this, "uid", "");
        token = (String) SPUtils.get(this, "token", "");

        lv_clean_contart = (WrapHeightListView) findViewById(R.id.lv_clean_contart);

        // The description row is added as a list footer, so it scrolls after the item rows; its
        // two text views are kept for setItem to fill.
        View view = View.inflate(this, R.layout.item_clean_bottom, null);
        tv_left = (TextView) view.findViewById(R.id.tv_left);
        rightText= (TextView) view.findViewById(R.id.rightText);
        v_middle= findViewById(R.id.v_middle);
        lv_clean_contart.addFooterView(view);
        userItems = new ArrayList<CleanItem>();
        adapter = new CleanItemAdapter(this, userItems);
        lv_clean_contart.setAdapter(adapter);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // RvListFragment puts the booking id under the "id" key of this bundle.
        houseCleanId = bundle.getString("id");
        m_type = bundle.getString("type");
        scroll_view= (LinearLayout) findViewById(R.id.scroll_view);
        Hscroll_view=(HorizontalScrollView)findViewById(R.id.Hscroll_view);
        // The request is sent only after the views and adapter exist, because its callback writes
        // into them.
        httpPost();

        //点击事件
        btn_clean_Opinion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text picks the action: 删除 opens the delete dialog (1), and any other
                // text opens the cancel dialog (0).
                if(btn_clean_Opinion.getText().equals("删除")){
                    dialog(1);
                }else{
                    dialog(0);
                }
            }
        });
        // Both the no-network and the error retry views rerun the same detail request.
        loading.setWifiOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpPost();
            }
        });
        loading.setErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpPost();
            }
        });
    }
    /**
     * 弹出框
     */
    public void dialog(int trag){
            // trag 0 builds the cancel confirmation and any other value the delete confirmation;
            // only the positive button sends a request, after dismissing the dialog.
            if(trag==0){
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("弹窗提示“确定要取消预约？");
                builder.setIcon(R.mipmap.ic_launcher);
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                //设置确定按钮
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        httpCancelPost();
                    }
                });
                //使用构建器创建出对话框对象
                AlertDialog dialog = builder.create();
                //显示对话框
                dialog.show();
            }else{
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("弹窗提示“确定要删除订单？");
                builder.setIcon(R.mipmap.ic_launcher);
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                //设置确定按钮
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        httpdeletelPost();
                    }
                });
                //使用构建器创建出对话框对象
                AlertDialog dialog = builder.create();
                //显示对话框
                dialog.show();
            }
    }


    public void httpPost() {
        // Shows the loading view, then either switches straight to the no-network view or posts
        // the id; errors show the error view, and a non-null response goes to setItem, which hides
        // the loading views.
        loading.setViewVisble(visbleLoding.loading);
        if(!NetworkUtils.isNetWorkAvailable(this)){
            loading.setViewVisble(visbleLoding.nowifi);
        }else {
            List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
            params.add(new OkHttpClientManager.Param("id", "" + houseCleanId));
            OkHttpClientManager.postAsyn("http://api.example/api/common/1108", params, new MyResultCallback<AppHouseCleanBean>() {

                @Override
                public void onError(Request request, String msg, Exception e) {
                    e.printStackTrace();
                    RvDetailActivity.this.loading.setViewVisble(visbleLoding.error);
                }

                @Override
                public void onResponse(AppHouseCleanBean response) {
                    if (response != null) {
                        setItem(response);
                    }
                }
            });
        }
    }
    /**
     * Maps status to the header title: 0 submitted, 1 booked, 2 failed, 3 cancelled; any other
     * value returns null.
     */
    private String getModdleText(Integer state) {
        String text = null;
        switch (state) {
            case 0:
                text = "提交成功";
                break;
            case 1:
                text = "预约成功";
                break;
            case 2:
                text = "预约失败";
                break;
            case 3:
                text = "预约已取消";
                break;
            default:
                break;
        }
        return text;
    }
    /**
     * Subtitle for a status; status 2 prefixes the refuse reason, so a reason X gives 原因X. Status
     * 3 and unknown values return null, which setItem uses to hide the subtitle.
     */
    private String getModdleText2(Integer state,String refuseReason) {
        String text = null;
        switch (state) {
            case 0:
                text = "将在1个工作日内完成审核";
                break;
            case 1:
                text = "如有疑问致电客服400-000-0000";
                break;
            case 2:
                text = "原因"+refuseReason;
                break;
            default:
                break;
        }
        return text;
    }


    public void httpCancelPost() {
        // The loading dialog is kept in the field so both callbacks can cancel it, which they do
        // only while the activity is not finishing.
        dialog = AppCommon.createLoadingDialog(this, "");
        dialog.show();

        List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
        params.add(new OkHttpClientManager.Param("id", "" + houseCleanId));
        OkHttpClientManager.postAsyn("http://api.example/api/common/1107", params, new MyResultCallback<String>() {

            @Override
            public void onError(Request request, String msg, Exception e) {
                e.printStackTrace();
                if (RvDetailActivity.this != null && !RvDetailActivity.this.isFinishing()) {
                    dialog.cancel();
                }
                DG_Toast.show("取消失败，请重试");
            }

            @Override
            public void onResponse(String response) {
                if (RvDetailActivity.this != null && !RvDetailActivity.this.isFinishing()) {
                    dialog.cancel();
                }
                try {
                    JSONObject object = new JSONObject(response);
                    // The code is compared as a string; on 200 the screen is updated in place
                    // without reloading, and the button becomes 删除 so the next tap opens the
                    // delete dialog. A body without code throws JSONException, which is only
                    // logged.
                    if (object.getString("code").equals("200")) {
                        title_text.setText("预约已取消");
                        title_text2.setVisibility(View.GONE);
                        btn_clean_Opinion.setText("删除");
                        DG_Toast.show("取消成功");
                    } else {
                        DG_Toast.show("取消失败，请重试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public void httpdeletelPost() {
        // Same flow as httpCancelPost against the delete endpoint; on code 200 the activity
        // finishes and returns to the screen that launched it.
        dialog = AppCommon.createLoadingDialog(this, "");
        dialog.show();
        List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
        params.add(new OkHttpClientManager.Param("id", "" + houseCleanId));
        OkHttpClientManager.postAsyn("http://api.example/api/common/1106", params, new MyResultCallback<String>() {

            @Override
            public void onError(Request request, String msg, Exception e) {
                e.printStackTrace();
                if (RvDetailActivity.this != null && !RvDetailActivity.this.isFinishing()) {
                    dialog.cancel();
                }
                DG_Toast.show("删除失败，请重试");
            }

            @Override
            public void onResponse(String response) {
                if (RvDetailActivity.this != null && !RvDetailActivity.this.isFinishing()) {
                    dialog.cancel();
                }
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getString("code").equals("200")) {
                        DG_Toast.show("删除成功");
                        finish();
                    } else {
                        DG_Toast.show("删除失败，请重试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Index for the next thumbnail's tag; it is reset before each strip is built so that taps open
     * the pager at the matching photo.
     */
    private int position=0;
    private void setItem(final AppHouseCleanBean bean) {
        // All loading states are hidden and the content is shown, even when bean is null.
        loading.setALLGone();
        content.setVisibility(View.VISIBLE);
        if (bean != null) {
            // Any status other than 0 (submitted) relabels the button 删除, so only a submitted
            // booking offers cancellation.
            if(bean.getStatus()!=0){//删除
                btn_clean_Opinion.setText("删除");
            }
            title_text.setText(getModdleText(bean.getStatus()));
            title_text2.setText(getModdleText2(bean.getStatus(),bean.getRefuseReason()));
            // The subtitle is hidden whenever the status has no subtitle text, for example status
            // 3.
            if(getModdleText2(bean.getStatus(),bean.getRefuseReason())==null){
                title_text2.setVisibility(View.GONE);
            }
            userItems.add(new CleanItem(false,true,false, "订单编号", bean.getOrderNo(),1));
            userItems.add(new CleanItem(false,true,false, "物业地址", bean.getAddress(),1));
            // Creation time is formatted from getCreatedAt with the year-month-day hour:minute
            // pattern given here.
            userItems.add(new CleanItem(false,true,false, "创建时间", AppCommon.transferLongToDate("yyyy年MM月dd日 HH:mm", bean.getCreatedAt()),1));
            userItems.add(new CleanItem(false,true,false, "预约时间", bean.getHouseCleanTime(),1));

            tv_left.setText("需求描述");
            rightText.setText(bean.getContent());
            if(bean.getImgs()!=null) {
                if (bean.getImgs().size()>0){
                    // Earlier thumbnails are cleared so that a reload does not stack duplicates in
                    // the strip.
                    scroll_view.removeAllViews();

                    position=0;
                    for (String item : bean.getImgs()) {
                        final View view = View.inflate(this,R.layout.baojie_tag,null);
                        final ImageView im =(ImageView) view.findViewById(R.id.baijie_tag);
                        ImageLoader.getInstance().displayImage(item,im,BOOM_ImageOption.getNormalOptions());
                        // The tag stores the photo index; for example, the third photo gets tag 2,
                        // and a tap passes that as the pager's start position.
                        im.setTag(position);
                        scroll_view.addView(view);
                        im.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The pager reads the static imageSize, so it is set from the
                                // tapped tile's current size before the pager starts.
                                ImagePagerActivity.imageSize = new ImageSize(view.getWidth(),view.getHeight());
                                ImagePagerActivity.startImagePagerActivity(RvDetailActivity.this, bean.getImgs(), (Integer) im.getTag());
                            }
                        });
                        position++;
                    }
                }else{
                    // With an empty photo list, both the divider and the scroll strip are hidden.
                    v_middle.setVisibility(View.GONE);
                    Hscroll_view.setVisibility(View.GONE);
                }
            }else{
                v_middle.setVisibility(View.GONE);
                Hscroll_view.setVisibility(View.GONE);
            }
        } else {
            // A null bean still yields four rows with empty values and an empty description.
            userItems.add(new CleanItem(false,true,false, "订单编号", "",1));
            userItems.add(new CleanItem(false,true,false, "物业地址", "", 1));
            userItems.add(new CleanItem(false,true,false, "预约下单时间", "", 1));
            userItems.add(new CleanItem(false,true,false, "预约保洁时间","",  1));
            tv_left.setText("需求描述");
            rightText.setText("");
        }
        // The adapter is notified once, after all rows have been appended.
        adapter.notifyDataSetChanged();
    }



}
