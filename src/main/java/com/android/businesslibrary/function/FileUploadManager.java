/*
 * Uploads images as multipart form posts, each file in a part named uploadPhoto, to one fixed
 * endpoint through a shared static Retrofit client. Three single-upload overloads parse the JSON
 * reply into UploadImageBean. One reports a url, one reports an id, and the indexed one collects
 * ids in updateImgIDMap and reports them comma-joined once all are in. A batch starts at
 * uploadListImages, which resets the static batch state and compresses the source paths one at a
 * time through comPressAndUpload and the 101 message on myHandler. When every path is compressed,
 * each file is uploaded and the ids are joined in source-path order for the batch listener; all
 * this state is static and shared by every caller.
 */
package com.android.businesslibrary.function;

import android.os.Handler;
import android.os.Message;

import com.android.baselibrary.BuildConfigUtil;
import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.widget.toast.ToastUtil;
import com.android.businesslibrary.R;
import com.android.businesslibrary.bean.uploadbean.UploadImageBean;
import com.android.businesslibrary.listener.UploadImageListener;
import com.google.gson.Gson;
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
import retrofit2.http.Body;
import retrofit2.http.POST;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class FileUploadManager {
    /**
     * 图片上传接口倒计时
     */
    public static volatile CountDownLatch latch;
    /**
     * Listener of the current batch; set by uploadListImages or setUploadImageListener and called
     * from the compression and upload callbacks in comPressAndUpload.
     */
    private static UploadImageListener uploadImageListener;
    private static final String ENDPOINT = BuildConfigUtil.URL_UPLOAD;
    /**
     * Server ids of indexed uploads keyed by the caller's index; getImageIDString reads keys 0 up
     * to size minus one, and any failed indexed upload clears the whole map.
     */
    public static Map<Integer, String> updateImgIDMap = new HashMap<>();
    /**
     * Cleared by a failed upload and checked before each upload in comPressAndUpload; the indexed
     * overload sets it back to true on success, and uploadListImages sets it back to true when a
     * new batch starts.
     */
    public static boolean BATCH_UPLOAD_PROCESS_STATUS = true;
    /**
     * Only the connect timeout is set; this one client carries every upload made by this class.
     */
    private static OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).build();
    private static final Retrofit sRetrofit = new Retrofit.Builder()
            .baseUrl(ENDPOINT)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build();
    private static final FileUploadService apiManager = sRetrofit.create(FileUploadService.class);

    /**
     * The leading slash makes Retrofit resolve the path from the host root of the base url,
     * whatever path the base url has.
     */
    public interface FileUploadService {
        @POST("/pic/upload")
        Call<ResponseBody> postZoneFile(
                @Body MultipartBody photo
        );
    }

    /**
     * Reports the uploaded image's url, not its id, and does not check the HTTP status. An empty
     * body makes Gson return null, which is reported as a failure, as is an IOException while the
     * body is read.
     */
    public static void uploadSingleImage(String fileName, final UploadImageListener uploadImageListener) {
        File file = new File(fileName);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // The file is not read here; OkHttp streams it when the call runs, so a missing or
        // unreadable file surfaces in onFailure rather than as an exception from this method.
        RequestBody date = RequestBody.create(MediaType.parse("image/*"), file);
        builder.addFormDataPart("uploadPhoto", file.getName(), date);
        Call<ResponseBody> call = apiManager.postZoneFile(builder.build());
        // enqueue runs the call on OkHttp's threads, and Retrofit on Android delivers these
        // callbacks on the main thread.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String json_zone = "";
                    if (response.body() != null) {
                        // The body is decoded in the platform default charset before Gson parses
                        // it.
                        json_zone = new String(response.body().bytes());
                    }
                    Logger.e(json_zone);
                    UploadImageBean uploadImageBean = new Gson()
                            .fromJson(json_zone, UploadImageBean.class);
                    if (uploadImageBean == null) {
                        uploadImageListener.uploadImageFailed();
                        return;
                    }
                    if (uploadImageBean.getCode() == 200) {
                        uploadImageListener.uploadImageSuccess(uploadImageBean.getObject().getUrl());
                    } else {
                        uploadImageListener.uploadImageFailed();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    uploadImageListener.uploadImageFailed();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                uploadImageListener.uploadImageFailed();
            }
        });
    }

    /**
     * Reports the server id. A code other than 200, or any exception, resets the shared batch
     * state. A non-2xx HTTP status shows a toast and is reported as a failure.
     */
    public static void uploadSingleImage(File file, final UploadImageListener uploadImageListener) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        RequestBody date = RequestBody.create(MediaType.parse("image/*"), file);
        builder.addFormDataPart("uploadPhoto", file.getName(), date);
        Call<ResponseBody> call = apiManager.postZoneFile(builder.build());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String json_zone = "";
                        if (response.body() != null) {
                            json_zone = new String(response.body().bytes());
                        }
                        Logger.e(json_zone);
                        // An empty body parses to null, so getCode throws and the catch below
                        // turns it into a failed upload with a batch reset.
                        UploadImageBean uploadImageBean = new Gson()
                                .fromJson(json_zone, UploadImageBean.class);
                        if (uploadImageBean.getCode() == 200) {
                            // A null object in a 200 response throws here, and the catch below
                            // turns that into a batch reset and a reported failure.
                            uploadImageListener.uploadImageSuccess(uploadImageBean.getObject().getId());
                        } else {
                            uploadImageListener.uploadImageFailed();
                            BATCH_UPLOAD_PROCESS_STATUS = false;
                            // clearData empties compressPath and uploadID, which ends the
                            // bookkeeping of any batch started by uploadListImages.
                            clearData();
                        }
                    } else {
                        // A non-2xx status leaves BATCH_UPLOAD_PROCESS_STATUS and the batch maps
                        // unchanged.
                        ToastUtil.showToast("提交失败", R.mipmap.icon_tipview_failed);
                        uploadImageListener.uploadImageFailed();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    uploadImageListener.uploadImageFailed();
                    BATCH_UPLOAD_PROCESS_STATUS = false;
                    clearData();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure likewise leaves the batch state unchanged.
                uploadImageListener.uploadImageFailed();
            }
        });
    }


    /**
     * Stores this file's id under num and reports the joined ids only from the upload that brings
     * the map to totalSize entries. With totalSize 3 and replies for 0, 2, then 1, the third reply
     * reports the ids of 0, 1, 2 in that order.
     */
    public static void uploadSingleImage(File file, final int num, final int totalSize, final UploadImageListener uploadImageListener) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        RequestBody date = RequestBody.create(MediaType.parse("image/*"), file);
        builder.addFormDataPart("uploadPhoto", file.getName(), date);
        Call<ResponseBody> call = apiManager.postZoneFile(builder.build());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        String json_zone = new String(response.body().bytes());
                        Logger.e(json_zone);
                        UploadImageBean uploadImageBean = new Gson()
                                .fromJson(json_zone, UploadImageBean.class);
                        if (uploadImageBean != null && uploadImageBean.getCode() == 200) {
                            String id = uploadImageBean.getObject().getId();
                            if (id != null) {
                                // A null id is not stored, so that index never counts toward
                                // totalSize; a repeated num overwrites its entry and does not grow
                                // the map.
                                updateImgIDMap.put(num, id);
                            }
                            if (updateImgIDMap.size() == totalSize) {
                                uploadImageListener.uploadImageSuccess(getImageIDString());
                            }
                            // Success sets the shared flag back to true, and comPressAndUpload
                            // reads that flag before each batch upload.
                            BATCH_UPLOAD_PROCESS_STATUS = true;
                        } else {
                            uploadImageListener.uploadImageFailed();
                            BATCH_UPLOAD_PROCESS_STATUS = false;
                            // Clearing drops ids already collected, so the whole set has to be
                            // uploaded again to reach totalSize.
                            updateImgIDMap.clear();
                        }
                    } else {
                        uploadImageListener.uploadImageFailed();
                        BATCH_UPLOAD_PROCESS_STATUS = false;
                        updateImgIDMap.clear();
                    }
                } catch (IOException e) {
                    uploadImageListener.uploadImageFailed();
                    BATCH_UPLOAD_PROCESS_STATUS = false;
                    updateImgIDMap.clear();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                uploadImageListener.uploadImageFailed();
                BATCH_UPLOAD_PROCESS_STATUS = false;
                updateImgIDMap.clear();
            }
        });
    }


    //批量文件上传
    public static void uploadListImages(List<String> filePaths, UploadImageListener listener) {
        // Empty or null input returns without calling any listener.
        if (filePaths == null || filePaths.size() == 0) {
            return;
        }
        if (listener == null) {
            return;
        }
        // State from an earlier batch is cleared before the new paths are copied in.
        uploadID.clear();
        compressPath.clear();
        if (srcPaths != null) {
            srcPaths.clear();
        }
        srcPaths.addAll(filePaths);
        flagPostion = 0;
        BATCH_UPLOAD_PROCESS_STATUS = true;
        uploadImageListener = listener;
        // Only the first path is compressed here; each later one starts from the 101 message that
        // comPressAndUpload posts.
        comPressAndUpload(srcPaths.get(0));
    }

    /**
     * Instance method that replaces the static listener shared by every batch.
     */
    public void setUploadImageListener(UploadImageListener uploadImageListener) {
        FileUploadManager.uploadImageListener = uploadImageListener;
    }

    /**
     * 图片(多张)压缩-然后调用单张上传
     */
    static final Map<String, File> compressPath = new HashMap<>();
    /**
     * uploadID maps each compressed file to its server id and compressPath maps each source path
     * to its compressed file, so the final join can walk back from source order to ids.
     */
    static final Map<File, String> uploadID = new HashMap<>();
    /**
     * Source paths in the caller's order; the final id string follows this order.
     */
    static List<String> srcPaths = new ArrayList<>();
    /**
     * Number of source paths compressed so far, which is also the index of the next path to
     * compress.
     */
    static int flagPostion = 0;

    /**
     * Created when the class is initialized, so it posts to the looper of that thread; it drives
     * the one-at-a-time compression chain.
     */
    static Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 101:
                    // The bound check makes a message arriving after clearData, which empties
                    // srcPaths and zeroes the counter, do nothing.
                    if (flagPostion < srcPaths.size()) {
                        comPressAndUpload(srcPaths.get(flagPostion));
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Compresses one source path at THIRD_GEAR. On success it either posts 101 to compress the
     * next path or, after the last path, uploads every compressed file through the File overload
     * of uploadSingleImage and reports the joined ids.
     */
    public static void comPressAndUpload(final String srcImagePath) {
        Luban.get(BaseApplication.getInstance().getContext())
                .load(new File(srcImagePath))
                .putGear(Luban.THIRD_GEAR)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(final File file) {
                        // Keyed by source path, so a path listed twice is stored once; the
                        // uploads start once flagPostion has counted every source path.
                        compressPath.put(srcImagePath, file);
                        flagPostion++;
                        Logger.e(file.getPath() + "**size=" + compressPath.size() + "***imgPath=" + srcImagePath);
                        if (flagPostion == srcPaths.size()) {
                            // compressPath is a HashMap, so uploads start in no set order; the id
                            // string is put back into source order once all have replied.
                            for (final File compressFile : compressPath.values()) {
                                // Uploads are only enqueued here, so this loop sees the flag as it
                                // was when the loop ran, not the outcome of uploads it started.
                                if (BATCH_UPLOAD_PROCESS_STATUS) {
                                    uploadSingleImage(compressFile, new UploadImageListener() {
                                        @Override
                                        public void uploadImageSuccess(String ids) {
                                            uploadID.put(compressFile, ids);
                                            // Ready once every compressed file has an id; if a
                                            // failing upload calls clearData, compressPath becomes
                                            // empty and later successes of that batch no longer
                                            // match.
                                            if (uploadID.size() == compressPath.size()) {
                                                String tempPath;
                                                File temp;
                                                String imag_IDS = "";
                                                // Example: srcPaths [a, b], compressed to fa and fb
                                                // with ids 7 and 9, builds 7,9, and the substring
                                                // below cuts the last comma to give 7,9. A path
                                                // listed twice appears twice.
                                                for (String aSrcPaths : srcPaths) {
                                                    tempPath = aSrcPaths;
                                                    temp = compressPath.get(tempPath);
                                                    imag_IDS += uploadID.get(temp) + ",";
                                                }
                                                imag_IDS = imag_IDS.substring(0, imag_IDS.length() - 1);
                                                uploadImageListener.uploadImageSuccess(imag_IDS);
                                            }
                                        }

                                        @Override
                                        public void uploadImageFailed() {
                                            // Each failed file reports on its own, so one batch
                                            // can produce several failure calls.
                                            uploadImageListener.uploadImageFailed();
                                        }
                                    });
                                } else {
                                    // Reached only when the flag was already false at loop time;
                                    // one failure is reported and no further uploads start.
                                    BATCH_UPLOAD_PROCESS_STATUS = false;
                                    uploadImageListener.uploadImageFailed();
                                    break;
                                }
                            }
                        } else {
                            // Posting instead of calling directly starts the next compression from
                            // the handler's looper after this callback returns.
                            myHandler.sendEmptyMessage(101);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // flagPostion is not advanced and no 101 is posted, so the remaining paths
                        // are never compressed.
                        uploadImageListener.uploadImageFailed();
                    }
                }).launch();
    }

    /**
     * Resets the compress-then-upload batch state; BATCH_UPLOAD_PROCESS_STATUS and updateImgIDMap
     * are left as they are.
     */
    public static void clearData() {
        FileUploadManager.uploadID.clear();
        FileUploadManager.compressPath.clear();
        if (FileUploadManager.srcPaths != null) {
            FileUploadManager.srcPaths.clear();
        }
        FileUploadManager.flagPostion = 0;
    }

    /**
     * Joins the values by key from 0 up, so {0: a, 1: b} gives a,b; a key missing from that range
     * is looked up as null and appended as the text null.
     */
    public static String getImageIDString() {
        StringBuilder stringBuilderCode = new StringBuilder();
        for (int i = 0; i < updateImgIDMap.size(); i++) {
            if (stringBuilderCode.length() > 0) {
                stringBuilderCode.append(",");
            }
            stringBuilderCode.append(updateImgIDMap.get(i));
        }
        return stringBuilderCode.toString();
    }

}
