/*
 * Shows a confirmation dialog for removing a third-party login authorization. Confirm runs the
 * callback set through setOnConfirm and then closes the dialog, and close only dismisses it.
 * initViews also gives the root view and the confirm button rounded backgrounds.
 */
package com.evlavo.fund.user.account.thirdlogin;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evlavo.dialog.BaseDialog;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.user.R;

public class ConfirmDeleteAuthDialog extends BaseDialog {

    /**
     * Action run when confirm is tapped. It may stay null, and then confirm only dismisses the
     * dialog.
     */
    private Runnable onConfirm;

    public ConfirmDeleteAuthDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_dialog_confirm_delete_auth;
    }

    @Override
    protected void initViews() {
        // The callback runs before dismiss, so it still runs while the dialog is showing.
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            if (onConfirm != null) {
                onConfirm.run();
            }
            dismiss();
        });
        findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.root_tag).setBackground(ShapeCreator.createRounded(
                ContextCompat.getColor(getContext(), R.color.white), 5f));
        findViewById(R.id.btn_confirm).setBackground(ShapeCreator.createRounded(
                ContextCompat.getColor(getContext(), R.color.cl_ff5736), 2f));
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public ConfirmDeleteAuthDialog setOnConfirm(Runnable onConfirm) {
        this.onConfirm = onConfirm;
        return this;
    }
}
