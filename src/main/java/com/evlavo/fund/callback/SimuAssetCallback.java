package com.evlavo.fund.callback;

/** Gets the user's private-fund figures from the holding summary: the assets, the unconfirmed amount and unconfirmed count. */
public interface SimuAssetCallback {
    void onSimuAsset(String assetAmt, String unConfirmAmt, String unConfirmVolNum);
}
