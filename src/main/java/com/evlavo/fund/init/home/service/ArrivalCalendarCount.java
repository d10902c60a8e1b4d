/*
 * Response body carrying the arrival calendar count as a string.
 */
package com.evlavo.fund.init.home.service;

import com.evlavo.fund.net.entity.common.AbsBody;

public class ArrivalCalendarCount extends AbsBody {
    public String arrivalCalendarCount;//	到账日历数量
}
