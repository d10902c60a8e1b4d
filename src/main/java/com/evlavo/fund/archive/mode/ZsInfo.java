package com.evlavo.fund.archive.mode;

/**
 * Name and code pair, both kept as strings.
 */
public class ZsInfo {
    public String name;
    public String code;
}
