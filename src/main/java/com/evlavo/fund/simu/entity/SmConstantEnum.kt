/*
 * Gathers the fixed code and description pairs for fund product categories, screening filters,
 * rankings and tags, plus the color tables tied to the product categories. Every nested enum takes
 * a code and a text in its constructor and returns them unchanged through the getCode and
 * getDescribe overrides of RiskLevel2, so callers can handle all of them through that one type.
 * Product category codes link three places: SmConfigProdType names a top-level category,
 * SmConfigProdTypeColors gives its color under the same code, and the companion's CHILD_COLORS
 * gives the colors of its subcategories under that code again. Codes are plain strings compared as
 * text, and each code has meaning only inside its own enum.
 */
package com.evlavo.fund.simu.entity

import com.evlavo.fund.base.enums.RiskLevel2

/**
 * Declares no abstract members and only acts as a namespace, so the enums and CHILD_COLORS are
 * reached as SmConstantEnum.X.
 */
interface SmConstantEnum {

    /**
     * 产品一级初始化颜色
     */
    enum class SmConfigProdTypeColors(private val code: String, private val desc: String) : RiskLevel2 {
        /**
         * Codes match SmConfigProdType one for one and in the same order, so a category's color is
         * found by its code; for example, code 8 is TYPE_MARKET there and TYPE_MARKET_COLOR here.
         */
        TYPE_FUND_COLOR("1", "#994d4e"),
        TYPE_FIXED_COLOR("2", "#474967"),
        TYPE_STOCK_COLOR("4", "#747597"),
        TYPE_MARKET_COLOR("8", "#9a805b"),
        TYPE_QIHUO_COLOR("3", "#66748d"),
        TYPE_MIX_COLOR("9", "#576081"),
        TYPE_OTHER_COLOR("5", "#dadada");

        override fun getCode(): String {
            return code
        }

        override fun getDescribe(): String {
            return desc
        }
    }

    /**
     * 产品一级分类
     */
    enum class SmConfigProdType(private val code: String, private val desc: String) : RiskLevel2 {
        /**
         * Declaration order (1, 2, 4, 8, 3, 9, 5) is the order values() returns and the key order
         * of CHILD_COLORS, and it is not sorted by code.
         */
        TYPE_FUND("1", "股票型"),
        TYPE_FIXED("2", "类固收"),
        TYPE_STOCK("4", "股权型"),
        TYPE_MARKET("8", "市场中性"),
        TYPE_QIHUO("3", "管理期货"),
        TYPE_MIX("9", "复合策略"),
        TYPE_OTHER("5", "其它");

        override fun getCode(): String {
            return code
        }

        override fun getDescribe(): String {
            return desc
        }
    }

    /**
     * 股票型
     */
    enum class SmConfigProdChildTypeFund(private val code: String, private val desc: String) : RiskLevel2 {
        /**
         * Each subcategory code is the parent code followed by two digits, so parent 1 gives 101
         * to 104; the four entries match the four colors in CHILD1_COLORS.
         */
        TYPE_CN_FUND("101", "中国股票"),
        TYPE_HK_FUND("102", "香港股票"),
        TYPE_US_FUND("103", "美国股票"),
        TYPE_OTHER_FUND("104", "其它");

        override fun getCode(): String {
            return code
        }

        override fun getDescribe(): String {
            return desc
        }
    }

    /**
     * 类固收
     */
    enum class SmConfigProdChildTypeFixed(private val code: String, private val desc: String) : RiskLevel2 {
        /**
         * Declared out of code order (201, 204, 203, 202, 205), and values() follows this order,
         * so sort by code where numeric order is needed; the five entries match the five colors in
         * CHILD2_COLORS.
         */
        TYPE_CN_FIXED("201", "中国债券"),
        TYPE_CN_HUOBI("204", "中国货币市场产品"),
        TYPE_UNSTANDAR_FIXED("203", "非标产品"),
        TYPE_HIGH_FIXED("202", "海外高收益债"),
        TYPE_OTHEr_FIXED("205", "其他");

        override fun getCode(): String {
            return code
        }

        override fun getDescribe(): String {
            return desc
        }
    }

    /**
     * 股权型
     */
    enum class SmConfigProdChildTypeStock(private val code: String, private val desc: String) : RiskLevel2 {
        /**
         * Parent code 4, with two entries to match the two colors in CHILD4_COLORS.
         */
        TYPE_CN_STOCK("401", "中国股权"),
        TYPE_OTHER_STOCK("402", "其它");

        override fun getCode(): String {
            return code
        }

        override fun getDescribe(): String {
            return desc
        }
    }


    /**
     * 市场中性
     */
    enum class SmConfigProdChildTypeMARKET(private val code: String, private val desc: String) : RiskLevel2 {
        /**
         * Parent code 8 has a single subcategory, and CHILD8_COLORS holds a single color, the same
         * value as TYPE_MARKET_COLOR.
         */
        TYPE_ZX("801", "市场中性");

        override fun getCode(): String {
            return code
        }

        override fun getDescribe(): String {
            return desc
        }
    }

    /**
     * CTA策略
     */
    enum class SmConfigProdChildTypeCTA(private val code: String, private val desc: String) : RiskLevel2 {
        /**
         * The single subcategory 301 of parent code 3 has the same text as TYPE_QIHUO, and
         * CHILD3_COLORS likewise repeats the value of TYPE_QIHUO_COLOR.
         */
        TYPE_CTA("301", "管理期货");

        override fun getCode(): String {
            return code
        }

        override fun getDescribe(): String {
            return desc
        }
    }

    /**
     * 多策略
     */
    enum class SmConfigProdChildTypeDc(private val code: String, private val desc: String) : RiskLevel2 {
        /**
         * Parent code 9, with five entries to match the five colors in CHILD9_COLORS.
         */
        TYPE_DKC("901", "多空仓"),
        TYPE_DCL("902", "多策略"),
        TYPE_TL("903", "套利"),
        TYPE_HG("904", "宏观对冲"),
        TYPE_OTHER("905", "其它");

        override fun getCode(): String {
            return code
        }

        override fun getDescribe(): String {
            return desc
        }
    }

    /**
     * 其它
     */
    enum class SmConfigProdChildTypeQT(private val code: String, private val desc: String) : RiskLevel2 {
        /**
         * Parent code 5, declared with 502 before 501; TYPE_HG and TYPE_ZX reuse names from other
         * enums with unrelated codes, so qualify them by the enum.
         */
        TYPE_HG("502", "结构化产品"),
        TYPE_ZX("501", "FOF"),
        TYPE_OTHER("503", "其它");

        override fun getCode(): String {
            return code
        }

        override fun getDescribe(): String {
            return desc
        }
    }

    /**
     * 策略类型
     */
    enum class SM_STRATEGY_TYPE(private val code: String, private val desc: String) : RiskLevel2 {
        /**
         * Strategy codes form a scheme separate from product category codes: 8 here is 管理期货 while
         * 8 in SmConfigProdType is 市场中性. The letter codes b, d, Z and c are compared
         * case-sensitively.
         */
        STRATEGY_ALL("", "不限"),
        STRATEGY_GUPIAO("1", "股票型"),
        STRATEGY_QIHUO("8", "管理期货"),
        STRATEGY_MARKET("5", "市场中性"),
        STRATEGY_TAOLI("7", "套利型"),
        STRATEGY_FIXED("6", "定向增发"),
        STRATEGY_NULL("b", "多空仓型"),
        STRATEGY_MUTILP("d", "多策略"),
        STRATEGY_CURRENCY("3", "货币型"),
        STRATEGY_ZHAIQU("2", "债券型"),
        STRATEGY_GREAT("4", "宏观策略"),
        STRATEGY_GROUP("Z", "组合型"),
        STRATEGY_OTHER("c", "其他");

        override fun getCode(): String {
            return code
        }

        override fun getDescribe(): String {
            return desc
        }
    }

    /**
     * 区域
     */
    enum class SM_AREA_TYPE(private val code: String, private val desc: String) : RiskLevel2 {
        AREA_ALL("", "不限"),
        /**
         * City codes equal their descriptions, so getCode and getDescribe return the same text.
         */
        AREA_SH("上海", "上海"),
        AREA_BJ("北京", "北京"),
        AREA_GZ("广州", "广州"),
        AREA_SZ("深圳", "深圳"),
        STRATEGY_OTHER("其他", "其他");

        override fun getCode(): String {
            return code
        }

        override fun getDescribe(): String {
            return desc
        }
    }

    /**
     * 筛选-收益率排名
     */
    enum class SM_REWARD_TYPE(private val code: String, private val desc: String) : RiskLevel2 {
        /**
         * Entry names do not follow the codes: zhpf belongs to REWARD_AVG, while REWARD_ZHPF
         * carries jgnlpf. Match on getCode() or the description, not on the constant name.
         */
        REWARD_AVG("zhpf", "好买评分"),
        REWARD_ZHPF("jgnlpf", "创收益能力"),
        REWARD_CSY("cyjypf", "从业经验值"),
        REWARD_CYJL("fynlpf", "抗风险能力"),
        REWARD_KFX("yjwdxpf", "业绩稳定性"),
        REWARD_FXSY("glgmpf", "管理规模"),
        REWARD_YJWD("cypjhb", "年均回报");

        override fun getCode(): String {
            return code
        }

        override fun getDescribe(): String {
            return desc
        }
    }

    /**
     * 筛选-成立年限
     */
    enum class SM_YEAR_TYPE(private val code: String, private val desc: String) : RiskLevel2 {
        /**
         * Each code packs a lower and an upper bound as lower-upper, with the word null for an
         * open side. For example, 10-null is ten years or more with no cap, null-3 is below three,
         * and null-null sets no limit.
         */
        YEAR_ALL("null-null", "不限"),
        YEAR_HIGH_20("20-null", "20年以上"),
        YEAR_HIGH_10("10-null", "10年以上"),
        YEAR_HIGH_5("5-null", "5年以上"),
        YEAR_HIGH_3("3-null", "3年以上"),
        YEAR_LOW_3("null-3", "3年以下");

        override fun getCode(): String {
            return code
        }

        override fun getDescribe(): String {
            return desc
        }
    }

    /**
     * 筛选-产品个数
     */
    enum class SM_NUMBER_TYPE(private val code: String, private val desc: String) : RiskLevel2 {
        /**
         * Uses the same lower-upper layout as SM_YEAR_TYPE, counted in products; for example,
         * 50-null means 50 or more.
         */
        NUMBER_ALL("null-null", "不限"),
        NUMBER_HIGH_100("100-null", "100支以上"),
        NUMBER_HIGH_50("50-null", "50支以上"),
        NUMBER_HIGH_30("30-null", "30支以上"),
        NUMBER_HIGH_10("10-null", "10支以上"),
        NUMBER_LOW_10("null-10", "10支以下");

        override fun getCode(): String {
            return code
        }

        override fun getDescribe(): String {
            return desc
        }
    }

    /**
     * 收藏类型
     */
    enum class COLLECTION_TYPE(private val code: String, private val desc: String) : RiskLevel2 {
        /**
         * Codes jump from 2 to 4, so they are not consecutive numbers.
         */
        TYPE_ALL("", "全部"),
        TYPE_NEWS("1", "资讯"),
        TYPE_ARTICAL("2", "研报"),
        TYPE_SCHOOL("4", "商学院"),
        TYPE_VIDEO("5", "视频"),
        TYPE_AUDIO("6", "音频");

        override fun getCode(): String {
            return code
        }

        override fun getDescribe(): String {
            return desc
        }
    }


    /**
     * 榜单类型
     */
    enum class RANK_LIST_AREAR(private val code: String, private val desc: String) : RiskLevel2 {
        /**
         * Each code names a return period, and the year-to-date entry is declared first, ahead of
         * the one-month entry.
         */
        TYPE_YEARS("hbjn", "今年以来"),
        TYPE_1M("hb1y", "近一月"),
        TYPE_3M("hb3y", "近三月"),
        TYPE_6M("hb6y", "近六月"),
        TYPE_1Y("hb1n", "近一年"),
        TYPE_3Y("hb3n", "近三年");

        override fun getCode(): String {
            return code
        }

        override fun getDescribe(): String {
            return desc
        }
    }

    /**
     * 是否有代销产品，阳光私募
     */
    enum class SM_SELL_TYPE(private val code: String, private val desc: String) : RiskLevel2 {
        /**
         * Uses the same codes 0 and 1 as SM_PROD_SELL_TYPE and differs only in the text for 1; the
         * two are separate enum types, so their constants never compare equal.
         */
        SELL_ALL("0", "不限"),
        SELL_YES("1", "有代销产品");

        override fun getCode(): String {
            return code
        }

        override fun getDescribe(): String {
            return desc
        }
    }

    /**
     * 是否代销
     * 产品筛选数据
     */
    enum class SM_PROD_SELL_TYPE(private val code: String, private val desc: String) : RiskLevel2 {
        SELL_ALL("0", "不限"),
        SELL_YES("1", "代销");

        override fun getCode(): String {
            return code
        }

        override fun getDescribe(): String {
            return desc
        }
    }

    /**
     * 是否旗舰私募筛选
     */
    enum class SM_QJ_TYPE(private val code: String, private val desc: String) : RiskLevel2 {
        QJ_ALL("0", "不限"),
        QJ_YES("1", "旗舰");

        override fun getCode(): String {
            return code
        }

        override fun getDescribe(): String {
            return desc
        }
    }

    /**
     * 是否评价五星级
     */
    enum class SM_PJ_TYPE(private val code: String, private val desc: String) : RiskLevel2 {
        /**
         * 0 is the no-limit choice, and 1 to 3 select the five-star rating over five, three and
         * one years, in that order.
         */
        PJ_ALL("0", "不限"),
        PJ_5YEAR("1", "五年期五星级"),
        PJ_3YEAR("2", "三年期五星级"),
        PJ_1YEAR("3", "一年期五星级");

        override fun getCode(): String {
            return code
        }

        override fun getDescribe(): String {
            return desc
        }
    }

    /**
     * 基金经理从业时间
     */
    enum class SM_MANAGER_YEAR_TYPE(private val code: String, private val desc: String) : RiskLevel2 {
        /**
         * Same lower-upper layout as SM_YEAR_TYPE, but both ends are numeric in every entry; the
         * top range uses 9999 as its upper end instead of null.
         */
        YEAR_TYPE1("1-2", "1-2年"),
        YEAR_TYPE2("2-3", "2-3年"),
        YEAR_TYPE3("3-5", "3-5年"),
        YEAR_TYPE4("5-9999", "5年及以上");


        override fun getCode(): String {
            return code
        }

        override fun getDescribe(): String {
            return desc
        }
    }

    /**
     * 产品筛选-管理规模
     * 1:50亿以上 2：20亿以上 3：10亿以上 4：1亿以上 5：1亿以下
     */
    enum class SM_SCALE_TYPE(private val code: String, private val desc: String) : RiskLevel2 {
        /**
         * Code 0 is added before the five codes listed above as the no-limit choice.
         */
        SCALE_ALL("0", "不限"),
        SCALE_HEIGHT_50("1", "50亿以上"),
        SCALE_HEIGHT_20("2", "20亿以上"),
        SCALE_HEIGHT_10("3", "10亿以上"),
        SCALE_HEIGHT_1("4", "1亿以上"),
        SCALE_HEIGHT_BELOW1("5", "1亿以下");

        override fun getCode(): String {
            return code
        }

        override fun getDescribe(): String {
            return desc
        }
    }

    /**
     * 私募标签
     */
    enum class SM_CHARACTER_TAB(private val code: String, private val codeDes: String)
        : RiskLevel2 {
        /**
         * The text is held in codeDes rather than desc, and getDescribe returns it in the same
         * way.
         */
        TYPE_ALL("0", "全部"),
        TYPE_SM_ELITE("1", "私募精英"),
        TYPE_VENTURE_HEADER("2", "创投大佬"),
        TYPE_BUSS_LEADER("3", "商界领袖"),
        TYPE_CHIEF_IDEA("4", "宏观首席");

        override fun getCode(): String {
            return code
        }

        override fun getDescribe(): String {
            return codeDes
        }
    }

    /**
     * Codes 1, 4 and 6 reuse digits from SmConfigProdType with different meanings (1 is 股票型 there
     * and 固收 here), so never look up one enum's code in another.
     */
    enum class SMProductType(private val code: String, private val desc: String) : RiskLevel2 {
        TYPE_FIXED("1", "固收"),
        TYPE_FUND("4", "阳光私募"),
        TYPE_STOCK("6", "股权");

        override fun getCode(): String {
            return code
        }

        override fun getDescribe(): String {
            return desc
        }

    }


    /**
     * Reached as SmConstantEnum.CHILD_COLORS; the per-category arrays stay private and are exposed
     * only through that map.
     */
    companion object {
        /**
         * 各一级分类下的子分类颜色
         */
        private val CHILD1_COLORS = arrayOf("#a95c5d", "#b86e6f", "#c17e7f", "#cd9091")

        private val CHILD2_COLORS = arrayOf("#5f6281", "#6a6d96", "#7c7fa6", "#8b8daf", "#c5c6d7")

        private val CHILD4_COLORS = arrayOf("#a0a1d1", "#bebed9")

        private val CHILD8_COLORS = arrayOf("#9a805b")

        private val CHILD3_COLORS = arrayOf("#66748d")

        private val CHILD9_COLORS = arrayOf("#677093", "#7b85a8", "#8993b7", "#919abc", "#99a1be")

        private val CHILD5_COLORS = arrayOf("#dbdbdb", "#e6e6e6", "#f2f2f2")

        /**
         * Keyed by top-level category code in SmConfigProdType order, and linkedMapOf keeps that
         * insertion order when iterating. Each array holds one color per subcategory of that code;
         * for example, key 9 gives five colors for codes 901 to 905. The map is typed read-only,
         * but the arrays are single shared instances, so writing an element changes it for every
         * reader. A code that is not a key makes get return null.
         */
        val CHILD_COLORS: Map<String, Array<String>> = linkedMapOf<String, Array<String>>(
                "1" to CHILD1_COLORS,
                "2" to CHILD2_COLORS,
                "4" to CHILD4_COLORS,
                "8" to CHILD8_COLORS,
                "3" to CHILD3_COLORS,
                "9" to CHILD9_COLORS,
                "5" to CHILD5_COLORS
        )
    }

}
