package com.evlavo.fund.simu.college

/**
 * 课程限制常量
 */
object CollegeLimits {
    /** 最大学习天数 */
    private const val MAX_DAYS = 20
}
