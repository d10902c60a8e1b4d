/*
 * Paged response body of fund valuation rows. Page data (batch number, time, page count, total,
 * current page, page size) is kept as strings, and resultList holds one Result per fund. The sort
 * constants give the direction words and two field names whose values equal the names of Result's
 * gzdrhb and jjgz fields.
 */
package com.evlavo.fund.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

/**
 * @FileName: com.evlavo.fund.entity.ValuationEntity
 */

public class ValuationEntity extends AbsNormalBody {

    public static String SORTDESC = "desc";
    public static String SORTASC = "asc";
    public static String SORTFIELDSGZDRHB = "gzdrhb";
    public static String SORTFIELDSJJGZ = "jjgz";
    private String batchNo; // string 批次号
    private String time;
    /**
     * Page numbers and counts are stored as strings, so any arithmetic on them needs parsing and a
     * guard for null or non-numeric text.
     */
    private String pages; // 总页数"pages": 1,
    private String total; // 总记录数
    private String current; // 当前页码
    private String size; // 每页展示条数
    /**
     * Has no setter. The getter returns this list itself, not a copy, and it stays null if the
     * body never received one.
     */
    private List<Result> resultList;

    public String getBatchNo() {
        return batchNo;
    }

    public String getTime() {
        return time;
    }

    public String getPages() {
        return pages;
    }

    public String getTotal() {
        return total;
    }

    public String getCurrent() {
        return current;
    }

    public String getSize() {
        return size;
    }

    public List<Result> getResultList() {
        return resultList;
    }

    public static class Result {
        private String jjdm; // string 基金代码"jjdm": "710001",
        private String jjmc; // string 基金名称
        private String wzfl;
        private String jjgz; // string 基金估值
        private String gzdrhb; // string 估值日涨跌幅
        private String hmtj; // 黑马提醒 string Y-基金是黑马专区基金 N-基金不是黑马专区基金
        /**
         * One of only two fields in Result with a setter, so it can change after the row is built;
         * it defaults to 0.
         */
        private int xunan;
        /**
         * -1 means no edit index has been assigned. Any real index set through setSortindex is
         * expected to be 0 or more.
         */
        private int sortindex = -1;// 编辑下标

        public String getJjdm() {
            return jjdm;
        }

        public String getJjmc() {
            return jjmc;
        }

        public String getWzfl() {
            return wzfl;
        }

        public String getJjgz() {
            return jjgz;
        }

        public String getGzdrhb() {
            return gzdrhb;
        }

        public String getHmtj() {
            return hmtj;
        }

        public int getXunan() {
            return xunan;
        }

        public void setXunan(int xunan) {
            this.xunan = xunan;
        }

        public int getSortindex() {
            return sortindex;
        }

        public void setSortindex(int sortindex) {
            this.sortindex = sortindex;
        }
    }


}
