/*
 * Confirmation dialog that is built only through its Builder. The title and content strings fill
 * the layout's text views. The sure button dismisses the dialog and then invokes the listener with
 * the positive-button constant, while cancel only dismisses.
 */
package com.evlavo.permission;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class PermissionDialog2 extends Dialog implements View.OnClickListener {

    private String title;
    private String content;
    private DialogInterface.OnClickListener listener;

    /**
     * Private, so instances come only from Builder.build, which passes its collected fields here.
     */
    private PermissionDialog2(Builder builder) {
        super(builder.context, R.style.FullDialog);
        title = builder.title;
        content = builder.content;
        listener = builder.sureListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this call comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.permission_diglog_view);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Integer division runs first. A 1080-pixel-wide display gives 1080 / 10 * 9 = 972, and
        // 1085 also gives 972 because the remainder is dropped.
        params.width = getContext().getResources().getDisplayMetrics().widthPixels / 10 * 9;
        getWindow().setAttributes(params);

        TextView titleView = findViewById(R.id.title);
        TextView contentView = findViewById(R.id.content);
        TextView sureButton = findViewById(R.id.btn_sure);
        TextView cancelButton = findViewById(R.id.btn_cancel);
        titleView.setText(title);
        contentView.setText(content);
        sureButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both buttons dismiss the dialog; only the sure button goes on to the listener.
        dismiss();
        if (id == R.id.btn_sure) {
            // Passes the DialogInterface positive button constant as the button argument.
            if (listener != null) listener.onClick(this, DialogInterface.BUTTON_POSITIVE);
        }
    }

    /**
     * Any field left unset stays null. With a null sureListener, the sure button only dismisses.
     */
    public final static class Builder {
        private String title;
        private Context context;
        private String content;
        private DialogInterface.OnClickListener sureListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }


        public Builder setSureListener(DialogInterface.OnClickListener sureListener) {
            this.sureListener = sureListener;
            return this;
        }

        public PermissionDialog2 build() {
            return new PermissionDialog2(this);

        }
    }
}
