package com.evlavo.fund.user.transaction.imageurl;

/**
 * 银行图片地址: where a bank's pictures are fetched from, by bank code.
 */
public interface ImageUrlSource {

    /** The small round icon shown beside a card. */
    String getBankIconUrl(String bankCode);

    /** The bank's logo on a card's detail. */
    String getBankLogoUrl(String bankCode);
}
