/*
 * Dialog fragment shown when unbinding a card fails. It is a titled alert with a message layout
 * and one confirm button that only dismisses it.
 */
package com.evlavo.fund.user.transaction.carddetail;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;

import com.evlavo.fund.base.BaseDialogFragment;
import com.evlavo.fund.user.R;

public class FragUnbindCardFailedDialog extends BaseDialogFragment{

    /**
     * Only creates the fragment and sets no arguments; buildDialog reads none.
     */
    public static final FragUnbindCardFailedDialog newInstance(){
        FragUnbindCardFailedDialog dialog = new FragUnbindCardFailedDialog();
        return dialog;
    }

    public FragUnbindCardFailedDialog(){
    }

    @Override
    public Dialog buildDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.unbind_card_dialog_title));
        // The layout is inflated with no parent because AlertDialog.Builder attaches it to the
        // dialog itself.
        builder.setView(LayoutInflater.from(getActivity()).inflate(R.layout.com_frag_unbind_card_failed_dialog_layout, null));
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        return builder.create();
    }
}
