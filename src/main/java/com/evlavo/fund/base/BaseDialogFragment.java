/*
 * Base dialog that tracks a simple lifecycle state and stops repeated show calls from adding the
 * fragment twice. show adds the fragment with a tag built from the class name and commits with
 * state loss allowed. onCreateDialog marks the dialog as showing and calls buildDialog from the
 * subclass. onDismiss marks it closed and clears the request flag, so show works again.
 */
package com.evlavo.fund.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public abstract class BaseDialogFragment extends DialogFragment {
    private Object lock = new Object();
    private DialogState state = DialogState.CREATED;
    /**
     * Set by onCancel and reset in each onStart, so isCancelled describes only the current
     * showing.
     */
    protected boolean cancelled = false;
    String fragmentTag;

    enum DialogState {
        CREATED,OPENED,SHOWING,CLOSED
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        cancelled = true;
        super.onCancel(dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Subclasses build the real dialog in buildDialog. This method only records the SHOWING
        // state.
        state = DialogState.SHOWING;
        return buildDialog();
    }

    public abstract Dialog buildDialog();

    @Override
    public void onDismiss(DialogInterface dialog) {
        if(getDialog() != null && getDialog().isShowing()){
            synchronized (lock) {
                dismissAllowingStateLoss();
            }
        }
        // CLOSED is what lets the same instance be shown again after it closes.
        state = DialogState.CLOSED;
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.cancelled = false;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The tag argument is ignored. The tag is always the class's simple name, so two instances
        // of the same class share one tag.
        fragmentTag = this.getClass().getSimpleName();
        if (this.state != DialogState.OPENED && this.state != DialogState.SHOWING) {
            synchronized (lock) {
                FragmentTransaction ft = manager.beginTransaction();
                // The fragment is added only if it is not already added and no fragment with that
                // tag exists. The commit runs in either case.
                if (!this.isAdded() && manager.findFragmentByTag(fragmentTag) == null) {
                    ft.add(this, fragmentTag);
                    this.state = DialogState.OPENED;
                }
                ft.commitAllowingStateLoss();
            }
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
