package com.evlavo.fund.core.common;

/**
 * Codes the content server gives a product's category (cpfl) by: a private fund "6" (as the NAV messages
 * and the calendar's products give it) and an equity product "7" (the code its comments go by).
 */
public class FundEnums {

    public enum ProductCategory {
        TYPE_FUND("6"), TYPE_STOCK("7");

        private final String code;

        ProductCategory(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }
}
