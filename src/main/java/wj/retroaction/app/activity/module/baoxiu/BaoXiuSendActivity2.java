/*
 * Runs the screen for writing a repair request with text and attached photos. onCreate builds the
 * result handler, injects the views and shares the mSelectPath list with the grid adapter and the
 * picker popup. Photos come back through onActivityResult into that list, and deleteImage removes
 * them from it. Sending passes the text and paths to UploadBitmapUtil, which reports back through
 * the handler. The handler closes the loading dialog and then toasts, finishes or redirects to
 * login. Static lists are shared across instances and are cleared only when the user confirms
 * leaving.
 */
package wj.retroaction.app.activity.module.baoxiu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pizidea.imagepicker.AndroidImagePicker;
import com.pizidea.imagepicker.bean.ImageItem;

import im.yixin.sdk.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.adapter.GridAdapter;
import wj.retroaction.app.activity.base.BaseActivity;
import com.android.baselibrary.base.BaseApplication;
import wj.retroaction.app.activity.module.login.LoginActivity;
import wj.retroaction.app.activity.utils.AppCommon;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.DisplayUtils;
import wj.retroaction.app.activity.utils.EmojiUtil;
import wj.retroaction.app.activity.utils.StringUtils;
import wj.retroaction.app.activity.utils.UploadBitmapUtil;
import wj.retroaction.app.activity.widget.NoScrollGridView;
import wj.retroaction.app.activity.widget.PopWindowUtil;

public class BaoXiuSendActivity2 extends BaseActivity implements TextWatcher, 
	GridAdapter.DeleteImageListener {
	/**
	 * These static lists outlive any single instance, which is why the exit dialogs clear them
	 * explicitly.
	 */
	public static ArrayList<Integer> imgIds = new ArrayList<Integer>();// 图片ID
	public static ArrayList<String> imgs_url = new ArrayList<String>();// 图片URL
	public static boolean NORMALRETURN = true;
	public static Map<String, Object> img_url_and_ids = new HashMap<String, Object>();
	/**
	 * Static as well; both exit checks treat a non-empty value as unsaved work, and confirming
	 * exit resets it to empty.
	 */
	private static String tempPic = "";// 图片的URL地址
	/**
	 * Only used to build the counter text, such as "12/140"; this class does not limit input
	 * length itself.
	 */
	private static final int MAX_COUNT = 140;
	private final int PHTOT_INTENT_REQUEST = 0XFF01;
	private final int CAMERA_INTENT_REQUEST = 0XFF02;
	private Context context;
	@ViewInject(R.id.baoxiu_send_back)
	private ImageView baoxiu_send_back;
	@ViewInject(R.id.baoxiu_send)
	private TextView baoxiu_send;
	@ViewInject(R.id.baoxiu_send_price)
	private ImageButton baoxiu_send_price;
	@ViewInject(R.id.baoxiu_send_suggest)
	private EditText baoxiu_send_suggest;
	@ViewInject(R.id.baoxiu_send_add_pic)
	private ImageButton baoxiu_send_add_pic;
	@ViewInject(R.id.baoxiu_send_pic)
	private LinearLayout baoxiu_send_pic;
	@ViewInject(R.id.count)
	private TextView count;
	private Dialog dialog;
	private Handler handler;
	private BitmapUtils bitmapUtils;
	private String IMG_URL = "";
	private int IMG_ID = 0;
	/**
	 * Last emoji-filtered text; afterTextChanged compares against it to break the loop its own
	 * setText would cause.
	 */
	private String tmp = null;
	private int screenWidth;
	private int screenHeight;
	private GridAdapter adapter;
	private View parentView;
	private int COMPRESS_SIZE = 200;// 压缩标准
	/**
	 * One list object is shared by reference with the adapter and the popup, so changes here are
	 * what both of them see.
	 */
	private ArrayList<String> mSelectPath=new ArrayList<String>();
	private NoScrollGridView gridView;
	private PopWindowUtil pop = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The inflated root is kept because the grid click needs its window token and the popup is
		// anchored to it.
		parentView = getLayoutInflater().inflate(R.layout.activity_baoxiu_send2, null);
		setContentView(parentView);
		// The handler only touches dialog when a message arrives, and dialog is only assigned when
		// sending starts.
		createHandler();
		ViewUtils.inject(this);
		context = this;
		bitmapUtils = new BitmapUtils(this);
		// 获取屏幕宽度
		screenWidth = DisplayUtils.getScreenWidthPixels(this);
		screenHeight = DisplayUtils.getScreenHeightPixels(this);
		baoxiu_send_suggest.addTextChangedListener(this);
		baoxiu_send_suggest.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
		baoxiu_send_suggest.setSingleLine(false);
		baoxiu_send_suggest.setHorizontallyScrolling(false);// 关闭水平滚动，使EditText可多行输入
		pop = new PopWindowUtil(BaoXiuSendActivity2.this);
		// The keyboard is hidden when the add cell is tapped; on dismiss it is toggled back rather
		// than explicitly shown.
		pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {// pop窗口消失监听
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);// 切换软键盘
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			}
		});
		gridView = (NoScrollGridView) findViewById(R.id.gridView);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));// 设置gridview选中item的颜色为透明色
		adapter = new GridAdapter(this, mSelectPath, screenWidth);
		adapter.setDeleteImageListener(this);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(parentView.getWindowToken(), 0);
				// Positions below the list size are existing photos and do nothing; the position
				// equal to the size opens the popup, so with 2 photos only position 2 reacts.
				if (position == mSelectPath.size()) {
					pop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);// 显示Popupwindow
					// The popup receives the same list reference, presumably so it can see how
					// many photos are already held.
					pop.setmSelectPath(mSelectPath);
				} 
			}
		});
	}

	/**
	 * 创建Handler
	 */
	private void createHandler() {
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
					// Every message first cancels the loading dialog while the activity is not
					// finishing, then branches on msg.what.
					if (this != null) {
						if (BaoXiuSendActivity2.this != null
								&& !BaoXiuSendActivity2.this.isFinishing()) {
							dialog.cancel();
						}
						switch (msg.what) {
						// Success: the broadcast with this action is sent before finish so that
						// listeners can react while this screen closes.
						case 1:
							DG_Toast.show("提交成功");
							Intent intent = new Intent("broadcast_send_over_guangchang");
							LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
							finish();
							break;
						case 2:
							DG_Toast.show("发表内容不能为空");
							break;
						// Failure: the server text is shown when present, otherwise a generic
						// retry message.
						case 3:
							String message = (String) msg.obj;
							if (StringUtil.isBlank(message)) {
								DG_Toast.show("提交失败，请重试");
							} else {
								DG_Toast.show(message);
							}
							break;
						case 4:
							break;
						// The login screen is started before the application finishes every
						// tracked activity, this one included.
						case 5:
							Intent toLogin = new Intent(BaoXiuSendActivity2.this,
									LoginActivity.class);
							startActivity(toLogin);
							BaseApplication mApplication = (BaseApplication) getApplication();
							mApplication.finishAllActivity();
							break;
						default:
							// Unknown codes only show something when obj is set; its toString is
							// used.
							if (msg.obj != null) {
								DG_Toast.show(msg.obj.toString());
							}
							break;
						}
					}
				}
		};

	}
	
	
	@Override
	public void deleteImage(int position) {
		mSelectPath.remove(position);
		adapter.setData(mSelectPath);
	}
	
	
	/**
	 * 点击事件
	 * 
	 * @param v
	 */
	@OnClick({ R.id.baoxiu_send_back, R.id.baoxiu_send, R.id.baoxiu_send_price,
		R.id.baoxiu_send_suggest })
	public void clickMenuButton(View v) {
		switch (v.getId()) {
		case R.id.baoxiu_send_back:// 返回
			// With no text and no pending picture, back leaves immediately without asking.
			if (baoxiu_send_suggest.length() == 0 && tempPic.length() == 0) {
				finish();
			} else {
				new AlertDialog.Builder(BaoXiuSendActivity2.this).setTitle("退出此编辑？")
						.setPositiveButton("退出", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Clearing the static state here stops it from leaking into the
								// next time this screen opens.
								imgs_url.clear();
								imgIds.clear();
								tempPic = "";
								BaoXiuSendActivity2.this.finish();
							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).show();
			}
			break;
		case R.id.baoxiu_send:// 发送报修信息
			String content = baoxiu_send_suggest.getText().toString();
			// An empty request is refused before any dialog or upload starts.
			if (StringUtils.isEmpty(content)) {
				DG_Toast.show("请填写报修内容");
				break;
			} // 内容是否为空
			dialog = AppCommon.createLoadingDialog(this, "正在提交...");
			dialog.show();
			// The uploader is given the screen size and the repair module constant along with the
			// handler.
			UploadBitmapUtil uploadBitmapUtil = new UploadBitmapUtil(screenWidth, screenHeight, UploadBitmapUtil.MODULE_BAOXIU);
			// Newlines become spaces before sending, so "leak\nkitchen" is sent as "leak kitchen".
			content = content.replace('\n', ' ');
			// The outcome comes back only as messages to handler, using codes 1 to 5 or another
			// code.
			uploadBitmapUtil.send_content(handler, mSelectPath, content);
			break;
		case R.id.baoxiu_send_price:// 价目单
				Intent intent = new Intent(this, BaoXiuPriceActivity.class);
				startActivity(intent);
			break;
		default:
			break;
		}// -- End Switch
	}// -- End clickMenuButton

	@Override
	protected void onDestroy() {
		// The loading dialog is dismissed so it does not outlive the activity's window.
		if (dialog != null) {
			dialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// REQUEST_ALBUM returns from the gallery picker. Every image the picker reports as selected is
		// appended, and there is no limit of nine on this path.
		if (requestCode==PopWindowUtil.REQUEST_ALBUM) {
			List<ImageItem> imageList = AndroidImagePicker.getInstance().getSelectedImages();
			for (ImageItem item : imageList) {
				// Unlike the camera branch, resultCode is not checked here, so whatever the picker
				// still reports as selected is appended.
				mSelectPath.add(item.path);
			}
			adapter.setData(mSelectPath);
		} else if(requestCode==PopWindowUtil.REQUEST_CAMERA && resultCode==RESULT_OK){
			// REQUEST_CAMERA returns from the camera. A photo is only added while fewer than nine are
			// held and the temp file actually exists, so a cancelled capture adds nothing.
			if (mSelectPath.size()<9) {
				File fileName=new File(PopWindowUtil.TEMP_PHOTO);
				if (fileName.exists()) {
					mSelectPath.add(fileName.getPath());
					adapter.setData(mSelectPath);
				}
			}else {
				DG_Toast.show("最多上传九张图片");
			}
		}
	}// End onActivityResult

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the static id and URL lists under the keys "imgs_url" and "imgs_id".
		outState.putStringArrayList("imgs_url", imgs_url);
		outState.putIntegerArrayList("imgs_id", imgIds);
	}

	/**
	 * 返回键：有编辑内容时确认是否退出
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press counts, not repeats from holding the key. That press is consumed
		// here, so the default back handling does not run alongside the dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {// 监听返回键
			// Same check and dialog as the on-screen back button, except that "取消" cancels the
			// dialog only while the activity is not finishing.
			if (baoxiu_send_suggest.length() == 0 && tempPic.length() == 0) {
				finish();
			} else {
				new AlertDialog.Builder(BaoXiuSendActivity2.this).setTitle("退出此编辑？")
						.setPositiveButton("退出", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								imgs_url.clear();
								imgIds.clear();
								tempPic = "";
								BaoXiuSendActivity2.this.finish();
							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								if (BaoXiuSendActivity2.this != null
										&& !BaoXiuSendActivity2.this.isFinishing()) {
									dialog.cancel();
								}
							}
						}).show();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}



	@Override
	public void afterTextChanged(Editable s) {
		String str = s.toString();
		// setText below fires this callback again; the second time str equals tmp, so the body is
		// skipped and the recursion stops.
		if (!str.equals(tmp)) {
			StringBuffer sb = new StringBuffer();
			// Filtering is per char, keeping each char EmojiUtil does not flag as emoji.
			for (int i = 0; i < str.length(); i++) {
				if (!EmojiUtil.isEmojiCharacter(str.charAt(i))) {
					sb.append(str.charAt(i));
				}
			}
			tmp = sb.toString();
			// Replacing the whole text resets the cursor, which is why it is moved to the end
			// afterwards, even if the user was editing in the middle.
			baoxiu_send_suggest.setText(tmp);
			baoxiu_send_suggest.invalidate();
			// 光标移动到最后面
			baoxiu_send_suggest.setSelection(baoxiu_send_suggest.length());
			String temp = baoxiu_send_suggest.getText().toString();
			// The counter reflects the filtered text; for example, 12 kept characters show
			// "12/140".
			count.setText(temp.length() + "/" + MAX_COUNT);
		}
	}

	/**
	 * Left empty because all processing happens in afterTextChanged, and TextWatcher requires this
	 * method.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
	
	

}
