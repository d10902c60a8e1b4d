package com.evlavo.fund.simu.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

/**
 * The indexes a private fund chart can be compared against (SIMU_V656_SIMUZSLIST).
 */
public class SimuChartDbzsBody extends AbsNormalBody {
    private List<ZsType> zsList;

    public List<ZsType> getZsList() {
        return zsList;
    }

    /** One index: its code and name. */
    public static class ZsType {
        private String zsdm;
        private String zsmc;

        public String getZsdm() {
            return zsdm;
        }

        public String getZsmc() {
            return zsmc;
        }
    }
}
