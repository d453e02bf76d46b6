/*
 * Binds the sections of a house detail page in one RecyclerView. Each item only selects a view
 * type, and every section reads its content from the single FindHouseObjectBean passed to the
 * constructor. The constructor registers the view types with their layouts, leaving out the
 * installment type for one city code and the room type unless the house is shared. convert fills
 * each section, and the clickable sections hand their work to separate listener classes that read
 * back the package-private fields listTujian, activity and mContext. The map section converts the
 * house coordinates once and stores them back into objectBean.
 */
package wj.retroaction.activity.app.findhouse_module.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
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
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.List;

import wj.retroaction.activity.app.findhouse_module.page.FindHouseDetailActivity;
import wj.retroaction.activity.app.findhouse_module.page.FindHouseDetailMapActivity;
import wj.retroaction.activity.app.findhousemodule.R;

/**
 * View types used: 1 title and photos, 8 installment entry, 2 basic facts, 3 descriptions, 4
 * equipment, 5 roommates, 6 map, 7 nearby houses.
 */
public class FindHouseDetailAdapter extends BaseMultiItemQuickAdapter<FindHouseDetailBaseBean> {

    /**
     * Nearby houses shown in section 7. It is reassigned on each bind of that section and read by
     * AmbitusHouseItemClickListener to find the tapped house by position.
     */
    List<AmbitusHousesBean> listTujian;
    /**
     * The hosting page; it is refreshed when a nearby house is tapped and is passed to
     * RoommatesAdapter.
     */
    FindHouseDetailActivity activity;
    Context mContext;
    FindHouseObjectBean objectBean;
    RecyclerView recyclerView;
    /**
     * Guards the one-time coordinate conversion in the map section; once set it stays true for the
     * adapter's lifetime.
     */
    private boolean coordinatesConverted;

    /**
     * context must be a FindHouseDetailActivity because it is cast to one. objectBean must have a
     * non-null rent type, since equals is called on it here and in several sections.
     */
    public FindHouseDetailAdapter(List data, FindHouseObjectBean objectBean, Context context, RecyclerView recyclerView) {
        super(data);
        this.objectBean = objectBean;
        addItemType(1, R.layout.housedetail_title_layout);
        // Type 8 is registered for every city code except "0512"; getCityCode must not return
        // null.
        if (!LocationManager.getCityCode().equals("0512")) {
            addItemType(8, R.layout.house_detail_fenqi);
        }
        addItemType(2, R.layout.housedetail_basic_info);
        addItemType(3, R.layout.housedetail_desc_layout);
        addItemType(4, R.layout.housedetail_config_layout);
        // The room section's layout is registered only when the rent type is "SHARE".
        if (objectBean.getRentType().equals("SHARE")) {
            addItemType(5, R.layout.housedetail_room_layout);
        }
        addItemType(6, R.layout.map_layout);
        addItemType(7, R.layout.housedetail_tuijian_layout);
        activity = (FindHouseDetailActivity) context;
        this.recyclerView = recyclerView;
        mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, final FindHouseDetailBaseBean item) {
        // Switches on the registered view type; any type not listed falls to default and binds
        // nothing.
        switch (helper.getItemViewType()) {
            case 1:
                if (objectBean.getRentType().equals("SHARE")) {
                    helper.setText(R.id.tv_house_leixing2, "合租");
                    helper.setText(R.id.tv_address, objectBean.getPremName() + " · 房间" + objectBean.getRoomNum());
                } else {
                    helper.setText(R.id.tv_house_leixing2, "整租");
                    helper.setText(R.id.tv_address, objectBean.getPremName());
                }
                String priceString = objectBean.getPrice() + " 元/月";
                SpannableString styledText = new SpannableString(priceString);
                // The whole string is 20sp, then the unit is 12sp. For a price of 2500, "2500 元/月"
                // has length 8 and the second span covers indexes 5 to 8, so only "元/月" is
                // smaller.
                styledText.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(mContext, 20)), 0, priceString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                styledText.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(mContext, 12)), StringUtils.filterNull(objectBean.getPrice()).length() + 1, priceString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


                TextView tv_price = helper.getView(R.id.tv_price);
                tv_price.setText(styledText);
                // Only the "MANAGE" and "BRAND" apartment types get a label; any other or empty
                // value hides the view.
                if (StringUtils.isNotEmpty(objectBean.getApartmentType()) && objectBean.getApartmentType().equals("MANAGE")) {
                    helper.setText(R.id.tv_house_leixing, "服务公寓");
                } else if (StringUtils.isNotEmpty(objectBean.getApartmentType()) && objectBean.getApartmentType().equals("BRAND")) {
                    helper.setText(R.id.tv_house_leixing, "品牌公寓");
                } else {
                    helper.setVisible(R.id.tv_house_leixing, false);
                }
                // The banner is set up only when there is at least one photo; otherwise its view
                // is left untouched.
                if (objectBean.getImgs() != null && objectBean.getImgs().size() > 0) {
                    final ConvenientBanner convenientBanner = helper.getView(R.id.convenientBanner);
                    convenientBanner.setCanLoop(true);
                    // The banner loops, turns every 3000 ms and shows one NetworkImageHolderView
                    // per image URL.
                    convenientBanner.setPages(
                            new CBViewHolderCreator<NetworkImageHolderView>() {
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
                        public void onItemClick(int positions) {
                            // The static image size is taken from the banner's current width and
                            // height before the pager starts; positions is the index of the tapped
                            // photo.
                            ImagePagerActivity.imageSize = new ImageSize(
                                    convenientBanner.getWidth(), convenientBanner.getHeight());
                            ImagePagerActivity.startImagePagerActivity(mContext, objectBean.getImgs(), positions);
                        }
                    });
                }
                break;
            case 8:
                // Each bind attaches a fresh InstallmentClickListener, which opens the installment
                // web page.
                helper.getView(R.id.rl_fenqi).setOnClickListener(new InstallmentClickListener(this));
                break;
            case 2:
                helper.setText(R.id.tv_zhuangxiu, StringUtils.filterNull(objectBean.getFitmentType()));
                helper.setText(R.id.tv_mianji, StringUtils.filterNull(objectBean.getSize()) + "㎡");
                // The direction gets its "朝" prefix only when present; otherwise the view is
                // cleared to an empty string.
                helper.setText(R.id.tv_chaoxiang, StringUtils.isNotEmpty(objectBean.getDirection()) ? "朝" + objectBean.getDirection() : "");
                helper.setText(R.id.tv_floor, objectBean.getFloor() + "/" + objectBean.getTotalFloor() + "层");
                // Shared rentals use the rooms, hall and toilet counts, and whole rentals use the
                // total hall and toilet counts. For example, 3, 1 and 2 give "3室1厅2卫".
                if (objectBean.getRentType().equals("SHARE")) {
                    helper.setText(R.id.tv_zhengzu, "合租");
                    helper.setText(R.id.tv_huxing, objectBean.getRooms() + "室" + objectBean.getHall() + "厅" + objectBean.getToilet() + "卫");
                } else {
                    helper.setText(R.id.tv_zhengzu, "整租");
                    helper.setText(R.id.tv_huxing, objectBean.getRooms() + "室" + objectBean.getTotalHall() + "厅" + objectBean.getTotalToilet() + "卫");
                }
                break;
            case 3:
                TextView textView_weizhi = helper.getView(R.id.tv_weizhi_desc);
                final TextView textView_room = helper.getView(R.id.tv_room_desc);
                TextView textView_housekeeper = helper.getView(R.id.tv_housekeeper_say);
                if (StringUtils.isNotEmpty(objectBean.getDoorModelDescribing())) {
                    // Each title ends with a line break, so the description text starts on the
                    // next line.
                    SpannableStringBuilder style = buildString("房屋描述\n", objectBean.getDoorModelDescribing());
                    textView_room.setText(style);
                    // Line count is only known after layout, so the three-line clamp runs in a
                    // posted Runnable. For example, a six-line description is cut to three lines
                    // with an ellipsis.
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
                    // Each empty description hides only its own view.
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

                // This check tests the same three descriptions that are shown above. When position,
                // door-model and agent descriptions are all empty, every text view is hidden and
                // the "no description" hint replaces the toggle.
                if (StringUtils.isEmpty(objectBean.getPositionDescription())
                        && StringUtils.isEmpty(objectBean.getDoorModelDescribing())
                        && StringUtils.isEmpty(objectBean.getAgentDescription())) {
                    textView_weizhi.setVisibility(View.GONE);
                    textView_room.setVisibility(View.GONE);
                    textView_housekeeper.setVisibility(View.GONE);
                    helper.setVisible(R.id.tv_no_desc, true);
                    helper.setVisible(R.id.tv_look_all, false);
                }

                final DrawableCenterTextView textViewZK = helper.getView(R.id.tv_look_all);
                // The toggle listener is attached even when the no-description hint has hidden the
                // toggle.
                helper.getView(R.id.tv_look_all).setOnClickListener(new DescriptionToggleListener(this,textViewZK,textView_room,textView_weizhi,textView_housekeeper));

                break;
            case 4:
                final RecyclerView mRecyclerView = helper.getView(R.id.rv_list);
                // Equipment is laid out six to a row, which is also the size of the collapsed
                // list.
                mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(6, StaggeredGridLayoutManager.VERTICAL));
                List<DetailRoomConfigBean> configBeen = objectBean.getEquipments();
                // A null or empty equipment list shows the hint, hides the toggle and breaks out
                // before any adapter or listener is set.
                if (configBeen == null || configBeen.size() == 0) {
                    helper.setVisible(R.id.tv_no_desc, true);
                    helper.setVisible(R.id.tv_look_all, false);
                    break;
                }
                final TextView textView_look_all = helper.getView(R.id.tv_look_all);
                // With more than six items, the first six are shown along with the toggle; for
                // example, 9 items show 6 until the toggle is tapped. Six or fewer items are shown
                // in full and the toggle is hidden.
                if (configBeen.size() > 6) {
                    final List<DetailRoomConfigBean> subListBean = configBeen.subList(0, 6);
                    RoomConfigAdapter adapter = new RoomConfigAdapter(R.layout.item_image_text_layout, subListBean);
                    mRecyclerView.setAdapter(adapter);
                    helper.setVisible(R.id.tv_look_all, true);
                    helper.setVisible(R.id.tv_no_desc, false);
                } else {
                    RoomConfigAdapter adapter = new RoomConfigAdapter(R.layout.item_image_text_layout, configBeen);
                    mRecyclerView.setAdapter(adapter);
                    helper.setVisible(R.id.tv_look_all, false);
                }
                // The listener gets the full list so it can expand later; it is attached even when
                // the toggle is hidden.
                helper.getView(R.id.tv_look_all).setOnClickListener(new ConfigToggleListener(this,textView_look_all,mRecyclerView,configBeen));
                break;
            case 5:
                // Section 5 checks the rent type again and hides the whole room list for houses
                // that are not shared.
                if (objectBean.getRentType().equals("SHARE")) {
                    // Roommates appear in a vertical list; a null or empty list shows the hint
                    // instead.
                    if (objectBean.getRoommates() != null && objectBean.getRoommates().size() > 0) {
                        List<RoomListBean> listBeen = objectBean.getRoommates();
                        LinearLayoutManager manager = new LinearLayoutManager(mContext);
                        manager.setOrientation(LinearLayoutManager.VERTICAL);
                        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rv_list_moon);
                        recyclerView.setLayoutManager(manager);
                        // RoommatesAdapter receives the house id and the activity along with the
                        // roommate list.
                        RoommatesAdapter roommatesAdapter = new RoommatesAdapter(R.layout.item_housedetail_room, listBeen, objectBean.getId(), activity);
                        recyclerView.setAdapter(roommatesAdapter);
                    } else {
                        helper.setVisible(R.id.tv_no_desc, true);
                        helper.setVisible(R.id.rv_list_moon, false);
                    }
                } else {
                    helper.setVisible(R.id.room_list, false);
                }
                break;
            case 6:
                // mMapView is a public field, so the map view bound most recently is the one
                // reachable from outside the adapter.
                mMapView = helper.getView(R.id.map);
                TextView tv_house_detail = helper.getView(R.id.tv_house_detail);
                tv_house_detail.setText(objectBean.getDistrictName() + "·" + objectBean.getBizCircleName() + "·" + objectBean.getAddress());
                // The MapView is created with an empty Bundle, so no saved map state is restored.
                mMapView.onCreate(new Bundle());
                mMapView.setEnabled(true);
                AMap map = mMapView.getMap();
                UiSettings settings = map.getUiSettings();
                settings.setZoomControlsEnabled(false);
                // Zoom controls and all gestures are off, leaving a fixed preview; a tap opens the
                // full map page instead.
                settings.setAllGesturesEnabled(false);
                // The coordinates are converted to AMap's system and written back into objectBean.
                // This happens only on the first bind, so later binds reuse the converted values.
                if (!coordinatesConverted) {
                    LatLng latLng = LocalConvterUtil.coverToGaoDe(new LatLng(objectBean.getLatitude(), objectBean.getLongitude()));
                    objectBean.setLatitude(latLng.latitude);
                    objectBean.setLongitude(latLng.longitude);
                    coordinatesConverted = true;
                }
                // Coordinates are passed longitude first, as addMarkerToMap expects.
                addMarkerToMap(mMapView, objectBean.getLongitude(), objectBean.getLatitude());
                map.setOnMapClickListener(new AMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng latLng) {
                        // The full map page receives the converted coordinates and the premises
                        // name.
                        Intent intent = new Intent(mContext, FindHouseDetailMapActivity.class);
                        intent.putExtra("Longitude", objectBean.getLongitude());
                        intent.putExtra("Latitude", objectBean.getLatitude());
                        intent.putExtra("housename", objectBean.getPremName());
                        mContext.startActivity(intent);
                        // The map tap is also reported as an analytics event carrying the house
                        // id.
                        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseDetails_Map_click", objectBean.getId());
                    }
                });
                break;
            case 7:
                if (objectBean.getRentType().equals("SHARE")) {
                    // Shared rentals list nearby rooms and whole rentals list nearby houses. The
                    // chosen list is kept in listTujian so that a tap position maps back to it.
                    listTujian = objectBean.getAmbitusRooms();
                } else {
                    listTujian = objectBean.getAmbitusHouses();
                }
                // A null or empty list leaves this section without an adapter or listener.
                if (listTujian != null && listTujian.size() > 0) {
                    LinearLayoutManager manager = new LinearLayoutManager(mContext);
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerview);
                    recyclerView.setLayoutManager(manager);
                    AmbitusHousesAdapter roommatesAdapter = new AmbitusHousesAdapter(R.layout.item_findhouse, listTujian, mContext);
                    // A new adapter is set on every bind, built from the freshly chosen list.
                    recyclerView.setAdapter(roommatesAdapter);
                    // The previous decoration is replaced on each bind, and the touch listener is
                    // added only on the first bind of this view.
                    Object oldDecoration = recyclerView.getTag(R.id.recyclerview);
                    if (oldDecoration instanceof RecyclerView.ItemDecoration) {
                        recyclerView.removeItemDecoration((RecyclerView.ItemDecoration) oldDecoration);
                    } else {
                        recyclerView.addOnItemTouchListener(new AmbitusHouseItemClickListener(this));
                    }
                    // roommatesAdapter serves as both the paint provider and the visibility
                    // provider for the dividers.
                    RecyclerView.ItemDecoration decoration = new VerticalDividerItemDecoration.Builder(mContext).paintProvider(roommatesAdapter).visibilityProvider(roommatesAdapter).build();
                    recyclerView.addItemDecoration(decoration);
                    // The view id doubles as the tag key, so the decoration can be found and
                    // removed on the next bind.
                    recyclerView.setTag(R.id.recyclerview, decoration);
                }
                break;
            default:
                break;
        }
    }

    View.OnClickListener onClickListener;
    public void setClickListen(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
    /**
     * Maps 1 to 9 to Chinese numerals and 10 to "拾"; any other value, including 0 and negatives,
     * gives "零". For example, getBigNum(3) returns "三" and getBigNum(11) returns "零".
     */
    public String getBigNum(int number) {
        String s;
        switch (number) {
            case 1:
                s = "一";
                break;
            case 2:
                s = "二";
                break;
            case 3:
                s = "三";
                break;
            case 4:
                s = "四";
                break;
            case 5:
                s = "五";
                break;
            case 6:
                s = "六";
                break;
            case 7:
                s = "七";
                break;
            case 8:
                s = "八";
                break;
            case 9:
                s = "九";
                break;
            case 10:
                s = "拾";
                break;
            default:
                s = "零";
                break;
        }
        return s;
    }
    public MapView mMapView;
    //   添加标志物
    private void addMarkerToMap(MapView mMapView, double longitude, double latitude) {
        // Moves the camera to the point, zooms to 15 and adds a fixed marker. Callers pass
        // longitude before latitude, while LatLng takes latitude first.
        AMap aMap = mMapView.getMap();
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

    // The title ends with two extra characters (e.g. a line break) that stay uncoloured
    private SpannableStringBuilder buildString(String title, String con) {
        // title must be at least two characters long, or start is negative and setSpan throws. For
        // "管家说\n" (length 4), start is 2: indexes 0 to 2 are gray, indexes 2 and 3 keep the
        // default colour, and the content from index 4 on is black.
        String totle = title + con;
        int start = title.length() - 2;

        SpannableStringBuilder builder = new SpannableStringBuilder(totle);
        builder.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.gray_room)),
                0,
                start,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        builder.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.black_color)),
                start + 2,
                totle.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return builder;
    }

    /**
     * Banner page holder: createView makes one center-cropped ImageView per page and UpdateUI
     * loads the page's image URL into it, so createView must run first.
     */
    class NetworkImageHolderView implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // Loads through the adapter's mContext rather than the context argument, using the
            // same drawable as both placeholder and error image.
            GlideUtils.getInstance().LoadContextBitmap2(mContext, data, imageView, R.drawable.login_rect_white,
                    R.drawable.login_rect_white, GlideUtils.LOAD_BITMAP);
        }
    }

}
