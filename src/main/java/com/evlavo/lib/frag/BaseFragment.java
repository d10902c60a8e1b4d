package com.evlavo.lib.frag;

import com.evlavo.dialog.DialogManager;
import com.evlavo.lib.aty.AbsFrag;

/** The fragment base ({@link AbsFrag}) under the name these callers use, with its progress dialog. */
public abstract class BaseFragment extends AbsFrag {
    private DialogManager progress;

    /** Shows a loading dialog with msg over the page. */
    public void showProgress(String msg, boolean cancelable, boolean canceledOnTouchOutside) {
        if (getActivity() == null) {
            return;
        }
        if (progress == null) {
            progress = new DialogManager();
        }
        progress.showDialog(getActivity(), new DialogManager.Builder(msg, cancelable, canceledOnTouchOutside), 0);
    }

    /** Closes the loading dialog; a msg, when given, is then shown (for longer when longTime is not 0). */
    public void dismissProgress(String msg, int longTime) {
        if (progress != null && getActivity() != null) {
            progress.dismissAll(getActivity());
        }
        showToast(msg, longTime != 0);
    }
}
