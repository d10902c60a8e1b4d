package com.evlavo.fund.property;

/** An analysis result page's arrow: the analysis page turns to the other result (income to assets and back). */
public class ResultItemListener {

    private final FragPropertyAnalysis page;

    public ResultItemListener(FragPropertyAnalysis page) {
        this.page = page;
    }

    /** The arrow of the page of this type (1 income, 2 assets) was clicked. */
    public void onArrowClick(int type) {
        page.showResultPage(type == FragPropertyAnalysis.MODE_INCOME ? 1 : 0);
    }
}
