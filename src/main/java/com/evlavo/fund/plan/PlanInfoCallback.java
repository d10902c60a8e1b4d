/*
 * Callback interface that receives an UpPlanInfo model through onPlanInfo.
 */
package com.evlavo.fund.plan;

import com.evlavo.fund.plan.model.UpPlanInfo;

public interface PlanInfoCallback {
    void onPlanInfo(UpPlanInfo model);
}
