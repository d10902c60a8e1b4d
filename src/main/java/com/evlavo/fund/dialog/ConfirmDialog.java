/*
 * Shows a centred confirmation dialog with an optional title, a message and two text buttons, all
 * configured through Builder. build copies the Builder fields into the private constructor, and
 * onCreate then inflates the layout at nine-tenths of the screen width and binds the texts. Both
 * buttons go through onClick. It clears the dismiss listener, dismisses, then calls that side's
 * click listener. As a result, the Builder's dismiss listener runs only when the dialog closes
 * some other way.
 */
package com.evlavo.fund.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.SysUtils;

public class ConfirmDialog extends Dialog implements View.OnClickListener{

    private Context context;

    private CharSequence title;
    private CharSequence content;
    private CharSequence leftText;
    private CharSequence rightText;
    private OnClickListener leftListener;
    private OnClickListener rightListener;

    private TextView titleView;
    private TextView contentView;
    private TextView leftButton;
    private TextView rightButton;

    /**
     * Sets no texts and no listeners. Both buttons then only dismiss, and because the title is
     * null it is hidden.
     */
    public ConfirmDialog(Context context) {
        super(context);
    }

    private ConfirmDialog(Builder builder) {
        super(builder.context);
        this.context = builder.context;
        this.title = builder.title;
        this.content = builder.contentText;
        this.leftText = builder.leftText;
        this.rightText = builder.rightText;
        this.leftListener = builder.leftListener;
        this.rightListener = builder.rightListener;

        // When no left listener is given, one is put in its place that clears the dismiss listener
        // and dismisses. This makes the left button act as a plain cancel.
        if(leftListener == null) {
            leftListener = new OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    setOnDismissListener(null);
                    dialog.dismiss();
                }
            };
        }
        // Registered at construction. Button clicks remove it before dismissing, so it runs only
        // for other dismissals, such as a cancel through the back key.
        this.setOnDismissListener(builder.dismissListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lay_fixed_dialog);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // Divides before multiplying, so the remainder is dropped. A width of 1080 or 1085 both
        // give 108 * 9 = 972.
        lp.width = SysUtils.getWidth(getContext()) / 10 * 9;
        this.getWindow().setAttributes(lp);
        titleView = (TextView)this.findViewById(R.id.tvDialogTitle);
        contentView = (TextView)this.findViewById(R.id.tvContent);
        leftButton = (TextView)this.findViewById(R.id.btnLeft);
        rightButton = (TextView)this.findViewById(R.id.btnRight);
        // With no title, the content takes over as the heading text and gets a 20dp bottom margin.
        // The cast assumes the content view sits in a LinearLayout.
        if(isTitleEmpty()){
            titleView.setVisibility(View.GONE);
            contentView.setTextSize(18f);
            contentView.setTextColor(0xff1a1a1a);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)contentView.getLayoutParams();
            params.setMargins(params.leftMargin,params.topMargin,params.rightMargin, DensityUtils.dip2px(20f));
        }
        titleView.setText(title);
        contentView.setText(content);
        leftButton.setText(leftText);
        rightButton.setText(rightText);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    /**
     * Only null counts as empty, so an empty string keeps the title row visible.
     */
    public boolean isTitleEmpty(){
        return title == null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnLeft) {
            // The dismiss listener is cleared first so a button press does not also fire it. Both
            // listeners receive which = 0, so callers tell the buttons apart by which listener
            // runs.
            setOnDismissListener(null);
            dismiss();
            if(leftListener != null) {
                leftListener.onClick(this, 0);
            }
        } else if (id == R.id.btnRight) {
            setOnDismissListener(null);
            dismiss();
            if(rightListener != null) {
                rightListener.onClick(this, 0);
            }
        }
    }

    /**
     * Every field defaults to null, and each setter returns the Builder for chaining. Each call to
     * build creates a new dialog that shares the same listener objects.
     */
    public static final class Builder {

        private Context context;
        private CharSequence title;
        private CharSequence contentText;
        private CharSequence leftText;
        private CharSequence rightText;
        private OnClickListener leftListener;
        private OnClickListener rightListener;
        private DialogInterface.OnDismissListener dismissListener;

        public Builder(Context context){
            this.context = context;
        }

        public Builder setLeftListener(OnClickListener leftListener){
            this.leftListener = leftListener;
            return this;
        }

        public Builder setRightListener(OnClickListener rightListener){
            this.rightListener = rightListener;
            return this;
        }

        public Builder setLeftText(CharSequence text){
            this.leftText = text;
            return this;
        }

        public Builder setRightText(CharSequence text){
            this.rightText = text;
            return this;
        }

        public Builder setContentText(CharSequence text){
            this.contentText = text;
            return this;
        }

        public Builder setTitle(CharSequence title){
            this.title = title;
            return this;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener dismissListener){
            this.dismissListener = dismissListener;
            return this;
        }

        public ConfirmDialog build(){
            return new ConfirmDialog(this);
        }
    }
}
