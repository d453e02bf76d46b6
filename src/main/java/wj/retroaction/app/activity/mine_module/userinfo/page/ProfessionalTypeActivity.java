/*
 * Two-level occupation picker: the left list holds first-level categories and the right list holds
 * the child tags of the selected category. The presenter loads the categories, and
 * showProfessionalTypeList fills both adapters, preselecting the tag passed in as
 * "professional_second_id" when it is found. Tapping a category only stages it in
 * mFirstSelectCode/mFirstSelectImg. Tapping a tag commits the category and tag into
 * mFirstCode/mFirstImg/mSecondCode/mSecondLabel and enables Save. Save either persists through the
 * presenter or returns the choice as an activity result, depending on the "type" parameter.
 */
package wj.retroaction.app.activity.mine_module.userinfo.page;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;
import com.android.baselibrary.widget.MRecylcer.mrecyclerview.IshangzuRecycler;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.github.mzule.activityrouter.annotation.Router;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import wj.retroaction.app.activity.mine_module.R;
import wj.retroaction.app.activity.mine_module.userinfo.adapter.ProfessionalTypeFirstAdapter;
import wj.retroaction.app.activity.mine_module.userinfo.adapter.ProfessionalTypeSecondAdapter;
import wj.retroaction.app.activity.mine_module.userinfo.bean.ProfessionalTypeFirstBean;
import wj.retroaction.app.activity.mine_module.userinfo.bean.ProfessionalTypeSecondBean;
import wj.retroaction.app.activity.mine_module.userinfo.ioc.DaggerUserInfoComponent;
import wj.retroaction.app.activity.mine_module.userinfo.ioc.UserInfoModule;
import wj.retroaction.app.activity.mine_module.userinfo.presenter.ProfessionalTypePresenter;
import wj.retroaction.app.activity.mine_module.userinfo.view.IProfessionalTypeView;

@Router("ishangzu://userinfo/professional_type_activity")
@IshangzuApi(openAnimation = -1,swipeback = false)
public class ProfessionalTypeActivity extends BaseActivity<ProfessionalTypePresenter> implements IProfessionalTypeView {

    /**
     * Values compared with the "type" parameter to pick what Save does.
     */
    private final String TYPE_USER_INFO = "type_user_info";
    private final String TYPE_PERFECT_INFO = "type_perfect_info";
    private IshangzuRecycler rv_professional_type_first;
    private IshangzuRecycler rv_professional_type_second;
    private ProfessionalTypeFirstAdapter mProfessionalTypeFirstAdapter;
    private ProfessionalTypeSecondAdapter mProfessionalTypeSecondAdapter;
    private List<ProfessionalTypeFirstBean> mFirstList = new ArrayList<>();
    private List<ProfessionalTypeSecondBean> mSecondList = new ArrayList<>();
    @Inject
    ProfessionalTypePresenter mProfessionalTypePresenter;

    /**
     * Committed selection fields, read by Save.
     */
    private String mFirstCode;
    private String mSecondCode;
    private String mFirstImg;
    private String mSecondLabel;
    /**
     * Category highlighted in the left list but not yet committed; it is copied to
     * mFirstCode/mFirstImg only when a tag is tapped.
     */
    private String mFirstSelectCode;
    private String mFirstSelectImg;
    private String mType;

    /**
     * Kept from initToolBar so setRightTitleEnable can toggle Save later; initToolBar must run
     * before any call to it.
     */
    private TitleBuilder mTitleBuilder;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_professionaltype_layout;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                finish();
                break;
            case RIGHT:
                // Save is disabled until a tag is committed or preselected, so the values sent
                // here come from one consistent choice.
                if (TYPE_USER_INFO.equals(mType)) {
                    mProfessionalTypePresenter.saveProfessionalType(mFirstImg, mSecondCode, mSecondLabel);
                } else if (TYPE_PERFECT_INFO.equals(mType)) {
                    // The caller reads these three extras from the result intent with RESULT_OK.
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("occupation_icon_url", mFirstImg);
                    bundle.putString("occupation_tag_id", mSecondCode);
                    bundle.putString("occupation_tag_name", mSecondLabel);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void initInjector() {
        DaggerUserInfoComponent.builder()
                .applicationComponent(getApplicationComponent())
                .userInfoModule(new UserInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("职业类型")
                .setLeftDrawable(R.mipmap.icon_title_back_black)
                .setRightText("保存");
        this.mTitleBuilder = mTitleBuilder;
    }


    @Override
    public void initUiAndListener() {
        // Seeds the previous choice so showProfessionalTypeList can find it. The default "" means
        // no preselection.
        mSecondCode = getParamsFromActivity("professional_second_id", "");
        mType = getParamsFromActivity("type", "");
        // Save starts disabled and is enabled by the preselection or by a tag tap.
        setRightTitleEnable(false);
        rv_professional_type_first = $(R.id.rv_professional_type_first);
        rv_professional_type_second = $(R.id.rv_professional_type_second);
        setAdapter();
        // Loading runs after setAdapter, because the result callback adds data to both adapters.
        mProfessionalTypePresenter.loadProfessionalTypeList();
    }

    private void setAdapter() {
        mProfessionalTypeFirstAdapter = new ProfessionalTypeFirstAdapter(mContext, R.layout.item_professional_type_first, mFirstList);
        mProfessionalTypeSecondAdapter = new ProfessionalTypeSecondAdapter(this, R.layout.item_professional_type_second, mSecondList);
        rv_professional_type_first.setLayoutManager(new LinearLayoutManager(mContext));
        rv_professional_type_first.setAnimAdapter(mProfessionalTypeFirstAdapter, 3);
        rv_professional_type_second.setLayoutManager(new LinearLayoutManager(mContext));
        rv_professional_type_second.setAnimAdapter(mProfessionalTypeSecondAdapter, 3);
        mProfessionalTypeFirstAdapter.setOnItemClickListener(new IshangzuRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only stages the category and swaps the right list. mSecondList is reassigned so
                // the tag click handler indexes the same list that is shown.
                mFirstSelectCode = mFirstList.get(position).getOccupation_tag_id();
                mFirstSelectImg = mFirstList.get(position).getIcon_url();
                mProfessionalTypeFirstAdapter.setFirstCode(mFirstSelectCode);
                mSecondList = mFirstList.get(position).getChildrenlist();
                mProfessionalTypeSecondAdapter.setData(mSecondList);
            }
        });
        mProfessionalTypeSecondAdapter.setOnItemClickListener(new IshangzuRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tag tap commits the staged category together with the tag, so the saved icon
                // always belongs to the category of the tapped tag.
                mFirstCode = mFirstSelectCode;
                mFirstImg = mFirstSelectImg;
                mSecondCode = mSecondList.get(position).getOccupation_tag_id();
                mSecondLabel = mSecondList.get(position).getTag_name();
                mProfessionalTypeSecondAdapter.setSecondCode(mSecondCode);
                setRightTitleEnable(true);
            }
        });

    }

    /**
     * Enabled shows black, clickable text; disabled shows light-gray, unclickable text.
     */
    private void setRightTitleEnable(boolean enable) {
        if (enable) {
            mTitleBuilder.setRightTextClickEnable(true)
                    .setRightTextColor(ContextCompat.getColor(mContext,R.color.black_color));
        } else {
            mTitleBuilder.setRightTextClickEnable(false)
                    .setRightTextColor(ContextCompat.getColor(mContext,R.color.txt_light_gray));
        }
    }
    @Override
    protected View getLoadingTargetView() {
        return getContentView();
    }

    @Override
    protected ProfessionalTypePresenter getChildPresenter() {
        return mProfessionalTypePresenter;
    }

    @Override
    public void onReloadClicked() {
        // The retry button reloads the whole category list.
        mProfessionalTypePresenter.loadProfessionalTypeList();
    }

    @Override
    public void showProfessionalTypeList(List<ProfessionalTypeFirstBean> mTypes) {
        //默认加载上次选中
        int selectFirst = -1 ;
        int selectSecond = -1 ;
        // break leaves only the inner loop, so the outer loop keeps scanning. If the same tag id
        // appears under categories 0 and 2, selectFirst ends as 2.
        if (StringUtils.isNotEmpty(mSecondCode)){
            for (int i = 0; i<mTypes.size(); i++){
                for (int j=0; j<mTypes.get(i).getChildrenlist().size(); j++){
                    if (mSecondCode.equals(mTypes.get(i).getChildrenlist().get(j).getOccupation_tag_id())){
                        selectSecond = j;
                        selectFirst = i;
                        break;
                    }
                }
            }
        }
        mFirstList = mTypes;
        // Found: both levels are committed and highlighted, the right list shows that category's
        // tags, and Save is enabled.
        if (selectFirst != -1 && selectSecond != -1){
            mFirstCode = mTypes.get(selectFirst).getOccupation_tag_id();
            mFirstImg = mTypes.get(selectFirst).getIcon_url();
            mFirstSelectCode = mTypes.get(selectFirst).getOccupation_tag_id();
            mFirstSelectImg =  mTypes.get(selectFirst).getIcon_url();
            mSecondCode = mTypes.get(selectFirst).getChildrenlist().get(selectSecond).getOccupation_tag_id();
            mSecondLabel = mTypes.get(selectFirst).getChildrenlist().get(selectSecond).getTag_name();
            mProfessionalTypeFirstAdapter.addData(mTypes);
            mProfessionalTypeSecondAdapter.addData(mTypes.get(selectFirst).getChildrenlist());
            mSecondList = mTypes.get(selectFirst).getChildrenlist();
            mProfessionalTypeFirstAdapter.setFirstCode(mFirstCode);
            mProfessionalTypeSecondAdapter.setSecondCode(mSecondCode);
            setRightTitleEnable (true);
        }else {
            // Not found: the first category is committed and shown, no tag is highlighted, and
            // Save stays disabled. This expects at least one category, since get(0) throws on an
            // empty list.
            mFirstCode = mTypes.get(0).getOccupation_tag_id();
            mFirstImg = mTypes.get(0).getIcon_url();
            mFirstSelectCode = mTypes.get(0).getOccupation_tag_id();
            mFirstSelectImg =  mTypes.get(0).getIcon_url();
            mProfessionalTypeFirstAdapter.addData(mTypes);
            mProfessionalTypeSecondAdapter.addData(mTypes.get(0).getChildrenlist());
            mSecondList = mTypes.get(0).getChildrenlist();
            mProfessionalTypeFirstAdapter.setFirstCode(mFirstCode);
        }
    }

    @Override
    public void saveProfessionalTypeSuccess() {
        showTopTip("保存成功",R.mipmap.icon_tipview_success);
        // The one-second delay keeps the success tip visible before the screen closes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        },1000);
    }


    @Override
    public String getActivityTag() {
        return "MindData_Occupation_page";
    }
}
