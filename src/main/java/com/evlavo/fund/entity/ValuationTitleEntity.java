/*
 * Response body listing wzfl category entries. Each ValuationWzflEntity pairs a wzfl code with its
 * flmc text, as in the sample shown on the list field. Neither level has setters.
 */
package com.evlavo.fund.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class ValuationTitleEntity  extends AbsNormalBody{

    /**
     * wzflList : [{"wzfl":"02","flmc":"混合偏股"}]
     */

    private List<ValuationWzflEntity> wzflList;

    public List<ValuationWzflEntity> getWzflList() {
        return wzflList;
    }

    public static class ValuationWzflEntity {


        /**
         * wzfl : 02
         * flmc : 混合偏股
         */

        private String wzfl;
        private String flmc;

        public String getWzfl() {
            return wzfl;
        }


        public String getFlmc() {
            return flmc;
        }

    }

}
