/*
 * Shows a bottom popup with three wheels for choosing a repair visit time: seven days, a read-only
 * weekday wheel that follows the chosen day, and half-hour slots. The constructor fills ymdData
 * and hour_start from the clock. showPop inflates the layout, binds the wheels to those arrays and
 * attaches the cancel and confirm listeners, which read the wheels and arrays back through
 * package-private fields. Changing the day re-syncs the weekday and, before 17:00, rebuilds the
 * hour slots; from 17:00 on, today is left out and the list starts tomorrow.
 */
package wj.retroaction.activity.app.service_module.baoxiu.page;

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

import wj.retroaction.activity.app.servicemodule.R;

public class DatePickPopupWindow {
    /**
     * Recreated on every showPop call; the click listeners dismiss whichever instance is current.
     */
    PopupWindow popupWindow;
    WheelView wl_ymd;
    WheelView wl_hour;
    private WheelView wl_week;
    final int SIZE = 7; // 日期 总共显示七天
    /**
     * Day labels from GetTimeUtil.getMDTime, indexed by wl_ymd's current item. The day-change
     * listener expects the month number before "月" and the day number between "月" and one final
     * character.
     */
    String[] ymdData = new String[SIZE];
    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1, so Sunday is index 0; initWheelView may replace today's
     * entry with "今天".
     */
    String[] week_str = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    /**
     * Slot labels such as "09点00分". The hour wheel adapter shares this list, and
     * ConfirmClickListener reads it at the hour wheel's index.
     */
    ArrayList<String> hour_start = new ArrayList<>();
    /**
     * isHourLager17 uses maxHour - delayedHour, which is 17, as its cutoff.
     */
    private int maxHour = 19, minHour = 9;// 从9点到19点
    private int delayedHour = 2; // 维修延迟两小时
    String lastweek = "周一"; // 当前选中的星期
    Context mContext;
    Activity mActivity;
    private View rl_main;
    GetTimeListener mGetTimeListener;

    public interface GetTimeListener {
        void getTimeString(String time);
    }

    public DatePickPopupWindow(Context mContext, View rl_main,
                               GetTimeListener getTimeListener) {
        // The Context must be an Activity, or this cast throws ClassCastException.
        this.mActivity = (Activity) mContext;
        this.mContext = mContext;
        this.rl_main = rl_main;
        mGetTimeListener = getTimeListener;
        // The day and hour lists come from the clock at construction, while showPop reads the
        // clock again for the initial selections.
        initData();
    }

    private void initData() {
        long currentTimeMillis = System.currentTimeMillis();
        long day = 1000 * 60 * 60 * 24l;
        // 当前时间是否超过17:00，如果超过17:00，则维修时间只能选今天以后的七天，否则可以选今天及以后的七天
        if (isHourLager17()) {
            initHour(true);
            // After the cutoff, the seven days run from today+1 to today+7 and are written to
            // indexes 0..6; otherwise they run from today to today+6.
            for (int i = 1; i < 8; i++) {
                long next_day = currentTimeMillis + day * i;
                String nextDay = GetTimeUtil.getMDTime(next_day);
                ymdData[i - 1] = nextDay;
            }
        } else {
            initHour(false);
            for (int i = 0; i < 7; i++) {
                long next_day = currentTimeMillis + day * i;
                String nextDay = GetTimeUtil.getMDTime(next_day);
                ymdData[i] = nextDay;
            }
        }
    }

    // 根据两小时延迟以及当前时间来对时间进行限制，显示可选的时间段
    private void initHour(boolean istomorry) {
        hour_start.clear();
        Calendar instance = Calendar.getInstance();
        int currentHour = instance.get(Calendar.HOUR_OF_DAY);
        int currentMinuteOf = instance.get(Calendar.MINUTE);
        // For today at 10:xx, 10 >= 7, so tem is 12 and the slots start at 12点00分. Before 07:00,
        // or for a later day, they start at 09点00分.
        int tem = (currentHour >= (minHour - delayedHour)) && !istomorry ? currentHour + delayedHour
                : minHour;
        for (int i = tem; i < maxHour; i++) {
            hour_start.add((i < 10) ? "0" + i + "点00分" : i + "点00分");
            hour_start.add((i < 10) ? "0" + i + "点30分" : i + "点30分");
        }
        // Drops slots near the two-hour edge. The first slot is always dropped here, because
        // minutes are never negative, and the second one is dropped too from minute 30. At 10:20
        // the list begins at 12点30分; at 10:40 it begins at 13点00分. The size checks leave an empty
        // list alone.
        if (currentHour >= (minHour - delayedHour) && !istomorry) {
            if (currentMinuteOf >= 0 && hour_start.size() > 0) {
                hour_start.remove(0);
            }
            if (currentMinuteOf >= 30 && hour_start.size() > 0) {
                hour_start.remove(0);
            }
        }
        // The closing 19点00分 slot is appended in every case, so the list is never empty.
        hour_start.add(maxHour + "点00分");
    }

    public void showPop() {
        LayoutInflater layoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popWindowView = layoutInflater.inflate(
                R.layout.repair_pop_item, null);
        popupWindow = new PopupWindow(popWindowView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 点击空白处关闭窗口
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        // initWheelView assigns wl_ymd and wl_hour, which ConfirmClickListener reads, so it runs
        // before the listeners are attached.
        initWheelView(popWindowView);
        View cancle_tv = popWindowView
                .findViewById(R.id.tv_cancel);
        View ok_tv = popWindowView.findViewById(R.id.tv_ok);
        cancle_tv.setOnClickListener(new CancelClickListener(this));
        ok_tv.setOnClickListener(new ConfirmClickListener(this));
        popupWindow.showAtLocation(rl_main, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void initWheelView(View view) {
        final Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH) + 1;
        final int date = calendar.get(Calendar.DAY_OF_MONTH); // 获取当前日期
        wl_ymd = (WheelView) view.findViewById(R.id.wl_ymd);
        wl_week = (WheelView) view.findViewById(R.id.wl_week);
        wl_hour = (WheelView) view.findViewById(R.id.wl_hour);
        ArrayWheelAdapter<String> wheelAdapter = new ArrayWheelAdapter<>(
                mContext, ymdData);
        // A fixed-size list view over ymdData, used only to find the index to preselect.
        final List<String> ymd_list = Arrays.asList(ymdData);
        // 适配器
        wl_ymd.setViewAdapter(wheelAdapter);
        wheelAdapter.setTextSize(18);
        wl_ymd.setCyclic(true);// 可循环滚动
        // 当前应该选到的位置
        int location = 0;
        // After the cutoff, ymdData starts with tomorrow, so tomorrow's label is searched;
        // otherwise today's label is searched.
        if (isHourLager17()) {
            location = ymd_list.indexOf(GetTimeUtil.getMDTime(System.currentTimeMillis() + 1000 * 60 * 60 * 24));
        } else {
            location = ymd_list.indexOf(GetTimeUtil.getMDTime(System.currentTimeMillis()));
        }
        wl_ymd.setCurrentItem(location);
        wl_ymd.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // newValue indexes ymdData. The label is split at its last "月" into month and day,
                // and the year from when the popup opened is kept.
                String dateValue = ymdData[newValue];
                int year2 = year;
                int month2 = Integer.parseInt(dateValue.substring(0,
                        dateValue.lastIndexOf("月")));
                int date2 = Integer.parseInt(dateValue
                        .substring(dateValue.lastIndexOf("月") + 1,
                                dateValue.length() - 1));
                changeWheelWeek(year2, month2, date2, false);
                // Only before the cutoff do the hours depend on the day. Comparing the day of
                // month with today is enough, because the seven labels never repeat a day number.
                // A fresh adapter is set and the selection goes back to the first slot.
                if (!isHourLager17()) {
                    if (date != date2) {
                        initHour(true);// 所选日期不是今天
                    } else {
                        initHour(false);// 否则为今天
                    }
                    ArrayWheelAdapter<String> wheelAdapter = new ArrayWheelAdapter<>(
                            mContext, hour_start);
                    wl_hour.setViewAdapter(wheelAdapter);
                    wheelAdapter.setTextSize(18);
                    wl_hour.setEnabled(true);
                    wl_hour.setCyclic(false);
                    wl_hour.setCurrentItem(0);
                }
            }
        });

        if (!isHourLager17()) {
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Today's label is replaced only
            // when today can be chosen.
            int today = calendar.get(Calendar.DAY_OF_WEEK);
            week_str[today - 1] = "今天";
        }

        ArrayWheelAdapter<String> wheelAdapter1 = new ArrayWheelAdapter<>(
                mContext, week_str);
        // 适配器
        wl_week.setViewAdapter(wheelAdapter1);
        wheelAdapter1.setTextSize(18);
        wl_week.setEnabled(false);// 不可点击
        wl_week.setCyclic(true);// 可循环滚动
        // Passes the after-cutoff flag so the weekday wheel starts on tomorrow, matching the first
        // day label.
        changeWheelWeek(year, month, date, isHourLager17());

        ArrayWheelAdapter<String> wheelAdapter2 = new ArrayWheelAdapter<>(
                mContext, hour_start);
        wl_hour.setViewAdapter(wheelAdapter2);
        wheelAdapter2.setTextSize(18);
        wl_hour.setEnabled(true);// 可点击
        wl_hour.setCyclic(false);// 不可循环滚动
        wl_hour.setCurrentItem(0);
    }

    private void changeWheelWeek(int year, int month, int date,
                                 boolean isHourLager17) {
        Calendar instance = Calendar.getInstance();
        instance.set(year, month - 1, date);
        int tem = instance.get(Calendar.DAY_OF_WEEK);
        // Moves one day ahead and wraps Saturday (7) to Sunday (1); a Saturday date with the flag
        // set selects index 0, "周日".
        if (isHourLager17) {
            if (tem != 7) {
                tem = tem + 1;
            } else {
                tem = 1;
            }
        }
        wl_week.setCurrentItem(tem - 1);
        lastweek = week_str[tem - 1];
    }

    /**
     * Dims the host activity's window to half opacity; makeWindowLight sets it back to full
     * opacity.
     */
    private void makeWindowDark() {
        Window mWindow = mActivity.getWindow();
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        layoutParams.alpha = 0.5f;// 设置透明度
        mWindow.setAttributes(layoutParams);
    }

    private void makeWindowLight() {
        Window mWindow = mActivity.getWindow();
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        layoutParams.alpha = 1.0f;
        mWindow.setAttributes(layoutParams);
    }

    /**
     * Reads the hour of day (0-23) through an "HH" format; the result is true from 17:00 until
     * midnight.
     */
    private boolean isHourLager17() {// 当前时间是否超过17:00
        Calendar instance = Calendar.getInstance();
        SimpleDateFormat hh = new SimpleDateFormat("HH");
        String currenthh = hh.format(instance.getTime());
        int currentHour = Integer.parseInt(currenthh);
        return currentHour >= maxHour - delayedHour;// 维修时间超过当前时间两小时
    }

}
