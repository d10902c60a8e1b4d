package com.evlavo.fund.simu.delegate;

import com.evlavo.fund.base.listener.AppServiceListener;

/**
 * The private-fund module's handler of global service tasks; its main screen (debug.SmAtyMain)
 * calls onDestroy when the app exits. The module keeps no task state, so there is nothing to drop.
 */
public class SmServiceDelegate implements AppServiceListener {

    private static class SingletonHolder {
        private static final SmServiceDelegate sInstance = new SmServiceDelegate();
    }

    public static SmServiceDelegate getInstance() {
        return SingletonHolder.sInstance;
    }

    @Override
    public void onDestroy() {
    }
}
