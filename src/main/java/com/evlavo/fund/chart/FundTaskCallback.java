package com.evlavo.fund.chart;

import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.manager.FundTask;

/**
 * Shows the net worth that the header's fund task brings.
 */
class FundTaskCallback implements FundTask.Callback {

    private final FundDetailsGmHeader header;

    FundTaskCallback(FundDetailsGmHeader header) {
        this.header = header;
    }

    @Override
    public void onData(NetWorthBean data) {
        header.updateNetValueIfNeeded(data);
    }
}
