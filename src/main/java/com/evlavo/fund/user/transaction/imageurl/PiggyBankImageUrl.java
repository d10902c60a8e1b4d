package com.evlavo.fund.user.transaction.imageurl;

import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.net.util.UrlUtils;

/**
 * Bank pictures served by the trade host, one PNG per bank code.
 */
public class PiggyBankImageUrl implements ImageUrlSource {

    @Override
    public String getBankIconUrl(String bankCode) {
        return UrlUtils.buildUrl(ApiConfig.getHost(), "/images/bank/icon/" + bankCode + ".png");
    }

    @Override
    public String getBankLogoUrl(String bankCode) {
        return UrlUtils.buildUrl(ApiConfig.getHost(), "/images/bank/logo/" + bankCode + ".png");
    }
}
