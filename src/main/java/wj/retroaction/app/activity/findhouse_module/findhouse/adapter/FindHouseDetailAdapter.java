/*
 * Renders a house detail screen as a list of up to seven section types, each bound to its own
 * layout. Every section reads from the single FindHouseObjectBean given at construction rather
 * than from the list item. convert switches on the view type to fill, in turn, the title with
 * banner and price, the basic facts, the descriptions, the equipment grid, the roommates, the map
 * preview and the nearby listings. The host FindHouseDetailActivity serves as the context and also
 * receives nearby-listing clicks, which ask it to reload another house. The map section converts
 * the bean's coordinates once, writes them back into the bean, and exposes the bound MapView
 * through a public field.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.android.baselibrary.recycleradapter.BaseMultiItemQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.BaseViewHolder;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.DisplayUtil;
import com.android.baselibrary.util.GlideUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.DrawableCenterTextView;
import com.android.businesslibrary.LocationManager;
import com.android.businesslibrary.bean.findhouse.AmbitusHousesBean;
import com.android.businesslibrary.bean.findhouse.DetailRoomConfigBean;
import com.android.businesslibrary.bean.findhouse.FindHouseDetailBaseBean;
import com.android.businesslibrary.bean.findhouse.FindHouseObjectBean;
import com.android.businesslibrary.bean.findhouse.RoomListBean;
import com.android.businesslibrary.picture.ImagePagerActivity;
import com.android.businesslibrary.util.LocalConvterUtil;
import com.android.businesslibrary.webview.WebNormalActivity;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.List;

import wj.retroaction.app.activity.findhouse_module.R;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.FindHouseDetailActivity;
import wj.retroaction.app.activity.findhouse_module.findhouse.page.FindHouseDetailMapActivity;

public class FindHouseDetailAdapter extends BaseMultiItemQuickAdapter<FindHouseDetailBaseBean> {
    /**
     * The one house record every section reads. The map section overwrites its latitude and
     * longitude, so it is mutable state shared across binds.
     */
    FindHouseObjectBean objectBean;
    View.OnClickListener onClickListener;
    Context mContext;
    /**
     * Reassigned to the freshly bound view each time the map section binds. It is public and is
     * not read again inside this adapter.
     */
    public MapView mMapView ;
    /**
     * Nearby listings chosen for the current rent type. The item click listener reads this field
     * when the click happens, so positions resolve against the most recently bound list.
     */
    List<AmbitusHousesBean> listTujian;
    FindHouseDetailActivity activity;
    /**
     * Set after the first coordinate conversion, so that later rebinds of the map section do not
     * convert values that were already written back in converted form.
     */
    private boolean latLngConverted;
    /**
     * Section view types 1 to 7 are registered here, but type 5 (the room list) is registered only
     * for shared rentals. getRentType must be non-null because equals is called on it here and in
     * several sections.
     */
    public FindHouseDetailAdapter(List data, FindHouseObjectBean objectBean,Context context) {
        super(data);
        this.objectBean = objectBean;
        addItemType(1, R.layout.housedetail_title_layout);
        addItemType(2, R.layout.housedetail_basic_info);
        addItemType(3, R.layout.housedetail_desc_layout);
        addItemType(4, R.layout.housedetail_config_layout);

        if (objectBean.getRentType().equals("SHARE")){//合租才存在
            addItemType(5, R.layout.housedetail_room_layout);
        }
        addItemType(6, R.layout.map_layout);
        addItemType(7, R.layout.housedetail_tuijian_layout);


        // The context must be a FindHouseDetailActivity; any other context makes the constructor
        // throw ClassCastException.
        activity = (FindHouseDetailActivity) context;
        mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, final FindHouseDetailBaseBean item) {
        // item is never read below, so what a row shows depends only on its view type and on
        // objectBean.
        switch (helper.getItemViewType()) {
            case 1:
                //设置标题
                if (objectBean.getRentType().equals("SHARE")) {
                    // Shared rentals append the room number to the premises name, giving for
                    // example "name · 房间3"; whole rentals show the name alone.
                    helper.setText(R.id.tv_address, objectBean.getPremName() + " · " + "房间" + objectBean.getRoomNum());
                }else {
                    helper.setText(R.id.tv_address, objectBean.getPremName());
                }
                //设置标价
                String price = objectBean.getPrice() + " 元/月";
                // The whole text is first sized at 20sp, then the unit part is overridden to 12sp.
                // For a price of "3500" the text "3500 元/月" has length 8; the second span runs
                // from 4+1=5 to 8, so only "元/月" is small while the digits and the space stay
                // large.
                SpannableString styledText = new SpannableString(price);
                styledText.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(mContext, 20.0f)), 0, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                styledText.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(mContext, 12.0f)), StringUtils.filterNull(objectBean.getPrice()).length() + 1, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                TextView tv_price = (TextView) helper.getView(R.id.tv_price);
                tv_price.setText(styledText);
                RelativeLayout rl_payment = (RelativeLayout) helper.getView(R.id.rl_payment);
                // The payment row opens a web page whose query carries the house id, price, city
                // post code, rent type and apartment type.
                rl_payment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //付款方式
                        String strUrl ="http://m.rental.example/hz/apps/fukuanfangshi/?id="+objectBean.getId()+
                                 "&price="+objectBean.getPrice()+"&city="+ LocationManager.getCityPostCode(LocationManager.getCityCode())+"&rentType="+objectBean.getRentType()
                                +"&apartmentType="+objectBean.getApartmentType();
                        // The web activity is told not to show its share control, and a click
                        // event is logged after the launch.
                        Intent intent = new Intent(mContext, WebNormalActivity.class);
                        intent.putExtra("url",strUrl);
                        intent.putExtra("show_share_tag",false);
                        mContext.startActivity(intent);

                        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseDetails_Payment_click");
                    }
                });
                // The banner is configured only when there is at least one image; otherwise the
                // view is left as the layout defines it. It loops, turns every 3000 ms and shows
                // centred page indicators.
                if (objectBean.getImgs() != null && objectBean.getImgs().size() > 0) {
                    final ConvenientBanner convenientBanner = (ConvenientBanner) helper.getView(R.id.convenientBanner);
                    convenientBanner.setCanLoop(true);
                    convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                        @Override
                        public NetworkImageHolderView createHolder() {
                            return new NetworkImageHolderView();
                        }
                    }, objectBean.getImgs())
                            .startTurning(3000)
                            .setPageIndicator(new int[]{R.mipmap.icon_home_banner_a, R.mipmap.icon_home_banner_aa})
                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

                    convenientBanner.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {

                            // The static image size is set to the banner's current pixel size
                            // before the pager is launched at the tapped position, so the pager
                            // activity reads it at start.
                            ImagePagerActivity.imageSize = new ImageSize(convenientBanner.getWidth(), convenientBanner.getHeight());
                            ImagePagerActivity.startImagePagerActivity(mContext, objectBean.getImgs(), position);

                        }
                    });

                }



                break;
                //品牌公寓
            case 2:

                // MANAGE and BRAND get their own labels. Any other or empty apartment type leaves
                // the label untouched, so it keeps whatever the view held before.
                if (StringUtils.isNotEmpty(objectBean.getApartmentType()) && objectBean.getApartmentType().equals("MANAGE")) {
                    //装修
                    helper.setText(R.id.tv_zhuangxiu, "服务公寓");
                } else if(StringUtils.isNotEmpty(objectBean.getApartmentType()) && objectBean.getApartmentType().equals("BRAND")) {
                    helper.setText(R.id.tv_zhuangxiu, "品牌公寓");
                }
                helper.setText(R.id.tv_mianji, StringUtils.filterNull(objectBean.getSize()) + "㎡");
                // The direction is prefixed with "朝" only when present; otherwise the field is
                // cleared.
                helper.setText(R.id.tv_chaoxiang, StringUtils.isNotEmpty(objectBean.getDirection()) ? "朝" + objectBean.getDirection() : "");
                // The floor is shown as current over total, e.g. 5 and 18 give "5/18层".
                helper.setText(R.id.tv_floor, objectBean.getFloor() + "/" + objectBean.getTotalFloor() + "层");

                // Shared rentals build the layout from the hall and toilet counts, while whole
                // rentals use the total hall and total toilet counts; both use the same room
                // count.
                if (objectBean.getRentType().equals("SHARE")) {
                    helper.setText(R.id.tv_zhengzu, "合租");
                    helper.setText(R.id.tv_huxing, objectBean.getRooms() + "室" + objectBean.getHall() + "厅" + objectBean.getToilet() + "卫");
                } else {
                    helper.setText(R.id.tv_zhengzu,  "整租");
                    helper.setText(R.id.tv_huxing, objectBean.getRooms() + "室" + objectBean.getTotalHall() + "厅" + objectBean.getTotalToilet() + "卫");
                }

                break;
            case 3:
                // The three description blocks are each hidden when their text is empty. Each
                // shown block gets a grey heading line above its black body through buildString.
                final TextView textView_weizhi = (TextView) helper.getView(R.id.tv_weizhi_desc);
                final TextView textView_room = (TextView) helper.getView(R.id.tv_room_desc);
                final TextView textView_housekeeper = (TextView) helper.getView(R.id.tv_housekeeper_say);


                if (StringUtils.isNotEmpty(objectBean.getDoorModelDescribing())) {
                    SpannableStringBuilder style = buildString("房屋描述\n", objectBean.getDoorModelDescribing());
                    textView_room.setText(style);

                    // The line count is only known after layout, so the check is posted to run
                    // once the view has measured. Only then is the room description cut to three
                    // lines with an ellipsis.
                    textView_room.post(new Runnable() {
                        @Override
                        public void run() {
                            int count = textView_room.getLineCount();
                            if (count > 3) {
                                textView_room.setLines(3);
                                textView_room.setEllipsize(TextUtils.TruncateAt.END);
                            }
                        }
                    });
                } else {
                    textView_room.setVisibility(View.GONE);

                }
                if (StringUtils.isNotEmpty(objectBean.getPositionDescription())) {
                    SpannableStringBuilder style = buildString("小区/周边\n", objectBean.getPositionDescription());
                    textView_weizhi.setText(style);
                } else {
                    textView_weizhi.setVisibility(View.GONE);
                }

                if (StringUtils.isNotEmpty(objectBean.getAgentDescription())) {
                    SpannableStringBuilder style = buildString("管家说\n", objectBean.getAgentDescription());
                    textView_housekeeper.setText(style);
                } else {
                    textView_housekeeper.setVisibility(View.GONE);
                }
                // When the position, room and agent descriptions are all empty, every text
                // block is hidden, the placeholder is shown, and the expand toggle is removed.
                if (StringUtils.isEmpty(objectBean.getPositionDescription()) && StringUtils.isEmpty(objectBean.getDoorModelDescribing()) && StringUtils.isEmpty(objectBean.getAgentDescription())) {
                    textView_weizhi.setVisibility(View.GONE);
                    textView_room.setVisibility(View.GONE);
                    textView_housekeeper.setVisibility(View.GONE);
                    helper.setVisible(R.id.tv_no_desc, true);
                    helper.setVisible(R.id.tv_look_all, false);
                }


                final DrawableCenterTextView textViewZK = (DrawableCenterTextView) helper.getView(R.id.tv_look_all);

                // The toggle's own label holds its state: "查看全部" means collapsed and "收起" means
                // expanded.
                helper.getView(R.id.tv_look_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Expanding lifts the room text's line limit and makes the position and
                        // agent blocks visible, whatever their earlier visibility.
                        if (textViewZK.getText().equals("查看全部")) {
                            textView_room.setMaxLines(Integer.MAX_VALUE);
                            textView_weizhi.setVisibility(View.VISIBLE);
                            textView_housekeeper.setVisibility(View.VISIBLE);
                            textView_room.setEllipsize(null);
                            textViewZK.setText("收起");
                            textViewZK.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.icon_pop_up_red), null);
                        } else {
                            // Collapsing re-caps the room text at three lines when it is longer,
                            // hides the other two blocks and restores the down arrow.
                            int count = textView_room.getLineCount();
                            if (count > 3) {
                                textView_room.setLines(3);
                                textView_room.setEllipsize(TextUtils.TruncateAt.END);
                            }
                            textView_weizhi.setVisibility(View.GONE);
                            textView_housekeeper.setVisibility(View.GONE);
                            textView_room.setEllipsize(TextUtils.TruncateAt.END);
                            textViewZK.setText("查看全部");
                            textViewZK.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.icon_pop_down_red), null);
                        }

                    }
                });


                break;
            case 4:
                RecyclerView mRecyclerView = (RecyclerView) helper.getView(R.id.recycler_view);
                // Six columns, so the collapsed view of the first six equipments fills exactly one
                // row.
                mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(6, StaggeredGridLayoutManager.VERTICAL));
                final TextView textView_look_all = (TextView) helper.getView(R.id.tv_look_all);

                final List<DetailRoomConfigBean> configBeen = objectBean.getEquipments();

                // With no equipment the placeholder is shown, the toggle is hidden, and the switch
                // is left before any adapter is set.
                if (configBeen == null || configBeen.size() == 0) {
                    helper.setVisible(R.id.tv_no_desc, true);
                    helper.setVisible(R.id.tv_look_all, false);
                    break;
                }


                // More than six items shows the first six with the toggle. For example, 9 items
                // show indices 0 to 5, and expanding swaps in an adapter over all 9.
                if (configBeen.size() > 6) {
                    List<DetailRoomConfigBean> subListBean = configBeen.subList(0, 6);
                    mRecyclerView.setAdapter(new RoomConfigAdapter(R.layout.item_image_text_layout, subListBean));
                    helper.setVisible(R.id.tv_look_all, true);
                    helper.setVisible(R.id.tv_no_desc, false);
                } else {
                    mRecyclerView.setAdapter(new RoomConfigAdapter(R.layout.item_image_text_layout, configBeen));
                    helper.setVisible(R.id.tv_look_all, false);
                }
                // Each toggle click replaces the grid's adapter instead of changing the existing
                // one. subList(0, 6) is only reached after expanding, which needs more than six
                // items.
                helper.getView(R.id.tv_look_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (textView_look_all.getText().equals("查看全部")) {
                            mRecyclerView.setAdapter(new RoomConfigAdapter(R.layout.item_image_text_layout, configBeen));
                            textView_look_all.setText("收起");
                            textView_look_all.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.icon_pop_up_red), null);
                        } else if (textView_look_all.getText().equals("收起")) {
                            mRecyclerView.setAdapter(new RoomConfigAdapter(R.layout.item_image_text_layout, configBeen.subList(0, 6)));
                            textView_look_all.setText("查看全部");
                            textView_look_all.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.icon_pop_down_red), null);
                        }
                    }
                });
                break;
            case 5: {

                if (objectBean.getRentType().equals("SHARE")) {
                    // A missing or empty roommate list shows the placeholder, hides the list and
                    // leaves the switch early.
                    if (objectBean.getRoommates()==null ||  objectBean.getRoommates().size() <= 0) {
                         helper.setVisible(R.id.tv_no_desc, true);
                         helper.setVisible(R.id.rv_list_moon, false);
                         break;
                     }
                     List<RoomListBean> listBeen = objectBean.getRoommates();
                     // The roommate list scrolls vertically. Its adapter also gets the house id
                     // and the host activity.
                     LinearLayoutManager manager = new LinearLayoutManager(mContext);
                     manager.setOrientation(LinearLayoutManager.VERTICAL);
                     RecyclerView  recyclerView = (RecyclerView) helper.getView(R.id.rv_list_moon);
                    recyclerView.setLayoutManager(manager);
                    RoommatesAdapter roommatesAdapter = new RoommatesAdapter(R.layout.item_housedetail_room, listBeen,objectBean.getId(),activity);
                     recyclerView.setAdapter(roommatesAdapter);
                } else {
                    // For whole rentals the room list container is hidden instead.
                    helper.setVisible(R.id.room_list, false);
                    break;
                }
                break;
            }
            case 6:
                 // Reads the map view from this row and also stores it in the public field.
                 mMapView = (MapView) helper.getView(R.id.map);
                TextView tv_house_detail = (TextView) helper.getView(R.id.tv_house_detail);

                // The address line joins district, business circle and street address with "·".
                tv_house_detail.setText(objectBean.getDistrictName()+ "·" + objectBean.getBizCircleName() + "·" + objectBean.getAddress());
                // The map view gets a fresh empty Bundle as its create state on every bind.
                mMapView.onCreate(new Bundle());
                mMapView.setEnabled(true);
                AMap map = mMapView.getMap();
                UiSettings settings = map.getUiSettings();
                // Zoom buttons and all gestures are off, so the embedded map is a fixed preview;
                // interaction happens only through the click handler below.
                settings.setZoomControlsEnabled(false);//隐藏缩放工具
                settings.setAllGesturesEnabled(false);//设置是否所有的手势可用

                // 转换成高德坐标后写回
                if (!latLngConverted) {
                // The conversion result is written into objectBean. Later binds and the map click
                // therefore read converted coordinates without converting them again.
                LatLng latLng =  LocalConvterUtil.coverToGaoDe(new LatLng(objectBean.getLatitude(),objectBean.getLongitude()));
                objectBean.setLatitude(latLng.latitude);
                objectBean.setLongitude(latLng.longitude);
                latLngConverted = true;
                }
                // Longitude comes before latitude to match addMarkerToMap's parameter order.
                addMarkerToMap(mMapView, objectBean.getLongitude(), objectBean.getLatitude());

                // 点击地图事件监听器
                map.setOnMapClickListener(new AMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng latLng) {
                        // 跳转到地图页面
                        Intent intent = new Intent(mContext, FindHouseDetailMapActivity.class);
                        intent.putExtra("Longitude", objectBean.getLongitude());
                        intent.putExtra("Latitude", objectBean.getLatitude());
                        intent.putExtra("housename",objectBean.getPremName());
                        mContext.startActivity(intent);

                        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseDetails_Map_click",objectBean.getId());
                    }
                });


                break;
            case 7:

                // Shared rentals recommend nearby rooms, and whole rentals recommend nearby
                // houses. The list is kept in a field so the click listener can read it later.
                if (objectBean.getRentType().equals("SHARE")) {
                    //合租
                   listTujian = objectBean.getAmbitusRooms();
                } else {
                    //整租
                    listTujian  = objectBean.getAmbitusHouses();
                }

                // An empty or missing list leaves the row unbound; the adapter and listeners are
                // set up only when there are items.
                if (listTujian != null && listTujian.size() > 0) {
                    // The nearby listings scroll horizontally, and a new adapter is set on every
                    // bind.
                    LinearLayoutManager manager = new LinearLayoutManager(mContext);
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    RecyclerView  recyclerview = (RecyclerView) helper.getView(R.id.recyclerview);
                    recyclerview.setLayoutManager(manager);

                    AmbitusHousesAdapter roommatesAdapter = new AmbitusHousesAdapter(R.layout.item_findhouse, listTujian,mContext);
                    recyclerview.setAdapter(roommatesAdapter);

                    // The tag marks a RecyclerView that already has its divider and touch
                    // listener. Without this guard, each rebind would stack another decoration and
                    // another listener on the same view.
                    if (recyclerview.getTag() == null) {
                    recyclerview.setTag(Boolean.TRUE);
                    // The divider's paint and visibility come from the adapter created on the
                    // first bind, because later binds skip this block.
                    recyclerview.addItemDecoration(new VerticalDividerItemDecoration.Builder(mContext).paintProvider(roommatesAdapter).visibilityProvider(roommatesAdapter).build());

                    recyclerview.addOnItemTouchListener(new com.android.baselibrary.recycleradapter.listener.OnItemClickListener() {
                        @Override
                        public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The tapped listing's id and rent type are passed to the host
                            // activity so it can reload the screen for that house; the click is
                            // then logged.
                            String houseId = listTujian.get(position).getId();
                            String rentType = listTujian.get(position).getRentType();
                            activity.refreshView(houseId , rentType);

                            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseDetails_OtherHouser_click",houseId);

                        }
                    });
                    }
                }
                break;


        }
    }
    /**
     * Banner page holder: createView builds one ImageView per page, and UpdateUI loads that page's
     * image URL into it.
     */
    class NetworkImageHolderView implements Holder<String> {
        private ImageView imageView;
        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            // Centre-crop fills the banner frame, trimming the edges of images whose aspect ratio
            // differs.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }
        @Override
        public void UpdateUI(Context context, int position, String data) {
            // Loads through the adapter's context, using the same white drawable both while
            // loading and on failure.
            GlideUtils.getInstance().LoadContextBitmap2(mContext, data, imageView, R.drawable.login_rect_white, R.drawable.login_rect_white, GlideUtils.LOAD_BITMAP);
        }
    }


    /**
     * Only stores the listener in the field.
     */
    public void setClickListen(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Maps 1 to 9 to Chinese numerals and 10 to "拾". Every other value, including 0, negatives and
     * 11 or more, gives "零"; for example 3 gives "三" and 12 gives "零".
     */
    public String getBigNum(int number) {
        String strContent;
        switch (number) {
            case 1:
                strContent = "一";
                break;
            case 2:
                strContent = "二";
                break;
            case 3:
                strContent = "三";
                break;
            case 4:
                strContent = "四";
                break;
            case 5:
                strContent = "五";
                break;
            case 6:
                strContent = "六";
                break;
            case 7:
                strContent = "七";
                break;
            case 8:
                strContent = "八";
                break;
            case 9:
                strContent = "九";
                break;
            case 10:
                strContent = "拾";
                break;
            default:
                strContent = "零";
                break;

        }

        return strContent;
    }

    /**
     * Centres the camera on the point, zooms to level 15 and adds a fixed custom location marker.
     * A new marker is added each time this method is called.
     */
    private void addMarkerToMap(MapView mMapView ,double longitude, double latitude) {
        AMap aMap = mMapView.getMap();
        // 点的经纬度
        LatLng pos = new LatLng(latitude, longitude);

        CameraUpdate cu = CameraUpdateFactory.changeLatLng(pos);
        aMap.moveCamera(cu);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15f));
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(pos);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_house_detail_location));
        markerOptions.draggable(false);
        aMap.addMarker(markerOptions);
    }
    private SpannableStringBuilder buildString(String title, String content) {
        // The title is expected to end with a newline. The grey span covers all but the last two
        // characters of the title: "管家说\n" has length 4, so grey covers indices 0 to 2 ("管家").
        int titleLength = title.length() - 2;//title字数
        int contentLength = content.length();//内容字数
        String totle = title + content;
        SpannableStringBuilder style = new SpannableStringBuilder(totle);
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.gray_room)), 0, titleLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The black span starts right after the title. For "管家说\n" it runs from index 4 to the
        // end, leaving "说" and the newline at the view's default colour.
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.black_color)), titleLength + 2, totle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }
}
