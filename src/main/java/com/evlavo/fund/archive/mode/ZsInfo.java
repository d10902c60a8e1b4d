/*
 * Plain holder of an index's name, code and trackType strings.
 */
package com.evlavo.fund.archive.mode;

public class ZsInfo {
    public String name;
    public String code;
    /** 跟踪方式（指数基金的跟踪方法说明） */
    public String trackType;
}
