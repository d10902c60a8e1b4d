/*
 * Aggregate that the hold-summary request is parsed into, with one field per asset section.
 * createDefaultAsset fills five of them and leaves dingqiModel and customModel null, so readers
 * must null-check those two.
 */
package com.evlavo.fund.init.home.entity;

public class MyAsset {
    public TotalAsset myAssetModel;
    public HuoqiModel huoqiModel;
    public DingqiModel dingqiModel;
    public StrategyModel strategyModel;
    public CustomGroupModel customModel;
    public GongmuModel fundModel;
    public SimuModel simuModel;

    @Override
    public String toString() {
        return "MyAsset{" +
            "myAssetModel=" + myAssetModel +
            ", huoqiModel=" + huoqiModel +
            ", dingqiModel=" + dingqiModel +
            ", strategyModel=" + strategyModel +
            ", customModel=" + customModel +
            ", fundModel=" + fundModel +
            ", simuModel=" + simuModel +
            '}';
    }
}
