/*
 * Models a response body, extending AbsBody, that carries a total execution count and a list of
 * per-execution entries, each of which can report whether its purchase succeeded.
 */
package com.evlavo.fund.entity

import com.evlavo.fund.net.entity.common.AbsBody
import com.evlavo.lib.utils.StringUtils

data class FixedStopProfitRecord(
        /*总执行次数*/
        var totalCount: String? = null,
        /*具体执行记录*/
        var scheRecords: List<ScheRecord>? = null
) : AbsBody() {


    /**
     * One execution entry, in which every field is a nullable String, so amounts and dates must be
     * parsed before any arithmetic.
     */
    data class ScheRecord(
            /*交易时间*/
            var tradeDt: String? = null,
            /*定投金额*/
            var scheAmt: String? = null,
            /*交易状态*/
            var tradeStat: String? = null,
            /*交易状态显示*/
            var tradeStatDesc: String? = null,
            //浮动次数
            val floatTimes: String? = null
    ) {


        /**
         * 是否已经买入成功
         */
        fun tradeSuccess(): Boolean {
            // Only the status code "2" counts as a successful buy, and any other tradeStat value
            // returns false.
            return StringUtils.isEqual("2", tradeStat)
        }


    }
}
