/*
 * Shows one featured housing project: a header with title, image and up to three feature tabs,
 * above a paged, filterable list of houses. Startup asks the presenter for the project data, and
 * showSuccess fills the header, copies the project's location query into requestBean through
 * setParams, then calls refreshRecyclerView to load page 1. The rent, sort and more menus all
 * write into the one shared requestBean and refresh from page 1. Each load-more request from the
 * adapter fetches the next page until a response holds fewer than PAGE_SIZE rows. View clicks and
 * list item clicks are handed to AllClickSingleAspect, which decides whether onClickAround or
 * onItemClickAround runs.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.listener.OnItemClickListener;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.GetDevicedIDUtil;
import com.android.baselibrary.util.GlideUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.LocationManager;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.bean.findhouse.FindHouseDataBean;
import com.android.businesslibrary.bean.findhouse.FindHouseRequestBean;
import com.android.businesslibrary.event.HouseProjectEvent;
import com.android.businesslibrary.webview.WebNormalActivity;
import com.android.businesslibrary.widget.dropdownmenu.DropDownMenu;
import com.android.businesslibrary.widget.dropdownmenu.FindHouseMoreLayout2;
import com.android.businesslibrary.widget.dropdownmenu.FindHouseRentLayout;
import com.github.mzule.activityrouter.annotation.Router;
import com.google.gson.Gson;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.findhouse_module.R;
import wj.retroaction.app.activity.findhouse_module.findhouse.adapter.FindHouseAdapter;
import wj.retroaction.app.activity.findhouse_module.findhouse.bean.HouseProjectBean;
import wj.retroaction.app.activity.findhouse_module.findhouse.ioc.DaggerFindHouseComponent;
import wj.retroaction.app.activity.findhouse_module.findhouse.ioc.FindHouseModule;
import wj.retroaction.app.activity.findhouse_module.findhouse.presenter.FindHousePresenter;
import wj.retroaction.app.activity.findhouse_module.findhouse.view.FindHouseView;

/**
 * 精品房源界面
 */
@Router("ishangzu://findhouse/house_project_activity")
@IshangzuApi(openAnimation = 4)
public class HouseProjectActivity extends BaseActivity<FindHousePresenter>
		implements FindHouseView, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, DropDownMenu.IHideMenuListener, BaseQuickAdapter.RequestLoadMoreListener
{
	private static final String TAG = "HouseSpecial_page";
	private String mTitle;
	private static final String EXTRA_TITLE = "title";
	/**
	 * Project id from the launching extras; every project-data request sends it.
	 */
	private String mId;
	private static final String EXTRA_ID = "id";

	@Inject
	FindHousePresenter findHousePresenter;

	@Inject
	UserStorage mUserStorage;

	private SwipeRefreshLayout swipeLayout;
	/**
	 * True until the first showSuccess; it is passed with each project-data request and set back
	 * to true by onReloadClicked.
	 */
	private boolean mFirstLoad = true;
	private ImageView iv_house_project_img;
	private TextView tv_house_project_title;

	private TextView tv_house_project_local;

	private AppBarLayout appBarLayout;

	private LinearLayout ll_features; // 特色标签父布局
	private TextView tv_features1, tv_features2, tv_features3;
	private TextView tv_house_project_features;
	/**
	 * Label descriptions of the first three introduce entries; the tab click handlers swap them
	 * into tv_house_project_features.
	 */
	private String featuresStr1 = "", featuresStr2 = "", featuresStr3 = "";
	/**
	 * Entry count from the last success; the tab click handlers pick backgrounds by whether it is
	 * 2 or something else.
	 */
	private int featuresSize = 0;


	private DropDownMenu mDropDownMenu;
	/**
	 * Starts as an empty bean and is replaced in showSuccess; the map entry in onClickAround reads
	 * its obj and location list.
	 */
	private HouseProjectBean mHouseProjectBean = new HouseProjectBean();
	/**
	 * AppBarLayout reports 0 when fully expanded and a negative value once collapsed; the list
	 * scroll listener reads this copy.
	 */
	private double mVerticalOffset; // AppBarLayout偏移量位置

	/**
	 * These location fields are filled by setParams only for the project type that uses them and
	 * stay null otherwise; the map and web form URLs read them.
	 */
	private String mCityCode; // 城市编码
	private String mTrafficIds; // 地铁id
	private String mBizCircleId;// 商圈id
	private String mRadius; // 范围栏位

	private String mDistrictId;//区域id

	/**
	 * Rows per page, and the threshold in onLoadMoreRequested: a response shorter than this means
	 * there are no more pages.
	 */
	private static final int PAGE_SIZE = 10;
	View paget_no_data,page_network_error;
	RecyclerView mRecyclerView;
	/**
	 * True when the next house-list response replaces the list, false when it is appended.
	 */
	boolean isRefresh = true;
	/**
	 * Built once in the static initializer and reused for every click on this screen.
	 */
	private static JoinPoint.StaticPart onClickJoinPoint;
	private static JoinPoint.StaticPart itemClickJoinPoint;

	static {
		initJoinPoints();
	}

	/**
	 * Describes onClick and the item listener's SimpleOnItemClick as method executions, so each
	 * click can be given a join point carrying its signature.
	 */
	private static void initJoinPoints() { Factory factory = new Factory("HouseProjectActivity.java", HouseProjectActivity.class);onClickJoinPoint = factory
			.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
					"wj.retroaction.app.activity.findhouse_module.findhouse.page.HouseProjectActivity",
					"android.view.View", "v", "", "void"), 565);itemClickJoinPoint = factory
					.makeSJP("method-execution",
							factory.makeMethodSig("1", "SimpleOnItemClick",
									"wj.retroaction.app.activity.findhouse_module.findhouse.page.HouseProjectActivity$3",
									"com.android.baselibrary.recycleradapter.BaseQuickAdapter:android.view.View:int",
									"adapter:view:position", "", "void"), 291); }
	/**
	 * Headers, types and the views from initViewData line up by index: rent, sort, more.
	 */
	private String[] headers = { "租金", "排序", "更多" };
	private int[] types = { 4, 1, 4 };
	/**
	 * Sort labels; the chosen index picks the order fields in onSelectDefaultMenu and is sent as
	 * the analytics label.
	 */
	private String[] paixu = { "默认排序", "租金最低", "租金最高", "面积最小", "面积最大", };
	private String px = "";
	FindHouseMoreLayout2 layout_more;
	FindHouseRentLayout layout_rent;
	/**
	 * Wait before the next page is requested in onLoadMoreRequested.
	 */
	private int delayMillis = 1000;
	/**
	 * Chosen rent option and chosen sort index; -1 means no choice, which hideMenuListener shows
	 * as the unselected tab color.
	 */
	private int tabOnPositionTwo = -1;
	private int tabOnPositionThree=-1;

	/**
	 * Backing list shared with findHouseAdapter; getHouseInfoSuccess edits it in place and item
	 * clicks index into it.
	 */
	List<FindHouseDataBean> mListInfoItem = new ArrayList<>();
	FindHouseAdapter findHouseAdapter;
	/**
	 * Collects every filter, sort, location and paging field; every list request sends this one
	 * object.
	 */
	FindHouseRequestBean requestBean = new FindHouseRequestBean();
	/**
	 * Last applied more filters, restored into layout_more when that menu closes.
	 */
	private Map<String, String> mLstSelectTagMap = new HashMap<>();//已选择的标签

	@Override
	protected int getLayoutView() {
		return R.layout.activity_house_project;
	}

	@Override
	protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
		switch (clicked) {
			case LEFT:
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	protected FindHousePresenter getChildPresenter() {
		return findHousePresenter;
	}

	@Override
	public void initInjector() {
		DaggerFindHouseComponent.builder().applicationComponent(getApplicationComponent())
				.findHouseModule(new FindHouseModule(this)).build().inject(this);
	}

	@Override
	public void initToolBar(TitleBuilder mTitleBuilder) {
		// Both extras are read with an empty string as the default.
		mTitle = getParamsFromActivity(EXTRA_TITLE, "");
		mId = getParamsFromActivity(EXTRA_ID, "");
		mTitleBuilder.setMiddleTitleText(mTitle).setLeftDrawable(R.mipmap.icon_title_back_black);
	}

	/**
	 * Binds views, starts the project-data load and builds the drop-down menu, list, dividers and
	 * all listeners.
	 */
	@Override
	public void initUiAndListener() {
		swipeLayout = (SwipeRefreshLayout) $(R.id.swipeLayout);
		iv_house_project_img = (ImageView) $(R.id.iv_house_project_img);
		tv_house_project_local = (TextView) $(R.id.tv_house_project_local); // 地图找房入口
		tv_house_project_title = (TextView) $(R.id.tv_house_project_title);
		appBarLayout = (AppBarLayout) $(R.id.appbar_layout);
		ll_features = (LinearLayout) $(R.id.ll_features);
		tv_features1 = (TextView) $(R.id.tv_features1);
		tv_features2 = (TextView) $(R.id.tv_features2);
		tv_features3 = (TextView) $(R.id.tv_features3);
		tv_house_project_features = (TextView) $(R.id.tv_house_project_features);
		mDropDownMenu = (DropDownMenu) findViewById(R.id.dropDownMenu);
        tv_house_project_local.setOnClickListener(this);
		tv_features1.setOnClickListener(this);
		tv_features2.setOnClickListener(this);
		tv_features3.setOnClickListener(this);

		swipeLayout.setOnRefreshListener(this);
		// The spinner shown here is hidden again by closeRefresh.
		swipeLayout.setRefreshing(true);
		// Only the project header is requested here; the house list is first loaded after
		// showSuccess has set the location fields.
		findHousePresenter.getHouseProjectData(mId, mFirstLoad);
		appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
			@Override
			public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
				// Pull-to-refresh is allowed only while the bar is fully expanded; any collapse
				// gives a negative offset and disables it.
				mVerticalOffset = verticalOffset;
				if (verticalOffset >= 0) {
					swipeLayout.setEnabled(true);
				} else {
					swipeLayout.setEnabled(false);
				}
			}
		});
		// Both layouts must exist before initViewData, which hands them to the drop-down menu as
		// tab content.
		layout_rent = new FindHouseRentLayout(mContext);
		layout_more = new FindHouseMoreLayout2(mContext);
		View contentView = getLayoutInflater().inflate(R.layout.findhouse_project_contentview, null);
		mDropDownMenu.setDropDownMenu(Arrays.asList(headers), initViewData(), contentView);
		mDropDownMenu.setOnHideMenuListener(this);

		mDropDownMenu.addMenuSelectListener(new DropDownMenu.OnDefultMenuSelectListener() {
			@Override
			public void onSelectDefaultMenu(int index, int pos, String clickstr) {
				SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseSpecial_Sort_click", paixu[pos]);
				// Default sort is stored as -1 so the sort tab is drawn as unselected.
				if (pos == 0) {
					tabOnPositionThree = -1;
				} else {
					tabOnPositionThree = pos;
				}
				// Both order fields are cleared first so that at most one sort field is set; e.g.
				// going from lowest rent (price "0") to largest area leaves price null and size
				// "1".
				requestBean.setOrderByPrice(null);
				requestBean.setOrderBySize(null);
				switch (pos) {
					case 0:
						//默认排序
						requestBean.setOrderByPrice(null);
						requestBean.setOrderBySize(null);
						break;
					case 1:
						//租金最低
						requestBean.setOrderByPrice("0");
						break;
					case 2:
						//租金最高
						requestBean.setOrderByPrice("1");
						break;
					case 3:
						//面积最小
						requestBean.setOrderBySize("0");
						break;
					case 4:
						//面积最大
						requestBean.setOrderBySize("1");
						break;
					default:
						break;

				}
				px = paixu[pos];
				mDropDownMenu.closeMenu();
				// The new sort takes effect from page 1.
				refreshRecyclerView();
			}
		});

		mRecyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerview);
		//无数据界面初始化
		paget_no_data=contentView.findViewById(R.id.paget_no_data);
		// The empty page's button and the error page's retry button are both handled in onClick.
		paget_no_data.findViewById(R.id.tv_tianxie).setOnClickListener(this);
		//网络错误
		page_network_error = contentView.findViewById(R.id.page_network_error);
		page_network_error.findViewById(R.id.pager_error_loadingAgain).setOnClickListener(this);
		//设置成listview的样式
		LinearLayoutManager manager = new LinearLayoutManager(mContext);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerView.setLayoutManager(manager);
		initAdapter(); //初始化适配器
		mRecyclerView.setAdapter(findHouseAdapter);
		// The adapter itself supplies paint, visibility and margin for each divider.
		mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).paintProvider(findHouseAdapter).visibilityProvider(findHouseAdapter).marginProvider(findHouseAdapter).build());
		mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
			@Override
			public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
				// 防重复点击：交由切面决定是否执行
				try {
					// The join point carries the listener as both this and target, with the
					// position boxed among the arguments.
					JoinPoint point = Factory.makeJP(itemClickJoinPoint, this, this,
							new Object[]{adapter, view, Conversions.intObject(position)});
					AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
					// Order here must match the indices the closure's run reads: activity,
					// adapter, view, position, join point.
					Object[] os = {HouseProjectActivity.this, adapter, view, Conversions.intObject(position), point};
					aspect.aroundSingleClick(new HouseProjectActivity$OnItemClickClosure(os).linkClosureAndJoinPoint(69648));
				} catch (Throwable thrown) {
					// rethrow lets any Throwable from the aspect leave unwrapped, checked or not.
					throw rethrow(thrown);
				}
			}
		});
		mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				// Top edge of the first visible child, or 0 for an empty list so refresh stays
				// possible.
				int topRowVerticalPosition =
						(recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
				// Refresh needs the list at its top and the bar fully expanded; e.g. a first child
				// top of -12 disables it even when the offset is 0.
				if (topRowVerticalPosition >= 0 && mVerticalOffset >= 0.0) {
					swipeLayout.setEnabled(true);
				} else {
					swipeLayout.setEnabled(false);
				}
			}

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);

			}
		});
		initItemClickListener(); //item 事件
	}

	/**
	 * Runs when the aspect lets an item click through; a tap while the list is still moving only
	 * stops the scroll and opens nothing.
	 */
	static final void onItemClickAround(HouseProjectActivity activity, BaseQuickAdapter adapter, View view, int position, JoinPoint point) {
		if (activity.mRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
			activity.mRecyclerView.stopScroll();
			return;
		}
		// Skips -1 and positions past the end, e.g. position 10 with 10 items opens nothing.
		if (position != -1 && position < activity.mListInfoItem.size()) {
			SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseSpecial_House_click", activity.mListInfoItem.get(position).getId());
			// The detail page receives the house id and its rent type as query parameters.
			RouterUtil.openActivityByRouter(activity.mContext, "ishangzu://findhouse/findhouse_detail_activity?id=" + activity.mListInfoItem.get(position).getId() + "&houseDetail=" + activity.mListInfoItem.get(position).getRentType());
		}

	}

	@Override
	protected boolean useEventBus() {
		return true;
	}

	/**
	 * Collapses the app bar with animation whenever a HouseProjectEvent arrives on this tag.
	 */
	@Subscriber(tag = "HouseProjectEvent")
	private void updateUI(HouseProjectEvent event) {
		appBarLayout.setExpanded(false, true); //收缩

	}

	/**
	 * Resets paging: drops any footer such as the one onLoadMoreRequested adds, marks the next
	 * response as a replacement, asks for page 1 and re-arms load more with PAGE_SIZE.
	 */
	public void refreshRecyclerView() {
		findHouseAdapter.removeAllFooterView();
		isRefresh = true;
		requestBean.setPage(1);
		findHousePresenter.getHouseInfo(requestBean);
		findHouseAdapter.openLoadMore(PAGE_SIZE);

	}

	/**
	 * Builds one map per header: type_key comes from types, and type_value holds the rent view,
	 * the sort labels with type_position 0 preselected, or the more view.
	 */
	private List<HashMap<String, Object>> initViewData() {
		List<HashMap<String, Object>> viewDatas = new ArrayList<>();
		for (int i = 0; i < headers.length; i++) {
			HashMap<String, Object> map = new HashMap<>();
			map.put("type_key", types[i]);
			switch (i) {
				// 租金
				case 0:
					map.put("type_value", getRentView());
					break;
				// 排序
				case 1:
					map.put("type_value", paixu);
					map.put("type_position", 0);
					break;
				// 更多
				case 2:
					map.put("type_value", getMoreCustomView());
					break;
			}
			viewDatas.add(map);
		}
		return viewDatas;
	}


	/**
	 * item点击事件初始化
	 */
	private void initItemClickListener() {
		// Rent choice: position becomes tabOnPositionTwo, showText replaces the first tab's label,
		// and the price range is set before the refresh.
		layout_rent.setOnSelectListener(new FindHouseRentLayout.OnSelectListener() {
			@Override
			public void getValue(String startPrice, String endPrice, String showText, int position) {
				tabOnPositionTwo = position;
				mDropDownMenu.setTabText(0, showText);
				mDropDownMenu.closeMenu();
				requestBean.setStartRentPrice(startPrice);
				requestBean.setEndRentPrice(endPrice);
				refreshRecyclerView();
			}
		});
		layout_more.setOnSelectListener(new FindHouseMoreLayout2.OnSelectListener() {
			@Override
			public void getValue(Map<String, String> map) {

				// A non-empty map sets all seven more-filter fields, with absent keys giving null;
				// a null or empty map clears all seven. Both paths refresh from page 1.
				if(map!=null&&map.size()>0) {

					requestBean.setRoomNum(map.get("roomNum"));
					requestBean.setRoomNumHigher(map.get("roomNumHigher"));
					requestBean.setFitmentType(map.get("fitmentType"));
					requestBean.setRentalType(map.get("rentalType"));
					requestBean.setApartmentType(map.get("apartmentType"));
					requestBean.setTags(map.get("tags"));
					requestBean.setDirection(map.get("direction"));
					refreshRecyclerView();
				}else{
					requestBean.setRoomNum(null);
					requestBean.setRoomNumHigher(null);
					requestBean.setFitmentType(null);
					requestBean.setApartmentType(null);
					requestBean.setDirection(null);
					requestBean.setTags(null);
					requestBean.setRentalType(null);
					refreshRecyclerView();
				}
				// Copy kept for hideMenuListener, which restores it into layout_more when the menu
				// closes.
				mLstSelectTagMap.clear();
				if (map != null) {
					mLstSelectTagMap.putAll(map);
				}
				mDropDownMenu.closeMenu();

			}
		});
	}

	/**
	 * 初始化适配器adapter
	 */
	private void initAdapter() {
		// Seeds paging before the first request; refreshRecyclerView sets the page to 1 again on
		// each refresh.
		requestBean.setPage(1);
		requestBean.setPageSize(PAGE_SIZE);
		// The adapter shares mListInfoItem, which getHouseInfoSuccess edits in place.
		findHouseAdapter = new FindHouseAdapter(R.layout.house_small_image_layout, mListInfoItem);
		findHouseAdapter.openLoadAnimation();
		findHouseAdapter.setOnLoadMoreListener(this);
		findHouseAdapter.openLoadMore(PAGE_SIZE);

	}


	/**
	 * Pull-to-refresh reloads the project header; showSuccess then reloads the house list from
	 * page 1.
	 */
	@Override
	public void onRefresh() {
		findHousePresenter.getHouseProjectData(mId, mFirstLoad);
	}

	/**
	 * Retry after a failed load sends mFirstLoad as true again.
	 */
	@Override
	public void onReloadClicked() {
		super.onReloadClicked();
		mFirstLoad = true;
		findHousePresenter.getHouseProjectData(mId, mFirstLoad);
	}

	/**
	 * Fills the header from the project data, then sets location fields and reloads the list;
	 * mFirstLoad becomes false, so later pull-to-refresh requests send false.
	 */
	@Override
	public void showSuccess(HouseProjectBean houseProjectBean) {
		mHouseProjectBean = houseProjectBean;
		mFirstLoad = false;
		tv_house_project_title.setText(houseProjectBean.getObj().getTitle());
		GlideUtils.getInstance().LoadContextRoundBitmapDefault(mContext, houseProjectBean.getObj().getImgUrl(), iv_house_project_img,
				R.mipmap.ic_default_discount_house, R.mipmap.ic_default_discount_house, GlideUtils.LOAD_BITMAP, 2);
		// Up to three entries fill the three tabs; entries past the third are only counted in
		// featuresSize. The first tab starts selected, with white text and a dark shape that is
		// fully rounded when it is the only tab.
		if (houseProjectBean.getObj().getIntroduceList() != null && houseProjectBean.getObj().getIntroduceList().size() > 0) {
			ll_features.setVisibility(View.VISIBLE);
			int size = houseProjectBean.getObj().getIntroduceList().size();
			featuresSize = size;
			for (int i = 0; i < size; i++) {
				HouseProjectBean.ObjBean.IntroduceListBean introduceListBean = houseProjectBean.getObj().getIntroduceList().get(i);
				if (i == 0) {
					featuresStr1 = introduceListBean.getLabelDes(); // 标签说明
					// Later tabs start hidden and each later entry shows its own tab, so two
					// entries leave the third tab gone.
					tv_features2.setVisibility(View.GONE);
					tv_features3.setVisibility(View.GONE);
					tv_features1.setText(introduceListBean.getLabelName());
					tv_features1.setTextColor(ContextCompat.getColor(mContext, R.color.white));
					if (size == 1) {
						tv_features1.setBackgroundResource(R.drawable.shape_conner_bg_black_3dp);
					} else {
						tv_features1.setBackgroundResource(R.drawable.shape_conner_black_gray_border_left);
					}
				}
				if (i == 1) {
					featuresStr2 = introduceListBean.getLabelDes(); // 标签说明
					tv_features2.setVisibility(View.VISIBLE);
					tv_features3.setVisibility(View.GONE);
					tv_features2.setText(introduceListBean.getLabelName());
					tv_features2.setTextColor(ContextCompat.getColor(mContext, R.color.black_color));
					// The second tab takes the right-edge shape only when it is the last one.
					if (size == 2) {
						tv_features2.setBackgroundResource(R.drawable.shape_conner_white_gray_border_right);
					} else {
						tv_features2.setBackgroundResource(R.drawable.shape_conner_white_gray_border_center);
					}
				}
				if (i == 2) {
					featuresStr3 = introduceListBean.getLabelDes(); // 标签说明
					tv_features3.setVisibility(View.VISIBLE);
					tv_features3.setText(introduceListBean.getLabelName());
					tv_features3.setTextColor(ContextCompat.getColor(mContext, R.color.black_color));
					tv_features3.setBackgroundResource(R.drawable.shape_conner_white_gray_border_right);
				}
			}
			// The first tab's description is shown by default.
			tv_house_project_features.setText(featuresStr1);
		} else {
			ll_features.setVisibility(View.GONE);
		}
		// Location fields must be in requestBean before the list request that follows.
		setParams(houseProjectBean);
		refreshRecyclerView();

	}

	/**
	 * 设置请求地址所需参数
	 */
	private void setParams(HouseProjectBean houseProjectBean) {
		// Copies the query matching obj's type: business sets city and biz circle and keeps the
		// district for the web form; metrostation sets city, radius and the first location's
		// coordinates; metro sets city and traffic ids. A null type or a missing query throws
		// inside the try and is only printed, keeping the fields set before the throw.
		try {
			if (houseProjectBean.getObj() != null) {
				switch (houseProjectBean.getObj().getType()) {
					// 区域精选
					case "business":
						mCityCode = houseProjectBean.getObj().getHouseBusinessQuerys().getCityCode();
						mBizCircleId = houseProjectBean.getObj().getHouseBusinessQuerys().getBizCircleId();
						mDistrictId = houseProjectBean.getObj().getHouseBusinessQuerys().getDistrictId();
						requestBean.setCityCode(mCityCode);
						requestBean.setBizCircleId(mBizCircleId);


						break;

					// 地铁商圈
					case "metrostation":
						mCityCode = houseProjectBean.getObj().getHouseMetroStationQuerys().getCityCode();
						mRadius = houseProjectBean.getObj().getHouseMetroStationQuerys().getRadius();
						requestBean.setCityCode(mCityCode);
						requestBean.setRadius(mRadius);
						requestBean.setLatitude(houseProjectBean.getObj().getLocationList().get(0).getLatitude());
						requestBean.setLongitude(houseProjectBean.getObj().getLocationList().get(0).getLongitude());

						break;

					// 地铁精选
					case "metro":
						mCityCode = houseProjectBean.getObj().getHouseMetroQuerys().getCityCode();
						mTrafficIds = houseProjectBean.getObj().getHouseMetroQuerys().getTrafficIds();
						requestBean.setCityCode(mCityCode);
						requestBean.setTrafficIds(mTrafficIds);
						break;
					default:
						break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void closeRefresh() {
		swipeLayout.setRefreshing(false);
	}

	@Override
	protected View getLoadingTargetView() {
		return getContentView();
	}

	/**
	 * Hands the click to AllClickSingleAspect, which decides whether onClickAround runs.
	 */
	@Override
	public void onClick(View v) {
		// 防重复点击：交由切面决定是否执行
		try {
			// The join point has this activity as both this and target and the view as its
			// argument.
			JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
			AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
			// Order must match the indices HouseProjectActivity$OnClickClosure.run reads.
			Object[] os = {this, v, point};
			aspect.aroundSingleClick(new HouseProjectActivity$OnClickClosure(os).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Dispatches by view id: map entry, rent request form, retry, or one of the three feature
	 * tabs.
	 */
	static final void onClickAround(HouseProjectActivity activity, View v, JoinPoint point) {
		if (v.getId() == R.id.tv_house_project_local) { // 地图找房
			SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseSpecial_Site_click");
			// Only once project data exists; the location list goes as JSON in the router query
			// with the fields setParams stored, and a null field is joined as the text null.
			if (activity.mHouseProjectBean != null && activity.mHouseProjectBean.getObj() != null) {
				Gson gson = new Gson();
				String locationList = gson.toJson(activity.mHouseProjectBean.getObj().getLocationList());
				RouterUtil.openActivityByRouter(activity.mContext, "ishangzu://findhouse/map_house_project_activity?type=" + activity.mHouseProjectBean.getObj().getType() + "&locationList=" + locationList + "&cityCode=" + activity.mCityCode + "&trafficIds=" + activity.mTrafficIds + "&bizCircleId=" + activity.mBizCircleId + "&radius=" + activity.mRadius);
			}
		}else if (v.getId()==R.id.tv_tianxie){//需要租房
			Intent intent = new Intent(activity.mContext,  WebNormalActivity.class);
			String districtId,bizCircleId,rentalType,startRentPrice,endRentPrice;
			// Null filter values become empty strings before they are put into the form URL.
			districtId=activity.mDistrictId==null?"":activity.mDistrictId;
			bizCircleId=activity.requestBean.getBizCircleId()==null?"":activity.requestBean.getBizCircleId();
			rentalType=activity.requestBean.getRentalType()==null?"":activity.requestBean.getRentalType();
			startRentPrice=activity.requestBean.getStartRentPrice()==null?"":activity.requestBean.getStartRentPrice();
			endRentPrice=activity.requestBean.getEndRentPrice()==null?"":activity.requestBean.getEndRentPrice();
			// The form URL carries the city, the user's nickname, phone and uid, the current
			// filters and the device id; its path segment comes from the city code.
			String url = "https://m.rental-site.example/" + LocationManager.getCityNameForAbbr(activity.mCityCode) + "/app/rentinghouse/?city_code=" + activity.mCityCode + "&customer_name=" + activity.mUserStorage.getNickNameForWeiTuo() + "&phone=" + activity.mUserStorage.getMobile() + "&uid=" +  activity.mUserStorage.getUid() + "&districtId=" + districtId + "&bizCircleId=" + bizCircleId + "&rentalType=" + rentalType + "&startRentPrice=" + startRentPrice + "&endRentPrice=" + endRentPrice + "&deviceid=" + GetDevicedIDUtil.getDevicedId();
			intent.putExtra("url", url);
			intent.putExtra("show_share_tag",false);
			activity.startActivity(intent);
			SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseList_NeedRentHouse_click");

		}else if (v.getId()==R.id.pager_error_loadingAgain){
			// Retry hides the error page and reloads page 1.
			activity.page_network_error.setVisibility(View.GONE);
			activity.refreshRecyclerView();
		}else if(v.getId() == R.id.tv_features1) { // 一个标签点击触发
			SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseSpecial_Tab_click",activity.tv_features1.getText().toString());
			// With a single tab there is nothing to switch, so its description and style stay as
			// they are.
			if (activity.mHouseProjectBean.getObj().getIntroduceList().size() > 1) {
				activity.tv_house_project_features.setText(activity.featuresStr1);
				activity.tv_features1.setTextColor(ContextCompat.getColor(activity.mContext, R.color.white));
				activity.tv_features2.setTextColor(ContextCompat.getColor(activity.mContext, R.color.black_color));
				activity.tv_features3.setTextColor(ContextCompat.getColor(activity.mContext, R.color.black_color));
				activity.tv_features1.setBackgroundResource(R.drawable.shape_conner_black_gray_border_left);
				// With two tabs the second is the right edge; with three the middle and right
				// shapes are restored.
				if(activity.featuresSize==2) {
					activity.tv_features2.setBackgroundResource(R.drawable.shape_conner_white_gray_border_right);
				}else{
					activity.tv_features2.setBackgroundResource(R.drawable.shape_conner_white_gray_border_center);
					activity.tv_features3.setBackgroundResource(R.drawable.shape_conner_white_gray_border_right);
				}
			}
		}
		else if(v.getId() == R.id.tv_features2) { //两个标签触发
			SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseSpecial_Tab_click",activity.tv_features2.getText().toString());
			activity.tv_house_project_features.setText(activity.featuresStr2);
			activity.tv_features1.setTextColor(ContextCompat.getColor(activity.mContext, R.color.black_color));
			activity.tv_features2.setTextColor(ContextCompat.getColor(activity.mContext, R.color.white));
			activity.tv_features3.setTextColor(ContextCompat.getColor(activity.mContext, R.color.black_color));
			activity.tv_features1.setBackgroundResource(R.drawable.shape_conner_white_gray_border_left);
			// With three tabs the middle tab gets a plain black fill instead of a shape.
			if(activity.featuresSize==2) {
				activity.tv_features2.setBackgroundResource(R.drawable.shape_conner_black_gray_border_right);
			}else{
				activity.tv_features2.setBackgroundColor(ContextCompat.getColor(activity.mContext, R.color.black));
				activity.tv_features3.setBackgroundResource(R.drawable.shape_conner_white_gray_border_right);
			}

		} else if(v.getId() == R.id.tv_features3) { // 三个标签触发
			SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseSpecial_Tab_click",activity.tv_features3.getText().toString());
			activity.tv_house_project_features.setText(activity.featuresStr3);
			activity.tv_features1.setTextColor(ContextCompat.getColor(activity.mContext, R.color.black_color));
			activity.tv_features2.setTextColor(ContextCompat.getColor(activity.mContext, R.color.black_color));
			activity.tv_features3.setTextColor(ContextCompat.getColor(activity.mContext, R.color.white));
			activity.tv_features1.setBackgroundResource(R.drawable.shape_conner_white_gray_border_left);
			activity.tv_features2.setBackgroundResource(R.drawable.shape_conner_white_gray_border_center);
			activity.tv_features3.setBackgroundResource(R.drawable.shape_conner_black_gray_border_right);
		}
	}


	/**
	 * When a tab's menu closes, its label is highlighted if that tab holds a choice and black
	 * otherwise; positions 0, 1 and 2 are rent, sort and more.
	 */
	@Override
	public void hideMenuListener(int position) {
		switch (position) {
			case 0:
				//租金
				if (tabOnPositionTwo == -1) {
					//未选中
					mDropDownMenu.setTabTextColor(0, ContextCompat.getColor(mContext, R.color.black_color));
				} else {
					//选中
					mDropDownMenu.setTabTextColor(0, ContextCompat.getColor(mContext, R.color.zise_normal));
				}

				break;
			case 1:
				//排序
				if (tabOnPositionThree == -1) {
					//未选中
					mDropDownMenu.setTabTextColor(1, ContextCompat.getColor(mContext, R.color.black_color));
				} else {
					//选中
					mDropDownMenu.setTabTextColor(1, ContextCompat.getColor(mContext, R.color.zise_normal));
				}

				break;
			case 2:
				//更多
				if (mLstSelectTagMap.size() == 0) {
					//未选中
					mDropDownMenu.setTabTextColor(2, ContextCompat.getColor(mContext, R.color.black_color));
				} else {
					//选中
					mDropDownMenu.setTabTextColor(2, ContextCompat.getColor(mContext, R.color.zise_normal));
				}
				// Resets the more layout to the last applied selection.
				layout_more.resetToLastSelectMap(mLstSelectTagMap);
				break;
			default:
				break;

		}
	}

	private View getMoreCustomView() {

		return layout_more;
	}


	private View getRentView() {

		return layout_rent;
	}

	/**
	 * A last response shorter than PAGE_SIZE means the end: after 500 ms a not_loading footer is
	 * added instead of a fetch. Otherwise the next page is requested after delayMillis with
	 * isRefresh false, so it is appended. E.g. pages of 10 then 7 rows: the request after the
	 * 7-row page only adds the footer. Before any response lastRequestSize is 0, which also takes
	 * the footer path.
	 */
	@Override
	public void onLoadMoreRequested() {
		Log.e("test","*****onLoadMoreRequested****=");
		if(lastRequestSize<PAGE_SIZE){
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					// Inflated against the list's parent for layout params but not attached; the
					// adapter adds it as a footer.
					View view = getLayoutInflater().inflate(R.layout.not_loading,
							(ViewGroup) mRecyclerView.getParent(), false);
					findHouseAdapter.addFooterView(view);
				}
			}, 500);
		}else{
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					isRefresh = false;
					int page = requestBean.getPage();
					requestBean.setPage(page + 1);
					findHousePresenter.getHouseInfo(requestBean);
				}
			}, delayMillis);
		}
	}

	/**
	 * Row count of the most recent house-list response, read by onLoadMoreRequested.
	 */
	int lastRequestSize=0;
	/**
	 * Replaces or appends depending on isRefresh, then picks between the empty page and the list.
	 */
	@Override
	public void getHouseInfoSuccess(Object object) {
		List<FindHouseDataBean> list = (List<FindHouseDataBean>) object;
		lastRequestSize = list.size();
		if (isRefresh) { //刷新
			mListInfoItem.clear();
			mListInfoItem.addAll(list);
			findHouseAdapter.dataAdded();

		} else {
			mListInfoItem.addAll(list);

			findHouseAdapter.dataAdded();

		}
		// The empty page shows only for page 1 with no rows; an empty later page keeps the list
		// visible.
		if(requestBean.getPage()==1&&mListInfoItem.size()==0){
			paget_no_data.setVisibility(View.VISIBLE);
			mRecyclerView.setVisibility(View.GONE);
		}else{
			paget_no_data.setVisibility(View.GONE);
			mRecyclerView.setVisibility(View.VISIBLE);
		}


	}

	/**
	 * A failed first page shows the empty page; a failed later page keeps the list and calls
	 * loadComplete on the adapter.
	 */
	@Override
	public void getHouseInfoError() {
		if(requestBean.getPage()==1){
			paget_no_data.setVisibility(View.VISIBLE);
			mRecyclerView.setVisibility(View.GONE);
		}else {
			paget_no_data.setVisibility(View.GONE);
			mRecyclerView.setVisibility(View.VISIBLE);
			findHouseAdapter.loadComplete();
		}
	}

	@Override
	public void getCityListSuccess(Object object) {

	}

	@Override
	public void networkError() {

		// The error page appears only when page 1 has nothing listed; a failure after that leaves
		// the current rows on screen.
		if(requestBean.getPage()==1&&mListInfoItem.size()==0){
			page_network_error.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void getCityListError() {

	}

	@Override
	public void getMetroinfoSuccess(Object object) {

	}

	@Override
	public void getMetroinfoError(Object object) {

	}

	@Override
	public String getActivityTag() {
		return TAG;
	}

	/**
	 * The cast to T is unchecked, so any Throwable is thrown as is without being declared; the
	 * RuntimeException return type lets callers write throw rethrow(...).
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
