/* Stand-in for the Sina Weibo SDK's Utility (the Weibo SDK is not served here): a fresh unique id. */
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public final class Utility {
    private Utility() {
    }

    public static String generateGUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
