/*
 * Orders a user's favorite fund items (SmFavoriteItem) by net value or by one of several return
 * figures, handing out Comparator instances from a shared object. getComparator uses its first
 * argument to pick the comparator class and its direction, and it passes the second argument
 * through; only PerformanceComparator uses that value, to choose which return field is compared.
 * Both comparators apply the same leading rules: items whose getSmfl() is "fix" sort last, "stock"
 * items sort just before them, and items with a missing value sort after items that have one, in
 * either direction.
 */
package com.evlavo.fund.simu.optional;

import com.evlavo.fund.simu.entity.SmFavoriteItem;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.Comparator;

/**
 * 收藏基金排序器
 */
public class FavoriteSorter {

    /** 不排序 */
    public static final int SORT_NONE = 0;

    /** 净值排序 */
    /** 升序 */
    public static final int SORT_NAV_ASC = 1;
    /** 降序 */
    public static final int SORT_NAV_DESC = 2;

    /** 业绩排序 */
    /** 升序 */
    public static final int SORT_SCORE_ASC = 3;
    /** 降序 */
    public static final int SORT_SCORE_DESC = 4;
    /** 同类排名升序 */
    public static final int SORT_RANK_ASC = 5;
    /** 同类排名降序 */
    public static final int SORT_RANK_DESC = 6;

    /**
     * PerformanceComparator matches SORT_YIELD_ASC through SORT_YEAR_DESC against the second
     * getComparator argument, not against the sort type, so these codes form a separate number
     * space even where values coincide, such as SORT_YIELD_ASC and SORT_RANK_ASC both being 5.
     */
    public static final int SORT_SIMPLE_ASC = 1;
    public static final int SORT_SIMPLE_DESC = 4;
    public static final int SORT_YIELD_ASC = 5;
    public static final int SORT_YIELD_DESC = 6;
    public static final int SORT_TERM_ASC = 7;
    public static final int SORT_TERM_DESC = 8;
    public static final int SORT_YEAR_ASC = 9;
    public static final int SORT_YEAR_DESC = 10;

    /**
     * Created on the first getInstance call and reused afterwards; the private constructor makes
     * getInstance the only way to obtain one from outside.
     */
    private static FavoriteSorter instance = null;

    public static FavoriteSorter getInstance() {
        if (instance == null) {
            instance = new FavoriteSorter();
        }

        return instance;
    }

    private FavoriteSorter() {

    }

    /**
     * 根据排序方式，获取对应comparator
     */
    public Comparator getComparator(int sortType, int nzlbType) {

        // NetValueComparator receives nzlbType but does not store it, so net-value ordering is the
        // same for every nzlbType.
        if (sortType == SORT_NAV_ASC) {
            return new NetValueComparator(nzlbType, false);
        }

        else if (sortType == SORT_NAV_DESC) {
            return new NetValueComparator(nzlbType, true);
        }

        else if (sortType == SORT_SCORE_ASC || sortType == SORT_RANK_ASC) {
            // Rank codes share the performance comparator with the score codes, so 3 and 5 build
            // the same comparator, and so do 4 and 6.
            return new PerformanceComparator(nzlbType, false);
        }

        else if (sortType == SORT_SCORE_DESC || sortType == SORT_RANK_DESC) {
            return new PerformanceComparator(nzlbType, true);
        }

        // SORT_NONE (0) and any unlisted code end here, so callers must handle a null comparator
        // before sorting.
        return null;
    }

    /**
     * 净值排序Comparator
     */
    public class NetValueComparator implements Comparator {

        /** true：净值从低到高排序；false：净值从高到低排序 */
        private boolean descending;

        /**
         * 构造器
         */
        public NetValueComparator(int nzlbType, boolean descending) {
            // Only the direction flag is kept. With false, a larger net value compares as less, so
            // higher values come first; with true, lower values come first.
            this.descending = descending;
        }

        @Override
        public int compare(Object lhs, Object rhs) {
            // The arguments are cast without checks, so an element that is not an SmFavoriteItem
            // raises ClassCastException during the sort.
            return compareItems((SmFavoriteItem) lhs, (SmFavoriteItem) rhs);
        }

        public int compareItems(SmFavoriteItem lhs, SmFavoriteItem rhs) {
            /**
             * 做特殊排序需求：
             * 无论升降序，固定比例配置 和 股票量配基金 置于列表底部，且两种均在一起
             */
            boolean bLeftRatio = StringUtils.isEqual(lhs.getSmfl(), "fix");
            boolean bRightRatio = StringUtils.isEqual(rhs.getSmfl(), "fix");

            // When both items are "fix" or neither is, the pair falls through to the later checks,
            // so items inside each group are still ordered by value.
            if ((bLeftRatio && !bRightRatio)) {
                return 1;
            }
            else if (!bLeftRatio && (bRightRatio)) {
                return -1;
            }

            /**
             * 股票量配基金置于其余基金之后、固定比例配置之前
             */
            boolean bLeftStock = StringUtils.isEqual(lhs.getSmfl(), "stock");
            boolean bRightStock = StringUtils.isEqual(rhs.getSmfl(), "stock");

            // This is reached only when both sides are "fix" or neither is, which places "stock"
            // items after ordinary items and ahead of the "fix" group.
            if ((bLeftStock && !bRightStock)) {
                return 1;
            }
            else if (!bLeftStock && (bRightStock)) {
                return -1;
            }

            // An empty net value becomes "" and asterisks are stripped before parsing, so
            // "1.0523*" is parsed as 1.0523; -9999.0 is the fallback and is treated below as no
            // value.
            double dLeftValue = NumberUtils.parseGroupedDouble(StringUtils.isEmpty(lhs.getJjjz()) ? "" : lhs.getJjjz().replace("*", ""), -9999.0);
            double dRightValue = NumberUtils.parseGroupedDouble(StringUtils.isEmpty(rhs.getJjjz()) ? "" : rhs.getJjjz().replace("*", ""), -9999.0);

            // lhs不是-，rhs是-
            if (dLeftValue != -9999.0f && dRightValue == -9999.0f) {
                // The float literal -9999.0f widens to exactly -9999.0, so the fallback is
                // matched; a missing value goes after a present one regardless of direction.
                return -1;
            }

            // lhs是-，rhs不是-
            if (dLeftValue == -9999.0f && dRightValue != -9999.0f) {
                return 1;
            }

            // Example with descending false: lhs 1.05 and rhs 0.98 return -1, which puts lhs
            // first; with descending true the same pair returns 1. Two missing values are both
            // -9999.0 and return 0.
            if (dLeftValue > dRightValue) {
                return descending ? 1 : -1;
            }
            else if (dLeftValue < dRightValue) {
                return descending ? -1 : 1;
            }
            else {
                return 0;
            }
        }
    }

    /**
     * 业绩排序Comparator
     */
    public class PerformanceComparator implements Comparator {

        /** 参与排序的收益区间类型 */
        private int sortType;

        /** true：收益从低到高排序；false：收益从高到低排序 */
        private boolean descending;

        /**
         * 构造器
         */
        public PerformanceComparator(int sortType, boolean descending) {
            // The stored value is the nzlbType passed to getComparator, and compareItems matches
            // it against SORT_YIELD_ASC through SORT_YEAR_DESC to choose the field.
            this.sortType = sortType;
            this.descending = descending;
        }

        @Override
        public int compare(Object lhs, Object rhs) {
            return compareItems((SmFavoriteItem) lhs, (SmFavoriteItem) rhs);
        }

        /**
         * Applies the same "fix"/"stock" placement as NetValueComparator before any return figure
         * is read, so those two groups stay at the bottom whatever field is chosen.
         */
        public int compareItems(SmFavoriteItem lhs, SmFavoriteItem rhs) {
            /**
             * 做特殊排序需求：
             * 无论升降序，固定比例配置 和 股票量配基金 置于列表底部，且两种均在一起
             */
            boolean bLeftRatio = StringUtils.isEqual(lhs.getSmfl(), "fix");
            boolean bRightRatio = StringUtils.isEqual(rhs.getSmfl(), "fix");

            if ((bLeftRatio && !bRightRatio)) {
                return 1;
            }
            else if (!bLeftRatio && (bRightRatio)) {
                return -1;
            }

            /**
             * 股票量配基金置于其余基金之后、固定比例配置之前
             */
            boolean bLeftStock = StringUtils.isEqual(lhs.getSmfl(), "stock");
            boolean bRightStock = StringUtils.isEqual(rhs.getSmfl(), "stock");

            if ((bLeftStock && !bRightStock)) {
                return 1;
            }
            else if (!bLeftStock && (bRightStock)) {
                return -1;
            }

            // Every branch below follows one pattern: parse one field of both items with -9999.0
            // as the fallback, put a missing value after a present one, then order by value with
            // the same direction rule as the net-value comparator.
            double dLeftValue, dRightValue;

            // Code 5 compares getHbzx(); the following branches map 6 to getHb6y(), 7 to
            // getHb1n(), 8 to getHb3n(), 9 to getHbjn() and 10 to getHbcl().
            if (sortType == SORT_YIELD_ASC) {
                dLeftValue = NumberUtils.parseGroupedDouble(lhs.getHbzx(), -9999.0);
                dRightValue = NumberUtils.parseGroupedDouble(rhs.getHbzx(), -9999.0);

                // Example with descending false: lhs "12.3" against an rhs that fell back to
                // -9999.0 gives -1, so lhs comes first; 12.3 against 4.0 also gives -1, which puts
                // the larger return first.
                if ((dLeftValue == -9999.0f) && (dRightValue != -9999.0f)) {
                    return 1;
                }
                else if ((dLeftValue != -9999.0f) && (dRightValue == -9999.0f)) {
                    return -1;
                }

                if (dLeftValue > dRightValue) {
                    return this.descending ? 1 : -1;
                }
                else if (dLeftValue < dRightValue) {
                    return this.descending ? -1 : 1;
                }
                else {
                    return 0;
                }
            }

            else if (sortType == SORT_YIELD_DESC) {
                dLeftValue = NumberUtils.parseGroupedDouble(lhs.getHb6y(), -9999.0);
                dRightValue = NumberUtils.parseGroupedDouble(rhs.getHb6y(), -9999.0);

                if ((dLeftValue == -9999.0f) && (dRightValue != -9999.0f)) {
                    return 1;
                }
                else if ((dLeftValue != -9999.0f) && (dRightValue == -9999.0f)) {
                    return -1;
                }

                if (dLeftValue > dRightValue) {
                    return this.descending ? 1 : -1;
                }
                else if (dLeftValue < dRightValue) {
                    return this.descending ? -1 : 1;
                }
                else {
                    return 0;
                }
            }

            else if (sortType == SORT_TERM_ASC) {
                dLeftValue = NumberUtils.parseGroupedDouble(lhs.getHb1n(), -9999.0);
                dRightValue = NumberUtils.parseGroupedDouble(rhs.getHb1n(), -9999.0);

                if ((dLeftValue == -9999.0f) && (dRightValue != -9999.0f)) {
                    return 1;
                }
                else if ((dLeftValue != -9999.0f) && (dRightValue == -9999.0f)) {
                    return -1;
                }

                if (dLeftValue > dRightValue) {
                    return this.descending ? 1 : -1;
                }
                else if (dLeftValue < dRightValue) {
                    return this.descending ? -1 : 1;
                }
                else {
                    return 0;
                }
            }

            else if (sortType == SORT_TERM_DESC) {
                dLeftValue = NumberUtils.parseGroupedDouble(lhs.getHb3n(), -9999.0);
                dRightValue = NumberUtils.parseGroupedDouble(rhs.getHb3n(), -9999.0);

                if ((dLeftValue == -9999.0f) && (dRightValue != -9999.0f)) {
                    return 1;
                }
                else if ((dLeftValue != -9999.0f) && (dRightValue == -9999.0f)) {
                    return -1;
                }

                if (dLeftValue > dRightValue) {
                    return this.descending ? 1 : -1;
                }
                else if (dLeftValue < dRightValue) {
                    return this.descending ? -1 : 1;
                }
                else {
                    return 0;
                }
            }

            else if (sortType == SORT_YEAR_ASC) {
                dLeftValue = NumberUtils.parseGroupedDouble(lhs.getHbjn(), -9999.0);
                dRightValue = NumberUtils.parseGroupedDouble(rhs.getHbjn(), -9999.0);

                if ((dLeftValue == -9999.0f) && (dRightValue != -9999.0f)) {
                    return 1;
                }
                else if ((dLeftValue != -9999.0f) && (dRightValue == -9999.0f)) {
                    return -1;
                }

                if (dLeftValue > dRightValue) {
                    return this.descending ? 1 : -1;
                }
                else if (dLeftValue < dRightValue) {
                    return this.descending ? -1 : 1;
                }
                else {
                    return 0;
                }
            }

            else if (sortType == SORT_YEAR_DESC) {
                dLeftValue = NumberUtils.parseGroupedDouble(lhs.getHbcl(), -9999.0);
                dRightValue = NumberUtils.parseGroupedDouble(rhs.getHbcl(), -9999.0);

                if ((dLeftValue == -9999.0f) && (dRightValue != -9999.0f)) {
                    return 1;
                }
                else if ((dLeftValue != -9999.0f) && (dRightValue == -9999.0f)) {
                    return -1;
                }

                if (dLeftValue > dRightValue) {
                    return this.descending ? 1 : -1;
                }
                else if (dLeftValue < dRightValue) {
                    return this.descending ? -1 : 1;
                }
                else {
                    return 0;
                }
            }

            // For a field code outside 5 to 10, every pair of same-group items compares equal, so
            // only the "fix"/"stock" placement takes effect.
            return 0;
        }
    }

}
