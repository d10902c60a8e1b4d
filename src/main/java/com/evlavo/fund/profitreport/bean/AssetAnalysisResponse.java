package com.evlavo.fund.profitreport.bean;

import com.evlavo.fund.net.entity.common.AbsBody;

/**
 * The asset allocation analysis reply (ASSETSANALYSIS). Its analysisModel (domestic and abroad ratios
 * and their item lists) is read only by the profit report's asset module, whose model types are not
 * written yet; until then the reply carries its header only.
 */
public class AssetAnalysisResponse extends AbsBody {
}
