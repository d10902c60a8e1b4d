package com.evlavo.fund.base.enums;

/**
 * A value with a code and a description; the nested enums are the coded value sets, and
 * NOT_FOUND is what a lookup gives when no value has the code.
 */
public interface RiskLevel2 {

    String getCode();

    String getDescribe();

    RiskLevel2 NOT_FOUND = new RiskLevel2() {
        @Override
        public String getCode() {
            return null;
        }

        @Override
        public String getDescribe() {
            return null;
        }
    };

    /**
     * Customer and product risk levels: "0" the minimum level, then "1" (low) to "5" (high), the
     * code a professional investor is given; "6" the yx (优选) portfolios' own, which the portfolio
     * buy page's launch gives as it gives the other portfolio types' (tzzhTypeCodes). The code
     * index orders the levels.
     */
    enum Level implements RiskLevel2 {
        LT_MIN("0", "最低风险等级"),
        LT_LL("1", "低风险"),
        LT_LM("2", "中低风险"),
        LT_MM("3", "中风险"),
        LT_MH("4", "中高风险"),
        LT_HH("5", "高风险"),
        LT_YX("6", "优选型");

        private final String code;
        private final String desc;

        Level(String code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        @Override
        public String getCode() {
            return code;
        }

        @Override
        public String getDescribe() {
            return desc;
        }

        public int getCodeIndex() {
            return Integer.parseInt(code);
        }
    }

    /**
     * Comment source categories. The code string is what gets sent to the server as the comment
     * type.
     */
    public enum CommentType implements RiskLevel2 {
        COMMENT_TYPE_GM_NEWS("1", "公募资讯评论"),
        COMMENT_TYPE_GM_ARTICAL("2", "公募研报评论"),
        COMMENT_TYPE_SM_FUND("3", "私募基金评论"),
        COMMENT_TYPE_GM_FUND("4", "公募基金评论"),
        COMMENT_TYPE_COMMUNITY("5", "社区"),
        COMMENT_TYPE_ACTIVITY("6", "活动"),
        COMMENT_TYPE_STOCK("7", "私募股权评论"),
        COMMENT_TYPE_FIX("8", "固定收益评论"),
        COMMENT_TYPE_SM_NEWS("9", "私募资讯"),
        COMMENT_TYPE_SM_ARTICAL("10", "私募研报"),
        COMMENT_TYPE_SM_VIDEO("11", "私募视频"),
        COMMENT_TYPE_SM_AUDIO("12", "私募音频"),
        COMMENT_TYPE_SM_MANAGER("13", "私募基金经理"),
        COMMENT_TYPE_SM_COMPANY("14", "私募基金公司"),
        COMMENT_TYPE_SM_QUESTION_DETAIL("15", "私募问答详情"),
        COMMENT_TYPE_SM_CHARACTER_FEEDBACK("16", "私募人物反馈");
        
        CommentType(String code, String describe) {
            this.code = code;
            this.desc = describe;
        }
        
        private String code;
        private String desc;
        
        @Override
        public String getCode() {
            return code;
        }
        
        @Override
        public String getDescribe() {
            return desc;
        }
    }

    /** The CRS tax residence of an individual: "1" only China, "2" only elsewhere, "3" both. */
    enum TaxResidentType implements RiskLevel2 {
        CHINESE("1", "仅为中国税收居民"),
        NON_RESIDENT("2", "仅为非居民"),
        BOTH("3", "既是中国税收居民又是其他国家（地区）税收居民");

        private final String code;
        private final String desc;

        TaxResidentType(String code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        @Override
        public String getCode() {
            return code;
        }

        @Override
        public String getDescribe() {
            return desc;
        }
    }

    /**
     * The kinds of collected content, in the order the collection filter lists them; position 0
     * (empty code) is all kinds. "1" news and "2" articles follow the sourceType values of the news
     * lists; the school and audio codes are taken from the listing order.
     */
    enum InfoType implements RiskLevel2 {
        TYPE_ALL("", "全部"),
        TYPE_NEWS("1", "资讯"),
        TYPE_ARTICAL("2", "研报"),
        TYPE_SCHOOL("3", "学堂"),
        TYPE_AUDIO("4", "音频");

        private final String code;
        private final String desc;

        InfoType(String code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        @Override
        public String getCode() {
            return code;
        }

        @Override
        public String getDescribe() {
            return desc;
        }
    }

    /**
     * A bank card's authentication (鉴权) status, acctIdentifyStat: "1" not authenticated, "2" under
     * way, "3" failed, "4" passed (BindUtils.getAuthStatus reads the same codes).
     */
    enum AuthStatus implements RiskLevel2 {
        Auth_None("1", "未鉴权"),
        Auth_Await("2", "鉴权中"),
        Auth_Fail("3", "鉴权失败"),
        Auth_Success("4", "已鉴权");

        private final String code;
        private final String desc;

        AuthStatus(String code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        @Override
        public String getCode() {
            return code;
        }

        @Override
        public String getDescribe() {
            return desc;
        }
    }

    /** A bank card's payment signing (支付签约) status, paySign: "2" signed (BindUtils.isSignedCard). */
    enum PaySignStatus implements RiskLevel2 {
        SS_SUCCESS("2", "已签约");

        private final String code;
        private final String desc;

        PaySignStatus(String code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        @Override
        public String getCode() {
            return code;
        }

        @Override
        public String getDescribe() {
            return desc;
        }
    }

    /**
     * A public fund's trading state (the fund archive's "jjzt"): "0" open, "1" in its
     * subscription period, "2" set up, "3" failed to set up, "4" trading halted, "5" purchases
     * halted, "6" redemptions halted, "7" rights registration, "8" dividend payment, "9" closed,
     * "a" terminated.
     */
    enum Item implements RiskLevel2 {
        OPEN("0", "正常开放"),
        ISSUE("1", "认购期"),
        SET_UP("2", "发行成功"),
        ISSUE_FAILED("3", "发行失败"),
        HALTED("4", "停止交易"),
        PURCHASE_HALTED("5", "暂停申购"),
        REDEEM_HALTED("6", "暂停赎回"),
        REGISTRATION("7", "权益登记"),
        DIVIDEND("8", "红利发放"),
        CLOSED("9", "基金封闭"),
        TERMINATED("a", "基金终止");

        private final String code;
        private final String desc;

        Item(String code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        @Override
        public String getCode() {
            return code;
        }

        @Override
        public String getDescribe() {
            return desc;
        }
    }

    /** The risk Level with this code ("0".."5"), or null when none has it (the group buy page's lookups). */
    static Level mapToLevel(String code) {
        return com.evlavo.fund.base.enums.mapper.PaySignMapper.parse(Level.values(), code);
    }

    /** The order of a risk level (Level gives its code's number); other values have none, -1. */
    default int getCodeIndex() {
        return -1;
    }

    /** A holding's dividend mode: "0" reinvested, "1" paid in cash. */
    enum DivMode implements RiskLevel2 {
        REINVEST("0", "红利再投资"),
        CASH("1", "现金分红");

        private final String code;
        private final String desc;

        DivMode(String code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        @Override
        public String getCode() {
            return code;
        }

        @Override
        public String getDescribe() {
            return desc;
        }
    }

    /** The occupation codes of the older personal-info page (its JOB_CODES/JOB_NAMES). */
    enum JobStatus implements RiskLevel2 {
        GOVERNMENT("01", "政府部门"),
        EDUCATION("02", "教科文"),
        FINANCE("03", "金融"),
        COMMERCE("04", "商贸"),
        REAL_ESTATE("05", "房地产"),
        MANUFACTURE("06", "制造业"),
        FREELANCE("07", "自由职业"),
        OTHER("08", "其他");

        private final String code;
        private final String desc;

        JobStatus(String code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        @Override
        public String getCode() {
            return code;
        }

        @Override
        public String getDescribe() {
            return desc;
        }
    }

    /** The education codes of the older personal-info page (its EDU_CODES/EDU_NAMES). */
    enum EduStatus implements RiskLevel2 {
        JUNIOR("01", "初中及以下"),
        SENIOR("02", "高中/中专"),
        COLLEGE("03", "大专/本科"),
        MASTER("04", "硕士及以上");

        private final String code;
        private final String desc;

        EduStatus(String code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        @Override
        public String getCode() {
            return code;
        }

        @Override
        public String getDescribe() {
            return desc;
        }
    }
}
