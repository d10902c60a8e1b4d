/*
 * Stand-in for the adviser call SDK's confirm dialog (com.evlavo.crmoto.ui.dialog, not in the tree, not served): a
 * question with cancel (0) and confirm (1).
 */
package com.evlavo.crmoto.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class RecordDialog extends DialogFragment {

    private String text;
    private IDlgClickListener listener;

    public void setTextValues(String text) {
        this.text = text;
        if (getDialog() instanceof AlertDialog) {
            ((AlertDialog) getDialog()).setMessage(text);
        }
    }

    public void setListener(IDlgClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(text)
                .setNegativeButton("取消", (d, w) -> click(0))
                .setPositiveButton("确定", (d, w) -> click(1))
                .create();
    }

    private void click(int pos) {
        if (listener != null) {
            listener.onClick(pos);
        }
    }
}
