package com.evlavo.fund.property;

/** The first showing of the analysis rows, of the pager's current page, once the page has settled. */
public class InitDataRunnable implements Runnable {

    private final FragPropertyAnalysis page;

    public InitDataRunnable(FragPropertyAnalysis page) {
        this.page = page;
    }

    @Override
    public void run() {
        if (page.getView() != null) {
            page.refreshModeViews(FragPropertyAnalysis.modeOfPage(page.currentResultPage()));
        }
    }
}
