/*
 * Bottom dialog offering six return periods and a cancel button. onCreate inflates the layout,
 * looks up the views, then sizes the window and attaches listeners; the view fields stay null
 * until that runs. A period tap highlights that option, passes a fixed period code to the optional
 * consumer, tracks an analytics event by index and dismisses. Cancel only dismisses.
 */
package com.evlavo.fund.board;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;

import com.evlavo.fund.R;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.lib.utils.SysUtils;

public class YearPeriodDialog extends Dialog implements View.OnClickListener {
    /**
     * May be null; each period branch checks it before calling accept.
     */
    private Consumer<String> periodListener;
    TextView tvHalfYear; //半年
    TextView tvOneYear; //一年
    TextView tvTwoYear; //两年
    TextView tvThreeYear; //三年
    TextView tvFiveYear; //五年
    TextView tvYearToDate; //今年回报
    TextView tvCancel; //取消
    /**
     * 创建一个YearPeriodDialog
     *
     * @param context      应用程序上下文环境
     */
    public YearPeriodDialog(Context context, Consumer<String> periodListener) {
        super(context, R.style.pwdDialog);
        this.periodListener = periodListener;
    }

    /**
     * Anchors the window at the bottom with the full screen width, applies the bottom animation
     * style and lets an outside touch cancel the dialog.
     */
    private void applyWindowLayout() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        final WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = SysUtils.getWidth(getContext());
        params.height = params.height;

        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before content is set, so this call precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_more_subject_fund_view);
        // Views are looked up before listeners are attached, since bindListeners dereferences
        // these fields.
        bindViews();
        applyWindowLayout();
        bindListeners();
    }

    private void bindViews() {
        tvHalfYear = findViewById(R.id.tv_half_year);
        tvOneYear = findViewById(R.id.tv_one_year);
        tvTwoYear = findViewById(R.id.tv_two_year);
        tvThreeYear = findViewById(R.id.tv_three_year);
        tvFiveYear = findViewById(R.id.tv_five_year);
        tvYearToDate = findViewById(R.id.tv_jn_year);
        tvCancel = findViewById(R.id.tv_cancel);
    }

    private void bindListeners() {
        tvHalfYear.setOnClickListener(this);
        tvOneYear.setOnClickListener(this);
        tvTwoYear.setOnClickListener(this);
        tvThreeYear.setOnClickListener(this);
        tvFiveYear.setOnClickListener(this);
        tvYearToDate.setOnClickListener(this);

        tvCancel.setOnClickListener((v) -> dismiss());
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Looks up the clicked view again by its id and highlights it before any listener call.
        highlightPeriod((TextView)findViewById(viewId));
        // Each period maps to a fixed consumer code and a tracking index, from 5 for half a year
        // up to 10 for year to date.
        if (viewId == R.id.tv_half_year) {
            if (this.periodListener != null) {
                this.periodListener.accept("6y");
            }
            selectPeriod(5);
        } else if (viewId == R.id.tv_one_year) {
            if (this.periodListener != null) {
                this.periodListener.accept("1n");
            }
            selectPeriod(6);
        } else if (viewId == R.id.tv_two_year) {
            if (this.periodListener != null) {
                this.periodListener.accept("2n");
            }
            selectPeriod(7);
        }else if (viewId == R.id.tv_three_year) {
            if (this.periodListener != null) {
                this.periodListener.accept("3n");
            }
            selectPeriod(8);
        } else if (viewId == R.id.tv_five_year) {
            if (this.periodListener != null) {
                this.periodListener.accept("5n");
            }
            selectPeriod(9);
        } else if (viewId == R.id.tv_jn_year) {
            if (this.periodListener != null) {
                this.periodListener.accept("jn");
            }
            selectPeriod(10);
        } else if (viewId == R.id.tv_cancel) {

            selectPeriod(11);

        }
        // Every click that reaches this point dismisses the dialog, whether or not a branch
        // matched.
        dismiss();
    }

    /**
     * Positions at or past the end of codeGroup85310 are skipped rather than throwing; with a
     * 9-entry array, for example, positions 9 and 10 track nothing.
     */
    private void selectPeriod(int position) {
        if (position < AnalyticsHelper.codeGroup85310.length) {
            AnalyticsHelper.trackEventVarargs(getContext(), AnalyticsHelper.codeGroup85310[position], new String[0]);
        }
    }

    /**
     * <p>
     *     高亮，被选中的项
     * </p>
     */
    public void highlightPeriod(TextView view) {
        //重置所有按钮颜色
        tvHalfYear.setTextColor(ContextCompat.getColor(getContext(), R.color.cl_2a3050));
        tvOneYear.setTextColor(ContextCompat.getColor(getContext(), R.color.cl_2a3050));
        tvTwoYear.setTextColor(ContextCompat.getColor(getContext(), R.color.cl_2a3050));
        tvThreeYear.setTextColor(ContextCompat.getColor(getContext(), R.color.cl_2a3050));
        tvFiveYear.setTextColor(ContextCompat.getColor(getContext(), R.color.cl_2a3050));
        tvYearToDate.setTextColor(ContextCompat.getColor(getContext(), R.color.cl_2a3050));

        // All six period labels are reset to the default colour above, so at most one stays
        // highlighted. The cancel label is not touched, and a null view leaves every label at the
        // default.
        if (view != null) {
            view.setTextColor(ContextCompat.getColor(getContext(), R.color.cl_ff5736));
        }
    }

}
