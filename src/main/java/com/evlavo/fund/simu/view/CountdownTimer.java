/*
 * Counts down to a target time given as a "yyyy-MM-dd HH:mm:ss" string. It either writes a
 * day/hour or hour/minute label into a TextView or passes zero-padded day, hour, minute and second
 * strings to a CountdownListener. A CallbackHandler drives the loop: start() clears pending
 * messages, refreshes once and posts message 1. The handler for that message refreshes and posts
 * itself again one second later, so ticks go on until stop() clears the queue. The remaining time
 * is worked out from the clock on each tick rather than counted down, so a late message does not
 * make the count drift.
 */
package com.evlavo.fund.simu.view;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.evlavo.lib.compont.CallbackHandler;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;

/**
 * 倒计时，显示到TextView或回调给监听
 */
public class CountdownTimer {
    
    private TextView textView;
    private String targetTime;
    private CallbackHandler timer;
    private boolean listenerMode;
    private CountdownListener listener;
    
    public CountdownTimer(TextView tv, String targetTime) {
        this(tv, targetTime, false);
    }
    
    /**
     * @param listenerMode true 通过CountdownListener回调天时分秒, false 在TextView上显示天小时或小时分钟
     */
    public CountdownTimer(TextView tv, String time, boolean listenerMode) {
        // Message 1 is the only one acted on; clearing the queue before posting again keeps a
        // single pending tick, so repeated start() calls cannot stack parallel loops.
        timer = new CallbackHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1) {
                    refresh();
                    timer.removeCallbacksAndMessages(null);
                    timer.sendEmptyMessageDelayed(1, 1000);
                }
                return false;
            }
        });
        this.textView = tv;
        this.targetTime = time;
        this.listenerMode = listenerMode;
    }
    
    /**
     * 设置目标时间,直接调用CountdownTimer#start()即可重新开始计时
     * 
     * @param time 格式必须为yyyy-MM-dd HH:mm:ss
     */
    public void setTargetTime(String time) {
        targetTime = time;
    }
    
    /**
     * 开始倒计时
     */
    public void start() {
        // Clearing first lets start() be called again after setTargetTime without a second loop;
        // the direct refresh updates the view before any message runs.
        timer.removeCallbacksAndMessages(null);
        refresh();
        // No delay here, so the handler refreshes once more right away and from then on schedules
        // one tick per second.
        timer.sendEmptyMessage(1);
    }
    
    public void stop() {
        timer.removeCallbacksAndMessages(null);
    }
    
    private void refresh() {
        long time;
        // An empty target falls back to now, giving a remaining time of zero or a few negative
        // milliseconds, so text mode shows "00小时00分钟" and listener mode reports all zeros.
        time = StringUtils.isEmpty(targetTime)
                ? System.currentTimeMillis()
                : DateUtils.parseToMillis(targetTime, "yyyy-MM-dd HH:mm:ss");
        time = time - System.currentTimeMillis();
        if (!listenerMode) {
            // Example: 90,000,000 ms is 25 hours, so day is 1 and the label reads "1天01小时";
            // 5,400,000 ms is 1 hour 30 minutes and reads "01小时30分钟".
            long hour = time / (1000 * 60 * 60);
            if (hour / 24 > 0) {// 大于1天，显示天 小时
                int day = (int) ((hour / 24));
                String[] strs = new String[2];
                strs[0] = day + "";
                strs[1] = String.format("%02d", hour % 24);
                textView.setText(String.format("%1$s天%2$s小时", strs[0], strs[1]));
            } else {// 小于1天，显示小时 分
                String[] strs = new String[2];
                strs[0] = String.format("%02d", hour % 24);
                strs[1] = String.format("%02d", time / (1000 * 60) % 60);
                textView.setText(String.format("%1$s小时%2$s分钟", strs[0], strs[1]));
            }
        } else {
            if (time <= 0) {
                if (null != listener)
                    // 时间已到，全部回调为00
                    listener.onTick(String.format("%02d", 0), String.format("%02d", 0),
                            String.format("%02d", 0), String.format("%02d", 0));
                return;
            }
            // Example: 93,784,000 ms gives hour 26, so day 1 and remHour 2, minute 1563 % 60 = 3,
            // and second 4000 / 1000 = 4, reported as "01","02","03","04".
            long hour = time / (1000 * 60 * 60);
            int day = (int) (hour / 24);
            int remHour = (int) (hour % 24);
            int minute = (int) (time / 60000 % 60);
            int second = (int) ((time % 60000) / 1000);
            if (null != listener) {// 对非0 时间进行格式化
                listener.onTick(String.format("%02d", day), String.format("%02d", remHour),
                        String.format("%02d", minute), String.format("%02d", second));
            }
        }
    }
    
    /**
     * Returns this so it can be chained after the constructor; the listener is read on every tick
     * and only in listener mode, so it can be set before or after start().
     */
    public CountdownTimer setListener(CountdownListener listener) {
        this.listener = listener;
        return this;
    }
    
    public interface CountdownListener {
        
        public void onTick(String day, String hour, String minute, String second);
    }
}
