/*
 * A response body with two lists. The public alreadyPortfolioList holds CustomHoldEntity items
 * that carry only a cpId, and the private holdList holds HoldEntity items read through
 * getHoldList. HoldEntity exposes its three strings through getters only, and productFeature and
 * hasBalance have no setter here.
 */
package com.evlavo.fund.optional.entity;

import com.evlavo.fund.net.entity.common.AbsBody;

import java.util.List;

public class HasRobotHoldEntity extends AbsBody {
    public List<CustomHoldEntity>      alreadyPortfolioList;

    private List<HoldEntity> holdList;

    public static class HoldEntity {
        private String protocolType;
        private String productFeature;
        private String hasBalance;

        public HoldEntity(String protocolType) {
            this.protocolType = protocolType;
        }

        public String getProtocolType() {
            return protocolType;
        }

        public String getProductFeature() {
            return productFeature;
        }

        public String getHasBalance() {
            return hasBalance;
        }
    }

    public List<HoldEntity> getHoldList() {
        return holdList;
    }

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing
     * HasRobotHoldEntity, and creating one outside it needs outer.new.
     */
    public class CustomHoldEntity {
        public String cpId;
    }
}
