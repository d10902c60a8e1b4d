package com.evlavo.fund.indexrank.model;

import com.evlavo.fund.indexrank.entity.CollectRequestEntity;

import java.util.List;

/**
 * 收藏数据接口
 *
 */
public interface CollectRepository {

    /**
     * 获取所有已收藏的基金code
     *
     */
    List<String> getCollectedCodes();

    /**
     * 更新基金收藏状态
     *
     * @param request 请求实体
     */
    boolean collectFund(CollectRequestEntity request);
}
