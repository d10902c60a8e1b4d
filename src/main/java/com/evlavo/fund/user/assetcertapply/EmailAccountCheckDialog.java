/*
 * Shows a dialog with an email address for the user to check, plus cancel and confirm buttons. The
 * address can be set before or after the dialog is created: setAccountCheckText keeps it in a
 * field, and onCreate applies it once the TextView exists. Confirm closes the dialog first, then
 * passes the click to the listener given at construction.
 */
package com.evlavo.fund.user.assetcertapply;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.user.R;

/**
 * Asks the user to check the email address the asset certificate goes to: cancel closes the
 * dialog, confirm closes it and tells the listener.
 */
public class EmailAccountCheckDialog extends Dialog {

    private final View.OnClickListener confirmListener;
    /**
     * Keeps the text set before onCreate, so it is not lost; onCreate copies it into accountView.
     */
    private CharSequence accountText;
    /**
     * Null until onCreate inflates the layout.
     */
    private TextView accountView;

    public EmailAccountCheckDialog(Context context, View.OnClickListener confirmListener) {
        super(context);
        this.confirmListener = confirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_email_account_check);
        accountView = (TextView) findViewById(R.id.tv_email_account);
        accountView.setText(accountText);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the listener runs. With a null listener, confirm
                // acts like cancel.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });
    }

    /** The address shown for checking. */
    public void setAccountCheckText(CharSequence text) {
        accountText = text;
        // Before onCreate the view is still null, so only the field is updated.
        if (accountView != null) {
            accountView.setText(text);
        }
    }
}
