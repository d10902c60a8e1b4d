/*
 * Looks up implementations in IdCardRegistry at call time and runs them only when one is
 * registered, so this module triggers other modules' hooks without depending on them; a null
 * lookup makes the call do nothing.
 */
package com.evlavo.idcard;

import androidx.fragment.app.Fragment;

import com.evlavo.idcard.upload.FragmentListener;

/**
 * 通过{@link IdCardRegistry}获取各模块注册的实现，
 * 而不是该模块去关联其他模块。
 */
public class IdCardCallbacks {
    /**
     * 执行已注册的回调
     */
    public static void runCallback() {
        Runnable runnable = IdCardRegistry.createCallback();
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * 通知已注册的监听fragment状态变化
     *
     * @param fragment 相关的fragment
     */
    public static void notifyFragmentAttached(Fragment fragment) {
        FragmentListener listener = IdCardRegistry.createOcr();
        if (listener != null) {
            listener.onFragmentAttached(fragment);
        }
    }


}
