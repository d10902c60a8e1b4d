/*
 * A response body with a list of per-fund NewFundData rows plus two top-level date strings. Row
 * fields are kept as raw strings. NewFundDao writes most of them to a net-value table, and
 * FundListUtils.mergeNewFundData copies them onto matching NetWorthBean objects.
 */
package com.evlavo.fund.optional.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class NewFundInfo extends AbsNormalBody {
    public List<NewFundData>        dataList;


    public String                 jzrq;

    public String                 gzrq;

    public static class NewFundData {
        public String jjdm;

        public String jzrq;

        public String jjjz;

        public String hbdr;

        public String hb1y;

        public String hb3y;

        public String hb6y;

        public String hb1n;

        public String hb3n;

        public String hb5n;

        public String hbjn;

        public String qrsy;

        public String wfsy;

        /**
         * gsjz and gszf end up in the gzjz and gzzf columns and setters elsewhere, so the names
         * differ across layers.
         */
        public String gsjz;

        public String gszf;

        public String gzsj;

        public String days;

        public String hbzx;

        public String jzplfs;

        public String jjjc;

        public String jjfl;

        public String hmtj;

        public String dthj;

        /**
         * This is true only when dthj equals "1".
         */
        public boolean isDthj() {
            return StringUtils.isEqual(dthj, "1");
        }

    }
}
