package com.evlavo.fund.base.enums.mapper;

import com.evlavo.fund.base.enums.RiskLevel2;

/**
 * Looks up coded values (RiskLevel2) by their code.
 */
public class PaySignMapper {

    /** The value among values whose code equals code, else RiskLevel2.NOT_FOUND. */
    public static RiskLevel2 fromCode(RiskLevel2[] values, String code) {
        if (values != null && code != null) {
            for (RiskLevel2 value : values) {
                if (code.equals(value.getCode())) {
                    return value;
                }
            }
        }
        return RiskLevel2.NOT_FOUND;
    }

    /** fromCode under the risk page's name. */
    public static RiskLevel2 fromValues(RiskLevel2[] values, String code) {
        return fromCode(values, code);
    }

    /** Whether a lookup found no level: the customer has not been evaluated. */
    public static boolean isNotEvaluated(RiskLevel2 level) {
        return level == null || level == RiskLevel2.NOT_FOUND;
    }

    /** The value among values (one enum's values()) whose code equals code, else null. */
    public static <T extends RiskLevel2> T parse(T[] values, String code) {
        if (values != null && code != null) {
            for (T value : values) {
                if (code.equals(value.getCode())) {
                    return value;
                }
            }
        }
        return null;
    }

    /** The description of the value among values whose code equals code; null when none has it. */
    public static String getNameByCode(RiskLevel2[] values, String code) {
        return fromCode(values, code).getDescribe();
    }

    /** The description of the value among values whose code equals code, "--" when none has it. */
    public static String labelOf(RiskLevel2[] values, String code) {
        String label = getNameByCode(values, code);
        return label == null ? "--" : label;
    }
}
