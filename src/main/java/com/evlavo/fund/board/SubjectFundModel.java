/*
 * Response body listing theme sectors, each with a code, a name, a return string and a hot flag.
 */
package com.evlavo.fund.board;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class SubjectFundModel extends AbsNormalBody {
    public List<SubjectFundData> resultList;

    public class SubjectFundData {
        public String sectorcode;
        public String sectorname;
        public String sectorhb;
        public String isHot;

        /**
         * True only when the flag is exactly "1"; null or any other value counts as not hot.
         */
        public boolean isHot() {
            return StringUtils.isEqual("1", isHot);
        }
    }
}
