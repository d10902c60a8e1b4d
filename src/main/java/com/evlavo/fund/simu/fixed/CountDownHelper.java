/*
 * Shows a countdown in a TextView and reports each tick and the end to a Listener. The constructor
 * stores the remaining time and disables the helper when that time is 1000 ms or less, so start2
 * then starts nothing. Otherwise start2 builds a CountDownTimer that ticks once a second. Each
 * tick formats the time through updateText and forwards it to the listener. The timer stops itself
 * when the hosting Activity is finishing or when it runs out, and cancel drops the reference to
 * it.
 */
package com.evlavo.fund.simu.fixed;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.fund.simu.R;
import com.evlavo.lib.utils.SpanBuilder;

import java.lang.ref.WeakReference;

public class CountDownHelper {

    /**
     * Held weakly so a running timer does not keep the view alive; once the view is cleared, ticks
     * skip the text update.
     */
    private WeakReference<TextView> textViewRef;
    private long remainMillis;
    private String prefix;
    private CountDownTimer timer;
    private Listener listener;

    private boolean enabled = true;

    private Context context;

    public CountDownHelper(Context _context, TextView textView, long remain, String prefix, Listener _listener) {
        this.context = _context;
        textViewRef = new WeakReference<>(textView);
        this.remainMillis = remain;
        this.prefix = prefix;
        this.listener = _listener;
        if (remainMillis <= 1000) {
            enabled = false;
        }

    }

    void start2() {
        if (!enabled) {
            return;
        }

        // The 500 ms padding makes the first tick report about remainMillis + 500. With
        // remainMillis 90000, about 90500 reaches updateText, becomes 89500, and shows 0 hours, 1
        // minute and 29 seconds.
        timer = new CountDownTimer(remainMillis + 500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    CountDownHelper.this.cancel();
                    return;
                }
                if (textViewRef.get() != null) {
                    updateText(millisUntilFinished);
                }
                if (listener != null) {
                    listener.onTick2(millisUntilFinished);
                }

            }

            @Override
            public void onFinish() {
                CountDownHelper.this.cancel();
                if (listener != null) {
                    listener.onFinish2();
                }
            }
        };

        timer.start();
    }

    private void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void updateText(long millisUntilFinished) {
        // One second is taken off before the split into day, hour, minute and second. From one day
        // upward the seconds are dropped and days, hours and minutes are shown.
        long diff = millisUntilFinished - 1000;

        long day = diff / (1000 * 60 * 60 * 24);
        long hour = (diff % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long min = ((diff % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) / (1000 * 60);
        long second = (diff % (1000 * 60)) / 1000;

        String firstStr = "";
        String secondStr = "";
        String thirdStr = "";
        String dateDes;
        if (day > 0) {
            firstStr = "天";
            secondStr = "时";
            thirdStr = "分";

            textViewRef.get().setText(String.format("%1$s天%2$s时%3$s", day, hour, min));
            dateDes = day + "天" + hour + "时" + min + "分";
        } else {
            firstStr = "时";
            secondStr = "分";
            thirdStr = "秒";
            textViewRef.get().setText(String.format("%1$s时%2$s分%3$s秒", hour, min, second));
            dateDes = hour + "时" + min + "分" + second + "秒";
        }
        dateDes = prefix + dateDes;

        // indexOf returns the first match, so the unit characters must not appear in prefix. The
        // three ranges then colour the number before each unit, starting just after the prefix.
        int firstIndex = dateDes.indexOf(firstStr);
        int secondIndex = dateDes.indexOf(secondStr);
        int thirdIndex = dateDes.indexOf(thirdStr);

        SpanBuilder sb = new SpanBuilder(dateDes).setColor(prefix.length(), firstIndex, ContextCompat.getColor(context, R.color.cl_f14a51), false)
                .setColor(firstIndex + 1, secondIndex, ContextCompat.getColor(context, R.color.cl_f14a51), false)
                .setColor(secondIndex + 1, thirdIndex, ContextCompat.getColor(context, R.color.cl_f14a51), false);
        sb.apply(textViewRef.get());


    }


    interface Listener {
        void onTick2(long millisUntilFinished);

        void onFinish2();

        class EmptyListener implements Listener {
            @Override
            public void onTick2(long millisUntilFinished) {}

            @Override
            public void onFinish2() {}
        }
    }
}
