/*
 * Paged response for the fund ranking, carrying the current page, page count, size and total next
 * to the list of FundEntity rows. Each FundEntity keeps the server's figures as strings, one
 * return per period, plus the net value, its date and the yield fields, so callers must parse or
 * format them themselves. Two fields hold client-only state: a sort index and a flag marking
 * whether the row is in the compare list. Only the sort index, pkSelect and xunan can be changed
 * after parsing.
 */
package com.evlavo.fund.rank.entity;

import androidx.annotation.Keep;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;
import com.evlavo.lib.utils.StringUtils2;

import java.util.List;

@Keep
public class GmRankEntitiy extends AbsNormalBody {
    int current;
    int pages;
    List<FundEntity> resultList;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public List<FundEntity> getResultList() {
        return resultList;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    int size;
    int total;
    /**
     * One ranked fund row. Apart from sortindex, xunan and pkSelect, every field is read-only
     * through its getter.
     */
    @Keep
    public static class FundEntity {

        private final static String FUND_RECOMMEND = "1";

        /**
         * Static and takes the raw string, so a caller can test any value, such as getHmtj(). It
         * is true only when StringUtils2.isEqual matches the value against "1".
         */
        public static boolean isRecommendFund(String recommend) {
            return StringUtils2.isEqual(FUND_RECOMMEND, recommend);
        }


        public String getEjflmc() {
            return ejflmc;
        }

        public String getHb1n() {
            return hb1n;
        }

        public String getHb1y() {
            return hb1y;
        }

        public String getHb1z() {
            return hb1z;
        }

        public String getHb2n() {
            return hb2n;
        }

        public String getHb3n() {
            return hb3n;
        }

        public String getHb3y() {
            return hb3y;
        }

        public String getHb5n() {
            return hb5n;
        }

        public String getHb6y() {
            return hb6y;
        }

        /**
         * Returned as the raw code string described on the field, not as a boolean.
         */
        public String getHbcl() {
            return hbcl;
        }

        public String getHbdr() {
            return hbdr;
        }

        public String getHbjn() {
            return hbjn;
        }

        public String getHmtj() {
            return hmtj;
        }

        public String getJjdm() {
            return jjdm;
        }

        public String getJjjc() {
            return jjjc;
        }

        public String getJjjz() {
            return jjjz;
        }

        public String getJzrq() {
            return jzrq;
        }

        public String getQrsy() {
            return qrsy;
        }

        public String getWfsy() {
            return wfsy;
        }

        public int getXunan() {
            return xunan;
        }

        public int getSortindex() {
            return sortindex;
        }

        public void setSortindex(int sortindex) {
            this.sortindex = sortindex;
        }

        String ejflmc; //二级分类
        String hb1n; //近一年
        String hb1y; //近一月
        String hb1z; //近一周
        String hb2n; //近两年
        String hb3n; //近三年
        String hb3y; //近3月
        String hb5n; //近5年
        String hb6y; //近6月
        String hbcl; //资料  0-无资料 ；  1 有资料
        String hbdr; //近一日
        String hbjn; //今年来
        String hmtj; //荐 1
        String jjdm; //基金代码
        String jjjc; //基金名称
        String jjjz; //单位净值
        String jzrq; //净值日期
        String qrsy; //七日年化
        String wfsy; //万份收益
        private int xunan;

        public void setXunan(int xunan) {
            this.xunan = xunan;
        }

        /**
         * Starts at -1, so a row whose index was never assigned reads -1 rather than a valid
         * position such as 0.
         */
        private int sortindex=-1;
        /**
         * It is transient, so Java serialization leaves it out, and so does Gson with its default
         * settings. The flag therefore holds only client state and is never filled from the
         * response.
         */
        public transient boolean pkSelect; //是否在PK列表中
    }
}
