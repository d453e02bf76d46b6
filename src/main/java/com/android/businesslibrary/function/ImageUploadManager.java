/*
 * Compresses a list of images and then uploads them in two phases, each on a background thread
 * that waits on a CountDownLatch and reports through uploadHandler. threadCompressImg clears the
 * state, shows the progress dialog and starts one Luban compression per path. When all of them
 * count down, it posts a failure or HANDLE_COMPRESS_END, whose handler case starts
 * threadUploadImg. That phase uploads each file in compressFileList through FileUploadManager's
 * FileUploadService, then posts a failure or HANDLE_UPLOAD_END, which joins the stored ids with
 * commas for the listener. Failures in a phase are collected as list entries, and any entry turns
 * the whole phase into a single failure call.
 */
package com.android.businesslibrary.function;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.BuildConfigUtil;
import com.android.baselibrary.base.BaseApplication;
import com.android.businesslibrary.bean.uploadbean.UploadImageBean;
import com.android.businesslibrary.listener.UploadImageListener;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Response;
import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

public class ImageUploadManager {

    private ImageUploadManager mInstance;
    /**
     * Shared by all instances; each Context constructor rebuilds the static mRetrofit2 on it, so
     * the last instance built sets the client for all.
     */
    private static OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).build();
    private static Retrofit mRetrofit2;
    private UploadImageListener uploadImageListener;
    /**
     * Each latch is created in its phase's worker thread with one count per file and is counted
     * down once per finished compression or upload.
     */
    private CountDownLatch compressLatch;
    private CountDownLatch uploadLatch;
    /**
     * Compressed files in the order their compressions finish, not the input order.
     */
    private List<File> compressFileList = new ArrayList<>();
    /**
     * Server ids keyed by position in compressFileList; only the HANDLE_UPLOAD_END case reads
     * them.
     */
    private Map<Integer, String> uploadFileId = new HashMap<>();
    private final int HANDLE_COMPRESS_START = 0;//压缩开始
    private final int HANDLE_COMPRESS_END = 1;//压缩结束
    private final int HANDLE_COMPRESS_FAILD = 2;//压缩失败
    private final int HANDLE_UPLOAD_START = 3;//上传开始
    private final int HANDLE_UPLOAD_END = 4;//上传结束
    private final int HANDLE_UPLOAD_FAILD = 5;//上传失败
    /**
     * Bound to the looper of the thread that creates the instance, so the dialog and listener
     * calls in every case run there while the worker threads only post message codes.
     */
    private Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLE_COMPRESS_START:
                    hub.show();
                    break;
                case HANDLE_COMPRESS_END:
                    hub.dismiss();
                    threadUploadImg();
                    break;
                case HANDLE_COMPRESS_FAILD:
                    hub.dismiss();
                    uploadImageListener.uploadImageFailed();
                    break;
                case HANDLE_UPLOAD_START:
                    hub.show();
                    break;
                case HANDLE_UPLOAD_END:
                    hub.dismiss();
                    String paramsImgIds;
                    String imsg = "";
                    // Joined in the HashMap's iteration order and then the trailing comma is cut,
                    // so ids 5 and 8 give 5,8.
                    for (Map.Entry<Integer, String> entry : uploadFileId.entrySet()) {
                        imsg = imsg + entry.getValue() + ",";
                    }
                    if (imsg.length() > 0) {
                        paramsImgIds = imsg.substring(0, imsg.length() - 1);
                        Log.e("[file]", paramsImgIds);
                        if (uploadImageListener != null) {
                            uploadImageListener.uploadImageSuccess(paramsImgIds);
                        }
                    } else {
                        // No stored ids, for example with empty input or replies without an id,
                        // reports failure even though no upload failed.
                        if (uploadImageListener != null) {
                            uploadImageListener.uploadImageFailed();
                        }
                    }
                    break;
                case HANDLE_UPLOAD_FAILD:
                    hub.dismiss();
                    if (uploadImageListener != null) {
                        uploadImageListener.uploadImageFailed();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private KProgressHUD hub;

    /**
     * Creates neither the dialog nor the Retrofit client; both are set only by the Context
     * constructor.
     */
    public ImageUploadManager() {
    }

    public ImageUploadManager(Context mContext) {
        mRetrofit2 = new Retrofit.Builder()
                .baseUrl(BuildConfigUtil.URL_UPLOAD)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        hub = AppCommon.createDialog(mContext);
    }

    public void setUploadImageListener(UploadImageListener uploadImageListener) {
        this.uploadImageListener = uploadImageListener;
    }

    public void threadCompressImg(final List<String> mSelectPath) {

        // Failures are recorded as list entries, and only whether the list is empty is read.
        final List<String> mFilePathUpLoadFaild = new ArrayList<>();
        mFilePathUpLoadFaild.clear();
        compressFileList.clear();
        uploadFileId.clear();

        uploadHandler.sendEmptyMessage(HANDLE_COMPRESS_START);//压缩线程启动
        new Thread() {
            @Override
            public void run() {
                // An empty path list gives a zero-count latch, so await returns at once and
                // HANDLE_COMPRESS_END starts an upload of nothing, which ends in a failure call
                // from HANDLE_UPLOAD_END.
                compressLatch = new CountDownLatch(mSelectPath.size());
                // Each call only subscribes and returns; the compressions run on their own threads
                // while this thread blocks on the latch below.
                for (int i = 0; i < mSelectPath.size(); i++) {
                    compressJob_compress(compressFileList, mSelectPath.get(i), compressLatch, i, mFilePathUpLoadFaild);//开始每张图片的压缩
                }
                try {
                    compressLatch.await();
                    if (mFilePathUpLoadFaild.size() > 0) {
                        uploadHandler.sendEmptyMessage(HANDLE_COMPRESS_FAILD);//所有图片压缩结束
                    } else {
                        uploadHandler.sendEmptyMessage(HANDLE_COMPRESS_END);//所有图片压缩结束
                    }

                } catch (Exception e) {
                    uploadHandler.sendEmptyMessage(HANDLE_COMPRESS_FAILD);//所有图片压缩结束
                    e.printStackTrace();
                }

            }
        }.start();
    }


    public void threadUploadImg() {
        final List<String> mFilePathUpLoadFaild = new ArrayList<String>();
        mFilePathUpLoadFaild.clear();

        uploadHandler.sendEmptyMessage(HANDLE_UPLOAD_START);//上传线程启动
        new Thread() {
            @Override
            public void run() {
                // Sized from compressFileList when this thread runs, after the compression phase
                // has finished.
                uploadLatch = new CountDownLatch(compressFileList.size());
                for (int i = 0; i < compressFileList.size(); i++) {
                    // Enqueues each upload without waiting; the callbacks count the latch down.
                    compressJob_uploadFile(uploadLatch, compressFileList.get(i), i, mFilePathUpLoadFaild);
                }
                try {
                    uploadLatch.await();
                    //判断是否所有图片都上传成功
                    if (mFilePathUpLoadFaild.size() > 0) {
                        uploadHandler.sendEmptyMessage(HANDLE_UPLOAD_FAILD);//所有图片上传结束-错误
                    } else {
                        uploadHandler.sendEmptyMessage(HANDLE_UPLOAD_END);//所有图片上传结束
                    }

                } catch (Exception e) {
                    uploadHandler.sendEmptyMessage(HANDLE_UPLOAD_FAILD);//所有图片上传结束
                    e.printStackTrace();
                }

            }
        }.start();
    }

    /**
     * 压缩图片结束，上传图片
     */
    public void compressJob_uploadFile(final CountDownLatch latch, File file, final int pos, final List<String> filePathFaild) {

        // Each reply or failure either stores an id or adds a failure entry, and then counts the
        // latch down once.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        RequestBody date = RequestBody.create(MediaType.parse("image/*"), file);
        builder.addFormDataPart("uploadPhoto", file.getName(), date);
        // A service proxy is created from the static mRetrofit2 for each upload.
        Call<ResponseBody> call = mRetrofit2.create(FileUploadManager.FileUploadService.class).postZoneFile(builder.build());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        String json_zone = new String(response.body().bytes());
                        Logger.e(json_zone);
                        UploadImageBean uploadImageBean = new Gson()
                                .fromJson(json_zone, UploadImageBean.class);
                        // An empty or unparseable body gives a null bean, so this throws and the
                        // RuntimeException branch records the failure.
                        if (uploadImageBean.getCode() == 200) {
                            String id = uploadImageBean.getObject().getId();
                            String url = uploadImageBean.getObject().getUrl();
                            // A 200 reply without an id is neither stored nor counted as a
                            // failure.
                            if (id != null) {
                                Log.e("[File]", pos + " upload-onResponse-" + id + " " + url);
                                uploadFileId.put(pos, id);
                            }
                        } else {
                            filePathFaild.add("faild");
                            Log.e("[File]", "upload-onResponse error");
                        }
                    } else {
                        filePathFaild.add("faild");
                    }
                } catch (IOException | RuntimeException e) {
                    Log.e("[File]", "upload-onResponse" + e.getLocalizedMessage());
                    filePathFaild.add("faild");
                    e.printStackTrace();
                }
                // Counted down after the success branch, the error branch and the catch alike, so
                // each reply releases the latch once.
                latch.countDown();//上传完成-并说明结果
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                Log.e("[File]", "upload-onFailure" + t.getLocalizedMessage());
                filePathFaild.add("faild");
                latch.countDown();//上传完成-并说明结果
            }
        });
    }

    /**
     * 压缩图片
     *
     * @param compressFileList 压缩成功的文件放到里面
     * @param fileName         原始文件
     * @param latch            每张图片压缩结束时计数
     */
    public synchronized void compressJob_compress(final List<File> compressFileList, final String fileName, final CountDownLatch latch, final int pos, final List<String> filePathFaild) {
        // Luban's observable emits the compressed file; the work runs on a new thread and the
        // results come back on the main thread.
        Observable<File> observable = Luban.get(BaseApplication.getInstance().getContext())
                .load(new File(fileName))
                .putGear(Luban.THIRD_GEAR)
                .asObservable();
        // subscribe returns at once, so the synchronized lock covers only the setup, not the
        // compression itself.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).onBackpressureBuffer()
                .subscribe(new Subscriber() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        // Counted once per file on completion, after onNext has added the file.
                        latch.countDown();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        latch.countDown();
                        filePathFaild.add("faild");
                        Log.e("[File]", "compress-onError");
                    }

                    @Override
                    public void onNext(Object result) {
                        File file = (File) result;
                        Log.e("[file]", "select " + pos + fileName);
                        Log.e("[File]", "fileName " + pos + "  compress-onNext->" + file.getAbsolutePath());
                        // Files are appended in completion order, so a later input can land before
                        // an earlier one.
                        compressFileList.add(file);
                    }
                });
    }
}
