package com.android.baselibrary.businessbean;

import java.util.Date;

/**
 * How many hot-fix patch queries were made on a day (the daily cap is kept by BaseApplication).
 */
public class SophixCountBean {

    private int count;
    /**
     * The day the count belongs to; null until set, while count starts at 0.
     */
    private Date date;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
