package com.evlavo.fund.property;

import android.view.View;

/** The arrow of the total assets result page: the analysis page turns to the other result. */
public class AssetArrowListener implements View.OnClickListener {

    private final FragAnalysisResult page;
    private final AnalysisParams params;
    private final int type;

    public AssetArrowListener(FragAnalysisResult page, AnalysisParams params, int type) {
        this.page = page;
        this.params = params;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (params != null && params.getListener() != null) {
            params.getListener().onArrowClick(type);
        }
    }
}
