/*
 * Holds a recommendation response: a report link, a picture link, one chart of dated data points
 * and a list of recommended funds. It extends AbsNormalBody and is Serializable, and every nested
 * type is Serializable too, so the whole object graph serializes as long as the List instances it
 * holds are themselves serializable.
 */
package com.evlavo.fund.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.io.Serializable;
import java.util.List;

public class RecommendFunddyEntity extends AbsNormalBody implements Serializable {

    /**
     * Apart from chartData, no shown code assigns these package-private fields; outside this class
     * they are read only through the getters.
     */
    String reportUrl;
    String reportPicUrl;
    ChartData chartData;
    List<FundEntity> resultList;

    /**
     * Has the same fields as RecommendZshbEntity.ChartData but is a separate type, so an instance
     * of one cannot stand in for the other.
     */
    public static class ChartData implements Serializable {
        String maxhc;
        String maxhcStartDate;
        String maxhcEndDate;
        String title;
        String hb;
        /**
         * The getter hands back this list itself, so callers that change it change this object's
         * data.
         */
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

        public List<DataEntity> getDataList() {
            return dataList;
        }
    }

    /**
     * One chart point made of the two strings hbrq and hbdr, kept exactly as received.
     */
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

    /**
     * One recommended fund. All values are strings except xunan, which is the only field here with
     * a setter and stays 0 until it is set.
     */
    public static class FundEntity implements Serializable {
        String fundCode;
        String fundName;
        String fundType;
        String recommendDate;
        String isCollection;
        String reportTitle;
        /**
         * Separate from the outer class's reportUrl; the two getters return different fields.
         */
        String reportUrl;
        String hb1z;
        String hb1y;
        String hb3y;
        String hb1n;
        String hbcl;
        String hbce;
        private int xunan;
        String recommendTimeLength;
        private String style;
        String nowDate;

        public String getFundCode() {
            return fundCode;
        }

        public String getFundName() {
            return fundName;
        }

        public String getFundType() {
            return fundType;
        }

        public String getRecommendDate() {
            return recommendDate;
        }

        public String getIsCollection() {
            return isCollection;
        }

        public String getReportTitle() {
            return reportTitle;
        }

        public String getReportUrl() {
            return reportUrl;
        }

        public String getHb1z() {
            return hb1z;
        }

        public String getHb1y() {
            return hb1y;
        }

        public String getHb3y() {
            return hb3y;
        }

        public String getHb1n() {
            return hb1n;
        }

        public String getHbcl() {
            return hbcl;
        }

        public String getHbce() {
            return hbce;
        }

        public int getXunan() {
            return xunan;
        }

        public void setXunan(int xunan) {
            this.xunan = xunan;
        }

        public String getRecommendTimeLength() {

            return recommendTimeLength;
        }

        public String getStyle() {
            return style;
        }

        public String getNowDate() {
            return nowDate;
        }
    }

    public String getReportPicUrl() {
        return reportPicUrl;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public ChartData getChartData() {
        return chartData;
    }

    public void setChartData(ChartData chartData) {
        this.chartData = chartData;
    }

    public List<FundEntity> getResultList() {
        return resultList;
    }
}
