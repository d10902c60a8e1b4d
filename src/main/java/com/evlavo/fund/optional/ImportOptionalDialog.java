/*
 * A dialog anchored at the bottom of the screen offering three import and sync actions plus
 * cancel; each action is forwarded to the ImportActionListener given at construction. onCreate
 * removes the title, inflates the layout, finds the views, configures the window, wires the clicks
 * and records a page view. Every click, including one made with no listener set, closes the
 * dialog.
 */
package com.evlavo.fund.optional;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.lib.utils.SysUtils;

public class ImportOptionalDialog extends Dialog implements View.OnClickListener {

    private TextView importHoldButton;
    private TextView importOptionalView;
    private TextView syncDeviceView;
    private TextView cancelView;
    ImportActionListener listener;


    public ImportOptionalDialog(Context context, ImportActionListener listener) {
        super(context, R.style.pwdDialog);
        this.listener = listener;
    }


    /**
     * One callback per action; cancel has no callback and only dismisses.
     */
    interface ImportActionListener {
        void onImportHoldFunds();

        void onImportOptional();

        void onSyncDevice();
    }

    /**
     * Anchors the window to the bottom with the width from SysUtils.getWidth and the bottom
     * animation style, and lets a touch outside cancel it.
     */
    private void setupWindow() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = SysUtils.getWidth(getContext());
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_import_optional_view);
        bindViews();
        setupWindow();
        // Called after bindViews, since the listeners are attached to the views found there.
        bindListeners();
        AnalyticsHelper.trackPage(getContext(), "DialogCreateSPPlan");
    }

    private void bindViews() {
        importHoldButton = (TextView) findViewById(R.id.tv_import_hold_funds);
        importOptionalView = (TextView) findViewById(R.id.tv_import_optional);
        syncDeviceView = (TextView) findViewById(R.id.tv_sync_device);
        cancelView = (TextView) findViewById(R.id.tv_cancel);

    }

    private void bindListeners() {
        importHoldButton.setOnClickListener(this);
        importOptionalView.setOnClickListener(this);
        syncDeviceView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_import_hold_funds) {
            if (listener != null) {
                listener.onImportHoldFunds();
            }
        } else if (v.getId() == R.id.tv_import_optional) {
            if (listener != null) {
                listener.onImportOptional();
            }
        } else if (v.getId() == R.id.tv_sync_device) {
            if (listener != null) {
                listener.onSyncDevice();
            }
        }
        // Runs after every click, so cancel and the three actions all close the dialog.
        dismiss();
    }
}
