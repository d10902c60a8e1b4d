package com.evlavo.fund.core.filter;

/**
 * One row of the recommended funds' filter lists: its name and the code the list filters by ("99": all).
 * The three lists are the recommend time (推荐时长), the recent profit shown (最近收益, the last two rows only for
 * money funds) and the fund style (基金风格, {@link com.evlavo.fund.core.constant.FundConstants.StyleType}'s codes).
 */
public interface FundFilterOption {

    String CODE_ALL = "99";

    String getName();

    String getCode();

    enum TimeFilter implements FundFilterOption {
        MONTH("1", "本月推荐"),
        ONE_MONTH("2", "1个月以上"),
        THREE_MONTHS("3", "3个月以上"),
        SIX_MONTHS("4", "6个月以上"),
        ONE_YEAR("5", "1年以上"),
        ALL(CODE_ALL, "全部");

        private final String code;
        private final String name;

        TimeFilter(String code, String name) {
            this.code = code;
            this.name = name;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getCode() {
            return code;
        }

        public static String getCodeByPosition(int position) {
            return codeAt(values(), position);
        }
    }

    enum ProfitFilter implements FundFilterOption {
        WEEK("1", "近1周"),
        MONTH("2", "近1月"),
        THREE_MONTHS("3", "近3月"),
        YEAR("4", "近1年"),
        SINCE_START("5", "成立以来"),
        RECOMMEND("6", "推荐期超额收益"),
        INCOME_PER_10K("1", "万份收益"),
        SEVEN_DAYS("2", "七日年化");

        private final String code;
        private final String name;

        ProfitFilter(String code, String name) {
            this.code = code;
            this.name = name;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getCode() {
            return code;
        }

        /** The row's code; a money fund's list shows the last two rows as its rows 0 and 1, whose codes are 1 and 2 too. */
        public static String getCodeByPosition(int position) {
            return codeAt(values(), position);
        }
    }

    enum StyleFilter implements FundFilterOption {
        QSGZ("1", "趋势跟踪"),
        HYLD("2", "行业轮动"),
        HYJX("3", "行业精选"),
        GGJY("4", "个股交易"),
        GGJX("5", "个股精选"),
        ALL(CODE_ALL, "全部");

        private final String code;
        private final String name;

        StyleFilter(String code, String name) {
            this.code = code;
            this.name = name;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getCode() {
            return code;
        }

        public static String getCodeByPosition(int position) {
            return codeAt(values(), position);
        }
    }

    /** The code of the row at position, "all" when there is none. */
    static String codeAt(FundFilterOption[] options, int position) {
        return position >= 0 && position < options.length ? options[position].getCode() : CODE_ALL;
    }
}
