/*
 * Bottom dialog with a fixed layout whose only behaviour is dismissing itself when the close view
 * is tapped. onCreate sets the layout with no title, binds the listener and sizes the window.
 */
package com.evlavo.fund.strategyquestion.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.lib.utils.SysUtils;

/**
 * 没有持仓弹框
 */

public class NoPositionsDialog extends Dialog implements View.OnClickListener {

    private TextView closeButton;

    public NoPositionsDialog(Context context) {
        super(context, R.style.pwdDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, since a window feature must be set before content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.include_question_ask_and_no_positions);
        initViews();
        bindListeners();
        // Stretches the window to the screen width and docks it at the bottom.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = SysUtils.getWidth(getContext());
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    private void initViews() {
        closeButton = findViewById(R.id.tv_close);

    }

    private void bindListeners() {
        closeButton.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
        }
    }
}
