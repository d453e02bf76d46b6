/*
 * checkedVersion posts the common request map with type set, and newerVersion reads the raw
 * answer. A newer version goes to showNoticeDialog, whose OK button starts download. download
 * streams the package on its own thread and posts progress through mHandler. Its last post clears
 * mDownloading and calls install, which launches the installer only when the package name and
 * signing certificates match this app. mNoticeDialog and mDownloading together drive isShowDialog,
 * so a second check never stacks a second offer while one is on screen or running. A failed
 * request changes nothing.
 */
package com.android.businesslibrary.update;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.baselibrary.BuildConfigUtil;
import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.UrlConstants;
import com.android.baselibrary.thirdpart.RetrofitManager;
import com.android.baselibrary.widget.toast.ToastUtil;
import com.android.businesslibrary.R;
import com.android.businesslibrary.event.UpdateAppEvent;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import org.simple.eventbus.EventBus;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Checks the server for a newer version of the app (api/common/1302) and, when there is one,
 * offers it in a dialog (no close button when the update is forced), downloads its package with a
 * progress dialog and hands it to the installer once it is signed like this app. Else it posts an
 * UpdateAppEvent (flag 0: up to date), which the settings screen shows.
 */
public class MultipleDownload {

    /**
     * The body stays a raw String, so its parsing, and any error in it, happens inside
     * newerVersion's try block.
     */
    interface UpdateApi {
        @FormUrlEncoded
        @POST("api/common/1302")
        Call<String> checkVersion(@FieldMap Map<String, String> params);
    }

    /** The envelope of the check's answer: obj holds the published versions. */
    static class UpdateAnswer extends BaseBean {
        /**
         * Gson fills this field by its name, obj, by reflection.
         */
        UpdateBean obj;
    }

    private final Context mContext;
    /**
     * Bound to the main looper so that the download thread can change the dialog's views through
     * posts.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Dialog mNoticeDialog;
    /**
     * True from the moment the progress dialog is shown until the final main-thread post; it
     * covers the time when the offer dialog is already dismissed.
     */
    private boolean mDownloading;

    public MultipleDownload(Context context) {
        mContext = context;
    }

    /** Whether the offer or the download of a version is on screen. */
    public boolean isShowDialog() {
        return mDownloading || (mNoticeDialog != null && mNoticeDialog.isShowing());
    }

    public void checkedVersion() {
        Map<String, String> params = BaseApplication.getInstance().getApplicationComponent().getRequestHelper().getHttpRequestMap();
        params.put("type", "1");
        RetrofitManager.getInstance(UrlConstants.NEW_BASE_URL).getRetrofit().create(UpdateApi.class)
                .checkVersion(params).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                        // On an error status the body is null, which Gson turns into a null bean;
                        // newerVersion then returns null and the up-to-date event is posted.
                        UpdateObecjBean newer = newerVersion(response.body());
                        if (newer != null) {
                            showNoticeDialog(newer);
                        } else {
                            EventBus.getDefault().post(new UpdateAppEvent(), UpdateAppEvent.TAG);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                    }
                });
    }

    /** The first listed version newer than this app, or null (none, refused, unreadable). */
    static UpdateObecjBean newerVersion(String answer) {
        try {
            UpdateAnswer bean = new Gson().fromJson(answer, UpdateAnswer.class);
            if (bean == null || !bean.isSuccess() || bean.obj == null || bean.obj.getVersionList() == null) {
                return null;
            }
            // The first entry in list order wins, not the highest: with the app at 100 and a list
            // of [120, 130], 120 is offered.
            for (UpdateObecjBean version : bean.obj.getVersionList()) {
                if (version.getVersion() > BuildConfigUtil.VERSION_CODE) {
                    return version;
                }
            }
        } catch (RuntimeException e) {
            // Gson's parse errors are RuntimeExceptions, so a malformed answer counts as no
            // update.
            e.printStackTrace();
        }
        return null;
    }

    private void showNoticeDialog(final UpdateObecjBean bean) {
        // A second offer while one is shown or a download is running is dropped.
        if (isShowDialog()) {
            return;
        }
        final Dialog dialog = new Dialog(mContext, R.style.common_dialog);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.update_dialog_new, null);
        dialog.setContentView(rootView);
        // Not cancelable, so only the close and OK buttons can dismiss it.
        dialog.setCancelable(false);
        ((TextView) rootView.findViewById(R.id.update_title)).setText(bean.getVersionName());
        ((TextView) rootView.findViewById(R.id.update_content)).setText(bean.getContent());
        View close = rootView.findViewById(R.id.update_id_close);
        // updateMode 1 hides close; with the dialog not cancelable, OK is then the only way out.
        close.setVisibility(bean.getUpdateMode() == 1 ? View.GONE : View.VISIBLE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        rootView.findViewById(R.id.update_id_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                download(bean);
            }
        });
        // Stored before show so that isShowDialog already sees it.
        mNoticeDialog = dialog;
        try {
            dialog.show();
        } catch (RuntimeException e) {
            // the screen went away meanwhile
            mNoticeDialog = null;
        }
    }

    private void download(final UpdateObecjBean bean) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.progress_layout, null);
        final ProgressBar progress = (ProgressBar) view.findViewById(R.id.progress);
        final TextView persent = (TextView) view.findViewById(R.id.persent);
        ((TextView) view.findViewById(R.id.qingshaohou)).setText("新版本下载" + bean.getVersionName());
        final AlertDialog dialog = new AlertDialog.Builder(mContext).setCancelable(false).setView(view).create();
        dialog.show();
        // Set on the main thread, so it is read and cleared on the same thread.
        mDownloading = true;
        // Falls back to internal files when external storage is unavailable. The name carries the
        // version code, for example update131.apk, so a repeated download of that version
        // overwrites it.
        final File file = new File(mContext.getExternalFilesDir(null) != null ? mContext.getExternalFilesDir(null) : mContext.getFilesDir(),
                "update" + bean.getVersion() + ".apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean done = false;
                try {
                    // A blocking call, so it runs on the worker thread.
                    Response response = new OkHttpClient().newCall(new Request.Builder().url(bean.getUrl()).build()).execute();
                    // contentLength is -1 when the size is unknown, and the percentage then stays
                    // 0.
                    long total = response.body().contentLength();
                    InputStream in = response.body().byteStream();
                    OutputStream out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    long current = 0;
                    // The loop stops when read returns -1 at the end of the stream.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        current += n;
                        // The long arithmetic avoids overflow: 3,000,000 of 12,000,000 bytes gives
                        // 300,000,000 / 12,000,000 = 25.
                        final int percent = total > 0 ? (int) (current * 100 / total) : 0;
                        // Posts once for each chunk read; the views are only touched on the main
                        // thread.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                progress.setProgress(percent);
                                persent.setText(percent + " %");
                            }
                        });
                    }
                    out.close();
                    in.close();
                    // done is true only when the copy finished without an exception and the status
                    // was 2xx. With an error status the bytes are written, but install gets null
                    // and shows the failure toast.
                    done = response.isSuccessful();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Copied into a final local so the inner Runnable can read it.
                final boolean ok = done;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mDownloading = false;
                        dialog.dismiss();
                        // A null file reports a failed download.
                        install(ok ? file : null);
                    }
                });
            }
        }).start();
    }

    private void install(File file) {
        if (file == null) {
            ToastUtil.showToast("下载失败，请稍后再试", R.mipmap.icon_tipview_failed);
        } else if (!isSignedLikeThisApp(file)) {
            // A package that fails the check is removed from storage.
            file.delete();
            ToastUtil.showToast("安装包校验失败", R.mipmap.icon_tipview_failed);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is required when mContext is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            mContext.startActivity(intent);
        }
    }

    private boolean isSignedLikeThisApp(File file) {
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            // The archive needs this app's package name and exactly the same set of certificates
            // as the installed app, in any order. A null archive or one with no signatures fails,
            // and so does an archive signed with only one of two certificates, because the sets
            // differ.
            return archive != null && mContext.getPackageName().equals(archive.packageName)
                    && archive.signatures != null && installed.signatures != null && archive.signatures.length > 0
                    && new HashSet<>(Arrays.asList(archive.signatures)).equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            // Any error while reading package info counts as a mismatch, so nothing is installed.
            return false;
        }
    }
}
