/*
 * Hands out comparators that order recommendations by the return field named in a sort key,
 * largest first. getInstance lazily creates one shared sorter, and each call to comparator builds
 * a new RecommendComparator holding its own key. Every case parses both sides with
 * NumberUtils.parseGroupedDouble, passing -9999.0, and compares the resulting doubles.
 */
package com.evlavo.fund.recommend;

import android.text.TextUtils;

import com.evlavo.fund.choose.RecommendList;
import com.evlavo.lib.utils.NumberUtils;

import java.util.Comparator;

public class RecommendSorter {

    private static RecommendSorter instance;

    /**
     * Created on the first call and reused afterwards; the sorter itself keeps no per-key state.
     */
    public static RecommendSorter getInstance() {
        if (instance == null) {
            instance = new RecommendSorter();
        }
        return instance;
    }

    /**
     * Returned untyped; compare casts both arguments to Recommend, so other element types throw
     * ClassCastException during sorting.
     */
    public Comparator comparator(String sortKey) {
        return new RecommendComparator(sortKey);
    }

    /**
     * Inner class, so each instance holds a reference to the sorter that built it.
     */
    public class RecommendComparator implements Comparator{
        /**
         * Matched against the ProfitLabelProvider keys on every comparison.
         */
        private String sortKey;

        @Override
        public int compare(Object l, Object r) {
            // 降序
            return compareBy((RecommendList.Recommend) l, (RecommendList.Recommend) r);
        }

        public RecommendComparator(String sortKey) {
            this.sortKey = sortKey;
        }
        /**
         * Each case returns -1 when the left value is larger, 1 when smaller and 0 when equal,
         * which puts bigger returns first. E.g. with KEY_WEEK, lhs.hb1z "5.2" and rhs.hb1z "1.3"
         * give -1, so lhs sorts ahead.
         */
        public int compareBy(RecommendList.Recommend lhs, RecommendList.Recommend rhs) {
            // 推荐期间涨幅
            if (TextUtils.isEmpty(sortKey)) {
                sortKey = ProfitLabelProvider.LABEL_PERIOD_RISE;
            }

            // Keys equal the Recommend field names, so each case reads the field spelled like its
            // key.
            switch (sortKey) {
                case ProfitLabelProvider.KEY_WEEK:
                    double hb1zDoubleLhs = NumberUtils.parseGroupedDouble(lhs.hb1z, -9999.0);
                    double hb1zDoubleRhs = NumberUtils.parseGroupedDouble(rhs.hb1z, -9999.0);
                    if (hb1zDoubleLhs > hb1zDoubleRhs) {
                        return -1;
                    }
                    if (hb1zDoubleLhs < hb1zDoubleRhs) {
                        return 1;
                    }
                    return 0;
                case ProfitLabelProvider.KEY_MONTH:
                    double hb1yLhs = NumberUtils.parseGroupedDouble(lhs.hb1y, -9999.0);
                    double hb1yRhs = NumberUtils.parseGroupedDouble(rhs.hb1y, -9999.0);
                    if (hb1yLhs > hb1yRhs) {
                        return -1;
                    }
                    if (hb1yLhs < hb1yRhs) {
                        return 1;
                    }
                    return 0;
                case ProfitLabelProvider.KEY_QUARTER:
                    double hb3yLhs = NumberUtils.parseGroupedDouble(lhs.hb3y, -9999.0);
                    double hb3yRhs = NumberUtils.parseGroupedDouble(rhs.hb3y, -9999.0);
                    if (hb3yLhs > hb3yRhs) {
                        return -1;
                    }
                    if (hb3yLhs < hb3yRhs) {
                        return 1;
                    }
                    return 0;
                case ProfitLabelProvider.KEY_YEAR:
                    double hb1nLhs = NumberUtils.parseGroupedDouble(lhs.hb1n, -9999.0);
                    double hb1nRhs = NumberUtils.parseGroupedDouble(rhs.hb1n, -9999.0);
                    if (hb1nLhs > hb1nRhs) {
                        return -1;
                    }
                    if (hb1nLhs < hb1nRhs) {
                        return 1;
                    }
                    return 0;
                case ProfitLabelProvider.KEY_SINCE_START:
                    double hbclLhs = NumberUtils.parseGroupedDouble(lhs.hbcl, -9999.0);
                    double hbclRhs = NumberUtils.parseGroupedDouble(rhs.hbcl, -9999.0);
                    if (hbclLhs > hbclRhs) {
                        return -1;
                    }
                    if (hbclLhs < hbclRhs) {
                        return 1;
                    }
                    return 0;
                case ProfitLabelProvider.KEY_EXCESS:
                    double hbceLhs = NumberUtils.parseGroupedDouble(lhs.hbce, -9999.0);
                    double hbceRhs = NumberUtils.parseGroupedDouble(rhs.hbce, -9999.0);
                    if (hbceLhs > hbceRhs) {
                        return -1;
                    }
                    if (hbceLhs < hbceRhs) {
                        return 1;
                    }
                    return 0;
                case ProfitLabelProvider.KEY_PERIOD_RISE:
                    double hbtjLhs = NumberUtils.parseGroupedDouble(lhs.hbtj, -9999.0);
                    double hbtjRhs = NumberUtils.parseGroupedDouble(rhs.hbtj, -9999.0);
                    if (hbtjLhs > hbtjRhs) {
                        return -1;
                    }
                    if (hbtjLhs < hbtjRhs) {
                        return 1;
                    }
                    return 0;
            }
            // A key that matches no case makes every pair equal, so a stable sort such as
            // Collections.sort leaves the input order unchanged.
            return 0;
        }
    }

}
