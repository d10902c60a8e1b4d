package com.evlavo.fund.common;

import com.evlavo.fund.base.constants.FundClassTypes.FundType2;

/**
 * The fund type facts the fund detail header reads.
 */
public class FundInfoManager {

    /** One fund's type: its code (the jjfl of FundClassTypes), name and category. */
    public static class FundInfo2 {
        public final String typeCode;
        public final String typeName;
        public final int category;

        public FundInfo2(String typeCode, String typeName, int category) {
            this.typeCode = typeCode;
            this.typeName = typeName;
            this.category = category;
        }

        /** A money fund: income per 10,000 shares and the 7-day annualised yield. */
        public boolean isMoneyFund() {
            return FundType2.HUOBI.getFundType().equals(typeCode);
        }

        /** A closed-end fund, traded on the exchange: its change is a price change. */
        public boolean isPriceChangeType() {
            return FundType2.FENGBI.getFundType().equals(typeCode);
        }

        /** A short-term wealth fund, whose change counts over its holding period. */
        public boolean isPeriodChangeType() {
            return FundType2.LICAI.getFundType().equals(typeCode);
        }
    }
}
