/*
 * Shows a modal message with a title, content text and one or two buttons, sized to nine tenths of
 * the screen width. The nested Builder collects texts and listeners, and create() hands them to
 * the private constructor, which fills in defaults for anything left unset. onCreate then inflates
 * the layout, hides the title or cancel button when their values are null, and routes both button
 * taps to onClick. Both button paths clear the dismiss listener, dismiss the dialog and only then
 * run the matching click listener.
 */
package com.evlavo.fund.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.SysUtils;

/**
 * 类描述：普通消息提示对话框. <br>
 */
public class MessageDialog extends Dialog implements View.OnClickListener {
    /**
     * Defaults that the constructor puts in place when the builder leaves the submit or cancel
     * text null.
     */
    public static final String CONFIRM_TEXT = "确定";
    public static final String CANCEL_TEXT = "取消";
    private CharSequence title, content, submitText, cancelText;
    private Context context;
    private TextView titleView, contentView, submitView, cancelView;
    private DialogInterface.OnClickListener cancelListener, submitListener;

    /**
     * The cancel listener is left null on purpose, because a null cancel listener is what hides
     * the cancel button. A missing submit listener is replaced with one that clears the dismiss
     * listener and dismisses the dialog.
     */
    private MessageDialog(Builder builder) {
        super(builder.context);
        this.context = builder.context;
        this.title = builder.title;
        this.content = builder.content;
        this.submitText = builder.submitText;
        this.cancelText = builder.cancelText;
        this.submitListener = builder.submitListener;
        this.cancelListener = builder.cancelListener;
        if (cancelText == null) {
            cancelText = CANCEL_TEXT;
        }
        if (submitText == null) {
            submitText = CONFIRM_TEXT;
        }
        if (submitListener == null) {
            submitListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    setOnDismissListener(null);
                    dialog.dismiss();
                }
            };
        }
        // This listener runs only when the dialog closes some other way, such as the back key,
        // because both button paths in onClick clear it before dismissing.
        setOnDismissListener(builder.dismissListener);

    }

    private MessageDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lay_dialog_ratio);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The division happens first and truncates, so a 1080-pixel screen gives 108 * 9 = 972,
        // and a 1085-pixel screen also gives 972.
        lp.width = SysUtils.getWidth(getContext()) / 10 * 9;
        getWindow().setAttributes(lp);
        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);
        submitView = (TextView) findViewById(R.id.tv_submit);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        // With no title, the content takes its place: larger and darker text, plus a 20dp bottom
        // margin converted to pixels.
        if (isTitleHidden()) {
            titleView.setVisibility(View.GONE);
            contentView.setTextSize(18);
            contentView.setTextColor(0xff1a1a1a);
            LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
            contentParams.setMargins(contentParams.leftMargin, contentParams.topMargin, contentParams.rightMargin,
                    DensityUtils.dip2px(20));
            contentView.setLayoutParams(contentParams);
        }
        // The cancel button shows only when a cancel listener is set, even if cancel text was
        // given. Without it, the submit button takes the whole row, centred.
        if (isCancelHidden()) {
            cancelView.setVisibility(View.GONE);
            LinearLayout.LayoutParams submitParams = (LinearLayout.LayoutParams) submitView.getLayoutParams();
            submitParams.weight = 1;
            submitParams.gravity = Gravity.CENTER;
            submitParams.leftMargin = 0;
            submitView.setLayoutParams(submitParams);
        }
        titleView.setText(title);
        contentView.setText(content);
        submitView.setText(submitText);
        cancelView.setText(cancelText);
        cancelView.setOnClickListener(this);
        submitView.setOnClickListener(this);
        // Lets link spans in the content respond to taps.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private boolean isCancelHidden() {
        return cancelListener == null;
    }

    public boolean isTitleHidden() {
        return title == null;
    }

    @Override
    public void onClick(View v) {
        // The dialog is already dismissed when the listener runs, and the listener always receives
        // 0 as its which argument.
        int i = v.getId();
        if (i == R.id.tv_submit) {
            setOnDismissListener(null);
            dismiss();
            submitListener.onClick(MessageDialog.this, 0);

        } else if (i == R.id.tv_cancel) {
            setOnDismissListener(null);
            dismiss();
            if (cancelListener != null) {
                cancelListener.onClick(MessageDialog.this, 0);
            }

        }
    }

    /**
     * The context comes from the constructor or from setContext. Fields left unset stay null and
     * are resolved by the dialog's constructor, and each create() call builds a new dialog from
     * the current values.
     */
    public static final class Builder {
        private CharSequence title, content, submitText, cancelText;
        private Context context;
        private DialogInterface.OnDismissListener dismissListener;
        private DialogInterface.OnClickListener cancelListener, submitListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelListener(DialogInterface.OnClickListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public Builder setSubmitListener(DialogInterface.OnClickListener submitListener) {
            this.submitListener = submitListener;
            return this;
        }

        public Builder setCancelText(CharSequence cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSubmitText(CharSequence submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public MessageDialog create() {
            return new MessageDialog(this);
        }
    }
}
