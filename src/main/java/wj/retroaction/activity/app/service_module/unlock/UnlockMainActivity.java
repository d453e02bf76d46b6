/*
 * Shows the smart locks of a renter's houses as swipeable pages with dot indicators, and lets the
 * user switch houses from a dropdown under the title. initUiAndListener asks UnlockPresenter for
 * the house-and-lock list only when the stored user is a renter. The presenter answers through
 * getAddressListSuccess, which fills the title and the dropdown entries and builds the pages for
 * the first house. Picking another house in onPopItemClick stores it in mClickHouseBean and
 * requests its locks, which come back through getLockListByContractNumSuccess. Both paths end in
 * initLockList, which refills mTabContents, hands it to GoogleMusicAdapter with a fresh timestamp
 * and rebuilds the indicator dots.
 */
package wj.retroaction.activity.app.service_module.unlock;

import activity.app.retroaction.wj.listpopwindow.ListPopWindowDropDown;
import activity.app.retroaction.wj.listpopwindow.PopBean;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.github.mzule.activityrouter.annotation.Router;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import wj.retroaction.activity.app.service_module.unlock.bean.HouseAndLockBean;
import wj.retroaction.activity.app.service_module.unlock.bean.LockManageBaseBean;
import wj.retroaction.activity.app.service_module.unlock.bean.ObjHouseBean;
import wj.retroaction.app.activity.service_module.lock.bean.ObjLockBean;
import wj.retroaction.activity.app.service_module.unlock.page.UnlockInfoFragment;
import wj.retroaction.activity.app.servicemodule.R;

@IshangzuApi(openAnimation = -1)
@Router(value ={"scheme://service/unlock_main_activity"})

public class UnlockMainActivity extends BaseActivity<UnlockPresenter> implements UnlockView, ListPopWindowDropDown.OnPopItemClickListener {


    private static final String TAG = "DoorLock_page";
    // Title bar handed in by initToolBar, kept so later callbacks can change the middle title, the
    // subtitle and the arrow drawable.
    TitleBuilder mTitleBuilder;

    ViewPager viewPager;//显示锁的页面
    LinearLayout viewGroup;//指示器
    // One dot per lock page, in page order, so onPageSelected can look up a dot by page position.
    private List<ImageView> imageViewList = new ArrayList<>(); //指示器集合

    // Page fragments shown by the pager; this same list object is passed to the adapter, so
    // clearing or refilling it changes what the adapter holds.
    private List<Fragment> mTabContents = new ArrayList<Fragment>();

    GoogleMusicAdapter mAdapter;
    // Houses from the last address-list answer; its order matches pops, so a dropdown position
    // picks the same house here.
    List<ObjHouseBean> mObjHouseBeanList;

    @Inject
    UnlockPresenter unlockPresenter;
    @Inject
    UserStorage mUserStorage;

    // Set by onPopItemClick before the lock request goes out, because
    // getLockListByContractNumSuccess builds the pages from this house.
    ObjHouseBean mClickHouseBean; //点击的房屋bean

    @Override
    public void initInjector() {
        // Builds the activity's Dagger component with an UnlockModule that wraps this activity as
        // the UnlockView, then fills the @Inject fields.
        DaggerUnlockComponent.builder().applicationComponent(getApplicationComponent()).unlockModule(new UnlockModule(this)).build().inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setLeftText("取消").setMiddleTitleText("智能门锁");
        this.mTitleBuilder = mTitleBuilder;
    }

    /**
     * 指示器
     *
     * @param size ：指示器的数量
     */
    private void initIndicator(int size) {
        // Starts from an empty dot row and list, so a repeated call does not stack dots left from
        // a previous house.
        viewGroup.removeAllViews();
        imageViewList.clear();

        // A single page gets no dots. Any other size, zero included, shows the row and adds that
        // many 10 by 10 pixel dots, each with a 10-pixel left margin, and the first is drawn
        // selected to match page 0.
        if (size == 1) {
            viewGroup.setVisibility(View.GONE);
        } else {
            viewGroup.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            margin.setMargins(10, 0, 0, 0);
            for (int i = 0; i < size; i++) {
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(10, 10));

                if (i == 0) {
                    imageView.setBackgroundResource(R.mipmap.viewpager_indicator_selete);
                } else {
                    imageView.setBackgroundResource(R.mipmap.viewpager_indicator_unselete);
                }

                viewGroup.addView(imageView, margin);
                imageViewList.add(imageView);
                // A page listener is registered for each dot created. On selection it marks every
                // dot selected and then resets all but the one at the selected position; for
                // example, position 2 of 3 pages leaves only dot 2 selected.
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        for (int i = 0; i < imageViewList.size(); i++) {

                            imageViewList.get(i).setBackgroundResource(R.mipmap.viewpager_indicator_selete);
                            if (position != i) {
                                imageViewList.get(i).setBackgroundResource(R.mipmap.viewpager_indicator_unselete);
                            }
                        }

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        }

    }

    private void initAdapter() {
        mAdapter = new GoogleMusicAdapter(getSupportFragmentManager(), mTabContents);

    }

    // Pager adapter over the current fragment list that also passes a timestamp to every page it
    // attaches.
    class GoogleMusicAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        private long systemTime;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The cast requires every fragment in the list to be an UnlockInfoFragment. The time
            // is set on each attach, including fragments the manager reattaches, so every page
            // sees the time of the last setList.
            UnlockInfoFragment itemFragment = (UnlockInfoFragment) super.instantiateItem(container, position);
            itemFragment.setSystemTime(systemTime);
            return itemFragment;
        }

        public GoogleMusicAdapter(FragmentManager fm, List<Fragment> fragment) {
            super(fm);
            this.fragments = fragment;
        }

        @Override
        public Fragment getItem(int position) {

            return fragments.get(position);
        }

        @Override
        public long getItemId(int position) {

            // The fragment's hash code serves as its item id, so a new fragment instance at the
            // same position gets a new id and the manager creates it rather than reusing the old
            // tagged one.
            return fragments.get(position).hashCode();
        }

        @Override
        public int getCount() {

            return fragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE for every object makes notifyDataSetChanged drop all current
            // pages and rebuild them from the list.
            return POSITION_NONE;

        }

        /**
         * The list and the time are swapped together before notifying, so the rebuilt pages get
         * the new time through instantiateItem.
         */
        public void setList(List<Fragment> list, long currentTime) {
            this.fragments = list;
            this.systemTime = currentTime;
            notifyDataSetChanged();
        }

    }

    @Override
    public void initUiAndListener() {
        viewPager = $(R.id.guidePages);
        viewGroup = $(R.id.viewGroup); //指示器

        // Only a renter flag of 1 fetches the list; any other value gets the empty view and sends
        // no request.
        if (mUserStorage.getIsRenter() == 1) { //租客
            unlockPresenter.getAddresslist();
        } else { //非租客，无权访问智能门锁
            showEmptyView("您暂无可享受的智能门锁", R.mipmap.icon_no_date_baoxiu);
        }

        // The adapter is attached in both cases, starting over the empty mTabContents, so later
        // setList calls have a pager to refresh.
        initAdapter();
        viewPager.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_unlock_by_remote;
    }


    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                finish();
                break;
            case MIDDLE:
                // Opening the dropdown flips the arrow to the up icon; onPopWindowDisMissListener
                // flips it back.
                mTitleBuilder.setSubTitleRightDrawable(R.mipmap.icon_pop_up);
                // pops is filled only when more than one house came back; with one house the
                // middle title is disabled and cannot reach this branch.
                showBottomMenu(getTitleView(), pops); //智能门锁管理中心。切换房间的时候
                break;
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.unlock_rootview);
    }

    /**
     * 重新加载
     */
    @Override
    public void onReloadClicked() {
        super.onReloadClicked();
        // Repeats the first fetch after an error or empty view.
        unlockPresenter.getAddresslist();
    }

    /**
     * 成功获取地址
     *
     * @param object
     */
    @Override
    public void getAddressListSuccess(Object object) {
        setToolBarVisible(View.VISIBLE);
        HouseAndLockBean houseAndLockBean = (HouseAndLockBean) object;
        // Kept for onPopItemClick, which maps a dropdown position to a house in this list.
        mObjHouseBeanList = houseAndLockBean.getObjHouse(); //设置地址列表

        //设置地址
        if (houseAndLockBean.getObjHouse().size() == 1) { //数据长度为1的时候，不可点击
            // The presenter reports success only with at least one house, so index 0 exists. A
            // label joins premises, building and unit with dashes and appends the room number to
            // the house number; for example, "P", "3", "2", "101", "A" gives "P-3-2-101A".
            ObjHouseBean bean = houseAndLockBean.getObjHouse().get(0);
            String title = bean.getPremName() + "-" + bean.getBuildingName() + "-" + bean.getUnitName() + "-" + bean.getHouseNo() + bean.getRoomNum();
            mTitleBuilder.setMiddleTitleText(title);
            mTitleBuilder.setMiddleTextViewEnabled(false);
        } else { //多条数据
            mTitleBuilder.setSubTitleRightDrawable(R.mipmap.icon_pop_down);
            mTitleBuilder.setMiddleTextViewEnabled(true);
            for (int i = 0; i < houseAndLockBean.getObjHouse().size(); i++) {
                ObjHouseBean bean = houseAndLockBean.getObjHouse().get(i);
                String title = bean.getPremName() + "-" + bean.getBuildingName() + "-" + bean.getUnitName() + "-" + bean.getHouseNo() + bean.getRoomNum();
                // The first entry starts selected, matching the lock pages built below for the
                // first house.
                if (i == 0) {
                    pops.add(new PopBean(title, true));
                } else {
                    pops.add(new PopBean(title, false));
                }
            }
            mTitleBuilder.setSubTitleText(pops.get(0).getTitle());
        }

        //设置锁的列表详情
        List<ObjLockBean> objLockBeanList = houseAndLockBean.getObjLock();
        //刚进入界面判断锁的列表时默认点击的是第一个房子的锁
        initLockList(mObjHouseBeanList.get(0), objLockBeanList);
    }


    /**
     * 获取地址失败
     */
    @Override
    public void getAddressListError() {
        // With no usable list there is nothing to switch to, so the title stops reacting to
        // clicks.
        mTitleBuilder.setMiddleTextViewEnabled(false);
    }

    /**
     * 设置锁的列表详情
     *
     * @param obj
     */
    @Override
    public void getLockListByContractNumSuccess(Object obj) {
        // The presenter passes the whole wrapper bean here, not its inner lock list.
        LockManageBaseBean lockManageBaseBean = (LockManageBaseBean) obj;
        List<ObjLockBean> objLockBeanList = lockManageBaseBean.getObj();
        //设置锁详情
        initLockList(mClickHouseBean, objLockBeanList);

    }

    // Builds one page per lock of houseBean; all pages share the house's pass-lock value, password
    // flags, contract number and rental type.
    private void initLockList(ObjHouseBean houseBean, List<ObjLockBean> objLockBeanList) {

        //是否需要密码：远程开门标识为 0 时需要密码
        boolean isNeedPassword;

        // A remote-open flag of 0 makes every page ask for a password; any other value skips it.
        if (houseBean.getIsRemoteOpen() == 0) {
            isNeedPassword = true;//需要验证密码
        } else {
            isNeedPassword = false;
        }

        //是否有修改密码权限
        boolean isHavePassword = false;
        // Only "Y" grants password-change rights; "N" and any other value leave it false.
        if (houseBean.getIsHavePassWord().equals("Y")) {
            isHavePassword = true;//有修改密码权限
        } else if (houseBean.getIsHavePassWord().equals("N")) {
            isHavePassword = false;
        }


        // An empty or null lock list clears the current pages and dots.
        if (objLockBeanList != null && objLockBeanList.size() > 0) {
            //清空原有的Fragment
            mTabContents.clear();
            clearData();
            //添加新的Fragment
            for (int i = 0; i < objLockBeanList.size(); i++) {

                //0:为房间门锁,默认选中房间锁
                if (objLockBeanList.get(i).getType() == 0) {
                    // Type 0 locks go to the front so page 0 shows one. For example, types [1, 0,
                    // 2] become [0, 1, 2]; with several type 0 locks, the last one seen ends up
                    // first.
                    mTabContents.add(0, UnlockInfoFragment.getInstance(houseBean.getIsPassLock(), isNeedPassword, isHavePassword, houseBean.getContractNum(), houseBean.getRentalType(), objLockBeanList.get(i)));
                } else {
                    mTabContents.add(UnlockInfoFragment.getInstance(houseBean.getIsPassLock(), isNeedPassword, isHavePassword, houseBean.getContractNum(), houseBean.getRentalType(), objLockBeanList.get(i)));
                }
            }

            // The new timestamp reaches every rebuilt page through the adapter's instantiateItem.
            mAdapter.setList(mTabContents, System.currentTimeMillis());
            // The dot count equals the lock count, so a house with one lock shows no dots.
            initIndicator(objLockBeanList.size());

            // Returns to the first page, the one the first dot already marks as selected.
            viewPager.setCurrentItem(0);

        } else {
            mTabContents.clear();
            // With no locks the adapter drops every page, and initIndicator(0) empties the dot row
            // while leaving it visible.
            mAdapter.setList(mTabContents, System.currentTimeMillis());
            initIndicator(0);
        }

    }


    @Override
    public void getLockListByContractNumError() {

    }

    @Override
    public void getLockPassWordSuccess(Object obj) {

    }

    @Override
    public void getLockPassWordError() {

    }

    // Dropdown entries, one per house in mObjHouseBeanList order, filled by getAddressListSuccess.
    List<PopBean> pops = new ArrayList<>(); //切换房间的时候

    private void showBottomMenu(View view, List<PopBean> pops) {
        // The popup reports clicks to onPopItemClick and its dismissal to
        // onPopWindowDisMissListener on this activity.
        ListPopWindowDropDown popWindow = new ListPopWindowDropDown(mContext, this, null, view, pops, "", "");
        popWindow.showAsDropDown(getTitleView());
    }


    @Override
    public void onPopItemClick(View view, int position) {
        // position indexes both pops and mObjHouseBeanList, which were built in the same order.
        mTitleBuilder.setSubTitleText(pops.get(position).getTitle());
        mTitleBuilder.setSubTitleRightDrawable(R.mipmap.icon_pop_down);
        mClickHouseBean = mObjHouseBeanList.get(position);
        String contractNum = mClickHouseBean.getContractNum();
        String rentalType = mClickHouseBean.getRentalType();
        // The answer arrives in getLockListByContractNumSuccess, or as an empty or network-error
        // view shown by the presenter.
        unlockPresenter.getLockByContractNum(contractNum, rentalType); //点击房屋切换房屋地址信息
    }

    @Override
    public void onPopWindowDisMissListener() {
        mTitleBuilder.setSubTitleRightDrawable(R.mipmap.icon_pop_down);
    }


    // Removes every fragment in mTabContents from the fragment manager in one transaction, then
    // empties the list; with an empty list it does nothing.
    private void clearData() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        //将之前的碎片从事务中去除
        if (mTabContents.size() > 0) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment f : mTabContents) {
                ft.remove(f);
            }
            ft.commit();
            // Running the pending transaction at once makes the removal finish before new
            // fragments are added for the same positions.
            fragmentManager.executePendingTransactions();
            mTabContents.clear();
        }
    }

    @Override
    public String getActivityTag() {
        return TAG;
    }
}
