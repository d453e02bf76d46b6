/* Stand-in for the Qiyu customer-service SDK's message attachment (the Qiyu service can't be had here). */
package com.qiyukf.unicorn.api.msg;

import android.content.Context;

public interface MsgAttachment {
    String getSessionListContent(Context context);
}
