package com.evlavo.fund.hold.combination;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.chart.mpchart.line.HbFundLineChart;

/**
 * Holder for the accumulated-income chart row; its views are looked up from the item view when it is made.
 */
public class AccmulateHolder extends AbsRecyHolder {
    HbFundLineChart mLineChart;
    ProgressBar mProgress;
    TextView dateSelected;

    public AccmulateHolder(View itemView) {
        super(itemView);
        mLineChart = itemView.findViewById(R.id.chartView);
        mProgress = itemView.findViewById(R.id.pb);
        dateSelected = itemView.findViewById(R.id.tv_date_selected);
    }
}
