/*
 * Shows one lock's status and lets the user open it, fetch a temporary password, or go to the
 * password reset page. getInstance packs the settings into fragment arguments, and
 * initUiAndListener reads them back, binds the views and picks the button label, door name,
 * battery icon and signal icon. onClick wraps the click in a join point and closure for the
 * single-click aspect, and the closure's run calls onClickBody. onClickBody calls the injected
 * presenter, whose callbacks show the password dialog, or restore the state row and stop the
 * spinner. unlockPresenter is null until initInjector injects it, and onClickBody uses it without
 * a check.
 */
package wj.retroaction.activity.app.service_module.unlock.page;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.base.BaseFragment;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.widget.CustomDialog;
import com.android.baselibrary.widget.DialogUtil;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.orhanobut.logger.Logger;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.activity.app.service_module.unlock.DaggerUnlockComponent;
import wj.retroaction.activity.app.service_module.unlock.UnlockModule;
import wj.retroaction.activity.app.service_module.unlock.UnlockPresenter;
import wj.retroaction.activity.app.service_module.unlock.UnlockView;
import wj.retroaction.app.activity.service_module.lock.bean.ObjLockBean;
import wj.retroaction.activity.app.servicemodule.R;

@IshangzuApi(openAnimation = -1)
public class UnlockInfoFragment extends BaseFragment<UnlockPresenter> implements UnlockView, View.OnClickListener {

    /**
     * onClick 的切点信息，交给单击切面使用
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        // Built once per class load, so every onClick reuses the same static part describing
        // onClick(View) and only creates a fresh join point.
        Factory factory = new Factory("UnlockInfoFragment.java", UnlockInfoFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "wj.retroaction.activity.app.service_module.unlock.page.UnlockInfoFragment", "android.view.View",
                        "view", "", "void"), 208);
    }

    /**
     * Package-visible so UnlockInfoFragment_MembersInjector in the same package can assign it.
     */
    @Inject
    UnlockPresenter unlockPresenter;

    View      lock_root_view;
    ImageView ivLock;
    TextView  tvLockDes;
    LinearLayout llState;
    ImageView ivUnlockImage;
    TextView tvDoUnlock;
    TextView tvResetLockPassword;
    TextView tv_door;
    ImageView iv_wifi;
    ImageView iv_dianchi;

    /**
     * 是否需要填写密码开锁
     */
    private boolean isNeedPasswrod = false;
    /**
     * 是否设置过密码
     */
    private boolean isHavePassword = false;

    /**
     * 是否有获取密码的权限
     */
    private int isPassLock = 0;

    /**
     * Read from arguments; may be null, in which case initUiAndListener shows the empty view and
     * sets up nothing else.
     */
    ObjLockBean objLockBean;
    /**
     * contractNum goes to openDoor and to the reset route; rentalType only goes to the reset
     * route.
     */
    String rentalType, contractNum;
    private long systemTime;

    /**
     * Keys must match those read in initUiAndListener; note the lowercase "isneedpassword" key for
     * isNeedPasswrod.
     */
    public static UnlockInfoFragment getInstance(int isPassLock, boolean isNeedPasswrod, boolean isHavePassword,
                                                 String contractNum, String rentalType, ObjLockBean objLockBean) {
        UnlockInfoFragment fragment = new UnlockInfoFragment();
        final Bundle args = new Bundle();
        args.putBoolean("isneedpassword", isNeedPasswrod);
        args.putBoolean("isHavePassword", isHavePassword);
        args.putSerializable("objLockBean", objLockBean);
        args.putInt("isPassLock", isPassLock);
        args.putString("contractNum", contractNum);
        args.putString("rentalType", rentalType);
        fragment.setArguments(args);
        return fragment;
    }


    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

    /**
     * Builds the Dagger component from the application component and an UnlockModule holding this
     * fragment, then fills unlockPresenter.
     */
    @Override
    public void initInjector() {
        DaggerUnlockComponent.builder()
                .applicationComponent(getApplicationComponent())
                .unlockModule(new UnlockModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.lock_view_layout;
    }

    /**
     * Both the frame layout and the reset label route their clicks to this fragment's onClick.
     */
    @Override
    public void initUiAndListener(View view) {
        ivLock = (ImageView) $(R.id.iv_lock);
        tvLockDes = (TextView) $(R.id.tv_lock_des);
        llState = (LinearLayout) $(R.id.ll_state);
        ivUnlockImage = (ImageView) $(R.id.iv_unlock_image);
        tvDoUnlock = (TextView) $(R.id.tv_do_unlock);
        tvResetLockPassword = (TextView) $(R.id.tv_reset_lock_password);
        tv_door = (TextView) $(R.id.tv_door);
        lock_root_view = $(R.id.lock_root_view);
        iv_wifi = (ImageView) $(R.id.iv_wifi);
        iv_dianchi = (ImageView) $(R.id.iv_dianchi);
        $(R.id.frame_layout).setOnClickListener(this);
        $(R.id.tv_reset_lock_password).setOnClickListener(this);

        Logger.e("***************fragment initUiAndListener****************");

        isNeedPasswrod = getArguments().getBoolean("isneedpassword");
        isHavePassword = getArguments().getBoolean("isHavePassword");
        objLockBean = (ObjLockBean) getArguments().getSerializable("objLockBean");
        rentalType = getArguments().getString("rentalType");
        contractNum = getArguments().getString("contractNum");
        isPassLock = getArguments().getInt("isPassLock");
        if (objLockBean == null) {
            showEmptyView("获取锁信息失败", R.mipmap.icon_no_date_baoxiu);
        } else {
            // With a password required, the label is set only when isPassLock is 1; otherwise the
            // layout's own text stays. Without one, state 0 shows the unlock label and any other
            // state shows the get-password label, matching the branches in onClickBody.
            if (isNeedPasswrod) {
                if(isPassLock == 1){
                    tvDoUnlock.setText("获取密码");
                }
            } else {
                if (objLockBean.getState() == 0) {
                    tvDoUnlock.setText("开锁");
                } else {
                    tvDoUnlock.setText("获取密码");
                }
            }

            if (isHavePassword) {
                tvResetLockPassword.setVisibility(View.VISIBLE);
            } else {
                tvResetLockPassword.setVisibility(View.GONE);
            }
            // Type 0 is the main door; any other type shows the room number, e.g. room 302 gives
            // "302房门".
            if (objLockBean.getType() == 0) {
                tv_door.setText("大门");
            } else {
                tv_door.setText(objLockBean.getRoomNum() + "房门");
            }
            // The same threshold of 10 blocks opening in onClickBody: electric 9 shows the low
            // icon, and tapping shows the device-error dialog.
            if (objLockBean.getElectric() < 10) {
                iv_dianchi.setImageResource(R.mipmap.icon_dianchi_low);
            } else {
                iv_dianchi.setImageResource(R.mipmap.icon_dianchi_middle);
            }
            // Only state 1 gets the weak-signal icon; every other state shows the full one.
            if (objLockBean.getState() == 1) {
                iv_wifi.setImageResource(R.mipmap.icon_wifi_low);
            } else {
                iv_wifi.setImageResource(R.mipmap.icon_wifi_man);
            }
        }
    }

    /**
     * Loading and empty views attach to lock_root_view, which initUiAndListener fills in.
     */
    @Override
    protected View getLoadingTargetView() {
        return lock_root_view;
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        setToolBarVisible(View.GONE);
    }


    /**
     * Static and given the fragment explicitly so OnClickClosure can call it from outside an
     * instance.
     */
    static final void onClickBody(UnlockInfoFragment fragment, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.frame_layout) {
            if (!fragment.isNeedPasswrod) {
                //开锁
                if (fragment.objLockBean.getState() == 0) {
                    // The event is sent before the battery check, so it is recorded even when
                    // opening is refused.
                    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "DoorLock_OpenDoor_click");
                    if (fragment.objLockBean.getElectric() < 10) {
                        DialogUtil.showNormalDialog(fragment.mContext, "设备异常\n请检查门锁是否有电");
                    } else {
                        // Swaps the state row for a linearly rotating image; getAddressListSuccess
                        // or getAddressListError swaps them back.
                        fragment.llState.setVisibility(View.GONE);
                        fragment.ivUnlockImage.setVisibility(View.VISIBLE);
                        Animation operatingAnim = AnimationUtils.loadAnimation(fragment.mContext, R.anim.anima_rotate);
                        LinearInterpolator lin = new LinearInterpolator();
                        operatingAnim.setInterpolator(lin);
                        fragment.ivUnlockImage.startAnimation(operatingAnim);
                        // The type is turned into text by concatenation, e.g. 0 becomes "0".
                        fragment.unlockPresenter.openDoor("open", fragment.objLockBean.getHouseNum(), fragment.objLockBean.getChipId(), fragment.contractNum, fragment.objLockBean.getType() + "");
                    }
                    // 获取密码
                } else {
                    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "DoorLock_GetTemporaryPassword_click");
                    fragment.unlockPresenter.getLockPassword(fragment.objLockBean.getId(), fragment.objLockBean.getChipId());
                }
            }else {
                // In password mode only isPassLock 1 does anything; any other value makes the
                // click a no-op.
                if(fragment.isPassLock == 1){
                    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "DoorLock_GetTemporaryPassword_click");
                    fragment.unlockPresenter.getLockPassword(fragment.objLockBean.getId(), fragment.objLockBean.getChipId());
                }
            }
        } else if (view.getId() == R.id.tv_reset_lock_password) {
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "DoorLock_ResetPassword_click");
            // Query values are joined as plain strings, e.g. rentalType "1" and contractNum "C01"
            // give "...?rentalType=1&contractNum=C01".
            RouterUtil.openActivityByRouter(fragment.mContext, "scheme://userinfo/unlock_renter_auth_activity?rentalType=" + fragment.rentalType + "&contractNum=" + fragment.contractNum);
        }
    }

    /**
     * 点击经过单击切面处理后再执行 onClickBody
     */
    @Override
    public void onClick(View view) {
        // The join point has this fragment as both this and target, and the view as its only
        // argument. Whether the body runs is decided by the aspect's aroundSingleClick.
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // The order must match the casts in OnClickClosure.run: fragment at 0, view at 1, join
            // point at 2.
            Object[] closureState = {this, view, joinPoint};
            aspect.aroundSingleClick(new OnClickClosure(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow never returns; the throw keyword only lets Java see that the block ends
            // here.
            throw rethrow(throwable);
        }
    }

    @Override
    public void getAddressListSuccess(Object object) {
        // Shows the unlocked icon, then reverts to the locked icon 3000 ms later.
        ivLock.setImageResource(R.mipmap.icon_unlock);
        // new Handler() binds to the calling thread's looper, so this callback must arrive on a
        // looper thread such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ivLock.setImageResource(R.mipmap.icon_lock);
            }
        }, 3000);
        tvLockDes.setText("门锁已打开");
        llState.setVisibility(View.VISIBLE);
        ivUnlockImage.setVisibility(View.GONE);
        ivUnlockImage.clearAnimation();
    }

    @Override
    public void getAddressListError() {
        // Restores the state row and stops the spinner but leaves the description text as it was.
        llState.setVisibility(View.VISIBLE);
        ivUnlockImage.setVisibility(View.GONE);
        ivUnlockImage.clearAnimation();
    }

    @Override
    public void getLockListByContractNumSuccess(Object obj) {

    }

    @Override
    public void getLockListByContractNumError() {

    }

    @Override
    public void getLockPassWordSuccess(Object obj) {
        // Casts the presenter's result to String, so any other type throws ClassCastException
        // here.
        showAlertDialog((String) obj);
    }

    @Override
    public void getLockPassWordError() {
        // Restores the state row and hides the spinner image.
        llState.setVisibility(View.VISIBLE);
        ivUnlockImage.setVisibility(View.GONE);
    }

    public void showAlertDialog(String code) {

        // The dialog has an empty title, the code as its message, and a single button that only
        // dismisses it.
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setMessage(code);
        builder.setTitle("");
        builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 原样抛出受检异常，不做包装
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and has no runtime effect, so the original throwable
        // propagates unwrapped. The caller's T is inferred as RuntimeException, so onClick needs
        // no throws clause.
        throw (T) thrown;
    }
}
