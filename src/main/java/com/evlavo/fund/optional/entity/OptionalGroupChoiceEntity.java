/*
 * A response body listing group choices. Each sub-entity holds display strings and a protocolType
 * set once by its constructor, plus a hasBuy flag that only setHasBuy changes. Only a getter
 * exposes the list, so callers cannot replace it through this class.
 */
package com.evlavo.fund.optional.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class OptionalGroupChoiceEntity extends AbsNormalBody {
    /**
     * This stays null when never filled, since no initializer or setter assigns it here.
     */
    private List<OptionalGroupChoiceSubEntity> dataList;

    public List<OptionalGroupChoiceSubEntity> getDataList() {
        return dataList;
    }

    public static class OptionalGroupChoiceSubEntity {
        /**
         * The fields are package-private, so other classes in this package can read and write them
         * directly, bypassing the getters.
         */
        String  name;

        String  recommendReason;

        String  investCount;

        String  urlLink;

        String  protocolType;

        /**
         * The constructor leaves this at Java's default of false, so an entity counts as not
         * bought until setHasBuy(true) is called.
         */
        boolean hasBuy;

        public OptionalGroupChoiceSubEntity(String name, String recommendReason, String investCount, String urlLink,
                                            String protocolType) {
            this.name = name;
            this.recommendReason = recommendReason;
            this.investCount = investCount;
            this.urlLink = urlLink;
            this.protocolType = protocolType;
        }

        public String getProtocolType() {
            return protocolType;
        }

        public String getName() {
            return name;
        }

        public String getRecommendReason() {
            return recommendReason;
        }

        public String getInvestCount() {
            return investCount;
        }

        public String getUrlLink() {
            return urlLink;
        }

        public boolean isHasBuy() {
            return hasBuy;
        }

        public void setHasBuy(boolean hasBuy) {
            this.hasBuy = hasBuy;
        }
    }
}
