package com.evlavo.fund.profitreport.bean;

import com.evlavo.fund.net.entity.common.AbsBody;

/**
 * The fixed-investment statistics reply (AUTOINVESTMENTSTATISTICS). Its statistics are read by the
 * profit report's options module.
 */
public class AutoInvestmentResponse extends AbsBody {
    public ScheRecordCalModel scheRecordCalModel;
}
