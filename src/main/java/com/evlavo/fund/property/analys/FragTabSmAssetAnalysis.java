package com.evlavo.fund.property.analys;

/**
 * 资产配置分析 with the private funds (/gm/FragTabSmAssetAnalysis): the same analysis as
 * FragTabAssetAnalysis, over the holdings that include the private-fund ones (the loader asks the
 * private-fund module for them).
 */
public class FragTabSmAssetAnalysis extends FragTabAssetAnalysis {

    @Override
    protected boolean includesSimuAssets() {
        return true;
    }
}
