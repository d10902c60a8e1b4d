/*
 * Groups a text description with a list of RecommendHoldCategory entries and has no behaviour.
 */
package com.evlavo.fund.entity;

import java.util.List;

public class RecommendGroupInfo {

    public String compDesc;

    public List<RecommendHoldCategory> zcList;
}
