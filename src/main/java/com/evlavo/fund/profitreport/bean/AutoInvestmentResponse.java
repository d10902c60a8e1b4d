package com.evlavo.fund.profitreport.bean;

import com.evlavo.fund.net.entity.common.AbsBody;

/**
 * The fixed-investment statistics reply (AUTOINVESTMENTSTATISTICS). Its scheRecordCalModel is read
 * only by the profit report's options module, whose model type is not written yet; until then the
 * reply carries its header only.
 */
public class AutoInvestmentResponse extends AbsBody {
}
