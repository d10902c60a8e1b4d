/*
 * Runs a one-second countdown on a TextView for resending a verification code, driven by a Handler
 * that reposts MSG_TICK to itself. start disables the view and posts the first tick. Each tick
 * calls refreshText, which uses tick to consume one second and then shows either the seconds left
 * or the re-fetch label. When tick returns 0 the chain ends, and stop resets remaining to
 * TOTAL_SECONDS and re-enables the view. The Handler binds to the Looper of the thread that builds
 * this object, so it has to be constructed on a thread with a Looper, normally the main thread.
 */
package com.evlavo.hbpay.countdown;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

/**
 * 验证码倒计时
 */

public class VerifyCodeCountdown {
    private TextView mTextView;
    /**
     * 总计时
     */
    private static final int TOTAL_SECONDS = 60;
    /**
     * 剩余秒数
     */
    private int remaining = TOTAL_SECONDS;

    /**
     * True only between start and stop; tick consumes seconds only while it is set.
     */
    private boolean running;

    private static final int MSG_TICK = 100;

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == MSG_TICK) {
                int sec = refreshText();
                // A 0 result means the countdown finished or was stopped, so the chain ends here
                // instead of reposting; ticks form a single self-posting chain rather than a
                // repeating timer.
                if (sec == 0) {
                    handler.removeMessages(MSG_TICK);
                } else {
                    handler.sendEmptyMessageDelayed(MSG_TICK, 1000);
                }
            }
            return false;
        }
    });

    public VerifyCodeCountdown(TextView textView) {
        this.mTextView = textView;
        // The view starts disabled and grey even before start is called; only a refresh that
        // yields 0, or stop, enables it again.
        mTextView.setEnabled(false);
        mTextView.setTextColor(Color.LTGRAY);
    }

    public void start(){
        running = true;
        mTextView.setEnabled(false);
        mTextView.setTextColor(Color.LTGRAY);

        // Dropping pending ticks first keeps a second start call from running two chains at once;
        // remaining is not reset here, so a restart mid-countdown continues from the current
        // value.
        handler.removeMessages(MSG_TICK);
        handler.sendEmptyMessage(MSG_TICK);
    }

    public void stop(){
        running = false;
        remaining = TOTAL_SECONDS;
        // refreshText calls tick, which returns 0 now that running is false, so stop always
        // re-enables the view with the re-fetch label.
        refreshText();
    }

    private int tick(){
        int ret = 0;
        if (running) {
            // Post-decrement returns the value shown: from 60 the ticks show 60s down to 1s, and
            // the 61st tick takes remaining to -1, calls stop and returns 0.
            ret = remaining--;
            if (remaining < 0){
                stop();
                ret = 0;
            }
        }
        return ret;
    }

    /**
     * 刷新显示
     */
    private int refreshText(){
        if (mTextView != null) {
            int sec = tick();
            if (sec == 0){
                mTextView.setEnabled(true);
                mTextView.setTextColor(0xFF5782B1);
                mTextView.setText("重新获取");
            }else{
                // Seconds followed by "s", for example 59 gives "59s".
                String text = String.format("%1$ss", sec);
                mTextView.setText(text);
            }
            return sec;
        }
        // A nonzero result here keeps the handler rescheduling ticks.
        return TOTAL_SECONDS;
    }
}
