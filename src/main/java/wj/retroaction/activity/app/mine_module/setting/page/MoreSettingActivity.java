/*
 * Runs the more-settings screen: five rows share one click handler, a switch mirrors and stores
 * the SP_SOUND_OPEN preference, and a label shows the image cache size. Each row click goes
 * through onClick, which wraps the activity, the view and a join point in a
 * MoreSettingClickClosure and hands it to AllClickSingleAspect. When the closure runs,
 * onClickAroundBody clears the cache, checks for an update or opens AboutActivity. eventReceive
 * handles UpdateAppEvent posts from the event bus.
 */
package wj.retroaction.activity.app.mine_module.setting.page;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.baselibrary.base.BaseActivity;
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

import wj.retroaction.activity.app.minemodule.R;

/**
 * 更多设置的Activity
 *
 */

@Router("scheme://userinfo/more_setting_activity")
@IshangzuApi(openAnimation = 4)
public class MoreSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Built once by the static initializer and shared by every onClick call; it must be set before
     * the first click builds a join point from it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    RelativeLayout rlShengyin;
    RelativeLayout rlXiaoxi;
    RelativeLayout rlHuancun;
    RelativeLayout rlGengxin;
    RelativeLayout rlGuanyu;
    TextView tv_huancun;
    MultipleDownload multipleDownload;
    SwitchView view_switch;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MoreSettingActivity.java", MoreSettingActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "wj.retroaction.activity.app.mine_module.setting.page.MoreSettingActivity", "android.view.View", "v",
                "", "void"), 137);
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initToolBar( TitleBuilder mTitleBuilder ) {
        mTitleBuilder.setMiddleTitleText("更多设置");
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black);
    }

    @Override
    public void initUiAndListener() {
        rlShengyin = (RelativeLayout) $(R.id.rl_shengyin);
        rlXiaoxi = (RelativeLayout) $(R.id.rl_xiaoxi);
        rlHuancun = (RelativeLayout) $(R.id.rl_huancun);
        rlGengxin = (RelativeLayout) $(R.id.rl_gengxin);
        rlGuanyu = (RelativeLayout) $(R.id.rl_guanyu);

        tv_huancun = (TextView) $(R.id.tv_huancun);
        view_switch = (SwitchView) $(R.id.view_switch);

        rlShengyin.setOnClickListener(this);
        rlXiaoxi.setOnClickListener(this);
        rlHuancun.setOnClickListener(this);
        rlGengxin.setOnClickListener(this);
        rlGuanyu.setOnClickListener(this);

        // Kept in a field because onClickAroundBody uses this same instance for the update check.
        multipleDownload = new MultipleDownload(mContext);

        // The stored value is cast to boolean with false as the default, so on a first launch the
        // switch shows off.
        boolean flag = (boolean) SPUtils.get("SP_SOUND_OPEN",false);

        if (flag){
            view_switch.setOpened(true);
        }else {
            view_switch.setOpened(false);
        }
        // Each toggle updates the switch itself and then writes the new state back under the same
        // key, keeping the preference and the view in step.
        view_switch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn( View view ) {
                view_switch.toggleSwitch(true);
                SPUtils.put("SP_SOUND_OPEN",true);
            }

            @Override
            public void toggleToOff( View view ) {
                view_switch.toggleSwitch(false);
                SPUtils.put("SP_SOUND_OPEN",false);
            }
        });

        //显示缓存数据
        if ( StringUtils.isNotEmpty(ImageCatchUtil.getInstance(mContext).getCacheSize()) ){
            // getCacheSize is called twice, once for the empty check and once for the text. An
            // empty size shows 暂无缓存, which onClickAroundBody later compares against.
            tv_huancun.setText("已缓存" + ImageCatchUtil.getInstance(mContext).getCacheSize() );
        }else {
            tv_huancun.setText("暂无缓存");
        }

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
    protected void onTitleClickListen( TitleBuilder.TitleButton clicked ) {
        switch (clicked){
            case LEFT:
                finish();
                break;
        }
    }

    static final void onClickAroundBody( MoreSettingActivity activity, View v, JoinPoint point ) {
        // Static, so it takes the activity as a parameter; it runs from MoreSettingClickClosure
        // rather than from the instance, and the join point is not used.
        if ( v.getId() == R.id.rl_shengyin || v.getId() == R.id.rl_xiaoxi ){
            // 声音和消息两项点击时不做处理
        }else if ( v.getId() == R.id.rl_huancun ){
            // Clearing runs only when the label is not exactly 暂无缓存. After a clear the label
            // becomes 已清除, so a later tap passes this check and clears again.
            if ( !activity.tv_huancun.getText().toString().equals("暂无缓存")){
                Unicorn.clearCache();
                ImageCatchUtil.getInstance(activity.mContext).clearImageAllCache();

                activity.tv_huancun.setText("已清除");
            }
        }else if ( v.getId() == R.id.rl_gengxin ){
            activity.multipleDownload.checkedVersion();
        }else if ( v.getId() == R.id.rl_guanyu ){
            activity.openActivity(AboutActivity.class);
        }
    }

    // 点击交给 AllClickSingleAspect 处理后再执行 onClickAroundBody
    @Override
    public void onClick( View v ) {
        try {
            // The join point records this activity as both this and target, with v as the only
            // argument.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // The order activity, view, join point must match the indexes that
            // MoreSettingClickClosure.run reads.
            Object[] args = {this, v, point};
            // aroundSingleClick decides whether the closure runs; the row action happens only
            // inside that call.
            aspect.aroundSingleClick(new MoreSettingClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable from the aspect, checked or not, leaves onClick unchanged through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown from a method that declares none.
     * The RuntimeException return type only lets callers write throw sneakyThrow, and the method
     * never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T {
        throw (T) thrown;
    }


    @Subscriber(tag = "UpdateAppEvent")
    public void eventReceive( UpdateAppEvent event ){
        Logger.e("****UpdateAppEvent****");
        // Only an update flag of 0 shows the up-to-date toast; any other value produces just the
        // log line.
        if ( event.getUpdateFlag() == 0 ){
            showToast("已经是最新版本了");
        }
    }


}
