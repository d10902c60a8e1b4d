package com.evlavo.fund.profitreport.bean;

/**
 * One asset class in the asset analysis: its name and its share of the holdings, in percent
 * (e.g. "12.5").
 */
public class AssetRatioItem {
    public String assetName;
    public String assetRatio;
}
