/*
 * Runs a repair-request submission screen. init registers with EventBus, wires the text watcher,
 * photo grid and picker popup, then calls httpPost, which posts the stored uid and token to fetch
 * the user's addresses. The first address becomes rentalContractBean and the title, and a dropdown
 * lists every address when there is more than one. The send button is enabled by checkBaoXiuState
 * only when a type code, the agreement checkbox and text are all present. Submitting hands the
 * text, the photo paths, the address and the type to UploadBitmapUtil.send_content along with
 * handler, whose message codes decide between a toast and opening the history details after
 * cleanData. Push events with code 12 raise a stored unread counter that drives the history badge.
 */
package wj.retroaction.app.activity.module.baoxiu2.page;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pizidea.imagepicker.AndroidImagePicker;
import com.pizidea.imagepicker.bean.ImageItem;
import com.rockerhieu.emojicon.EmojiconEditText;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import im.yixin.sdk.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.adapter.GridAdapter;
import com.android.baselibrary.base.BaseApplication;
import wj.retroaction.app.activity.base.framework.DG_BaseActivity;
import wj.retroaction.app.activity.base.framework.Digua;
import wj.retroaction.app.activity.bean.BaseResponseBean;
import wj.retroaction.app.activity.module.baoxiu.BaoXiuPriceActivity;
import wj.retroaction.app.activity.module.baoxiu2.bean.AddressListBean;
import wj.retroaction.app.activity.module.baoxiu2.bean.CleanListBean;
import wj.retroaction.app.activity.module.login.LoginActivity;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.AppCommon;
import wj.retroaction.app.activity.utils.ClickEventUtils;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.DisplayUtils;
import wj.retroaction.app.activity.utils.LoadingDataManager;
import wj.retroaction.app.activity.utils.NetworkUtils;
import wj.retroaction.app.activity.utils.PopWindowDtUtil;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.StringUtils;
import wj.retroaction.app.activity.utils.UploadBitmapUtil;
import wj.retroaction.app.activity.widget.ExpandTabView.AdapterData;
import wj.retroaction.app.activity.widget.ExpandTabView.MyAdapter;
import wj.retroaction.app.activity.widget.NoScrollGridView;
import wj.retroaction.app.activity.widget.PopWindowUtil;
import wj.retroaction.app.activity.widget.activitystartanimation.PreViewActivity;

/**
 * 报修2 提交页面
 */
@Digua(swipeback = true, view = R.layout.activity_baoxiu_send2)
public class BaoXiu2Submit extends DG_BaseActivity implements GridAdapter.DeleteImageListener {
    // 报修 投诉 建议 内容
    @ViewInject(R.id.baoxiu_send_suggest)
    private EmojiconEditText baoxiu_send_suggest;
    private static final int MAX_COUNT = 140;
    /**
     * These lists are static, so their contents outlive this activity instance. This class writes
     * them into the saved state and clears them in the back-key exit confirmation.
     */
    public static ArrayList<Integer> imgIds = new ArrayList<Integer>(); // 照片标签
    public static ArrayList<String> imgs_url = new ArrayList<String>(); // 图片地址
    public static boolean NORMALRETURN = true;
    /**
     * Static like the lists above, so any code in the app that can see it shares this map.
     */
    public static Map<String, Object> img_url_and_ids = new HashMap<String, Object>();
    private static String tempPic = "";
    /**
     * This view is the anchor that the address dropdown is shown below in the drop_moddle click
     * branch.
     */
    @ViewInject(R.id.drop_moddle)
    private View mHeaderView;
    @ViewInject(R.id.titlebar_moddle)
    private ImageView titlebar_moddle;
    /**
     * Created by createHandler in init, then passed to UploadBitmapUtil.send_content when the user
     * submits.
     */
    private Handler handler;
    @ViewInject(R.id.count)
    private TextView count;
    private int screenWidth, screenHeight; // 屏幕宽度
    private BitmapUtils bitmapUtils;
    private Context context;
    private Dialog dialog;
    /**
     * currentCode and currentName are filled from the type picker result, and cleanData sets them
     * back to empty strings. An empty currentCode keeps the send button disabled.
     */
    private String currentCode;
    private String currentName;
    @ViewInject(R.id.baoxiu_history)
    private BGABadgeImageView baoxiu_history; // 历史记录BageView
    @ViewInject(R.id.title_text)
    private TextView title_text;
    @ViewInject(R.id.select_name)
    private TextView select_name;
    private GridAdapter adapter;
    private NoScrollGridView gridView;// 这个长的gridview 就是添加图片的gridview
    private View parentView;
    private LoadingDataManager loadingBuilder;
    @ViewInject(R.id.normal)
    private View normal;
    @ViewInject(R.id.zixunguanjia)
    private TextView zixunguanjia;
    @ViewInject(R.id.check_top)
    private CheckBox check_top;
    private ArrayList<AdapterData> listData = new ArrayList<AdapterData>();
    private final int PHTOT_INTENT_REQUEST = 0xFF01;
    private final int CAMERA_INTENT_REQUEST = 0xFF02;
    private String IMG_URL = "";
    private int IMG_ID = 0;
    private String tmp = null;
    private int COMPRESS_SIZE = 200;
    /**
     * Holds the photo paths shared with GridAdapter and PopWindowUtil. A preview result replaces
     * this object with a new list, so each holder is handed the current reference again through
     * setData or setmSelectPath rather than keeping the old one.
     */
    private ArrayList<String> mSelectPath = new ArrayList<String>();// 要上传图片的
    private MyAdapter madapter;
    private PopWindowUtil pop; // 拍照 相册 选择按钮 控件工具类
    private final int REQUEST_LEIXING_CODE = 101;
    private PopupWindow popWinodw; // 列表菜单对话框
    /**
     * Replaced by each successful response. The dropdown's click position indexes both madapter's
     * data and this list, so the two must stay in the same order.
     */
    private List<AddressListBean> addressList = new ArrayList<AddressListBean>();
    private ListView listView; // 房子列表
    // 签约的房子对象查询数据的时候使用
    private AddressListBean rentalContractBean;

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        parentView = findViewById(android.R.id.content);
        createHandler();
        // context must be set before initPopDown below, because that method builds the adapter and
        // inflater from it.
        context = this;
        bitmapUtils = new BitmapUtils(this);
        initPopDown();
        // The loading manager has to exist before httpPost at the end of init, because httpPost
        // starts by calling showPageLoading on it.
        loadingBuilder = new LoadingDataManager(this, normal);
        loadingBuilder.setNothing(LoadingDataManager.NOTHING_NORMAL);
        // 获取手机屏幕宽高
        screenWidth = DisplayUtils.getScreenWidthPixels(this);
        screenHeight = DisplayUtils.getScreenHeightPixels(this);
        baoxiu_send_suggest.clearFocus();
        baoxiu_send_suggest.requestFocus();
        baoxiu_send_suggest.setFocusable(true);
        baoxiu_send_suggest.setHorizontallyScrolling(false);
        baoxiu_send_suggest.addTextChangedListener(mTextWatcher);
        pop = new PopWindowUtil(this);
        // When the camera/album popup closes, the soft keyboard is toggled back.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        gridView = (NoScrollGridView) findViewById(R.id.gridView);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));// 点击Item时不显示选中背景
        // The adapter is built on the same list object that onActivityResult and deleteImage
        // modify. Each change is then pushed to it through setData.
        adapter = new GridAdapter(this, mSelectPath, screenWidth);
        adapter.setDeleteImageListener(this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // 隐藏软键盘
                imm.hideSoftInputFromWindow(parentView.getWindowToken(), 0);
                // A position equal to the number of paths falls past the last photo. For example,
                // with 3 photos, positions 0 to 2 open the preview and position 3 opens the picker
                // popup at the bottom.
                if (position == mSelectPath.size()) {
                    pop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
                    pop.setmSelectPath(mSelectPath);
                } else {
                    Intent intent = new Intent(context, PreViewActivity.class);
                    intent.putStringArrayListExtra("imgurls", mSelectPath);
                    intent.putExtra("position", position);
                    // Request code 16 is matched in onActivityResult, where the returned
                    // "key_selected_paths" replace the current photo list.
                    startActivityForResult(intent, 16);
                }

            }
        });
        httpPost();
        // 勾选是否同意报修服务条件监听
        check_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBaoXiuState();
            }
        });

        // The sp_baoxiu value counts unread repair replies. It is raised by push code 12 and set
        // back to 0 when the history button is tapped. Any positive value shows the dot badge.
        int count = (int) SPUtils.get(BaseApplication.context, "sp_baoxiu", 0);
        if (count > 0) {
            baoxiu_history.showCirclePointBadge();
        }
    }

    // 如果有多套房屋，房屋选择框
    private void initPopDown() {
        madapter = new MyAdapter(listData, context);
        View viewy = LayoutInflater.from(context).inflate(R.layout.poplistview, null);
        listView = (ListView) viewy.findViewById(R.id.listView);
        listView.setAdapter(madapter);
        popWinodw = new PopupWindow(viewy, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popWinodw.setBackgroundDrawable(new BitmapDrawable());
        popWinodw.setOutsideTouchable(true);
        popWinodw.setFocusable(true);
        listView.setOnItemClickListener(clickListener);
    }

    private void createHandler() {
        // The no-argument Handler binds to the looper of the thread that runs init, so
        // handleMessage runs there and can touch views.
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                Activity activity = (Activity) context;
                if (activity != null && !activity.isFinishing()) {
                    // The loading dialog shown at submit is cancelled first, whatever the message
                    // code, as long as the activity is not finishing.
                    dialog.cancel();
                }

                switch (msg.what) {
                    case 1:
                        DG_Toast.show("提交成功");
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        // 隐藏软键盘
                        imm.hideSoftInputFromWindow(parentView.getWindowToken(), 0);
                        // The form is reset before the details page opens. msg.obj here carries
                        // the new repair id, passed on as TAG_BAOXIU_ID.
                        cleanData();
                        String id_baoxiu = (String) msg.obj;
                        Intent intent = new Intent(BaoXiu2Submit.this, BaoXiu2HistoryDetails.class);
                        intent.putExtra("TAG_BAOXIU_ID", id_baoxiu);
                        startActivity(intent);
                        break;
                    case 2:
                        DG_Toast.show("发表内容不能为空");
                        break;
                    case 3:
                        // For code 3, a non-blank msg.obj is shown as the error text, and a blank
                        // or null one falls back to the generic retry message.
                        String tag = (String) msg.obj;
                        if (StringUtil.isBlank(tag)) {
                            DG_Toast.show("提交失败，请重试");
                        } else {
                            DG_Toast.show(tag);
                        }
                        break;
                    case 4:
                        break;
                    case 5:
                        DG_Toast.show("提交失败，请重试");
                        break;
                    default:
                        if (msg.obj != null) {
                            DG_Toast.show(msg.obj.toString());
                        }
                        break;
                }
            }
        };
    }

    // EditText监听器
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String content = baoxiu_send_suggest.getText().toString();
            // The counter shows the character count, for example "漏水" gives "2/140". Each edit
            // also re-evaluates whether the send button is enabled.
            count.setText(content.length() + "/140");
            checkBaoXiuState();
        }
    };

    /**
     * GridAdapter calls this with a photo's index, and the index is removed from mSelectPath
     * before the adapter is refreshed.
     */
    @Override
    public void deleteImage(int position) {
        mSelectPath.remove(position);
        adapter.setData(mSelectPath);
    }

    @OnClick(value = {R.id.baoxiu_send, R.id.baoxiu_send_back, R.id.baoxiu_send_price, R.id.baoxiu_history,
            R.id.drop_moddle, R.id.leixing, R.id.xieyi, R.id.zixun, R.id.settings_net, R.id.settings_net2,
            R.id.settings_net3, R.id.settings_net4, R.id.gridview_layout})
    public void clickMenuButton(View view) {
        switch (view.getId()) {
            case R.id.baoxiu_send:
                // The send checks run in this order: network, double-click guard, agreement
                // checkbox, address, type code, then text. The first one that fails shows its
                // toast and stops the send. checkBaoXiuState already disables the button for the
                // last three, and these checks repeat them at click time.
                if (!NetworkUtils.isNetWorkAvailable(this)) {
                    DG_Toast.show(getResources().getString(R.string.no_wifi));
                    return;
                }
                if (AppCommon.isFastDoubleClick()) {
                    return;
                }
                if (check_top.isChecked() == false) {
                    DG_Toast.show("请同意报修服务须知");
                    return;
                }
                if (rentalContractBean == null) {
                    DG_Toast.show("数据类型错误，请重新进入报修");
                    return;
                }
                if (StringUtils.isEmpty(currentCode)) {
                    DG_Toast.show("你还没有选择报修类型");
                    return;
                }

                String content = baoxiu_send_suggest.getText().toString();
                if (StringUtils.isEmpty(content)) {
                    DG_Toast.show("您还没说要修什么");
                    return;
                }

                MobclickAgent.onEvent(context, ClickEventUtils.RepairsBtn);

                // The dialog stays up until handler receives any message, because handleMessage
                // cancels it first.
                dialog = AppCommon.createLoadingDialog(context, "正在提交...");
                dialog.show();
                // The uploader receives the screen size, the chosen address bean, the type name
                // shown in select_name, the type code, the address text in the title and the
                // repair module constant.
                UploadBitmapUtil uploadBitmapUtil = new UploadBitmapUtil(screenWidth, screenHeight, rentalContractBean,
                        select_name.getText().toString(), currentCode, title_text.getText().toString(), UploadBitmapUtil.MODULE_BAOXIU);
                // + 关闭回车 空格不能作为首位
                if (content.substring(0, 1).equals(" ")) {
                    DG_Toast.show("首字母不能为空");
                }
                // Newlines become spaces before sending, so "a\nb" is sent as "a b".
                content = content.replace('\n', ' ');
                uploadBitmapUtil.send_content(handler, mSelectPath, content);
                break;
            case R.id.baoxiu_send_back:
                finish();
                break;

            case R.id.baoxiu_send_price:
                Intent intent = new Intent(context, BaoXiuPriceActivity.class);
                startActivity(intent);
                break;

            case R.id.baoxiu_history:
                // 清除信息
                baoxiu_history.hiddenBadge();
                SPUtils.put(BaseApplication.context, "sp_baoxiu", 0);
                MobclickAgent.onEvent(context, ClickEventUtils.HouseHistory);
                Intent aIntent = new Intent(this, BaoXiu2HistoryList.class);
                startActivity(aIntent);
                break;

            case R.id.drop_moddle:
                titlebar_moddle.setImageResource(R.drawable.icon_pop_up);
                // The arrow icon is switched to the up state and PopWindowDtUtil receives the
                // popup, the icon and the list before the popup drops below the header.
                PopWindowDtUtil.PopWindowDtUtil(popWinodw, titlebar_moddle, listView);
                popWinodw.showAsDropDown(mHeaderView);

                break;

            case R.id.leixing:
                Intent intent2 = new Intent(this, BaoXiuLeiXingActivity.class);
                // The current name and code are sent to the picker. Its result comes back under
                // the same keys and is read in onActivityResult.
                intent2.putExtra("current_name_key", currentName);
                intent2.putExtra("current_code_key", currentCode);
                startActivityForResult(intent2, REQUEST_LEIXING_CODE);
                break;

            case R.id.xieyi:
                openActivity(BaoXiuGuiZeActivity.class);

                break;
            case R.id.zixun:
                if (rentalContractBean != null) {
                    String phone = rentalContractBean.getEmployeePhone();
                    if (phone != null && phone.length() > 0) {
                        MobclickAgent.onEvent(context, ClickEventUtils.CallButler);
                        // ACTION_DIAL only opens the dialer with the number filled in and does not
                        // place the call. The manager's phone is used when present, otherwise a
                        // fixed number.
                        Intent intent3 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent3);
                        // 跳转到拨号界面，同时传递电话号码
                    } else {
                        MobclickAgent.onEvent(context, ClickEventUtils.CallButler);
                        Intent intent3 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "000-000-0000"));
                        intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent3);
                        // 跳转到拨号界面，同时传递电话号码
                    }
                }
                break;

            // Each of the four settings_net buttons simply reruns the address request.
            case R.id.settings_net:
                httpPost();
                break;

            case R.id.settings_net2:
                httpPost();
                break;

            case R.id.settings_net3:
                httpPost();
                break;

            case R.id.settings_net4:
                httpPost();
                break;
        }

    }

    @Override
    protected void onResume() {
        // Android delivers onActivityResult before onResume, so a type chosen in the picker is
        // already in currentCode when the button state is recomputed here.
        checkBaoXiuState();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // dialog is only created on the first submit, hence the null check.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    private AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The tapped row's text becomes the title, and the same position picks the address
            // used for submission.
            String txt = madapter.getData().get(position).getItem_text();
            setData(txt);
            rentalContractBean = addressList.get(position);
            popWinodw.dismiss();
        }

    };

    private void setData(String txt) {
        title_text.setText(txt);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled picker or preview leaves the
        // photo list as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PopWindowUtil.REQUEST_ALBUM) {// 本地相册选择的回调
                // Every image currently selected in the shared AndroidImagePicker instance is
                // appended to the list.
                List<ImageItem> imageList = AndroidImagePicker.getInstance().getSelectedImages();
                for (ImageItem item : imageList) {
                    mSelectPath.add(item.path);
                }
                adapter.setData(mSelectPath);
            } else if (requestCode == PopWindowUtil.REQUEST_CAMERA) {// 相机回调
                // The camera path enforces at most 9 photos. With 8 photos, the file at TEMP_PHOTO
                // is appended if it exists, and with 9 the shot is dropped with a toast.
                if (mSelectPath.size() < 9) {
                    File fileName = new File(PopWindowUtil.TEMP_PHOTO);
                    if (fileName.exists()) {
                        mSelectPath.add(fileName.getPath());
                        adapter.setData(mSelectPath);
                    }
                } else {
                    DG_Toast.show("最多上传九张图片");
                }
            } else if (requestCode == REQUEST_LEIXING_CODE) {
                // Both values are overwritten even when empty, but select_name only changes for a
                // non-empty name.
                currentName = data.getExtras().getString("current_name_key");
                currentCode = data.getExtras().getString("current_code_key");
                if (!StringUtils.isEmpty(currentName)) {
                    select_name.setText(currentName);
                }
            } else if (requestCode == 16) {// 图片预览返回刷新照片列表
                // The old list is emptied and then replaced by the preview's list, which becomes
                // the object held by mSelectPath from then on.
                mSelectPath.clear();
                mSelectPath = data.getStringArrayListExtra("key_selected_paths");
                adapter.setData(mSelectPath);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The static image lists are stored under "imgs_url" and "imgs_id".
        outState.putStringArrayList("imgs_url", imgs_url);
        outState.putIntegerArrayList("imgs_id", imgIds);
    }

    // 返回键：有未提交内容时确认是否退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is handled, so holding the key does not stack dialogs.
        // Returning true consumes the event in both branches.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // The screen finishes directly only when both the text and tempPic are empty.
            // Otherwise the user is asked to confirm.
            if (baoxiu_send_suggest.length() == 0 && tempPic.length() == 0) {
                finish();
            } else {
                new AlertDialog.Builder(context).setTitle("退出此编辑？")
                        .setPositiveButton("退出", new DialogInterface.OnClickListener() {// 设置确定按钮
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming exit clears the static image data and tempPic before
                                // finishing.
                                imgs_url.clear();
                                imgIds.clear();
                                tempPic = "";
                                finish();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {// 设置取消按钮
                    public void onClick(DialogInterface dialog, int which) {
                        // Here dialog is the DialogInterface parameter, which shadows the
                        // loading-dialog field.
                        Activity activity = (Activity) context;
                        if (activity != null && !activity.isFinishing()) {
                            dialog.cancel();
                        }
                    }
                }).show();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*************************************** 网络请求解析 ******************************************************/

    // 请求数据
    public void httpPost() {
        // The loading page is shown before the network check. Without a network it is replaced at
        // once by the no-network page.
        loadingBuilder.showPageLoading();
        if (NetworkUtils.isNetWorkAvailable(this)) {
            List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
            // The contracts are the signed-in user's: the request names them by uid and token.
            params.add(new OkHttpClientManager.Param("uid", "" + SPUtils.get(context, "uid", "")));
            // The "" prefix turns whatever SPUtils returns into a string, and an absent value
            // becomes an empty string.
            params.add(new OkHttpClientManager.Param("token", "" + SPUtils.get(context, "token", "")));
            OkHttpClientManager.postAsyn("http://api.example/api/common/0319", params, new MyResultCallback<CleanListBean>() {

                @Override
                public void onError(Request request, String message, Exception e) {
                    e.printStackTrace();
                    titlebar_moddle.setVisibility(View.GONE);
                    title_text.setText("");
                    try {
                        if (null != message && message.length() > 0) {
                            JSONTokener jsonParser = new JSONTokener(message);
                            JSONObject jsonPerson = (JSONObject) jsonParser.nextValue();
                            String code = jsonPerson.getString("code");
                            if (code.equals("1004")) {
                                Intent intent = new Intent();
                                intent.setClass(context, LoginActivity.class);
                                startActivity(intent);
                            } else if (code.equals("1005")) {
                                DG_Toast.show("抱歉，无权限访问");
                            }
                        } else {
                            // An empty message with the network still up shows the repair page and
                            // returns early. Without a network it falls through to the error page.
                            if (NetworkUtils.isNetWorkAvailable(context)) {
                                loadingBuilder.showPageRepair();
                                return;
                            }
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    loadingBuilder.showPageError();
                }

                @Override
                public void onResponse(CleanListBean response) {
                    // A null response changes nothing, so the page stays as httpPost left it.
                    if (null != response) {
                        addressList = response.getAddressList();
                        titlebar_moddle.setVisibility(View.VISIBLE);
                        // 添加数据
                        if (response.getAddressList().size() > 0) {
                            // The first address is preselected, so a user with one address can
                            // submit without opening the dropdown.
                            rentalContractBean = response.getAddressList().get(0);
                            loadingBuilder.showPageNormal();
                            getAdapterData(response.getAddressList());
                            if (response.getAddressList().size() == 1) {
                                // With exactly one address the dropdown header stops responding to
                                // taps, and getAdapterData also hides its arrow.
                                findViewById(R.id.drop_moddle).setClickable(false);
                            }
                        } else {
                            loadingBuilder.showPageNothing();
                        }
                    }
                }

            });
        } else {
            loadingBuilder.showPageNonet();
        }

    }

    // 标题显示第一套房屋地址，多套房屋时填充选择列表
    private void getAdapterData(List<AddressListBean> MyRentalContract) {
        // The title is built from the first address as Prem-Building-Unit-HouseNo, plus -RoomNum
        // when the room is not blank. For example, "A", "3", "2", "101" and a blank room give
        // "A-3-2-101".
        if (null != MyRentalContract) {
            if (MyRentalContract.get(0) != null) {
                if (!StringUtil.isBlank(MyRentalContract.get(0).getRoomNum())) {
                    title_text.setText(MyRentalContract.get(0).getPremName() + "-"
                            + MyRentalContract.get(0).getBuildingName() + "-" + MyRentalContract.get(0).getUnitName()
                            + "-" + MyRentalContract.get(0).getHouseNo() + "-" + MyRentalContract.get(0).getRoomNum());
                } else {
                    title_text.setText(MyRentalContract.get(0).getPremName() + "-"
                            + MyRentalContract.get(0).getBuildingName() + "-" + MyRentalContract.get(0).getUnitName()
                            + "-" + MyRentalContract.get(0).getHouseNo());
                }
            }
            AdapterData itemData;
            // List rows are built in the same format, but only when there are two or more
            // addresses. Each non-null bean adds one row to listData.
            if (MyRentalContract.size() > 1) {
                for (int i = 0; i < MyRentalContract.size(); i++) {
                    AddressListBean bean = MyRentalContract.get(i);
                    if (bean != null) {
                        if (!StringUtil.isBlank(bean.getRoomNum())) {
                            itemData = new AdapterData(bean.getPremName() + "-" + bean.getBuildingName() + "-"
                                    + bean.getUnitName() + "-" + bean.getHouseNo() + "-" + bean.getRoomNum(), null, null,
                                    null);
                        } else {
                            itemData = new AdapterData(bean.getPremName() + "-" + bean.getBuildingName() + "-"
                                    + bean.getUnitName() + "-" + bean.getHouseNo(), null, null, null);
                        }
                        listData.add(itemData);
                    }
                }
            } else {
                titlebar_moddle.setVisibility(View.GONE);
            }

        }
        // The adapter is refreshed in every case, including a null list.
        madapter.notifyDataSetChanged();
    }

    private void cleanData() {
        // Clearing the text fires afterTextChanged, which sets the counter to "0/140" and runs
        // checkBaoXiuState. That greys out the send button again, since the type code is now empty
        // as well.
        currentCode = "";
        currentName = "";
        baoxiu_send_suggest.setText("");
        select_name.setText("请选择");
        mSelectPath.clear();
        adapter.setData(mSelectPath);
    }

    // 根据是否选择报修类型，报修容得设置报修是否可提交
    private void checkBaoXiuState() {
        // The send button turns grey and unclickable if the type code is empty, the checkbox is
        // unchecked or the text is empty. It turns red and clickable only when all three are
        // present.
        if (StringUtils.isEmpty(currentCode) || check_top.isChecked() == false
                || StringUtils.isEmpty(baoxiu_send_suggest.getText().toString())) {
            findViewById(R.id.baoxiu_send).setBackgroundColor(getResources().getColor(R.color.txt_light_grey));
            findViewById(R.id.baoxiu_send).setClickable(false);
        } else {
            findViewById(R.id.baoxiu_send).setBackgroundColor(getResources().getColor(R.color.red));
            findViewById(R.id.baoxiu_send).setClickable(true);
        }
    }

    // 接收推送消息
    @Subscriber
    private void receiveMessageFromPush(BaseResponseBean baseResponseBean) {
        String code = baseResponseBean.getCode();
        Log.e("test", "*****receiveMessageFromPush baoxiu submit*****code=" + code);
        // An empty code stays 0 and falls to the default branch.
        int codeInt = 0;
        if (!StringUtils.isEmpty(code)) {
            codeInt = Integer.parseInt(code);
        }
        switch (codeInt) {
            case 12:
                // 接受报修回复详情消息 刷新控件
                int count = (int) SPUtils.get(BaseApplication.context, "sp_baoxiu", 0);
                // Each code-12 push adds one to the stored unread count, for example 2 becomes 3,
                // and shows the badge right away.
                count++;
                SPUtils.put(BaseApplication.context, "sp_baoxiu", count);
                baoxiu_history.showCirclePointBadge();
                break;

            default:
                break;
        }
    }
}
