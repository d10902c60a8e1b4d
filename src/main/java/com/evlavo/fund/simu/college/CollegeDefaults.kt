package com.evlavo.fund.simu.college

/**
 * 默认值常量
 */
object CollegeDefaults {
    /** 学习等级默认值 */
    const val DEFAULT_LEVEL = 1
}
