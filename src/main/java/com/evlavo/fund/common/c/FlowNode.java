/*
 * Contract for one flow step: an id and an action.
 */
package com.evlavo.fund.common.c;

public interface FlowNode{
    int getNodeId() ;

    void execute();
}
