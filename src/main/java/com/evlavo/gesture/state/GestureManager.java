package com.evlavo.gesture.state;

import android.os.Bundle;

/**
 *
 * 手势密码管理类
 *
 */
public class GestureManager {

    //维护手势密码状态的对象
    private static GestureMonitor instance;

    /**
     * 获取手势密码状态维护对象
     *
     * @return GestureMonitor
     */
    public static GestureMonitor getInstance() {
        // Holder idiom gives a lazily created, thread-safe single monitor.
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static final GestureMonitor instance = new GestureMonitor();
    }

    /**
     * 通知手势密码状态发生变化
     *
     * @param flag  标识state变化的数值
     * @param delay 延迟毫秒数，为负数时使用默认值
     */
    public static void notifyForeChanged(int flag, int delay) {
        // LEAVE_FORE is remapped to HOME_PRESS here, since the filter would otherwise drop it.
        if (flag == ForeGroundObserver.LEAVE_FORE) {
            flag = ForeGroundObserver.HOME_PRESS;
        }
        getInstance().onForeChanged(flag, delay);
    }

    /**
     * 处理屏幕变化
     *
     * @param action 动作名称
     * @param bundle Bundle参数
     * @return 是否需要更新
     */
    public static boolean handleScreenEvent(String action, Bundle bundle) {
        int flag = ForeGroundObserver.flagForEvent(action, bundle);
        boolean result = false;
        if (flag != 0) {
            // -1 selects the per-event default delay from the monitor.
            result = getInstance().onForeChanged(flag, -1);
        }
        return result;
    }

    /**
     * 释放资源
     */
    public static void release() {
        // Clears pending messages and state on the holder instance.
        GestureMonitor mon = InstanceHolder.instance;
        if (mon != null) {
            mon.handler.removeCallbacksAndMessages(null);
            mon.reset();
        }
        instance = null;
    }
}
