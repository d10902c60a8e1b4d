package com.evlavo.fund.simu.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.evlavo.lib.utils.DateUtils;

import java.lang.ref.WeakReference;
import java.util.Date;

/**
 * The time left until a video's start ("yyyy-MM-dd HH:mm:ss"), shown in a text view as "d天hh:mm:ss" (the days only
 * when there are any) and ticking each second; once the start has passed, or with a start that does not parse, it
 * shows "00:00:00".
 */
public class VideoCountDown {

    private final WeakReference<TextView> view;
    private final long startMillis;
    private CountDownTimer timer;

    public VideoCountDown(TextView view, String startTime) {
        this.view = new WeakReference<>(view);
        Date start = DateUtils.parseDate(startTime, "yyyy-MM-dd HH:mm:ss");
        this.startMillis = start == null ? 0 : start.getTime();
    }

    public void start() {
        long left = startMillis - System.currentTimeMillis();
        show(left);
        if (left <= 0) {
            return;
        }
        timer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                show(0);
            }
        }.start();
    }

    /** Stops the ticking; the view keeps the time last shown. */
    public void cancel() {
        if (timer != null) {
            timer.cancel();
        }
    }

    private void show(long millis) {
        TextView text = view.get();
        if (text == null) {
            return;
        }
        long seconds = Math.max(0, millis / 1000);
        long days = seconds / 86400;
        String time = String.format("%02d:%02d:%02d", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
        text.setText(days > 0 ? days + "天" + time : time);
    }
}
