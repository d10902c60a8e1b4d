package com.evlavo.fund.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The six-digit password field of TradePwdDlg (written from its calls): a row of six boxes, each
 * showing a dot once its digit is typed, under a transparent input that takes the digits. The
 * input is the last child, which the dialog hides once all six are in; clearInput shows it again,
 * empty.
 */
public class WechatPwdEdt extends FrameLayout {

    public static final int PWD_LENGTH = 6;

    public interface PwdInputComplete {
        void onComplete(String s);
    }

    private final LinearLayout boxes;
    private final EditText input;
    private PwdInputComplete inputComplete;

    public WechatPwdEdt(Context context, AttributeSet attrs) {
        super(context, attrs);
        boxes = new LinearLayout(context);
        for (int i = 0; i < PWD_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.BLACK);
            GradientDrawable border = new GradientDrawable();
            border.setStroke(1, 0xffbdbcc0);
            box.setBackground(border);
            boxes.addView(box, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PWD_LENGTH)});
        input.setTextColor(Color.TRANSPARENT);
        input.setBackground(null);
        input.setCursorVisible(false);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < PWD_LENGTH; i++) {
                    ((TextView) boxes.getChildAt(i)).setText(i < s.length() ? "\u25cf" : "");
                }
                if (s.length() == PWD_LENGTH && inputComplete != null) {
                    inputComplete.onComplete(s.toString());
                }
            }
        });
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnInputComplete(PwdInputComplete listener) {
        inputComplete = listener;
    }

    /** Empties the boxes and takes digits again. */
    public void clearInput() {
        input.setText("");
        input.setVisibility(VISIBLE);
        input.requestFocus();
    }
}
