/*
 * Converts optional and favorite fund entries into NetWorthBean objects and extracts fund-code
 * sets from lists. All functions are extensions declared inside the object, so callers import them
 * from NetWorthMapper or call them within with(NetWorthMapper).
 */
package com.evlavo.fund.util

import com.evlavo.fund.base.entity.NetWorthBean
import com.evlavo.fund.common.entity.OptionalEntity
import com.evlavo.fund.common.entity.UserfavoriteModel

/**
 * 基金数据映射扩展函数
 * 统一处理不同数据源之间的转换
 */
object NetWorthMapper {

    /** OptionalEntity 转换为 NetWorthBean */
    fun OptionalEntity.toNetWorthBean(): NetWorthBean =
        NetWorthBean().also { bean ->
            bean.jjdm = jjdm
            bean.jjmc = jjmc
            // XuanTime is the current time in milliseconds as a string, read separately for each
            // item, so beans in one batch may carry slightly different values.
            bean.setXuanTime(System.currentTimeMillis().toString())
        }

    /** List<OptionalEntity> 批量转换为 List<NetWorthBean> */
    fun List<OptionalEntity>.toNetWorthBeans(): List<NetWorthBean> =
        map { it.toNetWorthBean() }

    /** UserfavoriteModel.UserFavoriteData 转换为 NetWorthBean */
    fun List<UserfavoriteModel.UserFavoriteData>.toNetWorthBeansFromFavorites(): List<NetWorthBean> =
        map { favorite ->
            NetWorthBean().also { bean ->
                bean.jjdm = favorite.jjdm
                // Favorites copy jjjc, not jjmc, into the bean's jjmc.
                bean.jjmc = favorite.jjjc
                bean.setXuanTime(System.currentTimeMillis().toString())
            }
        }

    /** 提取基金代码集合 */
    fun List<OptionalEntity>.getFundCodes(): Set<String> =
        map { it.jjdm }.toSet()

    /** 从 NetWorthBean 列表中提取基金代码集合 */
    fun List<NetWorthBean>.getFundCodesFromBeans(): Set<String> =
        map { it.jjdm }.toSet()

    /** 从 UserFavoriteData 列表中提取基金代码集合 */
    fun List<UserfavoriteModel.UserFavoriteData>.getFundCodesFromFavorites(): Set<String> =
        map { it.jjdm }.toSet()
}
