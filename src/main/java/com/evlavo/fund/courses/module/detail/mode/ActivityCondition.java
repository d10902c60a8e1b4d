package com.evlavo.fund.courses.module.detail.mode;

import androidx.annotation.Keep;

/** One condition of a course activity's child task, as the activity info lists them (its fields are read by no page). */
@Keep
public class ActivityCondition {
}
