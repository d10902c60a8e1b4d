/*
 * Shows a bottom-anchored dialog for choosing the day of the month (1 to 28) on which a monthly
 * cycle runs, next to a fixed one-item "每月" wheel. The constructor turns the incoming day string
 * into the starting day, onCreate builds both wheels from it, and the confirm button reports the
 * chosen day number through PickerCallback.onSelectIndex and then dismisses. The day field must be
 * set before onCreate runs, because it sets both the adapter's highlighted row and the wheel's
 * starting position.
 */
package com.evlavo.fund.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.evlavo.component.widgets.wheel.OnWheelChangedListener;
import com.evlavo.component.widgets.wheel.WheelView;
import com.evlavo.fund.R;
import com.evlavo.fund.user.setting.adapter.StringArrayWheelAdapter;
import com.evlavo.lib.utils.SysUtils;

public class DialogCycleLoopPicker extends AlertDialog implements View.OnClickListener {
    private WheelView perMonthWheel;
    private WheelView dayWheel;
    private PickerCallback listener;
    /**
     * The chosen day as a 1-based number, which the constructor always assigns. For example "15"
     * stays 15, while "31" or "abc" becomes 1.
     */
    private int day = 0;

    private Context context;
    private StringArrayWheelAdapter perMonthAdapter;
    private StringArrayWheelAdapter dayAdapter;

    private final String[] perMonthItems = {"每月"};
    /**
     * Index i holds day i + 1, so wheel indexes and day numbers differ by one everywhere in this
     * class.
     */
    private final String[] dayItems = {"1日", "2日", "3日", "4日", "5日", "6日", "7日", "8日", "9日", "10日", "11日", "12日", "13日", "14日", "15日", "16日", "17日", "18日", "19日", "20日", "21日", "22日", "23日", "24日", "25日", "26日", "27日", "28日"};


    public DialogCycleLoopPicker(Context context, String day) {
        super(context);
        this.context = context;
        try {
            // A null or non-numeric string throws NumberFormatException and falls back to day 1 in
            // the catch below.
            this.day = Integer.valueOf(day);
            if (this.day > 28) {
                this.day = 1;
            }
        } catch (NumberFormatException e) {
            this.day = 1;
            e.printStackTrace();
        }
    }

    public DialogCycleLoopPicker setListener(PickerCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_cycle_loop_picker);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        //宽度===》屏幕的宽度
        getWindow().setLayout(SysUtils.getWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT);
        perMonthWheel = findViewById(R.id.wv_per_month);
        dayWheel = findViewById(R.id.wv_day);
        findViewById(R.id.tv_cancle).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        perMonthWheel.setWheelForeground(R.drawable.fd_bg_wheel_foreground);
        dayWheel.setWheelForeground(R.drawable.fd_bg_wheel_foreground);
        //去除滚轮的阴影
        perMonthWheel.setDrawShadows(false);
        dayWheel.setDrawShadows(false);

        perMonthAdapter = new StringArrayWheelAdapter(context, perMonthItems, 0);
        perMonthWheel.setViewAdapter(perMonthAdapter);
        // The adapter's selected position only controls which row is highlighted; day - 1 turns
        // the 1-based day into the wheel index.
        dayAdapter = new StringArrayWheelAdapter(context, dayItems, day - 1);
        dayWheel.setViewAdapter(dayAdapter);
        dayWheel.setCurrentItem(day - 1);
        dayWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wv, int oldValue, int newValue) {
                // Moves the highlight with the wheel and redraws it, because the adapter does not
                // track the wheel's position on its own.
                dayAdapter.selectedPosition = newValue;
                dayWheel.invalidateWheel(true);
            }
        });
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancle) {
            dismiss();
        } else if (v.getId() == R.id.tv_sure) {
            if (listener != null) {
                // Converts the wheel index back to a day number, so index 14 is reported as 15.
                listener.onSelectIndex(dayWheel.getCurrentItem() + 1);
            }
            dismiss();
        }
    }

}
