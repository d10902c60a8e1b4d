/*
 * A company entry for the indexed list with szm as its index field. getFieldIndexBy returns it,
 * and both setters overwrite it, so the pinyin setter replaces any index set before.
 */
package com.evlavo.fund.select.mode;

import com.evlavo.libindexbar.IndexableEntity;

public class FundCompany implements IndexableEntity {
    public String jgdm;
    public String jgjc;
    public String szm;

    @Override
    public String getFieldIndexBy() {
        return szm;
    }

    @Override
    public void setFieldIndexBy(String index) {
        this.szm = index;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.szm = pinyin;

    }

    @Override
    public String toString() {
        return "FundCompany{" +
                "jgdm='" + jgdm + '\'' +
                ", jgjc='" + jgjc + '\'' +
                ", szm='" + szm + '\'' +
                '}';
    }
}
