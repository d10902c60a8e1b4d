/*
 * Fills the group's headline block from one CompnjbqgxModel. Text fields fall back to "--" through
 * FormatUtils.formatValue. The headline return is styled by RecommendGroupAdapter.formatChange,
 * and the day change by FormatUtils.setRateText.
 */
package com.evlavo.fund.group.recommend.njbyx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.group.recommend.RecommendGroupAdapter;
import com.evlavo.fund.group.recommend.njbyx.model.CompnjbqgxModel;
import com.evlavo.lib.utils.DateUtils;

/**
 * The yx group detail's second block: the group's name, its headline return (name and value), its
 * net value with the value date, the day's change and the days it has run.
 */
public class NjbyxIncludeSecondView extends LinearLayout {

    private TextView nameText;
    private TextView incomeValueText;
    private TextView incomeNameText;
    private TextView netValueText;
    private TextView dayChangeText;
    private TextView runDaysText;

    public NjbyxIncludeSecondView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.lay_njbyx_second, this, true);
        nameText = view.findViewById(R.id.tv_name);
        incomeValueText = view.findViewById(R.id.tv_return);
        incomeNameText = view.findViewById(R.id.tv_return_type);
        netValueText = view.findViewById(R.id.tv_net_value);
        dayChangeText = view.findViewById(R.id.tv_day_increase);
        runDaysText = view.findViewById(R.id.tv_run_day);
    }

    public void setData(CompnjbqgxModel info) {
        // A null model returns at once and leaves every view with whatever it showed before.
        if (info == null) {
            return;
        }
        nameText.setText(FormatUtils.formatValue(info.zhmc, 0, "--"));
        // formatChange gets the context as well as the value, so the result may carry styling and
        // not just text.
        incomeValueText.setText(RecommendGroupAdapter.formatChange(getContext(), info.incomeValue));
        incomeNameText.setText(FormatUtils.formatValue(info.incomeName, 0, "--"));
        // jzrq is read in yyyyMMdd form and shown as MM-dd, dropping the year.
        String date = DateUtils.formatDate(info.jzrq, "yyyyMMdd", "MM-dd");
        // The date is appended in parentheses only when formatDate returns a non-empty string;
        // otherwise the net value shows alone, with no empty brackets.
        netValueText.setText(FormatUtils.formatValue(info.zhjz, 0, "--") + (date == null || date.isEmpty() ? "" : " (" + date + ")"));
        FormatUtils.setRateText(dayChangeText, info.hbdr);
        runDaysText.setText(FormatUtils.formatValue(info.yxts, 0, "--"));
    }
}
