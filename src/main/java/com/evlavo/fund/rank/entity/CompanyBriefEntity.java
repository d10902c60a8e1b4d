/*
 * Response body for the company list: each Result carries an organization code, short name and
 * initial letter from the server. It also carries an isChecked flag that only the client sets,
 * through the adapter and the filter view.
 */
package com.evlavo.fund.rank.entity;

import androidx.annotation.Keep;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

@Keep
public class CompanyBriefEntity extends AbsNormalBody {
    public List<Result> getResultList() {
        return resultList;
    }

    List<Result> resultList;
    @Keep
    public class Result{
        String jgdm; //机构代码
        String jgjc; //机构简称
        String szm; //首字母
        boolean isChecked;

        public String getJgdm() {
            return jgdm;
        }

        public String getJgjc() {
            return jgjc;
        }

        public String getSzm() {
            return szm;
        }


        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}
