/*
 * Receives each node when the flow attaches a callback to it.
 */
package com.evlavo.fund.common.c;

/**
 * 生命周期接口
 *
 */
public interface NodeHost {
    void bind(FlowNode workNode);
}
