/*
 * Builds the home page's RecyclerView of stacked modules. The constructor sorts server module data
 * into one bean per section via initBean, then registers a layout for each item type present in
 * the list. convert later fills each row from those beans, with an inner horizontal list or grid,
 * the banner, or the owner-entrust button. Beans start as empty instances, so a section with no
 * matching data binds empty rather than null. The click listener classes read back this adapter's
 * package-private mContext and buttonBean.
 */
package wj.retroaction.app.activity.main_module.adapter.home;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.baselibrary.recycleradapter.BaseMultiItemQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.GlideUtils;
import com.android.businesslibrary.event.Event_Home;
import com.android.businesslibrary.share.ShareToThirdPartUtil;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.app.activity.findhouse_module.R;
import wj.retroaction.app.activity.main_module.bean.home.HomeModuleDataBean;
import wj.retroaction.app.activity.main_module.bean.home.HomeTypeBean;
import wj.retroaction.app.activity.main_module.bean.home.ModuleOwnerOccupancyBean;
import wj.retroaction.app.activity.main_module.bean.home.ModuleRecommend1Bean;
import wj.retroaction.app.activity.main_module.bean.home.ModuleRecommend2Bean;
import wj.retroaction.app.activity.main_module.bean.home.RecommendBannerBean;

public class HomeTypeAdapter extends BaseMultiItemQuickAdapter<HomeTypeBean> {

	/**
	 * Each section bean starts empty and is replaced only by matching data in initBean; a later
	 * match of the same kind overwrites an earlier one.
	 */
	private HomeModuleDataBean functionBean = new HomeModuleDataBean();                            //功能模块提供
	private ModuleRecommend1Bean discountHouseBean = new ModuleRecommend1Bean();            //优惠房源
	private ModuleRecommend1Bean friendHouseBean = new ModuleRecommend1Bean();              //友家房源
	private ModuleRecommend2Bean recommendHouseBean = new ModuleRecommend2Bean();            //推荐房源
	private ModuleRecommend2Bean bannerBean = new ModuleRecommend2Bean();                    //Banner模块
	private ModuleRecommend2Bean articleBean = new ModuleRecommend2Bean();                    //招租文章
	/**
	 * Package-private because EntrustClickListener reads it, together with mContext, when the row
	 * is tapped.
	 */
	ModuleOwnerOccupancyBean buttonBean = new ModuleOwnerOccupancyBean();                    //业主委托模块


	/**
	 * Image URLs for the banner pages, rebuilt in initBanner from bannerBean in the same order as
	 * its banner list, so one page position indexes both.
	 */
	private List<String> data_banner_string = new ArrayList<>();
	private List<RecommendBannerBean> data_banner = new ArrayList<>();
	/**
	 * Holds the banner view from the most recent LAYOUT_BANNER bind; initBanner works on whatever
	 * view this points to.
	 */
	private ConvenientBanner convenientBanner;
	private List<HomeTypeBean> homeTypeBeans;
	Context mContext;

	/**
	 * data is stored as homeTypeBeans and must be non-null, because its size is read at once;
	 * homeModuleDataBeans may be null, which leaves every section bean empty.
	 */
	public HomeTypeAdapter(List data, List<HomeModuleDataBean> homeModuleDataBeans,
	                       Context context) {
		super(data);

		if (homeModuleDataBeans != null) {
			initBean(homeModuleDataBeans);
		}

		this.homeTypeBeans = data;

		// Registers layouts only for item types that occur in data; a repeated type re-registers
		// the same layout, and a type with no case here gets none.
		int size = homeTypeBeans.size();
		for (int i = 0; i < size; i++) {
			switch (homeTypeBeans.get(i).getItemType()) {
				case HomeTypeBean.LAYOUT_FUNCTION: //功能提供
					addItemType(HomeTypeBean.LAYOUT_FUNCTION, R.layout.home_funcation_layout);
					break;
				case HomeTypeBean.LAYOUT_DISCOUNTS_HOUSE: //优惠房源
					addItemType(HomeTypeBean.LAYOUT_DISCOUNTS_HOUSE, R.layout.home_discounts_house_layout);
					break;
				case HomeTypeBean.LAYOUT_FRIEND_HOUSE:  //友家房源
					addItemType(HomeTypeBean.LAYOUT_FRIEND_HOUSE, R.layout.home_friend_house_layout);
					break;
				case HomeTypeBean.LAYOUT_RECOMMEND_HOUSE: //推荐房源
					addItemType(HomeTypeBean.LAYOUT_RECOMMEND_HOUSE, R.layout.home_recommend_house_layout);
					break;
				case HomeTypeBean.LAYOUT_BANNER:  //Banner
					addItemType(HomeTypeBean.LAYOUT_BANNER, R.layout.home_banner_layout);
					break;
				case HomeTypeBean.LAYOUT_ARTICLE: //招租文章
					addItemType(HomeTypeBean.LAYOUT_ARTICLE, R.layout.home_article_layout);
					break;
				case HomeTypeBean.LAYOUT_BUTTON: //业主委托
					addItemType(HomeTypeBean.LAYOUT_BUTTON, R.layout.home_button_layout);
					break;
			}
		}

		// convert, initBanner and the click listeners read mContext, and all of them run only
		// after construction.
		mContext = context;
	}

	@Override
	public int getItemCount() {
		return super.getItemCount();
	}

	/**
	 * Walks the module list once, routing each module by getModule_type. Unknown types are
	 * skipped, and a null type throws NullPointerException, as switching on a null String does.
	 * Example: modules FEATURE, BUTTON, FEATURE leave functionBean as the second FEATURE and
	 * buttonBean as the first button of that BUTTON module.
	 */
	private void initBean(List<HomeModuleDataBean> homeModuleDataBeans) {
		int size = homeModuleDataBeans.size();
		for (int i = 0; i < size; i++) {
			HomeModuleDataBean homeModuleDataBean = homeModuleDataBeans.get(i);

			switch (homeModuleDataBean.getModule_type()) {
				case "FEATURE":
					functionBean = homeModuleDataBean;
					break;
				// Only the two recommend codes below are kept, chosen by code rather than
				// position; other codes are ignored.
				case "RECOMMEND1":
					if (homeModuleDataBean.getModule_recommend1() != null && homeModuleDataBean.getModule_recommend1
							().size() > 0) {
						int jsize = homeModuleDataBean.getModule_recommend1().size();
						for (int j = 0; j < jsize; j++) {
							switch (homeModuleDataBean.getModule_recommend1().get(j).getRecommend_code()) {
								case "APP_HOME_RECOMMEND1_SHENGHUO":  //优惠房源
									discountHouseBean = homeModuleDataBean.getModule_recommend1().get(j);
									break;
								case "APP_HOME_RECOMMEND1_ZUYOUQUAN": //友家房源
									friendHouseBean = homeModuleDataBean.getModule_recommend1().get(j);
									break;
							}
						}
					}
					break;
				// Each category is taken only when its own list is non-empty, so an empty HOUSE,
				// RESOURCE or ARTICLE entry leaves the earlier bean in place.
				case "RECOMMEND2":
					if (homeModuleDataBean.getModule_recommend2() != null && homeModuleDataBean.getModule_recommend2
							().size() > 0) {
						int jsize = homeModuleDataBean.getModule_recommend2().size();
						for (int j = 0; j < jsize; j++) {
							switch (homeModuleDataBean.getModule_recommend2().get(j).getRecommend_category()) {
								case "HOUSE":  //推荐房源
									if (homeModuleDataBean.getModule_recommend2().get(j).getRecommend_house() != null &&
											homeModuleDataBean.getModule_recommend2().get(j).getRecommend_house()
													.size() > 0) {
										recommendHouseBean = homeModuleDataBean.getModule_recommend2().get(j);
									}
									break;
								case "RESOURCE": //banner
									if (homeModuleDataBean.getModule_recommend2().get(j).getRecommend_banner() != null
											&& homeModuleDataBean.getModule_recommend2().get(j).getRecommend_banner()
											.size() >
											0) {
										bannerBean = homeModuleDataBean.getModule_recommend2().get(j);
									}
									break;
								case "ARTICLE":  //招租文章
									if (homeModuleDataBean.getModule_recommend2().get(j).getRecommend_article() != null
											&& homeModuleDataBean.getModule_recommend2().get(j).getRecommend_article
											().size()
											> 0) {
										articleBean = homeModuleDataBean.getModule_recommend2().get(j);
									}
									break;
							}
						}
					}
					break;

				case "BUTTON": //业主委托

					// Only the first button is used; an empty or null list keeps the default empty
					// bean.
					if (homeModuleDataBean.getModule_button() != null && homeModuleDataBean.getModule_button().size()
							> 0) {
						buttonBean = homeModuleDataBean.getModule_button().get(0);
					}
					break;
			}
		}
	}


	@Override
	protected void convert(BaseViewHolder helper, HomeTypeBean item) {
		// A fresh horizontal manager is made on each bind, since a LayoutManager can belong to
		// only one RecyclerView and each bind fills just one case below.
		LinearLayoutManager manager = new LinearLayoutManager(mContext);
		manager.setOrientation(LinearLayoutManager.HORIZONTAL);
		switch (helper.getItemViewType()) {

			case HomeTypeBean.LAYOUT_FUNCTION:
				if (functionBean.getModule_feature() != null) {
					RecyclerView mRecyclerView = helper.getView(R.id.recycler_view);
					// Feature entries are laid out in a five-column vertical staggered grid.
					mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager
							.VERTICAL));
					HomeFunctionAdapter homeFunctionAdapter = new HomeFunctionAdapter(R.layout
							.item_home_function_layout, functionBean.getModule_feature());
					mRecyclerView.setAdapter(homeFunctionAdapter);
				}

				break;
			case HomeTypeBean.LAYOUT_DISCOUNTS_HOUSE:

				// Unlike the other sections, this one checks the bean itself for null; the inner
				// list is only checked for null, so an empty list yields an empty row.
				if (discountHouseBean != null) {
					TextView title_discount = helper.getView(R.id.tv_title);
					title_discount.setText(discountHouseBean.getRecommend_name());

					if (discountHouseBean.getRecommend_banner() != null) {
						RecyclerView recycler_view_discount = helper.getView(R.id.recycler_view);
						recycler_view_discount.setLayoutManager(manager);
						HomeDisCountHouseAdapter homeDisCountHouseAdapter = new HomeDisCountHouseAdapter(R.layout
								.item_home_discount_house_layout, discountHouseBean.getRecommend_banner());
						recycler_view_discount.setAdapter(homeDisCountHouseAdapter);

					}
				}

				break;
			case HomeTypeBean.LAYOUT_FRIEND_HOUSE:
				TextView title_friend = helper.getView(R.id.tv_title);
				title_friend.setText(friendHouseBean.getRecommend_name());


				if (friendHouseBean.getRecommend_banner() != null) {
					RecyclerView recycler_view_friend = helper.getView(R.id.recycler_view);
					recycler_view_friend.setLayoutManager(manager);
					HomeFriendHouseAdapter homeFriendHouseAdapter = new HomeFriendHouseAdapter(R.layout
							.item_home_friend_house_layout, friendHouseBean.getRecommend_banner());
					recycler_view_friend.setAdapter(homeFriendHouseAdapter);

				}

				break;
			case HomeTypeBean.LAYOUT_RECOMMEND_HOUSE:
				TextView title_recommend = helper.getView(R.id.tv_title);
				title_recommend.setText(recommendHouseBean.getRecommend_name());

				if (recommendHouseBean.getRecommend_house() != null) {

					// The "more houses" tap handler is attached only when houses exist, and a new
					// inner adapter replaces the old one on every bind.
					helper.getView(R.id.ll_more_house).setOnClickListener(new HouseMoreClickListener(this));
					RecyclerView recycler_view_recommend = helper.getView(R.id.recycler_view);
					recycler_view_recommend.setLayoutManager(manager);
					HomeRecommendHouseAdapter recommendHouseAdapter = new HomeRecommendHouseAdapter(R.layout
							.item_home_recommend_house_layout, recommendHouseBean.getRecommend_house());
					recycler_view_recommend.setAdapter(recommendHouseAdapter);

				}

				break;
			case HomeTypeBean.LAYOUT_BANNER:

				// Captures the bound banner view first, because initBanner reads the field rather
				// than taking a parameter.
				convenientBanner = helper.getView(R.id.convenientBanner);
				initBanner();

				break;
			case HomeTypeBean.LAYOUT_ARTICLE:
				TextView title_article = helper.getView(R.id.tv_title);
				title_article.setText(articleBean.getRecommend_name());
				if (articleBean.getRecommend_article() != null) {
					// Same pattern as the house section: the "more" handler is attached only when
					// articles are present.
					helper.getView(R.id.ll_more_article).setOnClickListener(new ArticleMoreClickListener(this));
					RecyclerView recycler_view_article = helper.getView(R.id.recycler_view);
					recycler_view_article.setLayoutManager(manager);
					HomeArticleAdapter homeArticleAdapter = new HomeArticleAdapter(R.layout.item_home_article_layout,
							articleBean.getRecommend_article());
					recycler_view_article.setAdapter(homeArticleAdapter);
				}

				break;
			case HomeTypeBean.LAYOUT_BUTTON:

				// The whole row is the tap target; the icon loads from buttonBean, with the same
				// default mipmap passed for both fallback slots.
				helper.getConvertView().setOnClickListener(new EntrustClickListener(this));

				ImageView iv_entrust = helper.getView(R.id.iv_entrust);
				GlideUtils.getInstance().LoadContextRoundAndCeterCropBitmapDefault(mContext, buttonBean
						.getButton_icon(), iv_entrust, R.mipmap.ic_default_home_button, R.mipmap
						.ic_default_home_button, GlideUtils.LOAD_BITMAP, 30);
				break;
		}
	}

	/**
	 * Does nothing unless bannerBean has a banner list. Pages are set once with the current URL
	 * list, then the list is rebuilt and the pages set again, so the second setPages is what
	 * reflects this bind's data. Likewise, the indicator chosen near the end overrides the first
	 * one.
	 */
	private void initBanner() {
		if (bannerBean != null && bannerBean.getRecommend_banner() != null) {

			convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
				@Override
				public NetworkImageHolderView createHolder() {
					return new NetworkImageHolderView();
				}
			}, data_banner_string);

			convenientBanner.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(int position) {
					// position indexes bannerBean's list directly; it lines up with the page
					// because data_banner_string is built from that same list in order.
					final RecommendBannerBean recommendBannerBean = bannerBean.getRecommend_banner().get(position);
					if (recommendBannerBean != null) {
						// The clicked banner's id goes into a static field before the jump, so the
						// last banner tapped is what later readers of that field see.
						ShareToThirdPartUtil.mFrom_id = bannerBean.getRecommend_banner().get(position).getId();
						Event_Home.jumpActionHome(mContext, recommendBannerBean.getBanner_type(), recommendBannerBean
								.getUrl(), recommendBannerBean.getTitle());
						SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),
								"index_2ndBanner_click", recommendBannerBean.getBanner_id());
					}
				}
			});
			//设置指示器位置（当banner模式中有指示器时）
			convenientBanner.setPageIndicator(new int[]{R.mipmap.icon_home_banner_a, R.mipmap
					.icon_home_banner_aa});
			convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
			//设置翻页间隔时间
			convenientBanner.startTurning(5000);
			convenientBanner.setManualPageable(true);

			data_banner.clear();
			data_banner.addAll(bannerBean.getRecommend_banner());

			data_banner_string.clear();
			for (RecommendBannerBean item : bannerBean.getRecommend_banner()) {
				data_banner_string.add(item.getImg());
			}

			// With one page or none, looping is turned off and both indicator images are
			// transparent. Example: a single banner shows no dots and does not wrap, while three
			// banners loop and use the two mipmap indicators.
			if (bannerBean.getRecommend_banner().size() <= 1) {
				convenientBanner.setCanLoop(false);
				convenientBanner.setPageIndicator(new int[]{R.color.transparent, R.color.transparent});
			} else {
				convenientBanner.setCanLoop(true);
				convenientBanner.setPageIndicator(new int[]{R.mipmap.icon_home_banner_a, R.mipmap
						.icon_home_banner_aa});
			}

			convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
				@Override
				public NetworkImageHolderView createHolder() {
					return new NetworkImageHolderView();
				}
			}, data_banner_string);
		}
	}

	/**
	 * The CBViewHolderCreator makes one holder per page; createView must run before UpdateUI,
	 * because UpdateUI draws into the ImageView that createView stores.
	 */
	class NetworkImageHolderView implements Holder<String> {
		private ImageView imageView;

		@Override
		public View createView(Context context) {
			//你可以通过layout文件来创建，不一定是Image+取景器Textview
			imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			return imageView;
		}

		@Override
		public void UpdateUI(Context context, int position, String data) {

			// Uses the adapter's mContext rather than the context argument, with the same default
			// mipmap in both fallback slots.
			GlideUtils.getInstance().LoadContextRoundAndCeterCropBitmapDefault(mContext, data, imageView, R.mipmap
					.ic_default_bottom_banner, R.mipmap.ic_default_bottom_banner, GlideUtils.LOAD_BITMAP, 4);
		}
	}
}
