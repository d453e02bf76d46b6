/*
 * Runs the more-settings screen, reached through the router path in its annotation. It binds five
 * rows and a sound switch, saves the switch state under SP_SOUND_OPEN, shows and clears the cache
 * size, starts a version check and opens AboutActivity. Row clicks go through onClick, which
 * passes onClickAroundBody0 to AllClickSingleAspect's around advice. An UpdateAppEvent subscriber
 * reports when the app is already current.
 */
package wj.retroaction.app.activity.mine_module.setting.page;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.util.ImageCatchUtil;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.SwitchView;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.event.UpdateAppEvent;
import com.android.businesslibrary.update.MultipleDownload;
import com.github.mzule.activityrouter.annotation.Router;
import com.orhanobut.logger.Logger;
import com.qiyukf.unicorn.api.Unicorn;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.mine_module.R;

/*
 * @描述: 更多设置。
 */
@IshangzuApi(openAnimation = 4)
@Router("ishangzu://userinfo/more_setting_activity")
public class MoreSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static join-point description created in the static initializer and shared by every onClick.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    RelativeLayout rlShengyin;
    RelativeLayout rlXiaoxi;
    RelativeLayout rlHuancun;
    RelativeLayout rlGengxin;
    RelativeLayout rlGuanyu;
    TextView tv_huancun;
    SwitchView view_switch;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MoreSettingActivity.java", MoreSettingActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.mine_module.setting.page.MoreSettingActivity", "android.view.View", "v", "", "void"), 143);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
    @Override
    protected int getLayoutView() {
        return R.layout.activity_more_setting;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * This screen has no presenter, and initInjector is empty, so nothing is injected.
     */
    @Override
    protected BasePresenter getChildPresenter() {
        return null;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("更多设置");
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black);
    }

    /**
     * Created with the activity context in initUiAndListener and used by the update row.
     */
    MultipleDownload multipleDownload;

    @Override
    public void initUiAndListener() {
        rlShengyin = (RelativeLayout) $(R.id.rl_shengyin);
        rlXiaoxi = (RelativeLayout) $(R.id.rl_xiaoxi);
        rlHuancun = (RelativeLayout) $(R.id.rl_huancun);
        rlGengxin = (RelativeLayout) $(R.id.rl_gengxin);
        rlGuanyu = (RelativeLayout) $(R.id.rl_guanyu);
        tv_huancun = (TextView) $(R.id.tv_huancun);
        view_switch= (SwitchView) $(R.id.view_switch);
        rlShengyin.setOnClickListener(this);
        rlXiaoxi.setOnClickListener(this);
        rlHuancun.setOnClickListener(this);
        rlGengxin.setOnClickListener(this);
        rlGuanyu.setOnClickListener(this);

        multipleDownload = new MultipleDownload(mContext);

        // Defaults to off when SP_SOUND_OPEN has never been stored.
        boolean flagopen= (boolean) SPUtils.get("SP_SOUND_OPEN", false);
        if (flagopen){
            view_switch.setOpened(true);
        }else{
            view_switch.setOpened(false);
        }

        //声音开关
        view_switch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            // Moves the switch to on and saves true, so the next initUiAndListener restores it as
            // on.
            @Override
            public void toggleToOn(View view) {
                view_switch.toggleSwitch(true);
                SPUtils.put("SP_SOUND_OPEN",true);
            }

            // Counterpart of toggleToOn: the switch goes off and false is stored.
            @Override
            public void toggleToOff(View view) {
                view_switch.toggleSwitch(false);
                SPUtils.put("SP_SOUND_OPEN",false);
            }
        });
        // An empty size string shows 暂无缓存, which the cache row's click handler checks before
        // clearing; a size string of 2.5M would show 已缓存2.5M.
        if (StringUtils.isNotEmpty(ImageCatchUtil.getInstance(mContext).getCacheSize()))
            tv_huancun.setText("已缓存" + ImageCatchUtil.getInstance(mContext).getCacheSize());
        else
            tv_huancun.setText("暂无缓存");
    }

    /**
     * Only an update flag of 0 shows the already-latest tip; any other flag is only logged.
     */
    @Subscriber(tag = "UpdateAppEvent")
    public void eventReceive(UpdateAppEvent event){
        Logger.e("****UpdateAppEvent****");
        if (event.getUpdateFlag()==0)
            showTopTip("已经是最新版本了",R.mipmap.icon_tipview_success);

    }

    // sound and message rows have no click action
    static final void onClickAroundBody0(MoreSettingActivity activity, View v, JoinPoint joinPoint) {
        if (v.getId() != R.id.rl_shengyin && v.getId() != R.id.rl_xiaoxi) {
            if (v.getId() == R.id.rl_huancun) {
                // Clearing is skipped only while the label reads 暂无缓存. After a clear the label
                // reads 已清除, so tapping again clears once more. Both the Unicorn cache and the
                // image cache are emptied before the label changes.
                if (!activity.tv_huancun.getText().toString().equals("暂无缓存")) {
                    Unicorn.clearCache();
                    ImageCatchUtil.getInstance(activity.mContext).clearImageAllCache();
                    activity.tv_huancun.setText("已清除");
                }
            } else if (v.getId() == R.id.rl_gengxin) {
                // Starts the version check on the MultipleDownload built in initUiAndListener;
                // eventReceive shows a tip when an UpdateAppEvent with flag 0 arrives.
                activity.multipleDownload.checkedVersion();
            } else if (v.getId() == R.id.rl_guanyu) {
                activity.openActivity(AboutActivity.class);
            }
        }
    }

    /**
     * The real handling lives in onClickAroundBody0. This method only builds the join point and
     * closure and lets AllClickSingleAspect decide whether to proceed, rethrowing anything the
     * advice throws unchanged.
     */
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            AllClickSingleAspect.aspectOf().aroundSingleClick(new MoreSettingActivity$AjcClosure1(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
