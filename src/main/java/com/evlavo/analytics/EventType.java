/*
 * Lists the three kinds of event that ReportTask sends, each to its own endpoint.
 */
package com.evlavo.analytics;

/**
 * 埋点事件类型。
 */
public enum EventType {
    ACTIVE_INFO,
    PAGE_VIEW_INFO,
    CLICK
}
