package com.evlavo.fund.property;

/** What an analysis result page's arrow acts on: the analysis page's listener for its pages. */
public class AnalysisParams {

    private final ResultItemListener listener;

    public AnalysisParams(ResultItemListener listener) {
        this.listener = listener;
    }

    public ResultItemListener getListener() {
        return listener;
    }
}
