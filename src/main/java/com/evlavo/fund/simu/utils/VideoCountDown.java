package com.evlavo.fund.simu.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.evlavo.lib.utils.DateUtils;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * Counts down to a video's start time ("yyyy-MM-dd HH:mm:ss") in a TextView, as days, hours,
 * minutes and seconds; a start time that has passed or cannot be read shows nothing.
 */
public class VideoCountDown {

    private final WeakReference<TextView> textView;
    private final long startMillis;

    public VideoCountDown(TextView textView, String startTime) {
        this.textView = new WeakReference<>(textView);
        this.startMillis = DateUtils.parseTime(startTime, "yyyy-MM-dd HH:mm:ss");
    }

    public void start() {
        long remain = startMillis - System.currentTimeMillis();
        if (startMillis <= 0 || remain <= 0) {
            show(0);
            return;
        }
        show(remain);
        new CountDownTimer(remain, 1000) {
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

    private void show(long remain) {
        TextView tv = textView.get();
        if (tv == null) {
            return;
        }
        long s = remain / 1000;
        tv.setText(remain <= 0 ? "" : String.format(Locale.ROOT, "%d天%02d:%02d:%02d", s / 86400, s / 3600 % 24, s / 60 % 60, s % 60));
    }
}
