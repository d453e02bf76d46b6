/*
 * Runs the commute-based house search screen: the user picks a destination on a separate search
 * screen, a travel mode from four buttons and a time band from a five-step slider, then starts a
 * search. Clicks go through AllClickSingleAspect, which may run onClickBody by way of a closure.
 * onClickBody reads the fields type, time and poiItem, which the click handlers, the slider
 * listener and onActivityResult fill in. It turns the time band into minutes and the mode into a
 * search radius in metres, rounds that to kilometres and opens the result list with a
 * LocationIntentBean.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.DialogUtil;
import com.android.baselibrary.widget.slidebar.GBSlideBar;
import com.android.baselibrary.widget.slidebar.GBSlideBarListener;
import com.android.baselibrary.widget.slidebar.SlideAdapter;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.bean.findhouse.LocationIntentBean;
import com.github.mzule.activityrouter.annotation.Router;

import java.math.BigDecimal;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.findhouse_module.R;
import wj.retroaction.app.activity.findhouse_module.findhouse.presenter.FindHouseByCommutePresenter;

@Router("ishangzu://findhouse/findhouse_by_commute_activity")
@IshangzuApi(openAnimation = 4)
public class FindHouseByCommuteActivity extends BaseActivity<FindHouseByCommutePresenter> implements View.OnClickListener {

    /**
     * Returned by getActivityTag as this screen's tag.
     */
    private final static String TAG = "Commuting_page";

    // Join point metadata handed to the click aspect
    private static final JoinPoint.StaticPart CLICK_STATIC_PART = createClickStaticPart();

    /**
     * These views are bound in initUiAndListener, so they are null until that method has run.
     */
    TextView tv_bycommute_destination;
    RadioButton rb_bycommute_walk;
    RadioButton rb_bycommute_riding;
    RadioButton rb_bycommute_bus;
    RadioButton rb_bycommute_driver;
    Button btn_bycommute_search;


    GBSlideBar gbSlideBar;
    private SlideAdapter mAdapter;

    /**
     * Travel modes: the values of type, and the switch cases in onClickBody.
     */
    static final int WALK = 0;
    static final int RIDING = 1;
    static final int BUS = 2;
    static final int DRIVE = 3;

    /**
     * -1 means no travel mode chosen yet; both the search check and checkCondition test for it.
     */
    private int type = -1;
    /**
     * Slider index from 0 to 4, not minutes; the search turns it into 15, 30, 45, 60 or 90
     * minutes.
     */
    int time = 0;
    /**
     * Set to a mode label during a search and used only in the analytics event.
     */
    private String travelType = "";
    private String travelTime = "";


    /**
     * Destination returned by the search screen; the search only proceeds once this is non-null.
     */
    PoiItem poiItem;

    /**
     * Describes onClick(View) returning void, so the aspect gets a join point that matches the
     * real click handler.
     */
    private static JoinPoint.StaticPart createClickStaticPart() {
        Factory factory = new Factory("FindHouseByCommuteActivity.java", FindHouseByCommuteActivity.class);
        return factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "wj.retroaction.app.activity.findhouse_module.findhouse.page.FindHouseByCommuteActivity",
                        "android.view.View", "v", "", "void"), 179);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fandhouse_bycommute;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton titleButton) {
        // Only the left title button does anything: it closes the screen.
        switch (titleButton) {
            case LEFT:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected FindHouseByCommutePresenter getChildPresenter() {
        return null;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("通勤找房").
                setLeftDrawable(R.mipmap.icon_title_back_black);
    }

    @Override
    public void initUiAndListener() {
        tv_bycommute_destination = $(R.id.tv_bycommute_destination);
        rb_bycommute_walk = $(R.id.rb_bycommute_walk);
        rb_bycommute_riding = $(R.id.rb_bycommute_riding);
        rb_bycommute_bus = $(R.id.rb_bycommute_bus);
        rb_bycommute_driver = $(R.id.rb_bycommute_driver);
        btn_bycommute_search = $(R.id.btn_bycommute_search);
        tv_bycommute_destination.setOnClickListener(this);
        rb_bycommute_walk.setOnClickListener(this);
        rb_bycommute_riding.setOnClickListener(this);
        rb_bycommute_bus.setOnClickListener(this);
        rb_bycommute_driver.setOnClickListener(this);
        btn_bycommute_search.setOnClickListener(this);
        initSliderView();
        // The commuter dialog shows only on the first visit, because the flag is stored as true
        // right after.
        boolean hasCommuter = (boolean) SPUtils.get("SP_FIND_HOUSE_COMMUTER",false);
        if(!hasCommuter){
            DialogUtil.showDialog(mContext,R.layout.layout_dialog_commuter);
            SPUtils.put("SP_FIND_HOUSE_COMMUTER",true);
        }


    }

    private void initSliderView() {
        gbSlideBar = findViewById(R.id.gbslidebar);
        Resources res = getResources();
        // Five drawables give the slider five positions, which match switch cases 0 to 4 for time.
        mAdapter = new SlideAdapter(res,new int[]{
                R.drawable.btn_reject_selector,
                R.drawable.btn_reject_selector,
                R.drawable.btn_reject_selector,
                R.drawable.btn_reject_selector,
                R.drawable.btn_reject_selector
        });
        mAdapter.setTextColor(new int[]{
                Color.RED,
                Color.RED,
                Color.RED,
                Color.RED,
                Color.RED
        });
        Log.i("slide_debug",mAdapter.getCount() + "");
        gbSlideBar.setAdapter(mAdapter);
        // Starting at position 0 matches the default time of 0, which is the 15-minute band.
        gbSlideBar.setPosition(0);
        gbSlideBar.setOnGbSlideBarListener(new GBSlideBarListener() {
            @Override
            public void onPositionSelected(int i) {
                Log.e("slide_debug","selected "+i);
                // Stores the raw position; the conversion to minutes waits until the search is
                // run.
                time = i;
            }
        });
    }

    /**
     * Runs the real click handling once the aspect lets the click through. Each travel-mode branch
     * resets all four icons, marks its own button as selected, sets type and calls checkCondition,
     * so only the last mode clicked shows as selected.
     */
    static final void onClickBody(FindHouseByCommuteActivity activity, View v, JoinPoint joinPoint) {

        if (v.getId() == R.id.rb_bycommute_walk) {
            activity.resetRadioImg();
            Drawable drawable = activity.getResources().getDrawable(
                    R.mipmap.findhouse_walk_selected_icon);
            activity.rb_bycommute_walk.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, drawable, null, null);
            activity.type = WALK;
            activity.checkCondition();
        } else if (v.getId() == R.id.rb_bycommute_riding) {
            activity.resetRadioImg();
            Drawable drawable = activity.getResources().getDrawable(
                    R.mipmap.findhouse_riding_selected_icon);
            activity.rb_bycommute_riding.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, drawable, null, null);
            activity.type = RIDING;
            activity.checkCondition();
        } else if (v.getId() == R.id.rb_bycommute_bus) {
            activity.resetRadioImg();
            Drawable drawable = activity.getResources().getDrawable(
                    R.mipmap.findhouse_bus_select_icon);
            activity.rb_bycommute_bus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, drawable, null, null);
            activity.type = BUS;
            activity.checkCondition();
        } else if (v.getId() == R.id.rb_bycommute_driver) {
            //驾车
            activity.resetRadioImg();
            Drawable drawable = activity.getResources().getDrawable(
                    R.mipmap.findhouse_drive_select_icon);
            activity.rb_bycommute_driver.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, drawable, null, null);
            activity.type = DRIVE;
            activity.checkCondition();
        } else if (v.getId() == R.id.tv_bycommute_destination) {
            //输入目的地
            Intent intent = new Intent(activity, FindHouseSearchActivity.class);
            // The current destination text is passed on as "destination" so the search screen can
            // start from it.
            Bundle extras = new Bundle();
            String destString = activity.tv_bycommute_destination.getText().toString();
            extras.putString("destination", destString);
            intent.putExtras(extras);
            intent.putExtra("KEY_INTENT_ACTIVITY", 110);

            // The result comes back to onActivityResult, which checks only resultCode, not this
            // request code of 0.
            activity.startActivityForResult(intent, 0);
        } else if (v.getId() == R.id.btn_bycommute_search) {
            //开始找房
            if (StringUtils.isEmpty(activity.tv_bycommute_destination.getText().toString())) {

                activity.showTopTip("请输入目的地", R.mipmap.icon_warning);
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),
                        "commuting_Search_click",  "未输入目的地");

            } else if (activity.type == -1) {
                activity.showTopTip("请选择出行方式", R.mipmap.icon_warning);

                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),
                        "commuting_Search_click",  "未选择出行方式");

            } else {


                // Maps the slider index to minutes; for example, index 2 gives 45 and travelTime
                // "45分钟".
                int timeReal = 0;
                switch (activity.time) {

                    case 0:
                        timeReal = 15;
                        activity.travelTime = timeReal + "分钟";
                        break;
                    case 1:
                        timeReal = 30;
                        activity.travelTime = timeReal + "分钟";
                        break;
                    case 2:
                        timeReal = 45;
                        activity.travelTime = timeReal + "分钟";
                        break;
                    case 3:
                        timeReal = 60;
                        activity.travelTime = timeReal + "分钟";
                        break;
                    case 4:
                        timeReal = 90;
                        activity.travelTime = timeReal + "分钟";
                        break;
                }

                int radius = 0;

                // Radius in metres is a straight-line function of the minutes for each mode. For
                // example, walking for 15 minutes gives 60*15-220 = 680, and the bus for 15
                // minutes gives 120*15-1700 = 100.
                switch (activity.type) {
                    case WALK:
                        radius = 60*timeReal-220;
                        activity.travelType = "步行";

                        break;
                    case RIDING:
                        radius = 160*timeReal+300;
                        activity.travelType = "骑行";

                        break;
                    case BUS:
                        radius = 120*timeReal-1700;
                        activity.travelType = "公交";

                        break;
                    case DRIVE:
                        radius = 250*timeReal-450;
                        activity.travelType = "驾车";

                        break;
                }

                // If no destination was picked through the search screen, the click does nothing
                // further.
                if (activity.poiItem != null) {


                    Float radiusFloat = new Float(radius);

                    // Float division converts metres to kilometres, so 680 becomes about 0.68f.
                    radiusFloat = radiusFloat / 1000;

                    // The float widens to a double such as 0.6800000071525574, and rounding
                    // half-up to two places gives 0.68.
                    BigDecimal bg = new BigDecimal(radiusFloat);
                    double radiusKm = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();


                    LocationIntentBean locationIntentBean = new LocationIntentBean();
                    locationIntentBean.setRadius(radiusKm);
                    LatLonPoint latLonPoint = activity.poiItem.getLatLonPoint();
                    locationIntentBean.setLongitude(latLonPoint.getLongitude());
                    locationIntentBean.setLatitude(latLonPoint.getLatitude());
                    locationIntentBean.setType(activity.type);
                    // The bean gets the raw slider index and the mode constant, not the minutes or
                    // the radius formula.
                    locationIntentBean.setTime(activity.time);
                    locationIntentBean.setTitle(activity.tv_bycommute_destination.getText().toString());

                    Bundle bundle1 = new Bundle();
                    // The bean goes in under the same key name that the search intent uses for its
                    // integer extra.
                    bundle1.putSerializable("KEY_INTENT_ACTIVITY", locationIntentBean);
                    activity.openActivity(FindHouseCommuterListActivity.class, bundle1);
                    // The analytics label joins destination, mode and time with commas, for
                    // example "title,步行,15分钟".
                    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),
                            "commuting_Search_click",  locationIntentBean.getTitle() + "," + activity.travelType + "," + activity.travelTime);

                }
            }
        }
    }

    // Clicks are passed through AllClickSingleAspect, which decides whether onClickBody runs
    @Override
    public void onClick(View v) {
        try {
            // Builds the runtime join point from the static part, with this activity as both this
            // and target and v as the argument.
            JoinPoint joinPoint = Factory.makeJP(CLICK_STATIC_PART, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // The order activity, view, join point must match the indexes that
            // FindHouseByCommuteOnClickClosure.run reads.
            Object[] closureState = {this, v, joinPoint};
            aspect.aroundSingleClick(new FindHouseByCommuteOnClickClosure(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the aspect are rethrown unchanged rather than wrapped, so onClick
            // needs no throws clause.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Puts all four mode buttons back on their unselected icons, so the caller can then mark
     * exactly one as selected.
     */
    private void resetRadioImg() {
        Drawable drawable = getResources().getDrawable(
                R.mipmap.findhouse_walk_unselected_icon);
        rb_bycommute_walk.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, drawable, null, null);
        Drawable drawableRiding = getResources().getDrawable(
                R.mipmap.findhouse_riding_unselected_icon);
        rb_bycommute_riding.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, drawableRiding, null, null);
        Drawable drawableBus = getResources().getDrawable(
                R.mipmap.findhouse_bus_unselect_icon);
        rb_bycommute_bus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, drawableBus, null, null);
        Drawable drawableDriver = getResources().getDrawable(R.mipmap.findhouse_drive_unselect_icon);
        rb_bycommute_driver.setCompoundDrawablesRelativeWithIntrinsicBounds

                (null, drawableDriver, null, null);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. It reads the "POIITEM" parcelable, shows its title as the
        // destination and checks again whether search can be enabled.
        switch (resultCode) {
            case RESULT_OK:
                Bundle bundle = data.getExtras();
                poiItem = bundle.getParcelable("POIITEM");
                tv_bycommute_destination.setText(poiItem.getTitle());
                checkCondition();
                break;
            default:
        }
    }

    /**
     * Called after each mode click and each returned destination. It enables the search button and
     * makes its text white only when both a mode and a non-blank destination are set.
     */
    private void checkCondition() {
        String destinationtString = tv_bycommute_destination.getText().toString().trim();

        if (type != -1 && !destinationtString.equals("")) {
            btn_bycommute_search.setEnabled(true);
            btn_bycommute_search.setTextColor(getResources().getColor(R.color.white));
        }
    }


    @Override
    public String getActivityTag() {
        return TAG;
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is cast at run time and the throwable
        // escapes as it is. The RuntimeException return type lets callers write throw so the
        // compiler sees the path end.
        throw (T) thrown;
    }

}
