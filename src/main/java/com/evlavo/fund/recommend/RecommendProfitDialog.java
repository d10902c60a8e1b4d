/*
 * Offers a bottom sheet with seven ways to rank results by profit and a cancel button. The
 * constructor stores the consumer; onCreate shapes the window, fills the view fields and wires the
 * handlers. Tapping a choice passes its fixed string code to the consumer, logs the tap by
 * position (0 to 6, and 7 for cancel) and closes the sheet. updateSelection highlights the choice
 * whose code it receives, so it needs onCreate to have already filled the fields. There is no
 * "all" entry; an empty or null code highlights transferProfit instead.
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

public class RecommendProfitDialog extends Dialog {

    TextView recentOneWeek;
    TextView recentOneMonth;
    TextView recentThreeMonth;
    TextView recentOneYear;
    TextView holdingProfit;
    TextView profitCompare;
    TextView transferProfit;
    TextView cancelButton;

    /**
     * When null, the handlers skip reporting and only log and close.
     */
    Consumer<String> callback;
    ProfitLabelProvider selector;

    RecommendProfitDialog(Context context, Consumer<String> callback) {
        super(context, R.style.pwdDialog);
        this.callback = callback;
        this.selector = new DefaultProfitLabelProvider();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, since Android rejects window feature requests after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_recommend_fund_zssy);

        Window dialogWindow = this.getWindow();
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参值
        // Anchors the sheet at the bottom and sizes it to the width from SysUtils.getWidth.
        lp.gravity = Gravity.BOTTOM;
        lp.width = SysUtils.getWidth(getContext());
        lp.height = lp.height;
        dialogWindow.setAttributes(lp);
        // An outside tap dismisses without calling any handler, so nothing is reported or tracked.
        this.setCanceledOnTouchOutside(true);

        // Order matters here: the handlers are attached to the fields that bindViews assigns.
        bindViews();
        bindListeners();
    }

    private void bindViews() {
        recentOneWeek = findViewById(R.id.tv_recently_one_week);
        recentOneMonth = findViewById(R.id.tv_recently_one_month);
        recentThreeMonth = findViewById(R.id.tv_recently_three_month);
        recentOneYear = findViewById(R.id.tv_recently_one_year);
        holdingProfit = findViewById(R.id.tv_clyl);
        profitCompare = findViewById(R.id.tv_cesy);
        transferProfit = findViewById(R.id.tv_qjzf);
        cancelButton = findViewById(R.id.tv_cancel);
    }

    private void bindListeners() {
        // The codes sent here are the same literals that updateSelection matches, so both places
        // must change together for a choice to round-trip.
        recentOneWeek.setOnClickListener(view -> {
            if (callback != null)
                callback.accept("hb1z");
            logClick(0);
            dismiss();
        });
        recentOneMonth.setOnClickListener(view -> {
            if (callback != null)
                callback.accept("hb1y");
            logClick(1);
            dismiss();
        });
        recentThreeMonth.setOnClickListener(view -> {
            if (callback != null)
                callback.accept("hb3y");
            logClick(2);
            dismiss();
        });
        recentOneYear.setOnClickListener(view -> {
            if (callback != null)
                callback.accept("hb1n");
            logClick(3);
            dismiss();
        });
        holdingProfit.setOnClickListener(view -> {
            if (callback != null)
                callback.accept("hbcl");
            logClick(4);
            dismiss();
        });
        profitCompare.setOnClickListener(view -> {
            if (callback != null)
                callback.accept("hbce");
            logClick(5);
            dismiss();
        });
        // The last choice, at position 6, is also the one updateSelection falls back to when it
        // gets no code.
        transferProfit.setOnClickListener(view -> {
            if (callback != null)
                callback.accept("hbtj");
            logClick(6);
            dismiss();
        });
        // Cancel has position 7 and reports nothing to the consumer.
        cancelButton.setOnClickListener(view -> {
            logClick(7);
            dismiss();
        });
    }

    /**
     * Reads the event code from AnalyticsHelper.codeGroup85210 by position. An index at or past
     * the array length is skipped, so cancel's 7 is only logged if the array has eight or more
     * entries.
     */
    private void logClick(int position) {
        if (position < AnalyticsHelper.codeGroup85210.length) {
            AnalyticsHelper.trackEventVarargs(getContext(), AnalyticsHelper.codeGroup85210[position], new String[0]);
        }
    }

    /**
     * Resets the seven choices to the base color, then highlights one. For example, "hb3y" marks
     * recentThreeMonth, while null or "" marks transferProfit, the same result as "hbtj". Any
     * other code leaves all seven in the base color, and the cancel button is never touched.
     */
    public void updateSelection(String code) {
        recentOneWeek.setTextColor(ContextCompat.getColor(getContext(),R.color.cl_2a3050));
        recentOneMonth.setTextColor(ContextCompat.getColor(getContext(),R.color.cl_2a3050));
        recentThreeMonth.setTextColor(ContextCompat.getColor(getContext(),R.color.cl_2a3050));
        recentOneYear.setTextColor(ContextCompat.getColor(getContext(),R.color.cl_2a3050));
        holdingProfit.setTextColor(ContextCompat.getColor(getContext(),R.color.cl_2a3050));
        profitCompare.setTextColor(ContextCompat.getColor(getContext(),R.color.cl_2a3050));
        transferProfit.setTextColor(ContextCompat.getColor(getContext(),R.color.cl_2a3050));
        if (!TextUtils.isEmpty(code)) {
            switch (code) {
                case "hb1z":
                    recentOneWeek.setTextColor(ContextCompat.getColor(getContext(),R.color.cl_ff5736));
                    break;
                case "hb1y":
                    recentOneMonth.setTextColor(ContextCompat.getColor(getContext(),R.color.cl_ff5736));
                    break;
                case "hb3y":
                    recentThreeMonth.setTextColor(ContextCompat.getColor(getContext(),R.color.cl_ff5736));
                    break;
                case "hb1n":
                    recentOneYear.setTextColor(ContextCompat.getColor(getContext(),R.color.cl_ff5736));
                    break;
                case "hbcl":
                    holdingProfit.setTextColor(ContextCompat.getColor(getContext(),R.color.cl_ff5736));
                    break;
                case "hbce":
                    profitCompare.setTextColor(ContextCompat.getColor(getContext(),R.color.cl_ff5736));
                    break;
                case "hbtj":
                    transferProfit.setTextColor(ContextCompat.getColor(getContext(),R.color.cl_ff5736));
                    break;
            }
        } else {
            transferProfit.setTextColor(ContextCompat.getColor(getContext(),R.color.cl_ff5736));
        }
    }
}
