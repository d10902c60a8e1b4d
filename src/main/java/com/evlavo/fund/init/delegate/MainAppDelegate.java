/*
 * Receives app lifecycle callbacks for the Main module and routes them. Every service task goes to
 * MainServiceDelegate, and entering the foreground may queue one service task and then reloads
 * common info. Resuming after a memory trim re-runs the user login check, and the remaining
 * callbacks are empty.
 */
package com.evlavo.fund.init.delegate;

import android.app.Activity;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.GlobalServiceManager;
import com.evlavo.fund.base.constants.SharedPrefsHelper;
import com.evlavo.fund.base.constants.AppConstants;
import com.evlavo.fund.base.listener.AppLifecycleListener;
import com.evlavo.fund.common.CommonInfoManager;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.StringUtils;

/**
 * Main中需要在APP初始化后立即执行的相关,这里先定义为一个统一的中间管理转发类
 */
public class MainAppDelegate implements AppLifecycleListener {

    public static String TAG= MainAppDelegate.class.getSimpleName();
    @Override
    public void onCreate() {

    }

    @Override
    public void onTrimMemory(int level) {

    }

    @Override
    public void executeServiceTask(GlobalServiceManager.ServiceTask task, boolean isNetConnected) {
        // Forwards every task as is, whatever isNetConnected says.
        MainServiceDelegate.getInstance().executeTask(task);
    }

    @Override
    public void enterForeground(Activity top) {
        // The task is queued only when the top activity's simple class name is exactly AtyTbMain,
        // SF_PATTERN_SWITCH is false and AppConstants.initDone is false. The 11 passed to ReqOpt
        // is the same number MainServiceDelegate.executeTask tests as the handle type.
        if(StringUtils.isEqual((Object) "AtyTbMain", (Object) top.getClass().getSimpleName()) &&
                !SharedPrefsHelper.getPrefs().getBoolean("SF_PATTERN_SWITCH", false) &&
                !AppConstants.initDone){
            //当Main页面在可见状态时才执行该任务
            FundApp.getApp().getGlobalServiceMger().addTask(new ReqOpt(0, "app h5 update", 11), null);
        }

        CommonInfoManager.loadCommonInfo();
        CommonInfoManager.loadGrayFunctions();
    }

    @Override
    public void enterBackground() {

    }

    @Override
    public void onTrimMemoryResumed() {
        // Mobile stays an empty string when no user info is cached, so the login check still runs.
        String guMobile="";
        if(UserCache.getUserInf()!=null){
            guMobile=UserCache.getUserInf().getMobile();
        }
        FundApp.getApp().checkUserLogisOpen(UserCache.getCurrentUser().getHboneNo(),guMobile);
    }

    @Override
    public void onTerminate() {

    }

    @Override
    public void onLowMemory() {

    }
}
