/*
 * Compresses the images a user picked, uploads each one, waits until every upload has answered,
 * and then posts the returned image IDs together with text to one of five endpoints chosen by
 * module_flag. send_content starts a worker thread that compresses and starts the uploads and then
 * blocks on a CountDownLatch. Each upload callback writes its ID into updateImgIDMap, or clears it
 * and lowers BATCH_UPLOAD_PROCESS_STATUS on failure, then counts the latch down. The constructor
 * chosen supplies the data the selected submit method reads. Every outcome reaches the caller only
 * as a Handler message built from the REQUEST_* and ERROR_CODE_ILLEGAL codes.
 */
package wj.retroaction.app.activity.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.squareup.okhttp.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.baselibrary.base.BaseApplication;

import wj.retroaction.app.activity.bean.TalksTagsBean;
import wj.retroaction.app.activity.module.baoxiu2.bean.AddressListBean;
import wj.retroaction.app.activity.module.mine.Contract.SubmitBean;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;

/**
 * 公共上传图片的方法
 */
public class UploadBitmapUtil {
    /**
     * Values for Message.what sent to the caller's Handler. REQUEST_TAG_CONNTO_NULL carries the
     * server's "msg" text in obj when a submit request errors. ERROR_CODE_ILLEGAL comes from the
     * image upload when the server answers code "1" or the reply cannot be parsed.
     */
    public static final int REQUEST_SUCCESS = 1;
    public static final int REQUEST_CONTENT_NULL = 2;
    public static final int REQUEST_FAILED = 3;
    public static final int REQUEST_TAG_CONNTO_NULL = 4;
    public static final int ERROR_CODE_ILLEGAL = 5;
    /*话题*/
    public static final int MODULE_HUATI = 0;
    /*反馈*/
    public static final int MODULE_FANKUI = 1;
    /*报修*/
    public static final int MODULE_BAOXIU = 2;
    /*百姐清洁*/
    public static final int MODULE_baijie = 3;
    /*租客信息录入*/
    public static final int MODULE_ZUKEJINFO = 4;
    private int width;
    private int height;
    private String tagJump;
    private TalksTagsBean talksTagsBean;
    private boolean isFankui = false;
    /**
     * Chooses which submit method runs once the images are uploaded. Every constructor sets it, so
     * the default of 0 (MODULE_HUATI) only holds until construction.
     */
    private int module_flag = 0;
    private SubmitBean submitBean;
    /* 报修 */
    private AddressListBean rentalContractBean;
    private String address;
    private String baoxiuType;
    private String baoxiuTypeCode;
    /**
     * Recreated on each upload() run with one count per selected path. Each upload callback counts
     * it down once, which releases the waiting worker thread.
     */
    volatile CountDownLatch latch;
    /**
     * Maps each image's position in mSelectPath to the file ID the server returned. Responses can
     * arrive in any order, but keying by index keeps the joined ID list in the user's selection
     * order. It is cleared whenever any upload fails.
     */
    private Map<Integer, String> updateImgIDMap = new HashMap<Integer, String>();
    /**
     * Starts true and is set false by any failed upload callback. Nothing in this class sets it
     * back to true, so once it drops, later batches on the same instance are not submitted.
     */
    private boolean BATCH_UPLOAD_PROCESS_STATUS = true;

    /**
     * Each constructor stores width, height and module_flag, plus the data its module's submit
     * method reads. This one carries no extra data, which fits feedback and cleaning: their
     * requests are built only from the content string and the image IDs.
     */
    public UploadBitmapUtil(int width, int height, int module_flag) {
        this.width = width;
        this.height = height;
        this.module_flag = module_flag;
    }

    /**
     * Topic constructor. talksTagsBean may be null, in which case no tag parameter is sent.
     */
    public UploadBitmapUtil(int width, int height, TalksTagsBean talksTagsBean, int module_flag) {
        this.width = width;
        this.height = height;
        this.talksTagsBean = talksTagsBean;
        this.module_flag = module_flag;
    }

    /**
     * Repair constructor. sendBaoXiuContent reads every getter of rentalContractBean, so it must
     * be non-null when module_flag is MODULE_BAOXIU.
     */
    public UploadBitmapUtil(int w, int h, AddressListBean rentalContractBean, String baoxiuType, String baoxiuTypeCode, String address, int module_flag) {
        width = w;
        height = h;
        this.baoxiuType = baoxiuType;
        this.baoxiuTypeCode = baoxiuTypeCode;
        this.rentalContractBean = rentalContractBean;
        this.address = address;
        this.module_flag = module_flag;
    }

    /**
     * Tenant-info constructor. NETWORK_sendZukeInfo reads every field it sends from submitBean, so
     * submitBean must be non-null for MODULE_ZUKEJINFO.
     */
    public UploadBitmapUtil(int width, int height, SubmitBean submitBean, int module_flag) {
        this.width = width;
        this.height = height;
        this.submitBean = submitBean;
        this.module_flag = module_flag;
    }

    public void setTag(String tagJump) {
        this.tagJump = tagJump;
    }

    /**
     * Returns at once and does all of its work on a new thread, so results arrive only through
     * handler. mSelectPath must be non-null, because its size() is read before any null check.
     */
    public void send_content(final Handler handler, final ArrayList<String> mSelectPath, final String content) {
        new Thread() {
            public void run() {
                /*文字或图片至少发送一项******begin************/
                if (content != null && content.length() > 0) {
                    /*文字*/
                    upload();
                } else if (mSelectPath.size() > 0) {
                    /*图片*/
                    upload();
                } else {
                    // Reached only when the text is null or empty and no image was picked; nothing
                    // is uploaded or submitted.
                    handler.sendEmptyMessage(REQUEST_CONTENT_NULL);
                }
                /********************************end*********/

            }

            // Text-only submissions take this path too. With an empty list the latch starts at
            // zero, await returns immediately, and the joined ID string is "".
            void upload() {
                /*图片转换后减容保存路径*/
                String compreStr = "";
                // Position of the current path, passed as num so that each response is stored
                // under its own index.
                int flagUpdata = 0;
                // The count equals the number of paths, so await returns only after every started
                // upload has called countDown.
                latch = new CountDownLatch(mSelectPath.size());
                if (mSelectPath != null && mSelectPath.size() > 0) {
                    // Each image is compressed on this worker thread before its upload starts.
                    // compreStr holds the compressed copy's path, and that path is what gets
                    // uploaded.
                    for (String path : mSelectPath) {
                        /*压缩*/
                        compreStr = AppCompressImageUtil.batchCompressAndcreateFile(path);

                        /*已有上传失败时直接结束，不再等待和提交*/
                        if (BATCH_UPLOAD_PROCESS_STATUS) {
                            // Starts an asynchronous upload; the loop does not wait for it, so
                            // several uploads can be in flight at once.
                            NETWORK_uploadImg(handler, compreStr, latch, flagUpdata);
                        } else {
                            // An earlier upload has already failed and its callback has already
                            // messaged the handler. The worker stops here, without waiting for the
                            // latch or submitting anything.
                            return;
                        }
                        flagUpdata++;
                    }
                }
                try {
                    // Blocks until every upload callback has counted down. If the thread is
                    // interrupted, the stack trace is printed and it carries on with whatever IDs
                    // are in the map.
                    latch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                /*已经获得所有图片的返回ID*/
                int size = mSelectPath.size();
                StringBuilder stringBuilderCode = new StringBuilder();
                // Joins the IDs by index, separated by commas. For example, three uploads
                // returning "a", "b" and "c" for positions 0, 1 and 2 give "a,b,c", whatever order
                // the responses arrived in.
                for (int i = 0; i < size; i++) {
                    if (stringBuilderCode.length() > 0) {
                        stringBuilderCode.append(",");
                    }
                    stringBuilderCode.append(updateImgIDMap.get(i));
                }
                String temp = stringBuilderCode.toString();
                // Checked again because a callback may have failed while the worker was waiting on
                // the latch.
                if (BATCH_UPLOAD_PROCESS_STATUS) {
                    if (module_flag == MODULE_HUATI) {
                        NETWORK_sendHuaTiContent(handler, content, temp);
                    } else if (module_flag == MODULE_FANKUI) {
                        NETWORK_sendFanKuiContent(handler, content, temp);
                    } else if (module_flag == MODULE_BAOXIU) {
                        sendBaoXiuContent(handler, content, temp);
                    } else if (module_flag == MODULE_baijie) {
                        httpSavePost(handler, content, temp);
                    } else if (module_flag == MODULE_ZUKEJINFO) {
                        NETWORK_sendZukeInfo(handler, temp);
                    }
                } else {
                    // Failure is reported instead of submitting a request with an incomplete ID
                    // list.
                    handler.sendEmptyMessage(REQUEST_FAILED);
                }
            }
        }.start();
    }

    /**
     * 图片上传
     */
    private void NETWORK_uploadImg(final Handler handler, String fileName, final CountDownLatch latch, final int num) {
        // Sends the file as the multipart field "uploadPhoto" through the upload delegate. Every
        // branch of both callbacks ends with a single countDown, so the waiting worker is always
        // released for a finished request.
        String url = "https://files.example/pic/upload";
        if (BATCH_UPLOAD_PROCESS_STATUS) {
            OkHttpClientManager.getUploadDelegate().postAsyn(url, "uploadPhoto", new File(fileName), null,
                    new MyResultCallback<String>() {
                        @Override
                        public void onError(Request request, String msg, Exception e) {
                            e.printStackTrace();
                            // Lowering the flag first means the loop in upload() starts no further
                            // uploads once it sees this failure.
                            BATCH_UPLOAD_PROCESS_STATUS = false;
                            handler.sendEmptyMessage(REQUEST_FAILED);
                            updateImgIDMap.clear();
                            // Counted down even on error; otherwise await in upload() would never
                            // return.
                            latch.countDown();
                        }

                        @Override
                        public void onResponse(String response) {
                            if (response != null) {
                                try {
                                    JSONObject obj = new JSONObject(response);
                                    String code = obj.getString("code");
                                    if (code.equals("200")) {
                                        // The "object" value is read with getString and parsed
                                        // again. Android's getString stringifies a nested object,
                                        // so this accepts a nested object as well as a
                                        // JSON-encoded string.
                                        JSONObject payload = new JSONObject(obj.getString("object"));
                                        String id = payload.getString("id");
                                        if (id != null) {
                                            // The ID is stored under this image's index num;
                                            // upload() later joins these entries into the ID list.
                                            updateImgIDMap.put(num, id);
                                        }
                                    } else if (code.equals("1")) {
                                        handler.sendEmptyMessage(ERROR_CODE_ILLEGAL);
                                        updateImgIDMap.clear();
                                        BATCH_UPLOAD_PROCESS_STATUS = false;
                                    } else {
                                        handler.sendEmptyMessage(REQUEST_FAILED);
                                        updateImgIDMap.clear();
                                        BATCH_UPLOAD_PROCESS_STATUS = false;
                                    }
                                } catch (org.json.JSONException e) {
                                    handler.sendEmptyMessage(ERROR_CODE_ILLEGAL);
                                    updateImgIDMap.clear();
                                    BATCH_UPLOAD_PROCESS_STATUS = false;
                                    e.printStackTrace();
                                } catch (com.alibaba.fastjson.JSONException e) {
                                    handler.sendEmptyMessage(ERROR_CODE_ILLEGAL);
                                    updateImgIDMap.clear();
                                    BATCH_UPLOAD_PROCESS_STATUS = false;
                                    e.printStackTrace();
                                }
                            } else {
                                handler.sendEmptyMessage(REQUEST_FAILED);
                                updateImgIDMap.clear();
                                BATCH_UPLOAD_PROCESS_STATUS = false;
                            }
                            // A single countDown serves the success, server-error and parse-error
                            // branches alike.
                            latch.countDown();
                        }
                    }, this);
        }
    }

    /**
     * 反馈的文字和图片上传
     */
    private void NETWORK_sendFanKuiContent(final Handler handler, String content, String strPic) {
        // Feedback submit. It sends the joined image IDs as "imgs", the text as "content" and a
        // fixed channel "1".
        String url = "http://api.example/api/common/1202";
        List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
        /*图片路径*/
        params.add(new OkHttpClientManager.Param("imgs", strPic));
        /*文字内容*/
        params.add(new OkHttpClientManager.Param("content", content));
        /*渠道*/
        params.add(new OkHttpClientManager.Param("channel", "1"));
        OkHttpClientManager.postAsyn(url, params, new MyResultCallback<String>() {
            @Override
            public void onError(Request request, String msg, Exception e) {
                // The compressed copies under ALBUM_PATH are deleted on a transport error and on a
                // "200" reply, but not when the server answers another code.
                FileUtils.delete(new File(AppCompressImageUtil.ALBUM_PATH));
                // A non-null error body is parsed as JSON, and its "msg" is forwarded with
                // REQUEST_TAG_CONNTO_NULL. If that parse fails, only the stack trace is printed.
                if (msg != null) {
                    try {
                        JSONObject obj = new JSONObject(msg);
                        Message message = handler.obtainMessage(REQUEST_TAG_CONNTO_NULL, obj.getString("msg"));
                        handler.sendMessage(message);
                    } catch (JSONException eu) {
                        eu.printStackTrace();
                    }
                } else {
                    handler.sendEmptyMessage(REQUEST_FAILED);
                }
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    // Success sends REQUEST_SUCCESS with no payload. Any other code sends
                    // REQUEST_FAILED with the server's "msg" text as obj.
                    if (obj.getString("code").equals("200")) {
                        FileUtils.delete(new File(AppCompressImageUtil.ALBUM_PATH));
                        handler.sendEmptyMessage(REQUEST_SUCCESS);
                    } else {
                        Message message = handler.obtainMessage(REQUEST_FAILED, obj.getString("msg"));
                        handler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 话题文字和图片及标签上传
     */
    private void NETWORK_sendHuaTiContent(final Handler handler, final String content,
                                          String strPic) {
        // Topic submit. The image IDs go out as "imgFileIds", along with the text, the tag ID when
        // there is one, and uid and token read from shared preferences.
        String url = "https://api.example/api/common/0701";
        List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
        /*图片路径*/
        params.add(new OkHttpClientManager.Param("imgFileIds", strPic));
        /*文字内容*/
        params.add(new OkHttpClientManager.Param("content", content));
        Log.e("test", "*********content=" + content);
        /*可以为空*/
        if (talksTagsBean != null)
            params.add(new OkHttpClientManager.Param("talksTagsIds", talksTagsBean.getId().toString()));
        // uid and token are read at send time and default to "" when nothing is stored.
        params.add(new OkHttpClientManager.Param("uid", (String) SPUtils.get(BaseApplication.context, "uid", "")));
        params.add(new OkHttpClientManager.Param("token", (String) SPUtils.get(BaseApplication.context, "token", "")));
        OkHttpClientManager.postAsyn(url, params, new MyResultCallback<String>() {
            @Override
            public void onError(Request request, String msg, Exception e) {
                FileUtils.delete(new File(AppCompressImageUtil.ALBUM_PATH));
                if (msg != null) {
                    try {
                        JSONObject obj = new JSONObject(msg);
                        Message message = handler.obtainMessage(REQUEST_TAG_CONNTO_NULL, obj.getString("msg"));
                        handler.sendMessage(message);
                    } catch (JSONException eu) {
                        // Unlike the feedback callback, an error body that cannot be parsed falls
                        // back to REQUEST_FAILED.
                        handler.sendEmptyMessage(REQUEST_FAILED);
                        eu.printStackTrace();
                    }
                } else {
                    handler.sendEmptyMessage(REQUEST_FAILED);
                }
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.getString("code").equals("200")) {
                        FileUtils.delete(new File(AppCompressImageUtil.ALBUM_PATH));
                        handler.sendEmptyMessage(REQUEST_SUCCESS);
                    } else {
                        Message message = handler.obtainMessage(REQUEST_FAILED, obj.getString("msg"));
                        handler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // An unparseable success body is reported as REQUEST_FAILED.
                    handler.sendEmptyMessage(REQUEST_FAILED);
                }
            }
        });
    }

    /**
     * Cleaning-service submit. content must hold at least two commas, because indexes 0 to 2 of
     * the split result are read below.
     */
    public void httpSavePost(final Handler handler, String content, String strPic) {
        String[] contents = null;
        // Example: "wipe sofa, and floor,10:00,Room 3" splits into "wipe sofa, and floor", "10:00"
        // and "Room 3". The first comma is kept because two more commas follow it.
        if (content.contains(",")) {
            // only the last two commas, before the time and the address: the description may hold commas
            contents = content.split(",(?=[^,]*(,[^,]*)?$)");
        }

        String url = "https://api.example/api/common/1105";
        List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
        // Split parts map to the request like this: [2] is the address, [0] the description and
        // [1] the cleaning time.
        params.add(new OkHttpClientManager.Param("address", contents[2]));//保洁地点
        /*文字内容*/
        params.add(new OkHttpClientManager.Param("content", contents[0]));//补充描述
        params.add(new OkHttpClientManager.Param("houseCleanTime", contents[1]));//清洁时间
        /*图片路径*/
        params.add(new OkHttpClientManager.Param("imgs", strPic));//多个图片

        OkHttpClientManager.postAsyn(url, params, new MyResultCallback<String>() {
            @Override
            public void onError(Request request, String msg, Exception e) {
                e.printStackTrace();
                FileUtils.delete(new File(AppCompressImageUtil.ALBUM_PATH));
                if (msg != null) {
                    try {
                        JSONObject obj = new JSONObject(msg);
                        Message message = handler.obtainMessage(REQUEST_TAG_CONNTO_NULL, obj.getString("msg"));
                        handler.sendMessage(message);
                    } catch (JSONException eu) {
                        eu.printStackTrace();
                    }
                } else {
                    handler.sendEmptyMessage(REQUEST_FAILED);
                }
            }

            @Override
            public void onResponse(String response) {
                try {

                    JSONObject obj = new JSONObject(response);
                    if (obj.getString("code").equals("200")) {
                        FileUtils.delete(new File(AppCompressImageUtil.ALBUM_PATH));
                        // On success the new record's ID is read from the "obj" object and passed
                        // as the obj of REQUEST_SUCCESS.
                        JSONObject payload = obj.getJSONObject("obj");
                        Message message = handler.obtainMessage(REQUEST_SUCCESS, payload.getString("id"));
                        handler.sendMessage(message);
                    } else {
                        Message message = handler.obtainMessage(REQUEST_FAILED, obj.getString("msg"));
                        handler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(REQUEST_FAILED);
                }
            }
        });

    }

    /**
     * 报修提交
     */
    private void sendBaoXiuContent(final Handler handler, String content, String strPic) {
        // Repair submit. The text is filtered through EmojiUtil, the contract and house fields
        // come from rentalContractBean, and the repair type code and name come from the
        // constructor.
        String url = "https://api.example/api/common/1124";
        List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
        /*图片路径*/
        params.add(new OkHttpClientManager.Param("imgs", strPic));
        /*文字描述*/
        params.add(new OkHttpClientManager.Param("content", EmojiUtil.filterEmoji(content)));
        params.add(new OkHttpClientManager.Param("channelId", "1"));
        /*详细地址*/
        params.add(new OkHttpClientManager.Param("address", address));
        params.add(new OkHttpClientManager.Param("contractId", rentalContractBean.getContractId()));
        params.add(new OkHttpClientManager.Param("houseNum", rentalContractBean.getHouseNum()));
        params.add(new OkHttpClientManager.Param("premName", rentalContractBean.getPremName()));
        params.add(new OkHttpClientManager.Param("townName", rentalContractBean.getTownName()));
        params.add(new OkHttpClientManager.Param("city", rentalContractBean.getCity()));
        /*报修类型code*/
        params.add(new OkHttpClientManager.Param("type", baoxiuTypeCode));
        /*报修类型*/
        params.add(new OkHttpClientManager.Param("typeName", baoxiuType));
        OkHttpClientManager.postAsyn(url, params, new MyResultCallback<String>() {
            @Override
            public void onError(Request request, String msg, Exception e) {
                Log.e("test", "***msg=" + msg);
                FileUtils.delete(new File(AppCompressImageUtil.ALBUM_PATH));
                // isNotEmpty also sends an empty error body to the REQUEST_FAILED branch, where
                // the other submit methods only check for null.
                if (StringUtils.isNotEmpty(msg)) {
                    try {
                        JSONObject obj = new JSONObject(msg);
                        Message message = handler.obtainMessage(REQUEST_TAG_CONNTO_NULL, obj.getString("msg"));
                        handler.sendMessage(message);
                    } catch (JSONException eu) {
                        eu.printStackTrace();
                    }
                } else {
                    handler.sendEmptyMessage(REQUEST_FAILED);
                }
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.getString("code").equals("200")) {
                        FileUtils.delete(new File(AppCompressImageUtil.ALBUM_PATH));
                        /*返回报修ID*/
                        Message message = handler.obtainMessage(REQUEST_SUCCESS, obj.getString("obj"));
                        handler.sendMessage(message);
                    } else {
                        Message message = handler.obtainMessage(REQUEST_FAILED, obj.getString("msg"));
                        handler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 租客信息录入提交
     */
    private void NETWORK_sendZukeInfo(final Handler handler, String strPic) {
        // Tenant-info submit. The joined image IDs are sent as "cardUrl", and every other field
        // comes from submitBean.
        String url = "https://api.example/api/common/0322";
        List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
        params.add(new OkHttpClientManager.Param("address", submitBean.getAddress()));
        params.add(new OkHttpClientManager.Param("cardUrl", strPic));
        params.add(new OkHttpClientManager.Param("cityId", submitBean.getCityId()));
        params.add(new OkHttpClientManager.Param("cityName", submitBean.getCityName()));
        params.add(new OkHttpClientManager.Param("contractId", submitBean.getContractId()));
        // customerId and the card type are turned into strings by concatenation, because each
        // Param takes a String value.
        params.add(new OkHttpClientManager.Param("customerId", submitBean.getCustomerId() + ""));
        params.add(new OkHttpClientManager.Param("gender", submitBean.getGender()));
        params.add(new OkHttpClientManager.Param("livingCustomerCardNum", submitBean.getLivingCustomerCardNum()));
        Log.e("test", "****************submitBean.getLivingCustomerCardType()=" + submitBean.getLivingCustomerCardType());
        params.add(new OkHttpClientManager.Param("livingCustomerCardType", submitBean.getLivingCustomerCardType() + ""));
        params.add(new OkHttpClientManager.Param("livingCustomerName", submitBean.getLivingCustomerName()));
        params.add(new OkHttpClientManager.Param("livingCustomerPhone", submitBean.getLivingCustomerPhone()));
        params.add(new OkHttpClientManager.Param("provinceId", submitBean.getProvinceId()));
        params.add(new OkHttpClientManager.Param("provinceName", submitBean.getProvinceName()));
        OkHttpClientManager.postAsyn(url, params, new MyResultCallback<String>() {
            @Override
            public void onError(Request request, String msg, Exception e) {
                FileUtils.delete(new File(AppCompressImageUtil.ALBUM_PATH));
                if (msg != null) {
                    try {
                        JSONObject obj = new JSONObject(msg);
                        Message message = handler.obtainMessage(REQUEST_TAG_CONNTO_NULL, obj.getString("msg"));
                        handler.sendMessage(message);
                    } catch (JSONException eu) {
                        eu.printStackTrace();
                    }
                } else {
                    handler.sendEmptyMessage(REQUEST_FAILED);
                }
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.getString("code").equals("200")) {
                        FileUtils.delete(new File(AppCompressImageUtil.ALBUM_PATH));
                        // On success the whole "obj" value, read as a string, is passed as the obj
                        // of REQUEST_SUCCESS.
                        Message message = handler.obtainMessage(REQUEST_SUCCESS, obj.getString("obj"));
                        handler.sendMessage(message);
                    } else {
                        Message message = handler.obtainMessage(REQUEST_FAILED, obj.getString("msg"));
                        handler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Empty callback type used by every request here. Each use implements onError(Request, String,
     * Exception) and onResponse. As a non-static inner class, each instance holds a reference to
     * its enclosing UploadBitmapUtil, which is how callbacks reach the shared map and flag.
     */
    public abstract class MyResultCallback<T> extends OkHttpClientManager.ResultCallback<T> {
    }
}
