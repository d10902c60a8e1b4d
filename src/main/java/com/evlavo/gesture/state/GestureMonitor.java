package com.evlavo.gesture.state;

import android.os.Message;

/**
 * 类说明：管理用户从后台返回时的行为
 * <p>
 * 	首先按{@link #getDelay(int)}延迟处理{@link #handleMessage(Message)}
 * 	中间处理 {@link #checkNeedGesture(boolean, boolean, boolean)}
 */
public class GestureMonitor extends ForeGroundObserver {

    @Override
    protected int onPreForeChanged(int preflag) {
        // While LEAVE_FORE is set every incoming event is ignored until clearLeaveFore runs.
        if (flagState.hasFlag(LEAVE_FORE)) {
            preflag = 0;//子类处理已后台
        } else {
            preflag = super.onPreForeChanged(preflag);
        }
        logEvent("onPreForeChanged", "child flag=" + preflag);
        return preflag;
    }

    public boolean handleMessage(Message msg) {
        // Marks that the delay elapsed; the next checkNeedGesture may then demand the gesture.
        flagState.addFlag(REQUIRE_HANDLE);
        logEvent("handleMessage", describeState().toString());
        return true;
    }

    public void clearLeaveFore() {
        if (flagState.hasFlag(LEAVE_FORE)) {
            flagState.removeFlag(LEAVE_FORE);
            logEvent("onCreate", describeState().toString());
        }
    }

    /**
     * 根据当前标记定锁
     *
     * @param resume 是否从 onResume() 回调触发检测
     * @param lock  触发后是否改变标记
     * @param passforce 当requireGesture是 是否确定需要
     * @return 是否真的弹出手势密码页面
     */
    public boolean checkNeedGesture(boolean resume, boolean lock, boolean passforce) {
        boolean needGesture = false;
        // If the lock screen is already marked shown, no second one is requested.
        if (!flagState.hasFlag(FORE_LOCK_ALT)) {
            StringBuilder sb = describeState().append("resume=").append(resume);
            if (flagState.hasFlag(REQUIRE_HANDLE)) {
                // REQUIRE_HANDLE alone is not enough; passforce must also be true.
                needGesture = passforce;
            }
            logEvent("ifNeedGesture", sb.append(",needGesture=").append(needGesture).toString());
            // Only when lock is true is the shown state recorded, so a dry check leaves flags
            // unchanged.
            if (needGesture && lock) {
                flagState.addFlag(FORE_LOCK_ALT);
            }
        }
        // Returning before the delay elapsed cancels the pending timer, so a quick return skips
        // the gesture.
        if (!needGesture && handler.hasMessages(FORE_LOCK)) {
            reset();
        }
        return needGesture;
    }


    /**
     * 前台事件延迟时长
     */
    protected int getDelay(int foreFlag) {
        // POWER_OFF 5000 ms, HOME_PRESS 30000 ms, others 5000 ms; LEAVE_FORE yields -1.
        int delay = 5000;
        if (foreFlag == LEAVE_FORE) {
            delay = -1;
        } else if (foreFlag == POWER_OFF) {
            delay = 5000;
        } else if (foreFlag == HOME_PRESS) {
            delay = 30000;
        }
        return delay;
    }

    /**
     * The user has just passed (or set) the gesture or fingerprint check: the pending lock request
     * is dropped, so the screens do not ask again until the next time the app leaves the foreground.
     */
    public void setGestureVerified(boolean verified) {
        if (verified) {
            reset();
        }
        logEvent("setGestureVerified", "verified=" + verified);
    }
}
