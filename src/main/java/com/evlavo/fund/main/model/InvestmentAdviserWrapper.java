/*
 * Response body extending AbsNormalBody that carries a single HomeDgrk in dgrk.
 */
package com.evlavo.fund.main.model;

import androidx.annotation.Keep;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

@Keep
public class InvestmentAdviserWrapper extends AbsNormalBody {

    public HomeDgrk dgrk;
}
