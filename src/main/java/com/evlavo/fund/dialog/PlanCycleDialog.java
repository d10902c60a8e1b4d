/*
 * Asks whether a plan runs once or monthly, then hands off to the matching picker. Choosing once
 * opens DatePickDialog, and choosing monthly opens DayPickDialog. Each picker gets the start date
 * and listener stored at construction, so the result reaches the caller through that listener, not
 * through this dialog.
 */
package com.evlavo.fund.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.evlavo.fund.R;
import com.evlavo.fund.base.dialog.DatePickDialog;
import com.evlavo.fund.base.dialog.OnDateSelectedListener;

/**
 * 选择定投周期：仅一次或每月
 */
public class PlanCycleDialog extends Dialog implements View.OnClickListener {

    public static final String TYPE_ONCE = "1";
    public static final String TYPE_MONTHLY = "2";
    public static String MONTHLY_LABEL = "每月";

    private Context context;
    private OnDateSelectedListener callback;
    private String startDate;

    public PlanCycleDialog(Context context, String startDate, OnDateSelectedListener callback) {
        super(context, R.style.uMengDialog);
        this.context = context;
        this.callback = callback;
        this.startDate = startDate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_plan_cycle);

        findViewById(R.id.ivClose).setOnClickListener(this);
        findViewById(R.id.tvOnlyOnce).setOnClickListener(this);
        findViewById(R.id.tvEachMonth).setOnClickListener(this);
        // Outside taps don't close it; the close icon or one of the two choices does.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivClose) {
            dismiss();
        } else if (id == R.id.tvOnlyOnce) {
            DatePickDialog datePickDialog = new DatePickDialog(context, startDate, callback);
            // The next picker is shown before this one is dismissed, and it is built with the
            // stored context rather than this dialog.
            datePickDialog.show();
            dismiss();
        } else if (id == R.id.tvEachMonth) {
            new DayPickDialog(context, startDate, callback).show();
            dismiss();
        }
    }
}
