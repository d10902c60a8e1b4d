/*
 * Shows one shared comment-input dialog: a caller gets the instance, calls setParams with the
 * hint, length limit and listener, and then shows it. When the view is created, setupViews wires
 * the surrounding area and the cancel button to dismiss, wires the publish button to the listener,
 * and after a delay reports the input container's screen position. Dismissing clears the shared
 * instance, so the next getInstance builds a new dialog.
 */
package com.evlavo.fund.common.comment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evlavo.fund.base.BaseDialogFragment;
import com.evlavo.fund.common.R;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.FieldValidator;

public class CommentPopupDialog extends BaseDialogFragment {

    private String hint;
    private int maxLength;
    private CommentLauncher.CommentDialogCallback listener;
    /**
     * volatile lets the double-checked locking in getInstance see a fully constructed instance;
     * onDismiss sets it back to null.
     */
    private static volatile CommentPopupDialog instance;

    public static CommentPopupDialog getInstance() {
        if (instance == null) {
            synchronized (CommentPopupDialog.class) {
                if (instance == null) {
                    instance = new CommentPopupDialog();
                }
            }
        }
        return instance;
    }

    public CommentPopupDialog() {
        super();
    }

    //初始化DialogCompontViews
    private void setupViews() {
        try {
            // Tapping the container around the input dismisses the dialog and tells the listener,
            // the same as the cancel button.
            getDialog().findViewById(R.id.input_comment_dialog_container).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                            if (listener != null) {
                                listener.onCancel();
                            }
                        }
                    }
            );
            // The cancel view may be absent from the layout, so it is null-checked; its listener
            // is debounced against repeated taps.
            if (getDialog().findViewById(R.id.tv_cancel) != null) {
                getDialog().findViewById(R.id.tv_cancel).setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        dismiss();
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                });
            }
            final EditText input = getDialog().findViewById(R.id.input_comment);
            input.setHint(hint);
            // Zero or a negative length leaves the input without a limit; for example, 200 caps
            // typing at 200 characters.
            if (maxLength > 0) {
                input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }
            final TextView publishButton = getDialog().findViewById(R.id.btn_publish_comment);
            // The button starts disabled, and from here on FieldValidator is given the button and
            // a rule over the input.
            publishButton.setEnabled(false);
            FieldValidator validator = new FieldValidator(publishButton);
            validator.addRule(new FieldValidator.ValidateRule(0, input));
            publishButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives the dialog, the input and the button, so the
                    // publishing logic stays with the caller.
                    listener.onSubmit(getDialog(), input, publishButton);
                }
            });
            getDialog().setCancelable(true);
            //获取评论Container在整个屏幕中的位置
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (listener != null) {
                            int[] location = new int[2];
                            getDialog().findViewById(R.id.input_comment_container)
                                    .getLocationOnScreen(location);
                            listener.onPosition(location);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 300);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public CommentPopupDialog setParams(String hint, int maxLength, CommentLauncher.CommentDialogCallback listener) {
        this.hint = hint;
        this.maxLength = maxLength;
        this.listener = listener;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setupViews runs before the view is returned and finds its views through getDialog(), so
        // the dialog must already exist here; any failure is caught and printed inside setupViews
        // rather than thrown.
        setupViews();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing the shared instance makes the next getInstance create a fresh dialog instead of
        // reusing a dismissed one.
        instance = null;
    }

    @Override
    public Dialog buildDialog() {
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_no_float);
        // setupViews expects this layout to contain the container, input, publish button and,
        // optionally, cancel view ids.
        dialog.setContentView(LayoutInflater.from(getActivity()).inflate(R.layout.dlg_comment_input, null));
        return dialog;
    }
}
