/*
 * Drives the personal-info screen: each public method sends one UserInfoService call through the
 * BasePresenter request helpers, and its callback writes confirmed values into UserStorage and
 * reports to UserInfoView through toasts or success methods. Changing the avatar takes two steps:
 * an image upload through FileUploadManager, whose returned URL setAvatar then sends. The two
 * tenant-verification methods check the phone and document input locally before any request, and
 * both write the document type code into the shared seletedNumber field. createCameraTempFile
 * prepares a local file path for a camera shot and takes no part in the network flow.
 */
package wj.retroaction.activity.app.mine_module.userinfo.presenter;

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
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.toast.ToastUtil;
import com.android.businesslibrary.function.FileUploadManager;
import com.android.businesslibrary.listener.UploadImageListener;
import com.orhanobut.logger.Logger;

import java.io.File;

import javax.inject.Inject;

import wj.retroaction.activity.app.mine_module.userinfo.bean.AuthBean;
import wj.retroaction.activity.app.mine_module.userinfo.bean.NovicePacksBean;
import wj.retroaction.activity.app.mine_module.userinfo.bean.ServiceBaseBean;
import wj.retroaction.activity.app.mine_module.userinfo.retrofit.UserInfoService;
import wj.retroaction.activity.app.mine_module.userinfo.view.UserInfoView;

/**
 * Description: 个人信息
 */

public class UserInfoPresenter extends BasePresenter {
    /**
     * All three are set by the constructor, and this class never reassigns them.
     */
    UserInfoService mineService;
    UserInfoView mMineView;
    UserStorage userStorage;
    /**
     * Server-side document type code that zukeAuth and unlockZukeAuth write before their requests;
     * it starts at 0 and keeps its value between calls.
     */
    int seletedNumber = 0;

    @Inject
    public UserInfoPresenter(UserInfoService mineService, UserInfoView mineView,
                             UserStorage userStorage) {
        this.mineService = mineService;
        mMineView = mineView;
        this.userStorage = userStorage;
    }

    /**
     * Makes sure the folder under the external storage root exists, then names the file after the
     * current time in milliseconds, e.g. at 123456789 ms the path is
     * <root>/exampleapp/image/123456789.jpg; the file itself is not created here.
     */
    public File createCameraTempFile() {
        String dirPath = checkDirPath(getRootDirPath() + "/exampleapp/image/");
        return new File(dirPath, System.currentTimeMillis() + ".jpg");
    }

    /**
     * Passes null where setNickName, zukeAuth and the other update calls pass "DIALOG_LOADING" as
     * the second request argument.
     */
    public void saveGender(final int number) {
        requestDate(mineService.setGender(number), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                // The gender is stored locally only after the server accepts it, and the view gets
                // no success callback.
                userStorage.saveGender(number);
            }

            @Override
            public void onFaild(Object obj) {
                BaseBean baseBean = (BaseBean) obj;
                // Shows the server message when the failure payload carries a non-empty one, and a
                // generic error text otherwise.
                if (baseBean != null && !TextUtils.isEmpty(baseBean.getMsg())) {
                    mMineView.showToast(baseBean.getMsg());
                } else {
                    mMineView.showToast("对不起，出错了");
                }
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                // Chooses the offline text by checking connectivity at the moment the error
                // arrives; any other transport error gets the generic text.
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    mMineView.showToast("网络去火星了");
                } else {
                    mMineView.showToast("对不起，出错了");
                }
            }
        });
    }

    public void setNickName(final String nickName) {

        requestDate(mineService.setNickName(nickName), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                // Saves the nickname locally first, then passes the nickname string itself, not
                // the response object, to setUserInfoSuccess.
                userStorage.saveNickName(nickName);
                mMineView.setUserInfoSuccess(nickName);

            }

            @Override
            public void onFaild(Object obj) {
                // Like saveGender, a null payload falls back to a generic text.
                BaseBean bean = (BaseBean) obj;
                mMineView.showToast(bean != null ? bean.getMsg() : "对不起，出错了");
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    mMineView.showToast("网路去火星了");
                } else {
                    mMineView.showToast("对不起，出错了");
                }
            }
        });
    }

    public void setBirthday(final String birthday) {
        // Only success has an effect, storing the birthday locally; both failure callbacks are
        // empty, so a rejected or failed request leaves storage unchanged and shows nothing.
        requestDateNew(mineService.setBirthday(birthday), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                userStorage.saveBirthday(birthday);
            }

            @Override
            public void onFaild(Object obj) {

            }

            @Override
            public void onNetWorkError(String errorMsg) {

            }
        });
    }

    public void zukeAuth(String phoneNum, int card_leixing, String idcard, String vcode) {
        // The checks run in a fixed order and stop at the first failure: a code of exactly 4
        // characters, a non-empty phone, no leading space, no trailing space, then a length of 11;
        // e.g. the code "123" stops here before the phone is looked at.
        if (vcode.length() != 4) {
            ToastUtil.showToastWithErrorDrawable("验证码错误");
            return;
        }
        if (StringUtils.isEmpty(phoneNum)) {
            mMineView.showToast("请输入正确的手机号码");
        } else {
            // phoneNum is non-empty here, so the one-character substrings are in range; "
            // 1234567890" is 11 characters long but still fails this leading-space check.
            if (phoneNum.substring(0, 1).equals(" ")) {
                ToastUtil.showToastWithErrorDrawable("不能以空格开头");
            } else if (phoneNum.substring(phoneNum.length() - 1, phoneNum.length()).equals(" ")) {
                ToastUtil.showToastWithErrorDrawable("不能以空格结尾");
            } else if (phoneNum.length() != 11) {
                ToastUtil.showToastWithErrorDrawable("手机号有误");
            } else {
                // Maps the UI document type to the code sent to the server and checks the number's
                // length: 0 gives 1 with 15 or 18 characters, 1 gives 2 with at least 5, 2 gives 4
                // with 8 to 10, and 3 gives 5 with 9 to 11. For example, type 2 with a 9-character
                // number passes and sends 4. Any other type matches no case, skips the length
                // checks and sends whatever seletedNumber holds from an earlier call.
                switch (card_leixing) {
                    case 0:
                        seletedNumber = 1;
                        if (idcard.length() != 18 && idcard.length() != 15) {
                            ToastUtil.showToastWithErrorDrawable("证件号格式有误");
                            return;
                        } else {
                            break;
                        }
                    case 1:
                        seletedNumber = 2;
                        if (idcard.length() < 5) {
                            ToastUtil.showToastWithErrorDrawable("证件号格式有误");
                            return;
                        } else {
                            break;
                        }
                    case 2:
                        seletedNumber = 4;
                        if (idcard.length() < 8 || idcard.length() > 10) {
                            ToastUtil.showToastWithErrorDrawable("证件号格式有误");
                            return;
                        } else {
                            break;
                        }
                    case 3:
                        seletedNumber = 5;
                        if (idcard.length() < 9 || idcard.length() > 11) {
                            ToastUtil.showToastWithErrorDrawable("证件号格式有误");
                            return;
                        } else {
                            break;
                        }
                }
                // On success the raw response object goes to setUserInfoSuccess; failures and
                // network errors show nothing.
                requestDateNew(mineService.zukeAuth(idcard, seletedNumber, phoneNum, vcode), "DIALOG_LOADING", new BaseCallBack() {
                    @Override
                    public void onSuccess(Object obj) {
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
        }
    }

    public void unlockZukeAuth(String phone, int card_leixing, String idcard) {
        // Only the phone length is checked here, with no code check and no space checks, and
        // errors go through the view's showToast with a message naming the document type rather
        // than through ToastUtil.
        if (phone.length() != 11) {
            mMineView.showToast("请输入正确的手机号码");
        } else {
            // Uses the same type-to-code mapping and length ranges as zukeAuth and writes the same
            // seletedNumber field.
            switch (card_leixing) {
                case 0:
                    seletedNumber = 1;
                    if (idcard.length() != 18 && idcard.length() != 15) {
                        mMineView.showToast("请输入正确的身份证号码");
                        return;
                    } else {
                        break;
                    }
                case 1:
                    seletedNumber = 2;
                    if (idcard.length() < 5) {
                        mMineView.showToast("请输入正确的护照号码");
                        return;
                    } else {
                        break;
                    }
                case 2:
                    seletedNumber = 4;
                    if (idcard.length() < 8 || idcard.length() > 10) {
                        mMineView.showToast("请输入正确的台胞证号码");
                        return;
                    } else {
                        break;
                    }
                case 3:
                    seletedNumber = 5;
                    if (idcard.length() < 9 || idcard.length() > 11) {
                        mMineView.showToast("请输入正确的港澳通行证号码");
                        return;
                    } else {
                        break;
                    }
            }
            requestDate(mineService.unlockZukeAuth(idcard, seletedNumber, phone), "DIALOG_LOADING", new BaseCallBack() {
                @Override
                public void onSuccess(Object obj) {
                    AuthBean bean = (AuthBean) obj;
                    mMineView.setUserInfoSuccess(obj);
                }

                @Override
                public void onFaild(Object obj) {
                    BaseBean baseBean = (BaseBean) obj;
                    // A null failure payload falls back to a network error text; a non-null
                    // payload shows its message as it is, even when empty.
                    mMineView.showToast(baseBean != null ? baseBean.getMsg() : "网络出错");
                }

                @Override
                public void onNetWorkError(String errorMsg) {
                    mMineView.showToast("网络出错");
                }
            });
        }

    }

    /**
     * Stores the new avatar value locally and forwards the response to the view only on success,
     * and failures stay silent; saveAvatar calls this with the uploaded image URL.
     */
    public void setAvatar(final String avatar) {
        requestDateNew(mineService.setAvatar(avatar), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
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

    /**
     * 上传图片并设为头像
     */
    public void saveAvatar(String path) {
        // The URL returned by the upload, not the local path, becomes the avatar value: success
        // chains into setAvatar, which makes the second request, while a failed upload shows a
        // toast and sends no avatar request.
        FileUploadManager.uploadSingleImage(path, new UploadImageListener() {
            @Override
            public void uploadImageSuccess(String imageUrl) {
                Logger.e("*******upload image ID=" + imageUrl);
                setAvatar(imageUrl);
            }

            @Override
            public void uploadImageFailed() {
                mMineView.showToast("头像上传失败");
            }
        });

    }

    /**
     * 获取外部存储根目录。
     *
     * @return 存储根目录 string
     */
    private static String getRootDirPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * 确保目录存在，不存在时创建。
     *
     * @param dirPath 文件路径
     * @return 目录路径，传入为空时返回空串
     */
    private static String checkDirPath(String dirPath) {
        // Empty input yields an empty string without touching the file system; the path built in
        // createCameraTempFile never takes this branch, because it always ends in
        // "/exampleapp/image/".
        if (TextUtils.isEmpty(dirPath)) {
            return "";
        }
        File dir = new File(dirPath);
        // mkdirs also creates missing parent folders, e.g. both exampleapp and image on first use.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dirPath;
    }

    @Override
    protected BaseView getView() {
        return mMineView;
    }

    /**
     * 根据证件类型、证件号码和手机号查询是否为租客
     */
    public void getServiceIsRenter(String cradType, String cradNum, String phoneNum) {
        requestDate(mineService.getServiceIsRenter(cradType, cradNum, phoneNum),
                null,
                new BaseCallBack() {
                    @Override
                    public void onSuccess(Object obj) {
                        ServiceBaseBean serviceBaseBean = (ServiceBaseBean) obj;
                        // A response without an obj payload changes nothing. Otherwise isRenter is
                        // always stored, and only the value 1 also marks the user as certified,
                        // saves the cid and real name, and runs the statistics init again.
                        if (serviceBaseBean.getObj() != null) {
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
                        if (baseBean != null && !TextUtils.isEmpty(baseBean.getMsg())) {
                            mMineView.showToast(baseBean.getMsg());
                        } else {
                            mMineView.showToast("对不起，出错了");
                        }
                    }

                    @Override
                    public void onNetWorkError(String errorMsg) {
                        if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                            mMineView.showToast("网络去火星了");
                        } else {
                            mMineView.showToast("对不起，出错了");
                        }
                    }
                });
    }

    /**
     * 请求新手礼包接口
     */
    public void getNovicePack() {
        requestDate(mineService.getNovicePackService(),
                null,
                new BaseCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        // The response is cast to NovicePacksBean and passed on whole; onFaild
                        // casts its failure payload to the same type.
                        NovicePacksBean novicePacksBean = (NovicePacksBean) o;
                        mMineView.getNovicePackSuccessed(novicePacksBean);
                    }

                    @Override
                    public void onFaild(Object msg) {
                        // 请求失败
                        NovicePacksBean novicePacksBean = (NovicePacksBean) msg;
                        // A null failure payload reports nothing to the view, while a network
                        // error always reports a generic text through getNovicePackFailed.
                        if (novicePacksBean != null) {
                            // 获取错误信息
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
