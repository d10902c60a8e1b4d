/*
 * Implements CollectRepository by reading codes from the favorites database and sending status
 * changes through FundCollectHelper.
 */
package com.evlavo.fund.indexrank.model;

import com.evlavo.fund.collect.FavoriteDbManager;
import com.evlavo.fund.collect.FundCollectHelper;
import com.evlavo.fund.indexrank.entity.CollectRequestEntity;

import java.util.List;

/**
 * 基金收藏数据实现
 *
 */
public class CollectRepositoryImpl implements CollectRepository {
    @Override
    public List<String> getCollectedCodes() {
        List<String> codes;
        try {
            codes = FavoriteDbManager.getInstance().getFavoriteCodes();
        } catch (Exception e) {
            codes = null;
        }
        return codes;
    }

    @Override
    public boolean collectFund(CollectRequestEntity request) {
        // Passes the request fields through unchanged and returns the helper's result; request
        // must be non-null.
        return FundCollectHelper.updateCollectStatus(request.fundCode, request.status, request.fundName,
                request.fundType);
    }

}
