/*
 * Response body for the fund selection screen, extending AbsNormalBody with the icon grid, two
 * banners, recommended funds and ranking sections described by the field comments.
 */
package com.evlavo.fund.choose;

import com.evlavo.fund.main.model.HomeBanner;
import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

public class FundChoose extends AbsNormalBody {

    /**
     * 图标配置
     */
    public IconList icon;
    /**
     * 顶部轮播图
     */
    public HomeBanner banner1;
    /**
     * 中间轮播图
     */
    public HomeBanner banner2;
    /**
     * 推荐基金
     */
    public RecommendList tjjj;
    /**
     * 基金排行榜
     */
    public RankListWrapper jjphb;
}
