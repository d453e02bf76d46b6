/*
 * Read-only screen for one occupant, who is passed as a Serializable LivingCustomerListBean under
 * the "zukeinfo" extra. ButterKnife binds the views before initView runs. initView then sets the
 * adapter, adds six rows through loadData, and loads the ID image URL into image_shenfen with
 * Glide.
 */
package wj.retroaction.app.activity.module.mine.Contract;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseActivity;
import wj.retroaction.app.activity.module.mine.MyinfoItem;
import wj.retroaction.app.activity.utils.TitleBuilder;
import wj.retroaction.app.activity.widget.WrapHeightListView;

public class RuZhuRenInfoActivity extends BaseActivity {
    /**
     * Package-visible because the generated binder assigns these fields directly.
     */
    @Bind(R.id.image_shenfen)
    ImageView image_shenfen;

        @Bind(R.id.lv_contract_detail)
        WrapHeightListView lv_contract_detail;

    private RuZhuRenInfoAdapter adapter;

    private List<MyinfoItem> MyinfoItems = new ArrayList<MyinfoItem>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ruzhuren_info_layout);
        ButterKnife.bind(this);
        initView();
    }

    // 初始数据
    private void loadData(LivingCustomerListBean zuKeInfoBean) {

        // Rows one and four start groups (second flag true). Unlike the leaseholder screen, the ID
        // number is shown unmasked. Native place joins the province and city names with no
        // separator.
        MyinfoItems.add(new MyinfoItem(false, true, true, false, "", "入住人姓名", zuKeInfoBean.getName(), "", R.drawable.push_icon_app_small_1, 3));
        MyinfoItems.add(new MyinfoItem(false, false, false, false, "", "性别", getGender(zuKeInfoBean.getGender()), "", R.drawable.push_icon_app_small_1, 3));
        MyinfoItems.add(new MyinfoItem(false, false, false, false, "", "联系方式", zuKeInfoBean.getPhone(), "", R.drawable.push_icon_app_small_1, 3));
        MyinfoItems.add(new MyinfoItem(false, true, true, false, "", "证件类型", zuKeInfoBean.getCardTypeDesc(), "", R.drawable.push_icon_app_small_1, 3));
        MyinfoItems.add(new MyinfoItem(false, false, false, false, "", "证件号", zuKeInfoBean.getIdcardNum(), "", R.drawable.push_icon_app_small_1, 3));
        MyinfoItems.add(new MyinfoItem(false, false, false, false, "", "籍贯", zuKeInfoBean.getProvinceName()+zuKeInfoBean.getCityName() , "", R.drawable.push_icon_app_small_1, 3));
        adapter.notifyDataSetChanged();
        }

    /**
     * 初始化视图
     */
    private void initView() {
        new TitleBuilder(this).setTitleText("入住人信息").setLeftImage(R.drawable.back).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        }).build();
        Intent intent = getIntent();
        // The adapter must exist before loadData, because loadData ends with notifyDataSetChanged.
        adapter = new RuZhuRenInfoAdapter(this, MyinfoItems);
        lv_contract_detail.setAdapter(adapter);
        // The extra is required; if it is absent, loadData dereferences null.
        LivingCustomerListBean zuKeInfoBean = (LivingCustomerListBean) intent.getSerializableExtra("zukeinfo");
        loadData(zuKeInfoBean);
        Glide.with(this).load(zuKeInfoBean.getIdcardNumUrl()).into(image_shenfen);


    }
    /**
     * Only the exact string "MALE" maps to 男 (male); any other value, including lowercase or
     * empty, maps to 女 (female), and a null value throws.
     */
    private String getGender(String gender){
        return gender.equals("MALE")?"男":"女";
    }
}
