/*
 * Turns app events such as screen off, a home or recents press, and leaving the foreground into
 * bit flags, then arms a delayed FORE_LOCK handler message. What happens when that message is
 * handled is left to the subclass's handleMessage. onForeChanged runs each event through the
 * onPreForeChanged filter, clears earlier state, records the new flag and schedules the message.
 * reset and resetIfNeeded drop both the flags and any queued message.
 */
package com.evlavo.gesture.state;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.evlavo.lib.flag.FlagState;
import com.evlavo.lib.utils.AppLog;

/**
 * 类说明：前台事件观察单元，根据app行为设置标记，并为之后的动作决策
 * 延迟处理前台事件
 */
public abstract class ForeGroundObserver implements Handler.Callback {

    /**
     * Each value is a single bit, so values can be combined in flagState; FORE_LOCK also serves as
     * the handler message code, and FORE_LOCK_ALT is the same bit.
     */
    static final int FORE_LOCK = 1;
    static final int FORE_LOCK_ALT = FORE_LOCK;
    static final int REQUIRE_HANDLE = 2;
    static final int POWER_OFF = 4;
    public static final int HOME_PRESS = 8;
    public static final int LEAVE_FORE = 16;

    FlagState flagState = new FlagState();

    private long lastChangeTime = 0;
    /**
     * This Handler binds to the creating thread's Looper, so the observer must be constructed on a
     * thread that has one, such as the main thread.
     */
    Handler handler = new Handler(this);

    /**
     * 前台事件通知，前台事件分类见 {@link #FORE_LOCK} |{@link #REQUIRE_HANDLE} |
     * {@link #LEAVE_FORE} | {@link #POWER_OFF} | {@link #HOME_PRESS}
     *
     * @param foreFlag 前台事件标记
     * @param delay    延迟处理时间，为负数时使用默认值
     * @return 是否需要处理
     */
    public boolean onForeChanged(int foreFlag, int delay) {
        boolean handled = false;
        foreFlag = onPreForeChanged(foreFlag);
        if (foreFlag != 0) {
            handled = true;
        }
        if (handled) {
            // An accepted event replaces all earlier flags and any queued message instead of
            // adding to them.
            reset();
            flagState.addFlag(foreFlag);
            lastChangeTime = System.currentTimeMillis();
            // For example, a delay of -1 with HOME_PRESS becomes 3000 ms here, while a subclass
            // may return a different value for each flag.
            if (delay < 0) delay = getDelay(foreFlag);
            logEvent("onForeChanged", "handled delay=" + delay + "," + describeState());
            // A zero delay runs handleMessage at once on the calling thread, without going through
            // the queue.
            if (delay == 0) {
                handleMessage(handler.obtainMessage(FORE_LOCK));
            } else {
                handler.sendEmptyMessageDelayed(FORE_LOCK, delay);
            }
        } else {
            logEvent("onForeChanged", "handed=" + handled + "," + describeState());
        }
        return handled;
    }

    /**
     * 事件处理前加入筛选，返回0表示不处理，否则按返回值处理
     */
    protected int onPreForeChanged(int preflag) {
        // An event passes only when nothing is pending, and LEAVE_FORE is then dropped. An event
        // that arrives while a request or a delayed message is pending is discarded; if a request
        // already exists, only the FORE_LOCK bit is cleared.
        if (preflag != 0 //有事件
                && !flagState.hasFlag(REQUIRE_HANDLE) //无待处理事件
                && !handler.hasMessages(FORE_LOCK)) { //无延迟事件
            if (preflag == LEAVE_FORE) {
                return 0; //离开前台不作为事件处理
            }
        } else {
            if (flagState.hasFlag(REQUIRE_HANDLE)) { //之前事件还未处理
                flagState.removeFlag(FORE_LOCK);
            }
            preflag = 0;
        }
        logEvent("onPreForeChanged", "parent flag=" + preflag + "," + describeState());
        return preflag;
    }


    /**
     * 前台事件基本标记
     *
     * @param event  事件类型
     * @param bundle 广播数据
     * @return 前台事件标记，见{@link #POWER_OFF} | {@link #HOME_PRESS}，无事件时为0
     */
    public static int flagForEvent(String event, Bundle bundle) {
        int flag = 0;
        // Screen off maps to POWER_OFF (4); otherwise a bundle reason of "homekey" or "recentapps"
        // maps to HOME_PRESS (8), and anything else gives 0.
        if (Intent.ACTION_SCREEN_OFF.equals(event)) {
            flag = POWER_OFF;
        } else if (bundle != null && bundle.containsKey("reason")) {
            String reason = bundle.getString("reason");
            if ("recentapps".equals(reason) || "homekey".equals(reason)) {
                flag = HOME_PRESS;
            }
        }
        return flag;
    }

    /**
     * 重置监视器
     */
    public void reset() {
        handler.removeMessages(FORE_LOCK);
        flagState.setFlags(0);
        lastChangeTime = 0;
        logEvent("reset", "parent reset");
    }

    /**
     * 根据需要重置用户状态
     *
     * @param reset 是否确实要重置
     * @return 是否需要重置
     */
    public boolean resetIfNeeded(boolean reset) {
        // A request counts as pending when REQUIRE_HANDLE is set or the delayed message is still
        // queued; with reset=false the method only reports it.
        boolean hasRequest = flagState.hasFlag(REQUIRE_HANDLE) || handler.hasMessages(FORE_LOCK);
        if (reset & hasRequest) {
            reset();
        }
        logEvent("ifNeedReset", "parent reset=" + reset + ",needReset=" + hasRequest + "," + describeState());
        return hasRequest;
    }

    public FlagState getFlagState() {
        return flagState;
    }


    /**
     * 前台事件延迟处理时长
     */
    protected int getDelay(int foreFlag) {
        return 3000;
    }

    StringBuilder describeState() {
        StringBuilder sb = describeFlags();
        sb.append("observer time passed ").append(System.currentTimeMillis() - lastChangeTime).append(',');
        return sb;
    }

    private StringBuilder describeFlags() {
        StringBuilder sb = new StringBuilder();
        if (flagState.hasFlag(FORE_LOCK)) {
            sb.append("FORE_LOCK");
            sb.append(',');
        }
        if (flagState.hasFlag(REQUIRE_HANDLE)) {
            sb.append("REQUIRE_HANDLE");
            sb.append(',');
        }
        if (flagState.hasFlag(POWER_OFF)) {
            sb.append("POWOFF");
            sb.append(',');
        }
        if (flagState.hasFlag(HOME_PRESS)) {
            sb.append("HOMEPRESS");
            sb.append(',');
        }
        if (flagState.hasFlag(LEAVE_FORE)) {
            sb.append("LEAVE_FORE");
            sb.append(',');
        }
        return sb;
    }

    protected void logEvent(String action, String msg) {
        if (action == null) {
            AppLog.logTagged("gesture", msg);
        } else {
            AppLog.logTagged("gesture", action + " -->" + msg);
        }
    }
}
