/*
 * Presents a bottom sheet for picking a time span: the current month, one, three or six months,
 * one year, or all. The consumer passed to the constructor is kept, and nothing else happens until
 * onCreate. onCreate lays out the window, fills the view fields and attaches the handlers. A click
 * reports the choice's code ("1" to "5", or null for "all"), records an analytics event by
 * position and dismisses. updateSelection re-colors the choices so the one matching a code stands
 * out; it relies on onCreate having filled the view fields.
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

public class RecommendPeriodDialog extends Dialog {

    /**
     * Unlike the other codes this one is public and static, so code outside the class can refer to
     * the current-month value. Both kinds are constants, which is why they can serve as case
     * labels in updateSelection.
     */
    public static final String CODE_ONE = "1";
    private final String codeTwo = "2";
    private final String codeThree = "3";
    private final String codeFour = "4";
    private final String codeFive = "5";

    TextView optionCurrentMonth;
    TextView optionOneMonth;
    TextView optionThreeMonth;
    TextView optionSixMonth;
    TextView optionOneYear;
    TextView optionAll;
    TextView cancelButton;

    /**
     * Null is allowed; the handlers skip the call, so a click then only logs and closes.
     */
    Consumer<String> callback;

    RecommendPeriodDialog(Context context, Consumer<String> callback) {
        super(context, R.style.pwdDialog);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features can only be requested before content is set, so the order of these two
        // calls matters.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_recommend_fund_tjsc);

        Window dialogWindow = this.getWindow();
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参值
        // Gravity and the SysUtils width together anchor the sheet to the bottom and stretch it
        // across the screen.
        lp.gravity = Gravity.BOTTOM;
        lp.width = SysUtils.getWidth(getContext());
        lp.height = lp.height;
        dialogWindow.setAttributes(lp);
        // Closing by an outside tap bypasses the handlers, so neither the consumer nor the tracker
        // hears of it.
        this.setCanceledOnTouchOutside(true);

        // The handlers are attached to the fields that bindViews assigns, so it has to run first.
        bindViews();
        bindListeners();
    }

    private void bindViews() {
        optionCurrentMonth = findViewById(R.id.tv_current_month);
        optionOneMonth = findViewById(R.id.tv_one_month_upper);
        optionThreeMonth = findViewById(R.id.tv_three_month_upper);
        optionSixMonth = findViewById(R.id.tv_six_month_upper);
        optionOneYear = findViewById(R.id.tv_one_year_upper);
        optionAll = findViewById(R.id.tv_all);
        cancelButton = findViewById(R.id.tv_cancel);
    }

    private void bindListeners() {
        // Each handler follows the same order: report the code, track position 0 to 5, then
        // dismiss.
        optionCurrentMonth.setOnClickListener(view -> {
            if (callback != null)
                callback.accept(CODE_ONE);
            logClick(0);
            dismiss();
        });
        optionOneMonth.setOnClickListener(view -> {
            if (callback != null)
                callback.accept(codeTwo);
            logClick(1);
            dismiss();
        });
        optionThreeMonth.setOnClickListener(view -> {
            if (callback != null)
                callback.accept(codeThree);
            logClick(2);
            dismiss();
        });
        optionSixMonth.setOnClickListener(view -> {
            if (callback != null)
                callback.accept(codeFour);
            logClick(3);
            dismiss();
        });
        optionOneYear.setOnClickListener(view -> {
            if (callback != null)
                callback.accept(codeFive);
            logClick(4);
            dismiss();
        });
        // Null stands for "all"; updateSelection highlights optionAll when it gets null or an
        // empty string back.
        optionAll.setOnClickListener(view -> {
            if (callback != null)
                callback.accept(null);
            logClick(5);
            dismiss();
        });
        // Only closes and tracks position 6; the consumer is not called.
        cancelButton.setOnClickListener(view -> {
            logClick(6);
            dismiss();
        });
    }

    /**
     * Looks up the event code for a position in AnalyticsHelper.codeGroup85010. Positions not
     * below the array length are ignored, so a short array silently drops the later events, such
     * as cancel's 6.
     */
    private void logClick(int position) {
        if (position < AnalyticsHelper.codeGroup85010.length) {
            AnalyticsHelper.trackEventVarargs(getContext(), AnalyticsHelper.codeGroup85010[position], new String[0]);
        }
    }

    /**
     * Resets all six choices to the base color and then highlights the match. For example, "4"
     * marks optionSixMonth, null or "" marks optionAll, and a code outside "1" to "5" leaves none
     * marked. The cancel button keeps its own color.
     */
    public void updateSelection(String code) {
        optionCurrentMonth.setTextColor(ContextCompat.getColor(getContext(),R.color.cl_2a3050));
        optionOneMonth.setTextColor(ContextCompat.getColor(getContext(),R.color.cl_2a3050));
        optionThreeMonth.setTextColor(ContextCompat.getColor(getContext(),R.color.cl_2a3050));
        optionSixMonth.setTextColor(ContextCompat.getColor(getContext(),R.color.cl_2a3050));
        optionOneYear.setTextColor(ContextCompat.getColor(getContext(),R.color.cl_2a3050));
        optionAll.setTextColor(ContextCompat.getColor(getContext(),R.color.cl_2a3050));
        if (!TextUtils.isEmpty(code)) {
            switch (code) {
                case CODE_ONE:
                    optionCurrentMonth.setTextColor(ContextCompat.getColor(getContext(),R.color.cl_ff5736));
                    break;
                case codeTwo:
                    optionOneMonth.setTextColor(ContextCompat.getColor(getContext(),R.color.cl_ff5736));
                    break;
                case codeThree:
                    optionThreeMonth.setTextColor(ContextCompat.getColor(getContext(),R.color.cl_ff5736));
                    break;
                case codeFour:
                    optionSixMonth.setTextColor(ContextCompat.getColor(getContext(),R.color.cl_ff5736));
                    break;
                case codeFive:
                    optionOneYear.setTextColor(ContextCompat.getColor(getContext(),R.color.cl_ff5736));
                    break;
            }
        } else {
            optionAll.setTextColor(ContextCompat.getColor(getContext(),R.color.cl_ff5736));
        }
    }
}
