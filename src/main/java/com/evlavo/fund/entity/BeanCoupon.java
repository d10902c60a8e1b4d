/*
 * Wraps a list of coupon entries, each with an id, a name, a denomination, risk and usage text,
 * buy and direct links, and a draw status. Everything is Serializable, so the whole object graph
 * can go through Java serialization.
 */
package com.evlavo.fund.entity;

import java.io.Serializable;
import java.util.List;

public class BeanCoupon implements Serializable{


    private List<CouponInfo> list;

    public List<CouponInfo> getList() {
        return list;
    }

    public static class CouponInfo implements Serializable {

        private String couponId;
        private String name;
        private String denomination;
        private String riskDescription;
        private String usingDescription;
        private String buyUrl;
        /**
         * Defaults to false, and no setter exists, so no code in this class changes it after
         * construction.
         */
        private boolean drawStatus;
        private String directUrl;

        public String getBuyUrl() {
            return buyUrl;
        }

        public String getCouponId() {
            return couponId;
        }

        public String getDenomination() {
            return denomination;
        }

        public String getDirectUrl() {
            return directUrl;
        }

        public String getName() {
            return name;
        }

        public String getRiskDescription() {
            return riskDescription;
        }

        public String getUsingDescription() {
            return usingDescription;
        }

        public boolean isDrawStatus() {
            return drawStatus;
        }
    }
}
