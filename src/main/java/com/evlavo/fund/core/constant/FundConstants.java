package com.evlavo.fund.core.constant;

/**
 * Fund constants of the recommendation lists: a recommended fund's investment style (its style code), in the
 * order and with the names of the style filter (趋势跟踪 1 ... 个股精选 5).
 */
public class FundConstants {

    public enum StyleType {
        QSGZ("1", "趋势跟踪"),
        HYLD("2", "行业轮动"),
        HYJX("3", "行业精选"),
        GGJY("4", "个股交易"),
        GGJX("5", "个股精选");

        private final String code;
        private final String desc;

        StyleType(String code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public String getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        /** The style's name, or the code itself when it is no known style code. */
        public static String getDescByCode(String code) {
            for (StyleType type : values()) {
                if (type.code.equals(code)) {
                    return type.desc;
                }
            }
            return code;
        }
    }
}
