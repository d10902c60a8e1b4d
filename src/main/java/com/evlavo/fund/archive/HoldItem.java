package com.evlavo.fund.archive;

/**
 * One heavy holding of the fund (a stock): name, code, weight, change and the NAV-change figure,
 * as the details page's holdings module hands them to StockValueLoader, which writes the stock's
 * newest change back into it.
 */
public class HoldItem {
    private String mc;
    private String dm;
    private String zb;
    private String zf;
    private String jsqcz;

    public HoldItem(String mc, String dm, String zb, String zf, String jsqcz) {
        this.mc = mc;
        this.dm = dm;
        this.zb = zb;
        this.zf = zf;
        this.jsqcz = jsqcz;
    }

    public String getMc() {
        return mc;
    }

    public String getDm() {
        return dm;
    }

    /** 股票代码（即 dm），按它向行情取最新涨幅 */
    public String getCode() {
        return dm;
    }

    public String getZb() {
        return zb;
    }

    public String getZf() {
        return zf;
    }

    /** 行情返回的最新涨幅 */
    public void setValuation(String valuation) {
        this.zf = valuation;
    }

    public String getJsqcz() {
        return jsqcz;
    }
}
