/* Stand-in for Umeng online config's listener (the Umeng service can't be had here; no config ever arrives). */
package com.umeng.onlineconfig;

import org.json.JSONObject;

public interface UmengOnlineConfigureListener {
    void onDataReceived(JSONObject data);
}
