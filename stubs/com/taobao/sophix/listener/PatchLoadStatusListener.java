/* Stand-in for Aliyun Sophix's PatchLoadStatusListener (the hot-fix patch service can't be had here). */
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
