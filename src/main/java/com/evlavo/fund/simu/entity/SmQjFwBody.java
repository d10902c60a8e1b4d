package com.evlavo.fund.simu.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

/**
 * A private fund's return range over the chosen period (SIMU_V728_SIMUQJSYFW): its range value, the peers' average and its rank, the notes, and the monthly returns.
 */
public class SmQjFwBody extends AbsNormalBody {
    private String ydhbjz;
    private String tlpjydhbjz;
    private String tlpm;
    private String hmjdText;
    private String hmjdText1;
    private String jbPercent;
    private List<Item> dataArray;

    public String getYdhbjz() {
        return ydhbjz;
    }

    public String getTlpjydhbjz() {
        return tlpjydhbjz;
    }

    public String getTlpm() {
        return tlpm;
    }

    public String getHmjdText() {
        return hmjdText;
    }

    public String getHmjdText1() {
        return hmjdText1;
    }

    public String getJbPercent() {
        return jbPercent;
    }

    public List<Item> getDataArray() {
        return dataArray;
    }

    /** One month's return. */
    public static class Item {
        private String ydhbDate;
        private String ydhb;

        public String getYdhbDate() {
            return ydhbDate;
        }

        public String getYdhb() {
            return ydhb;
        }
    }
}
