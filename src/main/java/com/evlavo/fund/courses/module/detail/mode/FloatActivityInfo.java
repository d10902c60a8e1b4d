/*
 * Response body that describes an activity. It holds nullable code, name, id, description, link,
 * class, status and a list of ActivityChild entries. The start and end dates are kept as raw
 * strings with no parsing done here.
 */
package com.evlavo.fund.courses.module.detail.mode;

import androidx.annotation.Nullable;

import com.evlavo.fund.net.entity.common.AbsBody;

import java.util.List;

public class FloatActivityInfo extends AbsBody {
    /**
     * 活动编号
     */
    @Nullable
    public String activityCode;
    /**
     * 活动名称
     */
    @Nullable
    public String activityName;
    @Nullable
    public String activityId;
    @Nullable
    public String activityDesc;
    /**
     * 子活动列表
     */
    @Nullable
    public List<ActivityChild> activityChildList;
    /**
     * 活动链接
     */
    @Nullable
    public String activityUrl;
    @Nullable
    public String activityClass;
    @Nullable
    public String activityClassDesc;
    @Nullable
    public String activityStatus;
    /**
     * 活动状态描述
     */
    @Nullable
    public String activityStatusDesc;
    /**
     * 开始时间
     */
    @Nullable
    public String startDate;
    @Nullable
    public String endDate;
}
