/*
 * Shows a 60-second countdown on a TextView and restores a finished label when the countdown ends.
 * A handler timer message produces one tick per second. start() disables the view and posts the
 * first tick. Each tick calls refreshView(), which takes the next value from nextSecond() and
 * reschedules itself until that value is 0. Reaching zero goes through stop(), which resets the
 * counter and re-enables the view.
 */
package com.evlavo.fund.user;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.evlavo.lib.compont.HandlerTimer;

/**
 * 带倒计时的文字显示,倒计时完成后恢复为原来状态
 */
public class CountdownTextHelper {
    private static final int COUNTDOWN_SECONDS = 60; //倒计时总时间
    private static final int WHAT_TICK = 100;

    private TextView textView;
    private String finishedText;
    /**
     * start() does not reset this value; only stop() restores it, so a restarted countdown
     * continues from the current value.
     */
    private int remaining = COUNTDOWN_SECONDS; //剩余秒数
    private boolean running;
    private HandlerTimer timer;

    public CountdownTextHelper(TextView textView) {
        this.timer = new HandlerTimer(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == WHAT_TICK) {
                    int seconds = refreshView();
                    if (seconds == 0) {
                        timer.removeMessages(WHAT_TICK);
                    } else {
                        timer.sendEmptyMessageDelayed(WHAT_TICK, 1000);
                    }
                }
                return false;
            }
        });
        this.textView = textView;
        this.textView.setEnabled(false);
    }

    public CountdownTextHelper(TextView textView, String finishedText){
        this(textView);
        this.finishedText = finishedText;
    }

    public void start() {
        running = true;
        textView.setEnabled(false);
        timer.removeMessages(WHAT_TICK);
        timer.sendEmptyMessage(WHAT_TICK);
    }

    public void stop() {
        running = false;
        remaining = COUNTDOWN_SECONDS;
        refreshView();
    }

    private int nextSecond() {
        if (running) {
            // Post-decrement: with 60 left this returns 60 and leaves 59, so the view shows 60s
            // down to 1s, and the call after 1s returns 0 through stop().
            int seconds = remaining--;
            if (remaining < 0){
                stop();
                return 0;
            }
            return seconds;
        }
        return 0;
    }

    private int refreshView() {
        if (textView != null) {
            int seconds = nextSecond();
            if (seconds == 0) {
                textView.setEnabled(true);
                textView.setText(finishedText==null ? "重新获取" : finishedText);
            } else {
                String value = String.format("%1$ss", seconds);
                textView.setText(value);
            }
            return seconds;
        }

        return COUNTDOWN_SECONDS;
    }
}
