/*
 * Shows a bottom-anchored, full-width dialog with five numbered filter choices, an "all" choice
 * and a cancel button. Building the dialog only stores the consumer; onCreate then sets up the
 * window, fills the view fields and attaches the click handlers. A choice click hands its code
 * ("1" to "5", or null for "all") to that consumer, logs an analytics event by position and closes
 * the dialog. updateSelection highlights the option that matches a code, and needs onCreate to
 * have run first, since the view fields are null until then.
 */
package com.evlavo.fund.recommend;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;

import com.evlavo.fund.R;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.lib.utils.SysUtils;

public class RecommendFilterDialog extends Dialog {

    /**
     * Each of these is final and set from a literal, which makes it a constant that
     * updateSelection can use as a case label. The listeners send these same values.
     */
    private final String codeOne = "1";
    private final String codeTwo = "2";
    private final String codeThree = "3";
    private final String codeFour = "4";
    private final String codeFive = "5";

    TextView optionOne;
    TextView optionTwo;
    TextView optionThree;
    TextView optionFour;
    TextView optionFive;
    TextView optionAll;
    TextView cancelButton;

    /**
     * May be null; every choice listener checks it first, so with no consumer a click only logs
     * and dismisses.
     */
    Consumer<String> callback;

    RecommendFilterDialog(Context context, Consumer<String> callback) {
        super(context, R.style.pwdDialog);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to come before setContentView, because Android refuses window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_recommend_fund_jjfg);

        Window dialogWindow = this.getWindow();
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参值
        // BOTTOM gravity pins the window to the lower edge, and the width from SysUtils.getWidth
        // makes it span the screen.
        lp.gravity = Gravity.BOTTOM;
        lp.width = SysUtils.getWidth(getContext());
        lp.height = lp.height;
        dialogWindow.setAttributes(lp);
        // A tap outside closes the dialog without calling the consumer and without logging.
        this.setCanceledOnTouchOutside(true);

        // bindViews must run first, because bindListeners attaches its handlers to the fields it
        // fills.
        bindViews();
        bindListeners();
    }

    private void bindViews() {
        optionOne = findViewById(R.id.tv_qsgz);
        optionTwo = findViewById(R.id.tv_hyld);
        optionThree = findViewById(R.id.tv_hyjx);
        optionFour = findViewById(R.id.tv_ggjy);
        optionFive = findViewById(R.id.tv_ggjx);
        optionAll = findViewById(R.id.tv_all);
        cancelButton = findViewById(R.id.tv_cancel);
    }

    private void bindListeners() {
        // In every handler the consumer sees the choice before logging and dismissal.
        optionOne.setOnClickListener(view -> {
            if (callback != null)
                callback.accept(codeOne);
            logClick(0);
            dismiss();
        });
        optionTwo.setOnClickListener(view -> {
            if (callback != null)
                callback.accept(codeTwo);
            logClick(1);
            dismiss();
        });
        optionThree.setOnClickListener(view -> {
            if (callback != null)
                callback.accept(codeThree);
            logClick(2);
            dismiss();
        });
        optionFour.setOnClickListener(view -> {
            if (callback != null)
                callback.accept(codeFour);
            logClick(3);
            dismiss();
        });
        optionFive.setOnClickListener(view -> {
            if (callback != null)
                callback.accept(codeFive);
            logClick(4);
            dismiss();
        });
        // "All" sends null rather than a code; updateSelection treats null or empty as the "all"
        // state, so passing the value back highlights this option.
        optionAll.setOnClickListener(view -> {
            if (callback != null)
                callback.accept(null);
            logClick(5);
            dismiss();
        });
        // Cancel sends nothing to the consumer and is logged as position 6.
        cancelButton.setOnClickListener(view -> {
            logClick(6);
            dismiss();
        });
    }

    /**
     * Maps a click position to an event code in AnalyticsHelper.codeGroup85110. A position at or
     * past the array length is dropped without logging; for example, cancel's 6 is only tracked if
     * the array holds at least seven codes.
     */
    private void logClick(int position) {
        if (position < AnalyticsHelper.codeGroup85110.length) {
            AnalyticsHelper.trackEventVarargs(getContext(), AnalyticsHelper.codeGroup85110[position], new String[0]);
        }
    }

    /**
     * First paints all six choices in the base color, then marks at most one. For example, "3"
     * highlights optionThree, null or "" highlights optionAll, and an unknown code such as "9"
     * leaves every choice in the base color. The cancel button is never recolored.
     */
    public void updateSelection(String code) {
        optionOne.setTextColor(ContextCompat.getColor(getContext(),R.color.cl_2a3050));
        optionTwo.setTextColor(ContextCompat.getColor(getContext(),R.color.cl_2a3050));
        optionThree.setTextColor(ContextCompat.getColor(getContext(),R.color.cl_2a3050));
        optionFour.setTextColor(ContextCompat.getColor(getContext(),R.color.cl_2a3050));
        optionFive.setTextColor(ContextCompat.getColor(getContext(),R.color.cl_2a3050));
        optionAll.setTextColor(ContextCompat.getColor(getContext(),R.color.cl_2a3050));
        if (!TextUtils.isEmpty(code)) {
            switch (code) {
                case codeOne:
                    optionOne.setTextColor(ContextCompat.getColor(getContext(),R.color.cl_ff5736));
                    break;
                case codeTwo:
                    optionTwo.setTextColor(ContextCompat.getColor(getContext(),R.color.cl_ff5736));
                    break;
                case codeThree:
                    optionThree.setTextColor(ContextCompat.getColor(getContext(),R.color.cl_ff5736));
                    break;
                case codeFour:
                    optionFour.setTextColor(ContextCompat.getColor(getContext(),R.color.cl_ff5736));
                    break;
                case codeFive:
                    optionFive.setTextColor(ContextCompat.getColor(getContext(),R.color.cl_ff5736));
                    break;
            }
        } else {
            optionAll.setTextColor(ContextCompat.getColor(getContext(),R.color.cl_ff5736));
        }
    }
}
