package com.evlavo.fund.simu.college

/**
 * 课程类型常量
 */
object CollegeTypes {
    /** 一级分类 */
    const val TYPE_FIRST = 1

    /** 二级分类 */
    const val TYPE_SECOND = 2
}
