/*
 * Wraps a single public content string, with no behaviour or checks.
 */
package com.evlavo.fund.entity;

public class RecommendNewOptions {
    /** 内容 */
    public String content;
}
