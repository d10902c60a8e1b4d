package com.evlavo.fund.archive.mode;

/**
 * 重仓持有项
 */
public class HeavyHoldItem {

    /**
     * Every field is kept as a raw string.
     */
    public String dm;
    public String mc;
    public String rq;
    public String jsqcz;
    public String zb;
    public String zf;

}
