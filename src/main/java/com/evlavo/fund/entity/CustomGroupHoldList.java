/*
 * Plain response body with three public fields: the current asset model, the strategy list and the
 * totals. It is not Parcelable.
 */
package com.evlavo.fund.entity;

import com.evlavo.fund.net.entity.common.AbsBody;

import java.util.List;

public class CustomGroupHoldList extends AbsBody {

    public StrategyCurrentAsset currentAssetModel;                 // 当前资产模型
    public List<StrategyItemHold> strategyList;                     // 智能投模型列表
    public StrategyTotal strategyTotalModel;        //自定义组合资产信息

}
