/*
 * Shows a centred dialog with an optional title, a message rendered from HTML, one positive button
 * and a close view, configured through Builder. onCreate inflates the layout at nine-tenths of the
 * screen width, styles the positive button with a ShapeCreator background and binds the texts. The
 * close view simply dismisses. The positive button clears the dismiss listener, dismisses, then
 * calls the positive listener.
 */
package com.evlavo.fund.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.SysUtils;

public class HtmlContentDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private CharSequence title;
    private CharSequence message;
    private CharSequence positiveText;
    private OnClickListener positiveListener;

    private TextView titleView;
    private TextView messageView;
    private TextView positiveView;
    private TextView closeView;

    /**
     * Leaves the title, message, button text and listener unset.
     */
    public HtmlContentDialog(Context context) {
        super(context,R.style.pwdDialog);
    }

    private HtmlContentDialog(Builder builder) {
        super(builder.context, R.style.pwdDialog);
        this.context = builder.context;
        this.title = builder.title;
        this.message = builder.message;
        this.positiveText = builder.positiveText;
        this.positiveListener = builder.positiveListener;

        // Registered at construction from the Builder. The positive button removes it before
        // dismissing.
        this.setOnDismissListener(builder.dismissListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_fund_detail_tzjjfg_dialog);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // Divides before multiplying: a width of 1080 gives 108 * 9 = 972.
        lp.width = SysUtils.getWidth(getContext()) / 10 * 9;
        this.getWindow().setAttributes(lp);
        closeView = (TextView)this.findViewById(R.id.iv_close_dialog);
        titleView = (TextView)this.findViewById(R.id.title);
        messageView = (TextView)this.findViewById(R.id.message);
        positiveView = (TextView)this.findViewById(R.id.positive);
        // Replaces the layout's background for the positive button with an outlined, rounded white
        // shape.
        positiveView.setBackground(new ShapeCreator()
                .setStrokeWidth(3F)
                .setStrokeColor(Color.parseColor("#878b5a"))
                .setColor(Color.parseColor("#ffffff"))
                .setCornerRadius(5f)
                .build());
        // With no title, the message takes over as the heading text and gets a 20dp bottom margin.
        // The cast assumes the message view sits in a LinearLayout.
        if(isTitleEmpty()){
            titleView.setVisibility(View.GONE);
            messageView.setTextSize(18f);
            messageView.setTextColor(0xff1a1a1a);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)messageView.getLayoutParams();
            params.setMargins(params.leftMargin,params.topMargin,params.rightMargin, DensityUtils.dip2px(20f));
        }
        titleView.setText(title);
        // setMessage accepts any CharSequence, but this cast requires a String. A Spanned message
        // throws ClassCastException here.
        messageView.setText(Html.fromHtml((String)message));
        positiveView.setText(positiveText);
        closeView.setOnClickListener(this);
        positiveView.setOnClickListener(this);
    }

    public boolean isTitleEmpty(){
        // Only null counts as empty, so an empty string keeps the title row visible.
        return title == null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The close view dismisses without clearing the dismiss listener, unlike the positive
        // button.
        if (id == R.id.iv_close_dialog) {
            dismiss();
        } else if (id == R.id.positive) {
            setOnDismissListener(null);
            dismiss();
            if(positiveListener != null) {
                // The listener always receives which = 0.
                positiveListener.onClick(this, 0);
            }
        }
    }

    /**
     * Every field defaults to null, and each setter returns the Builder for chaining. Each call to
     * build creates a new dialog.
     */
    public static final class Builder {

        private Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private OnClickListener positiveListener;
        private DialogInterface.OnDismissListener dismissListener;

        public Builder(Context context){
            this.context = context;
        }

        public Builder setPositiveListener(OnClickListener positiveListener){
            this.positiveListener = positiveListener;
            return this;
        }

        public Builder setPositiveText(CharSequence text){
            this.positiveText = text;
            return this;
        }

        public Builder setMessage(CharSequence contentText){
            this.message = contentText;
            return this;
        }

        public Builder setTitle(CharSequence title){
            this.title = title;
            return this;
        }

        public HtmlContentDialog build(){
            return new HtmlContentDialog(this);
        }
    }
}
