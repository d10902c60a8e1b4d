/*
 * Response body for the product-type tabs: a tip text and a tab list, where a tab counts as
 * enabled only if its status is "1".
 */
package com.evlavo.fund.accumulate.model;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class IncomeProductTypeTabModel extends AbsNormalBody {

    public String tabTip;
    public List<Tabs> tabs;

    public static class Tabs {
        public String tabName;
        public String tabValue;
        public String tabStatus;

        /**
         * Builds a local tab with an empty value that is enabled by default; the dialog uses it as
         * the leading all-products entry.
         */
        public Tabs(String tabName) {
            this.tabName = tabName;
            this.tabValue = "";
            this.tabStatus = "1";
        }
        public boolean isEnable() {
            return StringUtils.isEqual((Object) "1", (Object) tabStatus);
        }
    }
}
