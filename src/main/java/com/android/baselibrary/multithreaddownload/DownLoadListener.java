/*
 * Callback contract for download events, each given the SQLDownLoadInfo record of the affected
 * download. onStop also says whether the stop was a pause, and onProgress reports
 * isSupportBreakPoint.
 */
package com.android.baselibrary.multithreaddownload;

import com.android.baselibrary.multithreaddownload.dbcontrol.bean.SQLDownLoadInfo;

public interface DownLoadListener {
    public void onStart(SQLDownLoadInfo downLoadInfo);

    public void onStop(SQLDownLoadInfo downLoadInfo, boolean isPause);

    public void onProgress(SQLDownLoadInfo downLoadInfo, boolean isSupportBreakPoint);

    public void onSuccess(SQLDownLoadInfo downLoadInfo);

    public void onError(SQLDownLoadInfo downLoadInfo);
}
