package com.evlavo.fund.profitreport.bean;

import java.util.List;

/**
 * The asset analysis's split: the domestic and abroad shares of the holdings (percent) and the
 * asset classes within each.
 */
public class AssetAnalysisModel {
    public String domesticRatio;
    public String abroadRatio;
    public List<AssetRatioItem> analysisList;
    public List<AssetRatioItem> abroadAnalysisList;
}
