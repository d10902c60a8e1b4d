/*
 * Response body that carries only a nullable receiveStatus string.
 */
package com.evlavo.fund.courses.module.detail.mode;

import androidx.annotation.Nullable;

import com.evlavo.fund.net.entity.common.AbsBody;

public class ActivityAwardResponse extends AbsBody {

    @Nullable
    public String receiveStatus;
}
