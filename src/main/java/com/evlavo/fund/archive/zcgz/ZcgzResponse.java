/*
 * Response body whose fields are all nullable strings: date lists and chart data for the fund and
 * heavy series, plus time, quarterDates and zf. @Keep stops code shrinking from removing or
 * renaming these fields.
 */
package com.evlavo.fund.archive.zcgz;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

@Keep
public class ZcgzResponse extends AbsNormalBody {
    @Nullable
    public String dateList;
    @Nullable
    public String fundDailyIncrease;
    @Nullable
    public String fundChart;
    @Nullable
    public String time;
    @Nullable
    public String heavyDailyIncrease;
    @Nullable
    public String heavyChart;
    @Nullable
    public String quarterDates;
    @Nullable
    public String zf;
}
