/*
 * Drives the user profile screen: each public method sends one request through UserInfoService
 * using the base class's requestDate or requestDateNew, and its BaseCallBack writes the result to
 * the UserInfoView, the UserStorage and the preference key SP_MINE_DEGREEINFO. Most successful
 * updates first cache the degree info returned by the server under that key, then update storage
 * or the view. Changing the avatar takes two steps: saveAvatar uploads the local image, then
 * setAvatar sends the returned image id. The two tenant-verification methods check code, phone and
 * ID number locally before any request, and both write the shared seletedNumber field with the ID
 * type code they send.
 */
package wj.retroaction.app.activity.mine_module.userinfo.presenter;

import android.os.Environment;
import android.text.TextUtils;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.statistics.NewSendGaRequectUtil;
import com.android.baselibrary.util.NetWorkUtils;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.function.FileUploadManager;
import com.android.businesslibrary.listener.UploadImageListener;
import com.orhanobut.logger.Logger;

import java.io.File;

import javax.inject.Inject;

import wj.retroaction.app.activity.mine_module.R;
import wj.retroaction.app.activity.mine_module.userinfo.bean.AuthBean;
import wj.retroaction.app.activity.mine_module.userinfo.bean.DegreeInfoBean;
import wj.retroaction.app.activity.mine_module.userinfo.bean.NovicePacksBean;
import wj.retroaction.app.activity.mine_module.userinfo.bean.ServiceBaseBean;
import wj.retroaction.app.activity.mine_module.userinfo.retrofit.UserInfoService;
import wj.retroaction.app.activity.mine_module.userinfo.view.UserInfoView;

public class UserInfoPresenter extends BasePresenter {

    /**
     * ID type code sent to the server, set from card_leixing inside both verification methods. It
     * keeps its value between calls, so a card_leixing outside 0 to 3 matches no case and sends
     * whatever code the last matching call set, or 0 if none has run yet.
     */
    int seletedNumber = 0;
    UserInfoService mineService;
    UserInfoView mMineView;
    UserStorage userStorage;

    @Inject
    public UserInfoPresenter(UserInfoService mineService, UserInfoView mineView, UserStorage userStorage) {
        this.mineService = mineService;
        mMineView = mineView;
        this.userStorage = userStorage;
    }


    /**
     * 创建照相机保存图片的临时文件
     */
    public File createCameraTempFile() {
        // Names the file after the current time in milliseconds plus .jpg, inside a fixed image
        // folder under external storage; checkDirPath creates that folder first so the camera has
        // somewhere to write, but the file itself is not created here.
        return new File(checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/ishangzu/image/"),
                System.currentTimeMillis() + ".jpg");
    }

    public void saveGender(final int number) {
        // Sends the gender number as given; the view learns the outcome only through
        // setSexSuccess, which gets the same number on success and -1 on a server failure or a
        // network error.
        requestDate(mineService.setGender(number), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                DegreeInfoBean infoBean = (DegreeInfoBean) obj;
                // The response of a profile update carries fresh degree info, which is cached here
                // before the view and UserStorage are updated.
                SPUtils.put("SP_MINE_DEGREEINFO", infoBean.getObj().getDegreeInfo());

                mMineView.setSexSuccess(number);
                userStorage.saveGender(number);
            }

            @Override
            public void onFaild(Object obj) {
                BaseBean baseBean = (BaseBean) obj;
                // A null body or an empty message falls back to the fixed error text.
                String errorInfo = baseBean != null ? baseBean.getMsg() : null;
                mMineView.showTopTip(StringUtils.isNotEmpty(errorInfo) ? errorInfo : "对不起出错了", R.mipmap.icon_tipview_failed);
                mMineView.setSexSuccess(-1);
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                // Connectivity is only checked after the request failed, to pick between the
                // offline message and the generic one; either way the view then gets -1.
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    mMineView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                } else {
                    mMineView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                }
                mMineView.setSexSuccess(-1);
            }
        });
    }

    public void setNickName(final String nickName) {
        requestDateNew(mineService.setNickName(nickName), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                DegreeInfoBean infoBean = (DegreeInfoBean) obj;
                SPUtils.put("SP_MINE_DEGREEINFO", infoBean.getObj().getDegreeInfo());

                // The nickname that was sent, not one read from the response, is what gets stored
                // and passed to the view.
                userStorage.saveNickName(nickName);
                mMineView.setUserInfoSuccess(nickName);
            }

            @Override
            public void onFaild(Object obj) {

            }

            @Override
            public void onNetWorkError(String errorMsg) {

            }
        });
    }

    public void setBirthday(final String birthday) {
        requestDateNew(mineService.setBirthday(birthday), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                DegreeInfoBean infoBean = (DegreeInfoBean) obj;
                SPUtils.put("SP_MINE_DEGREEINFO", infoBean.getObj().getDegreeInfo());

                // The birthday string is stored and handed to the view exactly as the caller
                // passed it.
                userStorage.saveBirthday(birthday);
                mMineView.setBirthdaySuccess(birthday);
            }

            @Override
            public void onFaild(Object obj) {

            }

            @Override
            public void onNetWorkError(String errorMsg) {

            }
        });

    }


    /**
     * 检测租客身份
     */
    public void zukeAuth(final String phoneNum, int card_leixing, String idcard, String vcode) {
        // Checks run in this order and stop at the first failure, each showing a warning tip: a
        // 4-character code, a non-empty phone, no leading or trailing space, then exactly 11
        // characters. For example "1234567890 " has 11 characters but is rejected for its trailing
        // space. vcode must not be null, since its length is read first.
        if (vcode.length() != 4) {
            mMineView.showTopTip("验证码错误", R.mipmap.icon_warning);
        } else if (StringUtils.isEmpty(phoneNum)) {
            mMineView.showTopTip("请输入正确的手机号码", R.mipmap.icon_warning);
        } else if (phoneNum.substring(0, 1).equals(" ")) {
            mMineView.showTopTip("不能以空格开头", R.mipmap.icon_warning);
        } else if (phoneNum.substring(phoneNum.length() - 1, phoneNum.length()).equals(" ")) {
            mMineView.showTopTip("不能以空格结尾", R.mipmap.icon_warning);
        } else if (!(phoneNum.length() == 11)) {
            mMineView.showTopTip("手机号有误", R.mipmap.icon_warning);
        } else {
            // Maps card_leixing to the service's type code and checks the ID length for that type:
            // 0 gives 1 with 15 or 18 characters, 1 gives 2 with at least 5, 2 gives 4 with 8 to
            // 10, 3 gives 5 with 9 to 11. A wrong length returns before any request; any other
            // card_leixing skips the length check.
            switch (card_leixing) {
                case 0:
                    seletedNumber = 1;
                    if (!(idcard.length() == 18 || idcard.length() == 15)) {
                        mMineView.showTopTip("证件号格式有误", R.mipmap.icon_warning);
                        return;
                    }
                    break;

                case 1:
                    seletedNumber = 2;
                    if (idcard.length() < 5) {
                        mMineView.showTopTip("证件号格式有误", R.mipmap.icon_warning);
                        return;
                    }
                    break;

                case 2:
                    seletedNumber = 4;
                    if (!(idcard.length() >= 8 && idcard.length() <= 10)) {
                        mMineView.showTopTip("证件号格式有误", R.mipmap.icon_warning);
                        return;
                    }
                    break;

                case 3:
                    seletedNumber = 5;
                    if (!(idcard.length() >= 9 && idcard.length() <= 11)) {
                        mMineView.showTopTip("证件号格式有误", R.mipmap.icon_warning);
                        return;
                    }
                    break;

            }


            // Reached only when every check passed; the request carries the ID number, the type
            // code chosen above, the phone and the code.
            requestDate(mineService.zukeAuth(idcard, seletedNumber, phoneNum, vcode), "DIALOG_LOADING", new BaseCallBack() {
                @Override
                public void onSuccess(Object obj) {
                    AuthBean authBean = (AuthBean) obj;

                    // 未绑定时才更新资料完成度
                    if ("N".equals(authBean.getObj().getIsBind())) {
                        SPUtils.put("SP_MINE_DEGREEINFO", authBean.getObj().getDegreeInfo());
                    }

                    // The whole response object, not just the degree info, is handed to the view.
                    mMineView.setUserInfoSuccess(obj);
                }

                @Override
                public void onFaild(Object obj) {
                    BaseBean baseBean = (BaseBean) obj;
                    // Code 1003 shows the auth warning instead of a tip; any other failure shows
                    // the server message, or the fallback text when it is missing.
                    if (baseBean != null && baseBean.getCode() == 1003) {
                        mMineView.showAuthWarning();
                    } else {
                        mMineView.showTopTip(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.icon_tipview_failed);
                    }
                }

                @Override
                public void onNetWorkError(String errorMsg) {
                    if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                        mMineView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                    } else {
                        mMineView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                    }
                }
            });

        }

    }

    /**
     * 检测租客身份并解绑
     */
    public void zukeAuthAndUnbundling(final String phoneNum, int card_leixing, String idcard, String vcode) {

        //校验验证码、手机号和证件号
        if (vcode.length() != 4) {
            mMineView.showTopTip("验证码错误", R.mipmap.icon_warning);
        } else if (StringUtils.isEmpty(phoneNum)) {
            mMineView.showTopTip("请输入正确的手机号码", R.mipmap.icon_warning);
        } else if (phoneNum.substring(0, 1).equals(" ")) {
            mMineView.showTopTip("不能以空格开头", R.mipmap.icon_warning);
        } else if (phoneNum.substring(phoneNum.length() - 1, phoneNum.length()).equals(" ")) {
            mMineView.showTopTip("不能以空格结尾", R.mipmap.icon_warning);
        } else if (!(phoneNum.length() == 11)) {
            mMineView.showTopTip("手机号有误", R.mipmap.icon_warning);
        } else {
            // Same mapping and length rules as in zukeAuth, writing the same seletedNumber field.
            switch (card_leixing) {
                case 0:
                    seletedNumber = 1;
                    if (!(idcard.length() == 18 || idcard.length() == 15)) {
                        mMineView.showTopTip("证件号格式有误", R.mipmap.icon_warning);
                        return;
                    }
                    break;

                case 1:
                    seletedNumber = 2;
                    if (idcard.length() < 5) {
                        mMineView.showTopTip("证件号格式有误", R.mipmap.icon_warning);
                        return;
                    }
                    break;

                case 2:
                    seletedNumber = 4;
                    if (!(idcard.length() >= 8 && idcard.length() <= 10)) {
                        mMineView.showTopTip("证件号格式有误", R.mipmap.icon_warning);
                        return;
                    }
                    break;

                case 3:
                    seletedNumber = 5;
                    if (!(idcard.length() >= 9 && idcard.length() <= 11)) {
                        mMineView.showTopTip("证件号格式有误", R.mipmap.icon_warning);
                        return;
                    }
                    break;

            }

            // Differs from zukeAuth in the endpoint and the handling: success caches the degree
            // info without looking at the bind flag, and every failure, from the server or the
            // network, shows a tip and then the auth warning.
            requestDate(mineService.zukeAuthAndUnbundlingService(idcard, seletedNumber, phoneNum, vcode), "DIALOG_LOADING", new BaseCallBack() {
                @Override
                public void onSuccess(Object obj) {
                    AuthBean authBean = (AuthBean) obj;
                    SPUtils.put("SP_MINE_DEGREEINFO", authBean.getObj().getDegreeInfo());
                    mMineView.setUserInfoSuccess(obj);
                }

                @Override
                public void onFaild(Object obj) {
                    BaseBean baseBean = (BaseBean) obj;
                    mMineView.showTopTip(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.icon_tipview_failed);
                    mMineView.showAuthWarning();
                }

                @Override
                public void onNetWorkError(String errorMsg) {
                    if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                        mMineView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                    } else {
                        mMineView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                    }
                    mMineView.showAuthWarning();
                }
            });
        }
    }

    /**
     * When reached through saveAvatar, avatar is the image id from the finished upload, and that
     * id, not a local path, is what UserStorage keeps.
     */
    public void setAvatar(final String avatar) {
        requestDateNew(mineService.setAvatar(avatar), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                DegreeInfoBean infoBean = (DegreeInfoBean) obj;
                SPUtils.put("SP_MINE_DEGREEINFO", infoBean.getObj().getDegreeInfo());

                userStorage.saveAvatar(avatar);
                mMineView.setUserInfoSuccess(obj);
            }

            @Override
            public void onFaild(Object obj) {

            }

            @Override
            public void onNetWorkError(String errorMsg) {

            }
        });


    }

    public void saveAvatar(String path) {
        // Uploads the file at path first; only a successful upload leads to setAvatar, so a failed
        // one never reaches the profile service and only shows a tip.
        FileUploadManager.uploadSingleImage(path, new UploadImageListener() {
            @Override
            public void uploadImageSuccess(String imageId) {
                Logger.e("*******upload image ID=" + imageId);
                setAvatar(imageId);
            }


            @Override
            public void uploadImageFailed() {
                mMineView.showTopTip("头像保存失败", R.mipmap.icon_tipview_failed);
            }
        });

    }

    /**
     * Returns the path unchanged after making sure the folder exists; a null or empty path returns
     * an empty string without touching the disk.
     */
    private static String checkDirPath(String dirPath) {
        if (TextUtils.isEmpty(dirPath))
            return "";
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dirPath;
    }

    /** Drops the answers of the requests still running (a new choice replaces them). */
    public void cancelRequest() {
        onDestroy();
    }

    @Override
    protected BaseView getView() {
        // The base class obtains the view through this method.
        return mMineView;
    }

    /**
     * 判断是否为租客
     */
    public void getServiceIsRenter(String cradType, String cradNum, String phoneNum) {
        // Asks the service whether the given card and phone belong to a tenant; on success the
        // result goes only to preferences and UserStorage, and the view is told nothing.
        requestDate(mineService.getServiceIsRenter(cradType, cradNum, phoneNum), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                ServiceBaseBean serviceBaseBean = (ServiceBaseBean) obj;

                // A response without an object body is ignored. Otherwise the renter flag is
                // stored whatever its value, and only a value of 1 also marks the user certified,
                // stores cid and real name, and re-runs init on the statistics helper.
                if (serviceBaseBean.getObj() != null) {
                    SPUtils.put("SP_MINE_DEGREEINFO", serviceBaseBean.getObj().getDegreeInfo());

                    userStorage.setIsRenter(serviceBaseBean.getObj().isRenter);

                    if (serviceBaseBean.getObj().isRenter == 1) {
                        userStorage.setIsCer(1);
                        userStorage.setCid(serviceBaseBean.getObj().getCid());
                        userStorage.setRealName(serviceBaseBean.getObj().getRealname());

                        NewSendGaRequectUtil.getInstance().init();

                    }
                }

            }

            @Override
            public void onFaild(Object obj) {
                BaseBean baseBean = (BaseBean) obj;
                mMineView.showTopTip(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.icon_tipview_failed);
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    mMineView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                } else {
                    mMineView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                }

            }
        });
    }

    public void getNovicePack() {

        // No degree info is cached here; the pack bean goes straight to the view.
        requestDate(mineService.getNovicePackService(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object  o) {
                NovicePacksBean novicePacksBean = (NovicePacksBean) o;
                mMineView.getNovicePackSuccessed(novicePacksBean);
            }

            @Override
            public void onFaild(Object msg) {
                // The failure body is cast to NovicePacksBean rather than BaseBean; a null body
                // shows nothing, while a network error always reports the fixed fallback text.
                NovicePacksBean novicePacksBean = (NovicePacksBean) msg;
                if (novicePacksBean!=null){
                    String errorInfo = novicePacksBean.getMsg();
                    mMineView.getNovicePackFailed(errorInfo);
                }

            }

            @Override
            public void onNetWorkError(String msg) {
                mMineView.getNovicePackFailed("对不起，出错了");

            }
        });
    }

}
