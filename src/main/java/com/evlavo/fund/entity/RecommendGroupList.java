/*
 * Carries two single RecomGroupBean entries, yxzh and yxzh2, alongside a list of RecomGroupBean.
 */
package com.evlavo.fund.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class RecommendGroupList extends AbsNormalBody {

    public RecomGroupBean yxzh;

    public RecomGroupBean yxzh2;

    public List<RecomGroupBean> dataList;
}
