/*
 * Collects the details of a contract's occupant and submits them together with a photo of the
 * occupant's ID card. The screen has two modes, chosen by isSelf: the tenant, whose name, phone
 * and card number come from the ZuKeInfoBean extra, or another person, whose details are typed
 * into the list rows. Choices made in the dialogs and in the province/city picker are stored as
 * indices in separate fields for each mode, and setItem rebuilds the six rows from them. Province
 * data arrives asynchronously through httpPost. checkSubmit validates the current mode, builds a
 * SubmitBean and asks for confirmation, and then submit uploads it with the image and reports the
 * outcome through the handler.
 */
package wj.retroaction.app.activity.module.mine.Contract;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.squareup.okhttp.Request;

import im.yixin.sdk.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseActivity;
import wj.retroaction.app.activity.bean.CityBean;
import wj.retroaction.app.activity.bean.LocationBean;
import wj.retroaction.app.activity.bean.ProviceListBean;
import wj.retroaction.app.activity.module.mine.MyinfoItem;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.AppCommon;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.DisplayUtils;
import wj.retroaction.app.activity.utils.NetworkUtils;
import wj.retroaction.app.activity.utils.StringUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;
import wj.retroaction.app.activity.utils.UploadBitmapUtil;
import wj.retroaction.app.activity.widget.WrapHeightListView;
import wj.retroaction.app.activity.widget.pickerview.OptionsPopupWindow;

public class EditZukeInfoActivity extends BaseActivity {
    /**
     * The views are filled in by the generated ViewBinder when onCreate calls ButterKnife.bind.
     * The list holds the six detail rows, chengzuren and qitaren switch the mode, and self and
     * qita show the selection marker. shangchuan opens the photo source dialog. image_shenfen
     * shows the chosen image, and xuanze is hidden once an image has been picked.
     */
    @Bind(R.id.lv_contract_detail)
    WrapHeightListView lv_contract_detail;
    @Bind(R.id.chengzuren)
    LinearLayout chengzuren;
    @Bind(R.id.qitaren)
    LinearLayout qitaren;
    @Bind(R.id.self)
    TextView self;
    @Bind(R.id.qita)
    TextView qita;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.shangchuan)
    FrameLayout shangchuan;
    @Bind(R.id.image_shenfen)
    ImageView image_shenfen;
    @Bind(R.id.xuanze)
    View xuanze;

    /**
     * Loading dialog shown by submit. The handler dismisses it when the upload reports back.
     */
    Dialog dialog;
    private Context context;
    /**
     * Created in onCreate before anything can submit. It receives the upload result messages.
     */
    private Handler handler;
    private View parentView;

    /**
     * The adapter is built over MyinfoItems. setItem clears and refills that same list in place,
     * so the adapter never needs a new list.
     */
    private EditZukeInfoAdapter adapter;
    private List<MyinfoItem> MyinfoItems;
    private ZuKeInfoBean zuKeInfoBean;
    /**
     * true means the tenant mode and false means another occupant. It decides which set of state
     * fields the dialogs, the picker and checkSubmit read and write.
     */
    private boolean isSelf = true;

    /**
     * 选择本地图片
     */
    private final int INTENT_PHTOT = 0xff01;
    /**
     * 选择照相
     */
    private final int INTENT_CAMERA = 0xff02;
    /**
     * Holds the file path of the single image handed to the uploader.
     */
    private ArrayList<String> mSelectPath = new ArrayList<String>();
    /**
     * Province/city picker. Its options are filled only when the location data arrives.
     */
    private OptionsPopupWindow pwOptions;
    public String contractNum;
    /**
     * Parallel lists: entry i of options1Items is a province name, and entry i of options2Items is
     * that province's city names, or an empty list when it has none.
     */
    private ArrayList<String> options1Items = new ArrayList<String>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<ArrayList<String>>();
    /**
     * Stays null until httpPost succeeds. checkSubmit uses it to turn the picker indices into ids
     * and names.
     */
    LocationBean locationBean;
    /**
     * Built by checkSubmit and kept until the confirmation dialog's OK button passes it to submit.
     */
    SubmitBean submitBean;
    public String contractId;
    public String address;
    //入住人性别
    private int chengzurenGender = -1;
    private int feichengzurenGender = -1;
    //入住人证件类型
    private int zhenjiangleixing_chengzuren = 0;
    private int zhenjiangleixing_feichengzuren = -1;

    //入住人籍贯 省市
    private int jiguan01_chengzuren = -1;
    private int jiguan02_chengzuren = -1;
    private int jiguan01_feichengzuren = -1;
    private int jiguan02_feichengzuren = -1;

    /**
     * One image is shared by both modes, so switching modes keeps any photo already picked.
     */
    Uri selectedImage = null;

    /**
     * Output URI passed to the camera. onActivityResult reads it back because the camera result
     * intent is not used.
     */
    public static Uri photoCamare = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. The handler and the bound views must exist before initView uses the
        // list, and initView must have read the extras before changeSate builds rows from them.
        // loadData then starts the asynchronous province request.
        super.onCreate(savedInstanceState);
        parentView = getLayoutInflater().inflate(R.layout.edit_zukeinfo_layout, null);
        context = this;
        createHandler();
        setContentView(parentView);
        ButterKnife.bind(this);
        initView();
        changeSate(isSelf);
        loadData();
    }

    /**
     * Requires the "zukeinfo", "contractId" and "address" extras. toString is called on the two
     * string extras, and the bean is dereferenced at once.
     */
    private void initView() {
        Intent intent = getIntent();
        zuKeInfoBean = (ZuKeInfoBean) intent.getSerializableExtra("zukeinfo");
        // The tenant's card type starts as the stored card that the row shows; an unknown one as ID card.
        zhenjiangleixing_chengzuren = Math.max(0, Arrays.asList(getResources().getStringArray(R.array.idcard)).indexOf(zuKeInfoBean.getCardTypeDesc()));
        contractId = intent.getStringExtra("contractId").toString();
        address = intent.getStringExtra("address").toString();
        pwOptions=new OptionsPopupWindow(this);
        new TitleBuilder(this).setTitleText("完善租客信息").setLeftImage(R.drawable.back)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setRightText("提交")
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkSubmit();
                    }
                }).build();

        MyinfoItems = new ArrayList<>();
        adapter = new EditZukeInfoAdapter(this, MyinfoItems);
        lv_contract_detail.setAdapter(adapter);
        // The row positions follow setItem's order: 0 name, 1 gender, 2 phone, 3 card type, 4 card
        // number, 5 native place. Only the gender, card type and native place rows react to taps.
        lv_contract_detail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    //性别
                    case 1:
                        //证件类型
                    case 3:
                         showSingleChoice(position);
                        break;
                    case 5:
                        //籍贯
                        pwOptions.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
                        break;
                    default:
                        break;
                }
            }
        });
    }



    /**
     * Validates the current mode in a fixed order and shows a toast at the first failure. On
     * success it fills submitBean and opens the confirmation dialog, so nothing is sent from here.
     */
    private void checkSubmit() {

        String livingCustomerName = null;
        String livingCustomerPhone = null;
        String livingCustomerCardNum = null;
        String gender = null;
        int livingCustomerCardType = -1;
        // The name, phone and card number rows (0, 2 and 4) are read through their tv_subhead_edit
        // EditText, offset by any list headers.
        View view0 = lv_contract_detail.getChildAt(lv_contract_detail.getHeaderViewsCount() +0);
        View view2 = lv_contract_detail.getChildAt(lv_contract_detail.getHeaderViewsCount() +2);
        View view4 = lv_contract_detail.getChildAt(lv_contract_detail.getHeaderViewsCount() +4);
        // The other-occupant branch checks the picked values first, then the typed text. The
        // tenant branch takes name, phone and card number from the bean.
        if (!isSelf) {
            if (feichengzurenGender == -1) {
                DG_Toast.show("请选择性别");
                return;
            }
            if (zhenjiangleixing_feichengzuren == -1) {
                DG_Toast.show("请选择证件类型");
                return;
            }
            if (jiguan01_feichengzuren == -1) {
                DG_Toast.show("请选择籍贯");
                return;
            }
            if (selectedImage == null) {
                DG_Toast.show("请上传证件照正面");
                return;
            }
            // For example, a stored gender of 1 becomes "MALE".
            gender = feichengzurenGender == 0 ? "FEMALE" : "MALE";
            // Converts the picker index to the card type code that is sent: 0→1, 1→2, 2→4 and 3→5.
            // For example, index 2 sends 4. Any other index leaves the value at -1.
            switch (zhenjiangleixing_feichengzuren) {
                case 0:
                    livingCustomerCardType = 1;
                    break;
                case 1:
                    livingCustomerCardType = 2;
                    break;
                case 2:
                    livingCustomerCardType = 4;
                    break;
                case 3:
                    livingCustomerCardType = 5;
                    break;
                default:
                    break;
            }

            EditText et0 = ((EditText) view0.findViewById(R.id.tv_subhead_edit));
            livingCustomerName = et0.getText().toString();
            if (StringUtils.isEmpty(et0.getText().toString())) {
                DG_Toast.show("请填写入住人姓名");
                return;
            }
            EditText et2 = ((EditText) view2.findViewById(R.id.tv_subhead_edit));
            livingCustomerPhone = et2.getText().toString();
            if (StringUtils.isEmpty(et2.getText().toString())) {
                DG_Toast.show("请填写入住人联系方式");
                return;
            }
            // The phone number must be exactly 11 characters long. Its content is not checked.
            if (livingCustomerPhone.length() != 11) {
                DG_Toast.show("请填正确的联系方式");
                return;
            }
            EditText et4 = ((EditText) view4.findViewById(R.id.tv_subhead_edit));
            livingCustomerCardNum = et4.getText().toString();
            if (StringUtils.isEmpty(et4.getText().toString())) {
                DG_Toast.show("请输入证件号");
                return;
            }
            // Length rules per card index: index 0 rejects more than 18 characters, index 1
            // rejects fewer than 5, index 2 needs 8 to 10, and index 3 needs 9 to 11.
            switch (zhenjiangleixing_feichengzuren) {
                case 0:
                    if (livingCustomerCardNum.length() > 18) {
                        DG_Toast.show("请输入正确的身份证号码");
                        return;
                    }
                    break;
                case 1:
                    if (livingCustomerCardNum.length() < 5) {
                        DG_Toast.show("请输入正确的护照号码");
                        return;
                    }
                    break;
                case 2:
                    if (!(livingCustomerCardNum.length() >= 8 && livingCustomerCardNum.length() <= 10)) {
                        DG_Toast.show("请输入正确的台胞证号码");
                        return;
                    }
                    break;
                case 3:
                    if (!(livingCustomerCardNum.length() >= 9 && livingCustomerCardNum.length() <= 11)) {
                        DG_Toast.show("请输入正确的港澳通行证号码");
                        return;
                    }
                    break;

            }
        } else {
            // The tenant's card type is not checked, because initView has already set it to a
            // non-negative index.
            if (chengzurenGender == -1) {
                DG_Toast.show("请选择性别");
                return;
            }
            if (jiguan01_chengzuren == -1) {
                DG_Toast.show("请选择籍贯");
                return;
            }
            if (selectedImage == null) {
                DG_Toast.show("请上传证件照正面");
                return;
            }
            gender = chengzurenGender == 0 ? "FEMALE" : "MALE";
            switch (zhenjiangleixing_chengzuren) {
                case 0:
                    livingCustomerCardType = 1;
                    break;
                case 1:
                    livingCustomerCardType = 2;
                    break;
                case 2:
                    livingCustomerCardType = 4;
                    break;
                case 3:
                    livingCustomerCardType = 5;
                    break;
                default:
                    break;
            }
            livingCustomerName = zuKeInfoBean.getName();
            livingCustomerPhone = zuKeInfoBean.getPhone();
            livingCustomerCardNum = zuKeInfoBean.getIdcardNum();

        }
        String cityID = "";
        String cityName = "";
        String proID = "";
        String proName = "";
        String _address = address;
        String _contractId = contractId;
        String _customerId = zuKeInfoBean.getCustomerId();

        // The province comes from jiguan01 and the city from jiguan02 within that province. When
        // the province has no cities, the city id and name stay empty strings. jiguan01 stays -1
        // until the picker listener installed by initSelectOption fires, so these lookups only run
        // once locationBean is set.
        if (isSelf) {
            proName = locationBean.getProviceList().get(jiguan01_chengzuren).getProvinceName();
            proID = locationBean.getProviceList().get(jiguan01_chengzuren).getProId() + "";
            if (locationBean.getProviceList().get(jiguan01_chengzuren).getCityList() != null && locationBean.getProviceList().get(jiguan01_chengzuren).getCityList().size() > 0) {
                cityName = locationBean.getProviceList().get(jiguan01_chengzuren).getCityList().get(jiguan02_chengzuren).getCityName();
                cityID = locationBean.getProviceList().get(jiguan01_chengzuren).getCityList().get(jiguan02_chengzuren).getCityId() + "";
            }
        } else {
            proName = locationBean.getProviceList().get(jiguan01_feichengzuren).getProvinceName();
            proID = locationBean.getProviceList().get(jiguan01_feichengzuren).getProId() + "";
            if (locationBean.getProviceList().get(jiguan01_feichengzuren).getCityList() != null && locationBean.getProviceList().get(jiguan01_feichengzuren).getCityList().size() > 0) {
                cityName = locationBean.getProviceList().get(jiguan01_feichengzuren).getCityList().get(jiguan02_feichengzuren).getCityName();
                cityID = locationBean.getProviceList().get(jiguan01_feichengzuren).getCityList().get(jiguan02_feichengzuren).getCityId() + "";
            }
        }
        // The second argument is passed as null. The confirmation dialog decides whether submit
        // runs.
        submitBean = new SubmitBean(_address, null, cityID, cityName, _contractId, _customerId, gender, livingCustomerCardNum, livingCustomerCardType, livingCustomerName, livingCustomerPhone, proID, proName);
        showDialog();


    }

    /**
     * Resolves the selected image to a file path, shows a loading dialog that cannot be cancelled,
     * and hands the bean and the path to UploadBitmapUtil along with the screen size. The result
     * comes back later as a message to handler.
     */
    private void submit(SubmitBean submitBean) {
        // The list is rebuilt on every submit, so only the current image is sent.
        mSelectPath.clear();
        // getAbsoluteImagePath queries the MediaStore DATA column for this URI.
        mSelectPath.add(getAbsoluteImagePath(selectedImage));
        Log.e("test", "********mSelectPath=" + mSelectPath.get(0));
        dialog = AppCommon.createLoadingDialog(this, "");
        dialog.setCancelable(false);
        dialog.show();
        UploadBitmapUtil uploadBitmapUtil = new UploadBitmapUtil(DisplayUtils.getScreenWidthPixels(this), DisplayUtils.getScreenHeightPixels(this), submitBean, UploadBitmapUtil.MODULE_ZUKEJINFO);
        uploadBitmapUtil.send_content(handler, mSelectPath, "");
    }

    @OnClick({R.id.chengzuren, R.id.qitaren})
    public void onClick(View view) {
        // Each mode keeps its own fields, so switching back restores the choices made earlier in
        // that mode.
        switch (view.getId()) {
            case R.id.chengzuren:
                InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                // The keyboard is hidden and the scroll view is moved back near its top when the
                // screen returns to the tenant mode.
                imm.hideSoftInputFromWindow(parentView.getWindowToken(), 0);
                scrollview.scrollTo(10, 10);
                isSelf = true;
                changeSate(isSelf);
                break;
            case R.id.qitaren:
                isSelf = false;
                changeSate(isSelf);
                break;
            default:
                break;
        }
    }

    /**
     * 改变入住人状态
     */
    private void changeSate(boolean cmd) {
        // Puts the choice drawable on the right of the selected mode's label and the unselected
        // drawable on the other, then rebuilds the rows for that mode.
        Drawable choice_drawable = ContextCompat.getDrawable(this, R.mipmap.choice_button);
        Drawable un_choice_drawable = ContextCompat.getDrawable(this, R.mipmap.un_choice_button);
        if (cmd) {
            self.setCompoundDrawablesWithIntrinsicBounds(null, null, choice_drawable, null);
            qita.setCompoundDrawablesWithIntrinsicBounds(null, null, un_choice_drawable, null);
        } else {
            qita.setCompoundDrawablesWithIntrinsicBounds(null, null, choice_drawable, null);
            self.setCompoundDrawablesWithIntrinsicBounds(null, null, un_choice_drawable, null);
        }
        setItem(cmd);
    }

    /**
     * Rebuilds the six rows for the given mode in the order the click positions rely on. Chosen
     * values are shown, and unset ones show the "请选择" or "请输入" placeholders. If zuKeInfoBean is
     * null, the list is only cleared and the adapter is not notified.
     */
    private void setItem(boolean isSelf) {
        MyinfoItems.clear();
        if (zuKeInfoBean != null) {
            if (isSelf) {
                MyinfoItems.add(new MyinfoItem(false, true, true, false, "", "入住人姓名", zuKeInfoBean.getName(), "", R.drawable.push_icon_app_small_1,3));
                if (chengzurenGender != -1) {
                    MyinfoItems.add(new MyinfoItem(false, false, true, false, "", "性别", getResources().getStringArray(R.array.gender)[chengzurenGender], "", R.drawable.push_icon_app_small_1,3));
                } else {
                    MyinfoItems.add(new MyinfoItem(false, false, true, false, "", "性别", "请选择", "", R.drawable.push_icon_app_small_1,3));
                }
                MyinfoItems.add(new MyinfoItem(false, false, false, false, "", "联系方式", zuKeInfoBean.getPhone(), "", R.drawable.push_icon_app_small_1,3));
                MyinfoItems.add(new MyinfoItem(false, true, true, false, "", "证件类型", zuKeInfoBean.getCardTypeDesc(), "", R.drawable.push_icon_app_small_1,3));
                // 证件号只显示首位和末三位
                String idcardNum =zuKeInfoBean.getIdcardNum().substring(0,1)+"************"+zuKeInfoBean.getIdcardNum().substring(zuKeInfoBean.getIdcardNum().length()-3,zuKeInfoBean.getIdcardNum().length());
                MyinfoItems.add(new MyinfoItem(false, false, true, false, "", "证件号", idcardNum, "", R.drawable.push_icon_app_small_1,3));
                if (jiguan01_chengzuren != -1) {
                    // The text joins the province name with the chosen city name, or shows the
                    // province alone when that province has no cities.
                    MyinfoItems.add(new MyinfoItem(false, false, false, false, "", "籍贯", options1Items.get(jiguan01_chengzuren) + (options2Items.get(jiguan01_chengzuren).size() > 0 ? options2Items.get(jiguan01_chengzuren).get(jiguan02_chengzuren) : ""), "", R.drawable.push_icon_app_small_1,3));
                } else {
                    MyinfoItems.add(new MyinfoItem(false, false, false, false, "", "籍贯", "请选择", "", R.drawable.push_icon_app_small_1,3));
                }

            } else {
                MyinfoItems.add(new MyinfoItem(false, true, true, false, "", "入住人姓名", "请输入", "", R.drawable.push_icon_app_small_1,3));
                if (feichengzurenGender != -1) {
                    MyinfoItems.add(new MyinfoItem(false, false, true, false, "", "性别", getResources().getStringArray(R.array.gender)[feichengzurenGender], "", R.drawable.push_icon_app_small_1,3));
                } else {
                    MyinfoItems.add(new MyinfoItem(false, false, true, false, "", "性别", "请选择", "", R.drawable.push_icon_app_small_1,3));
                }
                MyinfoItems.add(new MyinfoItem(false, false, false, false, "", "联系方式", "请输入", "", R.drawable.push_icon_app_small_1,3));
                MyinfoItems.add(new MyinfoItem(false, true, true, false, "", "证件类型", "请选择", "", R.drawable.push_icon_app_small_1,3));
                MyinfoItems.add(new MyinfoItem(false, false, true, false, "", "证件号", "请输入", "", R.drawable.push_icon_app_small_1,3));
                // The other occupant's native place row shows the stored choice once a city index
                // has been set, and otherwise shows the placeholder.
                if (jiguan02_feichengzuren != -1) {
                    MyinfoItems.add(new MyinfoItem(false, false, false, false, "", "籍贯", options1Items.get(jiguan01_feichengzuren) + (options2Items.get(jiguan01_feichengzuren).size() > 0 ? options2Items.get(jiguan01_feichengzuren).get(jiguan02_feichengzuren) : ""), "", R.drawable.push_icon_app_small_1,3));
                } else {
                    MyinfoItems.add(new MyinfoItem(false, false, false, false, "", "籍贯", "请选择", "", R.drawable.push_icon_app_small_1,3));
                }
            }
            // Tells the adapter which mode the rows belong to before it redraws them.
            adapter.setCmd(isSelf);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 选择性别或证件类型弹框
     *
     * @param position
     */
    private void showSingleChoice(final int position) {
        // Opens a single-choice list for the gender row (position 1) or the card type row
        // (position 3). The checked entry is the current mode's stored index, and -1 shows no
        // entry checked. Each choice updates the row's text at once and then closes the dialog.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        if (position == 1) {
            int seletor = isSelf? chengzurenGender:feichengzurenGender;
            builder.setSingleChoiceItems(R.array.gender, seletor, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            String hoddy = getResources().getStringArray(R.array.gender)[which];
                                            adapter.getItem(position).setSubhead(hoddy);
                                            adapter.notifyDataSetChanged();
                                            // The stored value depends on the entry's text, not on
                                            // its position: "男" stores 1 and any other entry
                                            // stores 0.
                                            if (hoddy.equals("男")) {
                                                if (isSelf) {
                                                    chengzurenGender = 1;
                                                } else {
                                                    feichengzurenGender = 1;
                                                }
                                            } else {
                                                if (isSelf) {
                                                    chengzurenGender = 0;
                                                } else {
                                                    feichengzurenGender = 0;
                                                }
                                            }
                                            dialog.dismiss();
                                        }
                                    }
            );
        } else if (position == 3) {
            // The card type is stored as the chosen index itself. checkSubmit converts it into a
            // code later.
            int seletor = isSelf? zhenjiangleixing_chengzuren:zhenjiangleixing_feichengzuren;
            builder.setSingleChoiceItems(R.array.idcard, seletor, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (isSelf) {
                                                zhenjiangleixing_chengzuren = which;
                                            } else {
                                                zhenjiangleixing_feichengzuren = which;
                                            }
                                            adapter.getItem(position).setSubhead(getResources().getStringArray(R.array.idcard)[which]);
                                            adapter.notifyDataSetChanged();
                                            dialog.dismiss();
                                        }
                                    }
            );
        }
        builder.create().show();
    }

    /**
     * When there is no network this only shows a warning. The request is still sent.
     */
    private void loadData() {
        if (!NetworkUtils.isNetWorkAvailable(this)) {
            DG_Toast.show("天哪，网络没有连接");
        }
        httpPost();
    }

    /**
     * 获取省市数据
     */
    public void httpPost() {
        // Posts with no parameters and expects a LocationBean. On success the picker is filled.
        List<OkHttpClientManager.Param> params = new ArrayList<>();
        OkHttpClientManager.postAsyn("http://app.example/api/common/0321", params, new MyResultCallback<LocationBean>() {
            @Override
            public void onError(Request request, String msg, Exception e) {
                e.printStackTrace();
                // A non-empty error body is parsed as JSON, and its "code" is shown. A body that
                // is not a JSON object, or that has no code, shows the retry toast instead. A null
                // or empty body shows nothing.
                if (msg != null) {
                    try {
                        if (msg.length() > 0) {
                            JSONTokener jsonParser = new JSONTokener(msg);
                            JSONObject json = (JSONObject) jsonParser.nextValue();
                            String code = json.getString("code");
                            DG_Toast.show("服务器错误" + code);
                        }
                    } catch (Exception ex) {
                        DG_Toast.show("数据异常，请重试");
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(LocationBean bean) {
                // A null bean is ignored, so the picker stays empty and no native place can be
                // chosen.
                if (bean != null) {
                    initSelectOption(bean);
                }
            }
        });
    }

    /**
     * Stores the bean and builds the two parallel picker lists from it, one entry per province.
     */
    private void initSelectOption(LocationBean bean) {
        options1Items.clear();
        options2Items.clear();
        locationBean=bean;
        for (ProviceListBean item : bean.getProviceList()) {
            options1Items.add(item.getProvinceName());
            // A province without cities still gets an empty list, so index i keeps pointing at the
            // same province in both lists.
            if (item.getCityList() != null && item.getCityList().size() > 0) {
                ArrayList<String> options2Items_01=new ArrayList<>();
                for (CityBean itemSup : item.getCityList()) {
                    options2Items_01.add(itemSup.getCityName());
                }
                options2Items.add(options2Items_01);
            }else {
                options2Items.add(new ArrayList<String>());
            }
        }
        // The picker starts on the first province and its first city.
        pwOptions.setPicker(options1Items, options2Items,true);
        pwOptions.setSelectOptions(0,0);
        pwOptions.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                // The chosen indices go to the current mode's fields. Row 5 shows the chosen place
                // straight away, without a full rebuild.
                if (isSelf) {
                    jiguan01_chengzuren = options1;
                    jiguan02_chengzuren = options2;
                } else {
                    jiguan01_feichengzuren = options1;
                    jiguan02_feichengzuren = options2;
                }
                if(options2Items.get(options1)!=null&&options2Items.get(options1).size()>0){
                    adapter.getItem(5).setSubhead(options1Items.get(options1)+options2Items.get(options1).get(options2));
                }else {
                    adapter.getItem(5).setSubhead(options1Items.get(options1));
                }

                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.shangchuan)
    public void onClick() {
        DIALOG_showSelectPic();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the previous image in place. The gallery returns its URI in
        // data, while the camera wrote to photoCamare.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == INTENT_PHTOT) {
                selectedImage = data.getData();
            } else if (requestCode == INTENT_CAMERA) {
                selectedImage = photoCamare;
            }
            if (selectedImage != null) {
                // Hides the placeholder and loads a preview of the image with Glide.
                xuanze.setVisibility(View.GONE);
                Glide.with(this).load(selectedImage).into(image_shenfen);
            }
        }
    }

    /**
     * 选择相册或者照相
     */
    private void DIALOG_showSelectPic() {
        // The dialog is shown first, and only then are its window's width, gravity and content
        // replaced. The window stretches to the full screen width and sits at the bottom.
        final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(this).create();
        alertDialog.show();
        Window win = alertDialog.getWindow();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        android.view.WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = d.getWidth() * 1; // 宽度为屏幕宽度
        win.setGravity(Gravity.BOTTOM);
        win.setAttributes(lp);
        win.setContentView(R.layout.item_popupwindows);
        Button cancelBtn = (Button) win.findViewById(R.id.item_popupwindows_cancel); // 取消按钮
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });

        // Each button starts its action and then closes the dialog.
        Button camera_phone = (Button) win.findViewById(R.id.item_popupwindows_Photo); // 从手机相册获取
        camera_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photo();
                alertDialog.cancel();
            }
        });
        Button camera_camera = (Button) win.findViewById(R.id.item_popupwindows_camera);// 拍照按钮
        camera_camera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                camera();
                alertDialog.cancel();

            }
        });
    }

    /**
     * 拍照
     */
    private void camera() {
        // AppCommon.setCutUriImage creates the target URI. It is kept in the static field before
        // the camera starts, so onActivityResult can read it back.
        photoCamare = AppCommon.setCutUriImage(this, null);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoCamare);
        startActivityForResult(intent, INTENT_CAMERA);
    }

    /**
     * 相册
     */
    private void photo() {

        // Asks the system to pick an image from the internal MediaStore images collection.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.INTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, INTENT_PHTOT);

    }

    /**
     * 获取绝对路径
     *
     * @param uri
     * @return
     */
    public String getAbsoluteImagePath(Uri uri) {
        // Returns the DATA path from the first row of the query for this URI. managedQuery leaves
        // managing the cursor to the activity.
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }


    private void createHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The loading dialog is dismissed for every message before the message is handled.
                if (dialog != null)
                    dialog.dismiss();
                // 1 means success: it returns RESULT_OK and closes the screen. 2 and 3 show fixed
                // or server-supplied messages, 4 and 5 are ignored, and any other message shows
                // its obj if one is present.
                switch (msg.what) {
                    case 1:
                        DG_Toast.show("提交成功");
                        setResult(RESULT_OK);
                        finish();
                        break;
                    case 2:
                        DG_Toast.show("发表内容不能为空");
                        break;
                    case 3:
                        String tag = (String) msg.obj;
                        if (StringUtil.isBlank(tag)) {
                            DG_Toast.show("提交失败，请重试");
                        } else {
                            DG_Toast.show(tag);
                        }
                        break;
                    case 4:
                    case 5:
                        break;
                    default:
                        if (msg.obj != null)
                            DG_Toast.show(msg.obj + "");
                }
            }
        };
    }

    public void showDialog() {
        // This dialog is a local variable, separate from the dialog field, which holds the loading
        // dialog that the handler dismisses.
        final Dialog dialog = new android.app.AlertDialog.Builder(this).create();
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_layout, null);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.getWindow().setContentView(v);
        TextView cancle = (TextView) v.findViewById(R.id.cancle);
        TextView ok = (TextView) v.findViewById(R.id.ok);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK closes the confirmation dialog and then uploads the bean that checkSubmit
                // built.
                dialog.dismiss();
                submit(submitBean);
            }
        });
    }
}
