/*
 * Shows a dialog with two explanatory texts taken from its layout and restyles each one. The first
 * five characters are bold and dark, and the rest is a lighter grey. Texts of five characters or
 * fewer keep their layout styling. The cancel view dismisses the dialog.
 */
package com.evlavo.fund.hold;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.evlavo.dialog.BaseDialog;
import com.evlavo.fund.R;
import com.evlavo.lib.utils.SpanBuilder;

public class ShareDescDialog extends BaseDialog {

    public ShareDescDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_dlg_share_desc;
    }

    @Override
    protected void initViews() {

        TextView tvFundShare = (TextView) findViewById(R.id.tv_fund_share);
        TextView tvFundReturn = (TextView) findViewById(R.id.tv_fund_return);
        //份额的说明
        setHighlightText(tvFundShare.getText(), tvFundShare);
        setHighlightText(tvFundReturn.getText(), tvFundReturn);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    private void setHighlightText(CharSequence content, TextView descriptionTextView) {
        // The span ranges end at index 5, so shorter texts are left alone to keep the spans within
        // bounds. Example: a 20-character text gets 0–5 dark and bold, and 5–20 grey.
        if (content.length() <= 5) {
            return;
        }
        SpannableString spannableString = new SpanBuilder(content)
                .setColor(0, 5, Color.parseColor("#2a3050"), false)
                .setColor(5, content.length(), Color.parseColor("#878ba5"), false)
                .build();
        // Bold is added to the built SpannableString separately; EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge of 0–5 unbolded.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        descriptionTextView.setText(spannableString);
    }
}
