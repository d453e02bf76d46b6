/* Stand-in for the Qiyu customer-service SDK's UnreadCountChangeListener (the Qiyu service can't be had here). */
package com.qiyukf.unicorn.api;

public interface UnreadCountChangeListener {
    void onUnreadCountChange(int count);
}
