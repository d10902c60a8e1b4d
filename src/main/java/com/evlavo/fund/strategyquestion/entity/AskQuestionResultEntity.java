/*
 * Response body that adds a single q_id string, exposed through its getter.
 */
package com.evlavo.fund.strategyquestion.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

public class AskQuestionResultEntity extends AbsNormalBody {
    String q_id;

    public String getQ_id() {
        return q_id;
    }
}
