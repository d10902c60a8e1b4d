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
    private List<FwItem> dataArray;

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

    public List<FwItem> getDataArray() {
        return dataArray;
    }

    /**
     * One return interval (syqj, such as the last year): the quartile (1 best to 4) that this
     * fund's and its category average's interval return fall in, and the third of that quartile
     * (1 to 3) each sits in.
     */
    public static class FwItem {
        private String syqj;
        private String qjsyPm;
        private String tlpjqjsyPm;
        private String qjsyPmLocation;
        private String tlpjqjsyPmLocation;

        public String getSyqj() {
            return syqj;
        }

        public String getQjsyPm() {
            return qjsyPm;
        }

        public String getTlpjqjsyPm() {
            return tlpjqjsyPm;
        }

        public String getQjsyPmLocation() {
            return qjsyPmLocation;
        }

        public String getTlpjqjsyPmLocation() {
            return tlpjqjsyPmLocation;
        }
    }
}
