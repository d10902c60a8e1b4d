/*
 * Singleton that handles service tasks forwarded by MainAppDelegate. A task that reports
 * shouldHandle and whose ReqOpt handle type is 11 starts Html5UpgradeChecker with that request id,
 * and all other tasks are ignored.
 */
package com.evlavo.fund.init.delegate;

import com.evlavo.fund.base.GlobalServiceManager;
import com.evlavo.fund.base.listener.AppServiceListener;
import com.evlavo.fund.init.dialog.Html5UpgradeChecker;
import com.evlavo.fund.net.entity.http.ReqOpt;

/**
 * Main模块的自定义服务任务
 */
public class MainServiceDelegate implements AppServiceListener {

    /**
     * The holder class creates the instance lazily on the first getInstance call, and JVM class
     * initialization makes that creation thread safe.
     */
    private static class SingletonHolder{
        private static final MainServiceDelegate sInstance = new MainServiceDelegate();
    }

    public static MainServiceDelegate getInstance(){
        return SingletonHolder.sInstance;
    }

    public void executeTask(GlobalServiceManager.ServiceTask task){
        if (task != null) {
            ReqOpt opt = task.getReqOpt();
            final int handleType = opt.getHandleType();
            if (task.shouldHandle() && handleType==11) {//H5特殊处理
                Html5UpgradeChecker.checkHtml5Upgrade(opt.getReqId(), null);
            }
        }
    }


    @Override
    public void onDestroy() {

    }
}
