/*
 * Maps integer request codes to the fingerprint and gesture activity classes, so callers can build
 * an Intent without referencing those classes directly.
 */
package com.evlavo.gesture.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evlavo.gesture.ui.finger.AtyFingerLogin;
import com.evlavo.gesture.ui.finger.AtyFingerManager;
import com.evlavo.gesture.ui.finger.AtyFingerSetting;
import com.evlavo.gesture.ui.lockpattern.AtyGestureFingerLogin;
import com.evlavo.gesture.ui.lockpattern.AtyGestureLogin;
import com.evlavo.gesture.ui.lockpattern.AtyGestureSetting;

import java.util.HashMap;
import java.util.Map;

/**
 * 类说明：Activity路由
 * 原Activity启动路由具体Activity，解耦Activity
 */
public class ActivityRouter {

    /**
     * Filled once in the static block below with codes 1 to 6, and only read afterwards.
     */
    private static Map<Integer, Class<? extends Activity>> activityMap = new HashMap<>();

    static {
        activityMap.put(1, AtyFingerManager.class);
        activityMap.put(2, AtyFingerLogin.class);
        activityMap.put(3, AtyFingerSetting.class);
        activityMap.put(4, AtyGestureSetting.class);
        activityMap.put(5, AtyGestureLogin.class);
        activityMap.put(6, AtyGestureFingerLogin.class);
    }


    /**
     * 创建Intent
     *
     * @param requestCode 请求码
     * @param context     Context
     * @return Intent
     */
    public static Intent createIntent(int requestCode, Context context) {
        // Unknown codes such as 0 or 7 yield null, so callers must check the result before
        // starting the Intent.
        if (!activityMap.containsKey(requestCode)) {
            return null;
        }
        // The Intent is explicit; any extras and flags are left to the caller.
        return new Intent(context, activityMap.get(requestCode));
    }
}
