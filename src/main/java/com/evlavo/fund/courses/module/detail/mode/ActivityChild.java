/*
 * Sub-activity entry with nullable id, code, name, state, award label and condition list; @Keep
 * stops shrinkers from removing or renaming it.
 */
package com.evlavo.fund.courses.module.detail.mode;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.util.List;

@Keep
public class ActivityChild {
    @Nullable
    public String activityChildId;
    @Nullable
    public String activityChildCode;
    @Nullable
    public String activityChildName;
    @Nullable
    public String processState;
    @Nullable
    public String awardShowName;
    @Nullable
    public List<ActivityCondition> activityConditionList;

    /**
     * Transient, so Java serialization and any serializer that honours the modifier leave it out.
     */
    public transient String code;
}
