/*
 * Response body carrying the list of KYC banners, extending the common normal body.
 */
package com.evlavo.fund.user.risk;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class KycBannerWrapper extends AbsNormalBody{

    public List<KycBanner> resultList;
}
