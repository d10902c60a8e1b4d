package com.evlavo.fund.fixedinvestment

import android.content.DialogInterface

/**
 * Click listener that dismisses the dialog.
 */
internal object DismissDialogListener: DialogInterface.OnClickListener {
    /**
     * Shared stateless instance; any dialog button can use it to just close the dialog.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
