/*
 * Common response body extended with one string field, xxtx.
 */
package com.evlavo.fund.newfund;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

public class SubscribeResponse extends AbsNormalBody {

    public String xxtx;
}
