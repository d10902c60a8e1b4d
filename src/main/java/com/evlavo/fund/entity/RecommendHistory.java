/*
 * One history entry with text fields, a checked flag and a CompDetail list.
 */
package com.evlavo.fund.entity;

import java.util.List;

public class RecommendHistory {

    public String zhDate;

    public String tssm;

    public String compDesc;

    public boolean isChecked;

    /**
     * Transient, so serialisers that honour the keyword skip both expand flags, which start false.
     */
    public transient boolean expandGroup;

    public transient boolean expandDesc;

    public List<CompDetail> compDetailList;

}
