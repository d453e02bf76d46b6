/*
 * Stand-in for PickerView's TimePickerView (com.bigkoo:pickerview is not served by any registry
 * here): a bottom dialog with year / month / day wheels (YEAR_MONTH_DAY) or month / day / hour /
 * minute wheels (MONTH_DAY_HOUR_MIN, the year kept from the set time), starting at the set time;
 * "确定" gives the chosen Date to the listener.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    public enum Type {
        YEAR_MONTH_DAY, MONTH_DAY_HOUR_MIN
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Type type;
    private final Calendar time = Calendar.getInstance();
    private int startYear = 1990;
    private int endYear = 2100;
    private OnTimeSelectListener listener;
    private NumberPicker year;
    private NumberPicker month;
    private NumberPicker day;
    private NumberPicker hour;
    private NumberPicker minute;

    public TimePickerView(Context context, Type type) {
        super(context);
        this.type = type;
    }

    public void setTime(Date date) {
        time.setTime(date == null ? new Date() : date);
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void addWheels(LinearLayout row) {
        if (type == Type.YEAR_MONTH_DAY) {
            year = wheel(row, startYear, endYear, time.get(Calendar.YEAR));
        }
        month = wheel(row, 1, 12, time.get(Calendar.MONTH) + 1);
        day = wheel(row, 1, time.getActualMaximum(Calendar.DAY_OF_MONTH), time.get(Calendar.DAY_OF_MONTH));
        if (type == Type.MONTH_DAY_HOUR_MIN) {
            hour = wheel(row, 0, 23, time.get(Calendar.HOUR_OF_DAY));
            minute = wheel(row, 0, 59, time.get(Calendar.MINUTE));
        }
        NumberPicker.OnValueChangeListener fitDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                day.setMaxValue(chosen(1).getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        month.setOnValueChangedListener(fitDays);
        if (year != null) {
            year.setOnValueChangedListener(fitDays);
        }
    }

    /** The chosen date, with the given day of month. */
    private Calendar chosen(int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year != null ? year.getValue() : time.get(Calendar.YEAR), month.getValue() - 1, dayOfMonth,
                hour != null ? hour.getValue() : 0, minute != null ? minute.getValue() : 0);
        return c;
    }

    @Override
    protected void onConfirm() {
        Date date = chosen(day.getValue()).getTime();
        time.setTime(date);
        if (listener != null) {
            listener.onTimeSelect(date);
        }
    }
}
