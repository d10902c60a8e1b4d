package com.evlavo.fund.indexrank.model;

import androidx.lifecycle.LiveData;

import com.evlavo.fund.indexrank.entity.RankIndexEntity;
import com.evlavo.fund.indexrank.entity.ResultWrapper;

/**
 * rank 排行数据接口
 *
 */
public interface RankIndexSource {

    /**
     * 获取排行数据
     */
    LiveData<ResultWrapper<RankIndexEntity>> getRankData();
}
