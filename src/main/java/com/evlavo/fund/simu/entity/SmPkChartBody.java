package com.evlavo.fund.simu.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

/**
 * The comparison chart of up to three private funds (SIMU_V656_SIMUCOMPARECHART): per day each fund's return (jjbh1..3) and the index's (zshb).
 */
public class SmPkChartBody extends AbsNormalBody {
    private String zsmc;
    private String zzjzrq;
    private List<PkItem> dataList;

    public String getZsmc() {
        return zsmc;
    }

    public String getZzjzrq() {
        return zzjzrq;
    }

    public List<PkItem> getDataList() {
        return dataList;
    }

    /** One day of the comparison. */
    public static class PkItem {
        private String hbdate;
        private String jjbh1;
        private String jjbh2;
        private String jjbh3;
        private String zshb;

        public String getHbdate() {
            return hbdate;
        }

        public String getJjbh1() {
            return jjbh1;
        }

        public String getJjbh2() {
            return jjbh2;
        }

        public String getJjbh3() {
            return jjbh3;
        }

        public String getZshb() {
            return zshb;
        }
    }
}
