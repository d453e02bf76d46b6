/*
 * Shows a bottom popup with three wheels for picking a visit time: a day within the next seven,
 * its weekday, and a half-hour slot. The constructor precomputes the day labels. showPop builds
 * the popup and wires the wheels, and changing the day wheel rebuilds the slot list and moves the
 * weekday wheel. OkClickListener reads the days and slot labels from shared fields by wheel index
 * when confirming, so ymdData, yearDate and hour_start must stay aligned with their adapters. From
 * 17:00 on, the day list starts tomorrow rather than today.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.android.baselibrary.util.GetTimeUtil;
import com.android.baselibrary.widget.wheelview.OnWheelChangedListener;
import com.android.baselibrary.widget.wheelview.WheelView;
import com.android.baselibrary.widget.wheelview.adapter.ArrayWheelAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import wj.retroaction.app.activity.service_module.R;

public class DatePickPopupWindow {

    Context mContext;
    Activity mActivity;
    private View rl_main;
    /**
     * Created anew on each showPop call; both click listeners call dismiss on it.
     */
    PopupWindow popupWindow;
    GetTimeListener mGetTimeListener;
    /**
     * The current index of this day wheel selects the entry in both ymdData and yearDate.
     */
    WheelView wl_ymd;
    private WheelView wl_week;
    WheelView wl_hour;

    /**
     * With 7 days, no two entries share a day-of-month, which the day comparison in onChanged
     * relies on.
     */
    final int SIZE = 7;//设定天数的个数
    /**
     * Month-day labels that onChanged parses back, expected as a month number before 月 and a day
     * number followed by one closing character.
     */
    String[] ymdData = new String[SIZE];
    /**
     * Year of each ymdData entry, taken from that day's own timestamp so a window that crosses New
     * Year gets the right year per entry.
     */
    String[] yearDate = new String[SIZE];
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, since Calendar numbers Sunday as 1; today's entry
     * may be replaced by 今天.
     */
    String[] week_str = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Slot labels for the hour wheel, rebuilt by initHour. Each rebuild needs a fresh adapter,
     * because adapters are built from an array copy.
     */
    ArrayList<String> hour_start = new ArrayList<String>();

    /**
     * maxHour minus delayedHour gives the 17:00 cutoff used by isHourLager17; minHour is the first
     * slot of a full day.
     */
    private int maxHour = 19;
    private int minHour = 9;
    private int delayedHour = 2;

    /**
     * Label of the weekday last set by changeWheelWeek.
     */
    String lastweek = "周一";

    /**
     * The context must be an Activity, since it is cast to one. The day labels are fixed here from
     * the clock at construction time.
     */
    public DatePickPopupWindow(Context activity, View view, GetTimeListener getTimeListener) {
        mActivity = (Activity) activity;
        mContext = activity;
        rl_main = view;
        mGetTimeListener = getTimeListener;

        initData();
    }

    /**
     * 方法注释：初始化数据
     */
    private void initData() {
        long now = System.currentTimeMillis();

        // Declared long so that oneDay * i is computed in long arithmetic.
        long oneDay = 1000 * 60 * 60 * 24;
        // From 17:00, index 0 is tomorrow and the window runs to seven days ahead; before that it
        // starts today. Example at 18:00: ymdData[0] holds tomorrow's label.
        if (isHourLager17()) {
            initHour(true);
            for (int i = 1; i < SIZE + 1; i++) {
                long d = now + oneDay * i;
                ymdData[i - 1] = GetTimeUtil.getMDTime(d);
                yearDate[i - 1] = GetTimeUtil.getYTime(d);
            }
        } else {
            initHour(false);
            for (int i = 0; i < SIZE; i++) {
                long d = now + oneDay * i;
                ymdData[i] = GetTimeUtil.getMDTime(d);
                yearDate[i] = GetTimeUtil.getYTime(d);
            }
        }

    }

    /**
     * Fills hour_start with half-hour labels from a start hour up to 18:30, then appends 19:00.
     * For tomorrow, or before 07:00, it starts at 09:00; otherwise it starts at the current hour
     * plus two and drops one or two leading slots depending on the minute. Example at 10:40: it
     * builds 12:00 to 18:30, then removes 12:00 and 12:30, so the list runs from 13:00 to 19:00.
     */
    private void initHour(boolean tomorrow) {
        hour_start.clear();

        Calendar c = Calendar.getInstance();
        int nowhour = c.get(Calendar.HOUR_OF_DAY);
        int nowminute = c.get(Calendar.MINUTE);

        int i;
        // minHour - delayedHour is 7, so before 07:00 today still offers the full day.
        if (nowhour < minHour - delayedHour || tomorrow) {
            i = minHour;
        } else {
            i = nowhour + delayedHour;
        }

        for (; i < maxHour; i++) {
            // Hours below 10 get a leading zero to match the HH field parsed on confirm.
            hour_start.add(i < 10 ? "0" + i + "点00分" : i + "点00分");
            hour_start.add(i < 10 ? "0" + i + "点30分" : i + "点30分");
        }
        if (nowhour >= minHour - delayedHour && tomorrow == false) {
            // nowminute is never negative, so this first removal happens whenever the list is
            // non-empty; the second drops one more slot from the half hour on. Example at 10:10:
            // only 12:00 goes, leaving 12:30 first.
            if (nowminute >= 0 && hour_start.size() > 0) {
                hour_start.remove(0);
            }
            if (nowminute >= 30 && hour_start.size() > 0) {
                hour_start.remove(0);
            }
        }

        // Appended every time, so the list is never empty, even when the start hour is already 19
        // or later.
        hour_start.add(maxHour + "点00分");
    }


    /**
     * 方法注释：显示pop
     */
    public void showPop() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.repair_pop_item, null);
        // Created focusable, so the popup takes focus while it is shown.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // A transparent background together with outside-touchable lets a tap outside the popup
        // close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        // Wheels are set up before the listeners are attached; both listeners dismiss the
        // popupWindow assigned above.
        initWheelView(view);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new CancelClickListener(this));
        view.findViewById(R.id.tv_ok).setOnClickListener(new OkClickListener(this));
        // Anchored to the view given at construction, at the bottom centre.
        popupWindow.showAtLocation(rl_main, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Binds the day, weekday and hour wheels to the prepared data and sets their starting
     * positions. The year, month and date read here are today's, and the day-change listener
     * reuses them.
     */
    private void initWheelView(View view) {
        Calendar c = Calendar.getInstance();

        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1; //0-11表示我们需要的1-12月份
        int date = c.get(Calendar.DAY_OF_MONTH);

        wl_ymd = (WheelView) view.findViewById(R.id.wl_ymd);
        wl_week = (WheelView) view.findViewById(R.id.wl_week);
        wl_hour = (WheelView) view.findViewById(R.id.wl_hour);

        ArrayWheelAdapter<String> ymdAdapter = new ArrayWheelAdapter<String>(mContext, ymdData);
        List<String> ymdDataList = Arrays.asList(ymdData);
        wl_ymd.setViewAdapter(ymdAdapter);
        ymdAdapter.setTextSize(18);
        wl_ymd.setCyclic(true);

        if (isHourLager17()) {
            // Selects tomorrow's or today's label, which initData placed at index 0 if the hour
            // has not crossed 17 since construction.
            wl_ymd.setCurrentItem(ymdDataList.indexOf(GetTimeUtil.getMDTime(System.currentTimeMillis() + 1000l * 60l * 60l * 24l)));
        } else {
            wl_ymd.setCurrentItem(ymdDataList.indexOf(GetTimeUtil.getMDTime(System.currentTimeMillis())));
        }


        wl_ymd.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String ymd = ymdData[newValue];
                int nowyear = year;
                // The month is the number before 月, and a month below the current one means next
                // year. Example in December: a label with month 1 gives year + 1.
                int nowmonth = Integer.parseInt(ymd.substring(0, ymd.lastIndexOf("月")));
                if (nowmonth < month) {
                    nowyear = year + 1;
                }
                // The day is the text between 月 and the last character.
                int nowday = Integer.parseInt(ymd.substring(ymd.lastIndexOf("月") + 1, ymd.length() - 1));
                changeWheelWeek(nowyear, nowmonth, nowday, false);
                // After 17:00 the hour list is left as it is. Otherwise only a label matching
                // today's day-of-month gets the shortened today list, and any other day gets the
                // full 09:00 to 19:00 list.
                if (!isHourLager17()) {
                    if (date != nowday) {
                        initHour(true);
                    } else {
                        initHour(false);

                    }
                    // A new adapter is needed because the old one holds the previous array, and
                    // the selection resets to the first slot.
                    ArrayWheelAdapter<String> hourAdapter = new ArrayWheelAdapter<String>(mContext, hour_start.toArray(new String[0]));
                    wl_hour.setViewAdapter(hourAdapter);
                    hourAdapter.setTextSize(18);
                    wl_hour.setEnabled(true);
                    wl_hour.setCyclic(false);
                    wl_hour.setCurrentItem(0);
                }
            }

        });

        // Before 17:00 today is on the wheel, so its weekday label reads 今天; this change stays in
        // week_str for later shows.
        if (!isHourLager17()) {
            int currentDayOfWeek = c.get(Calendar.DAY_OF_WEEK);
            week_str[currentDayOfWeek - 1] = "今天";
        }
        ArrayWheelAdapter<String> weekadapter = new ArrayWheelAdapter<String>(mContext, week_str);
        wl_week.setViewAdapter(weekadapter);
        weekadapter.setTextSize(18);
        // Display-only: the weekday wheel is disabled and is moved only by changeWheelWeek.
        wl_week.setEnabled(false);
        wl_week.setCyclic(true);
        // Passes today's date; after 17:00 the flag shifts it one day to match the first day
        // label.
        changeWheelWeek(year, month, date, isHourLager17());

        ArrayWheelAdapter<String> hourAdapter = new ArrayWheelAdapter<String>(mContext, hour_start.toArray(new String[0]));
        wl_hour.setViewAdapter(hourAdapter);
        hourAdapter.setTextSize(18);
        wl_hour.setEnabled(true);
        wl_hour.setCyclic(false);
        wl_hour.setCurrentItem(0);

    }

    /**
     * Moves the weekday wheel to the date's weekday, or to the next day's when the flag is set,
     * and records its label. Calendar months are zero-based, hence month - 1. Example: a Saturday
     * (7) with the flag set wraps to Sunday (1), wheel index 0.
     */
    private void changeWheelWeek(int year, int month, int day, boolean isHourLargerThanifteen) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month - 1, day);
        int currentDayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        if (isHourLargerThanifteen) {
            // 跳到第二天，周六之后回到周日
            if (currentDayOfWeek != 7) {
                currentDayOfWeek += 1;
            } else {
                currentDayOfWeek = 1;
            }
        }
        wl_week.setCurrentItem(currentDayOfWeek - 1);
        lastweek = week_str[currentDayOfWeek - 1];
    }


    /**
     * 方法注释：使父窗体变暗
     */
    private void makeWindowDark() {
        Window window = mActivity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // 0.5 makes the activity window half transparent; makeWindowLight sets it back to 1.0.
        lp.alpha = 0.5f;
        window.setAttributes(lp);
    }

    /**
     * 方法注释：使父窗体恢复亮度
     */
    private void makeWindowLight() {
        Window window = mActivity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1.0f;
        window.setAttributes(lp);
    }

    /**
     * Receives the confirmed time from OkClickListener, formatted as yyyy/MM/dd HH:mm.
     */
    public interface GetTimeListener {
        void getTimeString(String s);
    }

    /**
     * 当前小时是否已到 maxHour - delayedHour（17点）之后
     */
    private boolean isHourLager17() {
        // Reads the 24-hour clock on every call, so calls made on either side of 17:00 can
        // disagree.
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat hhFormat = new SimpleDateFormat("HH");
        String currenthh = hhFormat.format(cal.getTime());
        int currentHour = Integer.parseInt(currenthh);
        return currentHour >= (maxHour - delayedHour);
    }


}
