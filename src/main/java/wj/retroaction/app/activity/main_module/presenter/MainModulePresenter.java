/*
 * Module presenter that exposes this module's public API to other modules. It registers itself as
 * the ELPublicApi.mainApi implementation. It answers whether the app is on the home tab by
 * inspecting the current activity from ActivityManager.
 */
package wj.retroaction.app.activity.main_module.presenter;

import android.app.Activity;

import com.android.baselibrary.base.ActivityManager;
import com.android.baselibrary.basecomponent.BaseModulePresenter;
import com.android.baselibrary.basecomponent.ELPublicApi;
import com.android.baselibrary.basecomponent.ElModuleApi;

import java.util.HashMap;
import java.util.Map;

import wj.retroaction.app.activity.main_module.page.MainActivity;

/**
 * 该类主要实现对应各模块暴露的一些方法
 */

public class MainModulePresenter extends BaseModulePresenter implements ELPublicApi.mainApi{
    /**
     * 需要implements   对应module的接口
     */
    @Override
    public Map<Class<? extends ElModuleApi>, ElModuleApi> getModuleApi() {
        // A new map is built on each call. It holds exactly one entry, which maps the mainApi
        // interface class to this instance.
        Map<Class<? extends ElModuleApi>, ElModuleApi> listeners = new HashMap<>();
        //往MAP集合里面添加对应的接口与实现类，ELPublicApi中的全局变量xxxmodule.class做key值，对应实现类做值，
        listeners.put(ELPublicApi.mainApi.class, this);
        return listeners;
    }

    @Override
    public boolean isHome() {
        // True only if the foreground activity is a MainActivity whose selected index is 0. A
        // different activity or a null result (instanceof is false for null) gives false, as does
        // a selection of 2.
        Activity act = ActivityManager.getAppManager().currentActivity();
        if (act instanceof MainActivity){
            MainActivity mainActivity = (MainActivity) act;
            if (mainActivity.getCurrSel() == 0){

                return true;
            }
        }
        return false;
    }
}
