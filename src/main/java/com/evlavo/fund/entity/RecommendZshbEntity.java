/*
 * Holds a response carrying only one chart, made of summary strings and a list of dated data
 * points; it extends AbsNormalBody and is Serializable together with its nested types.
 */
package com.evlavo.fund.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.io.Serializable;
import java.util.List;

public class RecommendZshbEntity extends AbsNormalBody implements Serializable {
    /**
     * The only field here with a setter; the nested types expose getters only.
     */
    ChartData chartData;

    public ChartData getChartData() {
        return chartData;
    }

    public void setChartData(ChartData chartData) {
        this.chartData = chartData;
    }

    /**
     * Shaped like RecommendFunddyEntity.ChartData but a distinct class, so moving data between the
     * two needs a field-by-field copy.
     */
    public static class ChartData implements Serializable {
        String maxhc;
        String maxhcStartDate;
        String maxhcEndDate;
        String title;
        String hb;
        List<DataEntity> dataList;

        public String getMaxhc() {
            return maxhc;
        }

        public String getMaxhcStartDate() {
            return maxhcStartDate;
        }

        public String getMaxhcEndDate() {
            return maxhcEndDate;
        }

        public String getTitle() {
            return title;
        }

        public String getHb() {
            return hb;
        }

        /**
         * Returns the stored list itself, or null when none was assigned.
         */
        public List<DataEntity> getDataList() {
            return dataList;
        }
    }

    public static class DataEntity implements Serializable {
        String hbrq;
        String hbdr;

        public String getHbrq() {
            return hbrq;
        }

        public String getHbdr() {
            return hbdr;
        }
    }


}
