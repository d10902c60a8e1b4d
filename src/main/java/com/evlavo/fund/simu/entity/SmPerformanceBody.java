package com.evlavo.fund.simu.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

/**
 * A private fund's yearly or historical performance (SIMU_V642_YEARYJ / SIMU_V664_HISTORYYJ): per period its income, the benchmark's, the rank among peers; with the benchmark's name and the data's end date.
 */
public class SmPerformanceBody extends AbsNormalBody {
    private String bjjzmc;
    private String expireDate;
    private List<YjItem> dataArray;

    public String getBjjzmc() {
        return bjjzmc;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public List<YjItem> getDataArray() {
        return dataArray;
    }

    /** One period's performance. */
    public static class YjItem {
        private String timeText;
        private String income;
        private String bjjzIncome;
        private String tlpj;
        private String rank;
        private String rankGrade;

        public String getTimeText() {
            return timeText;
        }

        public String getIncome() {
            return income;
        }

        public String getBjjzIncome() {
            return bjjzIncome;
        }

        public String getTlpj() {
            return tlpj;
        }

        public String getRank() {
            return rank;
        }

        public String getRankGrade() {
            return rankGrade;
        }
    }
}
