package com.evlavo.fund.profitreport.bean;

import com.evlavo.fund.net.entity.common.AbsBody;

/**
 * The asset allocation analysis reply (ASSETSANALYSIS): its analysisModel holds the domestic and
 * abroad ratios and their item lists, read by the profit report's asset module and the pie chart.
 */
public class AssetAnalysisResponse extends AbsBody {
    public AssetAnalysisModel analysisModel;
}
