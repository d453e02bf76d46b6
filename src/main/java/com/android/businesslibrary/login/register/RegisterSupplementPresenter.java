/*
 * Drives the supplementary-info step after registration: it validates and submits the info bean,
 * uploads an avatar and then records its id, fetches a novice pack, and builds a file for a camera
 * capture. Each network call goes through the BasePresenter request helpers with a BaseCallBack.
 * Every outcome is reported through the injected RegisterSupplementView, which getView also hands
 * to the base class. UserStorage is only written after the server accepts an avatar.
 */
package com.android.businesslibrary.login.register;

import android.os.Environment;
import android.text.TextUtils;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.bean.NovicePacksBean;
import com.android.businesslibrary.R;
import com.android.businesslibrary.function.FileUploadManager;
import com.android.businesslibrary.listener.UploadImageListener;
import com.android.businesslibrary.login.net.LoginService;
import com.orhanobut.logger.Logger;

import java.io.File;

import javax.inject.Inject;

/**
 * 扩展信息
 */

public class RegisterSupplementPresenter extends BasePresenter {
    private LoginService mLoginService;
    private RegisterSupplementView mRegisterSupplementView;
    private UserStorage mUserStorage;

    @Inject public RegisterSupplementPresenter(LoginService mLoginService,
            RegisterSupplementView mRegisterSupplementView, UserStorage mUserStorage) {
        this.mLoginService = mLoginService;
        this.mRegisterSupplementView = mRegisterSupplementView;
        this.mUserStorage = mUserStorage;
    }

    /**
     * Checks run in order, and the first failing one shows a warning tip instead of sending the
     * request. Length is measured on the raw nickname, so spaces count: "a" (1) and any
     * 17-character name get the length tip. A name that passes the length check but is empty after
     * replaceSpace gets the empty-name tip.
     */
    public void submitInfo(SupplementInfoBean supplementInfoBean) {
        if (supplementInfoBean.getNickname().length() < 2
                || supplementInfoBean.getNickname().length() > 16) {
            mRegisterSupplementView.showTopTip("昵称长度在2~16个字之间", R.mipmap.icon_warning);
        } else if (StringUtils.isEmpty(StringUtils.replaceSpace(supplementInfoBean.getNickname()))) {
            mRegisterSupplementView.showTopTip("昵称不能为空", R.mipmap.icon_warning);
        } else {
            // On failure the server message is shown, or a generic network tip when that message
            // is an empty string, and then submitFail is called; a network error only shows a tip
            // and does not call submitFail.
            requestDateNew(mLoginService.submitUserInfoService(supplementInfoBean), "DIALOG_LOADING", new BaseCallBack() {
                @Override public void onSuccess(Object obj) {
                    mRegisterSupplementView.submitSuccess(obj);
                }

                @Override public void onFaild(Object obj) {
                    BaseBean baseBean = (BaseBean) obj;
                    mRegisterSupplementView.showTopTip(
                            ("".equals(baseBean.getMsg()) ? "网络去火星了" : baseBean.getMsg()),
                            R.mipmap.icon_warning);
                    mRegisterSupplementView.submitFail(obj);
                }

                @Override public void onNetWorkError(String msg) {
                    mRegisterSupplementView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                }
            });
        }
    }

    /**
     * Returns a File in a fixed folder of external storage, named by the current time in
     * milliseconds plus ".jpg"; only the folder is created here, never the image file itself.
     */
    public File createCameraTempFile() {
        File directory =
                new File(checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/ishangzu/image/"));
        return new File(directory, System.currentTimeMillis() + ".jpg");
    }

    /**
     * Creates the directory and any missing parents when absent, then returns the path unchanged;
     * an empty path returns an empty string without touching the file system.
     */
    private String checkDirPath(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return "";
        } else {
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return dirPath;
        }
    }

    /**
     * The local image is uploaded first, and only on success is the returned image id passed to
     * setAvatar, so the server and UserStorage receive the id, not the local path. An upload
     * failure shows a tip and stops there.
     */
    public void saveAvatar(String imagePath) {
        FileUploadManager.uploadSingleImage(imagePath, new UploadImageListener() {
            @Override public void uploadImageSuccess(String imageId) {
                Logger.e("*******upload image ID=" + imageId);
                setAvatar(imageId);
            }

            @Override public void uploadImageFailed() {
                mRegisterSupplementView.showTopTip("头像上传失败", R.mipmap.icon_tipview_failed);
            }
        });
    }

    /**
     * The avatar is saved to UserStorage only after the server call succeeds; on failure or
     * network error neither storage nor the view is touched.
     */
    public void setAvatar(String avatar) {
        requestDateNew(mLoginService.setAvatar(avatar), "DIALOG_LOADING", new BaseCallBack() {
            @Override public void onSuccess(Object obj) {
                mUserStorage.saveAvatar(avatar);
                mRegisterSupplementView.setIconSuccess(obj);
            }

            @Override public void onFaild(Object obj) {

            }

            @Override public void onNetWorkError(String errorMsg) {

            }
        });
    }

    /**
     * A failure that carries a bean passes its message to the view, while a network error passes a
     * fixed apology text instead.
     */
    public void getNovicePack() {
        requestDate(mLoginService.getNovicePackService(), null, new BaseCallBack() {

            @Override public void onNetWorkError(String errorMsg) {
                mRegisterSupplementView.getNovicePackFailed("对不起，出错了");
            }

            @Override public void onSuccess(Object result) {
                NovicePacksBean bean = (NovicePacksBean) result;
                mRegisterSupplementView.getNovicePackSuccessed(bean);
            }

            @Override public void onFaild(Object msg) {
                NovicePacksBean bean = (NovicePacksBean) msg;
                if (bean != null) {
                    String errorInfo = bean.getMsg();
                    mRegisterSupplementView.getNovicePackFailed(errorInfo);
                }
            }
        });
    }

    @Override protected BaseView getView() {
        return mRegisterSupplementView;
    }
}
