/*
 * Shows a dialog asking whether a deposit or withdrawal plan runs once or repeats, and opens the
 * matching picker. The same dateText goes to both pickers: the one-off picker reads it as a
 * yyyyMMdd date and the recurring picker reads it as a day number. The caller's PickerCallback is
 * passed on to whichever picker opens, so the result goes straight from that picker to the caller.
 */
package com.evlavo.fund.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evlavo.fund.R;

public class DialogSelectPlanCycle extends AlertDialog implements View.OnClickListener {
    public static final String TYPE_ONCE = "1";//一次性
    public static final String TYPE_LOOP = "2";//周期性

    public static String MONTHLY_TEXT = "每月";

    private Context context;
    private PickerCallback listener;
    private String dateText;
    /**
     * Chooses the title: the deposit frequency prompt when true, the withdrawal prompt otherwise.
     */
    private boolean isDeposit;

    public DialogSelectPlanCycle(Context context, String dateText, boolean isDeposit) {
        super(context);
        this.context = context;
        this.dateText = dateText;
        this.isDeposit = isDeposit;
    }

    public DialogSelectPlanCycle setListener(PickerCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_select_plan_cycle);
        //标题
        TextView tvTitle = findViewById(R.id.tv_dlg_title);
        tvTitle.setText(isDeposit ? "请选择存入频率" : "请选择取出频率");
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_cycle_one).setOnClickListener(this);
        findViewById(R.id.tv_cycle_loop).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.iv_close) {
            dismiss();
        } else if (vId == R.id.tv_cycle_one) {
            // The listener must be set before this click, since it is copied into the new picker
            // at this moment. The picker is shown first and this dialog is then dismissed.
            new DialogCycleOnePicker(context, dateText).setListener(listener).show();
            dismiss();
        } else if (vId == R.id.tv_cycle_loop) {
            new DialogCycleLoopPicker(context, dateText).setListener(listener).show();
            dismiss();
        }
    }

}
